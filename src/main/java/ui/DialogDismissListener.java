package ui;

import android.content.DialogInterface;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;

/**
 * Dismissal of a screen's dialog. ExoLiveActivity's report dialog empties its text box;
 * FolderCourseDetailActivity's payment sheet (action 0) drops the discount applied in it.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final Object screen;
    private final int action;

    public DialogDismissListener(ExoLiveActivity activity) {
        this(activity, -1);
    }

    public DialogDismissListener(Object screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (action) {
            case -1:
                ((ExoLiveActivity) screen).dialogBinding.commentEditText.setText("");
                return;
            case 0:
                ((FolderCourseDetailActivity) screen).paymentViewModel.resetDiscountModel();
                return;
            default:
        }
    }
}
