package app.handlers;

import android.app.Activity;
import android.widget.TextView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;
import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Background job of the player screens: asks the server for the size of a download link and
 * writes it onto the screen's button for that quality ("Download Video (12M)").
 * Kind 2 is CoreYoutubePlayer2Activity.
 */
public final class DownloadTask implements Runnable {

    public final Activity activity;
    public final String url;
    public final VideoDownloadQuality quality;
    public final int kind;

    public DownloadTask(Activity activity, String url, VideoDownloadQuality quality, int kind) {
        this.activity = activity;
        this.url = url;
        this.quality = quality;
        this.kind = kind;
    }

    /** The length the server reports for the link, 0 when it can't be had. */
    public static long contentLength(String link) {
        if (AppUtils.isNullOrEmpty(link)) {
            return 0;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setRequestMethod("HEAD");
            long length = connection.getContentLengthLong();
            return Math.max(length, 0);
        } catch (IOException | RuntimeException e) {
            Timber.d(e);
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void run() {
        String size = NetworkUtils.formatSize(contentLength(url));
        if (AppUtils.isNullOrEmpty(size) || "0K".equals(size)) {
            return;
        }
        switch (kind) {
            case 2: {
                CoreYoutubePlayer2Activity player = (CoreYoutubePlayer2Activity) activity;
                TextView button = quality == VideoDownloadQuality.HIGH_QUALITY ? player.binding.downloadButton : player.binding.downloadButton2;
                player.runOnUiThread(() -> button.setText(String.format("Download Video (%s)", size)));
                break;
            }
            default:
                break;
        }
    }
}
