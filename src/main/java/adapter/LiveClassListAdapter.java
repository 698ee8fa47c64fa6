package adapter;

import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

/**
 * Live classes by title; a tap plays the class (b_2 case 24 puts its video id and title on
 * videoIntent and starts it).
 */
public class LiveClassListAdapter extends TextRowAdapter<NavigationLiveClassDataModel> {

    public final Context context;
    /** The player screen every row opens. */
    public final Intent videoIntent;

    public LiveClassListAdapter(Context context) {
        super(24);
        this.context = context;
        this.videoIntent = new Intent(context, YoutubePlayerActivity.class);
    }

    @Override
    protected String text(NavigationLiveClassDataModel item) {
        return item.getTitle();
    }
}
