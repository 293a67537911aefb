/*
 * Request body with a nullable name and age, read through Lombok getters by the validators.
 */
package ru.brirera.validation.dto;

import lombok.Data;

@Data
public class UserRequest {
    private String name;
    private Integer age;
}
