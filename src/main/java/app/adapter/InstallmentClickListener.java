package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;

import utils.AppUtils;

/**
 * The installment option of a payment sheet: closes the sheet and opens CourseInstallmentActivity
 * for the course, handed over as JSON under COURSE_INSTALLMENT_MODEL. selector picks the screen:
 * 0 the catalogue (CategorizedCourseActivity, course given), 1 FitAppSliderCourseActivity,
 * 4 SliderCourseActivity, 14 the developer-access section card. Other screens append their cases.
 */
public final class InstallmentClickListener implements View.OnClickListener {

    public final Object target;
    public final CourseModel course;
    public final int itemType;
    public final int itemId;
    public final int selector;

    /**
     * The folder course list's payment sheet (FolderAllCoursesFragment): its apply-coupon row sends the
     * coupon for the order the sheet was built for (5).
     */
    public InstallmentClickListener(app.course.ui.FolderAllCoursesFragment target) {
        this(target, null, 0, 0, 5);
    }

    public InstallmentClickListener(Object target, int selector) {
        this(target, null, 0, 0, selector);
    }

    public InstallmentClickListener(Activity target, int itemType, int itemId, int selector) {
        this(target, null, itemType, itemId, selector);
    }

    public InstallmentClickListener(Object target, CourseModel course, int itemType, int itemId, int selector) {
        this.target = target;
        this.course = course;
        this.itemType = itemType;
        this.itemId = itemId;
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) target;
                activity.paymentSheet.dismiss();
                openInstallments(activity, course);
                return;
            }
            case 1: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) target;
                activity.paymentSheet.dismiss();
                openInstallments(activity, activity.courseModel);
                return;
            }
            case 4: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                activity.paymentBottomSheet.dismiss();
                openInstallments(activity, activity.course);
                return;
            }
            case 5: {
                app.course.ui.FolderAllCoursesFragment fragment = (app.course.ui.FolderAllCoursesFragment) target;
                // An empty coupon field only shows the alert; otherwise the coupon goes out for the
                // sheet's order and the answer comes back as applyDiscount.
                String code = fragment.paymentsBinding.couponInput.getText().toString();
                if (code.length() == 0) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getResources().getString(com.tornevo.new_atulya_academy.R.string.coupon_alert), android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                com.tornevo.core.model.CustomOrderModel order = fragment.paymentViewModel.getCurrentOrderModel();
                fragment.paymentViewModel.discount(fragment, new com.tornevo.core.model.DiscountRequestModel(code, "", String.valueOf(order.getItemType()), String.valueOf(order.getItemId())));
                return;
            }
            case 14: {
                // The developer-access section card (DeveloperAccessFragment hands its view): the
                // stored home tiles (DeveloperAccessContentFragment) open in the fragment's place,
                // Back returning to the card.
                androidx.fragment.app.Fragment fragment = androidx.fragment.app.FragmentManager.findFragment((View) target);
                fragment.getParentFragmentManager().beginTransaction()
                        .replace(fragment.getId(), new com.tornevo.core.fragment.DeveloperAccessContentFragment())
                        .addToBackStack(null).commit();
                return;
            }
            default:
                return;
        }
    }

    private static void openInstallments(Activity activity, CourseModel course) {
        AppUtils.getSharedPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
        activity.startActivity(new Intent(activity, CourseInstallmentActivity.class));
    }
}
