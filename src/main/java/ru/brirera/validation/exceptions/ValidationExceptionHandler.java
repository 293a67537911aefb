/*
 * Turns a ValidationException raised during a controller call into a 400 response carrying the
 * exception's error list.
 */
package ru.brirera.validation.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers a failed validation with 400 and every collected error.
 */
@RestControllerAdvice
public class ValidationExceptionHandler {

    @ExceptionHandler(ValidationException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public ValidationErrorResponse handleValidationException(ValidationException e) {
        // Every collected error is passed on as it is, so the body lists all failed steps in the
        // order they were recorded.
        return new ValidationErrorResponse(e.getErrorMessages());
    }
}
