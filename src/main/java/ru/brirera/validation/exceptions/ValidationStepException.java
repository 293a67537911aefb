/*
 * Unchecked exception thrown by a single validation step. It keeps an optional field name and the
 * bare error message apart from the prefixed exception message.
 */
package ru.brirera.validation.exceptions;

import lombok.Getter;

@Getter
public class ValidationStepException extends RuntimeException {
    private final String fieldName;
    private final String errorMessage;

    public ValidationStepException(String fieldName, String errorMessage) {
        super("Validation failed for field: " + fieldName + " - " + errorMessage);
        this.fieldName = fieldName;
        this.errorMessage = errorMessage;
    }

    public ValidationStepException(String errorMessage) {
        super("Validation failed: " + errorMessage);
        this.fieldName = null;
        this.errorMessage = errorMessage;
    }

    /**
     * Leaves the field name, the error message and the exception message all null.
     */
    public ValidationStepException() {
        this.fieldName = null;
        this.errorMessage = null;
    }
}
