/*
 * Routes a click to one of four actions on a CourseDetailFragment, chosen by the integer type
 * fixed at construction, so one listener class can serve several buttons. Each branch reads the
 * fragment's fields directly, so those fields must be set before the click.
 */
package app.course.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.new_atulya_academy.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class CourseDetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Type 0 hands off to the fragment, 1 opens the demo PDF, 2 submits the OTP for demo
        // verification, and every other value, negative ones included, applies a coupon; new
        // CourseDetailClickListener(f, 5) takes the coupon branch.
        switch (this.type) {
            case 0:
                {
                    this.fragment.onPrimaryClick();
                    return;
                }
            case 1:
                {
                    CourseDetailFragment fragment = this.fragment;
                    Intent intent = new Intent(fragment.getContext(), PdfViewerActivity.class);
                    // The PDF location is passed to the viewer under the "url" extra key.
                    intent.putExtra("url", fragment.course.getCourseDemoPdf());
                    fragment.getActivity().startActivity(intent);
                    return;
                }
            case 2:
                {
                    CourseDetailFragment fragment = this.fragment;
                    // The OTP typed into the OTP view is sent with the course id, and the
                    // fragment's listener is passed as the callback target.
                    fragment.viewModel.requestDemoVerification(fragment.listener, fragment.course.getId(),
                            ((OtpTextView) fragment.otpBinding.otpView).getOTP(), fragment.context);
                    return;
                }
            default:
                {
                    CourseDetailFragment fragment = this.fragment;
                    // When this check on the coupon field holds, only the coupon_alert toast is
                    // shown and no discount request is sent.
                    if (android.support.v4.media.c_2.q((EditText) fragment.paymentsBinding.couponCode)) {
                        Toast.makeText(fragment.context, fragment.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    } else {
                        // The request carries the coupon text, an empty second field, the Course
                        // purchase-type key as a string, and the course id.
                        fragment.paymentViewModel.discount(fragment.listener,
                                new DiscountRequestModel(((EditText) fragment.paymentsBinding.couponCode).getText().toString(), "",
                                        String.valueOf(PurchaseType.Course.getKey()), fragment.course.getId()));
                    }
                    return;
                }
        }
    }

    /**
     * Chooses the onClick branch and stays the same for the listener's whole life.
     */
    public final int type;
    public final CourseDetailFragment fragment;

    public CourseDetailClickListener(CourseDetailFragment courseDetailFragment, int n) {
        this.type = n;
        this.fragment = courseDetailFragment;
    }
}
