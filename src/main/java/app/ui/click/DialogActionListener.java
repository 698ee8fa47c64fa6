package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

/**
 * Dialog buttons. As the button of CheckActivity's blocking notice (type 0: exit the app; any other
 * type: open the app's store page to update). selector 5: SliderCourseActivity's study material
 * offer is declined, so the payment sheet opens for the course alone.
 */
public final class DialogActionListener implements View.OnClickListener, DialogInterface.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;
    public final int selector;

    public DialogActionListener(Activity activity, int type) {
        this(activity, null, type);
    }

    public DialogActionListener(Activity activity, Dialog dialog, int selector) {
        this.activity = activity;
        this.dialog = dialog;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (selector == 0) {
            activity.finishAffinity();
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 5: {
                SliderCourseActivity screen = (SliderCourseActivity) activity;
                CourseModel course = screen.course;
                dialog.dismiss();
                screen.isStudyMaterialSelected = 0;
                screen.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, 0,
                        new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                return;
            }
            default:
                return;
        }
    }
}
