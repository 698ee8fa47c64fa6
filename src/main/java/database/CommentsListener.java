package database;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.DoubtCommentModel;

import java.util.List;

import timber.log.Timber;

/** Fills the given list with a doubt's comments on every change and hands it to the LiveData. */
public class CommentsListener implements ValueEventListener {

    private final List<DoubtCommentModel> comments;
    private final MutableLiveData<List<DoubtCommentModel>> liveData;
    /** The database key of each comment in the list, in the same order (a comment is deleted by it). */
    public final List<String> keys = new java.util.ArrayList<>();

    public CommentsListener(List<DoubtCommentModel> comments, MutableLiveData<List<DoubtCommentModel>> liveData) {
        this.comments = comments;
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        comments.clear();
        keys.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            DoubtCommentModel comment = child.getValue(DoubtCommentModel.class);
            if (comment != null) {
                comments.add(comment);
                keys.add(child.getKey());
            }
        }
        liveData.setValue(comments);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.e(error.toException());
    }
}
