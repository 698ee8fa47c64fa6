/*
 * Keeps every doubt the snapshot holds, newest first, because it inherits keeps from
 * DoubtsListener unchanged.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** The logged-in user's doubts, newest first. */
public class UserDoubtsListener extends DoubtsListener {

    public UserDoubtsListener(MutableLiveData<List<DoubtsModel>> liveData) {
        super(liveData);
    }
}
