package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.new_atulya_academy.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemCardBinding;
import app.ui.click.ContentClickListener;
import listener.HlsCallback;
import listener.PlaybackStateListener;
import listener.VideoActionListener;
import utils.AppUtils;

/**
 * One level of a folder course: sub-folders and videos. A folder opens the next level; a video
 * plays (ContentClickListener picks the player) when the course is bought, otherwise a purchase
 * toast shows. The selected video is handed to the screen (onRecordSelected), and the player
 * screens read it from there.
 */
public final class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.ViewHolder> {

    /** What the adapter and the click handler ask of the screen while playing a video. */
    public interface PlaybackListener {
        void onRecordSelected(AllRecordModel allRecordModel);

        boolean isScreenshotBlocked();

        void requestHlsLinks(String url, HlsCallback callback);

        default boolean isScreenCaptureActive() {
            return isScreenshotBlocked();
        }

        /** A media id is resolved to its stream links first; the adapter then plays them. */
        default void playMediaId(String mediaId, ContentsAdapter adapter) {
            requestHlsLinks(mediaId, data -> adapter.playHlsLinks(data));
        }
    }

    /**
     * The screen hosting the adapter. The quiz/test reports of VideoQuizViewModel
     * (PlaybackStateListener) are handed to the screen's own names.
     */
    public interface Listener extends PlaybackListener, PlaybackStateListener, VideoActionListener {
        void onContentSelected(AllRecordModel content);

        void onTestTitleClicked(TestTitleModel testTitleModel, boolean isFree);

        void updateVideoViews(String contentId, int itemType);

        void onSwitchChanged(boolean isPlayerOnly);

        void openQuizAttempt(QuizTitleModel quizTitleModel);

        TestPaperModel getTestPaper(String testId);

        boolean hasTestPaper(String testId);

        void fetchTestByTitle(String testId, boolean isFree);

        /** A test row of the contents: its test is fetched by the row's title id. */
        default void startQuiz(String quizTitleId, boolean isFree) {
            fetchTestByTitle(quizTitleId, isFree);
        }

        default void openQuiz(String quizTitleId, boolean isFree) {
            fetchTestByTitle(quizTitleId, isFree);
        }

        void onTestSelected(TestTitleModel testTitleModel);

        void showTestDialog(TestTitleModel testTitleModel, boolean isFree);

        /**
         * A video is about to open in the web player (id and YouTube flag). The folder screens take
         * no action on it; a screen that does overrides this.
         */
        @Override
        default void onVideoOpened(Object videoId, Object ytFlag) {
        }

        @Override
        default void openTest(TestTitleModel testTitleModel) {
            onTestSelected(testTitleModel);
        }

        @Override
        default void onAttemptCheckFailed(TestTitleModel testTitleModel, boolean z) {
            showTestDialog(testTitleModel, z);
        }

        @Override
        default void setLoading(boolean enabled) {
            onSwitchChanged(enabled);
        }

        @Override
        default void onQuizLoaded(Object data) {
            List<?> quizzes = (List<?>) data;
            if (!AppUtils.isNullOrEmpty(quizzes)) {
                openQuizAttempt((QuizTitleModel) quizzes.get(0));
            }
        }

        @Override
        default void onTestLoaded(Object data, boolean isReattempt) {
            onTestTitleClicked((TestTitleModel) data, isReattempt);
        }
    }

    public final Activity activity;
    public final Context context;
    public final Dialog dialog;
    public final Listener listener;
    public final boolean isPaid;
    public final VideoActionListener videoActionListener;
    public final PlaybackListener playbackListener;
    public final PlaybackStateListener playbackStateListener;
    public ArrayList<AllRecordModel> items = new ArrayList<>();
    public AllRecordModel selectedRecord;

    public ContentsAdapter(Activity activity, Dialog dialog, Listener listener, boolean isPaid,
                           VideoActionListener videoActionListener, PlaybackStateListener playbackStateListener) {
        this.activity = activity;
        this.context = activity;
        this.dialog = dialog;
        this.listener = listener;
        this.isPaid = isPaid;
        this.videoActionListener = videoActionListener;
        this.playbackListener = listener;
        this.playbackStateListener = playbackStateListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllRecordModel model = items.get(position);
        holder.title.setText(model.getTitle());
        String image = getImageUrl(model);
        if (!AppUtils.isNullOrEmpty(image)) {
            AppUtils.loadImage(context, holder.thumbnail, image);
        } else {
            Glide.with(context).clear(holder.thumbnail);
        }
        if ("folder".equalsIgnoreCase(model.getType())) {
            holder.action.setText("Open");
            holder.itemView.setOnClickListener(v -> listener.onContentSelected(model));
        } else {
            holder.action.setText(isPaid ? "Play" : "Locked");
            ItemCardBinding binding = new ItemCardBinding(holder.itemView, holder.action);
            holder.itemView.setOnClickListener(new ContentClickListener(!isPaid, this, binding, model));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The picture of a video: its thumbnail, else its image URL. */
    public String getImageUrl(AllRecordModel video) {
        return AppUtils.isNullOrEmpty(video.getThumbnail()) ? video.getImageUrl() : video.getThumbnail();
    }

    /** A Vimeo link can be played here when it ends in the numeric video id. */
    public boolean isVimeoPlayable(AllRecordModel video) {
        String link = video.getFileLink();
        String id = link.substring(link.lastIndexOf('/') + 1);
        return !id.isEmpty() && id.chars().allMatch(Character::isDigit);
    }

    /** Several qualities: the first plays, the second is the fallback. */
    public void playQualities(List<QualityModel> qualities, AllRecordModel video) {
        String secondary = qualities.size() > 1 ? qualities.get(1).getPath() : null;
        playDirect(video, qualities.get(0).getPath(), secondary, true);
    }

    /** The stream links a media id resolved to (a list of qualities). */
    @SuppressWarnings("unchecked")
    public void playHlsLinks(Object data) {
        List<QualityModel> qualities = (List<QualityModel>) data;
        if (!AppUtils.isNullOrEmpty(qualities)) {
            playQualities(qualities, selectedRecord);
        }
    }

    public void playVimeo(AllRecordModel video) {
        video.setImageUrl(getImageUrl(video));
        listener.onRecordSelected(video);
        activity.startActivity(new Intent(activity, WebViewPlayerActivity.class));
    }

    /** YouTube videos play in the YouTube player screen. */
    public void playInPopup(AllRecordModel video) {
        video.setImageUrl(getImageUrl(video));
        listener.onRecordSelected(video);
        activity.startActivity(new Intent(activity, CoreYoutubePlayer2Activity.class));
    }

    /**
     * Plays url (secondaryUrl as fallback) in the stream player; with countView the view is
     * counted for the video's course first.
     */
    public void playDirect(AllRecordModel video, String url, String secondaryUrl, boolean countView) {
        video.setCurrentUrl(url);
        video.setSecondaryUrl(secondaryUrl);
        video.setImageUrl(getImageUrl(video));
        if (countView && !AppUtils.isNullOrEmpty(video.getCourseId())) {
            listener.updateVideoViews(video.getId(), Integer.parseInt(video.getCourseId()));
        }
        listener.onRecordSelected(video);
        activity.startActivity(new Intent(activity, StreamingActivity.class));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;
        final TextView action;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.content_item_thumbnail);
            title = view.findViewById(R.id.content_item_title);
            action = view.findViewById(R.id.content_item_action);
        }
    }

    /** A row is locked while the course is not bought (the row then reads "Locked"). */
    public boolean isLocked(AllRecordModel record) {
        return !isPaid;
    }
}
