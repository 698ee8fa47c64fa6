package ui;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.tornevo.core.activity.MainActivity;

import app.dispatch.MultiCallback;
import app.ui.click.InstallStateListener;

/**
 * Deferred task posted to a Handler; owner is the screen and kind picks the task.
 */
public final class DelayedActionRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedActionRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // In-app update check, once per start of the home screen: the install listener
                // reports download progress and the finished download (onDestroy unregisters it),
                // and MultiCallback.a starts the update when one is available.
                MainActivity activity = (MainActivity) owner;
                activity.appUpdateManager = AppUpdateManagerFactory.create(activity);
                activity.installStateListener = new InstallStateListener(activity);
                activity.appUpdateManager.registerListener(activity.installStateListener);
                activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> new MultiCallback(activity, 0).a(info));
                break;
            }
            case 1: {
                ((MainActivity) owner).paymentFailedDialog.show();
                break;
            }
        }
    }
}
