/*
 * Receives a list of chat rooms once they are loaded.
 */
package listeners;

import com.tornevo.core.model.FolderCourseChatRoomModel;
import java.util.List;

/**
 * Callbacks of the screens.
 */
public interface ChatRoomsListener {
    void onChatRoomsLoaded(List<FolderCourseChatRoomModel> chatRooms);
}
