/*
 * Robolectric tests that drive the comment, reply, live-doubt and chat screens and view models,
 * then check both what the screens render and what lands in the Firebase Realtime Database tree.
 * Each test runs after signedIn has started the test backend and stored a user through
 * LoginManager. A test writes through a view model or by tapping views, idles the main looper so
 * queued callbacks run, and reads results back through read. Reply screens receive their comment
 * through shared preferences under REPLY_COMMENT, so that write must come before the activity is
 * built. laidOut and shows let assertions inspect list rows, which only exist after measure and
 * layout; distinct video keys and user ids keep one test's nodes apart from another's.
 */
package com.tornevo.core.doubts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.TestBackend;
import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import g3.LoginManager;
import listeners.LiveDoubtListener;

@RunWith(RobolectricTestRunner.class)
public class CommentsAndChatTest {

    @Before
    public void signedIn() throws Exception {
        // Started before the user is written, so the backend is running by the time any test body
        // builds a screen or view model.
        TestBackend.start();
        LoginManager user = new LoginManager(RuntimeEnvironment.getApplication());
        // User id "1" is the path key that helpChatMessageReachesTheAdmin reads under
        // adminUserChat.
        user.setUserId("1");
        user.setName("Demo User");
        user.setEmail("demo@example.com");
        user.setPhone("9999999999");
    }

    /** The value the database stand-in holds at a path, read as the app reads it. */
    static DataSnapshot read(DatabaseReference reference) {
        // A one-element array lets the anonymous listener hand back its result, since it can only
        // capture effectively final locals; the slot stays null if no value is delivered.
        DataSnapshot[] snapshot = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            // Left empty, so a cancelled read returns null and the caller fails when it
            // dereferences the snapshot.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The single-value callback is queued on the main looper; without idling here snapshot[0]
        // would still be null on return.
        ShadowLooper.idleMainLooper();
        return snapshot[0];
    }

