/*
 * Mutable wrapper around a list of error DTOs, with Lombok builder, accessors and a no-arg
 * constructor for serialization.
 */
package ru.brirera.validation.exceptions;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
@ToString
public class ValidationErrorResponse {
    private List<ValidationErrorDto> errors;
}
