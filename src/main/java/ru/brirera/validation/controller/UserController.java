/*
 * Exposes POST /users, which returns the posted UserRequest unchanged. The BusValid mark on the
 * body sends it through the registered validator, so a rejected body never reaches the method.
 */
package ru.brirera.validation.controller;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import ru.brirera.validation.dto.UserRequest;
import ru.brirera.validation.validation.annotations.BusValid;

/**
 * The request is checked by ValidationAspect before the method body runs.
 */
@RestController
public class UserController {

    @PostMapping("/users")
    public UserRequest createUser(@BusValid @RequestBody UserRequest request) {
        return request;
    }
}
