package listener;

/**
 * Callbacks of the screens (implemented by VideoDoubtPlayerActivity).
 */
public interface SubmitListener {

    /** A rating was submitted. */
    void onSubmitted();
}
