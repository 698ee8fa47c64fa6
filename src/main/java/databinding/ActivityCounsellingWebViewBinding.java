package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import app.databinding.ToolbarBinding;

public final class ActivityCounsellingWebViewBinding {

    // Which layout the caller built this binding from; 0 from a constructor without one.
    public final int variant;

    private final LinearLayout rootView;

    public final ToolbarBinding toolbar;
    public final WebView webView;

    public ActivityCounsellingWebViewBinding(LinearLayout rootView, ToolbarBinding toolbar, WebView webView, int variant) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.variant = variant;
    }
}
