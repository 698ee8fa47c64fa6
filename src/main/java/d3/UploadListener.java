package d3;

/**
 * Callbacks of the screens (implemented by FolderCourseChatActivity).
 */
public interface UploadListener {
    void hideProgress();

    void onUploadComplete(String key);

    void showMessage(String text);

    void showProgress();
}
