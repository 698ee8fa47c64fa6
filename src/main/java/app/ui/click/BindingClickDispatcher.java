package app.ui.click;

import android.view.View;

import app.databinding.FolderCoursesContentsBinding;
import app.databinding.ThemeCardBinding;

/**
 * Click on a part of a bound row; x is the row's binding and w picks the case. On the home tiles
 * (12 theme one, 13 theme nine) a tap on the image does what a tap on the tile's card does.
 */
public final class BindingClickDispatcher implements View.OnClickListener {
    public final int w;
    public final Object x;

    public BindingClickDispatcher(final Object binding, final int caseId) {
        this.w = caseId;
        this.x = binding;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 12: {
                ((FolderCoursesContentsBinding) this.x).lytParent.performClick();
                break;
            }
            case 13: {
                ((ThemeCardBinding) this.x).lytParent.performClick();
                break;
            }
        }
    }
}
