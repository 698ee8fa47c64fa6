/*
 * Shows the paywall for a live class that the user can watch free for a limited time: the
 * remaining time, a progress bar, the class title and the course features, plus a buy button.
 * Arguments supply the time, class id and serialized course and class data. onPause and onStop
 * report the stored time for the class to the API through TimeRemainingCallback. Payment success
 * shows a toast, and payment errors produce no feedback.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.course.ui.BaseFragment;
import app.course.ui.BuyCourseClickListener;

import com.tornevo.core.model.ModelAllCourseData;
import com.tornevo.core.model.ModelLiveClassesData;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.new_atulya_academy.R;
import com.razorpay.PaymentResultListener;

import api.ApiClientFactory;

import g3.LoginManager;

import retrofit2.Call;

import timber.log.Timber;

public class FragmentLiveClassYoutubeUnpaid extends BaseFragment implements PaymentResultListener {

    public View rootView;
    public LoginManager session;
    /**
     * These are static, so all instances share them and the most recently created fragment's
     * arguments win; postTimeRemaining sends these shared values.
     */
    public static int timeSeconds;
    public static int liveClassId;
    public ModelAllCourseData courseData;
    public TextView timeLeftView;

    public FragmentLiveClassYoutubeUnpaid() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_live_class_youtube_unpaid, container, false);
        ImageView image = rootView.findViewById(R.id.cover_image);

        session = new LoginManager(getContext());

        getArguments().getString("link");
        // The time comes from the arguments and is not changed anywhere in this class, so later
        // reports send the value received here.
        timeSeconds = getArguments().getInt("time");
        liveClassId = getArguments().getInt("classId");
        Timber.d("Time :" + timeSeconds);

        ModelAllCourseData data = (ModelAllCourseData) getArguments().getSerializable("modelAllCourseData");
        ModelLiveClassesData classesData = (ModelLiveClassesData) getArguments().getSerializable("modelLiveClassesData");

        // The views are filled only when both serialized models are present; otherwise the layout
        // keeps its defaults but the buy button still works.
        if(data != null && classesData != null)
        {
            ProgressBar progressBarLiveClassVideoUnpaid = rootView.findViewById(R.id.progressbar_live_video_play_unpaid);
            // Integer division against 300000, so for example 150000 gives 50 and any value below
            // 3000 shows 0.
            progressBarLiveClassVideoUnpaid.setProgress((timeSeconds * 100) / 300000);

            timeLeftView   = rootView.findViewById(R.id.text_view_live_video_unpaid_time_left);

            TextView videoTitle          = rootView.findViewById(R.id.text_view_live_video_unpaid_video_title);
            TextView courseName          = rootView.findViewById(R.id.text_view_live_video_unpaid_course_name);
            TextView courseFeature1      = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_1);
            TextView courseFeature2      = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_2);
            TextView courseFeature3      = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_3);
            TextView courseFeature4      = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_4);
            TextView courseFeature5      = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_5);

            // The time is split into minutes and seconds, and seconds below 10 are zero-padded, so
            // 125 becomes "2:05" and 60 becomes "1:00".
            int minutes = timeSeconds/60;
            int seconds = timeSeconds%60;

            String secondsStr = seconds+"";
            if(seconds < 10)
            {
                secondsStr = "0"+seconds+"";
            }

            if(timeLeftView != null)
                timeLeftView.setText(getActivity().getResources().getString(R.string.free_) + " " + minutes + ":" + secondsStr + " " + getActivity().getResources().getString(R.string.min_left));

            videoTitle.setText(classesData.getTitle() + " | " + classesData.getExam());
            courseName.setText(data.getCourse_name());
            courseFeature1.setText(data.getCourse_feature_1());
            courseFeature2.setText(data.getCourse_feature_2());
            courseFeature3.setText(data.getCourse_feature_3());
            courseFeature4.setText(data.getCourse_feature_4());
            courseFeature5.setText(data.getCourse_feature_5());

        }

        // The course data is stored even when it is null; BuyCourseClickListener receives this
        // fragment and can read it.
        this.courseData = data;

        LinearLayout layout = rootView.findViewById(R.id.buy_course_youtube_unpaid);
        layout.setOnClickListener(new BuyCourseClickListener(this));

        return rootView;
    }

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.payment_successful), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause runs before onStop, so a normal exit from the screen sends the report twice with
        // the same values.
        postTimeRemaining();
    }

    @Override
    public final void onStop() {
        super.onStop();
        postTimeRemaining();
    }

    /**
     * Sends the user id, the shared class id and the time asynchronously; TimeRemainingCallback
     * discards both the response and any failure.
     */
    public final void postTimeRemaining() {
        Call<ModelPostTimeRemainingLiveClassResponse> modelPostTimeRemainingLiveClassResponseCall = ApiClientFactory.getInstance().getApi().postTimeRemainingLiveClass(session.getUserId(), liveClassId, timeSeconds);
        modelPostTimeRemainingLiveClassResponseCall.enqueue(new TimeRemainingCallback());
    }
}
