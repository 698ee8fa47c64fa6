// Stand-in for chatkit's commons.models.IUser (com.github.stfalcon:chatkit, not served here), under the name the help chat uses: who wrote a message.
package chat;

public interface MessageAuthor {
    String getId();

    String getName();

    String getAvatar();
}
