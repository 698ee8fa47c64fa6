/*
 * Shows the link passed under the "url" intent extra in a full-screen WebView under a toolbar
 * whose up icon is a close icon. JavaScript and DOM storage are turned on, and cached content is
 * used before the network. The layout is bound by hand, and a missing toolbar or web view stops
 * setup with an exception that names it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tornevo.new_atulya_academy.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ui.click.BaseActivity;

import databinding.ActivityCounsellingWebViewBinding;
import app.databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

public final class CounsellingWebViewActivity extends BaseActivity {

    private final Map<Integer, View> viewMap = new LinkedHashMap<>();
    public String url;
    public static final int DEFAULT_ID = 0;
    public ActivityCounsellingWebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is set on every launch, before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_counselling_web_view, null, false);
        // missingId starts at the toolbar and is changed to the web view only when the toolbar was
        // found but the web view was not, so the exception names whichever lookup failed.
        int missingId = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
            if (webView != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ActivityCounsellingWebViewBinding(root, toolbarBinding, webView, 0);
                setContentView(root);

                initToolbar(binding.toolbar.rootToolbar);

                if (getSupportActionBar() != null) {
                    Objects.requireNonNull(getSupportActionBar()).setTitle("");
                    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                    Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close_small);
                    Objects.requireNonNull(getSupportActionBar()).show();
                }

                // requireNonNull throws if the intent has no extras at all, and if the extras lack
                // "url", String.valueOf turns the null into the text "null", which is then loaded.
                url = String.valueOf(Objects.requireNonNull(getIntent().getExtras()).getString("url"));

                // The page runs with JavaScript enabled and a default WebChromeClient, and DOM
                // storage is turned on for pages that use it.
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.setWebChromeClient(new WebChromeClient());
                binding.webView.getSettings().setDomStorageEnabled(true);
                // LOAD_CACHE_ELSE_NETWORK serves cached resources when they exist, even expired
                // ones, and goes to the network only otherwise.
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                binding.webView.loadUrl(url);

                binding.toolbar.rootToolbar.setNavigationOnClickListener(new com.amplifyframework.devmenu.a_2(this, 8));
                return;
            }
            missingId = R.id.web_view;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored on this screen.
    }
}
