package database;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * References of the help chat with the admin: one node per user under adminUserChat, and the
 * storage root for chat images.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    public final DatabaseReference rootReference;
    public final StorageReference storage;
    /** The one chat-history listener kept attached (AdminUserChatViewModel.getPreviousChats). */
    public PreviousChatsListener previousChatsListener;

    private DatabaseManager() {
        rootReference = FirebaseDatabase.getInstance().getReference().child("adminUserChat");
        storage = FirebaseStorage.getInstance().getReference();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }
}
