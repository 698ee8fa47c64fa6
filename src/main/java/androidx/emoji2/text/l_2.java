package androidx.emoji2.text;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import utils.NetworkUtils;

/**
 * Deferred task posted to a Handler by several screens; x is the screen and w picks the task.
 * Each id casts x to one fixed activity.
 */
public final class l_2 implements Runnable {
    public final int w;
    public final Object x;

    public l_2(final Object owner, final int taskId) {
        this.w = taskId;
        this.x = owner;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 8: {
                // The blocked-app list was requested in onResume; while one of those apps is
                // installed the home screen closes.
                final MainActivity activity = (MainActivity) this.x;
                if (NetworkUtils.isBlocked(activity)) {
                    activity.finish();
                }
                break;
            }
            case 10: {
                ((NewTestTitleActivity) this.x).failedDialog.show();
                break;
            }
            case 11: {
                ((QuizTestSeriesActivity) this.x).paymentFailedDialog.show();
                break;
            }
            case 14: {
                ((TestSeriesActivity) this.x).failedDialog.show();
                break;
            }
        }
    }
}
