/*
 * Tests ValidationAspect on its own, using mocked join points whose signature resolves to the
 * local handle method. The parameter annotations on handle decide which arguments get validated.
 */
package ru.brirera.validation.validation.annotations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.junit.jupiter.api.Test;

class ValidationAspectTest {

    /**
     * The first three parameters carry BusValid and the last does not. This gives a marked value,
     * a marked slot that can hold null, a marked number and an unmarked one.
     */
    void handle(@BusValid String text, @BusValid Object nothing, @BusValid Integer number, Boolean flag) {
    }

    /**
     * Builds a join point whose arguments line up by position with handle's parameters.
     */
    private static JoinPoint joinPoint(Object... args) throws NoSuchMethodException {
        MethodSignature signature = mock(MethodSignature.class);
        when(signature.getMethod()).thenReturn(ValidationAspectTest.class.getDeclaredMethod(
                "handle", String.class, Object.class, Integer.class, Boolean.class));
        JoinPoint joinPoint = mock(JoinPoint.class);
        when(joinPoint.getArgs()).thenReturn(args);
        when(joinPoint.getSignature()).thenReturn(signature);
        return joinPoint;
    }

    @Test
    void eachNonNullMarkedArgumentGoesToTheValidatorOfItsClass() throws Exception {
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        ValidationAspect aspect = new ValidationAspect(Map.of(
                List.of(String.class), strings::add,
                List.of(Long.class, Integer.class), numbers::add));

        // "a" goes to the String validator, and the null argument is skipped. 7 matches Integer
        // inside the two-class key, and true is ignored because its parameter is unmarked.
        aspect.validateRequest(joinPoint("a", null, 7, true));

        assertEquals(List.of("a"), strings);
        assertEquals(List.of(7), numbers);
    }

    @Test
    void subclassOfRegisteredClassIsNotSupported() throws Exception {
        // Lookup goes by exact class, so Integer 7 finds nothing under a Number key and the aspect
        // throws, naming the class.
        ValidationAspect aspect = new ValidationAspect(Map.of(List.of(Number.class), arg -> { }));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> aspect.validateRequest(joinPoint(null, null, 7, null)));
        assertEquals("Validation not supported for class: java.lang.Integer", e.getMessage());
    }
}
