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

/** The logged-in user's doubts of one exam (case-insensitive), newest first. */
public class UserFilteredDoubtsListener implements ValueEventListener {

    private final String exam;
    private final MutableLiveData<List<DoubtsModel>> liveData;

    public UserFilteredDoubtsListener(String exam, MutableLiveData<List<DoubtsModel>> liveData) {
        this.exam = exam;
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> doubts = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            DoubtsModel doubt = child.getValue(DoubtsModel.class);
            if (doubt != null && exam.equalsIgnoreCase(doubt.getExamName())) {
                doubts.add(doubt);
            }
        }
        // Newest first
        Collections.reverse(doubts);
        liveData.setValue(doubts);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.e(error.toException());
        liveData.setValue(new ArrayList<>());
    }
}
