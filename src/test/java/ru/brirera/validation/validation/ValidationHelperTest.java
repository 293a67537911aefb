/*
 * Unit tests for ValidationHelper's step chain. They cover that failing steps are recorded in
 * order, that a failed critical step ends the run, that passing or empty chains stay silent, and
 * that exceptions other than ValidationStepException escape unchanged.
 */
package ru.brirera.validation.validation;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

import ru.brirera.validation.exceptions.ValidationErrorDto;
import ru.brirera.validation.exceptions.ValidationException;
import ru.brirera.validation.exceptions.ValidationStepException;

class ValidationHelperTest {

    /**
     * Calls validate, expects it to throw, and flattens each error to field|message so whole lists
     * compare directly. A step given only a message shows up with a null field.
     */
    private static List<String> recorded(ValidationHelper<?> helper) {
        ValidationException e = assertThrows(ValidationException.class, helper::validate);
        return e.getErrorMessages().stream()
                .map(error -> error.getFieldName() + "|" + error.getErrorMessage())
                .toList();
    }

    @Test
    void collectsEveryFailingStepInOrder() {
        // Against "abc", the length check fails and so does the isEmpty check. The always-true
        // step records nothing. The throwing step is recorded with the field and message taken
        // from its exception.
        ValidationHelper<String> helper = ValidationHelper.init("abc")
                .step(s -> s.length() > 5, "name", "too short")
                .step(s -> true, "passes")
                .step(s -> s.isEmpty(), "not empty")
                .step(s -> {
                    throw new ValidationStepException("code", "bad");
                });

        // Steps without a field use the shorter "Validation failed:" text, while steps with a
        // field name it in the message.
        assertEquals(List.of(
                "name|Validation failed for field: name - too short",
                "null|Validation failed: not empty",
                "code|Validation failed for field: code - bad"), recorded(helper));
    }

    @Test
    void failedCriticalStepStopsLaterSteps() {
        AtomicBoolean laterRan = new AtomicBoolean();
        // The earlier non-critical failure is still reported along with the critical one. The
        // third step would set laterRan if it were reached.
        ValidationHelper<String> helper = ValidationHelper.init("abc")
                .step(s -> false, "first")
                .criticalStep(s -> false, "id", "missing")
                .step(s -> laterRan.getAndSet(true));

        assertEquals(List.of(
                "null|Validation failed: first",
                "id|Validation failed for field: id - missing"), recorded(helper));
        assertFalse(laterRan.get());
    }

    @Test
    void noStepsOrAllPassingDoNotThrow() {
        // Neither an empty chain nor an all-passing chain, including a passing critical step,
        // throws anything.
        assertDoesNotThrow(() -> ValidationHelper.init("abc").validate());
        assertDoesNotThrow(() -> ValidationHelper.init("abc")
                .step(s -> true, "x")
                .criticalStep(s -> true, "y")
                .validate());
    }

    @Test
    void otherExceptionsPropagateAsThemselves() {
        IllegalStateException thrown = new IllegalStateException("boom");
        ValidationHelper<String> helper = ValidationHelper.init("abc")
                .step(s -> false, "recorded first")
                .step(s -> {
                    throw thrown;
                });

        // Only ValidationStepException is converted into a recorded error. Any other exception
        // leaves validate as the same object, and the earlier failure never becomes a
        // ValidationException.
        assertSame(thrown, assertThrows(IllegalStateException.class, helper::validate));
    }
}
