package ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

import utils.AppUtils;

/**
 * EMI row of the folder course's payment sheet: the sheet closes and CourseInstallmentActivity
 * opens for the course, handed over as JSON under COURSE_INSTALLMENT_MODEL. order is the order
 * the sheet was built for.
 */
public final class CourseOrderClickListener implements View.OnClickListener {
    public final FolderCourseDetailActivity activity;
    public final CourseModel course;
    public final CustomOrderModel order;

    public CourseOrderClickListener(FolderCourseDetailActivity activity, CourseModel course, CustomOrderModel order) {
        this.activity = activity;
        this.course = course;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        activity.paymentDialog.dismiss();
        AppUtils.getSharedPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
        activity.startActivity(new Intent(activity, CourseInstallmentActivity.class));
    }
}
