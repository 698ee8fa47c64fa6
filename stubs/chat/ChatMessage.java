// Stand-in for chatkit's commons.models.IMessage (com.github.stfalcon:chatkit, not served here), under the name the app's code uses: a message the chat list shows.
package chat;

import java.util.Date;

public interface ChatMessage {
    String getText();

    MessageAuthor getUser();

    Date getCreatedAt();
}
