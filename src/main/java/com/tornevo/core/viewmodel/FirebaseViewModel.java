/*
 * Reads and writes Firebase Realtime Database nodes for recorded-session comments, live chat,
 * admin or pinned messages, live doubts, class polls, a chat on/off switch and viewer presence.
 * The constructor resolves seven top-level references once, and every other method addresses a
 * per-session child beneath one of them through its key argument. Each get or listen method builds
 * a ValueEventListener that maps snapshots into model objects and passes them to a caller-supplied
 * listener, storing it in a field so the matching remove method can detach it. Recorded comments
 * are instead fetched through a query chain whose snapshot goes to one of two handlers, with a
 * page boundary kept in shared preferences under LAST_KEY.
 */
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
import listeners.LiveChatListener;
import listeners.LiveDoubtListener;
import listeners.LivePollListener;

import timber.log.Timber;

import kotlin.collections.CollectionsKt;

/**
 * getSharedPreferences() is inherited from CustomViewModel and is the store used for the LAST_KEY
 * page boundary.
 */
public final class FirebaseViewModel extends CustomViewModel {

    /**
     * References to top-level nodes, set once in the constructor and never reassigned elsewhere.
     */
    private com.google.firebase.database.DatabaseReference liveChat;
    private com.google.firebase.database.DatabaseReference recordedComments;
    private com.google.firebase.database.DatabaseReference adminOrPinnedChat;
    private com.google.firebase.database.DatabaseReference liveUsersData;
    private com.google.firebase.database.DatabaseReference liveDoubts;
    private com.google.firebase.database.DatabaseReference liveClassPoll;
    private com.google.firebase.database.DatabaseReference chatSwitcher;
    /**
     * Each field holds only the most recent listener attached by its get method, and the remove
     * methods reset it to null, so a repeated remove call does nothing.
     */
    private ValueEventListener adminOrPinnedListener;
    private ValueEventListener liveDoubtsListener;
    private ValueEventListener liveClassPollListener;
    private ValueEventListener liveChatListener;
    private ValueEventListener chatSwitchListener;

    public FirebaseViewModel(Application application) {
        super(application);
        // Uses the default database instance, and the child names below are the root paths every
        // other method builds on.
        com.google.firebase.database.FirebaseDatabase db = com.google.firebase.database.FirebaseDatabase.getInstance();
        this.liveChat = db.getReference().child("youtubedata");
        this.recordedComments = db.getReference().child("recordedComments");
        this.adminOrPinnedChat = db.getReference().child("adminMessages");
        this.liveUsersData = db.getReference().child("LiveViewData");
        this.liveDoubts = db.getReference().child("liveDoubts");
        this.liveClassPoll = db.getReference().child("live_class_poll");
        this.chatSwitcher = db.getReference().child("chat_switcher");
    }

    /**
     * isPaginated chooses between continuing from the saved LAST_KEY and reading without it;
     * toKeep matters only in the non-paginated path, where it decides whether LAST_KEY is
     * rewritten.
     */
    public final void getRecordedComments(CommentsLoadListener listener, String key, int limit, boolean toKeep, boolean isPaginated) {
        String preString;
        // A new list per call, so entries from different calls never mix; the handler fills it and
        // then hands the listener a copy.
        List<Map<String, RecordedCommentModel>> commentDataList = new ArrayList<>();
        String lastKey = this.getSharedPreferences().getString("LAST_KEY", "");
        if (isPaginated) {
            preString = lastKey;
            Timber.d("Pagination Key - %s", preString);
            // Orders children by key and ends before the saved key, so only entries whose keys
            // sort strictly before the stored boundary are returned.
            this.recordedComments.child(key).orderByKey().k(limit).endBefore(lastKey).g().j(snapshot -> handleRecordedComments(this, commentDataList, listener, snapshot));
        } else {
            // No ordering or endBefore here; the snapshot goes to the handler that tolerates
            // entries the automatic mapping cannot read.
            this.recordedComments.child(key).k(limit).g().j(snapshot -> handleRecordedCommentsWithFallback(toKeep, this, commentDataList, listener, snapshot));
        }
    }

    /**
     * A snapshot with a null value is ignored entirely, so the listener is not called when the
     * node is absent. Each child becomes a one-entry map from its key to its model, added in the
     * order the snapshot iterates.
     */
    private static final void handleRecordedComments(FirebaseViewModel viewModel, List commentData, CommentsLoadListener listener, com.google.firebase.database.DataSnapshot snapshot) {
        if (snapshot.getValue() != null) {
            // Stores the pagination key used for the next page
            if (snapshot.getChildrenCount() > 0) {
                viewModel.getSharedPreferences().edit().putString("LAST_KEY", CollectionsKt.first(snapshot.getChildren()).d()).apply();
            }
            for (com.google.firebase.database.DataSnapshot firebaseData : snapshot.getChildren()) {
                Map commentData2 = new ArrayMap();
                RecordedCommentModel recordedModel = firebaseData.getValue(RecordedCommentModel.class);
                // A child that maps to null throws NullPointerException here, ending the loop
                // before the listener is called; the fallback handler catches this case instead.
                Objects.requireNonNull(recordedModel);
                String key2 = firebaseData.getKey();
                Objects.requireNonNull(key2);
                commentData2.put(key2, recordedModel);
                commentData.add(commentData2);
            }
            // toList gives the listener a copy, so later changes to commentData do not reach it.
            listener.onCommentsLoaded(CollectionsKt.toList(commentData));
        }
    }

