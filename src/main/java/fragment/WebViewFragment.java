/*
 * Shows one web page. newInstance stores the address in the fragment's arguments, and onCreateView
 * builds a bare WebView in code and loads that address into it.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.course.ui.BaseFragment;

/** Drawer page that shows a web address in a WebView; newInstance takes the address. */
public class WebViewFragment extends BaseFragment {
    private static final String ARG_URL = "url";

    /**
     * The address goes into the arguments rather than a field, so it is restored when the system
     * recreates the fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // With no arguments or no "url" key this is an empty string, and then nothing loads and a
        // blank WebView is returned.
        String url = getArguments() != null ? getArguments().getString(ARG_URL, "") : "";
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
