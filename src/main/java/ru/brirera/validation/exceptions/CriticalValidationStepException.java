/*
 * Signals a validation failure that makes ValidationHelper stop running later steps; otherwise it
 * behaves like its parent step exception.
 */
package ru.brirera.validation.exceptions;

public class CriticalValidationStepException extends ValidationStepException {

    public CriticalValidationStepException(String fieldName, String errorMessage) {
        super(fieldName, errorMessage);
    }

    public CriticalValidationStepException(String errorMessage) {
        super(errorMessage);
    }
}
