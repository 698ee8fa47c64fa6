package listener;

import com.tornevo.core.model.DynamicLinkModel;

/**
 * Callbacks of the screens.
 */
public interface CourseActionListener {
    void shareDynamicLink(DynamicLinkModel value);
}
