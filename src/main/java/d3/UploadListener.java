package d3;

/**
 * Callbacks of the screens (implemented by FolderCourseChatActivity): progress, and the end of an
 * image upload. The view models report that end under three names (onImageUploaded with the public
 * URL; showMessage and onUploadComplete with the URL or stored key, "" when the upload failed);
 * all of them reach onImageUploaded, a failed upload never does.
 */
public interface UploadListener {
    void hideProgress();

    void showProgress();

    void onImageUploaded(String imageUrl);

    default void onUploadComplete(String key) {
        if (key != null && !key.isEmpty()) {
            onImageUploaded(key);
        }
    }

    default void showMessage(String text) {
        if (text != null && !text.isEmpty()) {
            onImageUploaded(text);
        }
    }
}
