// Stand-in for chatkit's MessageContentType.Image (com.github.stfalcon:chatkit, not served here), under the name the help chat uses: a message that may carry an image.
package chat;

public interface ChatMessageContent {
    String getImageUrl();
}
