/*
 * Immutable pair of a field name, possibly null, and the message for one validation failure.
 */
package ru.brirera.validation.exceptions;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@ToString
public class ValidationErrorDto {
    private final String fieldName;
    private final String errorMessage;
}
