/*
 * Sends taps from two screens to an action chosen by which constructor built the listener and by
 * the integer code it was given. Each constructor sets one of activity and videoScreen and leaves
 * the other null. onClick checks videoScreen first, so a listener built for the video screen never
 * reaches the home-shell switch. On the home shell, codes outside 0 to 3 do nothing.
 */
package ui;

import android.view.View;

import android.content.Intent;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;

/**
 * Home-shell click listener: 0 = the app-category selector in the toolbar, 1/2 = the fixed Telegram
 * and web icons (the link is the icon's tag), 3 = the pop-up's close button.
 * On the recorded-video screen (VideoDownloadActivity): 0 = attempt the video's quiz, 1 = all
 * comments.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final VideoDownloadActivity videoScreen;
    public final int which;

    public ViewClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.videoScreen = null;
        this.which = which;
    }

    public ViewClickListener(VideoDownloadActivity videoScreen, int which) {
        this.activity = null;
        this.videoScreen = videoScreen;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // A non-null videoScreen is the only sign of which screen this is. The return at the end
        // matters because activity is null here, and the switch below would fail on it.
        if (videoScreen != null) {
            if (which == 0) {
                videoScreen.quizViewModel.fetchQuizByTitleId(videoScreen, videoScreen.selectedRecordVideo.getQuizTitleId());
            } else {
                // Every code other than 0 opens the comments screen, with the video's title and
                // commentKey as the "title" and "key" extras.
                videoScreen.startActivity(new Intent(videoScreen, AllCommentsActivity.class)
                        .putExtra("title", videoScreen.selectedRecordVideo.getTitle())
                        .putExtra("key", videoScreen.commentKey));
            }
            return;
        }
        switch (which) {
            case 0:
                activity.appViewModel.getAppCategories(activity);
                return;
            case 1:
            case 2:
                activity.openSocialLink(v);
                return;
            case 3:
                activity.popUpDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
