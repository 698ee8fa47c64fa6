package listeners;

/**
 * Callbacks of the screens (implemented by FolderCourseChatActivity).
 */
public interface ChatLoadListener {
}
