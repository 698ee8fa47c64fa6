/*
 * Plays one recorded video, taken from VideoRecordViewModel, in an ExoPlayer that uses either a
 * Widevine DASH source or a plain source, and adds quality and speed pickers, fullscreen handling,
 * comments, download and quiz buttons around it. onCreate binds the views and derives URLs and
 * flags from the record. It then either asks recordViewModel for permission, whose answer arrives
 * in onPlaybackAllowed, or goes straight to initPlayerUi, which calls startPlayer. startPlayer
 * releases any earlier player first, so calling it again with another URL switches streams. A
 * worker thread measures the download size and posts it back through runOnUiThread, and onDestroy
 * reports watch time and resume position before releasing the player.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.CommentsAdapter;

import listeners.CommentsListener;
import listeners.CommentsLoadListener;
import listener.PlaybackStateListener;
import callbacks.VideoPermissionListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import config.BuildFlags;

import crashdata.KeyValueStore;
import crashdata.UserData;

import crashlytics.CrashReporter;

import databinding.ActivityStreamingBinding;
import databinding.CommentsLayoutBinding;
import app.databinding.DialogMaxTestAttemptBinding;
import app.databinding.ToolbarBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import helper.DownloadHelper;

import fragment.LiveVideoFragment;

import handlers.QualitySelectionListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.gson.Gson;

import timber.log.Timber;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.text.CueGroup;

import c3.d_2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import app.ui.click.ActionClickListener;
import app.ui.click.BackgroundTask;
import app.ui.click.BaseActivity;
import ui.DownloadClickListener;
import ui.DownloadSizeTask;
import app.ui.click.DrmSessionProviderAdapter;
import app.ui.click.ItemClickListener;
import ui.SpinnerSelectionListener;
import ui.WebClickListener;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import utils.AppUtils;
import utils.NetworkUtils;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * Implements several listener interfaces so the player, the comments loader, the permission check
 * and the comments adapter all call back into this one activity; many of those callbacks have
 * empty bodies.
 */
public class StreamingActivity extends BaseActivity implements PlaybackStateListener, CommentsListener, Player.Listener, VideoPermissionListener, CommentsLoadListener, CommentsAdapter.CommentsAdapterListener {

    public static final int defaultIndex = 0;

    /**
     * True between enterFullscreen and exitFullscreen; onBackPressed reads it to leave fullscreen
     * before leaving the screen.
     */
    public boolean isFullscreen = false;
    public AllRecordModel selectedRecord;
    public ActivityStreamingBinding binding;
    /**
     * url and secondaryUrl both come from the record; an empty value or "0" marks a missing URL
     * for the download buttons and for resolveDownloadUrl.
     */
    public String url, secondaryUrl, imageUrl, watchKey;
    public VideoRecordViewModel recordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public boolean autoPlay = true;
    public FolderCourseViewModel folderCourseViewModel;
    /**
     * Spinner labels built in onCreate: "Low Quality" for url, then "High Quality" for
     * secondaryUrl, each added only if that URL is non-empty.
     */
    public ArrayList qualityLabels;
    public VideoQuizViewModel quizViewModel;
    public CourseViewModel courseViewModel;
    /**
     * Set on the download-size worker thread from the CURRENT_QUALITY preference; null when
     * nothing was stored.
     */
    public QualityModel selectedQuality;
    public boolean showQualities = true;
    /**
     * Checked after the permission result: "1" or "2" each start downloadSelectedVideo, and any
     * other value does nothing.
     */
    public String pendingDownloadType = "";
    /**
     * isDrm is true only for recording type "3"; isHls is true when url ends with "m3u8".
     */
    public boolean isDrm = false, isHls;
    /**
     * licenseUrl is the record's video key and is handed to the Widevine callbacks as the license
     * server; drmUrl is the record's current URL and is the manifest played in the DRM branch.
     */
    public String licenseUrl, drmUrl;
    public NewDownloadViewModel downloadViewModel;
    /**
     * Latest comment page delivered by onCommentsLoaded.
     */
    public List<Map<String, RecordedCommentModel>> comments;
    public SpecialCourseModel specialCourse;
    public CommentsAdapter commentAdapter;
    /**
     * Started in onCreate, paused and resumed by onIsPlayingChanged, and read and then stopped in
     * onDestroy.
     */
    public d_2 watchTimer;
    /**
     * Filled from the stream URL only in the DRM branch of startPlayer; it stays empty for plain
     * streams.
     */
    public String selectedResolution = "";
    /**
     * Gates the MPD link re-fetch in both error callbacks; starts false.
     */
    public boolean drmRetryDone = false;
    public ExoPlayer player;
    /**
     * Null until initPlayerUi finds it in the player controls, so both fullscreen methods check it
     * before use.
     */
    public ImageView fullscreenIcon;
    /**
     * Repeating watermark timer created by startPlayer; it is cancelled before a new one replaces
     * it, and again in onDestroy.
     */
    private Timer watermarkTimer;

    /**
     * Refilled with the same seven values by startPlayer whenever the watermark is on; random is
     * created there as well.
     */
    public ArrayList positionOptions;
    public Random random;

