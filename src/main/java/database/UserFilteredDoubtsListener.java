/*
 * Narrows the inherited doubt list to one exam by overriding keeps. Order and failure handling
 * come from DoubtsListener.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** The logged-in user's doubts of one exam (case-insensitive), newest first. */
public class UserFilteredDoubtsListener extends DoubtsListener {

    private final String exam;

    public UserFilteredDoubtsListener(String exam, MutableLiveData<List<DoubtsModel>> liveData) {
        super(liveData);
        this.exam = exam;
    }

    @Override
    protected boolean keeps(DoubtsModel doubt) {
        // The exam must not be null. A doubt with no exam name is dropped, and "SSC" matches
        // "ssc".
        return exam.equalsIgnoreCase(doubt.getExamName());
    }
}
