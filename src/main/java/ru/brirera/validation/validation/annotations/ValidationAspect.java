/*
 * Before an intercepted method runs, passes each argument given to a @BusValid parameter to the
 * validator registered for its exact runtime class. Validators reject an argument by throwing,
 * which stops the call before the method body executes.
 */
package ru.brirera.validation.validation.annotations;

import java.lang.reflect.Parameter;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import lombok.AllArgsConstructor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Aspect
@Component
@AllArgsConstructor
@Order(5)
public class ValidationAspect {

    /**
     * Each key lists the classes one validator accepts. Lookup compares getClass by equality, so
     * subclasses must be listed explicitly, and when several keys contain a class, the first one
     * in map iteration order wins.
     */
    private final Map<List<Class<?>>, Consumer<Object>> validators;

    @Before("execution(* *(.., @ru.brirera.validation.validation.annotations.BusValid (*), ..))")
    public void validateRequest(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        // Arguments and parameters share indexes, so the annotation check for args[i] reads
        // parameters[i].
        Parameter[] parameters = ((MethodSignature) joinPoint.getSignature()).getMethod().getParameters();
        // Only non-null arguments of @BusValid parameters are validated.
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null && parameters[i].isAnnotationPresent(BusValid.class)) {
                validate(args[i]);
            }
        }
    }

    private void validate(Object requestBody) {
        for (Map.Entry<List<Class<?>>, Consumer<Object>> entry : validators.entrySet()) {
            if (entry.getKey().contains(requestBody.getClass())) {
                entry.getValue().accept(requestBody);
                return;
            }
        }
        // A marked argument with no registered validator fails the call.
        throw new IllegalArgumentException(
                "Validation not supported for class: " + requestBody.getClass().getName());
    }
}
