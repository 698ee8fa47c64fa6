/*
 * Lists live classes by title through TextRowAdapter and starts the player screen for the chosen
 * class. The player Intent is built once in the constructor and reused. openLiveClass writes the
 * class's video id and title onto that Intent and starts it from the stored activity.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;

import app.ui.click.ViewClickDispatcher;

import java.util.List;

/**
 * Live classes by title. A tap plays the class (ViewClickDispatcher case 13) through the one
 * player Intent the adapter keeps; openLiveClass does the same for b_2 case 19.
 */
public class LiveClassAdapter extends TextRowAdapter<NavigationLiveClassDataModel> {

    public final Activity activity;
    public final List<NavigationLiveClassDataModel> classes;
    public final Intent intent;

    public LiveClassAdapter(Activity activity, List<NavigationLiveClassDataModel> classes) {
        super(classes);
        this.activity = activity;
        this.classes = classes;
        this.intent = new Intent(activity, YoutubePlayerActivity.class);
    }

    public void openLiveClass(NavigationLiveClassDataModel model) {
        // Reusing one Intent works because putExtra replaces the value under an existing key, so
        // each call overwrites the id and title of the class opened before.
        intent.putExtra("model.getVideoId()", model.getVideoId());
        intent.putExtra("title", model.getTitle());
        activity.startActivity(intent);
    }

    @Override
    protected String text(NavigationLiveClassDataModel item) {
        return item.getTitle();
    }

    @Override
    protected View.OnClickListener clickListener(NavigationLiveClassDataModel item) {
        return new ViewClickDispatcher(this, item, 13);
    }
}
