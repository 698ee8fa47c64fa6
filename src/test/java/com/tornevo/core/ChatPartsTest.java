package com.tornevo.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import chat.ChatAuthor;
import chat.ChatEntry;
import chat.ChatMessage;
import dispatch.BigPictureStyle;
import dispatch.NotificationBuilder;

/** The course chat's stand-in list, adapter and input bar, and the notification builder the receivers and the push service write as fields. */
@RunWith(RobolectricTestRunner.class)
public class ChatPartsTest {
    static class User implements ChatAuthor {
        final String id;
        User(String id) { this.id = id; }
        public String getId() { return id; }
        public String getName() { return "n" + id; }
        public String getAvatar() { return ""; }
    }
    static class Msg implements ChatMessage, ChatEntry {
        final String text; final User user; final Date at; final String img;
        Msg(String text, String user, long at, String img) { this.text = text; this.user = new User(user); this.at = new Date(at); this.img = img; }
        public String getText() { return text; }
        public ChatAuthor getUser() { return user; }
        public Date getCreatedAt() { return at; }
        public String getImageUrl() { return img; }
    }

    @Test
    public void listShowsMessagesWithDayHeaders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessagesList list = new MessagesList(activity);
        MessagesListAdapter<Msg> adapter = new MessagesListAdapter<>("me", new MessageHolders(), (iv, url, p) -> {});
        list.setAdapter(adapter);
        long day = 86_400_000L;
        adapter.A(new Msg("hi", "other", 10 * day + 1000, null));
        adapter.A(new Msg("yo", "me", 10 * day + 2000, null));
        assertEquals(3, adapter.getItemCount()); // 2 messages + 1 header
        List<Msg> older = new ArrayList<>(Arrays.asList(new Msg("old2", "other", 9 * day + 5000, null), new Msg("old1", "other", 8 * day + 5000, "http://x/i.png")));
        adapter.z(older, false);
        assertEquals(7, adapter.getItemCount());
        activity.setContentView(list);
        list.measure(1000, 2000); list.layout(0, 0, 1000, 2000);
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void inputSubmitsAndClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageInput input = new MessageInput(activity);
        final String[] sent = new String[1];
        input.setInputListener(() -> { sent[0] = input.getInputEditText().getText().toString(); return true; });
        input.getInputEditText().setText("hello");
        input.getChildAt(2).performClick();
        assertEquals("hello", sent[0]);
        assertEquals("", input.getInputEditText().getText().toString());
    }

    @Test
    public void builderFieldsReachTheNotification() {
        NotificationBuilder b = new NotificationBuilder(RuntimeEnvironment.getApplication(), "c1");
        b.notification.icon = android.R.drawable.ic_dialog_info;
        b.notification.flags |= Notification.FLAG_ONGOING_EVENT;
        b.color = 0xff00ff00;
        b.number = 4;
        b.onlyAlertOnce = true;
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 1, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        b.contentIntent = pi;
        BigPictureStyle style = new BigPictureStyle();
        style.bigPicture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        style.prepare();
        b.setStyle(style);
        Notification n = b.build();
        assertEquals(android.R.drawable.ic_dialog_info, n.icon);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        assertEquals(0xff00ff00, n.color);
        assertEquals(4, n.number);
        assertSame(pi, n.contentIntent);
        assertEquals("c1", n.getChannelId());
        assertNotNull(n.extras.get(NotificationCompat.EXTRA_PICTURE));
    }
}
