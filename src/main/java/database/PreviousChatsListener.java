/*
 * Forwards each raw snapshot of the chat history to the LiveData unchanged, so observers parse the
 * messages themselves.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

/** Hands each new state of the chat history to the LiveData. */
public class PreviousChatsListener implements ValueEventListener {

    private final MutableLiveData<DataSnapshot> data;

    public PreviousChatsListener(MutableLiveData<DataSnapshot> data) {
        this.data = data;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The whole snapshot replaces the previous value on every change, not just the new
        // messages.
        data.setValue(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On cancel it only logs, so the LiveData keeps its last snapshot.
        Timber.e(error.toException());
    }
}
