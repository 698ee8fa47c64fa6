package com.tornevo.core.viewmodel;

import android.app.Application;
import android.util.ArrayMap;

import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.RecordedCommentModel;

import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import listeners.ChatSwitchListener;
import listeners.CommentsLoadListener;
import chat.LiveChatListener;
import listeners.LiveDoubtListener;
import listeners.LivePollListener;

import timber.log.Timber;

import vj.i_2;

public final class FirebaseViewModel extends CustomViewModel {

    private com.google.firebase.database.DatabaseReference liveChat;
    private com.google.firebase.database.DatabaseReference recordedComments;
    private com.google.firebase.database.DatabaseReference adminOrPinnedChat;
    private com.google.firebase.database.DatabaseReference liveUsersData;
    private com.google.firebase.database.DatabaseReference liveDoubts;
    private com.google.firebase.database.DatabaseReference liveClassPoll;
    private com.google.firebase.database.DatabaseReference chatSwitcher;
    private ValueEventListener adminOrPinnedListener;
    private ValueEventListener liveDoubtsListener;
    private ValueEventListener liveClassPollListener;
    private ValueEventListener liveChatListener;
    private ValueEventListener chatSwitchListener;

    public FirebaseViewModel(Application application) {
        super(application);
        // All references come from the same db instance once per view model; methods then scope
        // them by the key they are given.
        com.google.firebase.database.FirebaseDatabase db = com.google.firebase.database.FirebaseDatabase.getInstance();
        this.liveChat = db.b().q("youtubedata");
        this.recordedComments = db.b().q("recordedComments");
        this.adminOrPinnedChat = db.b().q("adminMessages");
        this.liveUsersData = db.b().q("LiveViewData");
        this.liveDoubts = db.b().q("liveDoubts");
        this.liveClassPoll = db.b().q("live_class_poll");
        this.chatSwitcher = db.b().q("chat_switcher");
    }

    public final void getRecordedComments(CommentsLoadListener listener, String key, int limit, boolean toKeep, boolean isPaginated) {
        String preString;
        List<Map<String, RecordedCommentModel>> commentDataList = new ArrayList<>();
        String lastKey = this.getSharedPreferences().getString("LAST_KEY", "");
        // Paginated loads read the key saved by a previous load, so a first page must have been
        // loaded and saved before this branch is used.
        if (isPaginated) {
            preString = lastKey;
            // preString is only logged; the query uses lastKey directly.
            Timber.d("Pagination Key - %s", preString);
            this.recordedComments.q(key).k(limit).e(lastKey).g().j(snapshot -> handleRecordedComments(this, commentDataList, listener, snapshot));
        } else {
            this.recordedComments.q(key).k(limit).g().j(snapshot -> handleRecordedCommentsWithFallback(toKeep, this, commentDataList, listener, snapshot));
        }
    }

    private static final void handleRecordedComments(FirebaseViewModel viewModel, List commentData, CommentsLoadListener listener, com.google.firebase.database.DataSnapshot snapshot) {
        if (snapshot.e() != null) {
            // Stores the pagination key used for the next page
            if (snapshot.c() > 0) {
                viewModel.getSharedPreferences().edit().putString("LAST_KEY", i_2.O(snapshot.b()).d()).apply();
            }
            for (com.google.firebase.database.DataSnapshot firebaseData : snapshot.b()) {
                // Each comment goes into its own single-entry map, keyed by its id, so list order
                // follows snapshot order.
                Map commentData2 = new ArrayMap();
                RecordedCommentModel recordedModel = (RecordedCommentModel) firebaseData.f(RecordedCommentModel.class);
                // Unlike the fallback path, a null model throws out of the loop, so the listener
                // is not called for this batch.
                Objects.requireNonNull(recordedModel);
                String key2 = firebaseData.d();
                Objects.requireNonNull(key2);
                commentData2.put(key2, recordedModel);
                commentData.add(commentData2);
            }
            listener.onCommentsLoaded(i_2.W(commentData));
        }
    }

