/*
 * Posts the exams node's child values as strings, in the snapshot's order, on every change. It
 * posts an empty list if the read is cancelled.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** The exam names stored under exams, in stored order. */
public class ExamsListener implements ValueEventListener {

    private final MutableLiveData<List<String>> liveData;

    public ExamsListener(MutableLiveData<List<String>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<String> exams = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            // Values may be of any type; String.valueOf turns a stored number 12 into "12". Null
            // values are skipped.
            Object value = child.getValue();
            if (value != null) {
                exams.add(String.valueOf(value));
            }
        }
        liveData.setValue(exams);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.e(error.toException());
        // An empty list, not null, tells observers there are no exams to show.
        liveData.setValue(new ArrayList<>());
    }
}
