// Stand-in for io.github.kexanie.library.MathView (MathView, not served on Maven Central).
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows a text holding TeX. The real view typesets it with MathJax/KaTeX scripts
 * that are not available here, so the text is shown as it is (HTML in it still renders).
 */
public class MathView extends WebView {
    private String text = "";

    public MathView(Context context) {
        this(context, null);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(0);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        loadDataWithBaseURL("about:blank", "<html><body>" + this.text + "</body></html>",
                "text/html", "utf-8", null);
    }
}
