/*
 * Loads one URL into a JavaScript-enabled WebView. newInstance stores the URL both in a field and
 * in the arguments, and onCreateView uses the field or, when it is null, the argument before
 * loading it.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.WebFragmentBinding;
import app.dispatch.MultiCallback;

/**
 * Shows one web page in a WebView; pulling down reloads it (MultiCallback's default branch).
 */
public class WebFragment extends BaseFragment {

    public WebFragmentBinding binding;
    public String url;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        // The field is lost when the framework recreates the fragment through its no-argument
        // constructor; the "url" argument survives and is read back in onCreateView.
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebFragmentBinding.inflate(inflater, container, false);
        WebView webView = (WebView) binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, link navigation stays inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new MultiCallback(this, 20));
        if (url == null) {
            url = requireArguments().getString("url");
        }
        webView.loadUrl(url);
        return binding.getRoot();
    }
}
