package com.amplifyframework.devmenu;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.new_atulya_academy.R;

import app.databinding.PaymentBinding;
import utils.AppUtils;

/**
 * One click listener class for many screens. The activity goes into x and w picks the behaviour;
 * each id casts x to one fixed activity, so an id built with another screen fails with
 * ClassCastException when the view is tapped.
 */
public final class a_2 implements View.OnClickListener {
    public final int w;
    public final Object x;

    public a_2(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 6: {
                // Back arrow of the reset-password screen closes it.
                ((ChangePasswordActivity) this.x).finish();
                break;
            }
            case 7: {
                final CounsellingActivity activity = (CounsellingActivity) this.x;
                // An empty coupon field only shows an alert. Otherwise the code is sent for the
                // selected counselling item and onDiscountApplied closes the loading dialog.
                final String couponCode = activity.paymentsBinding.couponInput.getText().toString().trim();
                if (couponCode.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.showLoadingDialog();
                activity.paymentViewModel.discount(activity, new DiscountRequestModel(couponCode, "", String.valueOf(activity.purchaseType), String.valueOf(activity.itemId)));
                break;
            }
            case 8: {
                // The toolbar's close icon is the only way out, since back presses are ignored.
                ((CounsellingWebViewActivity) this.x).finish();
                break;
            }
            case 9: {
                final CourseInstallmentActivity activity = (CourseInstallmentActivity) this.x;
                final CourseModel course = activity.courseModel;
                // The first installment not yet paid is the one to pay now.
                CourseInstallationModel next = null;
                for (final CourseInstallationModel installment : activity.adapter.items) {
                    if (installment.getInsIspaid() == 0) {
                        next = installment;
                        break;
                    }
                }
                if (next == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.all_installments_paid), Toast.LENGTH_SHORT).show();
                    break;
                }
                // A folder-wise value of "1" means FolderCourse, anything else Course, as in
                // onPaymentSuccess.
                final int itemType = (!"1".equalsIgnoreCase(course.getFolderWiseCourse()) ? PurchaseType.Course : PurchaseType.FolderCourse).getKey();
                activity.itemId = Integer.parseInt(course.getId());
                activity.purchaseAmount = String.valueOf(next.getInsPrice());
                activity.bottomSheetDialog = new BottomSheetDialog(activity);
                activity.paymentDialogBinding = PaymentBinding.inflate(activity.getLayoutInflater());
                activity.bottomSheetDialog.setContentView(activity.paymentDialogBinding.root);
                activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                AppUtils.setPaymentDetails(activity.paymentDialogBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), course.getCourseName(), next.getInsPrice());
                // The sheet stays open while the gateway runs; callPurchaseApi closes it.
                activity.paymentDialogBinding.payLayout.setOnClickListener(v -> activity.startPayment(activity.itemId, itemType, course.getCourseName(), activity.purchaseAmount, 0, 0));
                activity.bottomSheetDialog.show();
                break;
            }
            case 11: {
                final EligibilityCalculatorActivity activity = (EligibilityCalculatorActivity) this.x;
                // The third step asks for the date of birth; an empty field stays on this step.
                final String dob = activity.dobInput.getText().toString().trim();
                if (dob.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_date_of_birth), Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.calculatorModel.setDob(dob);
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                activity.firstLayout.setVisibility(View.GONE);
                activity.secondLayout.setVisibility(View.GONE);
                activity.thirdLayout.setVisibility(View.GONE);
                activity.fourthLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 15: {
                // The demo opens the course contents; the selected course is already stored by the
                // folder view model, and the unpaid flag limits the contents to the free ones.
                final FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.x;
                activity.startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
                break;
            }
            case 16: {
                // The course's chat rooms (a "General" one is made when there is none); the chat
                // opens in the only room or the one picked.
                final FolderCourseTabContentsActivity activity = (FolderCourseTabContentsActivity) this.x;
                final FolderCourseChatRoomViewModel rooms = new ViewModelProvider(activity).get(FolderCourseChatRoomViewModel.class);
                rooms.getChatRooms(new ui.ChatRoomOpener(activity, rooms), activity.folderCourseModel.getId());
                break;
            }
            case 17: {
                // The search bar leads to the course catalogue, which holds the course search.
                final FolderLevelCoursesActivity activity = (FolderLevelCoursesActivity) this.x;
                activity.startActivity(new Intent(activity, CategorizedCourseActivity.class));
                break;
            }
            case 18: {
                final ForgotPasswordActivity activity = (ForgotPasswordActivity) this.x;
                final String otp = activity.binding.forgotPassOtp.getText().toString().trim();
                if (otp.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_otp), Toast.LENGTH_SHORT).show();
                    break;
                }
                // email was kept when the OTP was sent; both go on to ChangePasswordActivity once
                // the server accepts the OTP.
                activity.otp = otp;
                activity.showProgress(activity.getResources().getString(R.string.verifying_otp));
                new ViewModelProvider(activity).get(DashboardViewModel.class).resetPasswordVerifyOTP(activity.email, otp, activity);
                break;
            }
        }
    }
}
