/*
 * Marks a method parameter for ValidationAspect to validate before the call; it is kept at runtime
 * for reflection.
 */
package ru.brirera.validation.validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface BusValid {
}
