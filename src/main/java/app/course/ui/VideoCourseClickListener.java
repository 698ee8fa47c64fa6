/*
 * Handles two kinds of click on a VideoCourseDetailFragment, picked by the integer type given at
 * construction. Type 0 pauses the player and records the pause in shared preferences. Any other
 * type submits the typed coupon code for a course discount. Both branches read the fragment's
 * fields directly, so those must be set before the click.
 */
package app.course.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.databinding.PaymentBinding;

import autoPlay.EditTextHelper;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

public final class VideoCourseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Only 0 is special; type 1 or -1 both reach the coupon branch.
        switch (this.type) {
            case 0:
                {
                    VideoCourseDetailFragment fragment = this.fragment;
                    com.google.android.exoplayer2.ExoPlayer player = fragment.player;
                    // The null check still lets the paused flag be written when no player exists.
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                    // apply() saves the flag in the background without blocking the click.
                    fragment.sharedPreferences.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
                    return;
                }
            default:
                {
                    VideoCourseDetailFragment fragment = this.fragment;
                    PaymentBinding paymentsBinding = fragment.paymentsBinding;
                    // When the helper reports length 0, only the coupon_alert toast is shown and
                    // no request is sent.
                    if (EditTextHelper.textLength((EditText) paymentsBinding.couponCode) == 0) {
                        Toast.makeText(fragment.context, fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    } else {
                        PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                        // The callback target is the fragment's videoCourseDetailFragment field,
                        // not the fragment held by this listener.
                        VideoCourseDetailFragment videoCourseDetailFragment = fragment.videoCourseDetailFragment;
                        String couponCode = ((EditText) fragment.paymentsBinding.couponCode).getText().toString();
                        String purchaseType = String.valueOf(PurchaseType.Course.getKey());
                        CourseModel courseModel = fragment.courseModel;
                        // courseModel must be non-null here, or getId() throws before the request
                        // is built.
                        String courseId = courseModel.getId();
                        // The request carries the coupon text, an empty second field, the Course
                        // purchase-type key as text, and the course id.
                        paymentViewModel.discount(videoCourseDetailFragment, new DiscountRequestModel(couponCode, "", purchaseType, courseId));
                    }
                    return;
                }
        }
    }

    public final int type;
    public final VideoCourseDetailFragment fragment;

    public VideoCourseClickListener(VideoCourseDetailFragment videoCourseDetailFragment, int n) {
        this.type = n;
        this.fragment = videoCourseDetailFragment;
    }
}
