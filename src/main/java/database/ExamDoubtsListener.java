package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** The doubts of one exam, newest first. */
public class ExamDoubtsListener extends DoubtsListener {

    public ExamDoubtsListener(MutableLiveData<List<DoubtsModel>> liveData) {
        super(liveData);
    }
}
