package ui;

import app.handlers.DownloadTask;
import app.ui.click.DownloadQualityLabelUpdater;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.VideoDownloadQuality;

/**
 * Background job of the web player (kind 0): asks the server for the size of the download link and
 * hands it to the label of that quality on the screen's thread.
 */
public final class DownloadQualityTask implements Runnable {

    public final String url;
    public final WebViewPlayerActivity activity;
    public final VideoDownloadQuality quality;
    public final int kind;

    public DownloadQualityTask(String url, WebViewPlayerActivity activity, VideoDownloadQuality quality, int kind) {
        this.url = url;
        this.activity = activity;
        this.quality = quality;
        this.kind = kind;
    }

    @Override
    public void run() {
        long size = DownloadTask.contentLength(url);
        activity.runOnUiThread(new DownloadQualityLabelUpdater((int) Math.min(size, Integer.MAX_VALUE), quality, activity));
    }
}
