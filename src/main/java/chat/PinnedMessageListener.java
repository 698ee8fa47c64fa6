package chat;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.LiveChatModel;

import timber.log.Timber;

/**
 * Reads the pinned (admin) messages of one live class each time they change and hands the latest
 * one to the screen's LiveData, or null when none is pinned.
 */
public final class PinnedMessageListener implements ValueEventListener {
    public final MutableLiveData<LiveChatModel> data;

    public PinnedMessageListener(MutableLiveData<LiveChatModel> data) {
        this.data = data;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        LiveChatModel latest = null;
        for (DataSnapshot child : snapshot.getChildren()) {
            LiveChatModel message = child.getValue(LiveChatModel.class);
            if (message != null) {
                latest = message;
            }
        }
        data.setValue(latest);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.d("pinned messages cancelled: %s", error);
    }
}
