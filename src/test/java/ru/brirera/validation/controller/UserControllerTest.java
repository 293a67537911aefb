/*
 * Drives the full HTTP path through MockMvc, covering JSON binding, aspect validation, the
 * controller and the exception handler. Each case matches the status and the exact JSON body.
 */
package ru.brirera.validation.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class UserControllerTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Posts the given raw text as a JSON body to the endpoint.
     */
    private ResultActions postUser(String body) throws Exception {
        return mockMvc.perform(post("/users").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void validatesUserRequestBeforeTheEndpointRuns() throws Exception {
        // Valid input passes through, and the controller echoes it back. It is compared strictly,
        // so no extra fields may appear.
        postUser("{\"name\":\"Ann\",\"age\":30}")
                .andExpect(status().isOk())
                .andExpect(content().json("{\"name\":\"Ann\",\"age\":30}", true));

        // A blank name and age 3 both fail non-critical steps, so both errors appear, and strict
        // matching also fixes their order.
        postUser("{\"name\":\" \",\"age\":3}")
                .andExpect(status().isBadRequest())
                .andExpect(content().json("{\"errors\":["
                        + "{\"fieldName\":\"name\",\"errorMessage\":\"Validation failed for field: name - must not be blank\"},"
                        + "{\"fieldName\":\"age\",\"errorMessage\":\"Validation failed for field: age - must be at least 18\"}]}",
                        true));

        // Without a name the critical step fails, so the age check is skipped. Only one error
        // comes back even though age 3 would fail.
        postUser("{\"age\":3}")
                .andExpect(status().isBadRequest())
                .andExpect(content().json("{\"errors\":["
                        + "{\"fieldName\":\"name\",\"errorMessage\":\"Validation failed for field: name - must not be null\"}]}",
                        true));
    }
}
