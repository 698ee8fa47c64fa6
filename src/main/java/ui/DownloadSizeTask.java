/*
 * Turns a byte count into the text of a download button on the UI thread. The size is formatted by
 * NetworkUtils.formatSize. When that text is empty or "0K", the button keeps its existing text.
 */
package ui;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.new_atulya_academy.R;

import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Runs on the screen's thread after StreamingActivity.fetchDownloadSize: writes the expected size
 * onto the download button of that quality (HIGH_QUALITY = downloadButton, else downloadButton2).
 */
public final class DownloadSizeTask implements Runnable {

    public final StreamingActivity activity;
    public final long size;
    public final VideoDownloadQuality quality;

    public DownloadSizeTask(StreamingActivity activity, long size, VideoDownloadQuality quality) {
        this.activity = activity;
        this.size = size;
        this.quality = quality;
    }

    @Override
    public void run() {
        String text = NetworkUtils.formatSize(size);
        if (AppUtils.isNullOrEmpty(text) || "0K".equals(text)) {
            return;
        }
        // For a formatted size text T, the label is the download_video string, a space, then T in
        // parentheses.
        String label = String.format("%s (%s)", activity.getString(R.string.download_video), text);
        // Compared by reference, so any value other than HIGH_QUALITY, null included, labels the
        // second button.
        if (quality == VideoDownloadQuality.HIGH_QUALITY) {
            activity.binding.downloadButton.setText(label);
        } else {
            activity.binding.downloadButton2.setText(label);
        }
    }
}
