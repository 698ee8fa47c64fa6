package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.BaseActivity;

import com.tornevo.core.viewmodel.LiveInteractiveViewModel;
import com.tornevo.new_atulya_academy.R;

import d3.LiveInteractiveListener;

/**
 * The screen of an interactive live class (live type "2" opened from the live class list): asks
 * for the join URL of the class chosen in the list (LiveInteractiveViewModel.generateUrl) and
 * loads it.
 */
public class LiveInteractiveActivity extends BaseActivity implements LiveInteractiveListener {

    public LiveInteractiveViewModel viewModel;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
        webView = findViewById(R.id.live_interactive_web);
        webView.getSettings().setJavaScriptEnabled(true);
        viewModel = new ViewModelProvider(this).get(LiveInteractiveViewModel.class);
        viewModel.generateUrl(this);
    }

    @Override
    public void showLoading() {
        showLoader();
    }

    @Override
    public void hideLoading() {
        hideLoader();
    }

    @Override
    public void onUrlReady(String url) {
        webView.loadUrl(url);
    }
}
