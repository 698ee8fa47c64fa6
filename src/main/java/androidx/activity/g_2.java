package androidx.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.play.core.install.model.InstallStatus;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import g3.LoginManager;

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
                // The deep link is saved in IS_DEEP_LINK by now ("type" and the item's id): the linked
                // item opens as the screens that read it expect, and this entry screen closes. A
                // signed-out user goes through the start (sign-in) instead.
                final DynamicLinksActivity activity = (DynamicLinksActivity) this.x;
                final SharedPreferences link = activity.getSharedPreferences("IS_DEEP_LINK", 0);
                final Intent intent;
                switch (new LoginManager(activity).isLoggedOut() ? "" : link.getString("type", "")) {
                    case "test-series":
                        // Reads "test" and fetches the series, whose answer opens it.
                        intent = new Intent(activity, TestSeriesActivity.class).putExtra("isdeeplink", true);
                        break;
                    case "folder-courses":
                        // Reads "course".
                        intent = new Intent(activity, FolderNewCourseDetailActivity.class).putExtra("isdeeplink", true);
                        break;
                    case "courses":
                        // Fetches the course by id, which opens it while "isdeeplink" is "true".
                        intent = new Intent(activity, CourseActivity.class).putExtra("id", link.getString("course", ""));
                        break;
                    case "books":
                        // A store item by id.
                        intent = new Intent(activity, StoreActivity.class).putExtra("id", link.getString("book", "")).putExtra("is_notification", false);
                        break;
                    default:
                        intent = new Intent(activity, SplashActivity.class);
                }
                activity.startActivity(intent);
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
