/*
 * Plays a live HLS stream with ExoPlayer and surrounds it with live chat, admin pinned messages, a
 * poll, a live quiz and a timed watermark. onCreate reads the launch intent, builds the chat, quiz
 * and quality widgets and subscribes through the view models, which call back into the listener
 * methods such as onCommentsLoaded, onPinnedMessages, onPollData, onLiveQuizResponse and
 * onVideoAccessChanged. The player is released and rebuilt by initExoPlayer on every onResume and
 * on every quality pick, so the player field changes often and is null before the first onResume
 * and after access is denied. When chatStatus is "2", the live chat listener is removed and the
 * list shows only admin entries and the user's own comments, held in pinnedChatList. Fullscreen
 * state sits in isFullscreen and is switched by two button pairs, the back key and orientation
 * changes.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChatAdapter;
import adapter.OverlayChatAdapter;
import adapter.PollOptionsAdapter;
import databinding.ExoLiveBinding;
import dialog.CommentDialogBinding;
import app.ui.click.BaseActivity;
import ui.ChatModeSelectListener;
import ui.DialogDismissListener;
import ui.LiveButtonClickListener;
import ui.LiveClickListener;
import ui.LiveViewClickListener;
import app.ui.click.OptionClickListener;
import app.ui.click.OptionImageClickListener;
import app.ui.click.OptionTextClickListener;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.LiveQuizQuestionModel;
import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityResponseDataItem;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.utils.quality_selection.QualitySelectionHelper;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.LiveStreamingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.Player;

import listeners.CommentsListener;
import listeners.LiveChatStateListener;
import listeners.LivePinnedListener;
import listeners.LivePollListener;
import d3.LiveQuizListener;
import listeners.VideoAccessListener;

import utils.AppUtils;
import utils.NetworkUtils;
import utils.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Timer;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import config.CommentConfig;

import config.BuildFlags;

/**
 * Receives callbacks from the player (Player.Listener) and from the quiz, poll, chat,
 * pinned-message and video-access listeners; each callback works on the current binding and player
 * fields, so those must already be set up when the view models answer.
 */
public class ExoLiveActivity extends BaseActivity implements LiveQuizListener, Player.Listener, LivePollListener, CommentsListener, VideoAccessListener, LiveChatStateListener, LivePinnedListener {

    /**
     * Shared default: used for a missing live_quiz_id extra and for resetting the right-answer
     * count, and DEFAULT_VALUE - 1, which is -1, marks a poll with no saved selection.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Initial backing list handed to both chat adapters; updateComments and sendComment later give
     * the adapters other list instances, so this list only holds what the adapters start with.
     */
    public ArrayList chatList;
    /**
     * setupWatermark appends seven values here every time its gate passes, and nothing shown here
     * clears the list.
     */
    public ArrayList timerValues;
    public a0.b_2 playbackCallback;
    /**
     * Used in chat status "2": onPinnedMessages refills it with admin entries and sendComment
     * appends the user's own comments, and it then becomes the items of both adapters.
     */
    public ArrayList pinnedChatList;
    public ChatAdapter chatAdapter;
    public OverlayChatAdapter overlayAdapter;
    /**
     * chatStatus starts as "" and onCreate also turns a null extra into "", so the later
     * equals("2") calls can't throw.
     */
    public String url, title, premiereFlag, chatId, courseId, liveCourseId, chatStatus = "";
    /**
     * Replaced on each initExoPlayer call; null until the first onResume and again after
     * onVideoAccessChanged denies access.
     */
    public ExoPlayer player;
    public boolean specialClass;
    public Random random;
    public FirebaseViewModel firebaseViewModel;
    public PollOptionsAdapter pollAdapter;
    public LiveStreamingViewModel liveStreamingViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public int ytFlag;
    public LiveVideoModel liveVideoModel;
    /**
     * Preferred quality label from the intent, used only to preselect the quality spinner; it may
     * be null when the extra is missing.
     */
    public String quality = "";
    /**
     * Maps the string form of each quality to its stream path; getQualityUrl reads it using the
     * entry at a spinner position in qualities.
     */
    public ArrayMap qualityUrls;
    public ArrayList qualities;
    /**
     * Lets applyQualitySelection apply its bitrate cap once; it is cleared after the first
     * application.
     */
    public boolean qualityAutoSelectPending = true;
    /**
     * Created anew in initExoPlayer; applyQualitySelection reads and replaces its parameters.
     */
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    public SpecialCourseModel specialCourseModel;

    /**
     * From the intent, default true; gates applyQualitySelection when the player becomes ready.
     */
    public boolean qualitySelectionEnabled = true;
    public LiveQuizViewModel liveQuizViewModel;
    /**
     * The three option lists hold five views each in option order, so list index i belongs to quiz
     * option number i + 1.
     */
    public ArrayList optionTextViews = new ArrayList<>();
    public ArrayList optionLayouts = new ArrayList<>();
    public ArrayList optionImageViews = new ArrayList<>();
    /**
     * Scratch values for the option being filled inside the loop in onLiveQuizResponse.
     */
    public String currentOptionText = "";
    public String currentOptionImage = "";
    public ExoLiveActivity currentActivity;
    /**
     * Selector drawable loaded once in onCreate; onLiveQuizResponse compares each option
     * background against this exact instance.
     */
    public Drawable optionBackground;
    /**
     * Question most recently delivered by onLiveQuizResponse; onQuizAnswerSelected reads its id
     * and answer, so a tap before any question arrives has nothing to read.
     */
    public LiveQuizQuestionModel liveQuestion;
    /**
     * Set by the first answer to a question and cleared when onLiveQuizResponse shows a new
     * question, so only one answer per question is coloured.
     */
    public boolean answerLocked;
    public int liveQuizId;
    public ExoLiveBinding binding;
    /**
     * Created on the main thread during construction, so posted work runs on the UI thread;
     * onDestroy removes all its pending callbacks, which also stops the one-second seek loop.
     */
    public Handler handler = new Handler();
    public Dialog dialog;
    public CommentDialogBinding dialogBinding;
    public ImageButton fullscreenButton;
    public ImageButton exitFullscreenButton;