    private static final void handleRecordedCommentsWithFallback(boolean canUse, FirebaseViewModel viewModel, List commentData3, CommentsLoadListener listener, com.google.firebase.database.DataSnapshot snapshot) {
        if (snapshot.e() != null) {
            // Non-paginated loads save the pagination key only when toKeep is true; otherwise the
            // stored key from an earlier page stays as it was.
            if (canUse) {
                if (snapshot.c() > 0) {
                    viewModel.getSharedPreferences().edit().putString("LAST_KEY", i_2.O(snapshot.b()).d()).apply();
                }
            }
            for (com.google.firebase.database.DataSnapshot firebaseData2 : snapshot.b()) {
                Map<String, RecordedCommentModel> commentData4 = new ArrayMap<>();
                RecordedCommentModel recordedModel2 = null;
                try {
                    recordedModel2 = firebaseData2.f(RecordedCommentModel.class);
                    // A null result also throws here, so it falls into the catch and is rebuilt
                    // from fields instead of being dropped.
                    Objects.requireNonNull(recordedModel2);
                } catch (Exception e) {
                    // Builds the model field by field when automatic mapping fails
                    String userId2 = String.valueOf(firebaseData2.a("userId").e());
                    String userName2 = String.valueOf(firebaseData2.a("userName").e());
                    String comment2 = String.valueOf(firebaseData2.a("userComment").e());
                    String postedAt2 = String.valueOf(firebaseData2.a("postedAt").e());
                    recordedModel2 = new RecordedCommentModel(userId2, userName2, comment2, postedAt2, new ArrayList<>());
                }
                String key3 = firebaseData2.d();
                Objects.requireNonNull(key3);
                commentData4.put(key3, recordedModel2);
                commentData3.add(commentData4);
            }
            listener.onCommentsLoaded(i_2.W(commentData3));
        }
    }

    public final void sendRecordedComment(RecordedCommentModel model, String key) {
        this.recordedComments.q(key).s().t(model);
    }

    public final void sendRecordedCommentReply(List<? extends RecordedCommentModel> replies, String key, String commentId) {
        this.recordedComments.q(key).q(commentId).q("replies").t(replies);
    }

