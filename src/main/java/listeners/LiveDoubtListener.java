package listeners;

import com.tornevo.core.model.FirebaseLiveDoubtModel;

/**
 * Callbacks of the screens.
 */
public interface LiveDoubtListener {
    void onLiveDoubtReceived(FirebaseLiveDoubtModel mData);
}
