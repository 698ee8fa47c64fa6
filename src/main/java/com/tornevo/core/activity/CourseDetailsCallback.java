/*
 * Takes the Retrofit answer of a course-details request for one of two course screens and fills
 * that screen with the first course returned. Each constructor sets exactly one of the two screen
 * fields. That non-null field decides which fill routine runs and which screen shows a failure
 * toast. The slider screen gets the name, expanded description, prices, thumbnail and its own
 * course hook. When a demo link is present it also gets the YouTube fragment (through
 * YouTubeInitListener) or its media player, and is then made visible. The fit-app screen gets the
 * name, prices and media player only.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.new_atulya_academy.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.PlayerConstants;
import util.TextExpander;

/**
 * Answer of getCourseDetails for a course screen (SliderCourseActivity or FitAppSliderCourseActivity):
 * the first course of the answer becomes the screen's course and is shown (name, description,
 * prices, thumbnail); its demo video starts in the YouTube fragment (an 11-character id) or in the
 * media player.
 */
public final class CourseDetailsCallback implements Callback<CourseResponseModel> {

    /**
     * Exactly one of the pair is set, by whichever constructor ran; the other stays null.
     */
    public final SliderCourseActivity sliderActivity;
    public final FitAppSliderCourseActivity fitAppActivity;

    public CourseDetailsCallback(SliderCourseActivity activity) {
        this.sliderActivity = activity;
        this.fitAppActivity = null;
    }

    public CourseDetailsCallback(FitAppSliderCourseActivity activity) {
        this.sliderActivity = null;
        this.fitAppActivity = activity;
    }

    @Override
    public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
        Timber.d("getCourseDetails onResponse %s", response.code());
        // A failed status, a missing body, or a null or empty data list ends the call quietly and
        // leaves the screen as it was.
        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null
                || response.body().getData().isEmpty()) {
            return;
        }
        // Only the first course is used; any further entries in data are ignored.
        CourseModel course = response.body().getData().get(0);
        if (sliderActivity != null) {
            showOnSlider(sliderActivity, course);
        } else {
            showOnFitApp(fitAppActivity, course);
        }
    }

    @Override
    public void onFailure(Call<CourseResponseModel> call, Throwable t) {
        Timber.d("getCourseDetails onFailure %s", t.getMessage());
        // The failure shows on whichever screen owns this callback, chosen by screen().
        Toast.makeText(screen(), t.getMessage(), Toast.LENGTH_LONG).show();
    }

    private android.app.Activity screen() {
        return sliderActivity != null ? sliderActivity : fitAppActivity;
    }

    private static void showOnSlider(SliderCourseActivity activity, CourseModel course) {
        activity.course = course;
        activity.nameView.setText(course.getCourseName());
        TextExpander.expandText(activity.descriptionView, course.getCourseDescription(), 500, true, null);
        // The price is prefixed with the currency string and a space, so a price of "499" shows as
        // that string, a space and 499; the MRP is shown as given.
        activity.priceView.setText(activity.getResources().getString(R.string.rs) + " " + course.getPrice());
        activity.mrpView.setText(course.getMrp());
        Glide.with(activity).load(course.getCourseThumbnail()).into(activity.thumbnailView);
        activity.onCourseDetails(course);
        String demo = course.getCourseDemoVideo();
        // A null or empty demo link skips the player, but the main layout is still made visible
        // below.
        if (demo != null && !demo.isEmpty()) {
            if (activity.isYoutubeId(demo)) {
                // The listener is stored on the activity before initialize, which reports to it
                // once the fragment is ready.
                activity.playerListener = new YouTubeInitListener(demo);
                activity.youtubeFragment.initialize(PlayerConstants.YOUTUBE_API_KEY, activity.playerListener);
            } else {
                activity.initializePlayer(demo);
            }
        }
        activity.mainLayout.setVisibility(View.VISIBLE);
    }

    private static void showOnFitApp(FitAppSliderCourseActivity activity, CourseModel course) {
        activity.courseModel = course;
        activity.nameView.setText(course.getCourseName());
        activity.priceView.setText(activity.getResources().getString(R.string.rs) + " " + course.getPrice());
        activity.mrpView.setText(course.getMrp());
        String demo = course.getCourseDemoVideo();
        if (demo != null && !demo.isEmpty()) {
            activity.initializePlayer(demo);
        }
    }

    /** Cues the course's demo video in the YouTube fragment once it is ready. */
    public static final class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {

        public final String videoId;

        public YouTubeInitListener(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
            player.cueVideo(videoId);
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            Timber.d("YouTube player failed: %s", result);
        }
    }
}
