/*
 * Submits the coupon typed on the teacher screen's payment sheet. A blank code is stopped with a
 * toast; otherwise the activity shows its please-wait dialog and sends the code, user id, item
 * type and course id to its discount model, passing itself as the first argument.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.new_atulya_academy.R;

/** Submit button of the coupon field on the teacher screen's payment sheet. */
public final class TeacherCouponClickListener implements View.OnClickListener {

    public final TeacherDetailsActivity activity;
    public final int itemType;
    public final int courseId;
    public final int kind;

    public TeacherCouponClickListener(TeacherDetailsActivity activity, int itemType, int courseId, int kind) {
        this.activity = activity;
        this.itemType = itemType;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The code is trimmed, so a field holding only spaces counts as empty and never reaches
        // the request.
        String code = activity.couponText.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.showPleaseWaitDialog();
        // Item type and course id are sent as strings, e.g. 2 and 45 become "2" and "45".
        activity.discountModel.discount(activity, new DiscountRequestModel(code, activity.loginManager.getUserId(), String.valueOf(itemType), String.valueOf(courseId)));
    }
}
