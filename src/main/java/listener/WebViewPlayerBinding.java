package listener;

/**
 * Told the result of a help-chat image upload: the image's download link, or "" when the upload
 * failed.
 */
public interface WebViewPlayerBinding {
    void onImageUploaded(String imageUrl);
}