    /**
     * Builds the screen and decides how playback starts; it throws NullPointerException if the
     * layout lacks any required view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE makes the window appear blank in screenshots, screen recordings and
        // non-secure displays.
        if(BuildFlags.PROTECT_SCREEN || BuildFlags.PROTECT_SCREEN_ALT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Installs a thread policy that permits every operation, so StrictMode reports no disk or
        // network access on this thread.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);

        // Keeps the display on while this window is visible, so the screen timeout does not
        // interrupt playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(NetworkUtils.isOffline(this))
            finish();

        // Inflates the layout and checks each required child by hand, in the manner of a
        // view-binding bind(); a missing view ends in the NullPointerException after the chain.
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.activity_streaming, null, false);
        Button button = ViewBindings.findChildViewById(inflate, R.id.attempt_quiz);
        // Starts at quality_selection because that lookup is the one without an else branch: if it
        // returns null, i keeps this value and the exception names that id.
        int i = R.id.quality_selection;
        if (button != null) {
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(inflate, R.id.bottom_layout);
            if (bottomLayout != null) {
                NestedScrollView buttonsChat = ViewBindings.findChildViewById(inflate, R.id.buttons_chat);
                if (buttonsChat != null) {
                    EditText commentBox = ViewBindings.findChildViewById(inflate, R.id.comment_box);
                    if (commentBox != null) {
                        LinearLayout commentsBottomLayout = ViewBindings.findChildViewById(inflate, R.id.comments_bottom_layout);
                        if (commentsBottomLayout != null) {
                            View commentsLayout = ViewBindings.findChildViewById(inflate, R.id.comments_layout);
                            if (commentsLayout != null) {
                                CommentsLayoutBinding commentsLayoutBinding = CommentsLayoutBinding.bind(commentsLayout);
                                CircleImageView courseImage = ViewBindings.findChildViewById(inflate, R.id.courseImage);
                                if (courseImage != null) {
                                    TextView courseTitle = ViewBindings.findChildViewById(inflate, R.id.courseTitle);
                                    if (courseTitle != null) {
                                        Button downloadButton = ViewBindings.findChildViewById(inflate, R.id.download_button);
                                        if (downloadButton != null) {
                                            Button downloadButton2 = ViewBindings.findChildViewById(inflate, R.id.download_button2);
                                            if (downloadButton2 != null) {
                                                LinearLayout downloadLayout = ViewBindings.findChildViewById(inflate, R.id.downloadLayout);
                                                if (downloadLayout != null) {
                                                    TextView name = ViewBindings.findChildViewById(inflate, R.id.name);
                                                    if (name != null) {
                                                        // The root view is cast to LinearLayout and becomes
                                                        // the content view; a root of any other type would
                                                        // throw ClassCastException here.
                                                        LinearLayout llMain = (LinearLayout) inflate;
                                                        MaterialSpinner qualitySelection = ViewBindings.findChildViewById(inflate, R.id.quality_selection);
                                                        if (qualitySelection != null) {
                                                            Button send = ViewBindings.findChildViewById(inflate, R.id.send);
                                                            if (send != null) {
                                                                RelativeLayout specialClassContainer = ViewBindings.findChildViewById(inflate, R.id.specialClassContainer);
                                                                if (specialClassContainer != null) {
                                                                    MaterialSpinner materialSpinner2 = ViewBindings.findChildViewById(inflate, R.id.spinner);
                                                                    if (materialSpinner2 != null) {
                                                                        TextView timeLeft = ViewBindings.findChildViewById(inflate, R.id.time_left);
                                                                        if (timeLeft != null) {
                                                                            LinearLayout timeLeftLayout = ViewBindings.findChildViewById(inflate, R.id.time_left_layout);
                                                                            if (timeLeftLayout != null) {
                                                                                View toolbar = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                if (toolbar != null) {
                                                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                                                                    RelativeLayout videoLayout = ViewBindings.findChildViewById(inflate, R.id.video_layout);
                                                                                    if (videoLayout != null) {
                                                                                        PlayerView videoView = ViewBindings.findChildViewById(inflate, R.id.video_view);
                                                                                        if (videoView != null) {
                                                                                            Button viewDetails = ViewBindings.findChildViewById(inflate, R.id.view_details);
                                                                                            if (viewDetails != null) {
                                                                                                Button viewWeb = ViewBindings.findChildViewById(inflate, R.id.view_web);
                                                                                                if (viewWeb != null) {
                                                                                                    View watermarkLayout = ViewBindings.findChildViewById(inflate, R.id.watermark_layout);
                                                                                                    if (watermarkLayout != null) {
                                                                                                        DialogMaxTestAttemptBinding dialogMaxTestAttemptBinding = DialogMaxTestAttemptBinding.bind(watermarkLayout);
                                                                                                        // The binding is built only after every lookup
                                                                                                        // succeeded, so its view fields are non-null for the
                                                                                                        // rest of the activity.
                                                                                                        binding = new ActivityStreamingBinding(llMain, button, bottomLayout, commentBox, commentsBottomLayout, commentsLayoutBinding, courseImage, courseTitle, downloadButton, downloadButton2, downloadLayout, name, qualitySelection, send, specialClassContainer, timeLeft, timeLeftLayout, toolbarBinding, videoLayout, videoView, viewDetails, viewWeb, dialogMaxTestAttemptBinding);
                                                                                                        setContentView(llMain);

                                                                                                        // Uses the bound toolbar as the action bar, with an
                                                                                                        // empty title and a custom back arrow as the up
                                                                                                        // indicator.
                                                                                                        setSupportActionBar(binding.toolbar.toolbar);
                                                                                                        if (getSupportActionBar() != null) {
                                                                                                            getSupportActionBar().setTitle("");
                                                                                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                                                                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                                                                        }

                                                                                                        // Started at creation, before the permission check
                                                                                                        // runs or any player exists.
                                                                                                        watchTimer = new d_2();
                                                                                                        watchTimer.start();

                                                                                                        // Each ViewModel is scoped to this activity; the
                                                                                                        // three lists below start empty and are filled
                                                                                                        // during setup.
                                                                                                        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
                                                                                                        recordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
                                                                                                        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
                                                                                                        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                                                                                                        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
                                                                                                        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
                                                                                                        qualityLabels = new ArrayList<>();
                                                                                                        positionOptions = new ArrayList<>();
                                                                                                        comments = new ArrayList<>();

                                                                                                        // selectedRecord is dereferenced straight away, so
                                                                                                        // getSelectedRecordVideo() must return a record at
                                                                                                        // this point.
                                                                                                        selectedRecord = recordViewModel.getSelectedRecordVideo();
                                                                                                        // A recording type of exactly "3" selects DRM
                                                                                                        // playback; an empty or any other type plays as a
                                                                                                        // plain stream.
                                                                                                        isDrm = !AppUtils.isEmpty(selectedRecord.getRecordingType()) && selectedRecord.getRecordingType().equals("3");
                                                                                                        licenseUrl = selectedRecord.getVideoKey();
                                                                                                        drmUrl = selectedRecord.getCurrentUrl();
                                                                                                        url = selectedRecord.getCurrentUrl();
                                                                                                        isHls = url.endsWith("m3u8");
                                                                                                        secondaryUrl = selectedRecord.getSecondaryUrl();
                                                                                                        showQualities = selectedRecord.isShowQualities();
                                                                                                        imageUrl = AppUtils.isEmpty(selectedRecord.getImageUrl()) ? "" : selectedRecord.getImageUrl();
                                                                                                        // Example: record id "123" gives the watch key "123"
                                                                                                        // normally and "123_f" when
                                                                                                        // AppUtils.isSpecialAccess(settings) is true, so
                                                                                                        // those viewers use a different key for comments and
                                                                                                        // live users.
                                                                                                        watchKey = AppUtils.isSpecialAccess(settings) ? selectedRecord.getId() + "_f" : selectedRecord.getId();
                                                                                                        // Both intent extras are optional: a missing model
                                                                                                        // gives null and a missing flag gives false, and
                                                                                                        // either one hides the special class panel below.
                                                                                                        specialCourse = (SpecialCourseModel) getIntent().getSerializableExtra("specialCourseModel");
                                                                                                        boolean isSpecial = getIntent().getBooleanExtra("specialClass", false);

                                                                                                        binding.name.setText(selectedRecord.getTitle());

                                                                                                        // The toast is shown and the activity finished only
                                                                                                        // when both URLs are empty.
                                                                                                        if (AppUtils.isEmpty(url) && AppUtils.isEmpty(secondaryUrl)) {
                                                                                                            Toast.makeText(this, "Url is empty", Toast.LENGTH_LONG).show();
                                                                                                            finish();
                                                                                                        }

                                                                                                        // Example: with both URLs set the labels are ["Low
                                                                                                        // Quality", "High Quality"] and the spinner stays
                                                                                                        // visible; with one URL there is a single label and
                                                                                                        // the spinner is hidden, as it is when the record
                                                                                                        // turns qualities off.
                                                                                                        if (showQualities) {
                                                                                                            if (!AppUtils.isEmpty(url))
                                                                                                                qualityLabels.add("Low Quality");
                                                                                                            if (!AppUtils.isEmpty(secondaryUrl))
                                                                                                                qualityLabels.add("High Quality");

                                                                                                            if (!(qualityLabels.size() > 1))
                                                                                                                binding.qualitySelection.setVisibility(View.GONE);
                                                                                                        } else {
                                                                                                            binding.qualitySelection.setVisibility(View.GONE);
                                                                                                        }

                                                                                                        // Measures the download size on a worker thread when
                                                                                                        // the e_2.B1() check passes. Plain streams other
                                                                                                        // than type "4" use url, with ".m3u8" stripped for
                                                                                                        // HLS; DRM or type "4" records use the first
                                                                                                        // encrypted link and measure nothing if that list is
                                                                                                        // empty; with no url, secondaryUrl is measured as
                                                                                                        // LOW_QUALITY.
                                                                                                        if (com.paytm.pgsdk.e_2.B1()) {
                                                                                                            if (!AppUtils.isEmpty(url)) {
                                                                                                                if (!isDrm && !"4".equals(selectedRecord.getRecordingType())) {
                                                                                                                    startDownloadThread(isHls ? url.replace(".m3u8", "") : url, VideoDownloadQuality.HIGH_QUALITY);
                                                                                                                } else if (!AppUtils.isEmptyList(selectedRecord.getEncryptedLinks())) {
                                                                                                                    startDownloadThread(((EncryptedRecordModel) selectedRecord.getEncryptedLinks().get(0)).getPath(), VideoDownloadQuality.HIGH_QUALITY);
                                                                                                                }
                                                                                                            } else {
                                                                                                                startDownloadThread(secondaryUrl, VideoDownloadQuality.LOW_QUALITY);
                                                                                                            }
                                                                                                        }

                                                                                                        // A url that is empty or "0" in any case hides the
                                                                                                        // first button and gives the second the generic
                                                                                                        // label; the next block is the mirror case for
                                                                                                        // secondaryUrl.
                                                                                                        if (AppUtils.isEmpty(url) || url.equalsIgnoreCase("0")) {
                                                                                                            binding.downloadButton.setVisibility(View.GONE);
                                                                                                            binding.downloadButton2.setText(getResources().getString(R.string.download_video));
                                                                                                        }

                                                                                                        if (AppUtils.isEmpty(secondaryUrl) || secondaryUrl.equalsIgnoreCase("0")) {
                                                                                                            binding.downloadButton.setText(getResources().getString(R.string.download_video));
                                                                                                            binding.downloadButton2.setVisibility(View.GONE);
                                                                                                        }

                                                                                                        // The hide_download_buttons extra is applied last,
                                                                                                        // so it overrides both earlier visibility choices.
                                                                                                        if (getIntent().getBooleanExtra("hide_download_buttons", false)) {
                                                                                                            binding.downloadButton.setVisibility(View.GONE);
                                                                                                            binding.downloadButton2.setVisibility(View.GONE);
                                                                                                        }

                                                                                                        // The quiz button appears only for a numeric quiz id
                                                                                                        // above zero; "0" hides it, and a non-numeric id
                                                                                                        // makes Integer.parseInt throw
                                                                                                        // NumberFormatException.
                                                                                                        if (!AppUtils.isEmpty(selectedRecord.getQuizTitleId()) && Integer.parseInt(selectedRecord.getQuizTitleId()) > 0)
                                                                                                            binding.attemptQuiz.setVisibility(View.VISIBLE);
                                                                                                        else
                                                                                                            binding.attemptQuiz.setVisibility(View.GONE);


                                                                                                        // Comments and the live-user list are used only with
                                                                                                        // a non-empty watch key and a passing e_2.u1()
                                                                                                        // check; the same test guards setLiveUser in
                                                                                                        // initPlayerUi and removeLiveUser in onDestroy.
                                                                                                        if (!AppUtils.isEmpty(watchKey) && com.paytm.pgsdk.e_2.u1()) {
                                                                                                            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.VISIBLE);
                                                                                                            binding.commentsBottomLayout.setVisibility(View.VISIBLE);

                                                                                                            commentAdapter = new CommentsAdapter(this);
                                                                                                            ((RecyclerView) binding.commentsLayout.commentsRecycler).setLayoutManager(new LinearLayoutManager(this));
                                                                                                            ((RecyclerView) binding.commentsLayout.commentsRecycler).setAdapter(commentAdapter);

                                                                                                            // Requests the first 20 comments for watchKey with
                                                                                                            // this activity as listener; they arrive in
                                                                                                            // onCommentsLoaded, which fills the commentAdapter
                                                                                                            // created just above.
                                                                                                            firebaseViewModel.getRecordedComments(this, watchKey, 20, false, false);
                                                                                                        } else {
                                                                                                            ((RelativeLayout) binding.commentsLayout.commentsContainer).setVisibility(View.GONE);
                                                                                                            binding.commentsBottomLayout.setVisibility(View.GONE);
                                                                                                        }

                                                                                                        if (specialCourse != null) {
                                                                                                            Timber.d(specialCourse.toString());
                                                                                                        }

                                                                                                        // The special class panel needs both the
                                                                                                        // specialClass flag and a model; it then shows the
                                                                                                        // course name and logo, and both the details button
                                                                                                        // and the panel itself get click handlers.
                                                                                                        if (isSpecial && specialCourse != null) {
                                                                                                            binding.specialClassContainer.setVisibility(View.VISIBLE);
                                                                                                            binding.courseTitle.setText(specialCourse.getCourseName());
                                                                                                            AppUtils.loadImage(this, binding.courseImage, specialCourse.getCourseLogo());

                                                                                                            binding.viewDetails.setOnClickListener(new ItemClickListener(this, 1));
                                                                                                            binding.specialClassContainer.setOnClickListener(new WebClickListener(this, 1));
                                                                                                        } else
                                                                                                            binding.specialClassContainer.setVisibility(View.GONE);

                                                                                                        binding.viewWeb.setVisibility(View.GONE);

                                                                                                        // Click handlers are shared classes that take this
                                                                                                        // activity and an int; one class serves several
                                                                                                        // buttons with different ints, such as
                                                                                                        // ActionClickListener with 0 for the quiz button, 1
                                                                                                        // for viewWeb and 2 for the fullscreen icon.
                                                                                                        binding.attemptQuiz.setOnClickListener(new ActionClickListener(this, 0));
                                                                                                        binding.downloadButton.setOnClickListener(new DownloadClickListener(this, 0));
                                                                                                        binding.downloadButton2.setOnClickListener(new ItemClickListener(this, 0));
                                                                                                        binding.send.setOnClickListener(new WebClickListener(this, 0));
                                                                                                        binding.viewWeb.setOnClickListener(new ActionClickListener(this, 1));
                                                                                                        binding.commentsLayout.viewAllComments.setOnClickListener(new DownloadClickListener(this, 1));

                                                                                                        // With a ready configuration,
                                                                                                        // recordViewModel.getVideoPermission is called with
                                                                                                        // this activity as listener and playback waits for
                                                                                                        // onPlaybackAllowed; otherwise the player starts at
                                                                                                        // once through initPlayerUi.
                                                                                                        if (AppUtils.isConfigReady(dashboardViewModel.getConfigurationModel()))
                                                                                                            recordViewModel.getVideoPermission(selectedRecord.getCourseId(), selectedRecord.getId(), selectedRecord.getYtFlag(), this);
                                                                                                        else
                                                                                                            initPlayerUi();
                                                                                                        // The success path returns here; every branch that
                                                                                                        // skipped this point falls through to the throw
                                                                                                        // below.
                                                                                                        return;
                                                                                                    }
                                                                                                    i = R.id.watermark_layout;
                                                                                                } else {
                                                                                                    i = R.id.view_web;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.view_details;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.video_view;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.video_layout;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.toolbar;
                                                                                }
                                                                            } else {
                                                                                i = R.id.time_left_layout;
                                                                            }
                                                                        } else {
                                                                            i = R.id.time_left;
                                                                        }
                                                                    } else {
                                                                        i = R.id.spinner;
                                                                    }
                                                                } else {
                                                                    i = R.id.specialClassContainer;
                                                                }
                                                            } else {
                                                                i = R.id.send;
                                                            }
                                                        }
                                                    } else {
                                                        i = R.id.name;
                                                    }
                                                } else {
                                                    i = R.id.downloadLayout;
                                                }
                                            } else {
                                                i = R.id.download_button2;
                                            }
                                        } else {
                                            i = R.id.download_button;
                                        }
                                    } else {
                                        i = R.id.courseTitle;
                                    }
                                } else {
                                    i = R.id.courseImage;
                                }
                            } else {
                                i = R.id.comments_layout;
                            }
                        } else {
                            i = R.id.comments_bottom_layout;
                        }
                    } else {
                        i = R.id.comment_box;
                    }
                } else {
                    i = R.id.buttons_chat;
                }
            } else {
                i = R.id.bottom_layout;
            }
        } else {
            i = R.id.attempt_quiz;
        }
        // Example: if R.id.send is missing, i holds R.id.send and the message ends with that
        // view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The elapsed time is read before stop() and treated as milliseconds: 95400 gives a posted
        // watch time of "95".
        long elapsedTime = watchTimer.getElapsedTime();
        watchTimer.stop();
        // Cancelling the watermark timer keeps its task from running after the activity is gone.
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
            watermarkTimer = null;
        }

        // Watch time and resume position are reported only if a player was created, so leaving
        // before permission arrived posts nothing.
        if (player != null) {
            // Integer division truncates: a position of 61999 ms is posted as 61 seconds.
            long currentPositionSecs = player.getCurrentPosition() / 1000L;
            Timber.d("postVideoWatchTime - Watch Time - %s | Video Current Position - %s", TimeUnit.MILLISECONDS.toSeconds(elapsedTime), currentPositionSecs);

            // The resume time is saved in milliseconds, and startPlayer reads it back through
            // findVideoResumeTime the next time this record opens.
            if (com.paytm.pgsdk.e_2.d1())
                recordViewModel.setVideoResumeTime(selectedRecord.getId(), player.getCurrentPosition());
            // ytFlag and both durations are sent as strings; the last two arguments pass the
            // special-access state and false.
            dashboardViewModel.postVideoWatchTime(selectedRecord.getCourseId(), selectedRecord.getId(), String.valueOf(selectedRecord.getYtFlag()), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(elapsedTime)), String.valueOf(currentPositionSecs), AppUtils.isSpecialAccess(settings), false);

            if (player != null) {
                // release() frees the player's resources, and nulling the field marks that no
                // player exists.
                player.stop();
                player.release();
                player = null;
            }
        }

        // Removes this user from the live list added in initPlayerUi, under the same key and the
        // same check.
        if (!AppUtils.isEmpty(watchKey) && com.paytm.pgsdk.e_2.u1())
            firebaseViewModel.removeLiveUser(watchKey, loginManager.getUserId());
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Leaving the foreground ends the activity unless the e_2.e1() check passes, which in turn
        // runs the watch-time report in onDestroy.
        if (!com.paytm.pgsdk.e_2.e1())
            finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 10011 are handled; other codes go to the superclass alone.
        if (requestCode == 10011) {
            // An empty grantResults, which happens when the request is cancelled, is treated as a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Types "1" and "2" lead to the same download; an empty or any other type does
                // nothing after the grant.
                if (!pendingDownloadType.isEmpty() && "1".equals(pendingDownloadType)) {
                    downloadSelectedVideo();
                } else if (!pendingDownloadType.isEmpty() && "2".equals(pendingDownloadType)) {
                    downloadSelectedVideo();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // In fullscreen, back first restores the download row and leaves fullscreen instead of
        // closing the screen.
        if (isFullscreen) {
            binding.downloadLayout.setVisibility(View.VISIBLE);
            exitFullscreen();
        } else
            super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait leaves fullscreen, and any other orientation, landscape included, enters it.
        // This callback arrives only for changes the activity handles itself; entering twice sets
        // the same state, so a repeat call from enterFullscreen's own landscape request does no
        // harm.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            exitFullscreen();
        else
            enterFullscreen();
    }

    /**
     * Runs fetchDownloadSize off the main thread because it opens a network connection.
     */
    public final void startDownloadThread(String videoUrl, VideoDownloadQuality quality) {
        new Thread(() -> fetchDownloadSize(StreamingActivity.this, videoUrl, quality)).start();
    }

