package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;

import java.util.List;

import listeners.ChatRoomsListener;

/**
 * The chat button of a bought folder course (FolderCourseTabContentsActivity): the course's rooms
 * (FolderCourseChatRoomViewModel.getChatRooms) open the chat in the only room, or in the one
 * picked from the list; the room is stored first (setChatRoom), as the chat screen reads it.
 */
public final class ChatRoomOpener implements ChatRoomsListener {
    private final Activity activity;
    private final FolderCourseChatRoomViewModel viewModel;

    public ChatRoomOpener(Activity activity, FolderCourseChatRoomViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onChatRoomsLoaded(List<FolderCourseChatRoomModel> chatRooms) {
        if (activity.isFinishing() || chatRooms.isEmpty()) {
            return;
        }
        if (chatRooms.size() == 1) {
            open(chatRooms.get(0));
            return;
        }
        String[] names = new String[chatRooms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = chatRooms.get(i).getRoom_name();
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> open(chatRooms.get(which))).show();
    }

    private void open(FolderCourseChatRoomModel room) {
        viewModel.setChatRoom(room);
        activity.startActivity(new Intent(activity, FolderCourseChatActivity.class));
    }
}
