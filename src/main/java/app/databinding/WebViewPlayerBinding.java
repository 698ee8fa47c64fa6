/*
 * Gathers the web-player screen's views into one object. The screen passes in the views and nested
 * bindings it has already found, and the constructor adds the two download-quality labels by
 * searching below the root. Every field is set once at construction and is public final, so
 * callers read the views straight from the fields.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import databinding.CommentsLayoutBinding;
import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.new_atulya_academy.R;

/**
 * Web-player screen views built by the screen from its own layout; the two download-quality
 * labels are looked up here in the same layout.
 */
public final class WebViewPlayerBinding {

    private final LinearLayout rootView;

    public final Button attemptQuiz;
    public final LinearLayout bottomLayout;
    public final RelativeLayout buttonRelativeView;
    public final CommentsLayoutBinding commentsLayout;
    public final ImageView download;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final ImageView fullscreen;
    public final LinearLayout mainLayout;
    public final RelativeLayout playerLayout;
    public final Button send;
    public final TextView timeLeft;
    public final LinearLayout timeLeftLayout;
    public final TextView titleTv;
    public final ToolbarBinding toolbar;
    public final WebViewPlayerView webviewPlayerView;
    public final TextView highQualityDownload;
    public final TextView lowQualityDownload;

    /**
     * Each argument except the root is stored as given. The root must already hold the quality
     * labels' ids when this runs, because they are looked up only here and never again.
     */
    public WebViewPlayerBinding(LinearLayout rootView, Button attemptQuiz, LinearLayout bottomLayout, RelativeLayout buttonRelativeView, EditText editText4, CommentsLayoutBinding commentsLayout, ImageView download, Button downloadButton, Button downloadButton2, ImageView fullscreen, LinearLayout mainLayout, RelativeLayout playerLayout, Button send, TextView timeLeft, LinearLayout timeLeftLayout, TextView titleTv, ToolbarBinding toolbar, WebViewPlayerView webviewPlayerView) {
        this.rootView = rootView;
        this.attemptQuiz = attemptQuiz;
        this.bottomLayout = bottomLayout;
        this.buttonRelativeView = buttonRelativeView;
        this.commentsLayout = commentsLayout;
        this.download = download;
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.fullscreen = fullscreen;
        this.mainLayout = mainLayout;
        this.playerLayout = playerLayout;
        this.send = send;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.webviewPlayerView = webviewPlayerView;
        // findViewById searches the root and its descendants and gives null when no view has the
        // id. On a layout without the labels these fields are therefore null, while a view of
        // another type under that id fails the cast with a ClassCastException.
        this.highQualityDownload = (TextView) rootView.findViewById(R.id.high_quality_download);
        this.lowQualityDownload = (TextView) rootView.findViewById(R.id.low_quality_download);
    }
}
