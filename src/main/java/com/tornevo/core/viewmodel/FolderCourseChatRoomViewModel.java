/*
 * Backs a course chat screen using Firebase Realtime Database and shared preferences. The chosen
 * room is saved as JSON in preferences. Rooms are read per course, and a default "General" room is
 * written when a course has none. Messages stream from the last 30 of a room by postedAt, and the
 * first key seen is saved so getMoreChat can page backward from it, each page saving its own first
 * key for the next call. Only messages whose userFlag is "0" are passed on, and removeChatListener
 * detaches both live listeners for a room id.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import listeners.ChatMessageListener;
import listeners.ChatRoomsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import timber.log.Timber;

public final class FolderCourseChatRoomViewModel extends CustomViewModel {

    private FirebaseDatabase firebaseDatabase;
    /**
     * Two roots: rooms stored under a course id, and messages stored under a room id.
     */
    private DatabaseReference folderCourseRooms,folderCourseRoomChat;
    /**
     * Kept in fields so removeChatListener can detach them later; a second listen call overwrites
     * the reference to the earlier listener.
     */
    private ValueEventListener chatRoomListener;
    private ChildEventListener chatRoomChildListener;

    /**
     * Preference key for the key of the oldest loaded message, the paging boundary shared by
     * listenToChatMessages and getMoreChat.
     */
    String CHAT_ROOM_LAST_KEY = "CHAT_ROOM_LAST_KEY";

    public FolderCourseChatRoomViewModel(Application application) {
        super(application);
        firebaseDatabase = FirebaseDatabase.getInstance();
        folderCourseRooms = firebaseDatabase.getReference().child("folderCourseRoom");
        folderCourseRoomChat = firebaseDatabase.getReference().child("folderCourseRoomChat");
    }

    public void setChatRoom(FolderCourseChatRoomModel roomModel) {
        getSharedPreferences().edit().putString("SELECTED_ROOM_CHAT", new Gson().toJson(roomModel)).apply();
    }

    public FolderCourseChatRoomModel getChatRoom() {
        return new Gson().fromJson(getSharedPreferences().getString("SELECTED_ROOM_CHAT", ""), FolderCourseChatRoomModel.class);
    }


    /**
     * Removing the boundary key too means the next room starts paging from its own messages, not
     * the previous room's.
     */
    public void clearSelectedRoom() {
        getSharedPreferences().edit().remove("SELECTED_ROOM_CHAT").apply();
        getSharedPreferences().edit().remove(CHAT_ROOM_LAST_KEY).apply();
    }

    /*...********** Chat Rooms **********...*/
    public void getChatRooms(ChatRoomsListener listener, String courseId) {
        List<FolderCourseChatRoomModel> chatRooms = new ArrayList<>();
        folderCourseRooms.child(courseId)
                .get()
                .addOnSuccessListener(snapshot -> {
                    // A null value means the course has no rooms node yet.
                    if (snapshot.getValue() != null) {

                        for (DataSnapshot data : snapshot.getChildren()) {
                            chatRooms.add(data.getValue(FolderCourseChatRoomModel.class));
                        }

                        listener.onChatRoomsLoaded(chatRooms);
                    } else {
                        // For courseId "c1" this writes room "room_c1". The local object keeps the
                        // ServerValue.TIMESTAMP placeholder, and the listener is called without
                        // waiting for the write to finish.
                        FolderCourseChatRoomModel roomModel = new FolderCourseChatRoomModel(ServerValue.TIMESTAMP, "room_" + courseId, "", "General");
                        folderCourseRooms.child(courseId)
                                .child("room_" + courseId)
                                .setValue(roomModel);
                        chatRooms.add(roomModel);
                        listener.onChatRoomsLoaded(chatRooms);
                    }
                });
    }

    public void listenToUserChat(ChatMessageListener listener, String id) {

        chatRoomListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rebuilt on every change, so the listener always gets the whole current window,
                // not a diff.
                List<FolderCourseChatModel> chatList = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    FolderCourseChatModel chatModel = data.getValue(FolderCourseChatModel.class);
                    // Null models or a missing userFlag are skipped instead of failing on equals.
                    if (chatModel != null && chatModel.getUserFlag() != null && chatModel.getUserFlag().equals("0"))
                        chatList.add(chatModel);
                }
                listener.onChatListLoaded(chatList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // At most the 30 messages with the highest postedAt values are watched.
        folderCourseRoomChat.child(id).orderByChild("postedAt").limitToLast(30).addValueEventListener(chatRoomListener);
    }

    public void removeChatListener(String id) {
        if (chatRoomListener != null) {
            folderCourseRoomChat.child(id).removeEventListener(chatRoomListener);
        }
        // Cleared after detaching so a repeat call skips the remove step.
        chatRoomListener = null;

        if (chatRoomChildListener != null){
            folderCourseRoomChat.child(id).removeEventListener(chatRoomChildListener);
        }

        chatRoomChildListener = null;
    }

    public void listenToChatMessages(ChatMessageListener listener, String id) {

        // the first key received is kept as the starting point for loading older messages
        Ref.ObjectRef<String> lastKey = new Ref.ObjectRef<>();
        lastKey.element = "";
        chatRoomChildListener = new ChildEventListener() {
            public void onChildAdded(DataSnapshot snapshot, String s) {
                // An empty string marks that no key is stored yet. Initial children arrive in
                // query order, so the first one is the oldest of the 30.
                if (lastKey.element.length() == 0) {
                    lastKey.element = snapshot.getKey();
                    // Saved so getMoreChat, which has no access to this local reference, can read
                    // it.
                    getSharedPreferences().edit().putString(CHAT_ROOM_LAST_KEY, snapshot.getKey()).apply();
                }
                FolderCourseChatModel chatModel = snapshot.getValue(FolderCourseChatModel.class);
                if (chatModel != null && chatModel.getUserFlag() != null && chatModel.getUserFlag().equals("0")) {
                    listener.onNewChatMessage(chatModel);
                }
            }
            // Edits, removals and moves are ignored; only additions reach the listener.
            public void onChildChanged(DataSnapshot snapshot, String s) {
            }
            public void onChildRemoved(DataSnapshot snapshot) {
            }
            public void onChildMoved(DataSnapshot snapshot, String s) {
            }
            public void onCancelled(DatabaseError error) {
                Timber.d(error.toString());
            }
        };

        // Same window as listenToUserChat, but each message arrives one at a time, including later
        // new posts.
        Query query = folderCourseRoomChat.child(id).limitToLast(30).orderByChild("postedAt");
        query.addChildEventListener(chatRoomChildListener);
    }

    public void getMoreChat(ChatMessageListener listener,String id){
        // Falls back to an empty string when no boundary has been saved.
        String lastKey = getSharedPreferences().getString(CHAT_ROOM_LAST_KEY,"");
        Timber.d("Next List Key - "+lastKey);
        // Fetches up to 30 children ending at the saved boundary.
        folderCourseRoomChat.child(id).limitToLast(30)
                .endAt(lastKey)
                .get()
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, FolderCourseChatRoomViewModel::onMoreChatError)
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> listener.onMoreChatLoaded(new ArrayList<>()))
                .addOnSuccessListener(snapshot -> onMoreChatLoaded(this, listener, snapshot));
    }

    private static void onMoreChatError(Exception it) {
        Timber.d(it.toString());
    }

    /**
     * Static helper taking the view model and listener explicitly, used by getMoreChat's success
     * callback.
     */
    private static void onMoreChatLoaded(FolderCourseChatRoomViewModel this$0, ChatMessageListener $listener, DataSnapshot snapshot) {
        if (snapshot.getChildrenCount() > 0) {
            List<FolderCourseChatModel> chatList = new ArrayList<>();

            // The first child of this page becomes the boundary for the next page, moving paging
            // further back on each call.
            this$0.getSharedPreferences().edit().putString(this$0.CHAT_ROOM_LAST_KEY, kotlin.collections.CollectionsKt.first(snapshot.getChildren()).getKey()).apply();

            for (DataSnapshot data : snapshot.getChildren()) {
                Timber.d(String.valueOf(data.getValue()));
                FolderCourseChatModel chatModel = data.getValue(FolderCourseChatModel.class);
                if (chatModel != null && chatModel.getUserFlag() != null && chatModel.getUserFlag().equals("0"))
                    chatList.add(chatModel);
            }

            $listener.onMoreChatLoaded(chatList);
        } else {
            // Null signals that nothing was returned, unlike the empty list sent on failure.
            $listener.onMoreChatLoaded(null);
        }
    }


    public void sendMessage(FolderCourseChatModel data, String key) {
        // push() creates a new unique child key under the room for each message.
        folderCourseRoomChat.child(key).push().setValue(data);
    }
}
