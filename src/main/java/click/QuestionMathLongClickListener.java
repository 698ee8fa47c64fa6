package click;

import android.view.View;

/** Consumes long presses on the question text, so it can't be selected and copied. */
public final class QuestionMathLongClickListener implements View.OnLongClickListener {
    public static final QuestionMathLongClickListener INSTANCE = new QuestionMathLongClickListener();

    private QuestionMathLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