    /**
     * Works like handleRecordedComments, except that canUse gates the LAST_KEY write, and a child
     * that fails to map is rebuilt from its raw fields instead of stopping the loop.
     */
    private static final void handleRecordedCommentsWithFallback(boolean canUse, FirebaseViewModel viewModel, List commentData3, CommentsLoadListener listener, com.google.firebase.database.DataSnapshot snapshot) {
        if (snapshot.getValue() != null) {
            if (canUse) {
                if (snapshot.getChildrenCount() > 0) {
                    viewModel.getSharedPreferences().edit().putString("LAST_KEY", CollectionsKt.first(snapshot.getChildren()).d()).apply();
                }
            }
            for (com.google.firebase.database.DataSnapshot firebaseData2 : snapshot.getChildren()) {
                Map<String, RecordedCommentModel> commentData4 = new ArrayMap<>();
                RecordedCommentModel recordedModel2 = null;
                try {
                    recordedModel2 = firebaseData2.getValue(RecordedCommentModel.class);
                    // Turns a null mapping into an exception so that it also takes the
                    // field-by-field path.
                    Objects.requireNonNull(recordedModel2);
                } catch (Exception e) {
                    // Builds the model field by field when automatic mapping fails
                    String userId2 = String.valueOf(firebaseData2.child("userId").getValue());
                    String userName2 = String.valueOf(firebaseData2.child("userName").getValue());
                    String comment2 = String.valueOf(firebaseData2.child("userComment").getValue());
                    String postedAt2 = String.valueOf(firebaseData2.child("postedAt").getValue());
                    recordedModel2 = new RecordedCommentModel(userId2, userName2, comment2, postedAt2, new ArrayList<>());
                }
                String key3 = firebaseData2.getKey();
                Objects.requireNonNull(key3);
                commentData4.put(key3, recordedModel2);
                commentData3.add(commentData4);
            }
            listener.onCommentsLoaded(CollectionsKt.toList(commentData3));
        }
    }

    public final void sendRecordedComment(RecordedCommentModel model, String key) {
        // push() creates a child with a new generated key, so each comment gets its own entry
        // instead of overwriting another.
        this.recordedComments.child(key).push().setValue(model);
    }

    public final void sendRecordedCommentReply(List<? extends RecordedCommentModel> replies, String key, String commentId) {
        // Replaces the whole replies list of one comment, so the caller must pass every reply,
        // existing ones included.
        this.recordedComments.child(key).child(commentId).child("replies").setValue(replies);
    }

