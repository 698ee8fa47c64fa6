/*
 * Provides long-press listeners for modes 0 to 4. The constants MODE_ZERO to MODE_FOUR let callers
 * reuse one instance per mode instead of allocating a new one. Returning true tells Android the
 * long press was handled, so no further long-click handling runs for that view.
 */
package app.adapter;

import android.view.View;

import app.course.ui.QuizResultFragment;
import app.course.ui.TestSolutionFragment;

public final class LongPressListener implements View.OnLongClickListener {
    public static final LongPressListener MODE_ZERO = new LongPressListener(0);
    public static final LongPressListener MODE_ONE = new LongPressListener(1);
    public static final LongPressListener MODE_TWO = new LongPressListener(2);
    public static final LongPressListener MODE_THREE = new LongPressListener(3);
    public static final LongPressListener MODE_FOUR = new LongPressListener(4);

    public final int mode;

    public LongPressListener(int mode) {
        this.mode = mode;
    }

    // Every long press is consumed
    @Override
    public final boolean onLongClick(View v) {
        // Mode values above 4 also take the default branch.
        switch (mode) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 3: {
                int position = TestSolutionFragment.currentPosition;
                return true;
            }
            default: {
                int position = QuizResultFragment.currentPosition;
                return true;
            }
        }
    }
}
