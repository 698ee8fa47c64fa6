package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

/**
 * Click dispatcher of the screens' sheets. owner is the screen, dialog the sheet, payload the item
 * it was opened for and kind picks the case.
 */
public final class CommonListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final Object payload;
    public final int kind;

    public CommonListener(Object owner, BottomSheetDialog dialog, Object payload, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                // Skip on the offline centre's combo book sheet: the course is bought alone, at its
                // own price, as when it has no book.
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) owner;
                OfflineCenterCourseModel course = (OfflineCenterCourseModel) payload;
                dialog.dismiss();
                activity.showPaymentDialog(1, "Buying a Course : " + course.getCourseName(), course, activity,
                        (int) Double.parseDouble(course.getPrice()));
                break;
            }
        }
    }
}
