package app.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a result row's question text (mode 1): lifting the finger works like the row's
 * "full solution" button. The touch is not consumed, so the text still scrolls.
 */
public final class SolutionTouchListener implements View.OnTouchListener {
    public final QuizAttemptAdapter.AttemptViewHolder holder;
    public final int mode;

    public SolutionTouchListener(QuizAttemptAdapter.AttemptViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mode == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            holder.fullSolutionButton.performClick();
        }
        return false;
    }
}
