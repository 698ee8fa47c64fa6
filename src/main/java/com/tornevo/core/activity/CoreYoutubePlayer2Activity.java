/*
 * Plays one recorded course video, either in the YouTube player fragment or in an ExoPlayer view,
 * with custom play, seek and fullscreen controls, download buttons, a quiz button and a live
 * comments list around it. onCreate reads the selected record from VideoRecordViewModel and
 * derives the YouTube id, the record key and both download links from it. When
 * loginManager.isExoPlayerEnabled() is true it prepares ExoPlayer on downloadLink; otherwise it
 * initializes the YouTube fragment, either directly or only after the view-limit callback allows
 * it. After the YouTube player reports ready, onPlayerReady sizes the seek bar, formats the
 * duration and starts a ProgressUpdater on a Handler. The lifecycle callbacks mark the user live
 * or not live on the record's comments and post the total watch time when the activity is
 * destroyed.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CommentsAdapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.internal.k_2;
import com.google.android.youtube.player.internal.q;
import com.paytm.pgsdk.e_2;

import config.BuildFlags;

import app.databinding.ActivityBinding;
import databinding.CommentsLayoutBinding;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import helper.DownloadHelper;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import app.course.ui.MediaLoadPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import listeners.CommentsListener;
import listeners.CommentsLoadListener;
import listener.PlaybackStateListener;

import timber.log.Timber;

import network.UserAgentUtils;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.handlers.DownloadTask;

import app.ui.click.BackClickListener;
import app.ui.click.BaseActivity;
import app.ui.click.ControlClickListener;
import app.ui.click.FullscreenClickListener;
import app.ui.click.ProgressUpdater;
import app.ui.click.SeekClickListener;

import utils.AppUtils;
import g3.LoginManager;
import utils.NetworkUtils;
import util.PlayerConstants;

import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * One instance acts as the callback for YouTube state and playback events, seek bar drags, comment
 * and quiz events, and view-model results, so every consumer is simply handed "this"; several of
 * these callbacks are deliberately empty.
 */
