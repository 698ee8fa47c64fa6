package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import app.course.ui.FolderAllCoursesFragment;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import utils.AppUtils;

/**
 * Purchase buttons of the folder course list's sheets (FolderAllCoursesFragment). 0: "without
 * study material" on the study-material sheet: the sheet closes and the payment sheet opens with no
 * material chosen. 1: the EMI row of the payment sheet: the sheet closes and CourseInstallmentActivity
 * opens for the course, handed over as JSON under COURSE_INSTALLMENT_MODEL.
 */
public final class CoursePurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final FolderAllCoursesFragment fragment;
    public final CourseModel course;
    public final CustomOrderModel order;

    public CoursePurchaseClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel course) {
        this.kind = 0;
        this.dialog = dialog;
        this.fragment = fragment;
        this.course = course;
        this.order = null;
    }

    public CoursePurchaseClickListener(FolderAllCoursesFragment fragment, CourseModel course, CustomOrderModel order) {
        this.kind = 1;
        this.dialog = null;
        this.fragment = fragment;
        this.course = course;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                fragment.setStudyMaterialSelected(FolderAllCoursesFragment.defaultSelection);
                fragment.showPaymentSheet(course);
                break;
            case 1:
                fragment.paymentDialog.dismiss();
                AppUtils.getSharedPreferences(fragment.requireContext()).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                fragment.startActivity(new Intent(fragment.requireContext(), CourseInstallmentActivity.class));
                break;
        }
    }
}
