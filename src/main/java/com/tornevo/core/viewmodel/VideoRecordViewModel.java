/*
 * Backs the recorded-video screens: it resolves playable stream links over the network, reports
 * watch permission and view counts, and keeps per-video state as JSON strings in the shared
 * preferences inherited from CustomViewModel. Network methods enqueue Retrofit calls and answer
 * through listener callbacks rather than return values. getHlsLinks turns a playlist body into a
 * labelled quality list, while getMpdDrmLinks drives a StreamingActivity directly. The selected
 * video and the resume-time map are read and rewritten whole through the preference editor.
 * baseUrl is captured once at construction and decides which API updateVideoViews talks to.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.HlsConstants;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;

import listeners.CommentsListener;
import listener.DrmListener;
import d3.CommonListener;
import listener.HlsCallback;

import utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

public class VideoRecordViewModel extends CustomViewModel {

    /**
     * Stack base URL read from the SELECTED_STACK preference when the view model is built; an
     * empty value makes updateVideoViews fall back to the default API. Later preference edits,
     * including clearData, do not change it for this instance.
     */
    private final String baseUrl;

    public VideoRecordViewModel(@NonNull Application application) {
        super(application);
        this.baseUrl = this.getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Wipes every key in the editor's preference file, including the selected video and resume
     * times, and commits synchronously.
     */
    public void clearData() {
        this.getEditor().clear();
        this.getEditor().commit();
    }

    /**
     * Returns the saved position for videoId, or 0 when that video was never saved or no map is
     * stored.
     */
    public long findVideoResumeTime(String videoId) {
        Long time = getVideoResumeTimeList().get(videoId);
        return (time == null) ? 0 : time;
    }

    /**
     * Fetches the playlist text for link and gives the listener a labelled quality list, or null
     * on an HTTP error, a network failure or any parsing exception. With no network it returns
     * before showing the loader and calls neither listener.
     */
    public void  getHlsLinks(String link, @NonNull HlsCallback listener, @NonNull CommonListener commonListener) {
        if(!AppUtils.isNetworkAvailable(this.getApplication())) {
            return;
        }
        commonListener.showLoader();
        this.getApi().getHls(link).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<CustomResponse> call, @NonNull Response<CustomResponse> response) {
                // The loader is hidden before any outcome is reported, so both the success and
                // error paths close it.
                commonListener.hideLoader();
                if (!response.isSuccessful()) {
                    listener.onResult(null);
                    return;
                }
                try {
                    String value = response.body().getData();
                    List<String> res = new ArrayList<>(), result = new ArrayList<>();
                    ArrayList<HlsQualityModel> url = new ArrayList<>();
                    // Collects the height from each RESOLUTION attribute in playlist order: a
                    // piece such as RESOLUTION=1280x720 splits on = and then on x, giving "720".
                    for (String str : value.split(",")) {
                        if (str.contains("RESOLUTION")) {
                            res.add(str.split("=")[1].split("x")[1]);
                        }
                    }
                    // Extract the stream URLs from the playlist text
                    String regex = "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)";
                    Matcher m = Pattern.compile(regex, Pattern.MULTILINE | Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value);
                    // Group 1 starts at the scheme or www prefix, so any non-word character the
                    // pattern matched just before it is left out of the stored URL.
                    while (m.find()) {
                        result.add(value.substring(m.start(1), m.end()));
                    }
                    // Pairs the i-th URL with the i-th height. A URL without a height is kept,
                    // with height 0, only when there is exactly one more URL than heights;
                    // otherwise the extra URLs are dropped. With URLs A, B, C, D and heights 360,
                    // 720, 1080, D gets 0.
                    for (int i = 0; i < result.size(); i++) {
                        if (i < res.size()) {
                            url.add(new HlsQualityModel(result.get(i), Integer.parseInt(res.get(i))));
                        }else if(result.size()-res.size() == 1){
                            url.add(new HlsQualityModel(result.get(i), 0));
                        }
                    }
                    // The ascending sort puts any 0-height entry first, so the relabelling below
                    // works on positions after the sort.
                    Collections.sort(url, Comparator.comparing(HlsQualityModel::getRes));
                    Timber.d("Original Resolution - %s", url.toString());
                    // Replaces each real height with the HlsConstants entry at the same sorted
                    // index. A 0 entry keeps 0 but still occupies index 0, so in that case the
                    // labels start from the second constant.
                    for (int i = 0; i < url.size(); i++) {
                        if (url.get(i).getRes() != 0) {
                            url.get(i).setRes(HlsConstants.INSTANCE.getRESOLUTION_LIST().get(i));
                        }
                    }
                    // A 0-height entry means the list holds one extra stream, which shifts the
                    // size thresholds used for padding up by one.
                    boolean subResAvailable = false;
                    for(HlsQualityModel model : url){
                        if(model.getRes() == 0){
                            subResAvailable = true;
                            break;
                        }
                    }
                    // Pad the list with 480 and 720 entries that reuse the highest stream
                    if(subResAvailable){
                        // With a 0 entry present, size 5 gets only the 720 copy and size 4 gets
                        // both the 480 and 720 copies; any other size passes through unpadded.
                        if (url.size() == 5) {
                            url.add(new HlsQualityModel(url.get(4).getUrl(), 720));
                        } else if (url.size() == 4) {
                            String link = url.get(3).getUrl();
                            url.add(new HlsQualityModel(link, 480));
                            url.add(new HlsQualityModel(link, 720));
                        }
                    }else{
                        // Without a 0 entry the same rule applies one size lower: size 4 gets a
                        // 720 copy, size 3 gets 480 and 720 copies, and other sizes are unchanged.
                        if (url.size() == 4) {
                            url.add(new HlsQualityModel(url.get(3).getUrl(), 720));
                        } else if (url.size() == 3) {
                            String link = url.get(2).getUrl();
                            url.add(new HlsQualityModel(link, 480));
                            url.add(new HlsQualityModel(link, 720));
                        }
                    }
                    // Reversal puts the padded copies first. Example: three streams relabelled
                    // with RESOLUTION_LIST entries 0 to 2 grow to five, then come out as 720, 480,
                    // entry 2, entry 1, entry 0, where the first three share one URL.
                    Collections.reverse(url);
                    Timber.d("Custom Resolution - %s", url.toString());
                    listener.onResult(url);
                } catch (Exception e) {
                    listener.onResult(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomResponse> call, @NonNull Throwable t) {
                commonListener.hideLoader();
                listener.onResult(null);
                Timber.e(t);
            }
        });
    }

    /**
     * Requests the MPD DRM links for videoId and, on success, starts playback directly in the
     * listener, which must be a StreamingActivity or the cast throws. Offline calls report code
     * 1001. HTTP errors, an empty link list, no matching quality and network failures end without
     * any listener call.
     */
    public void getMpdDrmLinks(String videoId, @NonNull DrmListener listener) {
        if (!this.isOnline()) {
            this.handleError(listener, 1001);
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("videoid", videoId);
        param.put("folder_wise_course", AppUtils.isFolderWiseCourse(this.getTilesSharedPreferences()) ? "1" : "0");
        this.getApi().getMpdDrmLinks(param).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<MpdDrmLinksResponse> call, @NonNull Response<MpdDrmLinksResponse> response) {
                if (!response.isSuccessful() || response.code() >= 300) {
                    return;
                }
                if (AppUtils.isEmptyList(response.body().getLinks())) {
                    return;
                }
                ((StreamingActivity) listener).videoPlayerReady = true;
                ((StreamingActivity) listener).comment = false;
                ((StreamingActivity) listener).sharedPreferences.edit().remove("DRM_LICENSE_DATA").apply();
                // Keeps the last link whose quality label matches the activity's current quality,
                // ignoring case. The activity flags and the removal of DRM_LICENSE_DATA above have
                // already happened even when no link matches.
                QualityModel model = null;
                for (QualityModel qualityModel : response.body().getLinks()) {
                    if (qualityModel.getQuality().equalsIgnoreCase(((StreamingActivity) listener).quality)) {
                        model = qualityModel;
                    }
                }
                if (model == null) return;
                ((StreamingActivity) listener).startPlayer(model.getPath());
                Timber.d("Url : %s", model.getPath());
            }

            @Override
            public void onFailure(@NonNull Call<MpdDrmLinksResponse> call, @NonNull Throwable t) {
                Timber.d("onFailure : %s", t.getMessage());
            }
        });
    }

    /**
     * Deserializes the stored selected video. It returns null when nothing has been saved, because
     * Gson yields null for a null string.
     */
    public AllRecordModel getSelectedRecordVideo() {
        Type type = new TypeToken<AllRecordModel>() {
        }.getType();
        return new Gson().fromJson(this.getSharedPreferences().getString("SELECTED_RECORD_VIDEO", null), type);
    }

    /**
     * Asks the server whether the user may watch videoId, sending classType as text and a 1/0
     * folder-wise flag. Only a successful 200 response grants permission, with the time left, or
     * "" when the data block is absent; every other outcome denies with "". Offline calls return
     * without notifying the listener.
     */
    public void getVideoPermission(String courseId, String videoId, int classType, CommentsListener listener) {
        if (!this.isOnline()) return;
        this.getApi().getVideoPermission(this.getLoginManager().getToken(), courseId, videoId, String.valueOf(classType), AppUtils.isFolderWiseCourse(this.getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<VideoRestrictionResponseModel> call, Response<VideoRestrictionResponseModel> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    listener.onPermission(true, response.body().getData() != null ? response.body().getData().getTimeLeft() : "");
                    return;
                }
                listener.onPermission(false, "");
            }

            @Override
            public void onFailure(Call<VideoRestrictionResponseModel> call, Throwable t) {
                listener.onPermission(false, "");
            }
        });
    }

    /**
     * Returns a fresh mutable map when nothing is stored or the stored map is empty, so callers
     * can put into the result.
     */
    public HashMap<String, Long> getVideoResumeTimeList() {
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        HashMap<String, Long> list = new Gson().fromJson(this.getSharedPreferences().getString("VIDEO_RESUME_TIME_LIST", null), type);
        return (AppUtils.isEmptyMap(list)) ? new HashMap<>() : list;
    }

    /**
     * Returns false when no configuration has been saved.
     */
    public boolean isUserBlocked() {
        Type type = new TypeToken<ConfigurationModel>() {
        }.getType();
        ConfigurationModel cm = new Gson().fromJson(this.getSharedPreferences().getString("CONFIGURATION_MODEL", null), type);
        return cm != null && cm.getUserBlocked();
    }

    /**
     * Tells the server that the video was watched. Both callbacks are empty, so the server's
     * answer never reaches the listener; only the offline case does, with code 1001.
     */
    public void postWatchVideo(String courseId, String videoId, int classType, CommentsListener listener) {
        if (!this.isOnline()) {
            this.handleError(listener, 1001);
            return;
        }
        this.getApi().postWatchVideo(this.getLoginManager().getToken(), courseId, videoId, String.valueOf(classType), AppUtils.isFolderWiseCourse(this.getTilesSharedPreferences()) ? "1" : "0").enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<PostWatchVideoResponse> call, @NonNull Response<PostWatchVideoResponse> response) {

            }

            @Override
            public void onFailure(@NonNull Call<PostWatchVideoResponse> call, @NonNull Throwable t) {

            }
        });
    }

    public void setSelectedRecordVideo(AllRecordModel selectedVideoModel) {
        this.getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(selectedVideoModel));
        this.getEditor().commit();
    }

    /**
     * Reads the full map, sets one entry and writes the whole map back as JSON, so a previous time
     * for the same videoId is overwritten.
     */
    public void setVideoResumeTime(String videoId, long time) {
        HashMap<String, Long> list = getVideoResumeTimeList();
        list.put(videoId, time);
        this.getEditor().putString("VIDEO_RESUME_TIME_LIST", new Gson().toJson(list));
        this.getEditor().commit();
    }

    /**
     * Reports a view of videoId. A non-empty baseUrl routes the call through the stack API built
     * from it, otherwise through the default API; both paths handle the result the same way.
     * Without network it returns silently.
     */
    public void updateVideoViews(@NonNull CommonListener commonListener, String videoId, int courseId) {
        Timber.d("updateVideoViews : %s", videoId);
        if (!AppUtils.isNetworkAvailable(this.getApplication())) {
            return;
        }
        if (!AppUtils.isEmptyString(this.baseUrl)) {
            this.getStudyPassApi(this.baseUrl)
                    .updateViews(videoId, courseId, AppUtils.isFolderWiseCourse(this.getTilesSharedPreferences()) ? "1" : "0")
                    .enqueue(new Callback<>() {
                        @Override
                        public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                            Timber.d("updateVideoViews : %s", response.code());
                            if (!response.isSuccessful() || response.body() == null) {
                                // An HTTP error or an empty body passes the status code to
                                // handleErrorAuth. Transport failures are only logged.
                                VideoRecordViewModel.this.handleErrorAuth(commonListener, response.code());
                                return;
                            }
                            Timber.d("updateVideoViews : %s", response.body().toString());
                        }

                        @Override
                        public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                            Timber.d("updateVideoViews : %s", t.getMessage());
                        }
                    });
        } else {
            this.getApi()
                    .updateViews(videoId, courseId, AppUtils.isFolderWiseCourse(this.getTilesSharedPreferences()) ? "1" : "0")
                    .enqueue(new Callback<>() {
                        @Override
                        public void onResponse(@NonNull Call<StatusResponseModel> call, @NonNull Response<StatusResponseModel> response) {
                            Timber.d("updateVideoViews : %s", response.code());
                            if (!response.isSuccessful() || response.body() == null) {
                                VideoRecordViewModel.this.handleErrorAuth(commonListener, response.code());
                                return;
                            }
                            Timber.d("updateVideoViews : %s", response.body().toString());
                        }

                        @Override
                        public void onFailure(@NonNull Call<StatusResponseModel> call, @NonNull Throwable t) {
                            Timber.d("updateVideoViews : %s", t.getMessage());
                        }
                    });
        }
    }

}
