package app.ui.click;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.EPSpecialWatchActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.new_atulya_academy.R;

/**
 * Click handler shared by several screens; x is the screen and w picks the action. Each id casts x
 * to one fixed activity (id 8 is used by two screens, told apart by the screen's type).
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int w;
    public final Object x;

    public ViewClickHandler(final Object owner, final int actionId) {
        this.w = actionId;
        this.x = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.w) {
            case 2: {
                // Other payment options on the counselling sheet: the sheet closes and the
                // gateway's checkout (which lists the options) opens for the selected plan.
                final CounsellingActivity activity = (CounsellingActivity) this.x;
                if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
                    activity.bottomSheetDialog.dismiss();
                }
                activity.onBuyClicked();
                break;
            }
            case 4: {
                // Watch now: storage access is asked for first (answered in
                // onRequestPermissionsResult); with it, the exam special's link opens.
                final EPSpecialWatchActivity activity = (EPSpecialWatchActivity) this.x;
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.permissionRequestCode);
                    break;
                }
                final ExamSpecialModel exam = (ExamSpecialModel) activity.getIntent().getSerializableExtra("data");
                if (exam != null && exam.getLink() != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(exam.getLink())));
                }
                break;
            }
            case 5: {
                // Last step of the calculator: the filled model goes to the result screen.
                final EligibilityCalculatorActivity activity = (EligibilityCalculatorActivity) this.x;
                activity.progressBar.setProgress(100);
                activity.percentageText.setText("100%");
                final Intent intent = new Intent(activity, EligibilityCalculatorResultActivity.class);
                intent.putExtra("calculator_model", activity.calculatorModel);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                // View course on a course that is already bought: its contents open.
                final FolderCourseDetailActivity activity = (FolderCourseDetailActivity) this.x;
                activity.folderCourseViewModel.setSelectedCourse(activity.courseModel);
                activity.startActivity(new Intent(activity, FolderCoursesContentsActivity.class));
                break;
            }
            case 8: {
                if (this.x instanceof ForgotPasswordActivity) {
                    // Send OTP: the e-mail is kept for the OTP check, and the server mails the OTP.
                    final ForgotPasswordActivity activity = (ForgotPasswordActivity) this.x;
                    final String email = activity.binding.forgotPassEmail.getText().toString().trim();
                    if (email.isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_complete_email_id), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    activity.email = email;
                    activity.showProgress(activity.getResources().getString(R.string.sending_otp));
                    new ViewModelProvider(activity).get(DashboardViewModel.class).verifyEmailForOtp(email, activity);
                    break;
                }
                // View course on a course that is already bought (selected in onCreate): its
                // contents open.
                final FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) this.x;
                activity.startActivity(new Intent(activity, FolderCoursesContentsActivity.class));
                break;
            }
        }
    }
}
