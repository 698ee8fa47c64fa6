/*
 * Drive course detail page that reuses the course view model and player views of its host
 * activity. onViewCreated records which host it sits in, either a TeacherDetailsActivity or a
 * GoogleDriveCourseActivity. It then takes the activity-scoped CourseViewModel and
 * PaymentViewModel, binds the text and image views, and attaches a YouTube player fragment in the
 * video container. Only after that does it ask CourseViewModel for the selected Drive course,
 * passing itself as the listener. The coupon fields are bound elsewhere, and onDiscountApplied
 * then swaps the coupon entry row for a result row.
 */
package app.course.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.new_atulya_academy.R;

import fragment.VideoListener;
import in.aabhasjindal.otptextview.OtpTextView;
import listener.GoogleDriveCourseDetailListener;
import listener.UpsellListener;

/**
 * Detail of the Drive course selected in CourseViewModel: demo video (or thumbnail), title,
 * description, price and teacher. CourseViewModel fills the views (getSelectedGDCourse) and builds
 * the OTP dialog for a demo request on it; payment starts on the hosting Drive course or teacher
 * screen.
 */
public class PhoneNumberDialog extends BaseFragment implements GoogleDriveCourseDetailListener, UpsellListener {

    /**
     * courseViewModel and viewModel hold the same activity-scoped instance.
     */
    public CourseViewModel courseViewModel;
    public CourseViewModel viewModel;
    public GoogleDriveCourseDetailListener listener;
    public GoogleDriveCourseModel selectedCourse;
    /**
     * Takes whatever selectedCourse holds right after getSelectedGDCourse returns.
     */
    public GoogleDriveCourseModel course;
    public Activity activity;
    public GoogleDriveCourseActivity googleDriveCourseActivity;
    public TeacherDetailsActivity teacherDetailsActivity;
    /**
     * True only when the host is a TeacherDetailsActivity; with any other host both host fields
     * stay null except googleDriveCourseActivity for a Drive course screen.
     */
    public boolean fromTeacherDetails;
    public YouTubePlayerSupportFragmentX playerView;
    public VideoListener videoListener;
    public View videoView;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView priceView;
    public ImageView teacherImageView;
    public TextView teacherNameView;
    public Dialog dialog;
    public EditText phoneInput;
    public Dialog couponDialog;
    public TextView applyCouponButton;
    public LinearLayout submitCouponLayout;
    public Dialog otpDialog;
    public TextView otpSubmitView;
    public OtpTextView otpView;
    public TextView cancelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_number_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // instanceof is false for a null activity, so a detached fragment is treated as not from
        // teacher details.
        fromTeacherDetails = activity instanceof TeacherDetailsActivity;
        if (fromTeacherDetails) {
            teacherDetailsActivity = (TeacherDetailsActivity) activity;
        } else if (activity instanceof GoogleDriveCourseActivity) {
            googleDriveCourseActivity = (GoogleDriveCourseActivity) activity;
        }
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        viewModel = courseViewModel;
        // Activity scope shares the payment state with the host screen and its other fragments.
        discountConfig = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        listener = this;
        videoView = view.findViewById(R.id.video_view);
        thumbnailView = view.findViewById(R.id.thumbnail);
        titleView = view.findViewById(R.id.title);
        descriptionView = view.findViewById(R.id.description);
        priceView = view.findViewById(R.id.price);
        teacherImageView = view.findViewById(R.id.teacher_image);
        teacherNameView = view.findViewById(R.id.teacher_name);
        playerView = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the player synchronously, so it sits in video_view before the course
        // is requested.
        getChildFragmentManager().beginTransaction().replace(R.id.video_view, playerView).commitNow();
        // Passes this fragment as the GoogleDriveCourseDetailListener receiving the course.
        courseViewModel.getSelectedGDCourse(this);
        course = selectedCourse;
    }

    // The payment sheet's coupon row (ClickDispatcher case 24 builds the sheet and binds these).
    public LinearLayout couponLayout;
    public EditText couponEditText;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    /** The hosting screen's payment state: whether coupons are offered, and the price after one. */
    public PaymentViewModel discountConfig;

    /** The coupon's answer replaces the entry row: a check and the discount, or a cross. */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // The wait dialog is closed first, whatever the coupon's answer.
        dismissPleaseWaitDialog();
        // The entry row and the result row are swapped, so the same coupon cannot be submitted
        // again from this row.
        couponLayout.setVisibility(View.GONE);
        couponMessageLayout.setVisibility(View.VISIBLE);
        // A null discount is the rejected-coupon case.
        if (discount == null) {
            couponIcon.setImageResource(R.drawable.ic_clear_red);
            couponMessage.setText(getResources().getString(R.string.invalid_coupon));
        } else {
            couponIcon.setImageResource(R.drawable.ic_check_green);
            // For a discount with percentOff 20 the text is the applied string followed by " 20%
            // Off".
            couponMessage.setText(getResources().getString(R.string.coupon_applied_successfully) + " " + discount.getPercentOff() + "% Off");
        }
    }

    /**
     * The host must be an app.ui.click.BaseActivity; any other activity makes the cast throw
     * ClassCastException.
     */
    @Override
    public void logout() {
        ((app.ui.click.BaseActivity) requireActivity()).logoutUser();
    }
}