    /**
     * Every path the tests check is built with child calls from this root of the default database
     * instance.
     */
    private static DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference();
    }

    @Test
    public void storedCommentsOfAVideoAreListed() {
        // Stored under video key 1301 before the screen opens, so the activity's first load
        // already finds the comment.
        new FirebaseViewModel(RuntimeEnvironment.getApplication()).sendRecordedComment(new RecordedCommentModel("1", "Demo User", "Nice class", "1700000000", new ArrayList<>()), "1301");
        // The key extra picks which comments node is loaded, and the title extra is what the
        // toolbar text must show below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentsActivity.class).putExtra("title", "Quadratic Equations").putExtra("key", "1301");
        AllCommentsActivity screen = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().get();
        // Idled after setup so the database answer from the screen's load reaches commentsList
        // before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals("Quadratic Equations", screen.binding.title.getText().toString());
        // Each list entry is a map from comment id to model, so the comment text comes from the
        // sole value of the first map.
        Map<?, ?> first = (Map<?, ?>) screen.commentsList.get(0);
        assertEquals("Nice class", ((RecordedCommentModel) first.values().iterator().next()).getUserComment());
    }

    @Test
    public void aReplyIsAddedUnderTheComment() {
        // The map key c1303 is the comment id; replies are expected under
        // recordedComments/1303/c1303/replies.
        Map<String, RecordedCommentModel> comment = Collections.singletonMap("c1303", new RecordedCommentModel("2", "Other", "How is b found?", "1700000000", new ArrayList<>()));
        AllCommentsActivity screen = openReply(comment);
        screen.binding.commentInput.setText("From the sum of roots");
        // Two sends in a row: the first reply is expected at child "0" and the second at child
        // "1", so replies are indexed from 0 in send order.
        screen.binding.send.performClick();
        screen.binding.commentInput.setText("And the product gives c");
        screen.binding.send.performClick();
        ShadowLooper.idleMainLooper();

        DataSnapshot replies = read(root().child("recordedComments").child("1303").child("c1303").child("replies"));
        assertEquals("From the sum of roots", replies.child("0").child("userComment").getValue());
        assertEquals("And the product gives c", replies.child("1").child("userComment").getValue());
        // After a send the input is expected to be emptied.
        assertEquals("", screen.binding.commentInput.getText().toString());
        // The reply view lists the replies it stored.
        android.view.View list = laidOut(screen.binding.allComments);
        // The adapter holds exactly the two replies, not the parent comment as well.
        assertEquals(2, screen.binding.allComments.getAdapter().getItemCount());
        assertEquals(true, shows(list, "From the sum of roots"));
        assertEquals(true, shows(list, "And the product gives c"));
    }

    @Test
    public void aTurnedReplyScreenStaysOnTheComment() {
        // Written before the activity is built, because the screen takes the comment it replies to
        // from this preference.
        utils.AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("REPLY_COMMENT", new Gson().toJson(
                Collections.singletonMap("c1306", new RecordedCommentModel("2", "Other", "Why is the root doubled?", "1700000000", new ArrayList<>())))).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentsActivity.class).putExtra("title", "Replies").putExtra("key", "1306");
        // recreate() tears the activity down and builds a new instance, as a rotation does; the
        // assertion runs on the rebuilt instance.
        AllCommentsActivity screen = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().recreate().get();

        assertEquals("Why is the root doubled?", screen.binding.replyComment.getText().toString());
    }

    /** Two stored comments are two rows: the list reaching its end asks for the page before the first row, which holds nothing more. */
    @Test
    public void twoStoredCommentsAreTwoRows() {
        FirebaseViewModel viewModel = new FirebaseViewModel(RuntimeEnvironment.getApplication());
        viewModel.sendRecordedComment(new RecordedCommentModel("1", "Demo User", "First question", "1700000000", new ArrayList<>()), "1305");
        viewModel.sendRecordedComment(new RecordedCommentModel("2", "Other", "Second question", "1700000001", new ArrayList<>()), "1305");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentsActivity.class).putExtra("title", "Limits").putExtra("key", "1305");
        AllCommentsActivity screen = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().get();
        // Each round runs pending loads and lays the list out again, so rows bound by the new data
        // can trigger the end-of-list request.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper();
            laidOut(screen.binding.allComments);
        }
        // One more idle delivers the answer to the last page request before the assertions.
        ShadowLooper.idleMainLooper();

        // fromPagination being true shows the earlier-page request was made, and a count of 2
        // shows that request added no rows.
        assertEquals(true, screen.fromPagination);
        assertEquals(2, screen.binding.allComments.getAdapter().getItemCount());
    }

    /** The view measured and laid out on a phone-sized screen, as it is shown. */
    private static android.view.View laidOut(android.view.View view) {
        // An exact phone-sized measure makes the RecyclerView bind its visible rows; an unmeasured
        // list has no child views to search.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        // Layout after measure attaches and positions the rows that shows walks and that getTop
        // compares.
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** What a comment's reply tap does (onReplyClick): keeps the comment, then opens the screen on its key. */
    private static AllCommentsActivity openReply(Map<String, RecordedCommentModel> comment) {
        // Gson serialises the whole map, so the comment id and its model are stored together as
        // the screen expects.
        utils.AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("REPLY_COMMENT", new Gson().toJson(comment)).apply();
        // Key 1303 matches the path aReplyIsAddedUnderTheComment reads its replies from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentsActivity.class).putExtra("title", "Replies").putExtra("key", "1303");
        return Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().get();
    }

    @Test
    public void liveDoubtsReachTheClassAndAreMarkedSeen() {
        FirebaseViewModel viewModel = new FirebaseViewModel(RuntimeEnvironment.getApplication());
        // The key returned for the new doubt is reused for the listener and for the status path
        // checked at the end.
        String key = viewModel.setLiveDoubts(new Gson().fromJson("{\"user_id\":\"1\",\"user_name\":\"Demo User\",\"doubt\":\"Why is D negative?\",\"posted_at\":1700000000}", FirebaseLiveDoubtModel.class));
        FirebaseLiveDoubtModel[] received = new FirebaseLiveDoubtModel[1];
        // The listener stores the delivered doubt in a one-element array; the idle that follows
        // delivers it.
        viewModel.getLiveDoubts(doubt -> received[0] = doubt, key);
        ShadowLooper.idleMainLooper();
        // Status is set only after the doubt was received; the last assertion expects status 0 at
        // liveDoubts/key/status.
        viewModel.setLiveDoubtStatus(key);
        ShadowLooper.idleMainLooper();

        assertNotNull(received[0]);
        assertEquals("Why is D negative?", received[0].getDoubt());
        // Read through Number so the check does not depend on which numeric class the snapshot
        // returns.
        assertEquals(0L, ((Number) read(root().child("liveDoubts").child(key).child("status")).getValue()).longValue());
    }

    @Test
    public void helpChatMessageReachesTheAdmin() {
        // Posted for the user from signedIn, so the message is expected under adminUserChat/1.
        new AdminUserChatViewModel(RuntimeEnvironment.getApplication()).postMessage("My test does not open");
        ShadowLooper.idleMainLooper();

        // unread/lastMessage holds the latest text, while chats holds one child per message, hence
        // a count of 1 after one post.
        DataSnapshot unread = read(root().child("adminUserChat").child("1").child("unread"));
        assertEquals("My test does not open", unread.child("lastMessage").getValue());
        DataSnapshot chats = read(root().child("adminUserChat").child("1").child("chats"));
        assertEquals(1, chats.getChildrenCount());
    }

    @Test
    public void courseChatRoomShowsTheSentMessage() {
        com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel rooms = new com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel(RuntimeEnvironment.getApplication());
        // What a tap on a room in the course's chat list does before it opens the room.
        rooms.setChatRoom(new com.tornevo.core.model.FolderCourseChatRoomModel(1700000000L, "1366", "", "Algebra doubts"));
        // Built with no extras, so the room title and key it shows can only come from the
        // setChatRoom call above.
        com.tornevo.core.activity.FolderCourseChatActivity screen = Robolectric.buildActivity(com.tornevo.core.activity.FolderCourseChatActivity.class).setup().get();
        screen.binding.input.getInputEditText().setText("When is the next test?");
        android.view.ViewGroup input = screen.binding.input;
        // The send button is the input group's last child; tapping it posts the text set on the
        // input.
        input.getChildAt(input.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Algebra doubts", screen.binding.toolbarBinding.toolbarText.getText().toString());
        android.view.View list = screen.binding.messagesList;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(true, shows(list, "When is the next test?"));
        // Exactly one message is stored under room key 1366.
        assertEquals(1, read(root().child("folderCourseRoomChat").child("1366")).getChildrenCount());
    }

    // The drawer's "Chat with us" opens the help chat; two messages sent are listed in order
    // and stored under the user in the Realtime Database; an empty one is refused.
    @Test
    public void drawerHelpChatSendsAndListsMessages() {
        // A user of its own: the database stand-in's tree lives as long as the test run.
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("71");
        // Opened without animation (false) on the next line so the drawer items can be tapped at
        // once.
        com.tornevo.core.activity.MainActivity home = Robolectric.buildActivity(com.tornevo.core.activity.MainActivity.class).setup().get();
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(com.tornevo.new_atulya_academy.R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        com.tornevo.core.Views.withText(com.tornevo.core.Views.root(home), "Chat with us").performClick();
        // The intent the drawer tap started is replayed into buildActivity to open the help chat
        // as the app would.
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        com.tornevo.core.activity.AdminUserChatActivity chat = Robolectric.buildActivity(com.tornevo.core.activity.AdminUserChatActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        DatabaseReference chats = root().child("adminUserChat").child("71").child("chats");
        // Counted after the screen has loaded, so messages already under user 71 become the
        // baseline.
        long before = read(chats).getChildrenCount();

        // Whitespace-only text counts as empty: a toast is shown and the stored count must not
        // change.
        send(chat, "   ");
        assertEquals(RuntimeEnvironment.getApplication().getString(com.tornevo.new_atulya_academy.R.string.enter_comment_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, read(chats).getChildrenCount());
        send(chat, "When does the new batch start?");
        send(chat, "Are the notes included?");

        android.view.View list = chat.binding.messagesList;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        android.view.View first = com.tornevo.core.Views.row(com.tornevo.core.Views.withText(list, "When does the new batch start?"));
        android.view.View second = com.tornevo.core.Views.row(com.tornevo.core.Views.withText(list, "Are the notes included?"));
        // Order is checked by on-screen position: the first message's row must sit above the
        // second's after layout.
        assertEquals(true, first.getTop() < second.getTop());
        DataSnapshot stored = read(chats);
        assertEquals(before + 2, stored.getChildrenCount());
        ArrayList<Object> texts = new ArrayList<>();
        // Children are iterated in stored key order; only the last two texts are compared because
        // earlier messages may exist.
        for (DataSnapshot message : stored.getChildren()) {
            texts.add(message.child("userComment").getValue());
        }
        assertEquals(java.util.Arrays.asList("When does the new batch start?", "Are the notes included?"), texts.subList(texts.size() - 2, texts.size()));
    }

    @Test
    public void blockedUserCannotSendInTheHelpChat() {
        new LoginManager(RuntimeEnvironment.getApplication()).setUserId("72");
        // The stored configuration marks the user as blocked before the chat screen is built and
        // reads it.
        utils.AppUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("CONFIGURATION_MODEL", "{\"user_blocked\":true}").apply();
        com.tornevo.core.activity.AdminUserChatActivity chat = Robolectric.buildActivity(com.tornevo.core.activity.AdminUserChatActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        DatabaseReference chats = root().child("adminUserChat").child("72").child("chats");
        long before = read(chats).getChildrenCount();

        send(chat, "Why can't I write?");

        assertEquals(RuntimeEnvironment.getApplication().getString(com.tornevo.new_atulya_academy.R.string.admin_chat_blocked), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A blocked send stores nothing under the user's chats node.
        assertEquals(before, read(chats).getChildrenCount());
    }

    /** Types the text into the chat's input and taps send. */
    private static void send(com.tornevo.core.activity.AdminUserChatActivity chat, String text) {
        // Same send path as the course chat test; the idle afterwards lets writes and toasts
        // settle before assertions.
        chat.binding.input.getInputEditText().setText(text);
        android.view.ViewGroup input = chat.binding.input;
        input.getChildAt(input.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search returning true at the first TextView whose text matches; contentEquals
     * compares characters, so styled text still matches.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
