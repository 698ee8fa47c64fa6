/*
 * Watches a live video's status in the Firebase Realtime Database under "videoStatus/<id>" and
 * closes the player when the status becomes "0". It also fetches the available stream qualities to
 * build the player's quality menu. Both paths cast the listener to ExoLiveActivity, so the
 * listener passed in must be that activity. The quality endpoint depends on "SELECTED_STACK",
 * which is read once when the view model is created.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.QualityResponseDataItem;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.new_atulya_academy.R;

import d3.LiveStreamingListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import utils.AppUtils;

public class LiveStreamingViewModel extends CustomViewModel {

    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;

    private ValueEventListener valueEventListener;

    /**
     * Captured once in the constructor, so a later change to "SELECTED_STACK" is not seen by this
     * instance.
     */
    private final String baseUrl;

    public LiveStreamingViewModel(@NonNull Application application) {
        super(application);
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();

        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    public void fetchStatus(final LiveStreamingListener liveStreamingListener, final String videoId) {
        Timber.d("VideoId : " + videoId);

        // Each call replaces the stored listener, so only the latest registration can be detached
        // in removeVideoStatusListener.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Timber.d("onDataChange");
                if (dataSnapshot.getValue() == null) {
                    Timber.d("No Status Found");
                } else {
                    Timber.d(dataSnapshot.getValue().toString());
                    // Any stored value is compared as a string, so a numeric 0 in the database
                    // also matches "0".
                    String status = dataSnapshot.getValue().toString();
                    ExoLiveActivity activity = (ExoLiveActivity) liveStreamingListener;
                    // Status "0" means the stream has ended; close the visible player
                    if ("0".equals(status) && activity.getWindow().getDecorView().getRootView().isShown()) {
                        activity.finish();
                        Toast.makeText(activity, activity.getResources().getString(R.string.live_stream_has_ended), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Timber.d("onCancelled : " + databaseError.toString());
            }
        };

        databaseReference.child("videoStatus")
                         .child(videoId)
                         .addValueEventListener(valueEventListener);
    }

    public void removeVideoStatusListener(final String videoId) {
        // Pass the same video id used in fetchStatus, otherwise a different path is targeted and
        // the listener stays attached.
        if (valueEventListener != null) {
            databaseReference.child("videoStatus")
                             .child(videoId)
                             .removeEventListener(valueEventListener);
        }
    }

    public void getVideoQualities(String videoId, final LiveStreamingListener liveStreamingListener) {
        // An empty stack address uses the default API endpoint. Otherwise the path
        // "get/video_qualities_live_video" is appended to the stored address, so the stored value
        // needs its trailing slash.
        if (AppUtils.isEmpty(baseUrl)) {
            getApi().getQualities(videoId).enqueue(new Callback<QualityResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<QualityResponseModel> call, @NonNull Response<QualityResponseModel> response) {
                    Timber.d("onResponse: " + response.body());
                    if (response.isSuccessful()) {
                        // A successful response builds the quality menu from the returned items,
                        // and non-2xx codes go to handleErrorAuth.
                        List<QualityResponseDataItem> qualityResponseData = response.body().getData();
                        ((ExoLiveActivity) liveStreamingListener).createMenu(qualityResponseData);
                    } else {
                        handleErrorAuth(liveStreamingListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<QualityResponseModel> call, @NonNull Throwable t) {

                }
            });
        } else {
            getApi().getQualitiesByUrl(baseUrl + "get/video_qualities_live_video", videoId).enqueue(new Callback<QualityResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<QualityResponseModel> call, @NonNull Response<QualityResponseModel> response) {
                    Timber.d("onResponse: " + response.body());
                    if (response.isSuccessful()) {
                        List<QualityResponseDataItem> qualityResponseData = response.body().getData();
                        ((ExoLiveActivity) liveStreamingListener).createMenu(qualityResponseData);
                    } else {
                        handleErrorAuth(liveStreamingListener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<QualityResponseModel> call, @NonNull Throwable t) {

                }
            });
        }
    }

}
