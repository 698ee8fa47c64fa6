package listeners;

import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;

import java.util.List;

/**
 * Live chat of a class from the realtime database (FirebaseViewModel.getAllLiveChat and
 * getAdminPinnedMessages). The live screens receive the chat list and the pinned messages under
 * their own method names (ExoLiveActivity onCommentsLoaded, LivePlayer1Activity onChatLoaded,
 * LivePlayer2Activity onLiveChatData); each screen overrides the one it uses.
 */
public interface LiveChatListener {
    default void onLiveChatLoaded(List<LiveChatModel> chats) {
        onCommentsLoaded(chats);
        onChatLoaded(chats);
        onLiveChatData(chats);
    }

    default void onPinnedMessagesLoaded(List<LiveAdminPinnedModel> pinnedMessages) {
        onPinnedMessages(pinnedMessages);
    }

    default void onCommentsLoaded(List<? extends LiveChatModel> commentList) {
    }

    default void onChatLoaded(List<? extends LiveChatModel> dataList) {
    }

    default void onLiveChatData(List<? extends LiveChatModel> list) {
    }

    default void onPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
    }
}
