package database;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.tornevo.core.model.DoubtsModel;

import listeners.DoubtActionListener;
import listeners.DoubtErrorListener;

/**
 * The app's one holder of its Firebase database and storage references (doubts, their comments,
 * exams, users, tutor requests and uploaded files).
 */
public class FirebaseDatabaseManager {

    private static FirebaseDatabaseManager instance;

    private final Context context;
    public final DatabaseReference doubtsRef;
    public final DatabaseReference commentsRef;
    public final DatabaseReference examsRef;
    public final DatabaseReference usersRef;
    public final DatabaseReference courseInteractiveReference;
    public final StorageReference storageRef;
    public final StorageReference storageReference;
    /** The one comments listener kept attached (DoubtsViewModel.getAllComments). */
    public CommentsListener commentsListener;

    private FirebaseDatabaseManager(Context context) {
        this.context = context.getApplicationContext();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        doubtsRef = root.child("doubts");
        commentsRef = root.child("doubtComments");
        examsRef = root.child("exams");
        usersRef = root.child("users");
        courseInteractiveReference = root.child("courseInteractive");
        storageRef = FirebaseStorage.getInstance().getReference();
        storageReference = storageRef;
    }

    public static synchronized FirebaseDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseDatabaseManager(context);
        }
        return instance;
    }

    /** Writes the doubt under its id (a new id when it has none); a null doubt is not saved. */
    public void saveDoubt(DoubtsModel doubt, DoubtActionListener doubtActionListener, DoubtErrorListener doubtErrorListener) {
        if (doubt == null) {
            Toast.makeText(context, "Error: no doubt to save", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseReference ref = doubt.getDoubtId() == null ? doubtsRef.push() : doubtsRef.child(doubt.getDoubtId());
        // A new doubt keeps its key as its id, so it can be opened and deleted by it.
        doubt.setDoubtId(ref.getKey());
        ref.setValue(doubt).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Toast.makeText(context, "Error saving doubt", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
