/*
 * Lists live classes with title, thumbnail, start time and a PDF button, and builds the intents
 * that open a class in the live stream player. Rows alternate between two light background colors.
 * The first ItemHolder creates the shared dialog, and later holders reuse it. livePlayerIntent
 * puts the common extras on an intent, playDirect adds quality settings and starts
 * ExoLiveActivity, and playVideo calls playDirect with the class's download link.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.new_atulya_academy.R;

import databinding.CommentsLayoutBinding;
import listener.AdapterClickListener;
import utils.AppUtils;

import java.util.List;

public final class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.LiveVideoViewHolder> {
    /**
     * The context used for layouts, image loading, string lookup, the shared dialog and starting
     * players.
     */
    public Context context;
    public List<LiveVideoModel> liveVideos;

    public static final class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        public CommentsLayoutBinding binding;

        public LiveVideoViewHolder(View view) {
            super(view);
            this.binding = CommentsLayoutBinding.bind(view);
        }
    }

    public LiveVideoAdapter(Context context, List<LiveVideoModel> list) {
        this.context = context;
        this.liveVideos = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.liveVideos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(LiveVideoViewHolder liveVideoViewHolder, int position) {
        LiveVideoViewHolder liveVideoViewHolder2 = liveVideoViewHolder;
        LiveVideoModel liveVideoModel = this.liveVideos.get(position);
        ((TextView) liveVideoViewHolder2.binding.title).setText(liveVideoModel.getTitle());
        // A set thumbnail is loaded as an image; otherwise AppUtils is asked for a thumbnail from
        // the video's file link.
        if (!AppUtils.isNullOrEmpty(liveVideoModel.getThumbnail())) {
            AppUtils.loadImage(this.context, (ImageView) liveVideoViewHolder2.binding.thumbnail, liveVideoModel.getThumbnail());
        } else {
            AppUtils.loadVideoThumbnail(this.context, (ImageView) liveVideoViewHolder2.binding.thumbnail, liveVideoModel.getFileLink());
        }
        // position is never negative, so parity is 0 or 1. Row 3 gives 1 and the #F5F5F5
        // background; row 4 gives 0 and #FCFCFC.
        int parity = position % 2;
        if (parity == 0) {
            ((LinearLayout) liveVideoViewHolder2.binding.rowLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
        } else if (parity == 1) {
            ((LinearLayout) liveVideoViewHolder2.binding.rowLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        TextView textView = liveVideoViewHolder2.binding.dateTime;
        StringBuilder sb2 = new StringBuilder();
        // The time line is the live_at string, a space, then the model's date and time text.
        sb2.append(this.context.getResources().getString(R.string.live_at));
        sb2.append(" ");
        sb2.append(liveVideoModel.getDateAndTime());
        textView.setText(sb2.toString());
        ((LinearLayout) liveVideoViewHolder2.binding.itemLayout).setOnClickListener(new AdapterClickListener(this, 11));
        // A PDF link counts as absent when it is null, "0" or empty. Null is tested first so the
        // other checks never run on null, and only a present link gets a click listener.
        if (liveVideoModel.getPdfLink() == null || "0".equals(liveVideoModel.getPdfLink()) || liveVideoModel.getPdfLink().isEmpty()) {
            liveVideoViewHolder2.binding.pdfButton.setVisibility(4);
        } else {
            liveVideoViewHolder2.binding.pdfButton.setVisibility(4);
            liveVideoViewHolder2.binding.pdfButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, liveVideoModel, 23));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public LiveVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows come from upcomingmycourserow, inflated with the adapter's context and not yet
        // attached to the parent.
        return new LiveVideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.upcomingmycourserow, viewGroup, false));
    }

    /** What the hosting screen answers for a video click (LiveVideoClickListener). */
    public interface ScreenshotGuard {
        /** Whether playback is refused while the screen may be captured. */
        boolean isScreenshotBlocked();

        /** Records that the video was opened (its view). */
        void recordVideoClick(LiveVideoModel video);
    }

    public ScreenshotGuard screenshotGuard;
    /** The adapter's one dialog (player choice, quality choice), made with the first row. */
    public android.app.Dialog dialog;
    /** The close button of the quality dialog shown now. */
    public View closeButton;

    /** A row that knows its adapter (the target of LiveVideoClickListener). */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final LiveVideoAdapter adapter;

        public ItemHolder(LiveVideoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Only the first holder creates the dialog; every later holder of this adapter shares
            // that same instance.
            if (adapter.dialog == null) {
                adapter.dialog = new android.app.Dialog(adapter.context);
            }
        }
    }

    /**
     * The intent that opens a live class in the given player screen, with the extras the live
     * players read.
     */
    public android.content.Intent livePlayerIntent(Class<?> player, LiveVideoModel video, String url) {
        // The class id is sent twice, as classid and liveCourseID, and the recording schedule goes
        // out as chatID.
        android.content.Intent intent = new android.content.Intent(this.context, player);
        intent.putExtra("url", url);
        intent.putExtra("title", video.getTitle());
        intent.putExtra("classid", video.getId());
        intent.putExtra("image", video.getThumbnail());
        intent.putExtra("isPremiere", video.getIsPremiere());
        intent.putExtra("chatID", video.getRecordingSchedule());
        intent.putExtra("chat_status", video.getChatStatus());
        intent.putExtra("courseID", video.getCourseId());
        intent.putExtra("liveCourseID", video.getId());
        intent.putExtra("ytFlag", video.getYtFlag());
        intent.putExtra("isVideoSeekable", video.getLiveRewindEnable());
        int liveQuizId = 0;
        try {
            // A null quiz id and one that is not a number both give 0, so "12" sends 12 and "abc"
            // sends 0.
            liveQuizId = video.getLiveQuizId() == null ? 0 : Integer.parseInt(video.getLiveQuizId());
        } catch (NumberFormatException e) {
            // a quiz id that is no number means no quiz
        }
        intent.putExtra("live_quiz_id", liveQuizId);
        return intent;
    }

    /** Plays url in the live stream player at the given quality label ("" for the default). */
    public void playDirect(LiveVideoModel video, String url, String quality, boolean qualitySelectionEnabled) {
        android.content.Intent intent = livePlayerIntent(com.tornevo.core.activity.ExoLiveActivity.class, video, url);
        // These two extras are added on top of livePlayerIntent's before ExoLiveActivity is
        // started from the adapter's context.
        intent.putExtra("quality", quality);
        intent.putExtra("qualitySelectionEnabled", qualitySelectionEnabled);
        this.context.startActivity(intent);
    }

    /** Plays the class's download link in the live stream player. */
    public void playVideo(LiveVideoModel video) {
        // Uses the download link rather than the file link used for thumbnails, with no quality
        // label and quality selection on.
        playDirect(video, video.getDownloadLink(), "", true);
    }
}