    /**
     * Reads and clears the saved quality, opens videoUrl to read its content length, adds an
     * allowance for 720 or 1080 qualities, and posts the total to DownloadSizeTask on the UI
     * thread.
     */
    public static void fetchDownloadSize(StreamingActivity activity, String videoUrl, VideoDownloadQuality quality) {
        try {
            Type type = new QualityModelTypeToken().getType();
            // An empty stored string makes Gson return null, so selectedQuality becomes null and
            // no allowance is added.
            activity.selectedQuality = (QualityModel) new Gson().fromJson(activity.sharedpreferences.getString("CURRENT_QUALITY", ""), type);
            // Clearing the key means a stored quality affects only the next size check.
            activity.sharedpreferences.edit().putString("CURRENT_QUALITY", "").apply();
            long totalSize;
            // A malformed or null URL throws MalformedURLException, which is an IOException, so it
            // is caught below and no size is posted.
            URL contentUrl = new URL(videoUrl);
            Timber.d("url : " + videoUrl);
            URLConnection urlConnection = contentUrl.openConnection();
            urlConnection.connect();
            // getContentLength() returns an int and gives -1 when the length is unknown or too
            // large for an int, so totalSize can start at -1.
            totalSize = urlConnection.getContentLength();
            // disconnect() exists only on HTTP connections; the connection is closed after the
            // headers, and no body is read.
            if (urlConnection instanceof HttpURLConnection)
                ((HttpURLConnection) urlConnection).disconnect();

            long minPlayedSize = 0;
            // Quality strings are checked for "720" before "1080", and any other quality, or none,
            // adds nothing. Example: "720p" adds AppUtils.parseSize("100 MB") to the content
            // length.
            if (activity.selectedQuality != null) {
                if (activity.selectedQuality.getQuality().contains("720"))
                    minPlayedSize = AppUtils.parseSize("100 MB");
                else if (activity.selectedQuality.getQuality().contains("1080"))
                    minPlayedSize = AppUtils.parseSize("150 MB");
            }
            totalSize += minPlayedSize;

            // DownloadSizeTask gets the activity, the total and the quality tier passed in, and
            // runs on the main thread.
            activity.runOnUiThread(new DownloadSizeTask(activity, totalSize, quality));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to landscape fullscreen: hides the action bar and the bottom controls and lets the
     * video fill the window.
     */
    public final void enterFullscreen() {
        // Requests landscape in either direction, chosen by the sensor, and hides the status bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        if (fullscreenIcon != null)
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_exit));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Phones use AppUtils.getResizeMode(); tablets scale the video to fill the width.
        if (!AppUtils.isTablet(this))
            binding.videoView.setResizeMode(AppUtils.getResizeMode());
        else
            binding.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);

