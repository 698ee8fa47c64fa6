package a3;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Hands the messaging token of a finished instance-id request to the LiveData (kind 0: the token
 * itself).
 */
public class TokenResultListener implements OnSuccessListener<InstanceIdResult> {

    private final MutableLiveData<String> liveData;
    private final int kind;

    public TokenResultListener(MutableLiveData<String> liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        liveData.setValue(kind == 0 ? result.getToken() : result.getId());
    }
}
