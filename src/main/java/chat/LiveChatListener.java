/*
 * A Firebase value listener. On each change it rebuilds the chat list from the snapshot's
 * children, in order, and replaces the screen's LiveData value with it.
 */
package chat;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.LiveChatModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Reads the chat messages of one live class each time they change and hands the whole list to
 * the screen's LiveData.
 */
public final class LiveChatListener implements ValueEventListener {
    public final LiveChatManager manager;
    public final MutableLiveData<List<LiveChatModel>> data;

    public LiveChatListener(LiveChatManager manager, MutableLiveData<List<LiveChatModel>> data) {
        this.manager = manager;
        this.data = data;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A new list every time, so observers always receive a new object and never a changed old
        // one.
        List<LiveChatModel> messages = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            LiveChatModel message = child.getValue(LiveChatModel.class);
            // Children with no value are skipped. An empty snapshot gives an empty list, never
            // null.
            if (message != null) {
                messages.add(message);
            }
        }
        // setValue must run on the main thread, which is where Firebase delivers these callbacks.
        data.setValue(messages);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On cancel, data keeps its last list.
        Timber.d("live chat cancelled: %s", error);
    }
}