    /**
     * The listener watches the entire liveDoubts node, not one child, so every change rescans all
     * doubts and forwards only the child whose key equals key. Errors are dropped in the empty
     * onCancelled.
     */
    public final void getLiveDoubts(LiveDoubtListener listener, String key) {
        ValueEventListener doubtListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                for (com.google.firebase.database.DataSnapshot flDoubt : dataSnapshot.getChildren()) {
                    String obj = flDoubt.getKey();
                    if (obj != null) {
                        if (obj.equals(key)) {
                            FirebaseLiveDoubtModel mData = flDoubt.getValue(FirebaseLiveDoubtModel.class);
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
        // Kept so removeLiveDoubtListener can detach it; unlike the other remove methods, that one
        // needs no key, because the listener sits on the parent node.
        this.liveDoubtsListener = doubtListener;
        this.liveDoubts.addValueEventListener(doubtListener);

    }

    /**
     * Returns the generated push key, which is what getLiveDoubts matches against and what
     * setLiveDoubtStatus expects.
     */
    public final String setLiveDoubts(FirebaseLiveDoubtModel model) {
        com.google.firebase.database.DatabaseReference key = this.liveDoubts.push();
        key.setValue(model);
        return key.getKey();
    }

    public final void removeLiveDoubtListener() {
        if (this.liveDoubtsListener != null) {
            this.liveDoubts.removeEventListener(this.liveDoubtsListener);
        }
        this.liveDoubtsListener = null;
    }

    public final void setLiveDoubtStatus(String key) {
        // Because the doubt listener watches the parent node, this write fires it again, and the
        // updated doubt is forwarded when its key matches.
        this.liveDoubts.child(key).child("status").setValue(0);
    }

    /**
     * Forwards the node's value as a HashMap, or null when the node is absent or deleted, so
     * listeners receive deletion as a null update.
     */
    public final void getLiveClassPoll(LivePollListener listener, String key) {
        this.liveClassPollListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                Object dataSnap = dataSnapshot.getValue();
                if (dataSnap != null) {
                    listener.onPollUpdated((HashMap) dataSnap);
                } else {
                    listener.onPollUpdated(null);
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        this.liveClassPoll.child(key).addValueEventListener(this.liveClassPollListener);
    }

    /**
     * key must match the one given to getLiveClassPoll, because the listener was attached to that
     * child.
     */
    public final void removePollListener(String key) {
        if (this.liveClassPollListener != null) {
            this.liveClassPoll.child(key).removeEventListener(this.liveClassPollListener);
        }
        this.liveClassPollListener = null;
    }

    public final void updateVotes(long updatedVotes, String option, String key) {
        // Writes the absolute total the caller supplies, not an increment, so the caller computes
        // the new count from the poll data it last received.
        this.liveClassPoll.child(key).child(option).setValue(Long.valueOf(updatedVotes));
    }

    /**
     * Builds the full list on every change and always delivers it, empty when there are no
     * messages; children that map to null are skipped.
     */
    public final void getAdminPinnedMessages(LiveChatListener listener, String key) {
        this.adminOrPinnedListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                ArrayList list = new ArrayList();
                for (com.google.firebase.database.DataSnapshot firebaseData : dataSnapshot.getChildren()) {
                    LiveAdminPinnedModel fAM = firebaseData.getValue(LiveAdminPinnedModel.class);
                    if (fAM != null) {
                        list.add(fAM);
                    }
                }
                listener.onPinnedMessagesLoaded(list);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        com.google.firebase.database.Query child = this.adminOrPinnedChat.child(key);
        ValueEventListener adminOrPinnedListener = this.adminOrPinnedListener;
        // The listener is read back from the field and null-checked before attaching, so attach
        // and later removal use the same object.
        Objects.requireNonNull(adminOrPinnedListener);
        child.addValueEventListener(adminOrPinnedListener);
    }

    public final void removeAdminOrPinnedListener(String key) {
        if (this.adminOrPinnedListener != null) {
            this.adminOrPinnedChat.child(key).removeEventListener(this.adminOrPinnedListener);
        }
        this.adminOrPinnedListener = null;
    }

    /**
     * Same list-rebuilding pattern as the pinned messages, with limit passed into the query chain
     * that the listener is attached to.
     */
    public final void getAllLiveChat(LiveChatListener listener, String key, int limit) {
        this.liveChatListener = new ValueEventListener() {

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                ArrayList list = new ArrayList();
                for (com.google.firebase.database.DataSnapshot firebaseData : dataSnapshot.getChildren()) {
                    LiveChatModel livechat = firebaseData.getValue(LiveChatModel.class);
                    if (livechat != null) {
                        list.add(livechat);
                    }
                }
                listener.onLiveChatLoaded(list);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
            }
        };
        com.google.firebase.database.Query child = this.liveChat.child(key).k(limit);
        ValueEventListener liveChatListener = this.liveChatListener;
        Objects.requireNonNull(liveChatListener);
        child.addValueEventListener(liveChatListener);
    }

    /**
     * key must match the one passed to getAllLiveChat.
     */
    public final void removeLiveChatListener(String key) {
        if (this.liveChatListener != null) {
            this.liveChat.child(key).removeEventListener(this.liveChatListener);
        }
        this.liveChatListener = null;
    }

    public final void sendLiveComment(LiveChatModel model, String key) {
        // Each message gets its own generated child, so concurrent senders do not overwrite one
        // another.
        this.liveChat.child(key).push().setValue(model);
    }

    public final void listenToChatSwitcher(ChatSwitchListener listener, String key) {
        // Only this listener logs cancellation. Only non-null values are forwarded, cast to
        // Boolean, so deleting the switch node produces no callback at all.
        this.chatSwitchListener = new ValueEventListener() {

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                Timber.d(databaseError.b);
            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                Object dataSnap = dataSnapshot.getValue();
                if (dataSnap != null) {
                    listener.onChatSwitchChanged((Boolean) dataSnap);
                }
            }
        };
        com.google.firebase.database.Query child = this.chatSwitcher.child(key);
        ValueEventListener chatSwitchListener = this.chatSwitchListener;
        Objects.requireNonNull(chatSwitchListener);
        child.addValueEventListener(chatSwitchListener);
    }

    /**
     * key must match the one passed to listenToChatSwitcher.
     */
    public final void removeChatSwitcher(String key) {
        if (this.chatSwitchListener != null) {
            this.chatSwitcher.child(key).removeEventListener(this.chatSwitchListener);
        }
        this.chatSwitchListener = null;
    }

    public final void setLiveUser(String key, String userId) {
        // Presence is recorded as a true flag under the session key and user id.
        this.liveUsersData.child(key).child(userId).setValue(true);
    }

    public final void removeLiveUser(String key, String userId) {
        // Writing null deletes the user's entry instead of storing false.
        this.liveUsersData.child(key).child(userId).setValue(null);
    }

    /** A page of recorded comments has arrived (ViewModelCallback route 1). */
    public static void handleCommentsSnapshot(FirebaseViewModel viewModel, List commentData, CommentsLoadListener listener, com.google.firebase.database.DataSnapshot snapshot) {
        // Delegates directly, so callers get the same behaviour as the paginated path, including
        // the LAST_KEY write and the exception on an unmappable child.
        handleRecordedComments(viewModel, commentData, listener, snapshot);
    }
}
