package ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

/**
 * Buy button of the optional study-material sheet. owner is the screen, dialog the sheet, course the course on offer and kind picks the screen.
 */
public final class StudyMaterialBuyListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog dialog;
    public final CourseModel course;
    public final int kind;

    public StudyMaterialBuyListener(Object owner, BottomSheetDialog dialog, CourseModel course, int kind) {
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
                // With study material the payment sheet asks for the course price plus the study
                // material's discount price (2000 and 500 give "2500"); acType 1 marks it.
                activity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                        String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice())),
                        activity, 1, MainActivity.DEFAULT_ZERO, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            }
        }
    }
}
