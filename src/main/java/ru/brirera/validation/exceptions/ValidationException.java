/*
 * Unchecked exception that carries every error collected by one validation run. Its message embeds
 * the list's toString, which Lombok renders for each DTO.
 */
package ru.brirera.validation.exceptions;

import java.util.List;

public class ValidationException extends RuntimeException {
    private final List<ValidationErrorDto> errors;

    public ValidationException(List<ValidationErrorDto> errorMessages) {
        super("Validation failed with errors: " + errorMessages);
        this.errors = errorMessages;
    }

    public List<ValidationErrorDto> getErrorMessages() {
        return errors;
    }
}
