package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;

/** A live quiz option row: action 0 answers the question with the option's 1-based number. */
public final class OptionClickListener implements View.OnClickListener {
    private final ExoLiveActivity activity;
    private final int option;
    private final int action;

    public OptionClickListener(ExoLiveActivity activity, int option, int action) {
        this.activity = activity;
        this.option = option;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0)
            activity.onQuizAnswerSelected(option);
    }
}
