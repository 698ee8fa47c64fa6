package app.ui.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.new_atulya_academy.R;

import app.adapter.CourseListAdapter;
import com.tornevo.core.model.CourseModel;

/**
 * Shared action click listener: {@code which} selects the handler, {@code outer} is the screen or
 * adapter that owns the clicked view and {@code param} the item it was bound to (none for the
 * screen controls built with two arguments).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object outer;
    public final Object param;
    public final int which;

    public ActionClickListener(Object outer, int which) {
        this(outer, null, which);
    }

    public ActionClickListener(Object outer, Object param, int which) {
        this.outer = outer;
        this.param = param;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (outer instanceof WebViewPlayerActivity) {
            onWebPlayerClick((WebViewPlayerActivity) outer);
            return;
        }
        if (outer instanceof StreamingActivity) {
            onStreamingClick((StreamingActivity) outer);
            return;
        }
        if (outer instanceof MainActivity) {
            onHomeClick((MainActivity) outer, v);
            return;
        }
        switch (which) {
            case 10: {
                // The action button of a course that is not bought: starts the purchase.
                CourseListAdapter adapter = (CourseListAdapter) outer;
                CourseModel course = (CourseModel) param;
                adapter.listener.onItemDownloaded(course);
                return;
            }
            case 20: {
                // EMI on a bought course (MyPurchasesAdapter): the course's instalments open.
                app.adapter.MyPurchasesAdapter adapter = (app.adapter.MyPurchasesAdapter) outer;
                utils.AppUtils.getSharedPreferences(adapter.context).edit().putString("COURSE_INSTALLMENT_MODEL",
                        new com.google.gson.Gson().toJson(new CourseModel((com.tornevo.core.model.PurchasedCourseModel) param))).apply();
                adapter.context.startActivity(new Intent(adapter.context, com.tornevo.core.activity.CourseInstallmentActivity.class));
                return;
            }
            default:
                return;
        }
    }

    /** Web player (WebViewPlayerActivity): 0 = download the video, 1 = all comments. */
    private void onWebPlayerClick(WebViewPlayerActivity activity) {
        switch (which) {
            case 0:
                downloadFromWebPlayer(activity, "1");
                return;
            case 1: {
                Intent intent = new Intent(activity, AllCommentsActivity.class);
                intent.putExtra("title", activity.allRecordModel.getTitle());
                intent.putExtra("key", activity.firebaseNode);
                activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Keeps the download ("1" = downloadVideo, "2" = queueVideoDownload) as the web player's pending
     * action; runs it now when storage may be read, otherwise asks (request 10001).
     */
    public static void downloadFromWebPlayer(WebViewPlayerActivity activity, String action) {
        activity.pendingAction = action;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            if ("1".equals(action)) {
                activity.downloadVideo();
            } else {
                activity.queueVideoDownload();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
        }
    }

    /**
     * Recorded-video screen (StreamingActivity): 0 = attempt the video's quiz, 1 = watch in the web
     * player, 2 = the fullscreen button toggles fullscreen.
     */
    private void onStreamingClick(StreamingActivity activity) {
        switch (which) {
            case 0:
                activity.quizViewModel.fetchQuizByTitleId(activity, activity.selectedRecord.getQuizTitleId());
                return;
            case 1:
                activity.startActivity(new Intent(activity, WebViewPlayerActivity.class));
                return;
            case 2:
                if (activity.isFullscreen) {
                    activity.binding.downloadLayout.setVisibility(View.VISIBLE);
                    activity.exitFullscreen();
                } else {
                    activity.binding.downloadLayout.setVisibility(View.GONE);
                    activity.enterFullscreen();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Home shell (MainActivity): 0 = toolbar notifications, 1..3 = the fixed Facebook, Twitter and
     * LinkedIn icons (the link is the icon's tag), 5 = the downloaded update's RESTART action.
     */
    private void onHomeClick(MainActivity activity, View v) {
        switch (which) {
            case 0:
                activity.openBottomNavNotifications(activity.bottomNavigation.getMenu().findItem(R.id.navigation_notifications));
                return;
            case 1:
            case 2:
            case 3:
                activity.openSocialLink(v);
                return;
            case 5:
                activity.appUpdateManager.completeUpdate();
                return;
            default:
                return;
        }
    }
}
