package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.new_atulya_academy.R;

/**
 * The live classes of a course. Playing a class and opening its PDF are checked by the row
 * listeners (LiveVideoAccessListener) against the screenshot guard and the purchase; the
 * argument "isPurchased" says whether the course was bought.
 */
public class LiveVideoFragment extends Fragment {
    public Context context;
    public ScreenshotGuard screenshotGuard;
    public boolean isPurchased;

    /**
     * The player source for a stream link: HLS for .m3u8 links, a plain progressive source
     * otherwise.
     */
    public static MediaSource buildMediaSource(Context context, String url) {
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        if (url.toLowerCase().contains(".m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.screenshotGuard = new ScreenshotGuard(requireActivity());
        if (getArguments() != null) {
            isPurchased = getArguments().getBoolean("isPurchased", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_video, container, false);
    }

    /** A class of a course that was not bought needs the purchase. */
    public boolean isPurchaseRequired(LiveVideoModel video) {
        return !isPurchased;
    }

    /**
     * A YouTube class (ytFlag 1) plays in the embedded YouTube player with its chat; any other
     * link opens in the app that handles it.
     */
    public void playVideo(LiveVideoModel video) {
        if (video.getYtFlag() == 1) {
            Intent intent = new Intent(context, LivePlayer1Activity.class);
            intent.putExtra("url", video.getFileLink());
            intent.putExtra("title", video.getTitle());
            intent.putExtra("classid", video.getId());
            intent.putExtra("chat_status", video.getChatStatus());
            intent.putExtra("courseID", video.getCourseId());
            intent.putExtra("liveCourseID", video.getId());
            intent.putExtra("ytFlag", video.getYtFlag());
            intent.putExtra("live_quiz_id", parseQuizId(video.getLiveQuizId()));
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getFileLink())));
        }
    }

    /** The class's PDF in the PDF viewer, with the save flag of the class. */
    public void openPdf(LiveVideoModel video) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("url", video.getPdfLink());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("save_flag", video.getSaveFlag());
        context.startActivity(intent);
    }

    private static int parseQuizId(String quizId) {
        try {
            return quizId == null ? 0 : Integer.parseInt(quizId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the host window may be captured: playback is blocked while screenshots are possible
     * (the window is not secure) and the user has not turned on ACTIVATE_SCREENSHOT.
     */
    public static class ScreenshotGuard {
        public final Activity activity;

        public ScreenshotGuard(Activity activity) {
            this.activity = activity;
        }

        public boolean isScreenshotBlocked() {
            boolean isScreenshotEnable = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
            return !PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ACTIVATE_SCREENSHOT", false) && isScreenshotEnable;
        }
    }
}
