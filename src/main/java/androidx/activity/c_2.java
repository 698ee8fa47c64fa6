package androidx.activity;

import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * Deferred task posted to a Handler by a screen; x is the screen and w picks the task. Each id
 * casts x to one fixed activity.
 */
public final class c_2 implements Runnable {
    public final int w;
    public final Object x;

    public c_2(final Object owner, final int taskId) {
        this.w = taskId;
        this.x = owner;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 14: {
                // A second after a right live-quiz answer (the green option has been seen): the
                // user is told, with the running count of right answers.
                final LivePlayer2Activity activity = (LivePlayer2Activity) this.x;
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, "Correct answer! Right answers: " + activity.liveQuizViewModel.getRightAnswerCount(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
