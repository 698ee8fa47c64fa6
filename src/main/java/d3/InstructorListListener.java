package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface InstructorListListener extends CommonListener {
    void onInstructorsLoaded(Object data);
}
