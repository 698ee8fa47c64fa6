package listeners;

import com.tornevo.core.model.FolderCourseChatModel;

import java.util.List;

/**
 * Callbacks of the screens (implemented by FolderCourseChatActivity): a new message of the room,
 * the latest page, and an older page (null when nothing older was found). FolderCourseChatRoomViewModel
 * reports them under ChatMessageListener's names, which land here.
 */
public interface ChatLoadListener extends ChatMessageListener {
    void onChatMessageAdded(FolderCourseChatModel message);

    void onMessagesLoaded(List<FolderCourseChatModel> messages);

    void onOlderMessagesLoaded(List<FolderCourseChatModel> messages);

    @Override
    default void onNewChatMessage(FolderCourseChatModel chatModel) {
        onChatMessageAdded(chatModel);
    }

    @Override
    default void onChatListLoaded(List<FolderCourseChatModel> chatList) {
        onMessagesLoaded(chatList);
    }

    @Override
    default void onMoreChatLoaded(List<FolderCourseChatModel> chatList) {
        onOlderMessagesLoaded(chatList);
    }
}
