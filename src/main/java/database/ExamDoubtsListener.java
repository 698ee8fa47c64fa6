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

/** The doubts of one exam, newest first. */
public class ExamDoubtsListener implements ValueEventListener {

    private final MutableLiveData<List<DoubtsModel>> liveData;

    public ExamDoubtsListener(MutableLiveData<List<DoubtsModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> doubts = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            DoubtsModel doubt = child.getValue(DoubtsModel.class);
            if (doubt != null) {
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
