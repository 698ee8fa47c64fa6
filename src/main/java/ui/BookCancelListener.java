package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import utils.AppUtils;

/**
 * Skip button of the optional book sheet. owner is the screen, dialog the sheet, course the course on offer and kind picks the screen.
 */
public final class BookCancelListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
    public final int kind;

    public BookCancelListener(Object owner, BottomSheetDialog dialog, CourseModel course, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                MainActivity activity = (MainActivity) owner;
                dialog.dismiss();
                // Without the book the course is paid at its own price, or its installment when one
                // is set, as on the plain course path.
                String installmentAmount = course.getInstallmentAmount();
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                        AppUtils.isBlank(installmentAmount) || "-1".equals(installmentAmount) || "0".equals(installmentAmount) ? course.getPrice() : "EMI - " + course.getInstallmentAmount(),
                        activity, MainActivity.DEFAULT_ZERO, MainActivity.DEFAULT_ZERO, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }
        }
    }
}
