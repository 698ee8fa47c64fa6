package adapter;

import android.view.View;

/** Consumes long presses on the solution text, so it can't be selected and copied. */
public final class SolutionMathLongClickListener implements View.OnLongClickListener {
    public static final SolutionMathLongClickListener INSTANCE = new SolutionMathLongClickListener();

    private SolutionMathLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
