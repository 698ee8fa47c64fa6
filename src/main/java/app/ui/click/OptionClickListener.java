package app.ui.click;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * A live quiz option row: answers the question with the option's 1-based number. The action says
 * which screen holds the quiz: 0 ExoLiveActivity, 1 and 2 LivePlayer2Activity.
 */
public class OptionClickListener implements View.OnClickListener {
    private final Object screen;
    private final int option;
    private final int action;

    public OptionClickListener(Object screen, int option, int action) {
        this.screen = screen;
        this.option = option;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((ExoLiveActivity) screen).onQuizAnswerSelected(option);
                return;
            case 1:
            case 2:
                ((LivePlayer2Activity) screen).onQuizAnswered(option);
                return;
            default:
        }
    }
}
