/*
 * Plays one video in an embedded player fragment. onCreate checks that the layout's required views
 * exist, reads the launch extras, and fills a recommended list when launched for current affairs.
 * It then hands the API key and this activity to the fragment. M2 gets the player later and loads
 * the video: for slider and current-affair launches the id comes from the url extra, otherwise
 * from the videoId extra. Tapping a recommended item relaunches this screen on that item. N3
 * reports playback errors and closes the screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpisodeAdapter;
import app.adapter.EpisodeClickListener;
import course.CurrentAffairsData;
import app.databinding.PinnedLayoutBinding;
import app.ui.click.BaseActivity;
import app.ui.click.ClickDispatcher;

import com.google.android.youtube.player.YouTubeInitializationResult;

import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.viewmodel.LeadsViewModel;
import com.tornevo.new_atulya_academy.R;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.internal.k_2;

import androidx.viewbinding.ViewBindings;

import utils.AppUtils;
import util.PlayerConstants;

import java.util.ArrayList;

import timber.log.Timber;

import config.BuildFlags;

/**
 * Serves as its own episode click listener and as two player callback interfaces: M2 and Z4 take
 * initialization results, while N3 and the empty no-argument methods take player events.
 */
public class YoutubePlayerActivity extends BaseActivity implements EpisodeClickListener,
        com.google.android.youtube.player.YouTubePlayer.d_2, com.google.android.youtube.player.YouTubePlayer.b_2 {
    public EpisodeAdapter latestVideosAdapter;
    public RecyclerView recommendedRecycler;
    public ArrayList<ExamSpecialModel> latestVideos;
    public TextView recommendedHeading;
    /**
     * videoId starts as "" and keeps that value for slider and current-affair launches until M2
     * derives it from url. For other launches it is taken from the videoId extra and can be null.
     */
    public String title, videoId = "", url;
    /**
     * These flags come from the is_notification, is_slider and is_current_affair extras. They
     * choose the back target and decide whether the video id is read from url or from videoId.
     */
    public boolean fromNotification, fromSlider, isCurrentAffair;
    public LeadsViewModel leadsViewModel;
    public YouTubePlayerSupportFragmentX playerFragment;
    public LinearLayout shareLayout;

    @Override
    public final void M2(com.google.android.youtube.player.YouTubePlayer.f_2 provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer) {
        // The player is cast to k_2 to reach its f and b methods. f receives this activity, which
        // implements the player callback interfaces.
        k_2 player = (k_2) youTubePlayer;
        player.f(this);
        // Slider and current-affair launches carry only a url, so the id is extracted here, after
        // onCreate has stored url.
        if(fromSlider || isCurrentAffair) {
            videoId = AppUtils.extractVideoId(url);
        }
        // A null or empty id, from a missing extra or a url that AppUtils.extractVideoId does not
        // match, shows a toast and leaves the player without a video.
        if (AppUtils.isNullOrEmpty(videoId)) {
            Toast.makeText(this, "Error Loading Video", Toast.LENGTH_SHORT).show();
        } else{
            player.b(videoId);
        }
        Timber.d(videoId);
    }

    /**
     * Initialization failure is ignored: no message is shown, and the screen stays open with an
     * empty player.
     */
    @Override
    public final void Z4(com.google.android.youtube.player.YouTubePlayer.f_2 provider, YouTubeInitializationResult result) {
    }

    @Override
    public final void onEpisodeClick(ExamSpecialModel examSpecialModel) {
        // Integer.parseInt throws NumberFormatException when the item's id is not a plain number,
        // before any relaunch happens.
        leadsViewModel.insertLead(Integer.parseInt(examSpecialModel.getId()),6,"Viewed");
        playerFragment.onDestroy();
        // The current intent is reused, so the old extras stay on it. Setting is_current_affair to
        // true makes the new instance read url. Setting is_notification to false means back from
        // the new instance no longer goes to the splash screen.
        Intent in = getIntent();
        in.putExtra("url", examSpecialModel.getLink());
        in.putExtra("title", examSpecialModel.getTitle());
        in.putExtra("is_notification", false);
        in.putExtra("is_current_affair", true);
        // This instance is finished and a new one started with the updated intent, so onCreate
        // runs again and reloads the player and the recommended list.
        finish();
        startActivity(in);
    }

    @Override
    public final void onBackPressed() {
        // Back from a notification launch opens the splash screen, back from a slider launch opens
        // the main screen, and any other launch uses default back handling; finish() below runs in
        // all three cases.
        if(fromNotification) {
            startActivity(new Intent(this, SplashActivity.class));
        } else if(fromSlider) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the build flag is set, FLAG_SECURE blocks screenshots and screen recording of this
        // window.
        if(BuildFlags.secureScreen){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Inflate the layout and make sure every required view is present
        View view = getLayoutInflater().inflate(R.layout.activity_youtube_player, null, false);
        // missingId always holds the id of the view being checked. Each successful lookup moves it
        // to the next id, so when a lookup fails, the throw after the nesting names that view. For
        // example, if chat is found but chat_layout is not, the message names chat_layout.
        int missingId = R.id.bottom_layout;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout) != null) {
            missingId = R.id.chat;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.chat) != null) {
                missingId = R.id.chat_layout;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.chat_layout) != null) {
                    missingId = R.id.chat_list;
                    if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.chat_list) != null) {
                        missingId = R.id.comment_box;
                        if ((EditText) ViewBindings.findChildViewById(view, R.id.comment_box) != null) {
                            missingId = com.tornevo.new_atulya_academy.R.id.info;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, com.tornevo.new_atulya_academy.R.id.info) != null) {
                                missingId = R.id.name;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.name) != null) {
                                    missingId = R.id.pinned_layout;
                                    View pinnedLayout = ViewBindings.findChildViewById(view, R.id.pinned_layout);
                                    if (pinnedLayout != null) {
                                        PinnedLayoutBinding.bind(pinnedLayout);
                                        missingId = R.id.recommeded_recycler;
                                        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recommeded_recycler) != null) {
                                            missingId = R.id.recommended;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.recommended) != null) {
                                                missingId = R.id.send;
                                                if ((Button) ViewBindings.findChildViewById(view, R.id.send) != null) {
                                                    missingId = R.id.share;
                                                    if ((ImageButton) ViewBindings.findChildViewById(view, R.id.share) != null) {
                                                        missingId = R.id.share_layout;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout) != null) {
                                                            missingId = R.id.share_tv;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.share_tv) != null) {
                                                                missingId = R.id.view;
                                                                if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                                                                    missingId = R.id.view1;
                                                                    if (ViewBindings.findChildViewById(view, R.id.view1) != null) {
                                                                        // The layout root must be a LinearLayout; the views
                                                                        // used below are looked up again with findViewById
                                                                        // once the content is set.
                                                                        setContentView((LinearLayout) view);

                                                                        // The player fragment is declared in the layout, so
                                                                        // it can only be found after setContentView. If it
                                                                        // is absent, the calls on playerFragment below fail
                                                                        // with a NullPointerException.
                                                                        playerFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);

                                                                        Toolbar toolbar = findViewById(R.id.maintoolbar);
                                                                        shareLayout = findViewById(R.id.share_layout);
                                                                        // The share layout starts hidden, and nothing in
                                                                        // this class makes it visible again.
                                                                        shareLayout.setVisibility(View.GONE);

                                                                        p5(toolbar);

                                                                        // getSupportActionBar is checked because it can
                                                                        // still be null after p5; without an action bar, the
                                                                        // title and back arrow are not set and only a log
                                                                        // line is written.
                                                                        if (getSupportActionBar() != null) {
                                                                            getSupportActionBar().setTitle("");
                                                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                                        } else
                                                                            Timber.d("Toolbar NULL");

                                                                        shareLayout.setOnClickListener(new ClickDispatcher(this, 2));

                                                                        leadsViewModel = new ViewModelProvider(this).get(LeadsViewModel.class);
                                                                        Intent intent = getIntent();
                                                                        title = intent.getStringExtra("title");
                                                                        fromNotification = intent.getBooleanExtra("is_notification", false);
                                                                        fromSlider = intent.getBooleanExtra("is_slider", false);
                                                                        isCurrentAffair = intent.getBooleanExtra("is_current_affair", false);
                                                                        String chatStatus = intent.getStringExtra("chat_status");

                                                                        // Recommended
                                                                        recommendedRecycler = findViewById(R.id.recommeded_recycler);
                                                                        recommendedHeading = findViewById(R.id.recommended);

                                                                        // Slider and current-affair launches read the url
                                                                        // extra, and every other launch reads videoId; M2
                                                                        // depends on this split.
                                                                        if((fromSlider = intent.getBooleanExtra("is_slider", false)) || isCurrentAffair) {
                                                                            url = intent.getStringExtra("url");
                                                                        } else {
                                                                            videoId = intent.getStringExtra("videoId");
                                                                        }

                                                                        Timber.d("url : " + url);
                                                                        Timber.d("videoId : " + videoId);
                                                                        Timber.d("isCurrentAffair : %s", isCurrentAffair);

                                                                        // Only current-affair launches show the recommended
                                                                        // heading and list; in every other case the heading
                                                                        // is hidden and the recycler gets no adapter.
                                                                        if(isCurrentAffair) {
                                                                            recommendedHeading.setVisibility(View.VISIBLE);
                                                                            latestVideos = new ArrayList<>();

                                                                            // Copies at most the first six items of
                                                                            // CurrentAffairsData.items. With 4 items, indices 0
                                                                            // to 3 are added and 4 and 5 are skipped by the size
                                                                            // check. Each item is cast to ExamSpecialModel, so
                                                                            // an item of any other type throws
                                                                            // ClassCastException.
                                                                            for (int i = 0; i < 6; i++) {
                                                                                if(CurrentAffairsData.items.size() > i) {
                                                                                    Timber.d("Index : " + i + " " + CurrentAffairsData.items.size() + " " +
                                                                                            CurrentAffairsData.items.get(i));
                                                                                    latestVideos.add((ExamSpecialModel) CurrentAffairsData.items.get(i));
                                                                                }
                                                                            }
                                                                            shareLayout.setVisibility(View.GONE);
                                                                            Timber.d("latestVideos : %s", latestVideos.size());
                                                                            latestVideosAdapter = new EpisodeAdapter(this, this.latestVideos, title);
                                                                            recommendedRecycler.setLayoutManager(new LinearLayoutManager(this));
                                                                            recommendedRecycler.setAdapter(latestVideosAdapter);
                                                                            // The adapter's listener is this activity, so
                                                                            // tapping an item leads to onEpisodeClick.
                                                                            latestVideosAdapter.listener = this;

                                                                        }else {
                                                                            recommendedHeading.setVisibility(View.GONE);
                                                                        }

                                                                        // The fragment receives the API key and this
                                                                        // activity; the video itself is loaded only later,
                                                                        // in M2.
                                                                        playerFragment.Q(PlayerConstants.API_KEY, this);

                                                                        TextView nameTextView = findViewById(R.id.name);
                                                                        nameTextView.setText(title);
                                                                        // Returning here skips the throw below, which is
                                                                        // reached only when one of the nested lookups has
                                                                        // failed.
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
        // The resource name of the view that failed the check goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow follows the same routing as the back button. True is returned
        // for every item, so no item reaches the superclass handler.
        if ((item.getItemId() == android.R.id.home)) {
            onBackPressed();
        }
        return true;
    }

    /**
     * The player events with no arguments are left empty, so this screen ignores them.
     */
    @Override
    public final void C1() {

    }

    @Override
    public final void I3() {

    }

    @Override
    public final void R2() {

    }

    @Override
    public final void V0() {

    }

    @Override
    public final void s3() {

    }

    /**
     * A playback error is logged and shown as a long toast using the error's name, and then the
     * screen closes.
     */
    @Override
    public final void N3(com.google.android.youtube.player.YouTubePlayer.a_3 playbackError) {
        Timber.d(playbackError.toString());
        Toast.makeText(this, playbackError.name(), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * A view laid over the video, set by whoever lays it there; PlayerVisibilityListener hides it
     * while the video plays and shows it when paused or stopped.
     */
    public View videoOverlay;

    /** Link shared for a video opened by its id (slider launches share their url instead). */
    public final String getShareLink() {
        // Appends videoId to the watch-page prefix. For slider or current-affair launches videoId
        // stays "" until M2 runs, so a link built before then ends with no id.
        return "https://www.youtube.com/watch?v=" + videoId;
    }
}