    public final void getLiveDoubts(LiveDoubtListener listener, String key) {
        ValueEventListener doubtListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // The listener is attached to the whole liveDoubts reference, so every change
                // scans all children and reports only the one whose key equals key.
                for (com.google.firebase.database.DataSnapshot flDoubt : dataSnapshot.b()) {
                    String obj = flDoubt.d();
                    if (obj != null) {
                        if (obj.equals(key)) {
                            FirebaseLiveDoubtModel mData = (FirebaseLiveDoubtModel) flDoubt.f(FirebaseLiveDoubtModel.class);
                            Timber.d(String.valueOf(mData));
                            if (mData != null) {
                                listener.onLiveDoubtReceived(mData);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        // Kept so removeLiveDoubtListener can detach this exact instance. Calling this again
        // before removing replaces the stored listener, and only the newest can then be detached.
        this.liveDoubtsListener = doubtListener;
        this.liveDoubts.c(doubtListener);

    }

    public final String setLiveDoubts(FirebaseLiveDoubtModel model) {
        // The model is written to key, and the value returned comes from that same key.
        com.google.firebase.database.DatabaseReference key = this.liveDoubts.s();
        key.t(model);
        return key.r();
    }

    public final void removeLiveDoubtListener() {
        if (this.liveDoubtsListener != null) {
            this.liveDoubts.m(this.liveDoubtsListener);
        }
        this.liveDoubtsListener = null;
    }

    public final void setLiveDoubtStatus(String key) {
        this.liveDoubts.q(key).q("status").t(0);
    }

    public final void getLiveClassPoll(LivePollListener listener, String key) {
        // As with the other get methods, the stored listener is the only one the matching remove
        // method can detach.
        this.liveClassPollListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                Object dataSnap = dataSnapshot.e();
                if (dataSnap != null) {
                    // A null value is still reported, so the listener can clear a poll that no
                    // longer exists.
                    listener.onPollUpdated((HashMap) dataSnap);
                } else {
                    listener.onPollUpdated(null);
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        this.liveClassPoll.q(key).c(this.liveClassPollListener);
    }

    /**
     * key must match the one passed to getLiveClassPoll, because removal runs against that child.
     */
    public final void removePollListener(String key) {
        if (this.liveClassPollListener != null) {
            this.liveClassPoll.q(key).m(this.liveClassPollListener);
        }
        this.liveClassPollListener = null;
    }

    /**
     * Stores the count the caller computed; nothing here adds to the current value.
     */
    public final void updateVotes(long updatedVotes, String option, String key) {
        this.liveClassPoll.q(key).q(option).t(Long.valueOf(updatedVotes));
    }

    public final void getAdminPinnedMessages(LiveChatListener listener, String key) {
        this.adminOrPinnedListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                ArrayList list = new ArrayList();
                for (com.google.firebase.database.DataSnapshot firebaseData : dataSnapshot.b()) {
                    LiveAdminPinnedModel fAM = (LiveAdminPinnedModel) firebaseData.f(LiveAdminPinnedModel.class);
                    if (fAM != null) {
                        list.add(fAM);
                    }
                }
                // Called even when no entry maps, with an empty list.
                listener.onPinnedMessagesLoaded(list);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        com.google.firebase.database.Query child = this.adminOrPinnedChat.q(key);
        ValueEventListener adminOrPinnedListener = this.adminOrPinnedListener;
        Objects.requireNonNull(adminOrPinnedListener);
        child.c(adminOrPinnedListener);
    }

    /**
     * key must be the same one used in getAdminPinnedMessages or the listener stays attached.
     */
    public final void removeAdminOrPinnedListener(String key) {
        if (this.adminOrPinnedListener != null) {
            this.adminOrPinnedChat.q(key).m(this.adminOrPinnedListener);
        }
        this.adminOrPinnedListener = null;
    }

    public final void getAllLiveChat(LiveChatListener listener, String key, int limit) {
        this.liveChatListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                ArrayList list = new ArrayList();
                for (com.google.firebase.database.DataSnapshot firebaseData : dataSnapshot.b()) {
                    LiveChatModel livechat = (LiveChatModel) firebaseData.f(LiveChatModel.class);
                    if (livechat != null) {
                        list.add(livechat);
                    }
                }
                // Entries that fail to map are skipped, and the listener still receives the rest.
                listener.onLiveChatLoaded(list);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        com.google.firebase.database.Query child = this.liveChat.q(key).k(limit);
        ValueEventListener liveChatListener = this.liveChatListener;
        Objects.requireNonNull(liveChatListener);
        child.c(liveChatListener);
    }

    /**
     * key must match the one given to getAllLiveChat.
     */
    public final void removeLiveChatListener(String key) {
        if (this.liveChatListener != null) {
            this.liveChat.q(key).m(this.liveChatListener);
        }
        this.liveChatListener = null;
    }

    public final void sendLiveComment(LiveChatModel model, String key) {
        this.liveChat.q(key).s().t(model);
    }

    public final void listenToChatSwitcher(ChatSwitchListener listener, String key) {
        this.chatSwitchListener = new ValueEventListener() {

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                // Only this listener logs cancellations; the others ignore them.
                Timber.d(databaseError.b);
            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                Object dataSnap = dataSnapshot.e();
                // Unlike the poll listener, a null value is ignored here and the listener is not
                // told.
                if (dataSnap != null) {
                    // The cast fails if the stored value is not a Boolean.
                    listener.onChatSwitchChanged((Boolean) dataSnap);
                }
            }
        };
        com.google.firebase.database.Query child = this.chatSwitcher.q(key);
        ValueEventListener chatSwitchListener = this.chatSwitchListener;
        Objects.requireNonNull(chatSwitchListener);
        child.c(chatSwitchListener);
    }

    /**
     * key must match the one passed to listenToChatSwitcher.
     */
    public final void removeChatSwitcher(String key) {
        if (this.chatSwitchListener != null) {
            this.chatSwitcher.q(key).m(this.chatSwitchListener);
        }
        this.chatSwitchListener = null;
    }

    public final void setLiveUser(String key, String userId) {
        this.liveUsersData.q(key).q(userId).t(true);
    }

    public final void removeLiveUser(String key, String userId) {
        // Undoes setLiveUser for the same key and userId pair.
        this.liveUsersData.q(key).q(userId).t(null);
    }
}
