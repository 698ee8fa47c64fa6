package app.ui.click;

import android.content.DialogInterface;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;

/**
 * Dismiss listener of a payment sheet; kind picks the screen. 0: the folder course detail screen
 * forgets the study-material choice made for the closed sheet, so the next purchase asks again.
 */
public final class PaymentDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public PaymentDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) owner;
                activity.studyMaterialOption = 0;
                break;
            }
        }
    }
}
