/*
 * Plays a recorded lesson in an embedded WebView player and adds watch tracking, downloads, a quiz
 * button and live comments around it. onCreate builds the view binding by hand and reads the
 * selected record from VideoRecordViewModel. It then derives the download url and the comments
 * node key, loads the embed url and wires the click listeners. Later callbacks fill the comments
 * list, show the remaining viewing time or close the screen, and swap the portrait and landscape
 * layouts. When comments are enabled, the lifecycle methods mark the user live on the comments
 * node while the screen is in front and remove them on pause and destroy. downloadVideo and
 * queueVideoDownload pass a NewDownloadModel to the downloads screen and then close this one.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.new_atulya_academy.R;
import com.bumptech.glide.RequestBuilder;

import adapter.CommentsAdapter;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import config.BuildFlags;

import databinding.CommentsLayoutBinding;
import app.databinding.ToolbarBinding;
import app.databinding.WebViewPlayerBinding;

import helper.DownloadHelper;

import com.google.gson.Gson;

import listeners.CommentsLoadListener;
import listener.PlaybackStateListener;
import listeners.TestTitleListener;

import timber.log.Timber;

import text.StringOps;

import app.ui.click.ActionClickListener;
import app.ui.click.BaseActivity;
import app.ui.click.ClickDispatcher2;
import app.course.ui.CouponClickListener;
import ui.DownloadQualityTask;
import ui.PlayerClickListener;

import utils.AppUtils;
import utils.NetworkUtils;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class WebViewPlayerActivity extends BaseActivity implements PlaybackStateListener, CommentsLoadListener, TestTitleListener, CommentsAdapter.CommentsAdapterListener {
   public static final int DEFAULT_VALUE;
   /**
    * Built by hand in onCreate only after every required child view has been found; every method
    * that touches a view reads it through this field.
    */
   public WebViewPlayerBinding binding;
   public FirebaseViewModel firebaseViewModel;
   public VideoRecordViewModel videoRecordViewModel;
   public NewDownloadViewModel newDownloadViewModel;
   public CourseViewModel courseViewModel;
   public FolderCourseViewModel folderCourseViewModel;
   public VideoQuizViewModel videoQuizViewModel;
   /**
    * Download source for the record: the path of the first encrypted link when that list has
    * entries, otherwise the plain download link. It becomes "" when the chosen value is null, so
    * after onCreate it is never null. It is separate from the embed url that the WebView plays.
    */
   public String url;
   public String thumbnail;
   /**
    * Key for the record's comments and live-user entries: the record id unchanged, or with "_f"
    * appended in folder mode, so id "42" becomes "42_f". It is also passed as the "key" extra when
    * replying to a comment.
    */
   public String firebaseNode;
   public CommentsAdapter commentsAdapter;
   /**
    * Latest comments delivered to onCommentsLoaded; it starts empty in onCreate and each load
    * replaces it whole rather than appending.
    */
   public ArrayList comments;
   /**
    * Set true after a switch to landscape and false after a switch to portrait in
    * onConfigurationChanged; any other orientation value leaves it unchanged.
    */
   public boolean isFullscreen;
   /**
    * Record being played, read from VideoRecordViewModel in onCreate; onDestroy, the download
    * builders and onReplyComment dereference it without a null check.
    */
   public AllRecordModel allRecordModel;
   /**
    * Wall-clock time set once in onCreate. onDestroy subtracts it to get the watch time, so time
    * spent paused or in the background counts too.
    */
   public long startTimeMillis;
   /**
    * Read after a permission result for request code 10001: "1" runs downloadVideo, "2" runs
    * queueVideoDownload, and the empty default runs neither.
    */
   public String pendingAction = "";
   public boolean autoPlay = true;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * Receives the recorded comments, stores them as the current list and gives the same list to
    * the adapter. commentsAdapter is created only in the comments branch of onCreate, and that
    * branch is also the only place here that requests comments, so this callback depends on that
    * branch having run.
    */
   @Override
   public final void onCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> list) {
      List mutableList = CollectionsKt.toMutableList(list);
      this.comments = (ArrayList) mutableList;
      this.commentsAdapter.updateList(mutableList);
   }

   /**
    * Handles the outcome of a view-permission check. If viewing is allowed and timeLeft is
    * non-empty, the banner shows it with a prefix, so "3 days" becomes "Time Left : 3 days". If
    * viewing is allowed and timeLeft is empty or null, the banner is removed from the layout. If
    * viewing is refused, a short toast is shown and the player closes.
    */
   @Override
   public final void onVideoPermissionResult(boolean allowed, String timeLeft) {
      if (allowed) {
         if (!AppUtils.isNullOrEmpty(timeLeft)) {
            this.binding.timeLeftLayout.setVisibility(0);
            this.binding.timeLeft.setText("Time Left : " + timeLeft);
         } else {
            this.binding.timeLeftLayout.setVisibility(8);
         }
      } else {
         Toast.makeText(this, "You have viewed the video too many times", 0).show();
         this.finish();
      }
   }

   /**
    * Opens the quiz attempt screen and passes the chosen quiz under the "quizTitleModel" extra.
    */
   @Override
   public final void openQuiz(QuizTitleModel model) {
      Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
      intent.putExtra("quizTitleModel", model);
      this.startActivity(intent);
   }

   /**
    * Saves the parent comment as JSON under "REPLY_COMMENT" before starting the comments screen,
    * passing the record title and firebaseNode as "key". apply() updates the in-memory preferences
    * at once, so the next screen can read the value before the disk write finishes.
    */
   @Override
   public final void onReplyComment(Map<String, ? extends RecordedCommentModel> parentComment) {
      this.sharedpreferences.edit().putString("REPLY_COMMENT", new Gson().toJson(parentComment)).apply();
      Intent intent = new Intent(this, AllCommentsActivity.class);
      intent.putExtra("title", this.allRecordModel.getTitle());
      intent.putExtra("key", this.firebaseNode);
      this.startActivity(intent);
   }

   /**
    * Switches layouts by the current orientation. Landscape (2) hides the title, toolbar and
    * buttons, stretches the player to MATCH_PARENT in both directions, paints the background black
    * and shows the exit-fullscreen icon. Portrait (1) restores the title, toolbar and buttons, a
    * fixed dp250 player height, a white background and the enter-fullscreen icon. Any other value
    * leaves everything as it was.
    */
   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      if (this.getResources().getConfiguration().orientation == 2) {
         this.binding.titleTv.setVisibility(8);
         RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this)
                 .load(R.drawable.ayp_ic_fullscreen_exit_24dp);
         // Glide loads the icon into the fullscreen button, and the white tint on the next line is
         // applied to that same ImageView.
         requestBuilder.into(this.binding.fullscreen);
         this.binding.fullscreen.setColorFilter(ContextCompat.getColor(this, R.color.white));
         this.binding.toolbar.toolbar.setVisibility(8);
         // -1, -1 is MATCH_PARENT for width and height, so the player fills the whole screen once
         // the toolbar and buttons are gone.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
         this.binding.playerLayout.setLayoutParams(params);
         // requestLayout forces a new measure pass so the changed params take effect straight
         // away.
         this.binding.playerLayout.requestLayout();
         this.binding.mainLayout.setBackgroundColor(this.getResources().getColor(R.color.black));
         this.binding.buttonRelativeView.setVisibility(8);
         this.isFullscreen = true;
      } else if (this.getResources().getConfiguration().orientation == 1) {
         this.binding.titleTv.setVisibility(0);
         RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this)
                 .load(R.drawable.youtube_fullscreen_icon);
         requestBuilder.into(this.binding.fullscreen);
         this.binding.fullscreen.setColorFilter(ContextCompat.getColor(this, R.color.white));
         this.binding.toolbar.toolbar.setVisibility(0);
         // Width stays MATCH_PARENT; the height comes from the dp250 dimension resource, converted
         // to pixels for the current density.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                 this.getResources().getDimensionPixelSize(R.dimen.dp250));
         this.binding.playerLayout.setLayoutParams(params);
         this.binding.playerLayout.requestLayout();
         this.binding.buttonRelativeView.setVisibility(0);
         this.binding.mainLayout.setBackgroundColor(this.getResources().getColor(R.color.white));
         this.isFullscreen = false;
      }
   }

   /**
    * The setup order matters. The binding must exist before any view is touched. The record must
    * be read before url, firebaseNode and the title are derived. firebaseNode must be set before
    * the comments branch tests it.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // FLAG_SECURE (8192) is set when either build flag asks for it; it blocks screenshots and
      // keeps the window out of non-secure displays such as screen recordings.
      if (BuildFlags.PREVENT_SCREENSHOT || BuildFlags.PREVENT_RECORDING) {
         this.getWindow().setFlags(8192, 8192);
      }

      View decorView = this.getWindow().getDecorView();
      // 4102 is IMMERSIVE_STICKY (4096) | FULLSCREEN (4) | HIDE_NAVIGATION (2). It hides the
      // status and navigation bars, and a swipe shows them only briefly.
      decorView.setSystemUiVisibility(4102);
      // The layout is inflated without a parent, and each required child is then looked up in
      // turn. missingId is updated before every lookup, so if one is absent, control drops to the
      // exception at the end of the method, which names that first missing id. Several views are
      // only checked for presence and are not kept.
      View view = this.getLayoutInflater().inflate(R.layout.activity_web_view_player, null, false);
      int missingId = R.id.attempt_quiz;
      Button attemptQuiz = (Button) ViewBindings.findChildViewById(view, R.id.attempt_quiz);
      if (attemptQuiz != null) {
         missingId = R.id.backToNormal;
         if (ViewBindings.findChildViewById(view, R.id.backToNormal) != null) {
            missingId = R.id.backToPortrait;
            if (ViewBindings.findChildViewById(view, R.id.backToPortrait) != null) {
               missingId = R.id.bottom_layout;
               LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
               if (bottomLayout != null) {
                  missingId = R.id.button_relative_view;
                  RelativeLayout buttonRelativeView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.button_relative_view);
                  if (buttonRelativeView != null) {
                     missingId = R.id.buttons_chat;
                     if (ViewBindings.findChildViewById(view, R.id.buttons_chat) != null) {
                        missingId = R.id.comment_box;
                        EditText commentBox = (EditText) ViewBindings.findChildViewById(view, R.id.comment_box);
                        if (commentBox != null) {
                           missingId = R.id.comments_layout;
                           View commentsView = ViewBindings.findChildViewById(view, R.id.comments_layout);
                           if (commentsView != null) {
                              CommentsLayoutBinding commentsLayoutBinding = CommentsLayoutBinding.bind(commentsView);
                              missingId = R.id.download;
                              ImageView download = (ImageView) ViewBindings.findChildViewById(view, R.id.download);
                              if (download != null) {
                                 missingId = R.id.download_button;
                                 Button downloadButton = (Button) ViewBindings.findChildViewById(view, R.id.download_button);
                                 if (downloadButton != null) {
                                    missingId = R.id.download_button2;
                                    Button downloadButton2 = (Button) ViewBindings.findChildViewById(view, R.id.download_button2);
                                    if (downloadButton2 != null) {
                                       missingId = R.id.downloadLayout;
                                       if (ViewBindings.findChildViewById(view, R.id.downloadLayout) != null) {
                                          missingId = R.id.fullscreen;
                                          ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(view, R.id.fullscreen);
                                          if (fullscreen != null) {
                                             // The inflated root must be a LinearLayout, or this
                                             // cast throws ClassCastException.
                                             LinearLayout root = (LinearLayout) view;
                                             missingId = R.id.main_layout;
                                             if (ViewBindings.findChildViewById(view, R.id.main_layout) != null) {
                                                missingId = R.id.player_layout;
                                                RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.player_layout);
                                                if (playerLayout != null) {
                                                   missingId = R.id.playerView;
                                                   if (ViewBindings.findChildViewById(view, R.id.playerView) != null) {
                                                      missingId = R.id.relativeLayout;
                                                      if (ViewBindings.findChildViewById(view, R.id.relativeLayout) != null) {
                                                         missingId = R.id.send;
                                                         Button send = (Button) ViewBindings.findChildViewById(view, R.id.send);
                                                         if (send != null) {
                                                            missingId = R.id.time_left;
                                                            TextView timeLeft = (TextView) ViewBindings.findChildViewById(view, R.id.time_left);
                                                            if (timeLeft != null) {
                                                               missingId = R.id.time_left_layout;
                                                               LinearLayout timeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.time_left_layout);
                                                               if (timeLeftLayout != null) {
                                                                  missingId = R.id.title_tv;
                                                                  TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                                                                  if (titleTv != null) {
                                                                     missingId = R.id.toolbar;
                                                                     View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                     if (toolbarView != null) {
                                                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                        missingId = R.id.watch_fullscreen;
                                                                        if (ViewBindings.findChildViewById(view, R.id.watch_fullscreen) != null) {
                                                                           missingId = R.id.webview_player_view;
                                                                           WebViewPlayerView webViewPlayerView = (WebViewPlayerView) ViewBindings.findChildViewById(view, R.id.webview_player_view);
                                                                           if (webViewPlayerView != null) {
                                                                              // Reached only when every lookup succeeded. The
                                                                              // content view is set and the watch timer starts
                                                                              // here, so the time counts from layout setup and not
                                                                              // from when playback begins.
                                                                              this.binding = new WebViewPlayerBinding(root, attemptQuiz, bottomLayout, buttonRelativeView, commentBox, commentsLayoutBinding, download, downloadButton, downloadButton2, fullscreen, root, playerLayout, send, timeLeft, timeLeftLayout, titleTv, toolbarBinding, webViewPlayerView);
                                                                              this.setContentView(root);
                                                                              this.startTimeMillis = System.currentTimeMillis();
                                                                              // The toolbar's own view becomes the action bar,
                                                                              // with an empty title and a custom back arrow; if
                                                                              // the action bar is still null, only a debug line is
                                                                              // logged.
                                                                              this.setSupportActionBar(this.binding.toolbar.rootToolbar);
                                                                              if (this.getSupportActionBar() != null) {
                                                                                 this.getSupportActionBar().setTitle("");
                                                                                 this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                 this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                                                 this.getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                                              } else {
                                                                                 Timber.d("TOOLBAR NULL");
                                                                              }

                                                                              // Each view model is scoped to this activity through
                                                                              // ViewModelProvider(this), so it outlives
                                                                              // configuration changes and is cleared when the
                                                                              // activity finishes.
                                                                              this.newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
                                                                              this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                                                                              this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
                                                                              this.videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
                                                                              this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
                                                                              // The record must already be selected in
                                                                              // VideoRecordViewModel; toString() on the log line
                                                                              // below uses it at once, and nothing here checks for
                                                                              // null.
                                                                              this.allRecordModel = this.videoRecordViewModel.getSelectedRecordVideo();
                                                                              this.firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
                                                                              Timber.d(this.allRecordModel.toString());
                                                                              this.thumbnail = this.allRecordModel.getImageUrl();
                                                                              // Folder mode comes from appSettings, which this
                                                                              // class inherits; it decides the "_f" suffix here
                                                                              // and is also sent with the watch time in onDestroy.
                                                                              if (AppUtils.isFolderMode(this.appSettings)) {
                                                                                 StringBuilder builder = new StringBuilder();
                                                                                 this.firebaseNode = builder.append(this.allRecordModel.getId()).append("_f").toString();
                                                                              } else {
                                                                                 this.firebaseNode = this.allRecordModel.getId();
                                                                              }

                                                                              // Prefer the first encrypted link, otherwise fall back to the plain download link
                                                                              if (!AppUtils.isEmptyList(this.allRecordModel.getEncryptedLinks()) && this.allRecordModel.getEncryptedLinks().size() != 0) {
                                                                                 this.url = ((EncryptedRecordModel) this.allRecordModel.getEncryptedLinks().get(0)).getPath();
                                                                              } else {
                                                                                 this.url = this.allRecordModel.getDownloadLink();
                                                                              }
                                                                              // Covers both a null download link and a null
                                                                              // encrypted path, so later length and emptiness
                                                                              // checks on url are safe from NullPointerException.
                                                                              if (this.url == null) this.url = "";

                                                                              this.comments = new ArrayList();
                                                                              TextView title = this.binding.titleTv;
                                                                              title.setText(this.allRecordModel.getTitle());
                                                                              Timber.d(this.allRecordModel.getEmbedUrl());
                                                                              WebView webView = this.binding.webviewPlayerView;
                                                                              // The WebView plays the record's embed url; url is
                                                                              // used only for the download button and download
                                                                              // models.
                                                                              webView.loadUrl(this.allRecordModel.getEmbedUrl());
                                                                              // Hides the download button when url matches "0",
                                                                              // when url is empty, or when the screen starts in
                                                                              // landscape.
                                                                              if (StringOps.isMatch(this.url, "0") || this.url.length() == 0 || this.getResources().getConfiguration().orientation == 2) {
                                                                                 this.binding.downloadButton.setVisibility(8);
                                                                              }

                                                                              // A non-empty url makes the download button visible.
                                                                              // When e_2.B1() returns true, DownloadQualityTask
                                                                              // runs on a new thread for the url at HIGH_QUALITY,
                                                                              // keeping that work off the main thread.
                                                                              if (!AppUtils.isNullOrEmpty(this.url)) {
                                                                                 this.binding.downloadButton.setVisibility(0);
                                                                                 if (com.paytm.pgsdk.e_2.B1()) {
                                                                                    VideoDownloadQuality quality = VideoDownloadQuality.HIGH_QUALITY;
                                                                                    new Thread(new DownloadQualityTask(this.url, this, quality, 0)).start();
                                                                                 }
                                                                              }

                                                                              // PlayerClickListener serves two views through an
                                                                              // integer tag: the fullscreen icon gets 0 here, and
                                                                              // the download icon gets 1 further down.
                                                                              this.binding.fullscreen.setOnClickListener(new PlayerClickListener(this, 0));
                                                                              String quizTitleId = this.allRecordModel.getQuizTitleId();
                                                                              // The quiz id arrives as a string and is parsed. A
                                                                              // value above zero, such as "5", shows the attempt
                                                                              // button; "0" or a negative value hides it. The
                                                                              // string must be numeric.
                                                                              if (Integer.parseInt(quizTitleId) > 0) {
                                                                                 this.binding.attemptQuiz.setVisibility(0);
                                                                              } else {
                                                                                 this.binding.attemptQuiz.setVisibility(8);
                                                                              }

                                                                              // Each listener class takes this activity and a tag
                                                                              // and serves two controls: CouponClickListener 0 for
                                                                              // the quiz and 1 for send, ActionClickListener 0 for
                                                                              // the download button and 1 for the comments button,
                                                                              // and ClickDispatcher2 1 for the second download
                                                                              // button.
                                                                              this.binding.attemptQuiz.setOnClickListener(new CouponClickListener(this, 0));
                                                                              this.binding.downloadButton.setOnClickListener(new ActionClickListener(this, 0));
                                                                              this.binding.downloadButton2.setOnClickListener(new ClickDispatcher2(this, 1));
                                                                              // The view-permission request runs only when the
                                                                              // dashboard configuration enables it, with this
                                                                              // activity passed as its callback object.
                                                                              if (AppUtils.isVideoPermissionEnabled(this.dashboardViewModel.getConfigurationModel())) {
                                                                                 this.videoRecordViewModel.getVideoPermission(this.allRecordModel.getCourseId(), this.allRecordModel.getId(), this.allRecordModel.getYtFlag(), this);
                                                                              }

                                                                              this.binding.download.setOnClickListener(new PlayerClickListener(this, 1));
                                                                              // finish() only asks the activity to close; the rest
                                                                              // of onCreate still runs, so the watch event below
                                                                              // is still posted.
                                                                              if (NetworkUtils.shouldBlock(this)) {
                                                                                 this.finish();
                                                                              }

                                                                              // Posts a watch event with course id, record id and
                                                                              // ytFlag each time onCreate gets this far, with this
                                                                              // activity as the callback.
                                                                              this.videoRecordViewModel.postWatchVideo(this.allRecordModel.getCourseId(), this.allRecordModel.getId(), this.allRecordModel.getYtFlag(), this);
                                                                              // Comments show only when the node key is non-empty
                                                                              // and e_2.u1() returns true; the same test guards
                                                                              // the live-user calls in onStart, onResume, onPause
                                                                              // and onDestroy. The adapter and layout manager are
                                                                              // set before the request, so onCommentsLoaded has an
                                                                              // adapter to fill. The request passes 20 and two
                                                                              // false flags. Otherwise the comments panel and the
                                                                              // bottom input bar are removed from the layout.
                                                                              if (!AppUtils.isNullOrEmpty(this.firebaseNode) && com.paytm.pgsdk.e_2.u1()) {
                                                                                 ((RelativeLayout) this.binding.commentsLayout.commentsContainer).setVisibility(0);
                                                                                 this.binding.bottomLayout.setVisibility(0);
                                                                                 this.commentsAdapter = new CommentsAdapter(this);
                                                                                 ((RecyclerView) this.binding.commentsLayout.commentsRecycler).setLayoutManager(new LinearLayoutManager(this));
                                                                                 RecyclerView recyclerView = (RecyclerView) this.binding.commentsLayout.commentsRecycler;
                                                                                 recyclerView.setAdapter(this.commentsAdapter);
                                                                                 this.firebaseViewModel.getRecordedComments(this, this.firebaseNode, 20, false, false);
                                                                              } else {
                                                                                 ((RelativeLayout) this.binding.commentsLayout.commentsContainer).setVisibility(8);
                                                                                 this.binding.bottomLayout.setVisibility(8);
                                                                              }

                                                                              // The send and comments buttons get listeners even
                                                                              // when the comments panel is hidden.
                                                                              this.binding.send.setOnClickListener(new CouponClickListener(this, 1));
                                                                              this.binding.commentsLayout.commentsButton.setOnClickListener(new ActionClickListener(this, 1));
                                                                              return;
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; getResourceName returns the package:type/entry form, so
      // the message names the missing view's id, for example the send button's.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Reports watch time before super.onDestroy(). The milliseconds since onCreate are truncated to
    * whole seconds, so 125,900 ms is sent as "125". ytFlag and the seconds go as strings, followed
    * by an empty string, the folder-mode flag and false. The user is then removed from the live
    * list under the same comments test used in onCreate.
    */
   @Override
   public final void onDestroy() {
      long watchTime = System.currentTimeMillis() - this.startTimeMillis;
      Object[] args = new Object[2];
      args[0] = watchTime;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      args[1] = unit.toSeconds(watchTime);
      Timber.d("Watch Time - %s | in sec - %s", args);
      // dashboardViewModel, appSettings and loginManager are inherited fields.
      DashboardViewModel viewModel = this.dashboardViewModel;
      String courseId = this.allRecordModel.getCourseId();
      String id = this.allRecordModel.getId();
      viewModel.postVideoWatchTime(courseId, id, String.valueOf(this.allRecordModel.getYtFlag()), String.valueOf(unit.toSeconds(watchTime)), "", AppUtils.isFolderMode(this.appSettings), false);
      if (!AppUtils.isNullOrEmpty(this.firebaseNode) && com.paytm.pgsdk.e_2.u1()) {
         String userId = this.loginManager.getUserId();
         this.firebaseViewModel.removeLiveUser(this.firebaseNode, userId);
      }

      super.onDestroy();
   }

   /**
    * Removes the user from the comments node's live list each time the screen leaves the
    * foreground; onResume adds them back.
    */
   @Override
   public final void onPause() {
      super.onPause();
      if (!AppUtils.isNullOrEmpty(this.firebaseNode) && com.paytm.pgsdk.e_2.u1()) {
         String userId = this.loginManager.getUserId();
         this.firebaseViewModel.removeLiveUser(this.firebaseNode, userId);
      }
   }

   /**
    * Only request code 10001 is handled, and only the first grant result is checked, where 0 means
    * PERMISSION_GRANTED. On a grant, pendingAction picks the download path. A denial or an empty
    * result array shows a short toast asking for the permission.
    */
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 10001) {
         if (grantResults.length != 0 && grantResults[0] == 0) {
            Timber.d("button: %s", this.pendingAction);
            // The length checks are followed by exact string comparisons, so only "1" or "2"
            // trigger an action and any other text is ignored.
            if (this.pendingAction.length() > 0 && "1".equals(this.pendingAction)) {
               this.downloadVideo();
            } else if (this.pendingAction.length() > 0 && "2".equals(this.pendingAction)) {
               this.queueVideoDownload();
            }
         } else {
            Toast.makeText(this, this.getResources().getString(R.string.allow_permission_to_continue), 0).show();
         }
      }
   }

   /**
    * Marks the user live on the comments node again after onPause removed them.
    */
   @Override
   public final void onResume() {
      super.onResume();
      if (!AppUtils.isNullOrEmpty(this.firebaseNode) && com.paytm.pgsdk.e_2.u1()) {
         String userId = this.loginManager.getUserId();
         this.firebaseViewModel.setLiveUser(this.firebaseNode, userId);
      }
   }

   /**
    * setLiveUser runs in both onStart and onResume, so a normal start of the screen calls it twice
    * with the same node and user.
    */
   @Override
   public final void onStart() {
      super.onStart();
      if (!AppUtils.isNullOrEmpty(this.firebaseNode) && com.paytm.pgsdk.e_2.u1()) {
         String userId = this.loginManager.getUserId();
         this.firebaseViewModel.setLiveUser(this.firebaseNode, userId);
      }
   }

   /**
    * Builds a NewDownloadModel for the current record, stores it in NewDownloadViewModel, opens
    * DownloadsActivity on tab 0 and finishes this screen. There are three cases. A course selected
    * in CourseViewModel supplies the course id and expiry date. Otherwise the folder course
    * supplies the course id and the expiry is empty. Any exception on either path falls to the
    * catch, which builds the model with an empty course id and expiry.
    */
   public final void queueVideoDownload() {
      try {
         Object[] args = new Object[1];
         args[0] = this.url;
         Timber.d("Url :%s", args);
         CourseModel selectedCourseModel = this.courseViewModel.getSelectedCourseModel();
         if (selectedCourseModel != null) {
            String id = this.allRecordModel.getId();
            String title = this.allRecordModel.getTitle();
            String thumbnail = this.thumbnail;
            String url = this.url;
            String userDetails = AppUtils.getUserDetails(this.loginManager.getUserData(), this);
            // An expiry that is empty or null becomes "", so the model always receives a string.
            String expiryDate = AppUtils.isNullOrEmpty(selectedCourseModel.getExpiryDate()) ? ""
                    : selectedCourseModel.getExpiryDate();
            String courseId = selectedCourseModel.getId();
            String ytFlag = String.valueOf(this.allRecordModel.getYtFlag());
            NewDownloadModel downloadModel = new NewDownloadModel(id, title, thumbnail, url, userDetails, "Video", "0", "0", expiryDate, courseId, ytFlag);
            // The model is passed with the record to DownloadHelper.fillFromRecord before it is
            // logged and published, so the published model includes whatever that helper adds.
            DownloadHelper.fillFromRecord(downloadModel, this.allRecordModel);
            Timber.d(downloadModel.toString());
            this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
            Intent intent = new Intent(this, DownloadsActivity.class);
            intent.putExtra("tab", 0);
            this.startActivity(intent);
            // Returning here keeps control out of the folder path below, which would otherwise
            // open the downloads screen a second time.
            this.finish();
            return;
         }

         // Reached only when CourseViewModel has no selected course; if the folder course is null
         // too, getId() on it throws and the catch takes over.
         CourseModel selectedCourse = this.folderCourseViewModel.getSelectedCourse();
         String id = this.allRecordModel.getId();
         String title = this.allRecordModel.getTitle();
         String thumbnail = this.thumbnail;
         String url = this.url;
         String userDetails = AppUtils.getUserDetails(this.loginManager.getUserData(), this);
         String courseId = selectedCourse.getId();
         String ytFlag = String.valueOf(this.allRecordModel.getYtFlag());
         NewDownloadModel downloadModel = new NewDownloadModel(id, title, thumbnail, url, userDetails, "Video", "0", "0", "", courseId, ytFlag);
         DownloadHelper.fillFromRecord(downloadModel, this.allRecordModel);
         Timber.d(downloadModel.toString());
         this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
         Intent intent = new Intent(this, DownloadsActivity.class);
         intent.putExtra("tab", 0);
         this.startActivity(intent);
         this.finish();
      } catch (Exception e) {
         e.printStackTrace();
         String id = this.allRecordModel.getId();
         String title = this.allRecordModel.getTitle();
         String thumbnail = this.thumbnail;
         String url = this.url;
         String userDetails = AppUtils.getUserDetails(this.loginManager.getUserData(), this);
         String ytFlag = String.valueOf(this.allRecordModel.getYtFlag());
         NewDownloadModel downloadModel = new NewDownloadModel(id, title, thumbnail, url, userDetails, "Video", "0", "0", "", "", ytFlag);
         DownloadHelper.fillFromRecord(downloadModel, this.allRecordModel);
         Timber.d(downloadModel.toString());
         this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
         Intent intent = new Intent(this, DownloadsActivity.class);
         intent.putExtra("tab", 0);
         this.startActivity(intent);
         this.finish();
      }
   }

   /**
    * Builds the download model through the same three cases as queueVideoDownload and ends the
    * same way; onRequestPermissionsResult calls this method for pendingAction "1" and the other
    * for "2".
    */
   public final void downloadVideo() {
      try {
         Object[] args = new Object[1];
         args[0] = this.url;
         Timber.d("Url :%s", args);
         CourseModel selectedCourseModel = this.courseViewModel.getSelectedCourseModel();
         // Course mode: the expiry date and course id come from the course selected in
         // CourseViewModel, and "" replaces an empty or null expiry.
         if (selectedCourseModel != null) {
            String id = this.allRecordModel.getId();
            String title = this.allRecordModel.getTitle();
            String thumbnail = this.thumbnail;
            String url = this.url;
            String userDetails = AppUtils.getUserDetails(this.loginManager.getUserData(), this);
            String expiryDate = AppUtils.isNullOrEmpty(selectedCourseModel.getExpiryDate()) ? ""
                    : selectedCourseModel.getExpiryDate();
            String courseId = selectedCourseModel.getId();
            String ytFlag = String.valueOf(this.allRecordModel.getYtFlag());
            NewDownloadModel downloadModel = new NewDownloadModel(id, title, thumbnail, url, userDetails, "Video", "0", "0", expiryDate, courseId, ytFlag);
            DownloadHelper.fillFromRecord(downloadModel, this.allRecordModel);
            Timber.d(downloadModel.toString());
            this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
            Intent intent = new Intent(this, DownloadsActivity.class);
            intent.putExtra("tab", 0);
            this.startActivity(intent);
            this.finish();
            return;
         }

         // Folder mode: only the course id comes from the folder course, and the expiry stays
         // empty.
         CourseModel selectedCourse = this.folderCourseViewModel.getSelectedCourse();
         String id = this.allRecordModel.getId();
         String title = this.allRecordModel.getTitle();
         String thumbnail = this.thumbnail;
         String url = this.url;
         String userDetails = AppUtils.getUserDetails(this.loginManager.getUserData(), this);
         String courseId = selectedCourse.getId();
         String ytFlag = String.valueOf(this.allRecordModel.getYtFlag());
         NewDownloadModel downloadModel = new NewDownloadModel(id, title, thumbnail, url, userDetails, "Video", "0", "0", "", courseId, ytFlag);
         DownloadHelper.fillFromRecord(downloadModel, this.allRecordModel);
         Timber.d(downloadModel.toString());
         this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
         Intent intent = new Intent(this, DownloadsActivity.class);
         intent.putExtra("tab", 0);
         this.startActivity(intent);
         this.finish();
      } catch (Exception e) {
         e.printStackTrace();
         String id = this.allRecordModel.getId();
         String title = this.allRecordModel.getTitle();
         String thumbnail = this.thumbnail;
         String url = this.url;
         String userDetails = AppUtils.getUserDetails(this.loginManager.getUserData(), this);
         String ytFlag = String.valueOf(this.allRecordModel.getYtFlag());
         NewDownloadModel downloadModel = new NewDownloadModel(id, title, thumbnail, url, userDetails, "Video", "0", "0", "", "", ytFlag);
         DownloadHelper.fillFromRecord(downloadModel, this.allRecordModel);
         Timber.d(downloadModel.toString());
         this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
         Intent intent = new Intent(this, DownloadsActivity.class);
         intent.putExtra("tab", 0);
         this.startActivity(intent);
         this.finish();
      }
   }

   /**
    * Shows or hides the loading indicator from the base activity to follow the reported loading
    * state.
    */
   @Override
   public final void onLoadingChanged(boolean loading) {
      if (loading) {
         this.showLoading();
      } else {
         this.dismissLoading();
      }
   }

   /**
    * The three test-title callbacks have empty bodies, so test events do nothing on this screen.
    */
   @Override
   public final void onTestClick(TestTitleModel model, boolean flag) {
   }

   @Override
   public final void onTestResult(TestTitleModel model, boolean flag) {
   }

   @Override
   public final void onTestSelected(TestTitleModel model) {
   }
}
