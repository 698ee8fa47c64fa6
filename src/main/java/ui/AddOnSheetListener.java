/*
 * Handles the add button of FitAppSliderCourseActivity's study-material sheet when kind is 3;
 * other kinds do nothing. It closes the sheet, sets the activity's studyMaterialSelected flag to 1
 * and opens the activity's payment sheet for the course.
 */
package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

/**
 * Add button of the optional study material sheet of FitAppSliderCourseActivity.
 */
public final class AddOnSheetListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
    public final int kind;

    public AddOnSheetListener(Object owner, BottomSheetDialog dialog, CourseModel course, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                dialog.dismiss();
                activity.studyMaterialSelected = 1;
                // The price text is parsed and multiplied by 100, so "1200" becomes 120000; the
                // fifth argument is 1, the same as the flag. The id and price must be whole
                // numbers, or parseInt throws.
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), Integer.parseInt(course.getPrice()) * 100, 1, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }
        }
    }
}
