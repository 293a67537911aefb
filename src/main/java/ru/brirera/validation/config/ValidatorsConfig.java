/*
 * Registers the map of validators used by the validation aspect. UserRequest arguments run through
 * a ValidationHelper chain that checks name and age, collects the failures and throws them
 * together from validate.
 */
package ru.brirera.validation.config;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ru.brirera.validation.dto.UserRequest;
import ru.brirera.validation.validation.ValidationHelper;

/**
 * The validators that ValidationAspect looks up by the argument's exact class.
 */
@Configuration
public class ValidatorsConfig {

    @Bean
    public Map<List<Class<?>>, Consumer<Object>> validators() {
        // The null check is critical, so a missing name ends the chain before the isBlank step,
        // which would fail on a null name. The age step still runs after a blank-name failure.
        return Map.of(List.of(UserRequest.class), request -> ValidationHelper.init((UserRequest) request)
                .criticalStep(user -> user.getName() != null, "name", "must not be null")
                .step(user -> !user.getName().isBlank(), "name", "must not be blank")
                .step(user -> user.getAge() != null && user.getAge() >= 18, "age", "must be at least 18")
                .validate());
    }
}
