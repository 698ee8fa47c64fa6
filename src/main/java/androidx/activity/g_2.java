package androidx.activity;

import android.content.Intent;

import com.google.android.play.core.install.model.InstallStatus;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TestSeriesActivity;

/**
 * Deferred task posted to a Handler by several screens; x is the screen and w picks the task.
 * Each id casts x to one fixed activity.
 */
public final class g_2 implements Runnable {
    public final int w;
    public final Object x;

    public g_2(final Object owner, final int taskId) {
        this.w = taskId;
        this.x = owner;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 5: {
                // The deep link is saved in IS_DEEP_LINK by now; the normal start-up flow takes over
                // from the splash screen and this entry screen closes.
                final DynamicLinksActivity activity = (DynamicLinksActivity) this.x;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                break;
            }
            case 7: {
                ((FitAppSliderCourseActivity) this.x).paymentFailedDialog.show();
                break;
            }
            case 9: {
                // On every return to the home screen: an update that finished downloading in the
                // background is offered for restart.
                final MainActivity activity = (MainActivity) this.x;
                if (activity.appUpdateManager != null) {
                    activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                        if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            activity.showUpdateDownloadedSnackbar();
                        }
                    });
                }
                break;
            }
            case 11: {
                ((QuizTestTitleActivity) this.x).failedDialog.show();
                break;
            }
            case 13: {
                // The series list is ready: the test series fragment fills the screen.
                final TestSeriesActivity activity = (TestSeriesActivity) this.x;
                activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
                activity.fragmentTransaction.replace(com.tornevo.new_atulya_academy.R.id.layout, activity.testSeriesFragment, "TEST_SERIES");
                activity.fragmentTransaction.commitAllowingStateLoss();
                break;
            }
        }
    }
}
