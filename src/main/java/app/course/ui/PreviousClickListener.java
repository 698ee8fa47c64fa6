package app.course.ui;

import android.view.View;

/**
 * The previous control of a solution page: shows the question before the page's one (mode 3), or
 * the one after it (mode 1), as NextClickListener does.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final TestSolutionFragment fragment;
    public final int mode;

    public PreviousClickListener(TestSolutionFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        NextClickListener.showQuestion(fragment, mode == 1 ? fragment.position + 1 : fragment.position - 1);
    }
}
