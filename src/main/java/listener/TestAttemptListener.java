/*
 * Reports whether a test may be attempted, together with the test it concerns.
 */
package listener;

import com.tornevo.core.model.TestTitleModel;

/**
 * Callbacks of the screens.
 */
public interface TestAttemptListener {
    void setTestAttemptStatus(boolean enabled, TestTitleModel testTitleModel);
}
