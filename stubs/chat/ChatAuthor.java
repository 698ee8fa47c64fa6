// Stand-in for chatkit's commons.models.IUser (com.github.stfalcon:chatkit, not served here), under the name the course chat uses (its members are MessageAuthor's).
package chat;

public interface ChatAuthor extends MessageAuthor {
}
