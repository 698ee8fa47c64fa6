/*
 * Updates one download button label in the web view player with a formatted size. The kind field
 * is passed to NetworkUtils.formatSize. An empty result or "0K" leaves both labels untouched.
 * HIGH_QUALITY writes to the high quality button and any other quality to the low quality button,
 * both as "Download Video (size)".
 */
package app.ui.click;

import android.widget.TextView;

import app.databinding.WebViewPlayerBinding;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.util.Arrays;

import utils.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

public final class DownloadQualityLabelUpdater implements Runnable {

    /**
     * Used only as the size given to NetworkUtils.formatSize, not to pick a branch.
     */
    public final int kind;
    public final VideoDownloadQuality quality;
    public final WebViewPlayerActivity activity;

    @Override
    public final void run() {
        int kind = this.kind;
        VideoDownloadQuality quality = this.quality;
        WebViewPlayerActivity playerActivity = activity;
        int defaultIndex = WebViewPlayerActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(quality, "$quality");
        Intrinsics.checkNotNullParameter(playerActivity, "this$0");
        String size = NetworkUtils.formatSize(kind);
        // Example: if formatSize returns "12M", the label becomes "Download Video (12M)", while
        // "0K" is skipped so no zero size is shown.
        if (!AppUtils.isNullOrEmpty(size) && !Intrinsics.areEqual(size, "0K")) {
            if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                WebViewPlayerBinding binding = playerActivity.binding;
                // Reading binding before the activity sets it throws, so this runnable must run
                // after the binding exists.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.highQualityDownload;
                String format = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{size}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                return;
            }
            WebViewPlayerBinding binding = playerActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = binding.lowQualityDownload;
            String format2 = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{size}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            textView2.setText(format2);
        }
    }

    /**
     * The int argument comes first and is kept as kind.
     */
    public DownloadQualityLabelUpdater(int kind, VideoDownloadQuality videoDownloadQuality, WebViewPlayerActivity webViewPlayerActivity) {
        this.kind = kind;
        this.quality = videoDownloadQuality;
        this.activity = webViewPlayerActivity;
    }
}
