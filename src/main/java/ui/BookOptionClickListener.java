package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;

/**
 * Button of the optional book sheet; owner is the screen, dialog the sheet, course the course on
 * offer and kind picks the screen.
 */
public final class BookOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
    public final int kind;

    public BookOptionClickListener(Object owner, BottomSheetDialog dialog, CourseModel course, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // Without the book: the sheet closes and the course alone goes to the payment
                // dialog (the other button takes the book-order path).
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) owner;
                dialog.dismiss();
                activity.bookSelected = 0;
                activity.showPaymentDialog(course);
                break;
            }
        }
    }
}
