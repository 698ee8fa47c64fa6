/*
 * Each listener is made for one quiz model and one mode, and it starts its screen from the
 * adapter's context. Only a tap in mode 9 does anything. The solution video link is tested once,
 * and that test decides both which activity is started and which extra it gets.
 * YoutubePlayer2Activity gets a bare video id and an empty title. CustomExoPlayerActivity gets the
 * whole link inside a CustomExoPlayerBundle.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.QuizQuestionsModel;

import utils.AppUtils;

/**
 * Clicks on a quiz solution row. Mode 9, the video solution button: a YouTube link opens the
 * YouTube player with the video id, any other link the ExoPlayer screen.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final QuizSolutionAdapter adapter;
    public final QuizQuestionsModel model;
    public final int mode;

    public ModelClickListener(QuizSolutionAdapter adapter, QuizQuestionsModel model, int mode) {
        this.adapter = adapter;
        this.model = model;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Any other mode falls through with no action, so a view given this listener with another
        // mode ignores taps.
        if (mode == 9) {
            String video = model.getSolutionVideo();
            Intent intent;
            // The id is extracted only after this check passes, so extractYoutubeId never sees a
            // link that is not YouTube.
            if (AppUtils.isYoutubeUrl(video)) {
                intent = new Intent(adapter.context, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", AppUtils.extractYoutubeId(video));
                intent.putExtra("title", "");
            } else {
                intent = new Intent(adapter.context, CustomExoPlayerActivity.class);
                intent.putExtra("model", new CustomExoPlayerBundle(video, ""));
            }
            // Both branches end in this one call, so the adapter's context must be able to start
            // activities.
            adapter.context.startActivity(intent);
        }
    }
}
