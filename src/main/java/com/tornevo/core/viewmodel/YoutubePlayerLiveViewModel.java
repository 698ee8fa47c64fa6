/*
 * Connects a screen to live chat and pinned-message listeners held by the app-wide LiveChatManager
 * singleton, and returns a fresh LiveData that those listeners fill. The manager keeps one
 * listener of each kind. Each call therefore first passes the old listener to the child for the
 * previously used id and clears it, then creates and attaches a new one. The last ids are kept in
 * static fields, shared by every instance of this view model, so the previous child is still found
 * after a new instance is created.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import timber.log.Timber;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveChatModel;

import java.util.List;

import chat.LiveChatListener;
import chat.LiveChatManager;
import chat.PinnedMessageListener;

public class YoutubePlayerLiveViewModel extends ViewModel {
    /**
     * Id of the chat child the current listener was attached to; it is null before the first call,
     * and then the incoming uid is used as the key instead.
     */
    private static String lastChatUid;
    private static String lastPinnedId;

    public LiveData<List<LiveChatModel>> getLiveChatData(String uid, String layout_type, String videoID) {
        LiveChatManager chatManager = LiveChatManager.getInstance(Appx.instance);
        Timber.d(": %s", uid);
        // A new LiveData is returned on each call, and only this one is written by the new
        // LiveChatListener, not any returned earlier.
        MutableLiveData<List<LiveChatModel>> data = new MutableLiveData<>();
        // Detach the previous chat listener before attaching a new one
        if (chatManager.liveChatListener != null) {
            Timber.d("%s", uid);
            if (chatManager.liveChatListener != null) {
                chatManager.liveChatReference.child(lastChatUid != null ? lastChatUid : uid).i(chatManager.liveChatListener);
                chatManager.liveChatListener = null;
            }
        }
        chatManager.liveChatListener = new LiveChatListener(chatManager, data);
        // Recorded after the new listener is created, so the next call passes that listener to
        // this same child.
        lastChatUid = uid;
        // Layout type "2" loads a larger batch of messages
        if ("2".equals(layout_type)) {
            // Apart from the count, 100 here versus 30, both branches pass "userFlag" and "0" in
            // the same chain before attaching the listener.
            chatManager.liveChatReference.child(uid).g(100).h("userFlag").d("0").c(chatManager.liveChatListener);
        } else {
            chatManager.liveChatReference.child(uid).g(30).h("userFlag").d("0").c(chatManager.liveChatListener);
        }
        return data;
    }

    public LiveData<LiveChatModel> getPinnedMessages(String id) {
        LiveChatManager chatManager = LiveChatManager.getInstance(Appx.instance);
        MutableLiveData<LiveChatModel> data = new MutableLiveData<>();
        // Detach the previous pinned message listener before attaching a new one
        if (chatManager.pinnedMessageListener != null) {
            Timber.d("%s", id);
            if (chatManager.pinnedMessageListener != null) {
                chatManager.pinnedMessageReference.child(lastPinnedId != null ? lastPinnedId : id).i(chatManager.pinnedMessageListener);
                chatManager.pinnedMessageListener = null;
            }
        }
        chatManager.pinnedMessageListener = new PinnedMessageListener(data);
        lastPinnedId = id;
        chatManager.pinnedMessageReference.child(id).c(chatManager.pinnedMessageListener);
        return data;
    }
}
