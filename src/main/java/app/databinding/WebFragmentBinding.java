/*
 * Binds the fragment_web layout: inflate builds the view tree and hands its root to bind, which
 * uses that root both as the binding's root and as the pull-to-refresh view, then finds the web
 * view by id below it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

/**
 * Binding of fragment_web: a WebView inside a pull-to-refresh layout. Callers cast the fields to
 * SwipeRefreshLayout and WebView.
 */
public final class WebFragmentBinding {

    private final View rootView;
    public final View swipeRefresh;
    public final View webView;

    private WebFragmentBinding(View rootView, View swipeRefresh, View webView) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout's own root;
        // it is added to parent afterwards only when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebFragmentBinding bind(@NonNull View rootView) {
        // The root view is the refresh layout itself, so swipeRefresh and getRoot() give the same
        // object.
        return new WebFragmentBinding(rootView, rootView, rootView.findViewById(R.id.webView));
    }
}
