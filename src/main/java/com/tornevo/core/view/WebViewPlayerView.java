package com.tornevo.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view the embed player page plays in: scripts and media playback without a tap are on,
 * and links open inside the view.
 */
public class WebViewPlayerView extends WebView {

    public WebViewPlayerView(Context context) {
        super(context);
        setUp();
    }

    public WebViewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * Loads the player page of the given link. The Kotlin screens pass their nullable link fields
     * straight in.
     */
    @Override
    public void loadUrl(@androidx.annotation.Nullable String url) {
        super.loadUrl(url);
    }
}