    /**
     * False only when the "isVideoSeekable" extra is exactly "0"; a missing extra leaves it true.
     * It picks between the live badge and the go-live control and decides whether the player shows
     * its controller.
     */
    public boolean isSeekable = false;
    /**
     * Lets the first ready state start the seek-bar update loop exactly once; a tap on go-live
     * also clears it so the loop isn't started later.
     */
    public boolean initialSeekPending = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings when either build
        // flag is set.
        if (BuildFlags.SECURE_MODE || BuildFlags.PRIVATE_MODE) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        currentActivity = this;
        binding = ExoLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //wakelock to stop sleeping
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        p5(binding.toolbarBinding.rootToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        // All launch data comes from this intent; only the premiere flag and ytFlag read through
        // getExtras(), so the intent must carry an extras bundle.
        final Intent videoDataIntent = getIntent();
        url = videoDataIntent.getStringExtra("url");
        quality = videoDataIntent.getStringExtra("quality");
        title = videoDataIntent.getStringExtra("title");
        // Defaults to "" when absent, so premiereFlag.equals("1") further down is null-safe.
        premiereFlag = videoDataIntent.getExtras().getString("isPremiere", "");
        chatId = videoDataIntent.getStringExtra("chatID");
        qualitySelectionEnabled = videoDataIntent.getBooleanExtra("qualitySelectionEnabled", true);
        chatStatus = videoDataIntent.getStringExtra("chat_status");
        if (chatStatus == null) chatStatus = "";
        timber.log.Timber.d("qualitySelectionEnabled : %s | Chat Status - %s", qualitySelectionEnabled, chatStatus);
        courseId = videoDataIntent.getStringExtra("courseID");
        liveCourseId = videoDataIntent.getStringExtra("liveCourseID");
        // "0".equals(null) is false, so a stream without the extra is treated as seekable.
        isSeekable = !"0".equals(videoDataIntent.getStringExtra("isVideoSeekable"));

        // getInt returns 0 when the key is missing; the value goes to postWatchVideo and
        // getVideoPermission.
        ytFlag = videoDataIntent.getExtras().getInt("ytFlag");
        specialCourseModel = (SpecialCourseModel) videoDataIntent.getSerializableExtra("specialCourseModel");
        specialClass = videoDataIntent.getBooleanExtra("specialClass", false);
        // A failing cast of the serialized model is only logged, leaving liveVideoModel null,
        // which later skips the stream-link quality setup.
        try {
            liveVideoModel = (LiveVideoModel) videoDataIntent.getSerializableExtra("mainModel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = new Dialog(this);

        // These views are looked up in the content view set above, so this must come after
        // setContentView.
        seekBar = findViewById(R.id.seek_bar);
        remainingDuration = findViewById(R.id.remaining_duration);
        fullscreenButton = findViewById(R.id.exo_fullscreen);
        exitFullscreenButton = findViewById(R.id.exo_exit_fullscreen);
        // The comment dialog gets its own inflated binding; its edit text receives the same input
        // filters as the other comment boxes.
        dialogBinding = CommentDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.titleText.setText(title);

        chatList = new ArrayList<>();
        timerValues = new ArrayList();
        qualityUrls = new ArrayMap<>();
        qualities = new ArrayList();
        pinnedChatList = new ArrayList<>();

        // Four view models are scoped to this activity; their callbacks target the listener
        // methods declared on this class.
        liveStreamingViewModel = new ViewModelProvider(this).get(LiveStreamingViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        liveQuizViewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);


        // The special-class banner replaces the plain title only when the flag is set and a model
        // was passed; both click targets on the banner use code 4.
        if (specialClass && specialCourseModel != null) {
            binding.specialClassContainer.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            timber.log.Timber.d("setViewsForSpecialClass: %s", specialCourseModel.toString());
            binding.courseTitle.setText(specialCourseModel.getCourseName());
            binding.videoTitle.setText(title);
            AppUtils.loadImage(this, binding.courseImage, specialCourseModel.getCourseLogo());
            binding.viewDetails.setOnClickListener(new LiveClickListener(this, 4));
            binding.specialClassContainer.setOnClickListener(new LiveViewClickListener(this, 4));
        } else {
            binding.specialClassContainer.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
        }

        // Guests get no chat section, and chatAdapter and overlayAdapter stay null for them, so
        // refreshChat and updateComments must only run for non-guests.
        if (AppUtils.isGuest()) {
            binding.chatBinding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.chatBinding.rootLayout.setVisibility(View.VISIBLE);
            // When the intent status is anything but "2", a two-mode spinner is shown with index 0
            // selected, and chatStatus is forced to "2" so chat opens in the first mode before
            // refreshChat runs.
            if (!chatStatus.equals("2")) {
                ArrayList chatModes = new ArrayList<>();
                chatModes.add("Self Chat");
                chatModes.add("All Chat");
                binding.chatBinding.chatModeSpinner.setItems(chatModes);
                binding.chatBinding.chatModeSpinner.setSelectedIndex(0);
                chatStatus = "2";
                binding.chatBinding.chatModeSpinner.setOnItemSelectedListener(new ChatModeSelectListener(this, chatModes, 1));
            } else {
                binding.chatBinding.chatModeSpinner.setVisibility(View.GONE);
            }


            // The same AppUtils filters go on the inline box, the fullscreen overlay box and the
            // dialog box, so all three inputs accept the same text.
            binding.chatBinding.commentBox.setFilters(AppUtils.getInputFilters());
            ((EditText) binding.overlayChatBinding.overlayEditText).setFilters(AppUtils.getInputFilters());
            dialogBinding.commentEditText.setFilters(AppUtils.getInputFilters());

            // One divider instance decorates both the inline and the overlay recycler.
            androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(this, RecyclerView.VERTICAL);
            divider.setDrawable(androidx.core.content.ContextCompat.getDrawable(ExoLiveActivity.this, R.drawable.divider));
            binding.chatBinding.chatList.addItemDecoration(divider);
            binding.overlayChatBinding.overlayRecycler.addItemDecoration(divider);

            binding.chatBinding.chatList.setLayoutManager(new LinearLayoutManager(ExoLiveActivity.this));

            ((RecyclerView) binding.overlayChatBinding.overlayRecycler).setLayoutManager(new LinearLayoutManager(ExoLiveActivity.this));

            // Both adapters start on the same chatList instance.
            chatAdapter = new ChatAdapter(this, chatList);
            overlayAdapter = new OverlayChatAdapter(this, chatList);
            binding.chatBinding.chatList.setAdapter(chatAdapter);
            ((RecyclerView) binding.overlayChatBinding.overlayRecycler).setAdapter(overlayAdapter);

            //chat enable/disable
            refreshChat();
        }
        binding.selectTracks.setOnClickListener(new LiveButtonClickListener(this, 0));

        // The text is trimmed before sending and the box is cleared afterwards whether sendComment
        // accepted it or not, so a throttled comment is lost from the box.
        binding.chatBinding.sendButton.setOnClickListener(view -> {
            String commentText = binding.chatBinding.commentBox.getText().toString().trim();
            sendComment(commentText);
            binding.chatBinding.commentBox.setText("");
        });

        dialog.setOnDismissListener(new DialogDismissListener(this));
        // Only the exact value "1" relabels the live badge as Premiere.
        if (premiereFlag.equals("1"))
            binding.liveText.setText("Premiere");
        binding.reportIcon.setOnClickListener(new LiveClickListener(this, 2));


        // Runs only when skipQualityFetch is false; its field initializer sets it true. The video
        // id is the first '/'-separated segment exactly 32 characters long, e.g. in
        // ".../live/<32-char id>/index.m3u8" that segment is taken; with no such segment the fetch
        // is made with "".
        if (!skipQualityFetch) {
            String id = "";
            StringTokenizer tokenizer = new StringTokenizer(url, "/");
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                if (token.length() == 32) {
                    id = token;
                    timber.log.Timber.d("getVideoIdFromURL: %s", id);
                    break;
                }
            }
            liveStreamingViewModel.getVideoQualities(id, this);
        }
        // Stream links carried in the main model replace any existing quality entries; each link
        // adds its quality to qualities and its path to qualityUrls under the quality's string
        // form.
        if (liveVideoModel != null && !AppUtils.isEmptyList(liveVideoModel.getLiveStreamLinks())) {
            timber.log.Timber.d("LiveMyCourse - %s", liveVideoModel.getLiveStreamLinks().toString());
            qualities.clear();
            qualityUrls.clear();
            for (LiveStreamModel streamModel : liveVideoModel.getLiveStreamLinks()) {
                qualities.add(streamModel.getQuality());
                qualityUrls.put(String.valueOf(streamModel.getQuality()), streamModel.getPath());
            }
        }

        // The spinner appears only with three or more qualities; two stream links, for example,
        // leave it hidden.
        if (qualities.size() < 3) {
            binding.qualitySpinner.setVisibility(View.GONE);
        } else {
            binding.qualitySpinner.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter(ExoLiveActivity.this, android.R.layout.simple_spinner_item, qualities);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.qualitySpinner.setAdapter(adapter);
            // Picking an entry rebuilds the player on that entry's stream path.
            binding.qualitySpinner.setOnItemSelectedListener((spinner, index, rowId, selected) -> initExoPlayer(getQualityUrl(index)));
            int position = 0;
            try {
                for (int i = 0; i < qualities.size(); i++) {
                    // Looks for the preferred quality; a blank preference compares with "", and
                    // when nothing matches or the loop throws, position stays 0.
                    if (Objects.equals(qualities.get(i), AppUtils.isBlank(quality) ? "" : quality)) {
                        position = i;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                position = 0;
            }
            binding.qualitySpinner.setSelectedIndex(position);
        }
        // Seekable streams show the go-live control and hide the live badge and the fullscreen
        // container; live-only streams show the opposite.
        binding.goLiveLayout.setVisibility(isSeekable ? View.VISIBLE : View.GONE);
        binding.liveLayout.setVisibility(isSeekable ? View.GONE : View.VISIBLE);
        binding.fullscreenContainer.setVisibility(isSeekable ? View.GONE : View.VISIBLE);

        ((ImageView) binding.overlayChatBinding.closeOverlay).setOnClickListener(new LiveViewClickListener(this, 2));
        binding.chatBinding.chatActionButton.setOnClickListener(new LiveButtonClickListener(this, 2));
        ((Button) binding.overlayChatBinding.overlaySendButton).setOnClickListener(view -> {
            String commentText = ((EditText) (binding.overlayChatBinding.overlayEditText)).getText().toString().trim();
            sendComment(commentText);
            ((EditText) (binding.overlayChatBinding.overlayEditText)).setText("");
        });
        // Two button pairs toggle fullscreen: the pair from the binding and the pair found by the
        // exo_ ids in the player controls; all four route to enterFullscreen or exitFullscreen.
        binding.fullscreenButton.setOnClickListener(view -> {
            if (isFullscreen) {
                exitFullscreen();
            } else {
                enterFullscreen();
            }
        });
        binding.exitFullscreenButton.setOnClickListener(v -> {
            exitFullscreen();
        });
        fullscreenButton.setOnClickListener(view -> {
            if (isFullscreen) {
                exitFullscreen();
            } else {
                enterFullscreen();
            }
        });
        exitFullscreenButton.setOnClickListener(view -> {
            exitFullscreen();
        });

        // A positive live quiz id swaps the chat layout for the quiz panel and starts fetching the
        // quiz for this chat.
        liveQuizId = videoDataIntent.getIntExtra("live_quiz_id", DEFAULT_VALUE);
        timber.log.Timber.d("Live Quiz Id : " + liveQuizId + " " + chatId + " " + url);
        if (liveQuizId > 0) {
            binding.chatBinding.chatLayout.setVisibility(View.GONE);
            binding.liveQuizBinding.quizScroll.setVisibility(View.VISIBLE);
            liveQuizViewModel.fetchLiveQuiz(this, chatId);
            // Loaded through the application instance; onLiveQuizResponse uses this instance in
            // its reference comparison.
            optionBackground = androidx.core.content.ContextCompat.getDrawable(Appx.instance, R.drawable.options_button_selector);
            optionTextViews.add(binding.liveQuizBinding.optionText1);
            optionTextViews.add(binding.liveQuizBinding.optionText2);
            optionTextViews.add(binding.liveQuizBinding.optionText3);
            optionTextViews.add(binding.liveQuizBinding.optionText4);
            optionTextViews.add(binding.liveQuizBinding.optionText5);
            optionLayouts.add(binding.liveQuizBinding.optionLayout1);
            optionLayouts.add(binding.liveQuizBinding.optionLayout2);
            optionLayouts.add(binding.liveQuizBinding.optionLayout3);
            optionLayouts.add(binding.liveQuizBinding.optionLayout4);
            optionLayouts.add(binding.liveQuizBinding.optionLayout5);
            optionImageViews.add(binding.liveQuizBinding.optionImage1);
            optionImageViews.add(binding.liveQuizBinding.optionImage2);
            optionImageViews.add(binding.liveQuizBinding.optionImage3);
            optionImageViews.add(binding.liveQuizBinding.optionImage4);
            optionImageViews.add(binding.liveQuizBinding.optionImage5);

            // Listeners receive 1-based option numbers, e.g. the layout at list index 2 reports
            // option 3; layout, image and text of one option report the same number.
            for (int i = 0; i < optionLayouts.size(); i++) {
                final int selectedIndex = i + 1;
                ((LinearLayout) optionLayouts.get(i)).setOnClickListener(new OptionClickListener(this, selectedIndex, 0));
            }
            for (int i = 0; i < optionImageViews.size(); i++) {
                final int selectedIndex = i + 1;
                ((ImageView) optionImageViews.get(i)).setOnClickListener(new OptionImageClickListener(this, selectedIndex, 0));
            }
            for (int i = 0; i < optionTextViews.size(); i++) {
                final int selectedIndex = i + 1;
                ((TextView) optionTextViews.get(i)).setOnClickListener(new OptionTextClickListener(this, selectedIndex, 0));
            }
        }

        // Ignored until a player exists; it stops any pending first seek, shows the live state and
        // jumps to the live edge.
        binding.goLiveLayout.setOnClickListener(view -> {
            if (player != null) {
                initialSeekPending = false;
                showLiveStatus();
                seekToLive();
            }
        });

        // The bar's progress is the player position in milliseconds, so only drags by the user
        // seek; programmatic updates from the update loop don't feed back into seekTo.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.chatBinding.chatToggle.setOnClickListener(new LiveViewClickListener(this, 1));

        // Subscribes to the poll and to the chat on/off switch for this chat id; the answers
        // arrive in onPollData and onChatEnabledChanged.
        firebaseViewModel.getLiveClassPoll(this, chatId);
        firebaseViewModel.listenToChatSwitcher(this, chatId);
        // finish() doesn't return from onCreate, so postWatchVideo below still runs on a
        // restricted network.
        if (NetworkUtils.isRestricted(currentActivity))
            finish();
        // Reports the watch for this course, live course and ytFlag.
        videoRecordViewModel.postWatchVideo(courseId, liveCourseId, ytFlag, this);
    }

    /**
     * Shows the player error as a short toast; any exception while doing so is only logged.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        try {
            Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
    }

    /**
     * Disabled chat hides the input row and shows the disabled notice; enabling restores the input
     * row.
     */
    @Override
    public final void onChatEnabledChanged(boolean isEnabled) {
        if (!isEnabled) {
            binding.chatBinding.bottomLayout.setVisibility(View.GONE);
            binding.chatBinding.disabledText.setVisibility(View.VISIBLE);
        } else {
            binding.chatBinding.bottomLayout.setVisibility(View.VISIBLE);
            binding.chatBinding.disabledText.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-null player. Resumes playback if paused, switches the go-live control to the red
     * live label and dot, and hides the time-behind counter.
     */
    public final void showLiveStatus() {
        if (!this.player.getPlayWhenReady()) {
            this.player.setPlayWhenReady(true);
        }
        this.binding.goLiveText.setText(getResources().getString(R.string.live));
        this.binding.goLiveText.setTextColor(getResources().getColor(R.color.red_500));
        this.binding.goLiveDot.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(this.getResources(), R.drawable.live_dot, getTheme()));
        this.remainingDuration.setVisibility(View.GONE);
    }

    /**
     * One answer per question: if the view model already holds this question's id the tap is
     * ignored, otherwise the id and chosen option are stored first. The correct answer string is
     * 1-based; e.g. answer "3" with option 2 tapped turns layout index 2 green and layout index 1
     * red, while a correct tap adds one to the right-answer count.
     */
    public final void onQuizAnswerSelected(int optionIndex) {
        if (liveQuizViewModel.getLiveQuizLastQuestionId().equals(liveQuestion.getId()))
            return;
        liveQuizViewModel.setLiveQuizLastQuestionId(liveQuestion.getId());
        liveQuizViewModel.setLiveQuizLastSelectedAnswer(optionIndex);
        binding.liveQuizBinding.feedbackText.setVisibility(View.VISIBLE);
        // Second guard: the lock is cleared only when a new question arrives, so a repeat tap
        // can't recolour options.
        if (answerLocked)
            return;
        answerLocked = true;
        // Integer.parseInt throws on a non-numeric answer string, and an answer outside 1..5 would
        // index past the five layouts.
        int answer = Integer.parseInt(liveQuestion.getAnswer());
        ((LinearLayout) optionLayouts.get(answer - 1)).
                setBackgroundResource(R.drawable.green_button_normal);
        if (optionIndex == answer) {
            liveQuizViewModel.setRightAnswerCount(liveQuizViewModel.getRightAnswerCount() + 1);
            handler.postDelayed(() -> {

            }, 1000);
        } else highlightOption(optionIndex - 1);
    }

    /**
     * Takes a 0-based index and marks that option red with white text.
     */
    public final void highlightOption(int position) {
        ((LinearLayout) optionLayouts.get(position)).
                setBackgroundResource(R.drawable.red_button_normal);
        ((TextView) optionTextViews.get(position)).setTextColor(Color.WHITE);
    }

    /**
     * Hides the question, its image and the option texts, leaving the rest of the quiz panel as it
     * is.
     */
    @Override
    public final void onQuizHidden() {
        this.setQuizVisible(false);
    }

    /**
     * The right-answer count restarts whenever the stored quiz id is "-1" or differs from this
     * response's quiz id, so counts never carry from one quiz to the next.
     */
    @Override
    public final void onLiveQuizResponse(LiveQuizResponseModel liveQuiz) {
        if (liveQuizViewModel.getCurrentLiveQuizID().equals("-1") ||
                !liveQuizViewModel.getCurrentLiveQuizID().equals(liveQuiz.getQuiz_id())) {
            liveQuizViewModel.setRightAnswerCount(DEFAULT_VALUE);
        }
        liveQuizViewModel.setCurrentLiveQuizID(liveQuiz.getQuiz_id());
        // Status 2 shows the result screen. halfQuestions is total / 2 truncated, e.g. 5 questions
        // gives 2, so 2 right shows the low-score art and red score, while 3 right shows the
        // good-score art; the score text reads like "3/5".
        if (liveQuiz.getStatus() == 2) {
            binding.chatBinding.chatLayout.setVisibility(View.GONE);
            binding.liveQuizBinding.quizScroll.setVisibility(View.GONE);
            binding.liveQuizResultBinding.constraintRoot.setVisibility(View.VISIBLE);
            int halfQuestions = (int) (liveQuiz.getTotal_question() / 2);
            if (liveQuizViewModel.getRightAnswerCount() <= halfQuestions) {
                binding.liveQuizResultBinding.goBack.setImageResource(R.drawable.ic_quiz_complete_icon);
                binding.liveQuizResultBinding.reviewList.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_500));
                binding.liveQuizResultBinding.linearLayout.setText(Appx.instance.getResources().getString(R.string.bad_score_overview));
            } else {
                binding.liveQuizResultBinding.goBack.setImageResource(R.drawable.good_score);
                binding.liveQuizResultBinding.reviewList.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.green_400));
                binding.liveQuizResultBinding.linearLayout.setText(Appx.instance.getResources().getString(R.string.good_score_overview));
            }
            binding.liveQuizResultBinding.reviewList.setText(liveQuizViewModel.getRightAnswerCount() + "/" + liveQuiz.getTotal_question());
            binding.liveQuizResultBinding.overviewHeading.setOnClickListener(new LiveButtonClickListener(this, 4));
            Toast.makeText(currentActivity, getResources().getString(R.string.live_quiz_ended), Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise the response carries the current question, or none while the next one is
            // prepared, in which case the panel shows a loading message and hides the question
            // views.
            liveQuestion = liveQuiz.getLivequestion();
            timber.log.Timber.d(liveQuiz.toString());
            LiveQuizQuestionModel question = liveQuiz.getLivequestion();
            boolean isLiveQuestionAvailable = question != null;
            if (!isLiveQuestionAvailable) {
                binding.liveQuizBinding.contentLayout.setVisibility(View.GONE);
                binding.liveQuizBinding.feedbackText.setVisibility(View.VISIBLE);
                setQuizVisible(false);
                binding.liveQuizBinding.feedbackText.setText(getResources().getString(R.string.live_quiz_loading));
            } else {
                binding.liveQuizBinding.quizScroll.setVisibility(View.VISIBLE);
                setQuizVisible(true);
                timber.log.Timber.d(question.toString());
                // A new question unlocks answering.
                answerLocked = false;
                ((TextView) binding.liveQuizBinding.questionText).setText(question.getQuestion());
                for (int i = 0; i < optionTextViews.size(); i++) {
                    ((TextView) optionTextViews.get(i)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    ((TextView) optionTextViews.get(i)).setClickable(true);
                    // Compares by reference with the drawable from onCreate, so any layout whose
                    // background was replaced, such as by a green or red highlight, is reset to
                    // the selector with dark blue text.
                    if (((LinearLayout) optionLayouts.get(i)).getBackground() != optionBackground) {
                        ((LinearLayout) optionLayouts.get(i)).setBackgroundResource(R.drawable.options_button_selector);
                        ((TextView) optionTextViews.get(i)).setTextColor(androidx.core.content.ContextCompat.getColor(currentActivity, R.color.dark_blue));
                    }
                    // Maps list index 0..4 to the question's option fields 1..5.
                    switch (i) {
                        case 0:
                            currentOptionText = question.getOption_1();
                            currentOptionImage = question.getOption_image_1();
                            break;
                        case 1:
                            currentOptionText = question.getOption_2();
                            currentOptionImage = question.getOption_image_2();
                            break;
                        case 2:
                            currentOptionText = question.getOption_3();
                            currentOptionImage = question.getOption_image_3();
                            break;
                        case 3:
                            currentOptionText = question.getOption_4();
                            currentOptionImage = question.getOption_image_4();
                            break;
                        case 4:
                            currentOptionText = question.getOption_5();
                            currentOptionImage = question.getOption_image_5();
                            break;
                    }

                    ((TextView) optionTextViews.get(i)).setText(currentOptionText);
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(currentOptionImage).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into((ImageView) optionImageViews.get(i));
                    // The image view shows only for a non-empty URL; Glide loads with the disk
                    // cache off, so each load fetches the image again.
                    if (currentOptionImage != null && !currentOptionImage.isEmpty()) {
                        ((ImageView) optionImageViews.get(i)).setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(getApplicationContext()).load(currentOptionImage).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into((ImageView) optionImageViews.get(i));
                    } else {
                        ((ImageView) optionImageViews.get(i)).setVisibility(View.GONE);
                    }
                    // Options with empty text are hidden, e.g. a three-option question hides
                    // layouts 4 and 5.
                    if (currentOptionText != null && !currentOptionText.isEmpty()) {
                        ((LinearLayout) optionLayouts.get(i)).setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) optionLayouts.get(i)).setVisibility(View.GONE);
                    }
                }
                // The question image follows the same rule: shown and loaded only when its URL is
                // non-empty.
                if (question.getQuestion_image() != null && !question.getQuestion_image().isEmpty()) {
                    ((ImageView) binding.liveQuizBinding.questionImage).setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(question.getQuestion_image()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(binding.liveQuizBinding.questionImage);
                } else {
                    ((ImageView) binding.liveQuizBinding.questionImage).setVisibility(View.GONE);
                }
                // The thank-you text is always set but shown only when this question was already
                // answered.
                binding.liveQuizBinding.feedbackText.setText(getResources().getString(R.string.thanks_for_your_response_please_wait_for_the_next_question));
                // When the same question is delivered again after an answer, the stored choice is
                // replayed: the correct option green and, if the stored choice differs, that
                // option red. A stored choice of 0 or less skips the colouring.
                if (liveQuizViewModel.getLiveQuizLastQuestionId().equals(question.getId())) {
                    binding.liveQuizBinding.feedbackText.setVisibility(View.VISIBLE);

                    if (liveQuizViewModel.getLiveQuizLastSelectedAnswer() > 0) {
                        int answer = Integer.parseInt(question.getAnswer());
                        ((LinearLayout) optionLayouts.get(answer - 1)).
                                setBackgroundResource(R.drawable.green_button_normal);
                        if (answer != liveQuizViewModel.getLiveQuizLastSelectedAnswer()) {
                            highlightOption(liveQuizViewModel.getLiveQuizLastSelectedAnswer() - 1);
                        }
                    }
                } else binding.liveQuizBinding.feedbackText.setVisibility(View.GONE);
                binding.liveQuizBinding.contentLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Toggles the question label, question image, question text and the five option texts; option
     * layouts and option images keep their state.
     */
    public final void setQuizVisible(boolean show) {
        timber.log.Timber.d("show : %s", show);
        final int finalIsVisible = show ? View.VISIBLE : View.GONE;
        binding.liveQuizBinding.questionLabel.setVisibility(finalIsVisible);
        ((ImageView) binding.liveQuizBinding.questionImage).setVisibility(finalIsVisible);
        for (TextView optionTextView : (ArrayList<TextView>) optionTextViews) {
            optionTextView.setVisibility(finalIsVisible);
        }
        ((TextView) binding.liveQuizBinding.questionText).setVisibility(finalIsVisible);
    }


    /**
     * Logs the count and hands the list on to updateComments.
     */
    @Override
    public final void onCommentsLoaded(List<? extends LiveChatModel> commentList) {
        timber.log.Timber.d("Live Chat Count - %s", commentList.size());
        updateComments((List<LiveChatModel>) commentList);
    }

    /**
     * Needs non-null adapters, so it is reached only for non-guests. Entries without a posted time
     * are dropped, the rest are sorted by AppUtils, and one new list becomes the items of both
     * adapters before both lists scroll to the last entry.
     */
    public final void updateComments(List<LiveChatModel> list) {
        ArrayList<LiveChatModel> tempChatList = new ArrayList<>();
        for (LiveChatModel model : list) {
            if (model.getPostedAt() != null)
                tempChatList.add(model);
        }
        timber.log.Timber.d("Comments Size : %s", tempChatList.size());
        AppUtils.sortComments(tempChatList);
        chatAdapter.items = tempChatList;
        AppUtils.sortComments(tempChatList);
        overlayAdapter.items = tempChatList;
        overlayAdapter.j();
        int initialSize = tempChatList.size();
        // Smooth scrolling is requested only when there is at least one comment.
        if (initialSize > 0) {
            binding.chatBinding.chatList.smoothScrollToPosition(initialSize - 1);
            binding.overlayChatBinding.overlayRecycler.smoothScrollToPosition(initialSize - 1);
        }
        chatAdapter.j();
        overlayAdapter.j();
        binding.chatBinding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        binding.overlayChatBinding.overlayRecycler.scrollToPosition(overlayAdapter.getItemCount() - 1);
    }

    /**
     * Throttle flag: sendComment clears it and a delayed task sets it back after
     * CommentConfig.COMMENT_DELAY_MS.
     */
    public boolean canSendComment = true;

    /**
     * Checks in order: blocked user, empty text, throttle. The comment carries Firebase's
     * ServerValue.TIMESTAMP placeholder, which the server replaces with its own time on write.
     */
    public final void sendComment(String comment) {
        if (videoRecordViewModel.isUserBlocked()) {
            Toast.makeText(this, getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
        } else {
            if (comment.length() > 0) {
                if (canSendComment) {
                    canSendComment = false;
                    // The delayed reset runs on the looper of the calling thread, here the main
                    // thread since sends come from click handlers.
                    new Handler().postDelayed(() -> {
                        canSendComment = true;
                    }, CommentConfig.COMMENT_DELAY_MS);
                    LiveChatModel commentModel = new LiveChatModel(userSession.getUserId(), userSession.getUserName(), comment, com.google.firebase.database.ServerValue.TIMESTAMP);
                    // In status "2" the live chat listener is off, so the sent comment is also
                    // appended locally with the device time in pinnedChatList, and that list is
                    // set as both adapters' items to make it visible.
                    if (Objects.equals(chatStatus, "2")) {
                        firebaseViewModel.sendLiveComment(commentModel, chatId);
                        commentModel.setPostedAt(System.currentTimeMillis());
                        pinnedChatList.add(commentModel);
                        chatAdapter.items = pinnedChatList;
                        overlayAdapter.items = pinnedChatList;
                        overlayAdapter.j();
                        if (pinnedChatList.size() > 0) {
                            binding.chatBinding.chatList.smoothScrollToPosition(pinnedChatList.size() - 1);
                            binding.overlayChatBinding.overlayRecycler.smoothScrollToPosition(pinnedChatList.size() - 1);
                        }
                    } else firebaseViewModel.sendLiveComment(commentModel, chatId);
                } else {
                    // The wait message is formatted with the delay in whole seconds, i.e.
                    // COMMENT_DELAY_MS divided by 1000.
                    Toast.makeText(this, String.format(getResources().getString(R.string.wait_30secs), CommentConfig.COMMENT_DELAY_MS / 1000), Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(this, getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stops the live chat listener, hides the action bar (ignoring a missing one), goes immersive
     * and sensor-landscape, and stretches the player layout to fill the screen. Non-guests get the
     * overlay with only its toggle icon, showing the chat icon, while the overlay list and input
     * stay hidden.
     */
    public final void enterFullscreen() {
        isFullscreen = true;
        firebaseViewModel.removeLiveChatListener(chatId);
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding.playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        fullscreenButton.setVisibility(View.GONE);
        binding.fullscreenButton.setVisibility(View.GONE);
        exitFullscreenButton.setVisibility(View.VISIBLE);
        binding.exitFullscreenButton.setVisibility(View.VISIBLE);
        if (!AppUtils.isGuest()) {
            ((RelativeLayout) binding.overlayChatBinding.overlayLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.overlayChatBinding.overlayRecycler).setVisibility(View.GONE);
            ((RelativeLayout) binding.overlayChatBinding.overlayCommentBoxLayout).setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.ic_chat).into(binding.overlayChatBinding.closeOverlay);
        }
    }

    /**
     * For non-guests refreshChat runs first, which subscribes to live chat again in non-"2" mode
     * after enterFullscreen removed the listener. The player layout goes back to the fixed
     * portrait height from resources and the overlay is hidden.
     */
    public final void exitFullscreen() {
        if (!AppUtils.isGuest())
            refreshChat();
        isFullscreen = false;
        getSupportActionBar().show();
        setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        binding.playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        exitFullscreenButton.setVisibility(View.GONE);
        binding.exitFullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.VISIBLE);
        binding.fullscreenButton.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.overlayChatBinding.overlayLayout).setVisibility(View.GONE);
    }

    /**
     * Needs non-null adapters, so only non-guests may call it. In modes other than "2" the info
     * banner hides and the latest 20 comments are subscribed; in "2" the banner shows, the chat
     * listener is removed and both adapters are emptied. Pinned messages are requested in either
     * mode.
     */
    public final void refreshChat() {
        timber.log.Timber.d("Chat Status - %s", chatStatus);
        if (!chatStatus.equals("2")) {
            binding.chatBinding.infoLayout.setVisibility(View.GONE);
            firebaseViewModel.getAllLiveChat(this, chatId, 20);
        } else {
            binding.chatBinding.infoLayout.setVisibility(View.VISIBLE);
            firebaseViewModel.removeLiveChatListener(chatId);
            chatAdapter.clear();
            overlayAdapter.items.clear();
            overlayAdapter.j();
        }
        firebaseViewModel.getAdminPinnedMessages(this, chatId);
    }

    /**
     * The first loop shows the first entry with pinstatus "1" in the pinned banner and stops; each
     * earlier entry hides the banner, so with no "1" entry it ends hidden. The second loop turns
     * every admin entry (user id "-1") with pinstatus "0" into a chat row.
     */
    @Override
    public final void onPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
        try {
            ArrayList<LiveChatModel> tempPinnedList = new ArrayList<>();
            if (!AppUtils.isEmptyList(pinnedMessages)) {
                for (LiveAdminPinnedModel pinnedMessage : pinnedMessages) {
                    if (pinnedMessage.getPinstatus().equals("1")) {
                        binding.chatBinding.pinnedLayout.getRoot().setVisibility(View.VISIBLE);
                        bindPinnedMessage((LiveAdminPinnedModel) pinnedMessage);
                        break;
                    } else
                        binding.chatBinding.pinnedLayout.getRoot().setVisibility(View.GONE);
                }

                for (LiveAdminPinnedModel pinnedMessage : pinnedMessages) {
                    if (pinnedMessage.getUserId().equals("-1") && pinnedMessage.getPinstatus().equals("0")) {
                        tempPinnedList.add(new LiveChatModel(pinnedMessage.getUserId(), pinnedMessage.getUserName(), pinnedMessage.getUserComment(), pinnedMessage.getPostedAt()));
                    }
                }
            } else binding.chatBinding.pinnedLayout.getRoot().setVisibility(View.GONE);
            // In status "2" the admin rows replace the whole of pinnedChatList and are shown
            // through updateComments; any exception in this method is only printed.
            if (chatStatus.equals("2")) {
                pinnedChatList.clear();
                pinnedChatList.addAll(tempPinnedList);
                updateComments(pinnedChatList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the pinned banner; admin entries (user id "-1") get the highlight background and
     * others white, while text colours are the same for both.
     */
    public final void bindPinnedMessage(LiveAdminPinnedModel pinnedMessage) {
        binding.chatBinding.pinnedLayout.pinnedUsername.setText(pinnedMessage.getUserName());
        binding.chatBinding.pinnedLayout.pinnedComment.setText(pinnedMessage.getUserComment());
        // The posted time is passed to TimeFormatter as its string form.
        binding.chatBinding.pinnedLayout.pinnedTime.setText(TimeFormatter.formatTime(String.valueOf(pinnedMessage.getPostedAt())));
        if (pinnedMessage.getUserId().equals("-1")) {
            binding.chatBinding.pinnedLayout.pinnedContainer.setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
        } else
            binding.chatBinding.pinnedLayout.pinnedContainer.setBackgroundColor(getResources().getColor(R.color.white));
        binding.chatBinding.pinnedLayout.pinnedComment.setTextColor(getResources().getColor(R.color.black));
        binding.chatBinding.pinnedLayout.pinnedTime.setTextColor(getResources().getColor(R.color.black));
        binding.chatBinding.pinnedLayout.pinnedUsername.setTextColor(getResources().getColor(R.color.green_900));

    }

    // Fills the quality spinner from a fetched quality list and starts playback at the last entry
    public final void setVideoQualities(List<QualityResponseDataItem> list) {
        if (list.isEmpty()) {
            binding.qualitySpinner.setVisibility(View.GONE);
        } else {
            // Each item is appended to qualities and qualityUrls without clearing earlier entries;
            // the adapter is rebuilt, the spinner set to the newest entry and the player started
            // on its URL, so the state left behind plays the last item of the list.
            for (QualityResponseDataItem item : list) {
                qualities.add(item.getQuality());
                qualityUrls.put(String.valueOf(item.getQuality()), item.getUrl());
                // With fewer than three entries the spinner is hidden; this method never makes it
                // visible.
                if (qualities.size() < 3) {
                    binding.qualitySpinner.setVisibility(View.GONE);
                }
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, qualities);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.qualitySpinner.setAdapter(adapter);
                binding.qualitySpinner.setOnItemSelectedListener((spinner, index, rowId, selected) -> initExoPlayer(getQualityUrl(index)));
                binding.qualitySpinner.setSelectedIndex(qualities.size() - 1);
                initExoPlayer(getQualityUrl(qualities.size() - 1));
            }
        }
    }

    /**
     * Holds the running watermark timer so a later setupWatermark or onDestroy can cancel it.
     */
    private Timer watermarkTimer;

    /**
     * Runs on every initExoPlayer call. When the gate call returns true, any previous timer is
     * cancelled so rebuilds don't stack timers, and a new one runs ExoLiveAnimationTask at once
     * and then every 10000 ms; the watermark text comes from the user session. Otherwise the
     * watermark text is hidden.
     */
    public final void setupWatermark() {
        if (com.paytm.pgsdk.e_2.T1()) {
            try {
                random = new Random();

                timerValues.add(9);
                timerValues.add(12);
                timerValues.add(11);
                timerValues.add(10);
                timerValues.add(15);
                timerValues.add(14);
                timerValues.add(13);

                if (watermarkTimer != null) watermarkTimer.cancel();
                Timer timer = new Timer();
                watermarkTimer = timer;
                final int spd = 10000;
                timer.scheduleAtFixedRate(
                        new ExoLiveAnimationTask(ExoLiveActivity.this),
                        0,
                        spd
                );
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            binding.watermarkBinding.resultText.setVisibility(View.VISIBLE);
            binding.watermarkBinding.resultText.setText(userSession.getWatermark());
        } else
            binding.watermarkBinding.resultText.setVisibility(View.GONE);
    }

    /**
     * skipQualityFetch starts true, which skips the URL-based quality fetch in onCreate.
     */
    public boolean isFullscreen = false, skipQualityFetch = true;

    /**
     * In fullscreen the back key only leaves fullscreen; a second press goes back as usual.
     */
    @Override
    public final void onBackPressed() {
        if (isFullscreen)
            exitFullscreen();
        else super.onBackPressed();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Portrait leaves fullscreen and any other orientation enters it, so rotating the device
     * drives the same state as the buttons.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /**
     * The toolbar home arrow closes the activity; the item is still passed to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The player is always rebuilt here on the intent URL, not on a quality chosen earlier, and
     * non-guests are marked as watching and subscribed to the stream status.
     */
    @Override
    public final void onResume() {
        super.onResume();
        timber.log.Timber.d("onResume: Releasing and Restarting player");
        if (player != null) {
            player.release();
        }

        initExoPlayer(url);
        if (!AppUtils.isGuest()) {
            firebaseViewModel.setLiveUser(chatId, userSession.getUserId());
            liveStreamingViewModel.fetchStatus(this, chatId);
        }
    }

    /**
     * Pausing only stops playback; the player is kept until onResume releases and rebuilds it.
     * Non-guests are removed from the watcher list.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        timber.log.Timber.d("onPause :%s", url);
        if (!AppUtils.isGuest())
            firebaseViewModel.removeLiveUser(chatId, userSession.getUserId());
    }


    /**
     * Marks non-guests as watching; onResume marks them again.
     */
    @Override
    public final void onStart() {
        super.onStart();
        timber.log.Timber.d("onStart()...");
        if (!AppUtils.isGuest())
            firebaseViewModel.setLiveUser(chatId, userSession.getUserId());
    }

    /**
     * The activity finishes whenever it stops, so leaving the screen ends the session instead of
     * keeping it in the back stack.
     */
    @Override
    public final void onStop() {
        super.onStop();
        timber.log.Timber.d("onStop()...");
        liveStreamingViewModel.removeVideoStatusListener(chatId);
        liveQuizViewModel.removeVideoStatusListener(chatId);
        finish();
    }

    /**
     * Clears pending handler work (including the seek update loop), cancels the watermark timer,
     * releases the player and drops every Firebase listener tied to this chat.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        timber.log.Timber.d("onDestroy()...");
        handler.removeCallbacksAndMessages(null);
        if (watermarkTimer != null) watermarkTimer.cancel();
        if (player != null) {
            player.release();
        }
        firebaseViewModel.removeLiveChatListener(chatId);
        firebaseViewModel.removeAdminOrPinnedListener(chatId);
        firebaseViewModel.removePollListener(chatId);
        firebaseViewModel.removeChatSwitcher(chatId);
        if (!AppUtils.isGuest()) {
            firebaseViewModel.removeLiveUser(chatId, userSession.getUserId());
        }
    }

    /**
     * Releases any old player and builds a new one for the given HLS URL. Buffering keeps at least
     * 60000 ms and at most 120000 ms, starts playback after 2500 ms and resumes after a rebuffer
     * after 5000 ms; the checks below hold, e.g. 60000 ≥ 2500 and 120000 ≥ 60000.
     */
    public final void initExoPlayer(String url) {
        try {
            timber.log.Timber.d("initExoPlayer: %s", url);
            if (player != null)
                player.release();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
            int MIN_BUFFER_DURATION = 60 * 1000;
            int MAX_BUFFER_DURATION = 60 * 2 * 1000;
            int MIN_PLAYBACK_START_BUFFER = 2500;
            int MIN_PLAYBACK_RESUME_BUFFER = 5000;

            // validate the buffer durations before building the load control
            assertGreaterOrEqual(MIN_PLAYBACK_START_BUFFER, 0, "bufferForPlaybackMs", "0");
            assertGreaterOrEqual(MIN_PLAYBACK_RESUME_BUFFER, 0, "bufferForPlaybackAfterRebufferMs", "0");
            assertGreaterOrEqual(MIN_BUFFER_DURATION, MIN_PLAYBACK_START_BUFFER, "minBufferMs", "bufferForPlaybackMs");
            assertGreaterOrEqual(MIN_BUFFER_DURATION, MIN_PLAYBACK_RESUME_BUFFER, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            assertGreaterOrEqual(MAX_BUFFER_DURATION, MIN_BUFFER_DURATION, "maxBufferMs", "minBufferMs");
            // The allocator trims on reset and hands out 65536-byte chunks; a target size of -1
            // (C.LENGTH_UNSET) lets DefaultLoadControl work out its own byte target, and false
            // lets the size limit win over the time limit.
            com.google.android.exoplayer2.DefaultLoadControl loadControl = newLoadControl(new com.google.android.exoplayer2.upstream.DefaultAllocator(true, 65536),
                    MIN_BUFFER_DURATION,
                    MAX_BUFFER_DURATION,
                    MIN_PLAYBACK_START_BUFFER,
                    MIN_PLAYBACK_RESUME_BUFFER,
                    -1,
                    false);
            trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(
                    this);

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            player = playerBuilder.build();
            // Controls show only for seekable streams; live-only streams play without a
            // controller.
            binding.playerView.setUseController(isSeekable);

            binding.playerView.requestFocus();
            binding.playerView.setPlayer(player);
            // Resize mode 0 is AspectRatioFrameLayout.RESIZE_MODE_FIT, which keeps the video's
            // aspect ratio inside the view.
            binding.playerView.setResizeMode(0);

            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
            // This activity is added as a listener to each new player, so the state callbacks
            // below keep working after every rebuild.
            player.addListener(this);
            player.setMediaSource(hlsMediaSource);
            player.prepare();
            setupWatermark();
            // When the configuration requires permission, playback waits for onVideoAccessChanged;
            // otherwise it starts once prepared.
            if (AppUtils.isVideoPermissionRequired(appConfig.getConfigurationModel()))
                videoRecordViewModel.getVideoPermission(courseId, liveCourseId, ytFlag, this);
            else player.setPlayWhenReady(true);
        } catch (Exception exception) {
            timber.log.Timber.e(exception, "onCreate:");
            finish();
        }
    }

    /**
     * Needs a non-null player. Allowed access starts playback; denied access shows a toast,
     * releases the player, nulls the field and closes the screen.
     */
    @Override
    public final void onVideoAccessChanged(boolean allowed, String message) {
        player.setPlayWhenReady(allowed);
        if (!allowed) {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            player.release();
            player = null;
            finish();
        }
    }

    /**
     * Player.Listener passes null here when an error is cleared; the resulting exception from
     * getLocalizedMessage is caught and only logged.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        try {
            Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
    }

    /**
     * The saved choice is kept per chat under "POLL_SELECTED_OPTION_" plus the chat id, with -1
     * meaning no vote yet, which keeps the option list collapsed. Counts come from the keys
     * option_0 to option_{n-1}; e.g. option_0 = 3 and option_1 = 5 give a total of 8.
     */
    @Override
    public final void onPollData(HashMap<String, Object> pollData) {
        if (pollData != null) {
            timber.log.Timber.d(pollData.toString());
            String POLL_PREF = "POLL_SELECTED_OPTION_";
            int selectedIndex = preferences.getInt(POLL_PREF + chatId, DEFAULT_VALUE - 1);
            binding.chatBinding.livePoll.getRoot().setVisibility(View.VISIBLE);
            if (selectedIndex == -1) {
                ((RecyclerView) binding.chatBinding.livePoll.pollRecycler).setVisibility(View.GONE);
                ((ImageView) binding.chatBinding.livePoll.pollToggle).setRotation(0);
            }
            ((ImageView) binding.chatBinding.livePoll.pollToggle).setOnClickListener(new LiveClickListener(this, 0));
            ((TextView) binding.chatBinding.livePoll.pollQuestion).setOnClickListener(new LiveViewClickListener(this, 0));
            ((TextView) binding.chatBinding.livePoll.pollQuestion).setText(pollData.get("question").toString());
            // The number of entries in "options" sets how many option_i counts are read; each
            // count must be a Long or the cast throws.
            List list = (List) pollData.get("options");
            ArrayList<LivePollOptionModel> options = new ArrayList<>();
            long total = 0;
            for (int i = 0; i < list.size(); i++) {
                total += (Long) pollData.get("option_" + i);
            }
            for (int i = 0; i < list.size(); i++) {
                options.add(new LivePollOptionModel(list.get(i), (Long) pollData.get("option_" + i)));
            }
            // While polling is open the adapter gets the saved choice (-1 when none); once closed,
            // a user who never voted gets -2, otherwise the saved choice.
            if (pollData.get("start_polling").toString().equalsIgnoreCase("1")) {
                pollAdapter = new PollOptionsAdapter(this, options, total, selectedIndex);
            } else if (selectedIndex == -1)
                pollAdapter = new PollOptionsAdapter(this, options, total, -2);
            else {
                pollAdapter = new PollOptionsAdapter(this, options, total, selectedIndex);
            }

            ((RecyclerView) binding.chatBinding.livePoll.pollRecycler).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.chatBinding.livePoll.pollRecycler).setAdapter(pollAdapter);

        } else {
            // A null poll clears the saved choice to -1 and hides the poll card.
            String POLL_PREF = "POLL_SELECTED_OPTION_";
            preferences.edit().putInt(POLL_PREF + chatId, -1).apply();
            binding.chatBinding.livePoll.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Saves the choice for this chat, sends the new vote count for the option key and marks the
     * choice in the adapter; pollAdapter must already exist from onPollData.
     */
    @Override
    public final void onPollVoted(long totalVotes, String key, int selectedIndex) {
        String POLL_PREF = "POLL_SELECTED_OPTION_";
        preferences.edit().putInt(POLL_PREF + chatId, selectedIndex).apply();
        firebaseViewModel.updateVotes(totalVotes, key, chatId);
        pollAdapter.setSelectedOption(selectedIndex);
    }

    /**
     * Looks up the stream path by the quality entry at this spinner position; returns null when
     * the map holds no matching key.
     */
    public final String getQualityUrl(int position) {
        return (String) qualityUrls.get(qualities.get(position));
    }

    public final void O(boolean enabled) {

    }

    public final void T0(boolean enabled) {

    }

    public final void K2(int state) {

    }

    public TextView remainingDuration;
    public SeekBar seekBar;

    /**
     * Moves the bar to its maximum and the player to the end of the available window, which is the
     * live edge.
     */
    public final void seekToLive() {
        seekBar.setProgress(seekBar.getMax());
        player.seekTo(player.getDuration());
    }

    public final void T3(boolean playWhenReady, int reason) {
    }

    /**
     * playbackState 3 is Player.STATE_READY, where quality selection is applied. For seekable
     * streams the bar maximum is the duration minus 18000 ms, and being less than 18000 ms behind
     * jumps to live; e.g. duration 600000 and position 590000 is 10000 behind, so it seeks to the
     * live edge.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == 3 && qualitySelectionEnabled)
            applyQualitySelection();
        if (isSeekable && player != null) {
            seekBar.setMax((int) (player.getDuration() - 18000L));

            if ((player.getDuration() - player.getCurrentPosition() < 18000L)) {
                seekToLive();
            }

            // On the first ready state the bar is shown at its maximum and a loop is started that
            // reposts itself every second until the player is null or onDestroy clears the
            // handler.
            if (initialSeekPending && playbackState == 3) {
                seekBar.setVisibility(View.VISIBLE);
                seekBar.setProgress(seekBar.getMax());
                initialSeekPending = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player == null) return;
                        seekBar.setProgress((int) player.getCurrentPosition());
                        // The difference is in milliseconds. Zero shows the live state; above 1500
                        // the control reads go-live and the counter shows time behind, e.g. 75000
                        // gives 15 s and 1 min, shown as "-01:15", or "-hh:mm:ss" once hours are
                        // non-zero. Values from 1 to 1500 leave the display as it was.
                        int remainingSeconds = seekBar.getMax() - seekBar.getProgress();
                        if (remainingSeconds == 0) {
                            showLiveStatus();
                        } else if (remainingSeconds > 1500) {
                            binding.goLiveText.setText(getResources().getString(R.string.go_live));
                            binding.goLiveText.setTextColor(getResources().getColor(R.color.white));
                            binding.goLiveDot.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(ExoLiveActivity.this.getResources(), R.drawable.non_live_dot, getTheme()));

                            remainingDuration.setVisibility(View.VISIBLE);
                            long seconds = remainingSeconds / 1000 % 60;
                            long minutes = (remainingSeconds / (1000 * 60)) % 60;
                            long hours = (remainingSeconds / (1000 * 60 * 60)) % 24;
                            remainingDuration.setText(String.format("-%s", hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%02d:%02d:%02d", hours, minutes, seconds)));
                        }

                        handler.postDelayed(this, 1000);
                    }
                }, 1000);
            }

            timber.log.Timber.d("binding.seekBar.getMax() :%s", seekBar.getMax());
            timber.log.Timber.d("binding.seekBar.getProgress() :%s", seekBar.getProgress());
            timber.log.Timber.d("player.getCurrentPosition() :%s", player.getCurrentPosition());
        }

    }

    /**
     * Runs when the player becomes ready. The spinner is shown and QualitySelectionHelper applied;
     * with more than three spinner entries and the flag still pending, the track selector gets a
     * maximum video bitrate of 732000 with highest-supported forcing, the helper runs again 2000
     * ms later on the main looper, and the flag is cleared. Once cleared, later calls take the
     * else branch and hide the spinner, as does any exception.
     */
    public final void applyQualitySelection() {
        if (!qualitySelectionEnabled) {
            binding.qualitySpinner.setVisibility(View.GONE);
            return;
        }
        try {
            binding.qualitySpinner.setVisibility(View.VISIBLE);
            QualitySelectionHelper.applyTo(trackSelector, this);
            if (binding.qualitySpinner.getItems() != null && binding.qualitySpinner.getItems().size() > 3 && qualityAutoSelectPending) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
                builder.setMaxVideoBitrate(732000);
                builder.setForceHighestSupportedBitrate(true);
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters = builder.build();
                trackSelector.setParameters(parameters);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    QualitySelectionHelper.applyTo(trackSelector, ExoLiveActivity.this);
                }, 2000);
                qualityAutoSelectPending = false;
            } else binding.qualitySpinner.setVisibility(View.GONE);


        } catch (Exception e) {
            binding.qualitySpinner.setVisibility(View.GONE);
        }
    }

    public final void J() {

    }

    public final void J1(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {

    }

    public final void E2(int volume, boolean muted) {

    }

    public final void N() {
    }

    @Override
    public final void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo result) {

    }

    public final void U1(boolean enabled) {

    }

    public final void p3(MediaItem mediaItem, int reason) {

    }

    public final void O1(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {

    }

    public final void R0(PlaybackParameters playbackParameters) {

    }

    public final void i0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    public final void i(com.google.android.exoplayer2.video.VideoSize videoSize) {

    }

    public final void T() {

    }

    public final void u4(int width, int height) {

    }

    public final void k1(float volume) {

    }

    public final void f3(int state) {

    }

    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {

    }

    public final void t() {

    }

    public final void f2(com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelectionParameters) {

    }

    public final void R(List cues) {

    }

    public final void j0(int state) {

    }

    public final void v1(int state) {

    }

    public final void a1(Player.Commands events) {

    }

    public final void g5(boolean enabled) {
    }

    public final void v2(Player.Events availableCommands) {

    }

    public final void w4(com.google.android.exoplayer2.Tracks tracks) {

    }

    /** Position rules the watermark animation picks from at random (ExoLiveAnimationTask). */
    public ArrayList positionRules = new ArrayList<>(java.util.Arrays.asList(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL));

    /** The quality list from LiveStreamingViewModel.getVideoQualities fills the quality menu. */
    public final void createMenu(List<QualityResponseDataItem> list) {
        // Delegates the fetched quality list to setVideoQualities.
        setVideoQualities(list);
    }

    /** Buffer check before the load control is built: value1 must not be below value2. */
    public static void assertGreaterOrEqual(int value1, int value2, String name1, String name2) {
        // Throws IllegalArgumentException with a message such as "minBufferMs cannot be less than
        // bufferForPlaybackMs"; inside initExoPlayer that exception is caught and the screen
        // closes.
        com.google.android.exoplayer2.util.Assertions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
    }

    /** The load control with the given allocator, buffer durations, target size and priority. */
    public static com.google.android.exoplayer2.DefaultLoadControl newLoadControl(com.google.android.exoplayer2.upstream.DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
        // Passes each argument straight to the matching DefaultLoadControl.Builder setter.
        return new com.google.android.exoplayer2.DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(targetBufferBytes)
                .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds)
                .build();
    }

    /** Shows or hides the poll options; the toggle arrow turns with them. */
    public final void togglePoll() {
        // Flips the current state, e.g. a hidden list becomes visible with the arrow turned 180
        // degrees, and hiding turns it back to 0.
        RecyclerView pollRecycler = binding.chatBinding.livePoll.pollRecycler;
        boolean show = pollRecycler.getVisibility() != View.VISIBLE;
        pollRecycler.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.chatBinding.livePoll.pollToggle.setRotation(show ? 180 : 0);
    }

    /** Opens the course of a special class (the banner and its "view details" button). */
    public final void openSpecialCourse() {
        // The course id goes under the lowercase key "courseid"; specialCourseModel must be
        // non-null, which holds for the listeners because onCreate attaches them only when the
        // model is present.
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", specialCourseModel.getId());
        startActivity(intent);
    }

    /** Flag value the quality spinner callback (MultiCallback) reads; 0 as DEFAULT_VALUE. */
    public static final int DEFAULT_FLAG = 0;

    /** The stream link of the quality at this spinner position (the quality spinner callback). */
    public final String openBookOrderDetail(int position) {
        // Returns the same stream path as getQualityUrl for that spinner position.
        return getQualityUrl(position);
    }

    /** Plays the given stream link (the quality spinner callback). */
    public final void openUrl(String url) {
        // Rebuilds the player on the given stream path, the same as a quality pick.
        initExoPlayer(url);
    }
}

