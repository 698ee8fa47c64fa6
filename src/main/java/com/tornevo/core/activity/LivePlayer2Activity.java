/*
 * Runs a live class screen: a chromeless YouTube player with its own controls, plus either a live
 * chat panel or a live quiz panel, and a poll card, all fed by callbacks from the Firebase and
 * quiz view models. onCreate reads the launch extras, wires views and click listeners and starts
 * the view model subscriptions. It then either initializes the player at once or first asks
 * VideoRecordViewModel for permission, which answers through onVideoPermission. I3 sizes the seek
 * bar from the video length and starts the chat tick on a Handler that back press and onDestroy
 * clear. The user is registered as watching videoId from onStart and onResume and removed in
 * onPause and onDestroy, and onDestroy also detaches the chat, pinned, poll and chat switcher
 * listeners keyed by videoId.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.LiveQuizQuestionModel;
import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.internal.k_2;
import com.google.android.youtube.player.internal.q;

import com.google.android.youtube.player.YouTubeInitializationResult;

import androidx.core.content.ContextCompat;

import d3.ChatModeListener;
import listeners.CommentsListener;
import listeners.LivePollListener;
import d3.LiveQuizListener;
import d3.PinnedMessageListener;

import utils.AppUtils;
import g3.LoginManager;
import utils.NetworkUtils;
import util.PlayerConstants;
import g3.TimeUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import timber.log.Timber;

import app.ui.click.BaseActivity;
import app.ui.click.ChatTickRunnable;
import app.ui.click.OptionClickListener;
import app.ui.click.OptionImageClickListener;
import app.ui.click.OptionTextClickListener;
import app.ui.click.PlaybackClickListener;
import app.ui.click.QuizClickListener;
import app.ui.click.SeekClickListener;
import app.ui.click.SpinnerItemListener;
import app.ui.click.ToggleClickListener;

import adapter.CommentsAdapter;
import adapters.PollAdapter;

import app.databinding.ActivityLivePlayer2Binding;

import config.BuildFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LivePlayer2Activity extends BaseActivity implements YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.PlaybackEventListener, SeekBar.OnSeekBarChangeListener, LiveQuizListener, CommentsListener, ChatModeListener, LivePollListener, PinnedMessageListener {
    public ActivityLivePlayer2Binding binding;
    public PollAdapter pollAdapter;
    public VideoRecordViewModel videoRecordViewModel;
    public static final int DEFAULT_VALUE = 0;
    public FirebaseViewModel firebaseViewModel;
    public LoginManager loginManager;
    public LiveQuizViewModel liveQuizViewModel;
    public boolean autoPlay = true;
    public String videoId;
    public String url;
    public String courseId;
    public String liveCourseId;
    public int ytFlag;
    /**
     * Always this activity; used as the context for toasts and the offline check.
     */
    public LivePlayer2Activity currentActivity;
    /**
     * Initial, empty backing list handed to CommentsAdapter; updateComments later replaces the
     * adapter's list with whatever list it receives.
     */
    public ArrayList comments;
    public CommentsAdapter commentsAdapter;
    /**
     * Chat mode from the intent; "2" is the mode where the live chat listener is removed and only
     * admin entries from the pinned feed fill the chat list (see refreshChatSubscriptions and
     * onPinnedMessages).
     */
    public String chatStatus = "";
    /**
     * Created in I3 and null before that, which onDestroy and onQuizAnswered check before using
     * it.
     */
    public Handler handler;
    public ChatTickRunnable chatTickRunnable;
    /**
     * Holds the player's millisecond value briefly in I3, then whole seconds, the unit the seek
     * bar uses.
     */
    public int duration;
    /**
     * Taken from live_quiz_id with a default of 0; only a positive value turns on the quiz panel.
     */
    public int liveQuizId;
    public YouTubePlayer.OnInitializedListener playerListener;
    public YouTubePlayerSupportFragmentX playerFragment;
    public YouTubePlayer youTubePlayer;
    /**
     * Output of formatDuration as padded strings; hours stays "0" for lengths under one hour,
     * which I3 uses to choose between h:m:s and m:s.
     */
    public String hours;
    public String minutes;
    public String seconds;
    public boolean isFullscreen;
    /**
     * Parallel lists filled in onCreate only when a quiz id is given: index i holds the views for
     * option i + 1, so every lookup elsewhere subtracts one from a 1-based option number. Without
     * a quiz they stay empty and the option loops do nothing.
     */
    public ArrayList optionTextViews = new ArrayList();
    public ArrayList optionContainers = new ArrayList();
    public ArrayList optionImageViews = new ArrayList();
    /**
     * Question on screen, read by onQuizAnswered for its id and answer; null until a quiz response
     * carries a question.
     */
    public LiveQuizQuestionModel currentQuestion;
    public Drawable selectedBackground;
    /**
     * Cleared each time a question is shown and set on the first answer, so a second tap during
     * the same display is ignored.
     */
    public boolean answered;
    /**
     * Scratch values for the option being filled in the onLiveQuizResponse loop.
     */
    public String currentOptionImage = "";
    public String currentOptionText = "";
    /**
     * Admin chat entries taken from the pinned feed; in mode "2" this list object itself becomes
     * the adapter's list.
     */
    public ArrayList pinnedMessages;

    /**
     * Sorts the incoming list in place with AppUtils and assigns that same list object to the
     * adapter, so later changes to it (such as pinnedMessages being cleared and refilled) are what
     * the adapter shows after the next notify. It then scrolls to the last, newest entry.
     */
    public void updateComments(List<LiveChatModel> list) {
        Timber.d("Comments Size : %s", Integer.valueOf(list.size()));
        CommentsAdapter commentsAdapter = this.commentsAdapter;
        AppUtils.sortChatList(list);
        commentsAdapter.commentList = list;
        // The size check keeps the smooth scroll from targeting position -1 on an empty list.
        if (list.size() > 0) {
            this.binding.chat.chatList.smoothScrollToPosition(list.size() - 1);
        }
        this.commentsAdapter.notifyDataSetChanged();
        this.binding.chat.chatList.scrollToPosition(this.commentsAdapter.getItemCount() - 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Block screenshots and screen recording
        if (BuildFlags.DEBUG_BUILD || BuildFlags.TEST_BUILD) {
            getWindow().setFlags(8192, 8192);
        }
        this.currentActivity = this;
        this.loginManager = new LoginManager(this);
        this.binding = ActivityLivePlayer2Binding.inflate(getLayoutInflater());
        // View models come from this activity's ViewModelProvider, so they outlive configuration
        // changes and are shared with anything else scoped to this activity.
        this.liveQuizViewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar.rootToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        this.comments = new ArrayList();
        this.pinnedMessages = new ArrayList();
        Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        // chat_status goes straight into chatStatus and is compared with equals below, so the
        // intent must carry it.
        this.chatStatus = intent.getStringExtra("chat_status");
        String stringExtra = intent.getStringExtra("title");
        intent.getStringExtra("classid");
        this.courseId = intent.getStringExtra("courseID");
        this.liveCourseId = intent.getStringExtra("liveCourseID");
        // ytFlag is read through getExtras(), so the intent must carry extras.
        this.ytFlag = intent.getExtras().getInt("ytFlag");
        this.liveQuizId = intent.getIntExtra("live_quiz_id", 0);
        this.binding.titleTv.setText(stringExtra);
        this.binding.play.setVisibility(8);
        this.binding.pause.setVisibility(0);
        this.binding.duration.setVisibility(8);
        this.binding.chat.overlayText.setVisibility(8);
        // videoId is the key passed to every Firebase and quiz view model call in this activity
        // and the id the player is given.
        String videoId = AppUtils.getVideoId(this.url);
        this.videoId = videoId;
        Timber.d("Youtube Url - %s | Video ID - %s", this.url, videoId);
        // Any mode other than "2" shows a Self Chat / All Chat spinner starting on Self Chat and
        // then sets chatStatus to "2", so after this if/else chatStatus is "2" in both branches.
        if (!this.chatStatus.equals("2")) {
            ArrayList arrayList = new ArrayList();
            arrayList.add("Self Chat");
            arrayList.add("All Chat");
            this.binding.chat.chatModeSpinner.setItems(arrayList);
            this.binding.chat.chatModeSpinner.setSelectedIndex(0);
            this.chatStatus = "2";
            this.binding.chat.chatModeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, arrayList, 2));
        } else {
            this.binding.chat.chatModeSpinner.setVisibility(8);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        this.binding.chat.chatList.addItemDecoration(itemDecoration);
        this.binding.chat.chatList.setLayoutManager(linearLayoutManager);
        CommentsAdapter commentsAdapter = new CommentsAdapter(this, this.comments);
        this.commentsAdapter = commentsAdapter;
        this.binding.chat.chatList.setAdapter(commentsAdapter);
        // Input filters from AppUtils limit what can be typed into the comment box.
        this.binding.chat.commentBox.setFilters(AppUtils.getMessageFilters());
        this.binding.chat.chatList.addItemDecoration(new DividerItemDecoration(Appx.appContext, 1));
        // Runs before the player exists; with chatStatus now "2" this removes any live chat
        // listener, clears the adapter and subscribes to pinned messages.
        refreshChatSubscriptions();
        // The player fragment is declared in the layout, so it can be found once setContentView
        // has run.
        this.playerFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);
        // Only built here; initialize is called with it either right away below or from
        // onVideoPermission once permission is granted.
        this.playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitResult) {
                youTubeInitResult.getErrorDialog(LivePlayer2Activity.this, 10);
            }

            @Override
            public void M2(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer) {
                // The stored player is what onBackPressed, b0, I3 and the seek handler rely on.
                LivePlayer2Activity.this.youTubePlayer = youTubePlayer;
                ((k_2) youTubePlayer).g(YouTubePlayer.PlayerStyle.CHROMELESS);
                ((k_2) LivePlayer2Activity.this.youTubePlayer).b(LivePlayer2Activity.this.videoId);
                LivePlayer2Activity.this.binding.play.setVisibility(8);
                LivePlayer2Activity.this.binding.pause.setVisibility(0);
                LivePlayer2Activity livePlayer2Activity = LivePlayer2Activity.this;
                ((k_2) livePlayer2Activity.youTubePlayer).e(livePlayer2Activity);
                LivePlayer2Activity livePlayer2Activity2 = LivePlayer2Activity.this;
                ((k_2) livePlayer2Activity2.youTubePlayer).f(livePlayer2Activity2);
                // The seek bar listener is attached only after the player is stored, so
                // onStopTrackingTouch never runs with a null player.
                LivePlayer2Activity.this.binding.seekBar.setOnSeekBarChangeListener(LivePlayer2Activity.this);
            }
        };
        // The same listener classes are reused with a different int for each control, so the int
        // must stay paired with the right view when changing these.
        this.binding.chat.sendButton.setOnClickListener(new PlaybackClickListener(this, 0));
        this.binding.seekFwd.setOnClickListener(new ToggleClickListener(this, 0));
        this.binding.seekBack.setOnClickListener(new SeekClickListener(this, 0));
        this.binding.play.setOnClickListener(new QuizClickListener(this, 0));
        this.binding.pause.setOnClickListener(new PlaybackClickListener(this, 1));
        this.binding.fullscreen.setOnClickListener(new ToggleClickListener(this, 1));
        this.binding.exitFullscreen.setOnClickListener(new SeekClickListener(this, 1));
        // Depending on the configuration model, playback waits for VideoRecordViewModel to answer
        // through onVideoPermission, or the player starts initializing at once.
        if (AppUtils.needsVideoPermission(this.appSettings.getConfigurationModel())) {
            this.videoRecordViewModel.getVideoPermission(this.courseId, this.liveCourseId, this.ytFlag, this);
        } else {
            this.playerFragment.initialize(PlayerConstants.API_KEY, this.playerListener);
        }
        // A positive quiz id swaps the chat panel for the quiz panel and fetches the quiz by
        // videoId; updates arrive in onLiveQuizResponse.
        if (this.liveQuizId > 0) {
            this.binding.chat.chatContainer.setVisibility(8);
            this.binding.liveQuiz.quizScroll.setVisibility(0);
            this.liveQuizViewModel.fetchLiveQuiz(this, this.videoId);
            // Kept for the identity check in onLiveQuizResponse that decides whether an option's
            // background is reset.
            this.selectedBackground = ContextCompat.getDrawable(Appx.appContext, R.drawable.options_button_selector);
            this.optionTextViews.add(this.binding.liveQuiz.option1Text);
            this.optionTextViews.add(this.binding.liveQuiz.option2Text);
            this.optionTextViews.add(this.binding.liveQuiz.option3Text);
            this.optionTextViews.add(this.binding.liveQuiz.option4Text);
            this.optionTextViews.add(this.binding.liveQuiz.option5Text);
            this.optionContainers.add(this.binding.liveQuiz.option1Container);
            this.optionContainers.add(this.binding.liveQuiz.option2Container);
            this.optionContainers.add(this.binding.liveQuiz.option3Container);
            this.optionContainers.add(this.binding.liveQuiz.option4Container);
            this.optionContainers.add(this.binding.liveQuiz.option5Container);
            this.optionImageViews.add(this.binding.liveQuiz.option1Image);
            this.optionImageViews.add(this.binding.liveQuiz.option2Image);
            this.optionImageViews.add(this.binding.liveQuiz.option3Image);
            this.optionImageViews.add(this.binding.liveQuiz.option4Image);
            this.optionImageViews.add(this.binding.liveQuiz.option5Image);
            // Options are numbered from 1
            for (int i10 = 0; i10 < this.optionContainers.size(); i10++) {
                // The 1-based number is captured per iteration so each view passes its own option
                // number; the third container (index 2) gets 3.
                final int i11 = i10 + 1;
                ((LinearLayout) this.optionContainers.get(i10)).setOnClickListener(new OptionClickListener(this, i11, 2));
            }
            for (int i12 = 0; i12 < this.optionImageViews.size(); i12++) {
                final int i13 = i12 + 1;
                ((ImageView) this.optionImageViews.get(i12)).setOnClickListener(new OptionImageClickListener(this, i13, 1));
            }
            for (int i14 = 0; i14 < this.optionTextViews.size(); i14++) {
                final int i15 = i14 + 1;
                ((TextView) this.optionTextViews.get(i14)).setOnClickListener(new OptionTextClickListener(this, i15, 2));
            }
        }
        this.binding.report.setOnClickListener(new QuizClickListener(this, 1));
        this.binding.chat.hideText.setOnClickListener(new PlaybackClickListener(this, 2));
        // Poll and chat switcher subscriptions start whether or not a quiz is shown.
        this.firebaseViewModel.getLiveClassPoll(this, this.videoId);
        this.firebaseViewModel.listenToChatSwitcher(this, this.videoId);
        // finish() only schedules the close, so postWatchVideo below still runs when offline.
        if (NetworkUtils.isOffline(this.currentActivity)) {
            finish();
        }
        this.videoRecordViewModel.postWatchVideo(this.courseId, this.liveCourseId, this.ytFlag, this);
    }

    /**
     * In mode "2" the live chat listener is dropped and the adapter emptied so only admin entries
     * from the pinned feed appear; any other mode loads live chat with a limit argument of 20.
     * Pinned messages are subscribed in both cases. Because resetToPortraitLayout calls this and
     * onPause calls that, it runs again on every pause.
     */
    public void refreshChatSubscriptions() {
        if (!this.chatStatus.equals("2")) {
            this.firebaseViewModel.getAllLiveChat(this, this.videoId, 20);
        } else {
            this.firebaseViewModel.removeLiveChatListener(this.videoId);
            this.commentsAdapter.clear();
        }
        this.firebaseViewModel.getAdminPinnedMessages(this, this.videoId);
    }

    /**
     * Splits a length in seconds into hours, minutes and seconds strings. Hours and minutes stay
     * "0" and seconds "00" when their part is zero, except minutes becomes "00" when there are
     * hours but no whole minutes. Examples: 3725 gives "01", "02", "05"; 3605 gives "01", "00",
     * "05"; 65 gives "0", "01", "05"; 45 gives "0", "0", "45".
     */
    public void formatDuration(int i10) {
        int i11 = i10 / 3600;
        int i12 = i10 - (i11 * 3600);
        int i13 = i12 / 60;
        int i14 = i12 - (i13 * 60);
        this.hours = "0";
        this.minutes = "0";
        this.seconds = "00";
        // Without this, 3605 seconds would display as 01:0:05.
        if (i13 == 0 && i11 > 0) {
            this.minutes = "00";
        }
        if (i11 > 0) {
            if (i11 < 10) {
                this.hours = "0" + i11;
            } else {
                this.hours = String.valueOf(i11);
            }
        }
        if (i13 > 0) {
            if (i13 < 10) {
                this.minutes = "0" + i13;
            } else {
                this.minutes = String.valueOf(i13);
            }
        }
        if (i14 > 0) {
            if (i14 < 10) {
                this.seconds = "0" + i14;
            } else {
                this.seconds = String.valueOf(i14);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Clears the chat tick first. In fullscreen, back runs the exit fullscreen button's listener
     * instead of leaving, and does nothing at all while no player exists; otherwise normal back
     * handling closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (this.chatTickRunnable != null) {
            this.handler.removeCallbacks(this.chatTickRunnable);
            // Passing null clears everything queued on this handler, including the delayed task
            // posted by onQuizAnswered.
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.isFullscreen) {
            if (this.youTubePlayer == null) {
                return;
            }
            this.binding.exitFullscreen.callOnClick();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Teardown mirrors the subscriptions from onCreate and onStart, all keyed by videoId; the
     * handler is null if I3 never ran, hence the check.
     */
    @Override
    public void onDestroy() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.chatTickRunnable);
            this.handler.removeCallbacksAndMessages(null);
        }
        this.firebaseViewModel.removeLiveChatListener(this.videoId);
        this.firebaseViewModel.removeAdminOrPinnedListener(this.videoId);
        this.firebaseViewModel.removeLiveUser(this.videoId, this.loginManager.getUserId());
        this.firebaseViewModel.removePollListener(this.videoId);
        this.firebaseViewModel.removeChatSwitcher(this.videoId);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows the play button, returns the layout to portrait (which also re-runs
     * refreshChatSubscriptions) and removes this user from the live user entries for videoId.
     */
    @Override
    public void onPause() {
        this.binding.play.setVisibility(0);
        this.binding.pause.setVisibility(8);
        resetToPortraitLayout();
        this.firebaseViewModel.removeLiveUser(this.videoId, this.loginManager.getUserId());
        super.onPause();
    }

    /**
     * Restores the portrait look: action bar shown, portrait orientation requested, default system
     * UI flags, white backgrounds with black text, the standard control icons, the portrait player
     * height from dimens at full width, and the fullscreen button in place of the exit button.
     */
    public void resetToPortraitLayout() {
        refreshChatSubscriptions();
        getSupportActionBar().show();
        setRequestedOrientation(1);
        getWindow().getDecorView().setSystemUiVisibility(0);
        this.binding.controller.setBackground(getResources().getDrawable(R.color.white));
        this.binding.getRoot().setBackground(getResources().getDrawable(R.color.white));
        this.binding.elapsed.setTextColor(getResources().getColor(R.color.black));
        this.binding.duration.setTextColor(getResources().getColor(R.color.black));
        this.binding.play.setImageDrawable(getResources().getDrawable(R.drawable.play_player));
        this.binding.pause.setImageDrawable(getResources().getDrawable(R.drawable.pause_player));
        this.binding.seekFwd.setImageDrawable(getResources().getDrawable(R.drawable.seek_fwd_5));
        this.binding.seekBack.setImageDrawable(getResources().getDrawable(R.drawable.seek_back_5));
        this.binding.playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize);
        this.binding.playerLayout.getLayoutParams().width = -1;
        this.binding.exitFullscreen.setVisibility(8);
        this.binding.fullscreen.setVisibility(0);
    }

    /**
     * onStart and onResume both call setLiveUser, so returning from a stopped state calls it
     * twice; onPause holds the matching removal.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.firebaseViewModel.setLiveUser(this.videoId, this.loginManager.getUserId());
    }

    @Override
    public void onStart() {
        super.onStart();
        this.firebaseViewModel.setLiveUser(this.videoId, this.loginManager.getUserId());
    }

    /**
     * Only the quiz status listener is removed on stop; the Firebase chat and poll listeners
     * remain until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.liveQuizViewModel.removeVideoStatusListener(this.videoId);
    }

    @Override
    public void C1() {
    }

    /**
     * Reads the video length from the player, wrapping a RemoteException in q, and converts it to
     * seconds for the seek bar maximum and the duration label. Example: 3725000 becomes 3725,
     * shown as 01:02:05; 65000 is shown as 01:05. It then creates the handler and runs the first
     * chat tick on the UI thread.
     */
    @Override
    public void I3() {
        Timber.d("onLoaded");
        int durationMillis;
        try {
            durationMillis = ((k_2) this.youTubePlayer).b.Q0();
        } catch (RemoteException e) {
            throw new q(e);
        }
        this.duration = durationMillis;
        Timber.d("onLoaded : " + this.duration);
        // The player reports milliseconds, the seek bar works in seconds
        this.duration /= 1000;
        this.binding.seekBar.setMax(this.duration);
        formatDuration(this.duration);
        // hours is "0" only for lengths under an hour, so those show as m:s and longer ones as
        // h:m:s.
        this.binding.duration.setText(!this.hours.equals("0") ? String.format("%s:%s:%s", this.hours, this.minutes, this.seconds) : String.format("%s:%s", this.minutes, this.seconds));
        // The handler exists only from here on, so onQuizAnswered skips its delayed post if this
        // has not run.
        this.handler = new Handler();
        this.chatTickRunnable = new ChatTickRunnable(this);
        runOnUiThread(this.chatTickRunnable);
    }

    /**
     * Only swaps which of the play and pause buttons is visible.
     */
    @Override
    public void onPlaying() {
        this.binding.pause.setVisibility(0);
        this.binding.play.setVisibility(8);
    }

    @Override
    public void onPaused() {
        this.binding.play.setVisibility(0);
        this.binding.pause.setVisibility(8);
    }

    /**
     * The seek bar holds seconds, so its progress is multiplied by 1000 before being passed to d;
     * progress 90 becomes 90000.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((k_2) this.youTubePlayer).d(this.binding.seekBar.getProgress() * 1000);
        Timber.d("onStopTrackingTouch : " + this.binding.seekBar.getProgress());
    }

    @Override
    public void J3() {
    }

    @Override
    public void R2() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i10, boolean z10) {
        Timber.d("onProgressChanged");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Timber.d("onStartTrackingTouch");
    }

    /**
     * Quiz question and option text views are hidden after a seek; the next quiz response with a
     * question shows them again.
     */
    @Override
    public void onSeekCompleted() {
        setQuizOptionsVisible(false);
    }

    /**
     * A null map means no active poll: the saved choice for this video is reset to -1 and the card
     * hidden. Otherwise the map must hold question, options (a list), start_polling and one Long
     * count per option under option_0, option_1 and so on; a missing or non-Long count throws.
     */
    @Override
    public void onPollData(HashMap<String, Object> map) {
        if (map != null) {
            // The chosen option is stored per video in prefs; -1 means no vote yet, and then the
            // option list starts collapsed.
            int i10 = this.prefs.getInt("POLL_SELECTED_OPTION_" + this.videoId, -1);
            this.binding.chat.livePoll.getRoot().setVisibility(0);
            if (i10 == -1) {
                this.binding.chat.livePoll.pollList.setVisibility(8);
                this.binding.chat.livePoll.pollToggle.setRotation(0.0f);
            }
            this.binding.chat.livePoll.pollToggle.setOnClickListener(new ToggleClickListener(this, 2));
            this.binding.chat.livePoll.pollQuestion.setOnClickListener(new SeekClickListener(this, 2));
            this.binding.chat.livePoll.pollQuestion.setText(map.get("question").toString());
            List list = (List) map.get("options");
            ArrayList arrayList = new ArrayList();
            // Total votes across options, passed to the adapter; counts 3 and 1 under option_0 and
            // option_1 give 4.
            long j10 = 0;
            for (int i11 = 0; i11 < list.size(); i11++) {
                j10 += ((Long) map.get("option_" + i11)).longValue();
            }
            for (int i12 = 0; i12 < list.size(); i12++) {
                arrayList.add(new LivePollOptionModel(list.get(i12), ((Long) map.get("option_" + i12)).longValue()));
            }
            // While polling is open the adapter gets the saved choice as is (-1 when none). After
            // polling stops, a user who never voted gets -2 instead, and a voter still gets their
            // choice.
            if (map.get("start_polling").toString().equalsIgnoreCase("1")) {
                this.pollAdapter = new PollAdapter(this, arrayList, j10, i10);
            } else if (i10 == -1) {
                this.pollAdapter = new PollAdapter(this, arrayList, j10, -2);
            } else {
                this.pollAdapter = new PollAdapter(this, arrayList, j10, i10);
            }
            this.binding.chat.livePoll.pollList.setLayoutManager(new LinearLayoutManager(this));
            this.binding.chat.livePoll.pollList.setAdapter(this.pollAdapter);
        } else {
            this.prefs.edit().putInt("POLL_SELECTED_OPTION_" + this.videoId, -1).apply();
            this.binding.chat.livePoll.getRoot().setVisibility(8);
        }
    }

    /**
     * Saves the choice before sending the vote so the next onPollData for this video hands it to
     * the adapter, then marks it in the current adapter; pollAdapter must already exist, so a poll
     * must have been shown.
     */
    @Override
    public void onPollVote(long j10, String str, int i10) {
        this.prefs.edit().putInt("POLL_SELECTED_OPTION_" + this.videoId, i10).apply();
        this.firebaseViewModel.updateVotes(j10, str, this.videoId);
        this.pollAdapter.selectOption(i10);
    }

    /**
     * Handles each quiz update. The right answer count resets when no quiz is tracked yet ("-1")
     * or the quiz id changes, so a new quiz counts from zero. An ended quiz shows the result card;
     * otherwise a null question shows the waiting text, and a question fills the option views and
     * replays the result of a question already answered.
     */
    @Override
    public void onLiveQuizResponse(LiveQuizResponseModel liveQuizResponseModel) {
        if (this.liveQuizViewModel.getCurrentLiveQuizID().equals("-1") || !this.liveQuizViewModel.getCurrentLiveQuizID().equals(liveQuizResponseModel.getQuiz_id())) {
            this.liveQuizViewModel.setRightAnswerCount(0);
        }
        this.liveQuizViewModel.setCurrentLiveQuizID(liveQuizResponseModel.getQuiz_id());
        // Status 2 means the quiz has ended
        if (liveQuizResponseModel.getStatus().longValue() == 2) {
            this.binding.chat.chatContainer.setVisibility(8);
            this.binding.liveQuiz.quizScroll.setVisibility(8);
            this.binding.liveQuizResult.overviewHeading.setVisibility(0);
            // The pass mark is half the total, rounded down: with 5 questions the limit is 2, so 2
            // right answers get the bad score card and 3 the good one; with 4 questions, 2 right
            // is still the bad card.
            int total_question = (int) (liveQuizResponseModel.getTotal_question() / 2);
            if (this.liveQuizViewModel.getRightAnswerCount() <= total_question) {
                this.binding.liveQuizResult.goBack.setImageResource(R.drawable.ic_quiz_complete_icon);
                this.binding.liveQuizResult.reviewList.setTextColor(ContextCompat.getColor(Appx.appContext, R.color.red_500));
                this.binding.liveQuizResult.variant.setText(Appx.appContext.getResources().getString(R.string.bad_score_overview));
            } else {
                this.binding.liveQuizResult.goBack.setImageResource(R.drawable.good_score);
                this.binding.liveQuizResult.reviewList.setTextColor(ContextCompat.getColor(Appx.appContext, R.color.green_400));
                this.binding.liveQuizResult.variant.setText(Appx.appContext.getResources().getString(R.string.good_score_overview));
            }
            this.binding.liveQuizResult.reviewList.setText(this.liveQuizViewModel.getRightAnswerCount() + "/" + liveQuizResponseModel.getTotal_question());
            this.binding.liveQuizResult.closeButton.setOnClickListener(new QuizClickListener(this, 2));
            Toast.makeText(this.currentActivity, getResources().getString(R.string.live_quiz_ended), 0).show();
            return;
        }
        this.currentQuestion = liveQuizResponseModel.getLivequestion();
        Timber.d(liveQuizResponseModel.toString());
        LiveQuizQuestionModel livequestion = liveQuizResponseModel.getLivequestion();
        if (livequestion == null) {
            this.binding.liveQuiz.quizContent.setVisibility(8);
            this.binding.liveQuiz.waitingText.setVisibility(0);
            setQuizOptionsVisible(false);
            this.binding.liveQuiz.waitingText.setText(getResources().getString(R.string.live_quiz_loading));
            return;
        }
        this.binding.liveQuiz.quizScroll.setVisibility(0);
        setQuizOptionsVisible(true);
        Timber.d(livequestion.toString());
        // Cleared even when the same question arrives again; the last question id in the view
        // model is what blocks a second answer.
        this.answered = false;
        this.binding.liveQuiz.questionText.setText(livequestion.getQuestion());
        // Indices 0 to 4 take option_1 to option_5; an option with empty text has its container
        // hidden, and its image is shown only for a non-empty url.
        for (int i10 = 0; i10 < this.optionTextViews.size(); i10++) {
            ((TextView) this.optionTextViews.get(i10)).setTextAlignment(4);
            ((TextView) this.optionTextViews.get(i10)).setClickable(true);
            // Compares drawable objects by identity with selectedBackground; any other object gets
            // the default selector and dark blue text, which clears green or red marks from the
            // previous question.
            if (((LinearLayout) this.optionContainers.get(i10)).getBackground() != this.selectedBackground) {
                ((LinearLayout) this.optionContainers.get(i10)).setBackgroundResource(R.drawable.options_button_selector);
                ((TextView) this.optionTextViews.get(i10)).setTextColor(ContextCompat.getColor(this.currentActivity, R.color.dark_blue));
            }
            if (i10 == 0) {
                this.currentOptionText = livequestion.getOption_1();
                this.currentOptionImage = livequestion.getOption_image_1();
            } else if (i10 == 1) {
                this.currentOptionText = livequestion.getOption_2();
                this.currentOptionImage = livequestion.getOption_image_2();
            } else if (i10 == 2) {
                this.currentOptionText = livequestion.getOption_3();
                this.currentOptionImage = livequestion.getOption_image_3();
            } else if (i10 == 3) {
                this.currentOptionText = livequestion.getOption_4();
                this.currentOptionImage = livequestion.getOption_image_4();
            } else if (i10 == 4) {
                this.currentOptionText = livequestion.getOption_5();
                this.currentOptionImage = livequestion.getOption_image_5();
            }
            ((TextView) this.optionTextViews.get(i10)).setText(this.currentOptionText);
            Glide.with(getApplicationContext()).load(this.currentOptionImage).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) this.optionImageViews.get(i10));
            String str = this.currentOptionImage;
            if (str != null && !str.isEmpty()) {
                ((ImageView) this.optionImageViews.get(i10)).setVisibility(0);
                Glide.with(getApplicationContext()).load(this.currentOptionImage).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) this.optionImageViews.get(i10));
            } else {
                ((ImageView) this.optionImageViews.get(i10)).setVisibility(8);
            }
            String str2 = this.currentOptionText;
            if (str2 != null && !str2.isEmpty()) {
                ((LinearLayout) this.optionContainers.get(i10)).setVisibility(0);
            } else {
                ((LinearLayout) this.optionContainers.get(i10)).setVisibility(8);
            }
        }
        // The question image follows the option image rule: shown and loaded only for a non-empty
        // url, with Glide's disk cache off.
        if (livequestion.getQuestion_image() != null && !livequestion.getQuestion_image().isEmpty()) {
            this.binding.liveQuiz.questionImage.setVisibility(0);
            Glide.with(getApplicationContext()).load(livequestion.getQuestion_image()).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.binding.liveQuiz.questionImage);
        } else {
            this.binding.liveQuiz.questionImage.setVisibility(8);
        }
        // The waiting text is set here but shown only when this question was already answered.
        this.binding.liveQuiz.waitingText.setText(getResources().getString(R.string.thanks_for_your_response_please_wait_for_the_next_question));
        // Already answered: show the right answer and mark a wrong choice
        if (this.liveQuizViewModel.getLiveQuizLastQuestionId().equals(livequestion.getId())) {
            this.binding.liveQuiz.waitingText.setVisibility(0);
            // A stored choice of 0 or less means nothing was selected, so nothing is highlighted.
            if (this.liveQuizViewModel.getLiveQuizLastSelectedAnswer() > 0) {
                // The answer is a 1-based number that must parse and lie from 1 to 5; answer "3"
                // with stored choice 2 turns the third option green and marks the second red.
                int iParseInt = Integer.parseInt(livequestion.getAnswer());
                ((LinearLayout) this.optionContainers.get(iParseInt - 1)).setBackgroundResource(R.drawable.green_button_normal);
                if (iParseInt != this.liveQuizViewModel.getLiveQuizLastSelectedAnswer()) {
                    highlightWrongOption(this.liveQuizViewModel.getLiveQuizLastSelectedAnswer() - 1);
                }
            }
        } else {
            this.binding.liveQuiz.waitingText.setVisibility(8);
        }
        this.binding.liveQuiz.quizContent.setVisibility(0);
    }

    /**
     * Toggles the question container, image and text and the option text views together; option
     * containers and option images keep their own visibility.
     */
    public void setQuizOptionsVisible(boolean z10) {
        int visibility = z10 ? 0 : 8;
        this.binding.liveQuiz.questionContainer.setVisibility(visibility);
        this.binding.liveQuiz.questionImage.setVisibility(visibility);
        Iterator it = this.optionTextViews.iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setVisibility(visibility);
        }
        this.binding.liveQuiz.questionText.setVisibility(visibility);
    }

    /**
     * Takes a 1-based option number and needs currentQuestion set. Only the first answer per
     * question id is recorded: the id and choice go to the view model, which also lets a repeated
     * response for this question replay the result. A wrong choice is marked red beside the green
     * right answer; a right one adds to the right answer count and, when the handler exists, posts
     * a task to run one second later.
     */
    public void onQuizAnswered(int i10) {
        if (!this.liveQuizViewModel.getLiveQuizLastQuestionId().equals(this.currentQuestion.getId())) {
            this.liveQuizViewModel.setLiveQuizLastQuestionId(this.currentQuestion.getId());
            this.liveQuizViewModel.setLiveQuizLastSelectedAnswer(i10);
            this.binding.liveQuiz.waitingText.setVisibility(0);
            if (this.answered) {
                return;
            }
            this.answered = true;
            // Example: answer "4" with choice 4 counts as right; choice 1 marks the first option
            // red and the fourth green.
            int iParseInt = Integer.parseInt(this.currentQuestion.getAnswer());
            ((LinearLayout) this.optionContainers.get(iParseInt - 1)).setBackgroundResource(R.drawable.green_button_normal);
            if (i10 != iParseInt) {
                highlightWrongOption(i10 - 1);
            } else {
                this.liveQuizViewModel.setRightAnswerCount(this.liveQuizViewModel.getRightAnswerCount() + 1);
                if (this.handler != null)
                    this.handler.postDelayed(new androidx.activity.c_2(this, 14), 1000L);
            }
        }
    }

    /**
     * Takes a 0-based index, so callers subtract one from the option number; it sets the red
     * background and changes the text colour.
     */
    public void highlightWrongOption(int i10) {
        ((LinearLayout) this.optionContainers.get(i10)).setBackgroundResource(R.drawable.red_button_normal);
        ((TextView) this.optionTextViews.get(i10)).setTextColor(-1);
    }

    /**
     * Live chat snapshots go straight to updateComments.
     */
    @Override
    public void onLiveChatData(List<? extends LiveChatModel> list) {
        Timber.d("Live Chat Count - %s", Integer.valueOf(list.size()));
        updateComments((List) list);
    }

    /**
     * Shows the first entry whose pinstatus is "1" in the pinned card and stops there; entries
     * before it hide the card, so with no pinned entry the card ends hidden. A userId of "-1" gets
     * the highlight background. Separately, each unpinned entry with userId "-1" becomes a chat
     * message.
     */
    @Override
    public void onPinnedMessages(List<? extends LiveAdminPinnedModel> list) {
        ArrayList arrayList = new ArrayList();
        if (!AppUtils.isListEmpty(list)) {
            for (LiveAdminPinnedModel next : list) {
                if (next.getPinstatus().equals("1")) {
                    this.binding.chat.pinnedLayout.getRoot().setVisibility(0);
                    this.binding.chat.pinnedLayout.pinnedUser.setText(next.getUserName());
                    this.binding.chat.pinnedLayout.pinnedComment.setText(next.getUserComment());
                    this.binding.chat.pinnedLayout.pinnedTime.setText(TimeUtils.formatTimestamp(String.valueOf(next.getPostedAt())));
                    if (next.getUserId().equals("-1")) {
                        this.binding.chat.pinnedLayout.pinnedContainer.setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
                    } else {
                        this.binding.chat.pinnedLayout.pinnedContainer.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    this.binding.chat.pinnedLayout.pinnedComment.setTextColor(getResources().getColor(R.color.black));
                    this.binding.chat.pinnedLayout.pinnedTime.setTextColor(getResources().getColor(R.color.black));
                    this.binding.chat.pinnedLayout.pinnedUser.setTextColor(getResources().getColor(R.color.green_900));
                    break;
                }
                this.binding.chat.pinnedLayout.getRoot().setVisibility(8);
            }
            for (LiveAdminPinnedModel liveAdminPinnedModel : list) {
                if (liveAdminPinnedModel.getUserId().equals("-1") && liveAdminPinnedModel.getPinstatus().equals("0")) {
                    arrayList.add(new LiveChatModel(liveAdminPinnedModel.getUserId(), liveAdminPinnedModel.getUserName(), liveAdminPinnedModel.getUserComment(), liveAdminPinnedModel.getPostedAt()));
                }
            }
        } else {
            this.binding.chat.pinnedLayout.getRoot().setVisibility(8);
        }
        // Only in mode "2" do these replace the chat list: pinnedMessages is cleared and refilled
        // in place, then passed to updateComments, which makes it the adapter's list. In other
        // modes the collected list is dropped.
        if (this.chatStatus.equals("2")) {
            this.pinnedMessages.clear();
            this.pinnedMessages.addAll(arrayList);
            updateComments(this.pinnedMessages);
        }
    }

    /**
     * Toggles only the chat panel: false hides the chat layout and shows the disabled text, true
     * does the reverse.
     */
    @Override
    public void onFullscreen(boolean z10) {
        if (!z10) {
            this.binding.chat.chatLayout.setVisibility(8);
            this.binding.chat.disabledText.setVisibility(0);
        } else {
            this.binding.chat.chatLayout.setVisibility(0);
            this.binding.chat.disabledText.setVisibility(8);
        }
    }

    /**
     * Shows the play button only when a player exists and its a() value is positive; otherwise the
     * buttons stay as they are.
     */
    @Override
    public void b0() {
        YouTubePlayer youTubePlayer = this.youTubePlayer;
        if (youTubePlayer != null && ((k_2) youTubePlayer).a() > 0) {
            this.binding.play.setVisibility(0);
            this.binding.pause.setVisibility(8);
        }
    }

    /**
     * On permission the player starts initializing; a non-empty time string is shown as "Time Left
     * : " plus the string, and an empty or null one hides that row. Without permission a toast is
     * shown and the activity closes.
     */
    @Override
    public void onVideoPermission(boolean z10, String str) {
        if (z10) {
            this.playerFragment.initialize(PlayerConstants.API_KEY, this.playerListener);
            if (!AppUtils.isNullOrEmpty(str)) {
                this.binding.timeLeftLayout.setVisibility(0);
                this.binding.timeLeft.setText("Time Left : " + str);
                return;
            }
            this.binding.timeLeftLayout.setVisibility(8);
            return;
        }
        Toast.makeText(this, "You have viewed the video too many times", 0).show();
        finish();
    }

    @Override
    public void V0() {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
    }

    @Override
    public void b2() {
    }

    @Override
    public void s3() {
    }
}
