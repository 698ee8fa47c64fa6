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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.new_atulya_academy.R;

import java.util.List;

import app.adapter.LiveVideoAccessListener;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoClickListener;
import app.course.ui.BaseFragment;
import d3.LiveUpcomingListener;

/**
 * The live and upcoming classes of a course (arguments "courseid" and "isPurchased", "1" when the
 * course was bought). Playing a class and opening its PDF are checked by the row listeners
 * (LiveVideoAccessListener) against the screenshot guard and the purchase.
 */
public class LiveVideoFragment extends BaseFragment implements LiveUpcomingListener {
    public ScreenshotGuard screenshotGuard;
    public boolean isPurchased;
    public LiveUpcomingViewModel viewModel;
    public RecyclerView list;
    public View loading;
    /** The course's classes as the live-class adapter holds them; a class plays through its row listener. */
    public LiveVideoAdapter liveVideoAdapter;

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
        this.screenshotGuard = new ScreenshotGuard(requireActivity());
        if (getArguments() != null) {
            isPurchased = "1".equals(getArguments().getString("isPurchased"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_video, container, false);
        list = view.findViewById(R.id.live_video_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        loading = view.findViewById(R.id.live_video_loading);
        viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        viewModel.getLiveUpcomingClass(getArguments() == null ? null : getArguments().getString("courseid"), this);
        return view;
    }

    @Override
    public void setLoading(boolean enabled) {
        loading.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClasses(Object data) {
        List<LiveVideoModel> classes = (List<LiveVideoModel>) data;
        liveVideoAdapter = new LiveVideoAdapter(context, classes);
        liveVideoAdapter.screenshotGuard = new LiveVideoAdapter.ScreenshotGuard() {
            @Override
            public boolean isScreenshotBlocked() {
                return screenshotGuard.isScreenshotBlocked();
            }

            /** The interactive class screen reads the class chosen here. */
            @Override
            public void recordVideoClick(LiveVideoModel video) {
                viewModel.setSelectedLiveVideoModel(video);
            }
        };
        list.setAdapter(new ClassRows(classes));
    }

    /** A class of a course that was not bought needs the purchase. */
    public boolean isPurchaseRequired(LiveVideoModel video) {
        return !isPurchased;
    }

    /**
     * Plays a class the way a live-class row does (LiveVideoClickListener, selector 0): meeting
     * links in their app, an interactive class in its screen, YouTube through the player choice,
     * a stream in the live player.
     */
    public void playVideo(LiveVideoModel video) {
        new LiveVideoClickListener(new LiveVideoAdapter.ItemHolder(liveVideoAdapter, getView()), video, 0).onClick(getView());
    }

    /** The class's PDF in the PDF viewer, with the save flag of the class. */
    public void openPdf(LiveVideoModel video) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("url", video.getPdfLink());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("save_flag", video.getSaveFlag());
        context.startActivity(intent);
    }

    /** One row a class: its title and start time; a tap plays it, the PDF button opens its PDF. */
    public class ClassRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<LiveVideoModel> classes;

        public ClassRows(List<LiveVideoModel> classes) {
            this.classes = classes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.upcomingmycourserow, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LiveVideoModel video = classes.get(position);
            ((android.widget.TextView) holder.itemView.findViewById(R.id.title)).setText(video.getTitle());
            ((android.widget.TextView) holder.itemView.findViewById(R.id.date_time)).setText(getString(R.string.live_at) + " " + video.getDateAndTime());
            holder.itemView.findViewById(R.id.item_layout).setOnClickListener(new LiveVideoAccessListener(LiveVideoFragment.this, video, 0));
            View pdfButton = holder.itemView.findViewById(R.id.pdf_button);
            if (video.getPdfLink() == null || "0".equals(video.getPdfLink()) || video.getPdfLink().isEmpty()) {
                pdfButton.setVisibility(View.GONE);
            } else {
                pdfButton.setVisibility(View.VISIBLE);
                pdfButton.setOnClickListener(new LiveVideoAccessListener(LiveVideoFragment.this, video, 1));
            }
        }

        @Override
        public int getItemCount() {
            return classes.size();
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
