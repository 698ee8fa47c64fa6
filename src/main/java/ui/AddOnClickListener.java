/*
 * Handles the two buttons of FitAppSliderCourseActivity's add-on sheet, with kind picking the
 * branch; any other kind does nothing. Each branch closes the sheet, then sets a public flag on
 * the activity before handing over to it. Kind 0 packs the course into arguments for a
 * BookOrderFragment, which the activity opens. Kind 1 goes straight to the activity's payment
 * sheet.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import fragment.BookOrderFragment;
import utils.AppUtils;

/**
 * Add-on sheet buttons of FitAppSliderCourseActivity: buy with the book (0), skip the study material (1).
 */
public final class AddOnClickListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
    public final int kind;

    public AddOnClickListener(Object owner, BottomSheetDialog dialog, CourseModel course, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // owner must be a FitAppSliderCourseActivity, or this cast throws
                // ClassCastException.
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                dialog.dismiss();
                activity.bookSelected = 1;
                Bundle bundle = new Bundle();
                // getId must return whole-number text, or parseInt throws NumberFormatException;
                // getPrice must too in kind 1.
                bundle.putInt("id", Integer.parseInt(course.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putInt("isBookSelected", 1);
                bundle.putString("courseName", course.getCourseName());
                bundle.putString("amount", AppUtils.getBookAmount(course));
                bundle.putString("activity", FitAppSliderCourseActivity.class.getSimpleName());
                Fragment fragment = new BookOrderFragment();
                fragment.setArguments(bundle);
                activity.openBookOrderDetail(fragment);
                break;
            }
            case 1: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) owner;
                dialog.dismiss();
                activity.studyMaterialSelected = 0;
                // The price text is parsed and multiplied by 100, so "499" is passed as 49900; the
                // fifth argument matches the studyMaterialSelected value of 0 just set.
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), Integer.parseInt(course.getPrice()) * 100, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }
        }
    }
}
