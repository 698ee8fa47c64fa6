/*
 * Handles the two choices in the book selection bottom sheet of the folder course detail screen.
 * Kind 0 closes the sheet, sets the selected book option to 0 and shows the payment dialog for the
 * course. Kind 1 sets the book order state to 1, closes the sheet and shows a
 * BookOrderDetailFragment. The fragment's arguments carry the course model and the name of the
 * calling activity. The two constructors take the same types in different orders, and that order
 * alone decides the kind.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.course.ui.BookOrderDetailFragment;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;

import dialogs.PaymentDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CourseActionClickListener implements View.OnClickListener {

    /**
     * 0 for the payment path, 1 for the book order path; only the constructors set it.
     */
    public final int kind;
    public final FolderCourseDetailActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final CourseModel courseModel;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog = dialog;
                FolderCourseDetailActivity detailActivity = activity;
                CourseModel courseModel = this.courseModel;
                int defaultIndex = FolderCourseDetailActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // The sheet closes before the option is reset and the payment dialog opens.
                bookSelectionDialog.dismiss();
                detailActivity.selectedBookOption = 0;
                detailActivity.showPaymentDialog(courseModel);
                break;
            }
            case 1: {
                FolderCourseDetailActivity detailActivity = activity;
                com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog = dialog;
                CourseModel singleItem = courseModel;
                int defaultIndex = FolderCourseDetailActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(singleItem, "$singleItem");
                // The state is set before the fragment is built, so it already reads 1 when
                // showBookOrderFragment runs.
                detailActivity.bookOrderState = 1;
                bookSelectionDialog.dismiss();
                Bundle args = new Bundle();
                // putSerializable requires CourseModel to be Serializable, and the name of the
                // opening screen is passed under the "activity" key.
                args.putSerializable("courseModel", singleItem);
                args.putString("activity", "FolderCourseDetailActivity");
                Fragment bookOrderDetailFragment = new BookOrderDetailFragment();
                bookOrderDetailFragment.setArguments(args);
                detailActivity.showBookOrderFragment(bookOrderDetailFragment);
            }
        }
    }

    /**
     * Dialog first, then activity: this builds the kind 0 listener.
     */
    public CourseActionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog paymentDialog, FolderCourseDetailActivity folderCourseDetailActivity, CourseModel courseModel) {
        this.kind = 0;
        this.dialog = paymentDialog;
        this.activity = folderCourseDetailActivity;
        this.courseModel = courseModel;
    }

    /**
     * Activity first, then dialog: this builds the kind 1 listener, so swapping the first two
     * arguments switches the behavior.
     */
    public CourseActionClickListener(FolderCourseDetailActivity folderCourseDetailActivity, com.google.android.material.bottomsheet.BottomSheetDialog paymentDialog, CourseModel courseModel) {
        this.kind = 1;
        this.activity = folderCourseDetailActivity;

        this.dialog = paymentDialog;
        this.courseModel = courseModel;
    }
}