public class CoreYoutubePlayer2Activity extends BaseActivity implements PlaybackStateListener, YouTubePlayer.OnPlayerStateListener, YouTubePlayer.OnPlaybackListener, SeekBar.OnSeekBarChangeListener, CommentsListener, CommentsLoadListener, CommentsAdapter.CommentsAdapterListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Found by id in the fragment manager in onCreate; initialize is called on it either in
     * onCreate or later from onViewLimitChecked, never both in one pass.
     */
    public YouTubePlayerSupportFragmentX youTubeFragment;
    public YouTubePlayer.OnInitializedListener youTubeInitListener;
    /**
     * Stays null until onInitializationSuccess assigns it, and stays null for the whole ExoPlayer
     * path; onBackPressed and onPlaybackStarted check for null before using it.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Created only in onPlayerReady, so it is null on the ExoPlayer path and before the YouTube
     * player is ready; onDestroy checks for null before clearing its callbacks for that reason.
     */
    public Handler handler;
    /**
     * Set and run in onPlayerReady; onBackPressed and onDestroy remove it from the handler so that
     * no progress update fires after the screen is closed.
     */
    public ProgressUpdater progressUpdater;
    public SeekBar seekBar;
    public ImageView watchFullscreenButton;
    public ImageView fullscreenButton;
    public ImageView backToNormalButton;
    public ImageView backToPortraitButton;
    public boolean autoPlay = true;
    public TextView elapsedTv;
    public TextView durationTv;
    /**
     * hours, minutes and seconds are rewritten together by formatDuration and read right
     * afterwards in onPlayerReady; hours equal to "0" means the duration is shorter than one hour.
     */
    public String hours;
    public String minutes;
    public String seconds;
    public LinearLayout controller;
    public TextView titleTv;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView seekFwdButton;
    public ImageView seekBackButton;
    public ImageView exitFullscreenButton;
    /**
     * Read by onBackPressed to decide whether back leaves fullscreen or closes the screen.
     */
    public boolean isFullscreen;

    public String videoUrl;
    /**
     * Wall-clock time taken in onCreate; onDestroy subtracts it to get the watch time it posts.
     */
    public long startTime;
    /**
     * Holds "1" or "2" to choose which quality onRequestPermissionsResult downloads once
     * permission request 10011 is granted; the empty default makes that callback do nothing.
     */
    public String pendingAction = "";
    public NewDownloadViewModel downloadViewModel;
    public CourseViewModel courseViewModel;
    public FolderCourseViewModel folderCourseViewModel;

    public PlayerView playerView;
    public LinearLayout playerLayout;
    public LinearLayout mainLayout;
    /**
     * Both links come from the selected record; null, empty or "0" counts as no link, which hides
     * the matching download button in onCreate.
     */
    public String downloadLink;
    public String downloadLink2;
    public VideoQuizViewModel videoQuizViewModel;

    public FirebaseViewModel firebaseViewModel;
    /**
     * Key used for live comments, live users and the reply screen; it carries an "_f" suffix for
     * folder courses.
     */
    public String recordId;
    public AllRecordModel recordVideo;
    public VideoRecordViewModel videoRecordViewModel;
    public CommentsAdapter commentsAdapter;
    /**
     * Replaced on every onCommentsLoaded call, so it always holds the latest page delivered.
     */
    public List<Map<String, RecordedCommentModel>> comments;
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings whenever either
        // build flag is set.
        if(BuildFlags.SECURE_FLAG_PRIMARY || BuildFlags.SECURE_FLAG_SECONDARY) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout is inflated with no parent and each required id is checked through
        // requireView, so a layout that lacks any of them throws before setContentView; only some
        // of the views found go into the binding, and the rest are looked up again with
        // findViewById below.
        View view = getLayoutInflater().inflate(R.layout.activity_core_youtube_player2, null, false);
        Button attemptQuiz = (Button) requireView(view, R.id.attempt_quiz);
        requireView(view, R.id.backToNormal);
        requireView(view, R.id.backToPortrait);
        LinearLayout bottomLayout = (LinearLayout) requireView(view, R.id.bottom_layout);
        ScrollView buttonsChat = (ScrollView) requireView(view, R.id.buttons_chat);
        EditText commentBox = (EditText) requireView(view, R.id.comment_box);
        CommentsLayoutBinding commentsLayout = CommentsLayoutBinding.bind(requireView(view, R.id.comments_layout));
        requireView(view, R.id.controller);
        Button downloadButton = (Button) requireView(view, R.id.download_button);
        Button downloadButton2 = (Button) requireView(view, R.id.download_button2);
        requireView(view, R.id.downloadLayout);
        requireView(view, R.id.duration);
        requireView(view, R.id.elapsed);
        requireView(view, R.id.exit_fullscreen);
        requireView(view, R.id.fullscreen);
        requireView(view, R.id.main_layout);
        requireView(view, R.id.pause);
        requireView(view, R.id.play);
        requireView(view, R.id.player_layout);
        requireView(view, R.id.playerView);
        requireView(view, R.id.player_view);
        RelativeLayout relativeLayout = (RelativeLayout) requireView(view, R.id.relativeLayout);
        requireView(view, R.id.seek_back);
        requireView(view, R.id.seek_bar);
        requireView(view, R.id.seek_fwd);
        Button send = (Button) requireView(view, R.id.send);
        TextView timeLeft = (TextView) requireView(view, R.id.time_left);
        LinearLayout timeLeftLayout = (LinearLayout) requireView(view, R.id.time_left_layout);
        requireView(view, R.id.title_tv);
        requireView(view, R.id.watch_fullscreen);
        requireView(view, R.id.watch_on_360p);
        binding = new ActivityBinding((LinearLayout) view, attemptQuiz, bottomLayout, buttonsChat, commentBox, commentsLayout, downloadButton, downloadButton2, relativeLayout, send, timeLeft, timeLeftLayout);
        setContentView(view);

        // Taken right after the content view is set, so the watch time posted in onDestroy covers
        // the whole visible lifetime of the screen.
        startTime = System.currentTimeMillis();

        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        Toolbar toolbar = (Toolbar) findViewById(R.id.maintoolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            // The screen keeps working without an action bar, but restorePortraitLayout and
            // showNormalLayout later call show() on it without checking.
            Log.e("TOOLBAR", "NULL");
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        playButton = (ImageView) findViewById(R.id.play);
        // The pause icon shows from the start because the YouTube player is told to play as soon
        // as it is initialized and ExoPlayer is set to play when ready.
        playButton.setVisibility(View.GONE);
        pauseButton = (ImageView) findViewById(R.id.pause);
        pauseButton.setVisibility(View.VISIBLE);
        seekFwdButton = (ImageView) findViewById(R.id.seek_fwd);
        seekBackButton = (ImageView) findViewById(R.id.seek_back);
        elapsedTv = (TextView) findViewById(R.id.elapsed);
        durationTv = (TextView) findViewById(R.id.duration);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        controller = (LinearLayout) findViewById(R.id.controller);
        titleTv = (TextView) findViewById(R.id.title_tv);
        playerView = (PlayerView) findViewById(R.id.playerView);

        LinearLayout cog = (LinearLayout) findViewById(R.id.watch_on_360p);
        // The 360p option is always hidden on this screen.
        cog.setVisibility(View.GONE);
        watchFullscreenButton = (ImageView) findViewById(R.id.watch_fullscreen);
        backToPortraitButton = (ImageView) findViewById(R.id.backToPortrait);

        backToNormalButton = findViewById(R.id.backToNormal);
        new HashMap<>();
        comments = new ArrayList<>();

        backToNormalButton = (ImageView) findViewById(R.id.backToNormal);

        loginManager = new LoginManager(this);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        youTubeFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);

        playerLayout = (LinearLayout) findViewById(R.id.player_layout);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);

        // Requires the view model to already hold a selected record, because a null one throws
        // here; the same record object is read for every later id, title and link.
        Timber.d("Hi : %s", (recordVideo = videoRecordViewModel.getSelectedRecordVideo()).getDownloadLink());
        downloadLink = recordVideo.getDownloadLink();
        downloadLink2 = recordVideo.getDownloadLink2();
        // videoUrl holds the id extracted from the file link rather than a full URL; the YouTube
        // player loads it and the download models store it.
        videoUrl = AppUtils.getYoutubeVideoId(recordVideo.getFileLink());

        // In a folder course, record id "42" becomes "42_f", so comment and live-user keys stay
        // apart from the same id in a normal course.
        recordId = AppUtils.isFolderCourse(courseSettings) ? recordVideo.getId() + "_f" : recordVideo.getId();
        titleTv.setText(recordVideo.getTitle());

        // On success the player is set to chromeless so only this screen's own controls appear,
        // the video id is passed in, and this activity is registered for events. The seek bar
        // listener is attached last, after youTubePlayer is assigned, so onStopTrackingTouch never
        // runs before a player exists.
        youTubeInitListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
                YouTubePlayer.PlayerStyle style = YouTubePlayer.PlayerStyle.CHROMELESS;
                k_2 playerImpl = (k_2) player;
                playerImpl.g(style);
                playerImpl.b(videoUrl);
                youTubePlayer = playerImpl;
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                ((k_2) youTubePlayer).e(CoreYoutubePlayer2Activity.this);
                ((k_2) youTubePlayer).f(CoreYoutubePlayer2Activity.this);
                seekBar.setOnSeekBarChangeListener(CoreYoutubePlayer2Activity.this);
            }

            @Override
            public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // The failure result is only logged and passed to getErrorDialog with request code
                // 10; playback is not retried.
                if (youTubeInitializationResult != null) {
                    Timber.d(youTubeInitializationResult.toString());
                    youTubeInitializationResult.getErrorDialog(CoreYoutubePlayer2Activity.this, 10);
                }
                Timber.d("onInitializationFailure");
            }
        };

        // The first download button is hidden when its link is null, "0" or empty, or when the
        // screen is in landscape; in that same case an automatic download starts if e_2 reports
        // auto-download enabled.
        if (downloadLink == null || downloadLink.equalsIgnoreCase("0") || downloadLink.isEmpty() || (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            binding.downloadButton.setVisibility(View.GONE);
            if(e_2.isAutoDownloadEnabled()) {
                startDownload(downloadLink, VideoDownloadQuality.HIGH_QUALITY);
            }
        }
        // The second button uses the same rule for downloadLink2, and its automatic download
        // requests LOW_QUALITY.
        if (downloadLink2 == null || downloadLink2.equalsIgnoreCase("0") || downloadLink2.isEmpty() || (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            if(e_2.isAutoDownloadEnabled()) {
                startDownload(downloadLink, VideoDownloadQuality.LOW_QUALITY);
            }
            binding.downloadButton2.setVisibility(View.GONE);
        }

        // The same four click-listener classes are reused with different integer codes across
        // buttons, so a button's handler is set by the pair of class and code rather than by the
        // class alone.
        watchFullscreenButton.setOnClickListener(new ControlClickListener(this, 0));

        backToNormalButton.setOnClickListener(new FullscreenClickListener(this, 1));

        backToPortraitButton.setOnClickListener(new BackClickListener(this, 1));

        // parseInt throws on a null or non-numeric quiz id; any id above zero shows the quiz
        // button, and "0" or a negative id hides it.
        if (Integer.parseInt(recordVideo.getQuizTitleId()) > 0) {
            binding.attemptQuiz.setVisibility(View.VISIBLE);
        } else {
            binding.attemptQuiz.setVisibility(View.GONE);
        }

        binding.attemptQuiz.setOnClickListener(new SeekClickListener(this, 1));

        binding.downloadButton.setOnClickListener(new ControlClickListener(this, 2));

        binding.downloadButton2.setOnClickListener(new FullscreenClickListener(this, 2));

        // Picks the player: the YouTube branch hides the ExoPlayer container, and the ExoPlayer
        // branch hides the YouTube layout.
        if (!loginManager.isExoPlayerEnabled()) {
            binding.relativeLayout.setVisibility(View.GONE);
            // When permission is required the fragment is not initialized here; onViewLimitChecked
            // does that once canView is true.
            if (AppUtils.isVideoPermissionRequired(appViewModel.getConfigurationModel())) {
                videoRecordViewModel.getVideoPermission(recordVideo.getCourseId(), recordVideo.getId(), recordVideo.getYtFlag(), CoreYoutubePlayer2Activity.this);
            } else {
                youTubeFragment.initialize(PlayerConstants.YOUTUBE_API_KEY, youTubeInitListener);
            }
        } else {
            // ExoPlayer streams downloadLink as a progressive file instead of the YouTube id.
            binding.relativeLayout.setVisibility(View.VISIBLE);
            playerLayout.setVisibility(View.GONE);
            ExoPlayer player = new ExoPlayer.Builder(this).build();
            com.google.android.exoplayer2.ExoPlayer exoPlayer = player;
            exoPlayer.setPlayWhenReady(true);
            playerView.setPlayer(player);
            String userAgent = UserAgentUtils.getUserAgent(this);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            // Replacing null with an empty string keeps Uri.parse from receiving null, though the
            // player then has nothing to load.
            if (downloadLink == null) downloadLink = "";
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(downloadLink));
            Object tag = mediaItem.localConfiguration.tag;
            // One DRM session manager is built for this item, and the provider lambda returns it
            // for whatever item asks.
            DrmSessionManager drmSessionManager = drmSessionManagerProvider.get(mediaItem);
            MediaLoadPolicy mediaSource = new MediaLoadPolicy(extractorsFactory, 10);

            // The loader checks whether to keep loading every 1024 * 1024 bytes, which is 1 MiB.
            ProgressiveMediaSource mediaSource1 = new ProgressiveMediaSource.Factory(dataSourceFactory, mediaSource).setDrmSessionManagerProvider(item -> drmSessionManager).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(mediaItem);

            exoPlayer.setMediaSource(mediaSource1);
            // prepare must follow setMediaSource; because setPlayWhenReady(true) was called first,
            // playback starts as soon as enough data has buffered.
            exoPlayer.prepare();
        }

        seekFwdButton.setOnClickListener(new BackClickListener(this, 2));

        seekBackButton.setOnClickListener(new SeekClickListener(this, 2));

        playButton.setOnClickListener(new ControlClickListener(this, 3));

        pauseButton.setOnClickListener(new FullscreenClickListener(this, 3));

        fullscreenButton = (ImageView) findViewById(R.id.fullscreen);

        fullscreenButton.setOnClickListener(new FullscreenClickListener(this, 0));

        exitFullscreenButton = (ImageView) findViewById(R.id.exit_fullscreen);
        exitFullscreenButton.setOnClickListener(new BackClickListener(this, 0));

        // The same condition, a non-empty recordId with live comments enabled, guards comment
        // setup here, in both layout-reset methods and in the live-user calls in onStart,
        // onResume, onPause and onDestroy.
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            setupCommentsView();
        } else {
            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }

        binding.send.setOnClickListener(new SeekClickListener(this, 0));
        binding.commentsLayout.commentsAction.setOnClickListener(new ControlClickListener(this, 1));

        // Reports that the record was opened, once for each onCreate, separately from the watch
        // time posted in onDestroy.
        videoRecordViewModel.postWatchVideo(recordVideo.getCourseId(), recordVideo.getId(), recordVideo.getYtFlag(), this);

    }

    // Throws the same error a generated view binding raises when the layout lacks a required view.
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // The message names the missing view's resource, so the failing id can be found
            // straight from the crash.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onReplyComments(Map<String, ? extends RecordedCommentModel> comment) {
        // The comment goes to shared preferences as JSON under "REPLY_COMMENT" rather than into
        // the intent; only the title and the recordId key travel as extras.
        sharedPreferences.edit().putString("REPLY_COMMENT", new Gson().toJson(comment)).apply();
        Intent intent = new Intent(this, AllCommentsActivity.class);
        intent.putExtra("title", recordVideo.getTitle());
        intent.putExtra("key", recordId);
        startActivity(intent);
    }

    /**
     * Runs from onCreate and again each time a layout-reset method runs, so every call builds a
     * new adapter and asks again for the first 20 comments; the results come back through
     * onCommentsLoaded.
     */
    public final void setupCommentsView() {
        ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        commentsAdapter = new CommentsAdapter(this);
        RecyclerView rvDetails = (RecyclerView) binding.commentsLayout.commentsRecycler;
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        rvDetails.setAdapter(commentsAdapter);
        firebaseViewModel.getRecordedComments(this, recordId, 20, false, false);
    }

    @Override
    public final void onCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> commentList) {
        // The raw-List cast drops the wildcard types without copying; the adapter must already
        // exist, which setupCommentsView ensures before it requests comments.
        comments = (List<Map<String, RecordedCommentModel>>) (List) commentList;
        commentsAdapter.updateComments((List) commentList);
    }

    @Override
    public final void onViewLimitChecked(boolean canView, String timeLeft) {
        if (canView) {
            youTubeFragment.initialize(PlayerConstants.YOUTUBE_API_KEY, youTubeInitListener);
            if (!AppUtils.isNullOrEmpty(timeLeft)) {
                binding.timeLeftLayout.setVisibility(View.VISIBLE);
                binding.timeLeft.setText(String.format("Time Left : %s", timeLeft));
            } else {
                binding.timeLeftLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onQuizSelected(QuizTitleModel quizTitleModel) {
        Intent i = new Intent(this, VideoQuizAttemptActivity.class);
        i.putExtra("quizTitleModel", quizTitleModel);
        startActivity(i);
    }

    @Override
    public final void onVideoPermission(boolean canView) {
        if (canView) {
            handleVideoPermissionGranted();
        } else {
            handleVideoPermissionDenied();
        }
    }

    @Override
    public final void onBackPressed() {
        // The progress updater is removed on every back press, in fullscreen or not, before
        // anything else happens.
        if (progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
            handler.removeCallbacksAndMessages(null);
        }

        // In fullscreen, back is turned into a click on the exit control of the active player: the
        // YouTube path clicks exitFullscreenButton and the ExoPlayer path clicks
        // backToNormalButton. If neither player is set, the press does nothing.
        if (isFullscreen) {
            if (youTubePlayer != null) {
                exitFullscreenButton.callOnClick();
            } else if (playerView.getPlayer() != null) {
                backToNormalButton.callOnClick();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // toSeconds truncates, so 95,400 ms is posted as 95 seconds.
        long totalTimeMills = (System.currentTimeMillis() - startTime);
        Timber.d("Watch Time - %s | in sec - %s", totalTimeMills, TimeUnit.MILLISECONDS.toSeconds(totalTimeMills));
        appViewModel.postVideoWatchTime(recordVideo.getCourseId(), recordVideo.getId(), String.valueOf(recordVideo.getYtFlag()), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(totalTimeMills)), "", AppUtils.isFolderCourse(courseSettings), false);
        // Only ExoPlayer is attached to playerView, so this releases it on the ExoPlayer path and
        // is skipped on the YouTube path.
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().release();
        }
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
            handler.removeCallbacksAndMessages(null);
        }
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            // Takes the user off the live list for this record, matching setLiveUser in onStart
            // and onResume.
            firebaseViewModel.removeLiveUser(recordId, loginManager.getUserId());
        }
        super.onDestroy();
    }

    /**
     * Returns the YouTube layout to portrait: it locks the orientation, shows the system UI and
     * action bar, restores white backgrounds, black time text and the portrait icons, and sets the
     * player height from the potrairtsize dimension. onPause calls it, so a paused screen always
     * comes back in portrait.
     */
    public final void restorePortraitLayout() {
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            setupCommentsView();
        } else {
            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
        getSupportActionBar().show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOptions);
        controller.setBackground(getResources().getDrawable(R.color.white));
        mainLayout.setBackground(getResources().getDrawable(R.color.white));
        elapsedTv.setTextColor(getResources().getColor(R.color.black));
        durationTv.setTextColor(getResources().getColor(R.color.black));

        playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_player));
        pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_player));
        seekFwdButton.setImageDrawable(getResources().getDrawable(R.drawable.seek_fwd_5));
        seekBackButton.setImageDrawable(getResources().getDrawable(R.drawable.seek_back_5));

        // The layout params are changed in place without requestLayout, so the new size takes
        // effect on the next layout pass.
        playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize);
        playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        exitFullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.VISIBLE);
        binding.buttonsChat.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBufferingStarted() {

    }

    @Override
    public final void onBufferingFinished() {

    }

    @Override
    public final void onLoadingStarted() {

    }

    @Override
    public final void onLoadingFinished() {

    }

    @Override
    public final void onPlaybackStarted() {
        // The play icon shows only when a player exists and its a() value is above zero; otherwise
        // the current icon stays.
        if (youTubePlayer != null && ((k_2) youTubePlayer).a() > 0) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlaybackPaused() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public final void onSeekStarted() {

    }

    /**
     * Splits whole seconds into zero-padded hour, minute and second strings. For 3725: h=1, the
     * remainder 125 gives m=2 and s=5, so the result is "01", "02", "05". For 3600, minutes
     * becomes "00" and the display is 01:00:00. For 59, hours and minutes stay "0", and
     * onPlayerReady shows "0:59".
     */
    public final void formatDuration(int duration) {

        hours = "0";
        minutes = "0";
        seconds = "00";

        int s = duration,
                m,
                h;

        h = s / 3600;
        s -= h * 3600;
        m = s / 60;
        s -= m * 60;
        // When there are hours but no minutes, minutes is forced to "00" so that the middle field
        // keeps two digits.
        if (m == 0 && h > 0) {
            minutes = "00";
        }
        if (h > 0) {
            if (h < 10) {
                hours = "0" + h;
            } else {
                hours = String.valueOf(h);
            }
        }
        if (m > 0) {
            if (m < 10) {
                minutes = "0" + m;
            } else {
                minutes = String.valueOf(m);
            }
        }
        if (s > 0) {
            if (s < 10) {
                seconds = "0" + s;
            } else {
                seconds = String.valueOf(s);
            }
        }
    }

    @Override
    public final void onPlayerReady() {
        k_2 playerImpl = (k_2) youTubePlayer;
        int durationMillis;
        try {
            // A RemoteException from the player call is rethrown wrapped in q.
            durationMillis = playerImpl.b.Q0();
        } catch (RemoteException e) {
            throw new q(e);
        }

        // Integer division drops milliseconds, so 125,900 ms gives 125; the seek bar counts whole
        // seconds, and onStopTrackingTouch multiplies by 1000 to match.
        int duration = durationMillis / 1000;
        seekBar.setMax(duration);
        formatDuration(duration);
        // hours is still "0" for anything under an hour, and then only minutes and seconds are
        // shown.
        if (!hours.equals("0")) {
            durationTv.setText(String.format("%s:%s:%s", hours, minutes, seconds));
        } else {
            durationTv.setText(String.format("%s:%s", minutes, seconds));
        }

        // The no-argument Handler binds to the calling thread's looper. runOnUiThread runs the
        // updater at once when already on the UI thread; otherwise it posts it.
        handler = new Handler();
        runOnUiThread(progressUpdater = new ProgressUpdater(this));

    }

    @Override
    public final void onVideoEnded() {

    }

    @Override
    public final void onError(YouTubePlayer.ErrorReason error) {

    }

    @Override
    public final void onTestOpened(TestTitleModel testTitleModel) {

    }

    @Override
    public final void onTestSelected(TestTitleModel testTitleModel, boolean isNCERT) {

    }

    @Override
    public final void onTestAttempted(TestTitleModel testTitleModel, boolean isNCERT) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing always shows the play icon and resets to the portrait layout, then removes the
        // live user.
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        restorePortraitLayout();
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            firebaseViewModel.removeLiveUser(recordId, loginManager.getUserId());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart and onResume both mark the user live, so a fresh start calls setLiveUser twice,
        // and returning from onPause calls it again.
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            firebaseViewModel.setLiveUser(recordId, loginManager.getUserId());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            firebaseViewModel.setLiveUser(recordId, loginManager.getUserId());
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void showPauseIcon() {
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    /**
     * ExoPlayer counterpart to restorePortraitLayout: it resets the comments area and orientation,
     * sizes the player container from the tempsize dimension and calls requestLayout so the new
     * size applies. It also swaps the fullscreen buttons back.
     */
    public final void showNormalLayout() {
        if (!AppUtils.isNullOrEmpty(recordId) && e_2.isLiveCommentsEnabled()) {
            setupCommentsView();
        } else {
            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
        getSupportActionBar().show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.relativeLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tempsize);
        binding.relativeLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.relativeLayout.requestLayout();
        backToNormalButton.setVisibility(View.GONE);
        watchFullscreenButton.setVisibility(View.VISIBLE);
        backToPortraitButton.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeking happens only when the thumb is released, because onProgressChanged does nothing.
     * Progress is in seconds, so 90 becomes 90,000 ms.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ((k_2) youTubePlayer).d(seekBar.getProgress() * 1000);
    }

    /**
     * Builds a download model for downloadLink from the selected course, using its expiry date or
     * an empty string when that is empty. With no course selected it uses the folder course with
     * no expiry.
     */
    public final void downloadFirstQuality() {
        try {
            CourseModel courseModel = courseViewModel.getSelectedCourseModel();
            if (courseModel != null) {
                // Stores the model in the download view model for DownloadsActivity to pick up,
                // then opens that screen and closes this one.
                NewDownloadModel downloadModel = new NewDownloadModel(recordVideo.getId(), recordVideo.getTitle(), videoUrl, downloadLink, AppUtils.getDownloadPath(loginManager.isExoPlayerEnabled(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", AppUtils.isNullOrEmpty(courseModel.getExpiryDate()) ? "" : courseModel.getExpiryDate(), courseModel.getId(), String.valueOf(recordVideo.getYtFlag()));
                DownloadHelper.applyRecordDetails(downloadModel, recordVideo);
                downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            } else {
                CourseModel folderCourseModel = folderCourseViewModel.getSelectedCourse();
                NewDownloadModel downloadModel = new NewDownloadModel(recordVideo.getId(), recordVideo.getTitle(), videoUrl, downloadLink, AppUtils.getDownloadPath(loginManager.isExoPlayerEnabled(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", "", folderCourseModel.getId(), String.valueOf(recordVideo.getYtFlag()));
                DownloadHelper.applyRecordDetails(downloadModel, recordVideo);
                downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            }
            Intent i = new Intent(CoreYoutubePlayer2Activity.this, DownloadsActivity.class);
            startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            NewDownloadModel downloadModel = new NewDownloadModel(recordVideo.getId(), recordVideo.getTitle(), videoUrl, downloadLink, AppUtils.getDownloadPath(loginManager.isExoPlayerEnabled(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", "", "", String.valueOf(recordVideo.getYtFlag()));
            DownloadHelper.applyRecordDetails(downloadModel, recordVideo);
            downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            Intent i = new Intent(CoreYoutubePlayer2Activity.this, DownloadsActivity.class);
            i.putExtra("tab", 0);
            startActivity(i);
            finish();
        }
    }

    /**
     * Same flow as downloadFirstQuality, but it stores downloadLink2 as the link.
     */
    public final void downloadSecondQuality() {
        try {
            CourseModel courseModel = courseViewModel.getSelectedCourseModel();
            if (courseModel != null) {
                NewDownloadModel downloadModel = new NewDownloadModel(recordVideo.getId(), recordVideo.getTitle(), videoUrl, downloadLink2, AppUtils.getDownloadPath(loginManager.isExoPlayerEnabled(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", AppUtils.isNullOrEmpty(courseModel.getExpiryDate()) ? "" : courseModel.getExpiryDate(), courseModel.getId(), String.valueOf(recordVideo.getYtFlag()));
                DownloadHelper.applyRecordDetails(downloadModel, recordVideo);
                downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            } else {
                CourseModel folderCourseModel = folderCourseViewModel.getSelectedCourse();
                NewDownloadModel downloadModel = new NewDownloadModel(recordVideo.getId(), recordVideo.getTitle(), videoUrl, downloadLink2, AppUtils.getDownloadPath(loginManager.isExoPlayerEnabled(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", "", folderCourseModel.getId(), String.valueOf(recordVideo.getYtFlag()));
                DownloadHelper.applyRecordDetails(downloadModel, recordVideo);
                downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            }
            Intent i = new Intent(CoreYoutubePlayer2Activity.this, DownloadsActivity.class);
            startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            NewDownloadModel downloadModel = new NewDownloadModel(recordVideo.getId(), recordVideo.getTitle(), videoUrl, downloadLink2, AppUtils.getDownloadPath(loginManager.isExoPlayerEnabled(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", "", "", String.valueOf(recordVideo.getYtFlag()));
            DownloadHelper.applyRecordDetails(downloadModel, recordVideo);
            downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            Intent i = new Intent(CoreYoutubePlayer2Activity.this, DownloadsActivity.class);
            i.putExtra("tab", 0);
            startActivity(i);
            finish();
        }
    }

    public final void startDownload(String url, VideoDownloadQuality videoDownloadQuality) {
        // The download runs on a new plain thread, and this activity finishes right away whenever
        // NetworkUtils.shouldFinish returns true.
        new Thread(new DownloadTask(this, url, videoDownloadQuality, 2)).start();
        if (NetworkUtils.shouldFinish(this))
            finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10011 is handled here. A grant of the first permission runs the
        // download that pendingAction names, and a denial or an empty result shows a toast.
        if (requestCode == 10011) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Timber.d("button: %s", pendingAction);
                if (!pendingAction.isEmpty() && "1".equals(pendingAction)) {
                    downloadFirstQuality();
                } else if (!pendingAction.isEmpty() && "2".equals(pendingAction)) {
                    downloadSecondQuality();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
