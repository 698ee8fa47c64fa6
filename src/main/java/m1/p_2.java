package m1;

import android.view.View;

import com.tornevo.core.activity.MainActivity;

/**
 * Deferred task posted to a Handler; x is the screen and w picks the task.
 */
public final class p_2 implements Runnable {
    public final int w;
    public final Object x;

    public p_2(final Object owner, final int taskId) {
        this.w = taskId;
        this.x = owner;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 7: {
                // The notification badge follows the stored unread count: shown with the number
                // while there are any, hidden at zero.
                final MainActivity activity = (MainActivity) this.x;
                final int count = activity.loginManager.getNotificationCount();
                if (count > 0) {
                    activity.notificationCount.setVisibility(View.VISIBLE);
                    activity.notificationCount.setText(String.format("%d", count));
                } else {
                    activity.notificationCount.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
