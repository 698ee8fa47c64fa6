package com.amplifyframework.devmenu;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.ServerValue;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;

/**
 * Second one-argument click listener class for many screens: x is the activity, w picks the
 * behaviour, and each id casts x to one fixed activity.
 */
public final class c_2 implements View.OnClickListener {
    public final int w;
    public final Object x;

    public c_2(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 5: {
                // Pay now on the counselling sheet: the sheet closes and the full price goes to the
                // gateway through onBuyClicked.
                final CounsellingActivity activity = (CounsellingActivity) this.x;
                if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
                    activity.bottomSheetDialog.dismiss();
                }
                activity.onBuyClicked();
                break;
            }
            case 14: {
                // "Apply coupon" swaps itself for the coupon entry; submitCouponLayout sends it.
                final OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) this.x;
                activity.applyCouponText.setVisibility(View.GONE);
                activity.couponMessageLayout.setVisibility(View.GONE);
                activity.couponLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 21: {
                // Cancel on the OTP dialog only closes it; submit is handled elsewhere.
                final SliderCourseActivity activity = (SliderCourseActivity) this.x;
                activity.otpDialog.dismiss();
                break;
            }
            case 23: {
                final TeacherDetailsActivity activity = (TeacherDetailsActivity) this.x;
                activity.applyCoupon.setVisibility(View.GONE);
                activity.couponMessageLayout.setVisibility(View.GONE);
                activity.couponLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 27: {
                final VideoDownloadActivity activity = (VideoDownloadActivity) this.x;
                // Blocked users get a toast; empty text sends nothing. The comment goes under the
                // video's comment key with the server's time and no replies.
                if (activity.videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    break;
                }
                final String comment = activity.binding.commentInput.getText().toString().trim();
                if (comment.isEmpty()) {
                    break;
                }
                activity.firebaseViewModel.sendRecordedComment(new RecordedCommentModel(activity.loginManager.getUserId(), activity.loginManager.getName(), comment, ServerValue.TIMESTAMP, new ArrayList<>()), activity.commentKey);
                activity.binding.commentInput.setText("");
                break;
            }
        }
    }
}
