// Stand-in for chatkit's MessageContentType.Image (com.github.stfalcon:chatkit, not served here), under the name the course chat uses: a message that may carry an image.
package chat;

public interface ChatEntry {
    String getImageUrl();
}
