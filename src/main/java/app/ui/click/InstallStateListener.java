/*
 * Reacts to in-app update install progress on the main activity: status 2 logs downloaded and
 * total bytes, and status 11 shows the update-downloaded snackbar.
 */
package app.ui.click;

import com.tornevo.core.activity.MainActivity;
import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import timber.log.Timber;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final MainActivity mainActivity;

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity activity = mainActivity;
        InstallState installState = (InstallState) state;
        int defaultIndex = MainActivity.defaultIndex;
        Objects.requireNonNull(activity);
        // Both checks run on every update, and a given state can match at most one of the two
        // status values.
        if (installState.installStatus() == 2) {
            Timber.d("Bytes Downloaded - %s | Total Bytes To Download - %s", installState.bytesDownloaded(), installState.totalBytesToDownload());
        }
        if (installState.installStatus() == 11) {
            activity.showUpdateDownloadedSnackbar();
        }
    }

    public InstallStateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
