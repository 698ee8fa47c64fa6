package d3;

/**
 * Callbacks of the screens. Errors, messages and session expiry come through CommonListener.
 */
public interface AadharUploadListener extends CommonListener {
    void onAadharUploaded();

    void showProgress();
}
