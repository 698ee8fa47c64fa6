/*
 * Turns each snapshot of doubts into a fresh list and posts it to the LiveData. Children that do
 * not map to a doubt are dropped, and so are those that keeps rejects; the rest are reversed.
 * Subclasses change the filter only by overriding keeps.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.DoubtsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/** The latest doubts of all users, newest first. */
public class DoubtsListener implements ValueEventListener {

    private final MutableLiveData<List<DoubtsModel>> liveData;

    public DoubtsListener(MutableLiveData<List<DoubtsModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> doubts = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            DoubtsModel doubt = child.getValue(DoubtsModel.class);
            // A child that does not map to a DoubtsModel is skipped, so the list can be shorter
            // than the snapshot.
            if (doubt != null && keeps(doubt)) {
                doubts.add(doubt);
            }
        }
        // Newest first
        Collections.reverse(doubts);
        // A new list is built on every change, so observers never see an earlier list change under
        // them.
        liveData.setValue(doubts);
    }

    /** Whether a doubt belongs to the list; every doubt here. */
    protected boolean keeps(DoubtsModel doubt) {
        return true;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.e(error.toException());
        // Posts an empty list on cancel, so observers get an answer and show nothing rather than
        // waiting.
        liveData.setValue(new ArrayList<>());
    }
}