        // The video container grows to fill the screen, and the controls below it are hidden.
        ViewGroup.LayoutParams layoutParams = binding.videoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.videoLayout.setLayoutParams(layoutParams);

        binding.bottomLayout.setVisibility(View.GONE);
        this.isFullscreen = true;
    }

    public final void exitFullscreen() {
        // UNSPECIFIED hands orientation back to the system rather than forcing portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        if (fullscreenIcon != null)
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        if(getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        // Restores fit scaling and the fixed portrait height from R.dimen.potrairtsize2, then
        // shows the bottom controls again.
        binding.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        ViewGroup.LayoutParams layoutParams = binding.videoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = this.getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.videoLayout.setLayoutParams(layoutParams);

        binding.bottomLayout.setVisibility(View.VISIBLE);
        this.isFullscreen = false;
    }

    /**
     * Runs once playback may start, either from onCreate or from onPlaybackAllowed.
     */
    public final void initPlayerUi() {
        // Reports the watch before playback begins and, under the comments check, adds this user
        // to the live list.
        recordViewModel.postWatchVideo(selectedRecord.getCourseId(), selectedRecord.getId(), selectedRecord.getYtFlag(), this);
        if (!AppUtils.isEmpty(watchKey) && com.paytm.pgsdk.e_2.u1())
            firebaseViewModel.setLiveUser(watchKey, loginManager.getUserId());


        // Prefers secondaryUrl, the "High Quality" entry, when present: with both URLs set,
        // playback opens on secondaryUrl even though "Low Quality" is listed first.
        if (!AppUtils.isEmpty(secondaryUrl))
            startPlayer(secondaryUrl);
        else
            startPlayer(url);

        // The quality spinner gets items and a listener only when onCreate left it visible, which
        // means both URLs exist.
        if (showQualities && qualityLabels.size() > 1) {
            binding.qualitySelection.setItems(qualityLabels);

            binding.qualitySelection.setOnItemSelectedListener(new QualitySelectionListener(this, 6));
        }

        // The fullscreen button sits inside PlayerView's controller layout, so it is looked up
        // through the player view.
        fullscreenIcon = binding.videoView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenIcon.setOnClickListener(new ActionClickListener(this, 2));

        // Fills the speed spinner from AppUtils.getPlaybackSpeeds(), and SpinnerSelectionListener
        // receives that same list.
        MaterialSpinner materialSpinner2 = findViewById(R.id.spinner);
        List<String> playbackSpeeds = AppUtils.getPlaybackSpeeds();
        materialSpinner2.setItems(playbackSpeeds);
        materialSpinner2.setOnItemSelectedListener(new SpinnerSelectionListener(this, playbackSpeeds, 3));
    }

    /**
     * Builds a new ExoPlayer for videoUrl, with either a Widevine DASH source or a plain source,
     * and resumes from the saved position.
     */
    public final void startPlayer(String videoUrl) {
        // Any earlier player is stopped and released first, so calling this again with another URL
        // does not leave two players running.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        Timber.d("startPlayer : %s", videoUrl);

        // Resets scaling to fit on every start, which also replaces the fullscreen scaling until
        // enterFullscreen runs again.
        binding.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        // When the e_2.T1() check passes, the watermark shows the user's phone number and a timer
        // runs PlaybackTimerTask every 10000 ms, starting at once; otherwise the watermark text is
        // hidden.
        if (com.paytm.pgsdk.e_2.T1()) {
            try {
                random = new Random();
                // Clearing first keeps repeated starts from piling duplicate values into the list.
                positionOptions.clear();
                positionOptions.add(9);
                positionOptions.add(12);
                positionOptions.add(11);
                positionOptions.add(10);
                positionOptions.add(15);
                positionOptions.add(14);
                positionOptions.add(13);

                // An earlier timer is cancelled before the new one replaces it, so one task
                // repeats at a time.
                if (this.watermarkTimer != null)
                    this.watermarkTimer.cancel();
                Timer watermarkTimer = new Timer();
                this.watermarkTimer = watermarkTimer;
                PlaybackTimerTask timerTask = new PlaybackTimerTask(this);
                watermarkTimer.scheduleAtFixedRate(timerTask, 0, 10000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even if the timer setup threw, because the catch only logs.
            binding.watermarkLayout.textView.setVisibility(View.VISIBLE);
            binding.watermarkLayout.textView.setText(loginManager.getUserPhone());
        } else
            binding.watermarkLayout.textView.setVisibility(View.GONE);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

        // The load control uses ExoPlayer's default buffer durations, size-threshold rule and
        // target bytes, with an allocator that trims on reset and uses the default segment size.
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        builder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        builder.setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
        builder.setPrioritizeTimeOverSizeThresholds(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS);
        builder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES);

        DefaultLoadControl loadControl = builder.build();
        if (this.isDrm) {
            Timber.d("Url - %s", drmUrl);

            // Example: a URL containing "360p" gives "360p"; the checks run 480p, 360p, then 240p,
            // and a URL with none of them gives an empty string.
            if (videoUrl.contains("480p"))
                selectedResolution = "480p";
            else if (videoUrl.contains("360p"))
                selectedResolution = "360p";
            else if (videoUrl.contains("240p"))
                selectedResolution = "240p";
            else
                selectedResolution = "";

            // dataSource fetches media chunks and reports transfers to its own bandwidth meter,
            // which keeps its estimate across network type changes; httpFactory2 has no listener
            // and serves the manifest and license requests.
            DefaultHttpDataSource.Factory dataSource = new DefaultHttpDataSource.Factory();
            dataSource.setUserAgent("Example Learning");
            DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(this);
            meterBuilder.setResetOnNetworkTypeChange(false);
            dataSource.setTransferListener(meterBuilder.build());
            DefaultHttpDataSource.Factory httpFactory2 = new DefaultHttpDataSource.Factory();
            httpFactory2.setUserAgent("Example Learning");

            DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSource);
            DefaultDrmSessionManager drmSessionManager;
            DashMediaSource.Factory dashMediaSourceFactory;
            // LICENSE_URL records which license server the cached license data belongs to: the
            // first run saves it, and a different server replaces it and calls c_2.j on the
            // DRM_LICENSE_DATA key.
            String savedLicenseUrl = sharedpreferences.getString("LICENSE_URL", "");

            if (AppUtils.isEmpty(savedLicenseUrl)) {
                sharedpreferences.edit().putString("LICENSE_URL", licenseUrl).apply();

                Timber.d("No Existing License. Saving one");
            } else if (!Objects.equals(licenseUrl, savedLicenseUrl)) {
                sharedpreferences.edit().putString("LICENSE_URL", licenseUrl).apply();
                android.support.v4.media.c_2.j(sharedpreferences, "DRM_LICENSE_DATA");

                Timber.d("Replacing with new License");
            }

            // With no stored license data, BackgroundTask is queued on AsyncTask's executor with
            // the license URL, httpFactory2 and the manifest URI, while this playback gets its key
            // online through HttpMediaDrmCallback.
            String licenseData = sharedpreferences.getString("DRM_LICENSE_DATA", "");
            if (AppUtils.isEmpty(licenseData)) {
                Timber.d("Downloading License Data");

                AsyncTask.execute(new BackgroundTask(this, licenseUrl, httpFactory2, Uri.parse(drmUrl), 0));

                HttpMediaDrmCallback mediaDrmCallback = new HttpMediaDrmCallback(licenseUrl, false, httpFactory2);
                // Widevine with one session, no DRM sessions for clear content, clear samples wait
                // for keys, and each session is kept alive for 300000 ms, five minutes, after
                // release.
                DefaultDrmSessionManager defaultDrmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER).setKeyRequestParameters(new HashMap()).setMultiSession(false).setUseDrmSessionsForClearContent(new int[0]).setPlayClearSamplesWithoutKeys(false).setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy()).setSessionKeepaliveMs(300000L).build(mediaDrmCallback);

                // Mode 2 matches DefaultDrmSessionManager.MODE_DOWNLOAD and is set here with no
                // stored key set id.
                defaultDrmSessionManager.setMode(2, null);
                drmSessionManager = defaultDrmSessionManager;
            } else {
                Timber.d("Using Stored License Data");

                // Base64.decode with flag 0, DEFAULT, turns the stored string into bytes that
                // serve both as the local callback's key response and as the key set id given to
                // setMode in mode 0, MODE_PLAYBACK.
                LocalMediaDrmCallback localMediaDrmCallback = new LocalMediaDrmCallback(Base64.decode(licenseData, 0));
                DefaultDrmSessionManager defaultDrmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER).setKeyRequestParameters(new HashMap()).setMultiSession(false).setUseDrmSessionsForClearContent(new int[0]).setPlayClearSamplesWithoutKeys(false).setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy()).setSessionKeepaliveMs(300000L).build(localMediaDrmCallback);

                defaultDrmSessionManager.setMode(0, Base64.decode(licenseData, 0));
                drmSessionManager = defaultDrmSessionManager;
            }

            // The DASH source uses the chunk factory for segments, httpFactory2 for the manifest,
            // and the DRM manager chosen above through DrmSessionProviderAdapter.
            dashMediaSourceFactory = new DashMediaSource.Factory(chunkSourceFactory, httpFactory2);
            dashMediaSourceFactory.setDrmSessionManagerProvider(new DrmSessionProviderAdapter(drmSessionManager));
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            // The manifest is drmUrl, not videoUrl; in this branch videoUrl only decides
            // selectedResolution.
            mediaItemBuilder.setUri(Uri.parse(drmUrl));
            mediaItemBuilder.setMimeType("application/dash+xml");
            mediaItemBuilder.setAdsConfiguration(null);
            DashMediaSource dashMediaSource = dashMediaSourceFactory.createMediaSource(mediaItemBuilder.build());

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setTrackSelector(trackSelector);
            // Seek buttons jump 5000 ms, five seconds, in each direction; the plain branch uses
            // the same settings.
            playerBuilder.setSeekForwardIncrementMs(5000L);
            playerBuilder.setSeekBackIncrementMs(5000L);
            player = playerBuilder.build();
            player.setPlayWhenReady(true);
            // Passing true resets the position to the start; the resume seek after prepare still
            // applies.
            player.setMediaSource(dashMediaSource, true);

            binding.videoView.setPlayer(player);
        } else {
            ExoPlayer.Builder exoPlayer = new ExoPlayer.Builder(this);
            exoPlayer.setBandwidthMeter(bandwidthMeter);
            exoPlayer.setLoadControl(loadControl);
            exoPlayer.setTrackSelector(trackSelector);
            exoPlayer.setSeekForwardIncrementMs(5000L);
            exoPlayer.setSeekBackIncrementMs(5000L);
            player = exoPlayer.build();

            // Plain streams get their MediaSource from LiveVideoFragment.buildMediaSource, and the
            // position is not reset.
            MediaSource mediaSourceBuilder = LiveVideoFragment.buildMediaSource(this, videoUrl);
            player.setPlayWhenReady(true);
            player.setMediaSource(mediaSourceBuilder, false);
            binding.videoView.setPlayer(player);
        }

        // The listener is attached before prepare, so loading and error callbacks raised during
        // preparation reach this activity.
        player.addListener(this);
        player.prepare();

        // When the e_2.d1() check passes, playback jumps to the position saved in onDestroy; a
        // stored 0 means no position, and the seek is skipped.
        if (com.paytm.pgsdk.e_2.d1()) {
            long resumeTime = recordViewModel.findVideoResumeTime(selectedRecord.getId());
            if (resumeTime != 0)
                player.seekTo(resumeTime);
        }
    }

    /**
     * Listener callbacks with empty bodies, from here through onPlaybackParametersChanged, take no
     * action on those player events.
     */
    @Override
    public final void onMetadata(Metadata metadata) {

    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    public final void H2(boolean playWhenReady, int value) {

    }

    public final void J() {

    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    public final void K2(int value) {

    }

    public final void N() {

    }

    public final void O(boolean value) {

    }

    public final void O1(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onCues(List cues) {

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {

    }

    public final void T() {

    }

    public final void T0(boolean value) {

    }

    public final void T3(boolean playWhenReady, int value) {

    }

    public final void U1(boolean value) {

    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    public final void f3(int value) {

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    public final void j0(int value) {

    }

    @Override
    public final void onVolumeChanged(float volume) {

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public final void onCues(CueGroup cueGroup) {

    }

    public final void t() {

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {

    }

    public final void v1(int value) {

    }

    public final void v2(Player.Events events) {

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Called when playback fails: the diagnostic map goes to the crash reporter's custom keys with
     * "Initialization Error" set to "true", and a DRM stream then asks for new MPD links.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        HashMap<String, String> data = new HashMap<>();
        data.put("UserEmail", loginManager.getUserEmail());
        data.put("UserPhone", loginManager.getUserPhone());
        data.put("Initialization Error", "true");
        data.put("Video Id", selectedRecord.getId());
        data.put("Url", url);
        data.put("Url2", secondaryUrl);
        data.put("VideoName", selectedRecord.getTitle());
        data.put("Exception", error.toString());
        // The map is merged into the key store while holding the customKeys lock, and the
        // reference's mark is set to true with the same reference; customKeys.b() runs after the
        // lock is released.
        UserData.CustomKeys customKeys = CrashReporter.a().a.g.d.d;
        synchronized (customKeys) {
            customKeys.a.getReference().c(data);
            AtomicMarkableReference<KeyValueStore> keysReference = customKeys.a;
            keysReference.set(keysReference.getReference(), true);
        }
        customKeys.b();

        // drmRetryDone blocks this request once it is set; the MPD links request passes this
        // activity as listener.
        if (isDrm && !drmRetryDone)
            recordViewModel.getMpdDrmLinks(selectedRecord.getId(), this);
    }

    /**
     * Also called with null when an error clears; it repeats the report with "Initialization
     * Error" set to "false" and the current position, then shows part of the cause's message.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("UserEmail", loginManager.getUserEmail());
            data.put("UserPhone", loginManager.getUserPhone());
            data.put("Initialization Error", "false");
            data.put("Video Id", selectedRecord.getId());
            data.put("Url", url);
            data.put("Url2", secondaryUrl);
            data.put("VideoName", selectedRecord.getTitle());
            // getCurrentPosition() is in milliseconds; a null player throws here and lands in the
            // catch below.
            data.put("Current Position", Long.toString(player.getCurrentPosition()));
            UserData.CustomKeys customKeys = CrashReporter.a().a.g.d.d;
            synchronized (customKeys) {
                customKeys.a.getReference().c(data);
                AtomicMarkableReference<KeyValueStore> keysReference = customKeys.a;
                keysReference.set(keysReference.getReference(), true);
            }
            customKeys.b();

            // Shows the third ":"-separated part: "Source error: Response code: 403" splits into
            // three parts and shows " 403", and an empty message gives an empty toast.
            String msg = error.getCause().getLocalizedMessage();
            Toast.makeText(this, !AppUtils.isEmpty(msg) ? msg.split(":")[2] : "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // No cause, or a message without that part: the error's own message is shown.
            if (error != null)
                Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        if (isDrm && !drmRetryDone)
            recordViewModel.getMpdDrmLinks(selectedRecord.getId(), this);
    }

    /**
     * Answer to getVideoPermission: when allowed, it starts the player and shows the expiry if
     * there is one; when refused, it shows a toast and closes.
     */
    @Override
    public final void onPlaybackAllowed(boolean isAllowed, String expiryTime) {
        if (isAllowed) {
            // Example: an expiryTime of "2 days" shows "Time Left : 2 days"; an empty value hides
            // the row.
            if (!AppUtils.isEmpty(expiryTime)) {
                binding.timeLeftLayout.setVisibility(View.VISIBLE);
                binding.timeLeft.setText(String.format("Time Left : %s", expiryTime));
            } else {
                binding.timeLeftLayout.setVisibility(View.GONE);
            }

            initPlayerUi();
        } else {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Opens the quiz attempt screen with the chosen quiz passed as the quizTitleModel extra.
     */
    @Override
    public final void onQuizSelected(QuizTitleModel quizTitleModel) {
        Intent videoQuiz = new Intent(this, VideoQuizAttemptActivity.class);
        videoQuiz.putExtra("quizTitleModel", quizTitleModel);
        startActivity(videoQuiz);
    }

    @Override
    public final void onTestTitleFinished(TestTitleModel testTitle, boolean isPaid) {

    }

    @Override
    public final void onTestTitleSelected(TestTitleModel testTitle, boolean isPaid) {

    }

    @Override
    public final void onTestTitleSwitched(TestTitleModel testTitle) {

    }

    /**
     * watchTimer is paused while playback is not running and resumed when it runs again.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying)
            watchTimer.resume();
        else
            watchTimer.pause();
    }

    /**
     * Shows the base activity's progress dialog while the player loads and hides it once loading
     * stops.
     */
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        if (isLoading)
            showProgressDialog();
        else
            dismissProgressDialog();
    }

    /**
     * The wildcard list is cast unchecked to the stored type; the adapter, created whenever
     * comments were requested, receives the same list.
     */
    @Override
    public final void onCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> comments) {
        this.comments = (List<Map<String, RecordedCommentModel>>) (List) comments;
        commentAdapter.setComments((List) comments);
    }

    @Override
    public final void onCommentReply(Map<String, ? extends RecordedCommentModel> item) {
        // The reply target is saved as JSON under REPLY_COMMENT before AllCommentsActivity opens
        // with the video title and the watch key.
        sharedpreferences.edit().putString("REPLY_COMMENT", new Gson().toJson(item)).apply();
        Intent intent = new Intent(this, AllCommentsActivity.class);
        intent.putExtra("title", selectedRecord.getTitle());
        intent.putExtra("key", watchKey);
        startActivity(intent);
    }

    /**
     * Builds a NewDownloadModel for this record, saves it with DownloadHelper, publishes it as the
     * latest download, then opens DownloadsActivity and closes this screen.
     */
    public final void downloadSelectedVideo() {
        try {
            // The course comes from courseViewModel, else from folderCourseViewModel with no
            // expiry date; an empty course expiry is stored as "".
            CourseModel course = courseViewModel.getSelectedCourseModel();
            if (course != null) {
                NewDownloadModel downloadModel = new NewDownloadModel(selectedRecord.getId(),
                        selectedRecord.getTitle(),
                        imageUrl,
                        resolveDownloadUrl(),
                        AppUtils.getDownloadLocation(loginManager.getUserFolder(), this),
                        "Video", "0", "0",
                        AppUtils.isEmpty(course.getExpiryDate()) ? "" : course.getExpiryDate(),
                        course.getId(),
                        String.valueOf(selectedRecord.getYtFlag()));

                DownloadHelper.save(downloadModel, selectedRecord);
                downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            } else {
                CourseModel folderCourse = folderCourseViewModel.getSelectedCourse();
                NewDownloadModel downloadModel = new NewDownloadModel(selectedRecord.getId(),
                        selectedRecord.getTitle(),
                        imageUrl,
                        resolveDownloadUrl(),
                        AppUtils.getDownloadLocation(loginManager.getUserFolder(), this),
                        "Video", "0", "0",
                        "",
                        folderCourse.getId(),
                        String.valueOf(selectedRecord.getYtFlag()));

                DownloadHelper.save(downloadModel, selectedRecord);
                downloadViewModel.setLatestVideoDownloadModel(downloadModel);
            }

            startActivity(new Intent(this, DownloadsActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();

            NewDownloadModel downloadModel = new NewDownloadModel(selectedRecord.getId(),
                    selectedRecord.getTitle(),
                    imageUrl,
                    resolveDownloadUrl(),
                    AppUtils.getDownloadLocation(loginManager.getUserFolder(), this),
                    "Video", "0", "0",
                    "",
                    "",
                    String.valueOf(selectedRecord.getYtFlag()));

            DownloadHelper.save(downloadModel, selectedRecord);
            downloadViewModel.setLatestVideoDownloadModel(downloadModel);

            startActivity(new Intent(this, DownloadsActivity.class));
            finish();
        }
    }

    /**
     * Recording types "3" and "4" prefer the first encrypted link path when that list is not
     * empty. Every other case uses url with ".m3u8" removed for HLS.
     * When url is missing, the secondary URL is used as is.
     */
    public final String resolveDownloadUrl() {
        String downloadUrl;
        // A url of "0", in any case, also counts as missing, matching the download button rules in
        // onCreate.
        if (AppUtils.isEmpty(url) || url.equalsIgnoreCase("0"))
            return secondaryUrl;
        if (!AppUtils.isEmpty(selectedRecord.getRecordingType())) {
            // Example: recording type "4" with encrypted links returns the first link's path; with
            // none it falls back to url, so "media/lesson.m3u8" becomes "media/lesson", since
            // replace removes every ".m3u8".
            if ("3".equals(selectedRecord.getRecordingType()) || "4".equals(selectedRecord.getRecordingType())) {
                if (!AppUtils.isEmptyList(selectedRecord.getEncryptedLinks())) {
                    downloadUrl = ((EncryptedRecordModel) selectedRecord.getEncryptedLinks().get(0)).getPath();
                } else {
                    downloadUrl = isHls ? url.replace(".m3u8", "") : url;
                }
            } else {
                downloadUrl = isHls ? url.replace(".m3u8", "") : url;
            }
        } else {
            downloadUrl = isHls ? url.replace(".m3u8", "") : url;
        }
        return downloadUrl;
    }
}
