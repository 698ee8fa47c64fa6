/*
 * Plays a recorded course video with download, quiz and comment features around it. onCreate takes
 * the selected record from VideoRecordViewModel and starts a background download task, using the
 * primary download link or falling back to the second one. When ExoPlayer is enabled, it plays
 * that same link and hides the YouTube view. The YouTube embed is loaded in either case, either
 * directly or after a view-limit check that is answered in onVideoPermission. Comments arrive from
 * FirebaseViewModel in onCommentsLoaded, and a live-user entry under commentKey is set in onStart
 * and onResume and removed in onPause and onDestroy. The watch timer started in onCreate is read
 * in onDestroy and posted as seconds.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.tornevo.core.youtube.YTubePlayerView;
import com.tornevo.new_atulya_academy.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Player;

import config.BuildFlags;

import databinding.ActivityVideoDownloadBinding;

import helper.DownloadHelper;

import app.course.ui.MediaLoadPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.CommentsListener;
import listeners.CommentsLoadListener;
import listener.PlaybackStateListener;

import app.handlers.DownloadTask;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.ui.click.BaseActivity;
import app.ui.click.ClickDispatcher;
import ui.DownloadClickListener;
import ui.ViewClickListener;

import utils.AppUtils;
import utils.NetworkUtils;

import com.google.android.exoplayer2.util.Util;

import com.google.gson.Gson;

public class VideoDownloadActivity extends BaseActivity implements PlaybackStateListener, CommentsListener, Player.Listener, CommentsLoadListener, CommentsAdapter.CommentsAdapterListener {

    public AllRecordModel selectedRecordVideo;

    public boolean enabled = true;

    public PlayerView playerView;
    public String downloadLink;
    public String embedId;
    public String downloadLink2;
    /**
     * Read only in onRequestPermissionsResult: "1" saves downloadLink, "2" saves downloadLink2,
     * and the default empty string makes a granted permission do nothing.
     */
    public String downloadChoice = "";
    public ActivityVideoDownloadBinding binding;
    public YTubePlayerView youtubePlayerView;
    public VideoQuizViewModel quizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    /**
     * Replaced wholesale by onCommentsLoaded. It holds the same list object that was handed to the
     * adapter.
     */
    public List<Map<String, RecordedCommentModel>> recordedComments;
    public CommentsAdapter commentAdapter;
    /**
     * Firebase key for this video's comments and live users, built in onCreate. All comment and
     * live-user calls are skipped while it is blank.
     */
    public String commentKey;

    public c3.d_2 watchTimer;
    public NewDownloadViewModel newDownloadViewModel;
    public CourseViewModel courseViewModel;
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * Intent extras kept so the fallback path of saveDownloadAndOpen can forward them to
     * DownloadsActivity.
     */
    public Bundle intentExtras;

    /**
     * Tab index put into the DownloadsActivity intent on the fallback save path.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window from appearing in screenshots and screen recordings
        // whenever either build flag is on.
        if (BuildFlags.SCREEN_SECURE || BuildFlags.VIDEO_SCREEN_SECURE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keeps the display awake for the whole life of this window, not only while video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Starts locked to portrait. onConfigurationChanged switches to sensor landscape when the
        // device reports landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = ActivityVideoDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        watchTimer = new c3.d_2();
        watchTimer.d();

        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);

        Toolbar toolbar = findViewById(R.id.maintoolbar);
        p5(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            timber.log.Timber.d("NULL");
        }

        playerView = findViewById(R.id.playerView);
        YTubePlayerView youTubePlayerView = new YTubePlayerView(this);
        youTubePlayerView.setInstanseOfActivity(this);

        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        youtubePlayerView = findViewById(R.id.youtube_player_view);

        recordedComments = new ArrayList<>();

        selectedRecordVideo = videoRecordViewModel.getSelectedRecordVideo();

        Intent intent = getIntent();
        embedId = AppUtils.extractYoutubeId(selectedRecordVideo.getFileLink());
        // Folder-course videos get an "_f" suffix so their comments are kept apart from a regular
        // course's, e.g. id "42" becomes "42_f".
        commentKey = AppUtils.isFolderCourse(courseState) ? selectedRecordVideo.getId() + "_f" : selectedRecordVideo.getId();

        intentExtras = intent.getExtras();

        downloadLink = selectedRecordVideo.getDownloadLink();
        timber.log.Timber.d("Hi : " + selectedRecordVideo.getDownloadLink());
        downloadLink2 = selectedRecordVideo.getDownloadLink2();

        // Prefers the high-quality link. If downloadLink is null or blank, the low-quality
        // downloadLink2 is used even if it is also blank. startDownloadThread does nothing unless
        // e_2.B1() is true.
        if (!AppUtils.isBlank(downloadLink)) {
            startDownloadThread(downloadLink, VideoDownloadQuality.HIGH_QUALITY);
        } else {
            startDownloadThread(downloadLink2, VideoDownloadQuality.LOW_QUALITY);
        }

        binding.name.setText(selectedRecordVideo.getTitle());

        // Plays the direct download link in ExoPlayer instead of the YouTube embed
        if (loginManager.isExoPlayerEnabled()) {
            youtubePlayerView.setVisibility(View.GONE);

            com.google.android.exoplayer2.ExoPlayer exoPlayer = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();
            playerView.setPlayer(exoPlayer);
            playerView.setResizeMode(0);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()));

            MediaLoadPolicy customExtractorFactory = new MediaLoadPolicy(new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), 10);

            com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmProvider = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();

            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();

            // Uses the same link that was chosen for the download thread: downloadLink unless
            // blank, otherwise downloadLink2.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(AppUtils.isBlank(downloadLink) ? downloadLink2 : downloadLink));
            Objects.requireNonNull(mediaItem.localConfiguration);
            Object contentId = mediaItem.localConfiguration.tag;

            // The progressive source checks whether to keep loading after each 1024 * 1024 =
            // 1,048,576 bytes read.
            com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, customExtractorFactory).setDrmSessionManagerProvider(drmProvider).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(mediaItem);

            ExoPlayer player = exoPlayer;
            // Registering the activity as listener routes player events to the listener methods of
            // this class.
            player.addListener(this);
            player.setMediaSource(mediaSource);
            player.prepare();
        } else {
            playerView.setVisibility(View.GONE);
        }

        // With the view limit on, the embed is loaded only after the server answers through
        // onVideoPermission. Otherwise it loads immediately.
        if (AppUtils.isVideoViewLimitEnabled(dashboardViewModel.getConfigurationModel())) {
            videoRecordViewModel.getVideoPermission(selectedRecordVideo.getCourseId(), selectedRecordVideo.getId(), selectedRecordVideo.getYtFlag(), this);
        } else {
            loadYoutubeEmbed(embedId);
        }

        // Hides the first button when downloadLink is null, empty or "0", or when the screen
        // starts in landscape, and relabels the second button as the single download option. In
        // landscape both this and the next block run, so both buttons end up hidden.
        if (downloadLink == null || downloadLink.equalsIgnoreCase("0") || downloadLink.isEmpty() || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.downloadButton.setVisibility(View.GONE);
            binding.downloadButton2.setText(getResources().getString(R.string.download_video));
        }

        if (downloadLink2 == null || downloadLink2.equalsIgnoreCase("0") || downloadLink2.isEmpty() || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.downloadButton.setText(getResources().getString(R.string.download_video));
            binding.downloadButton2.setVisibility(View.GONE);
        }

        // The quiz button shows only for a positive numeric quiz id, e.g. "0" hides it and "7"
        // shows it.
        if (Integer.parseInt(selectedRecordVideo.getQuizTitleId()) > 0) {
            binding.attemptQuiz.setVisibility(View.VISIBLE);
        } else {
            binding.attemptQuiz.setVisibility(View.GONE);
        }

        binding.attemptQuiz.setOnClickListener(new ViewClickListener(this, 0));

        binding.downloadButton.setOnClickListener(new DownloadClickListener(this, 4));

        binding.downloadButton2.setOnClickListener(new ClickDispatcher(this, 1));

        // The comments section, bottom bar and first fetch of 20 comments all require a non-blank
        // commentKey and e_2.u1() to be true. Results come back through onCommentsLoaded.
        if (!AppUtils.isBlank(commentKey) && com.paytm.pgsdk.e_2.u1()) {
            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            commentAdapter = new CommentsAdapter(this);
            ((RecyclerView) binding.commentsLayout.commentsRecycler).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.commentsLayout.commentsRecycler).setAdapter(commentAdapter);
            firebaseViewModel.getRecordedComments(this, commentKey, 20, false, false);
        } else {
            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }

        binding.send.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 27));

        binding.commentsLayout.actionButton.setOnClickListener(new ViewClickListener(this, 1));

        youtubePlayerView.setInstanseOfActivity(this);

        // finish() only schedules the close, so the watch-video post below still runs.
        if (NetworkUtils.isBlocked(this)) {
            finish();
        }
        videoRecordViewModel.postWatchVideo(selectedRecordVideo.getCourseId(), selectedRecordVideo.getId(), selectedRecordVideo.getYtFlag(), this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The value from the timer is treated as milliseconds, e.g. 95,000 ms is posted as "95"
        // seconds.
        long duration = watchTimer.a();
        watchTimer.e();
        timber.log.Timber.d("Watch Time - %s | in sec - %s", duration, TimeUnit.MILLISECONDS.toSeconds(duration));
        dashboardViewModel.postVideoWatchTime(selectedRecordVideo.getCourseId(), selectedRecordVideo.getId(), String.valueOf(selectedRecordVideo.getYtFlag()), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration)), "", AppUtils.isFolderCourse(courseState), false);
        // Loading an empty URL stops the embedded player before the ExoPlayer instance, if one was
        // attached, is released.
        youtubePlayerView.loadUrl("");
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().release();
        }

        // Removes the live-user entry under the same condition used when it was set.
        if (!AppUtils.isBlank(commentKey) && com.paytm.pgsdk.e_2.u1()) {
            firebaseViewModel.removeLiveUser(commentKey, loginManager.getUserId());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both onStart and onResume set the entry, so resuming after onPause removed it adds the
        // user back.
        if (!AppUtils.isBlank(commentKey) && com.paytm.pgsdk.e_2.u1()) {
            firebaseViewModel.setLiveUser(commentKey, loginManager.getUserId());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppUtils.isBlank(commentKey) && com.paytm.pgsdk.e_2.u1()) {
            firebaseViewModel.setLiveUser(commentKey, loginManager.getUserId());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!AppUtils.isBlank(commentKey) && com.paytm.pgsdk.e_2.u1()) {
            firebaseViewModel.removeLiveUser(commentKey, loginManager.getUserId());
        }
    }

    /**
     * Builds the embed URL from a bare video id. An empty id gives the bare embed path, which
     * onVideoPermission uses to clear the player.
     */
    public final void loadYoutubeEmbed(String fileLink) {
        youtubePlayerView.loadUrl("https://www.youtube.com/embed/" + fileLink);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        youtubePlayerView.loadUrl("");
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the resources' current orientation rather than newConfig. The two are expected to
        // match after super has run.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // The catch swallows any failure, including a missing action bar, so the rest of the
            // landscape layout still applies.
            try {
                getSupportActionBar().hide();
            } catch (Exception ignored) {
            }
            binding.buttonsChat.setVisibility(View.GONE);
            binding.name.setVisibility(View.INVISIBLE);
            playerView.setResizeMode(AppUtils.getLandscapeResizeMode());
            binding.downloadLayout.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            timber.log.Timber.d("setPortrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getSupportActionBar().show();
            binding.buttonsChat.setVisibility(View.VISIBLE);
            binding.downloadLayout.setVisibility(View.VISIBLE);
            // Here the comments container depends only on e_2.u1(), without the commentKey check
            // used in onCreate.
            if (com.paytm.pgsdk.e_2.u1()) ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.VISIBLE);
            else ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.GONE);
            binding.name.setVisibility(View.VISIBLE);
            playerView.setResizeMode(0);
            timber.log.Timber.d("setPortrait: %s", downloadLink);
        }
    }

    /**
     * Starts an unmanaged thread for each call. It is not kept or joined, so it can outlive the
     * activity.
     */
    public final void startDownloadThread(String url, VideoDownloadQuality quality) {
        if (com.paytm.pgsdk.e_2.B1()) {
            Thread thread = new Thread(new DownloadTask(this, url, quality, 3));
            thread.start();
        }
    }

    /**
     * Response to the view-limit request from onCreate. A denial clears the embed, shows a toast
     * and closes the screen.
     */
    @Override
    public final void onVideoPermission(boolean allowed, String message) {
        if (allowed) loadYoutubeEmbed(embedId);
        else {
            loadYoutubeEmbed("");
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        if (loading) showLoadingDialog();
        else dismissLoadingDialog();
    }

    @Override
    public final void onCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> comments) {
        // Raw casts drop the wildcard types. The stored list and the adapter's input are the same
        // list object.
        recordedComments = (List<Map<String, RecordedCommentModel>>) (List) comments;
        commentAdapter.setComments((List) comments);
    }

    /**
     * The tapped comment is saved as JSON under "REPLY_COMMENT" before AllCommentsActivity starts
     * with this video's title and comment key.
     */
    @Override
    public final void onReplyClick(Map<String, ? extends RecordedCommentModel> map) {
        sharedPreferences.edit().putString("REPLY_COMMENT", new Gson().toJson(map)).apply();
        startActivity(new Intent(this, AllCommentsActivity.class).putExtra("title", selectedRecordVideo.getTitle()).putExtra("key", commentKey));
    }

    @Override
    public final void onReplyStateChanged(boolean isReplyClick) {
        // Switches the watch timer between its c() and b() calls depending on the reply state.
        if (isReplyClick) watchTimer.c();
        else watchTimer.b();
    }

    /**
     * Passes the quiz model as the "quizTitleModel" extra that VideoQuizAttemptActivity reads in
     * its onCreate.
     */
    @Override
    public final void openVideoQuiz(QuizTitleModel quizTitleModel) {
        Intent i = new Intent(this, VideoQuizAttemptActivity.class);
        i.putExtra("quizTitleModel", quizTitleModel);
        startActivity(i);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Clears the embed before finishing, then still passes the item to super.
        if (item.getItemId() == android.R.id.home) {
            timber.log.Timber.d("onOptionsItemSelected");
            youtubePlayerView.loadUrl("");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void T0(boolean enabled) {
    }

    public final void v1(int state) {
    }

    public final void R0(PlaybackParameters playbackParameters) {
    }

    public final void R(List cues) {
    }

    public final void i(com.google.android.exoplayer2.video.VideoSize metadata) {
    }

    public final void D(com.google.android.exoplayer2.metadata.Metadata playlistMetadata) {
    }

    public final void f2(com.google.android.exoplayer2.trackselection.TrackSelectionParameters periodId) {
    }

    public final void a1(Player.Commands availableCommands) {
    }

    public final void O(boolean isLoading) {
    }

    public final void O1(MediaMetadata timeline) {
    }

    public final void H2(boolean playWhenReady, int reason) {
    }

    public final void j0(int playbackState) {
    }

    public final void k1(float playbackParameters) {
    }

    public final void E2(int playbackState, boolean playWhenReady) {
    }

    public final void J1(AudioAttributes mediaMetadata) {
    }

    public final void f3(int reason) {
    }

    public final void u(PlaybackException playbackException) {
    }

    public final void s(com.google.android.exoplayer2.text.CueGroup value) {
    }

    public final void u4(int height, int width) {
    }

    public final void T() {
    }

    public final void w4(Tracks playbackParameters) {
    }

    public final void T3(boolean shuffleEnabled, int reason) {
    }

    public final void v2(Player.Events commands) {
    }

    public final void U1(boolean shuffleModeEnabled) {
    }

    public final void U4(PlaybackException error) {
    }

    public final void N() {
    }

    public final void i0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public final void p3(MediaItem mediaItem, int reason) {
    }

    public final void t() {
    }

    public final void J() {
    }

    public final void K2(int width) {
    }

    @Override
    public final void onTestResult(TestTitleModel dppTestTitleModel, boolean isFilePresent) {
    }

    @Override
    public final void onTestAttempt(TestTitleModel dppTestTitleModel, boolean isFilePresent) {
    }

    @Override
    public final void onTestSelected(TestTitleModel dppTestTitleModel) {
    }

    /**
     * Builds a download record for this video and opens the downloads screen. A non-null selected
     * course provides the course id and expiry (a blank expiry becomes ""). Otherwise the folder
     * course provides the id and the expiry is "". Any exception, such as a null folder course,
     * lands in the catch, which saves the record with an empty course id and forwards the original
     * extras plus tab 0.
     */
    public final void saveDownloadAndOpen(String link) {
        try {
            CourseModel courseModel = courseViewModel.getSelectedCourseModel();
            if (courseModel != null) {
                // The storage location depends on whether ExoPlayer is enabled, so the saved path
                // matches the active player.
                NewDownloadModel newDownloadModel = new NewDownloadModel(selectedRecordVideo.getId(), selectedRecordVideo.getTitle(), embedId, link, AppUtils.getDownloadLocation(loginManager.isExoPlayerEnabled(), this), "Video", "0", "0", AppUtils.isBlank(courseModel.getExpiryDate()) ? "" : courseModel.getExpiryDate(), courseModel.getId(), String.valueOf(selectedRecordVideo.getYtFlag()));
                // Copies more fields from the record onto the model before the view model
                // publishes it.
                DownloadHelper.copyRecordDetails(newDownloadModel, selectedRecordVideo);
                newDownloadViewModel.setLatestVideoDownloadModel(newDownloadModel);
            } else {
                CourseModel folderCourseModel = folderCourseViewModel.getSelectedCourse();
                NewDownloadModel newDownloadModel = new NewDownloadModel(selectedRecordVideo.getId(), selectedRecordVideo.getTitle(), embedId, link, AppUtils.getDownloadLocation(loginManager.isExoPlayerEnabled(), this), "Video", "0", "0", "", folderCourseModel.getId(), String.valueOf(selectedRecordVideo.getYtFlag()));
                DownloadHelper.copyRecordDetails(newDownloadModel, selectedRecordVideo);
                newDownloadViewModel.setLatestVideoDownloadModel(newDownloadModel);
            }
            startActivity(new Intent(this, DownloadsActivity.class));
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();

            // The fallback record has both the expiry and the course id empty.
            NewDownloadModel newDownloadModel = new NewDownloadModel(selectedRecordVideo.getId(), selectedRecordVideo.getTitle(), embedId, link, AppUtils.getDownloadLocation(loginManager.isExoPlayerEnabled(), this), "Video", "0", "0", "", "", String.valueOf(selectedRecordVideo.getYtFlag()));
            DownloadHelper.copyRecordDetails(newDownloadModel, selectedRecordVideo);
            newDownloadViewModel.setLatestVideoDownloadModel(newDownloadModel);

            Intent intent = new Intent(this, DownloadsActivity.class);
            intent.putExtras(intentExtras);
            intent.putExtra("tab", DEFAULT_TAB_INDEX);

            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled. An empty grantResults array counts as a denial and
        // shows the toast.
        if (requestCode == 10011) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (!downloadChoice.isEmpty() && "1".equals(downloadChoice)) {
                    saveDownloadAndOpen(downloadLink);
                } else if (!downloadChoice.isEmpty() && "2".equals(downloadChoice)) {
                    saveDownloadAndOpen(downloadLink2);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
