/*
 * Collects validation steps for one target object and runs them in the order they were added when
 * validate is called. Each step is a consumer that reports failure by throwing a step exception,
 * and the predicate overloads wrap a test into such a consumer. Ordinary failures are gathered and
 * checking goes on. A critical failure is recorded and ends the run, and all errors found are
 * thrown together as one ValidationException.
 */
package ru.brirera.validation.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import ru.brirera.validation.exceptions.CriticalValidationStepException;
import ru.brirera.validation.exceptions.ValidationErrorDto;
import ru.brirera.validation.exceptions.ValidationException;
import ru.brirera.validation.exceptions.ValidationStepException;

public class ValidationHelper<T> {
    private final T target;
    /**
     * Steps run in insertion order, so critical checks must be added before the steps that rely on
     * them.
     */
    private final List<Consumer<T>> steps = new ArrayList<>();

    private ValidationHelper(T target) {
        this.target = target;
    }

    public static <T> ValidationHelper<T> init(T target) {
        return new ValidationHelper<>(target);
    }

    /**
     * A raw consumer must throw ValidationStepException or its critical subclass to report
     * failure; any other exception escapes validate uncaught.
     */
    public ValidationHelper<T> step(Consumer<T> step) {
        steps.add(step);
        return this;
    }

    public ValidationHelper<T> step(Predicate<T> predicate, String errorMessage) {
        steps.add(target -> {
            if (!predicate.test(target)) {
                throw new ValidationStepException(errorMessage);
            }
        });
        return this;
    }

    public ValidationHelper<T> step(Predicate<T> predicate, String fieldName, String errorMessage) {
        steps.add(target -> {
            if (!predicate.test(target)) {
                throw new ValidationStepException(fieldName, errorMessage);
            }
        });
        return this;
    }

    public ValidationHelper<T> criticalStep(Predicate<T> predicate, String errorMessage) {
        steps.add(target -> {
            if (!predicate.test(target)) {
                throw new CriticalValidationStepException(errorMessage);
            }
        });
        return this;
    }

    public ValidationHelper<T> criticalStep(Predicate<T> predicate, String fieldName, String errorMessage) {
        steps.add(target -> {
            if (!predicate.test(target)) {
                throw new CriticalValidationStepException(fieldName, errorMessage);
            }
        });
        return this;
    }

    public void validate() {
        List<ValidationErrorDto> errors = new ArrayList<>();
        for (Consumer<T> step : steps) {
            try {
                step.accept(target);
            } catch (CriticalValidationStepException e) {
                // Stores e.getMessage(), the prefixed text: a failure with message "must be set"
                // on field "name" records "Validation failed for field: name - must be set".
                errors.add(new ValidationErrorDto(e.getFieldName(), e.getMessage()));
                // a failed critical step stops the remaining steps
                break;
            } catch (ValidationStepException e) {
                errors.add(new ValidationErrorDto(e.getFieldName(), e.getMessage()));
            }
        }
        // With no steps, or with every step passing, validate returns normally.
        if (!errors.isEmpty()) {
            throw new ValidationException(errors);
        }
    }
}
