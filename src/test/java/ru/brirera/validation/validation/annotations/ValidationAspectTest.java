package ru.brirera.validation.validation.annotations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.junit.jupiter.api.Test;

class ValidationAspectTest {

    private static JoinPoint joinPoint(Object... args) {
        JoinPoint joinPoint = mock(JoinPoint.class);
        when(joinPoint.getArgs()).thenReturn(args);
        return joinPoint;
    }

    @Test
    void eachNonNullArgumentGoesToTheValidatorOfItsClass() {
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        ValidationAspect aspect = new ValidationAspect(Map.of(
                List.of(String.class), strings::add,
                List.of(Long.class, Integer.class), numbers::add));

        aspect.validateRequest(joinPoint("a", null, 7));

        assertEquals(List.of("a"), strings);
        assertEquals(List.of(7), numbers);
    }

    @Test
    void subclassOfRegisteredClassIsNotSupported() {
        ValidationAspect aspect = new ValidationAspect(Map.of(List.of(Number.class), arg -> { }));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> aspect.validateRequest(joinPoint(7)));
        assertEquals("Validation not supported for class: java.lang.Integer", e.getMessage());
    }
}
