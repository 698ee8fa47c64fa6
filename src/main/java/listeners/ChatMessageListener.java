/*
 * Receives a chat room's messages: the first list, older pages loaded later, and each new message
 * as it arrives.
 */
package listeners;

import com.tornevo.core.model.FolderCourseChatModel;
import java.util.List;

/**
 * Callbacks of the screens.
 */
public interface ChatMessageListener {
    void onChatListLoaded(List<FolderCourseChatModel> chatList);

    /**
     * This list can be null when nothing older was found.
     */
    void onMoreChatLoaded(List<FolderCourseChatModel> chatList);

    void onNewChatMessage(FolderCourseChatModel chatModel);
}
