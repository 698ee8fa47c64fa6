// Stand-in for im.delight.android.webview.AdvancedWebView (Android-AdvancedWebView, not served on Maven Central).
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView with the library's HTML loading helpers. */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        this(context, null);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void loadHtml(String html) {
        loadHtml(html, null);
    }

    public void loadHtml(String html, String baseUrl) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    /** The obfuscated name the app calls: loads the HTML text (same as loadHtml). */
    public void c(String html) {
        loadHtml(html);
    }
}
