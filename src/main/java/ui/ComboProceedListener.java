package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

/**
 * Proceed on a screen's combo sheet. owner is the screen, dialog the sheet, payload the item it
 * was opened for and kind picks the case.
 */
public final class ComboProceedListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final Object payload;
    public final int kind;

    public ComboProceedListener(Object owner, BottomSheetDialog dialog, Object payload, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                // Proceed on the offline centre's combo book sheet: the course is bought together
                // with its book, at the course price plus the book's offer price.
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) owner;
                OfflineCenterCourseModel course = (OfflineCenterCourseModel) payload;
                dialog.dismiss();
                int amount = (int) (Double.parseDouble(course.getPrice()) + Double.parseDouble(course.getBook().getDiscountPrice()));
                activity.showPaymentDialog(1, "Buying a Course : " + course.getCourseName() + " + " + course.getBook().getTitle(),
                        course, activity, amount);
                break;
            }
        }
    }
}
