/*
 * Routes clicks on the two video screens either to a download that needs storage permission or to
 * the comments screen. The constructor that built the listener decides the path. A
 * VideoDownloadActivity listener always takes the download branch and ignores kind. A
 * StreamingActivity listener dispatches on kind. Both download paths skip the permission check on
 * Android 10 (Q) and later. Below that, they ask for WRITE_EXTERNAL_STORAGE under request code
 * 10011 and return without downloading.
 */
package ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

/**
 * Clicks on the recorded-video screen (StreamingActivity): 0 = download button, 1 = all comments.
 * On VideoDownloadActivity, 4 = download the first (high quality) link, through the same storage
 * permission (request 10011) whose result saves downloadChoice "1".
 */
public final class DownloadClickListener implements View.OnClickListener {

    public final StreamingActivity activity;
    public final VideoDownloadActivity videoScreen;
    public final int kind;

    /**
     * Exactly one of the two screen fields is non-null; onClick tests videoScreen to tell which
     * constructor was used.
     */
    public DownloadClickListener(StreamingActivity activity, int kind) {
        this.activity = activity;
        this.videoScreen = null;
        this.kind = kind;
    }

    public DownloadClickListener(VideoDownloadActivity videoScreen, int kind) {
        this.activity = null;
        this.videoScreen = videoScreen;
        this.kind = kind;
    }

    /**
     * Keeps the download type ("1" or "2") as the screen's pending one and downloads now when
     * storage may be written, otherwise asks for the permission (request 10011).
     */
    public static void downloadWithPermission(StreamingActivity activity, String type) {
        // Stored before the check, so the type is still on the screen when the download has to
        // wait for the permission answer.
        activity.pendingDownloadType = type;
        // On Q and later the permission is not checked at all; below Q the download runs at once
        // only when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.downloadSelectedVideo();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10011);
        }
    }

    @Override
    public void onClick(View view) {
        if (videoScreen != null) {
            // Set before the branch, so the choice is already recorded when the permission request
            // path is taken.
            videoScreen.downloadChoice = "1";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(videoScreen, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                videoScreen.saveDownloadAndOpen(videoScreen.downloadLink);
            } else {
                ActivityCompat.requestPermissions(videoScreen, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10011);
            }
            return;
        }
        // Reached only for listeners built with a StreamingActivity, so activity is non-null here.
        switch (kind) {
            case 0:
                downloadWithPermission(activity, "1");
                break;
            case 1: {
                // The comments screen gets the selected record's title and the screen's watchKey
                // as the extras "title" and "key"; other kinds fall through to do nothing.
                Intent intent = new Intent(activity, AllCommentsActivity.class);
                intent.putExtra("title", activity.selectedRecord.getTitle());
                intent.putExtra("key", activity.watchKey);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
