/*
 * Plays a live class as an embedded YouTube page next to a live chat, a poll panel and, when a
 * quiz id is passed, a live quiz panel. onCreate reads the launching intent, sets up the bindings
 * and starts the view-model requests. Results come back through the listener callbacks this
 * activity implements: chat, pinned messages, poll, video permission and quiz. Shared fields such
 * as videoId and chatStatus decide which listeners run and what the chat shows. The lifecycle
 * methods add the user's presence in onStart and onResume, remove it in onPause and onDestroy, and
 * detach listeners on stop and destroy.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.LiveQuizQuestionModel;
import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.youtube.YTubePlayerView;
import com.tornevo.new_atulya_academy.R;

import adapter.ChatAdapter;
import adapters.PollAdapter;

import databinding.LivePlayer1Binding;

import dialogbinding.DialogLiveBinding;

import app.ui.click.BaseActivity;

import com.bumptech.glide.Glide;

import listeners.ChatListener;
import listeners.CommentsListener;
import d3.LiveQuizListener;
import listeners.PollListener;
import callbacks.VideoPermissionListener;

import utils.AppUtils;
import g3.LoginManager;
import utils.NetworkUtils;
import utils.TimeFormatter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import timber.log.Timber;

import config.BuildFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivePlayer1Activity extends BaseActivity implements ChatListener, CommentsListener, VideoPermissionListener, PollListener, LiveQuizListener {

    /**
     * Read from the "liveCourseID" and "courseID" extras and passed with youtubeFlag to the video
     * permission and watch-record calls.
     */
    public String liveCourseId, courseId;
    public int youtubeFlag;
    /**
     * Holds the raw "url" extra at first, then the id extracted from it; that id keys every
     * Firebase call and the stored poll choice.
     */
    public String videoId;
    /**
     * "2" means self chat: no all-chat listener, and only admin messages from onPinnedMessages
     * fill the list. Any other value loads the full live chat.
     */
    public String chatStatus = "";
    public VideoRecordViewModel videoRecordViewModel;
    public LoginManager liveUserHelper;
    public LivePlayer1Binding binding;
    /**
     * Self reference used as the Context inside lambdas.
     */
    public LivePlayer1Activity activity;
    public FirebaseViewModel firebaseViewModel;
    public ChatAdapter chatAdapter;
    /**
     * chatList is handed to ChatAdapter at creation; pinnedChatList holds the admin messages shown
     * while in self-chat mode.
     */
    public ArrayList chatList, pinnedChatList;
    /**
     * Report dialog built once and reused; dismissing it finishes the activity.
     */
    public Dialog dialog;
    public DialogLiveBinding dialogBinding;
    public boolean chatEnabled = true;
    /**
     * Rebuilt on every poll update, so onPollVoted always talks to the adapter of the latest poll
     * data.
     */
    public PollAdapter pollAdapter;

    // --- Live Quiz state ---
    public LiveQuizViewModel liveQuizViewModel;
    /**
     * From the "live_quiz_id" extra, default 0; only a value above 0 turns on the quiz panel.
     */
    public int liveQuizId;
    /**
     * The three option lists run in parallel: position i in each holds the views of option i+1,
     * and onQuizAnswerSelected and highlightWrongAnswer rely on that.
     */
    public ArrayList<TextView> optionTexts = new ArrayList<>();
    public ArrayList<LinearLayout> optionLayouts = new ArrayList<>();
    public ArrayList<ImageView> optionImages = new ArrayList<>();
    /**
     * The question last received in onLiveQuizResponse, read when an option is tapped; it can be
     * null while the quiz is loading.
     */
    public LiveQuizQuestionModel currentQuestion;
    /**
     * Set on the first answer to a question and cleared when a new question is drawn, so further
     * taps do nothing.
     */
    public boolean answerLocked;
    /**
     * Scratch values filled for each option while a question is drawn.
     */
    public String currentOptionText = "", currentOptionImage = "";
    /**
     * The selector drawable that onLiveQuizResponse compares option backgrounds against, by
     * identity.
     */
    public Drawable defaultBackground;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity.
     */
    public Handler handler = new Handler();

    /**
     * Runs the setup steps in order: window flags, view models, bindings, intent extras, video
     * loading, chat, theming, quiz, and finally the listeners and watch record.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording when either build flag is set.
        if (BuildFlags.SECURE_SCREEN || BuildFlags.SECURE_CONTENT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        activity = LivePlayer1Activity.this;
        // The quiz view model is scoped to this activity, so its answer state outlives single quiz
        // responses.
        liveQuizViewModel = new ViewModelProvider(activity).get(LiveQuizViewModel.class);
        liveUserHelper = new LoginManager(activity);
        // Keeps the display awake during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = LivePlayer1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        YTubePlayerView youTubePlayerView = new YTubePlayerView(this);
        youTubePlayerView.setInstanseOfActivity(LivePlayer1Activity.this);


        // The action bar title is blank because titleTv shows the title.
        setSupportActionBar(binding.toolbar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        chatList = new ArrayList<>();
        pinnedChatList = new ArrayList<>();
        // The transparent window background lets the dialog layout's own shape show.
        dialog = new Dialog(activity);
        dialogBinding = DialogLiveBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Intent intent = getIntent();
        videoId = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        intent.getStringExtra("classid");
        chatStatus = intent.getStringExtra("chat_status");
        courseId = intent.getStringExtra("courseID");
        liveCourseId = intent.getStringExtra("liveCourseID");
        // getInt on the extras bundle gives 0 when "ytFlag" is absent.
        youtubeFlag = intent.getExtras().getInt("ytFlag");
        liveQuizId = intent.getIntExtra("live_quiz_id", 0);

        Timber.d("Youtube Url - %s", videoId);
        // From here on only the bare id is used, both for the embed URL and as the Firebase key.
        videoId = AppUtils.extractYoutubeId(videoId);
        Timber.d("Video ID - %s", videoId);
        binding.titleTv.setText(title);

        // The chat box and the dialog text field get the same input filters.
        binding.chat.commentBox.setFilters(AppUtils.getInputFilters());
        dialogBinding.editText.setFilters(AppUtils.getInputFilters());

        // With the configured video limit on, playback waits for onVideoPermission; otherwise the
        // embed URL loads at once.
        if (AppUtils.isVideoLimitEnabled(loginManager.getConfigurationModel())) videoRecordViewModel.getVideoPermission(courseId, liveCourseId, youtubeFlag, this);
        else binding.youtubePlayerView.loadUrl("https://www.youtube.com/embed/" + videoId);

        // Unless the intent fixes self chat, the user picks a mode. The spinner starts on "Self
        // Chat", so chatStatus is forced to "2" to match. Picking "All Chat" sets "1" and reloads.
        if (!chatStatus.equals("2")) {
            ArrayList<String> spinnerItems = new ArrayList<>();
            spinnerItems.add("Self Chat");
            spinnerItems.add("All Chat");
            binding.chat.chatSpinner.setItems(spinnerItems);
            binding.chat.chatSpinner.setSelectedIndex(0);
            chatStatus = "2";
            binding.chat.chatSpinner.setOnItemSelectedListener((view, position, id, item) -> {
                chatStatus = spinnerItems.get(position).equals("Self Chat") ? "2" : "1";
                loadChat();
            });
        } else {
            binding.chat.chatSpinner.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(activity, 1);

        Drawable divider = ContextCompat.getDrawable(activity, R.drawable.divider);

        dividerItemDecoration.setDrawable(divider);

        binding.chat.chatRecycler.addItemDecoration(dividerItemDecoration);

        binding.chat.chatRecycler.setLayoutManager(layoutManager);

        // The adapter starts on chatList, but updateChatList later swaps in whatever list it is
        // given.
        chatAdapter = new ChatAdapter(activity, chatList);

        binding.chat.chatRecycler.setAdapter(chatAdapter);

        binding.chat.chatRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(Appx.appContext, 1));

        // First load, using the chatStatus settled just above.
        loadChat();

        // An empty box only shows a toast. Otherwise a message is built with receiver and user id
        // "-1", the current time in milliseconds as text, and the user's name, then sent under
        // videoId. onPinnedMessages uses that same "-1" id for highlighting and listing.
        binding.chat.sendButton.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.chat.commentBox.getText().toString())) {
                Toast.makeText(activity, "Enter some text", Toast.LENGTH_SHORT).show();
                return;
            }
            hideKeyboardFrom();
            LiveChatModel model = new LiveChatModel();
            model.setReceiverId("-1");
            model.setUserid("-1");
            model.setTimeinmilliseconds(String.valueOf(System.currentTimeMillis()));
            model.setMessage(binding.chat.commentBox.getText().toString());
            model.setUsername(liveUserHelper.getUserName());
            binding.chat.commentBox.setText("");

            firebaseViewModel.sendLiveComment(model, videoId);
        });

        // Every dismissal, including a touch outside, closes the activity.
        dialog.setOnDismissListener(dialog -> finish());

        binding.chat.reportButton.setOnClickListener(view -> dialog.show());

        // A light color scheme is applied in code, and the back indicator set earlier is replaced
        // with a light arrow.
        binding.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        binding.toolbar.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleTv.setTextColor(getResources().getColor(R.color.black));
        binding.chat.chatTitle.setTextColor(getResources().getColor(R.color.black));
        binding.chat.topDivider.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        binding.chat.bottomDivider.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_light);
        binding.youtubePlayerView.setBackgroundColor(getResources().getColor(R.color.dim_white));
        binding.bottomLayout.setBackgroundColor(getResources().getColor(R.color.white));
        binding.chat.commentBox.setBackground(getResources().getDrawable(R.drawable.edittext_background));
        binding.chat.commentBox.setTextColor(getResources().getColor(R.color.black));
        binding.chat.commentBox.setHintTextColor(getResources().getColor(R.color.hint_grey));

        // --- Live Quiz setup ---
        if (liveQuizId > 0) {
            binding.chat.chatArea.setVisibility(View.GONE);
            binding.liveQuiz.quizScrollView.setVisibility(View.VISIBLE);
            liveQuizViewModel.fetchLiveQuiz(this, videoId);

            // Loaded from the application context and kept for the identity comparison when a new
            // question is drawn.
            defaultBackground = ContextCompat.getDrawable(Appx.appContext, R.drawable.options_button_selector);

            // Add option containers
            optionTexts.add(binding.liveQuiz.option1Text);
            optionTexts.add(binding.liveQuiz.option2Text);
            optionTexts.add(binding.liveQuiz.option3Text);
            optionTexts.add(binding.liveQuiz.option4Text);
            optionTexts.add(binding.liveQuiz.option5Text);
            optionLayouts.add(binding.liveQuiz.option1Layout);
            optionLayouts.add(binding.liveQuiz.option2Layout);
            optionLayouts.add(binding.liveQuiz.option3Layout);
            optionLayouts.add(binding.liveQuiz.option4Layout);
            optionLayouts.add(binding.liveQuiz.option5Layout);
            optionImages.add(binding.liveQuiz.option1Image);
            optionImages.add(binding.liveQuiz.option2Image);
            optionImages.add(binding.liveQuiz.option3Image);
            optionImages.add(binding.liveQuiz.option4Image);
            optionImages.add(binding.liveQuiz.option5Image);

            // A tap on an option's layout, image or text all report the same 1-based number; for
            // example, the third row passes 3.
            for (int i = 0; i < optionLayouts.size(); i++) {
                final int index = i + 1;
                optionLayouts.get(i).setOnClickListener(view -> onQuizAnswerSelected(index));
            }
            for (int i = 0; i < optionImages.size(); i++) {
                final int index = i + 1;
                optionImages.get(i).setOnClickListener(view -> onQuizAnswerSelected(index));
            }
            for (int i = 0; i < optionTexts.size(); i++) {
                final int index = i + 1;
                optionTexts.get(i).setOnClickListener(view -> onQuizAnswerSelected(index));
            }
        }

        // Toggles between the chat layout and the "chat disabled" view.
        binding.report.setOnClickListener(view -> {
            boolean visibility = binding.chat.chatLayout.getVisibility() == View.VISIBLE;
            setChatVisibility(!visibility);
        });

        binding.chat.dialogButton.setOnClickListener(view -> dialog.show());

        // Poll updates arrive in onPollLoaded. The chat switcher is given this listener, whose
        // callback includes setChatVisibility.
        firebaseViewModel.getLiveClassPoll(this, videoId);
        firebaseViewModel.listenToChatSwitcher(this, videoId);

        // A restricted network ends the screen after setup; onDestroy still detaches what was
        // registered.
        if (NetworkUtils.isRestricted(activity)) finish();

        // Records the watch for this course and live course.
        videoRecordViewModel.postWatchVideo(courseId, liveCourseId, youtubeFlag, this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The quiz status listener is dropped while the screen is stopped; onRestart fetches again
        // when the quiz is on.
        liveQuizViewModel.removeVideoStatusListener(videoId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (liveQuizId > 0) liveQuizViewModel.fetchLiveQuiz(this, videoId);
    }

    /**
     * All-chat mode listens to the latest 20 messages. Self-chat mode removes that listener and
     * empties the adapter. Pinned messages are fetched in both modes, and in self-chat mode they
     * become the list.
     */
    public final void loadChat() {
        if (!chatStatus.equals("2")) firebaseViewModel.getAllLiveChat(activity, videoId, 20);
        else {
            firebaseViewModel.removeLiveChatListener(videoId);
            chatAdapter.clear();
        }

        firebaseViewModel.getAdminPinnedMessages(this, videoId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        firebaseViewModel.removeLiveChatListener(videoId);
        firebaseViewModel.removeAdminOrPinnedListener(videoId);
        firebaseViewModel.removeLiveUser(videoId, liveUserHelper.getUserId());
        firebaseViewModel.removePollListener(videoId);
        firebaseViewModel.removeChatSwitcher(videoId);
    }

    @Override
    public final void onChatLoaded(List<? extends LiveChatModel> dataList) {
        Timber.d("Live Chat Count - %s", dataList.size());
        updateChatList((List<LiveChatModel>) dataList);
    }

    @Override
    public final void onVideoPermission(boolean isAllowed, String timeLeft) {
        if (isAllowed) {
            binding.youtubePlayerView.loadUrl("https://www.youtube.com/embed/" + videoId);

            if (!AppUtils.isNullOrEmpty(timeLeft)) {
                binding.timeLeftLayout.setVisibility(View.VISIBLE);
                binding.timeLeft.setText("Time Left : " + timeLeft);
            } else {
                binding.timeLeftLayout.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onPollLoaded(HashMap<String, Object> data) {
        if (data != null) {
            int pollOption = sharedPreferences.getInt("POLL_SELECTED_OPTION_" + videoId, -1);

            binding.chat.poll.getRoot().setVisibility(View.VISIBLE);
            if (pollOption == -1) {
                binding.chat.poll.pollRecycler.setVisibility(View.GONE);
                binding.chat.poll.pollArrow.setRotation(0);
            }
            // The arrow and the question text toggle the same list; the arrow points up (180)
            // while the list is open.
            binding.chat.poll.pollArrow.setOnClickListener(view -> {
                boolean visibility = binding.chat.poll.pollRecycler.getVisibility() == View.VISIBLE;
                binding.chat.poll.pollRecycler.setVisibility(visibility ? View.GONE : View.VISIBLE);
                binding.chat.poll.pollArrow.animate().rotation(visibility ? 0 : 180);
            });

            binding.chat.poll.pollQuestion.setOnClickListener(view -> {
                boolean visibility = binding.chat.poll.pollRecycler.getVisibility() == View.VISIBLE;
                binding.chat.poll.pollRecycler.setVisibility(visibility ? View.GONE : View.VISIBLE);
                binding.chat.poll.pollArrow.animate().rotation(visibility ? 0 : 180);
            });

            binding.chat.poll.pollQuestion.setText(data.get("question").toString());

            List<String> options = ((List<String>) data.get("options"));
            ArrayList<LivePollOptionModel> arrayList = new ArrayList<>();

            // Example: options [A, B] with option_0 = 3 and option_1 = 5 give totalVotes 8 and
            // models (A, 3) and (B, 5).
            long totalVotes = 0;
            for (int i = 0; i < options.size(); i++) totalVotes += ((long) data.get("option_" + i));
            for (int i = 0; i < options.size(); i++) arrayList.add(new LivePollOptionModel(options.get(i), (long) data.get("option_" + i)));

            // The last adapter argument is the stored choice while polling is open ("1"). When
            // closed, it is -2 if the user never voted and the stored choice otherwise.
            if (data.get("start_polling").toString().equalsIgnoreCase("1")) pollAdapter = new PollAdapter(activity, arrayList, totalVotes, pollOption);
            else if (pollOption == -1) pollAdapter = new PollAdapter(activity, arrayList, totalVotes, -2);
            else pollAdapter = new PollAdapter(activity, arrayList, totalVotes, pollOption);

            binding.chat.poll.pollRecycler.setLayoutManager(new LinearLayoutManager(activity));
            binding.chat.poll.pollRecycler.setAdapter(pollAdapter);
        } else {
            sharedPreferences.edit().putInt("POLL_SELECTED_OPTION_" + videoId, -1).apply();
            binding.chat.poll.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPollVoted(long newCount, String option, int selected) {
        sharedPreferences.edit().putInt("POLL_SELECTED_OPTION_" + videoId, selected).apply();
        firebaseViewModel.updateVotes(newCount, option, videoId);
        pollAdapter.setSelectedOption(selected);
    }

    @Override
    public final void onPinnedMessages(List<? extends LiveAdminPinnedModel> dataList) {
        ArrayList<LiveChatModel> list = new ArrayList<>();
        if (!AppUtils.isListEmpty(dataList)) {
            for (LiveAdminPinnedModel response : dataList) {
                if(response.getPinstatus().equals("1")) {
                    binding.chat.pinnedMessage.getRoot().setVisibility(View.VISIBLE);
                    binding.chat.pinnedMessage.pinnedUserName.setText(response.getUserName());
                    binding.chat.pinnedMessage.pinnedComment.setText(response.getUserComment());
                    binding.chat.pinnedMessage.pinnedTime.setText(TimeFormatter.formatTime(String.valueOf(response.getPostedAt())));
                    // Messages from user id "-1" get the highlight color; all others get white.
                    if (response.getUserId().equals("-1"))
                        binding.chat.pinnedMessage.pinnedLayout.setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
                    else
                        binding.chat.pinnedMessage.pinnedLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.chat.pinnedMessage.pinnedComment.setTextColor(getResources().getColor(R.color.black));
                    binding.chat.pinnedMessage.pinnedTime.setTextColor(getResources().getColor(R.color.black));
                    binding.chat.pinnedMessage.pinnedUserName.setTextColor(getResources().getColor(R.color.green_900));
                    break;
                } else {
                    binding.chat.pinnedMessage.getRoot().setVisibility(View.GONE);
                }
            }

            for (LiveAdminPinnedModel response : dataList) {
                if (response.getUserId().equals("-1") && response.getPinstatus().equals("0"))
                    list.add(new LiveChatModel(response.getUserId(), response.getUserName(), response.getUserComment(), response.getPostedAt()));
            }
        } else {
            binding.chat.pinnedMessage.getRoot().setVisibility(View.GONE);
        }

        // The admin rows replace the chat only in self-chat mode; in all-chat mode the built list
        // is dropped.
        if ("2".equals(chatStatus)) {
            pinnedChatList.clear();
            pinnedChatList.addAll(list);
            updateChatList(pinnedChatList);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        binding.youtubePlayerView.loadUrl("");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            binding.youtubePlayerView.loadUrl("");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        firebaseViewModel.removeLiveUser(videoId, liveUserHelper.getUserId());
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        firebaseViewModel.setLiveUser(videoId, liveUserHelper.getUserId());
    }

    @Override
    public final void onStart() {
        super.onStart();
        firebaseViewModel.setLiveUser(videoId, liveUserHelper.getUserId());
    }

    @Override
    public final void setChatVisibility(boolean add) {
        if (!add) {
            binding.chat.chatLayout.setVisibility(View.GONE);
            binding.chat.chatDisabledView.setVisibility(View.VISIBLE);
        } else {
            binding.chat.chatLayout.setVisibility(View.VISIBLE);
            binding.chat.chatDisabledView.setVisibility(View.GONE);
        }
    }


    /**
     * AppUtils.prepareChatList works on the given list, and that same list becomes the adapter's
     * items. The view then scrolls smoothly to the last row if any exist, the adapter's j() is
     * called, and the view jumps to the last row.
     */
    public final void updateChatList(List<LiveChatModel> commentsArrayList) {
        Timber.d("Comments Size : %s", commentsArrayList.size());
        AppUtils.prepareChatList(commentsArrayList);
        chatAdapter.items = commentsArrayList;

        if (commentsArrayList.size() > 0) binding.chat.chatRecycler.smoothScrollToPosition(commentsArrayList.size() - 1);

        chatAdapter.j();

        binding.chat.chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    // --- Live Quiz helper methods ---

    public final void setQuizVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.liveQuiz.questionLabel.setVisibility(visibility);
        binding.liveQuiz.questionImage.setVisibility(visibility);
        for (TextView option : optionTexts) {
            option.setVisibility(visibility);
        }
        binding.liveQuiz.questionText.setVisibility(visibility);
    }

    /**
     * Acts once per question: the view model's last question id is the first guard, and
     * answerLocked is the second. The answer field is a 1-based option number. For example, answer
     * "3" with choice 2 turns layout 2 green and layout 1 red with white text; a correct choice
     * adds one to the right count.
     */
    public final void onQuizAnswerSelected(int selectedOption) {
        if (!liveQuizViewModel.getLiveQuizLastQuestionId().equals(currentQuestion.getId())) {
            liveQuizViewModel.setLiveQuizLastQuestionId(currentQuestion.getId());
            liveQuizViewModel.setLiveQuizLastSelectedAnswer(selectedOption);
            binding.liveQuiz.quizMessage.setVisibility(View.VISIBLE);
            if (answerLocked) return;
            answerLocked = true;
            final int correctOption = Integer.parseInt(currentQuestion.getAnswer());
            // Show correct answer green immediately
            optionLayouts.get(correctOption - 1).setBackgroundResource(R.drawable.green_button_normal);
            if (selectedOption != correctOption) {
                highlightWrongAnswer(selectedOption - 1);
            } else {
                liveQuizViewModel.setRightAnswerCount(liveQuizViewModel.getRightAnswerCount() + 1);
                handler.postDelayed(() -> {}, 1000);
            }
        }
    }

    /**
     * index is 0-based, one less than the option number.
     */
    public final void highlightWrongAnswer(int index) {
        optionLayouts.get(index).setBackgroundResource(R.drawable.red_button_normal);
        optionTexts.get(index).setTextColor(Color.WHITE);
    }

    // --- LiveQuizListener callbacks ---

    @Override
    public final void onLiveQuizResponse(LiveQuizResponseModel data) {
        if (liveQuizViewModel.getCurrentLiveQuizID().equals("-1") || !liveQuizViewModel.getCurrentLiveQuizID().equals(data.getQuiz_id())) {
            liveQuizViewModel.setRightAnswerCount(0);
        }
        liveQuizViewModel.setCurrentLiveQuizID(data.getQuiz_id());

        // Status 2 ends the quiz and shows the result. With 5 questions the check is 5 / 2 = 2, so
        // 2 right shows the bad-score view and 3 right the good one, shown as "3/5".
        if (data.getStatus() == 2) {
            // Quiz ended - show result
            binding.chat.chatArea.setVisibility(View.GONE);
            binding.liveQuiz.quizScrollView.setVisibility(View.GONE);
            binding.liveQuizResult.resultLayout.setVisibility(View.VISIBLE);

            final int quizAttemptCheck = (int) (data.getTotal_question() / 2);
            if (liveQuizViewModel.getRightAnswerCount() <= quizAttemptCheck) {
                binding.liveQuizResult.resultImage.setImageResource(R.drawable.ic_quiz_complete_icon);
                binding.liveQuizResult.scoreText.setTextColor(ContextCompat.getColor(Appx.appContext, R.color.red_500));
                binding.liveQuizResult.scoreOverview.setText(Appx.appContext.getResources().getString(R.string.bad_score_overview));
            } else {
                binding.liveQuizResult.resultImage.setImageResource(R.drawable.good_score);
                binding.liveQuizResult.scoreText.setTextColor(ContextCompat.getColor(Appx.appContext, R.color.green_400));
                binding.liveQuizResult.scoreOverview.setText(Appx.appContext.getResources().getString(R.string.good_score_overview));
            }
            binding.liveQuizResult.scoreText.setText(liveQuizViewModel.getRightAnswerCount() + "/" + data.getTotal_question());
            binding.liveQuizResult.closeButton.setOnClickListener(nit -> {
                finish();
            });
            Toast.makeText(activity, getResources().getString(R.string.live_quiz_ended), Toast.LENGTH_SHORT).show();
        } else {
            // Active quiz - show question
            currentQuestion = data.getLivequestion();
            Timber.d(data.toString());
            LiveQuizQuestionModel question = data.getLivequestion();
            if (question == null) {
                binding.liveQuiz.quizContent.setVisibility(View.GONE);
                binding.liveQuiz.quizMessage.setVisibility(View.VISIBLE);
                setQuizVisible(false);
                binding.liveQuiz.quizMessage.setText(getResources().getString(R.string.live_quiz_loading));
            } else {
                binding.liveQuiz.quizScrollView.setVisibility(View.VISIBLE);
                setQuizVisible(true);
                Timber.d(question.toString());
                // A newly drawn question unlocks answering.
                answerLocked = false;
                binding.liveQuiz.questionText.setText(question.getQuestion());
                for (int option = 0; option < optionTexts.size(); option++) {
                    optionTexts.get(option).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    optionTexts.get(option).setClickable(true);
                    // Backgrounds are compared by object identity with the stored drawable; any
                    // other background, such as a green or red mark, is reset along with the text
                    // color.
                    if (optionLayouts.get(option).getBackground() != defaultBackground) {
                        optionLayouts.get(option).setBackgroundResource(R.drawable.options_button_selector);
                        optionTexts.get(option).setTextColor(ContextCompat.getColor(activity, R.color.dark_blue));
                    }
                    // Positions 0 to 4 map to option fields 1 to 5.
                    switch (option) {
                        case 0: currentOptionText = question.getOption_1(); currentOptionImage = question.getOption_image_1(); break;
                        case 1: currentOptionText = question.getOption_2(); currentOptionImage = question.getOption_image_2(); break;
                        case 2: currentOptionText = question.getOption_3(); currentOptionImage = question.getOption_image_3(); break;
                        case 3: currentOptionText = question.getOption_4(); currentOptionImage = question.getOption_image_4(); break;
                        case 4: currentOptionText = question.getOption_5(); currentOptionImage = question.getOption_image_5(); break;
                    }
                    optionTexts.get(option).setText(currentOptionText);
                    Glide.with(getApplicationContext()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.NONE).into(optionImages.get(option));
                    // An empty image path hides the image view; options with empty text hide the
                    // whole row, so a question with three options shows three rows.
                    if (currentOptionImage == null || currentOptionImage.isEmpty()) optionImages.get(option).setVisibility(View.GONE);
                    else {
                        optionImages.get(option).setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.NONE).into(optionImages.get(option));
                    }
                    if (currentOptionText == null || currentOptionText.isEmpty()) optionLayouts.get(option).setVisibility(View.GONE);
                    else optionLayouts.get(option).setVisibility(View.VISIBLE);
                }
                if (question.getQuestion_image() == null || question.getQuestion_image().isEmpty()) {
                    binding.liveQuiz.questionImage.setVisibility(View.GONE);
                } else {
                    binding.liveQuiz.questionImage.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(question.getQuestion_image()).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.liveQuiz.questionImage);
                }
                binding.liveQuiz.quizMessage.setText(getResources().getString(R.string.thanks_for_your_response_please_wait_for_the_next_question));
                // If the same question arrives again after being answered, for example after
                // onRestart fetches it, the saved choice restores the green and red marks and the
                // wait message.
                if (liveQuizViewModel.getLiveQuizLastQuestionId().equals(question.getId())) {
                    binding.liveQuiz.quizMessage.setVisibility(View.VISIBLE);
                    if (liveQuizViewModel.getLiveQuizLastSelectedAnswer() > 0) {
                        final int correctOption = Integer.parseInt(question.getAnswer());
                        optionLayouts.get(correctOption - 1).setBackgroundResource(R.drawable.green_button_normal);
                        if (correctOption != liveQuizViewModel.getLiveQuizLastSelectedAnswer()) {
                            highlightWrongAnswer(liveQuizViewModel.getLiveQuizLastSelectedAnswer() - 1);
                        }
                    }
                } else {
                    binding.liveQuiz.quizMessage.setVisibility(View.GONE);
                }
                binding.liveQuiz.quizContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides only the parts setQuizVisible covers; the scroll view and option layouts stay as they
     * are.
     */
    @Override public final void onLiveQuizHidden() {
        setQuizVisible(false);
    }
}
