package chat;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * One per app: the live chat and the pinned (admin) messages of the YouTube live classes in the
 * realtime database, and the one chat listener and one pinned-message listener attached to them.
 */
public final class LiveChatManager {
    private static LiveChatManager instance;

    public final Context context;
    public final DatabaseReference liveChatReference;
    public final DatabaseReference pinnedMessageReference;
    public LiveChatListener liveChatListener;
    public PinnedMessageListener pinnedMessageListener;

    private LiveChatManager(Context context) {
        this.context = context;
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        this.liveChatReference = db.getReference().child("youtubedata");
        this.pinnedMessageReference = db.getReference().child("adminMessages");
    }

    public static synchronized LiveChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new LiveChatManager(context);
        }
        return instance;
    }
}
