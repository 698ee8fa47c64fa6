/*
 * Resolves Vimeo-style video config for four kinds of class item and then either returns the
 * progressive file list to a listener or opens the live player. Each fetchVideoLinks overload
 * builds a one-off Retrofit client whose base URL is the item's file link and issues
 * getVimeoRequest. Errors map to shared codes through handleError: 1001 offline, 500 on transport
 * failure, the HTTP status on an error response, and 404 when no progressive files come back. The
 * record and YouTube overloads pass the progressive list back, while the live and free-class
 * overloads cast their listener to a fragment and start ExoLiveActivity with an HLS URL plus
 * extras.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.course.ui.FreeClassFragment;
import fragment.LiveClassFragment;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Request;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import listener.FreeClassListener;
import listener.RecordListener;
import listener.LiveVideoListener;
import listener.YoutubeClassListener;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import f3.ApiService;

public class VimeoVideoViewModel extends CustomViewModel {

    public VimeoVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Resolves links for a recorded class and returns them through onRecordLinks together with the
     * same model object.
     */
    public void fetchVideoLinks(RecordListener listener, AllRecordModel obj) {
        Timber.d("fetchVideoLinks");
        if (!AppUtils.isNetworkAvailable(this.getApplication())) {
            this.handleError(listener, 1001);
            return;
        }

        String url = obj.getFileLink();
        // Lenient parsing accepts JSON that strict Gson parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit requires a base URL that ends in /, so one is appended to the file link; a link
        // that already ends in / gets a second one.
        String pathUrl= url + "/";
        // A new client and converter are built on every call; nothing is kept between requests.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(pathUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
        apiService.getVimeoRequest().enqueue(new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Throwable t) {
                Timber.d(t.getMessage());
                VimeoVideoViewModel.this.handleError(listener, 500);
            }

            @Override
            public void onResponse(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Response<VimeoVideoRequestResponse> response) {
                Timber.d("fetchVideoLinks Code : " + response.code());
                // Any non-2xx status is forwarded to handleError unchanged, so the listener sees
                // the real HTTP code.
                if (!response.isSuccessful() || response.code() >= 300) {
                    VimeoVideoViewModel.this.handleError(listener, response.code());
                    return;
                }
                // An empty progressive list is reported as 404, so the listener is never handed an
                // empty list.
                if (AppUtils.isEmptyList(response.body().getRequest().getFiles().getProgressive())) {
                    VimeoVideoViewModel.this.handleError(listener, 404);
                    return;
                }
                Timber.d("fetchVideoLinks Response :%s", response.body());
                listener.onRecordLinks(obj, response.body().getRequest().getFiles().getProgressive());
            }
        });
    }

    /**
     * Resolves a live class. The listener must be a LiveClassFragment, because the success path
     * casts it to reach the fragment's activity.
     */
    public void fetchVideoLinks(LiveVideoListener listener, LiveVideoModel obj) {
        Timber.d("fetchVideoLinks");
        if (!AppUtils.isNetworkAvailable(this.getApplication())) {
            this.handleError(listener, 1001);
            return;
        }
        String url = obj.getFileLink();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String pathUrl = url + "/";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(pathUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
        apiService.getVimeoRequest().enqueue(new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Throwable t) {
                Timber.d(t.getMessage());
                VimeoVideoViewModel.this.handleError(listener, 500);
            }

            @Override
            public void onResponse(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Response<VimeoVideoRequestResponse> response) {
                Timber.d("fetchVideoLinks Code : " + response.code());
                if (!response.isSuccessful() || response.code() >= 300) {
                    VimeoVideoViewModel.this.handleError(listener, response.code());
                    return;
                }
                if (AppUtils.isEmptyList(response.body().getRequest().getFiles().getProgressive())) {
                    VimeoVideoViewModel.this.handleError(listener, 404);
                    return;
                }
                Timber.d("fetchVideoLinks Response :%s", response.body());
                Request request = response.body().getRequest();
                LiveClassFragment liveFragment = (LiveClassFragment) listener;
                Intent intent = new Intent(liveFragment.activity, ExoLiveActivity.class);
                // Playback uses the HLS URL from the AkfireInterconnectQuic CDN entry rather than
                // a progressive file; the progressive-list check above only decides whether this
                // path runs.
                intent.putExtra("url", request.getFiles().getHls().getCdns().getAkfireInterconnectQuic().getUrl());
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("isPremiere", obj.getIsPremiere());
                // The recording schedule value is sent as chatID, and the video ID is sent as
                // liveCourseID.
                intent.putExtra("chatID", obj.getRecordingSchedule());
                intent.putExtra("image", obj.getThumbnail());
                intent.putExtra("courseID", obj.getCourseId());
                intent.putExtra("liveCourseID", obj.getVideoId());
                intent.putExtra("ytFlag", obj.getYtFlag());
                intent.putExtra("isVideoSeekable", obj.getLiveRewindEnable());
                intent.putExtra("chat_status", obj.getChatStatus());
                intent.putExtra("live_quiz_id", obj.getLiveQuizId());
                liveFragment.activity.startActivity(intent);
            }
        });
    }


    /**
     * Resolves a free class. The listener must be a FreeClassFragment for the cast on the success
     * path.
     */
    public void fetchVideoLinks(FreeClassListener listener, FreeClassModel obj) {
        Timber.d("fetchVideoLinks");
        if (!AppUtils.isNetworkAvailable(this.getApplication())) {
            this.handleError(listener, 1001);
            return;
        }
        String url = obj.getFile_link();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String pathUrl = url + "/";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(pathUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
        apiService.getVimeoRequest().enqueue(new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Throwable t) {
                Timber.d(t.getMessage());
                VimeoVideoViewModel.this.handleError(listener, 500);
            }

            @Override
            public void onResponse(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Response<VimeoVideoRequestResponse> response) {
                Timber.d("fetchVideoLinks Code : " + response.code());
                if (!response.isSuccessful() || response.code() >= 300) {
                    VimeoVideoViewModel.this.handleError(listener, response.code());
                    return;
                }
                if (AppUtils.isEmptyList(response.body().getRequest().getFiles().getProgressive())) {
                    VimeoVideoViewModel.this.handleError(listener, 404);
                    return;
                }
                Timber.d("fetchVideoLinks Response :%s", response.body());
                Request request = response.body().getRequest();
                FreeClassFragment freeClassFragment = (FreeClassFragment) listener;
                Intent intent = new Intent(freeClassFragment.activity, ExoLiveActivity.class);
                intent.putExtra("url", request.getFiles().getHls().getCdns().getAkfireInterconnectQuic().getUrl());
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("isPremiere", obj.getIsPremiere());
                // Free classes use the item id as chatID, pass "-1" for chat status and live quiz,
                // and send no course, seek or YouTube-flag extras.
                intent.putExtra("chatID", obj.getId());
                intent.putExtra("image", obj.getThumbnail());
                intent.putExtra("chat_status", "-1");
                intent.putExtra("live_quiz_id", "-1");
                freeClassFragment.activity.startActivity(intent);
            }
        });
    }

    /**
     * Resolves a YouTube-class item and returns its progressive files through onYoutubeLinks with
     * the model. It follows the recorded-class overload except for the link getter and the
     * callback.
     */
    public void fetchVideoLinks(YoutubeClassListener listener, AllRecordYoutubeClassModel obj) {
        Timber.d("fetchVideoLinks");
        if (!AppUtils.isNetworkAvailable(this.getApplication())) {
            this.handleError(listener, 1001);
            return;
        }
        String url = obj.getFile_link();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String pathUrl = url + "/";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(pathUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
        apiService.getVimeoRequest().enqueue(new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Throwable t) {
                Timber.d(t.getMessage());
                VimeoVideoViewModel.this.handleError(listener, 500);
            }

            @Override
            public void onResponse(@NonNull Call<VimeoVideoRequestResponse> call, @NonNull Response<VimeoVideoRequestResponse> response) {
                Timber.d("fetchVideoLinks Code : " + response.code());
                if (!response.isSuccessful() || response.code() >= 300) {
                    VimeoVideoViewModel.this.handleError(listener, response.code());
                    return;
                }
                if (AppUtils.isEmptyList(response.body().getRequest().getFiles().getProgressive())) {
                    VimeoVideoViewModel.this.handleError(listener, 404);
                    return;
                }
                Timber.d("fetchVideoLinks Response :%s", response.body());
                listener.onYoutubeLinks(obj, response.body().getRequest().getFiles().getProgressive());
            }
        });
    }
}
