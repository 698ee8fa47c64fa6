package click;

import android.view.View;

/** Consumes long presses on the question text, so it can't be selected and copied. */
public final class QuestionWebLongClickListener implements View.OnLongClickListener {
    public static final QuestionWebLongClickListener INSTANCE = new QuestionWebLongClickListener();

    private QuestionWebLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
