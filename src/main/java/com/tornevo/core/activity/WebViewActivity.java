package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.tornevo.new_atulya_academy.R;

import app.ui.click.BaseActivity;
import app.ui.click.ClickDispatcher2;

/**
 * Shows the page of the "url" extra (web tests, free-class events, links from notifications and
 * sliders) in a WebView. Back steps back through the page history; a notification launch goes
 * on to the start screen when the history is done.
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public boolean fromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view_page);
        ImageView close = findViewById(R.id.web_view_close);
        close.setOnClickListener(new ClickDispatcher2(this, 0));

        Intent intent = getIntent();
        fromNotification = intent.getBooleanExtra("is_notification", false);
        if (intent.getBooleanExtra("rotate", false)) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        String url = intent.getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (fromNotification) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        super.onBackPressed();
    }
}
