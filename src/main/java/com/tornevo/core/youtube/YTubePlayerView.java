package com.tornevo.core.youtube;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view for the YouTube embed of a live class, which knows the screen hosting it.
 */
public class YTubePlayerView extends WebView {
    public Activity activity;

    public YTubePlayerView(Context context) {
        super(context);
    }

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen that hosts the player. */
    public void setInstanseOfActivity(Activity activity) {
        this.activity = activity;
    }
}
