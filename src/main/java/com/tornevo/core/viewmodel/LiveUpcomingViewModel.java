/*
 * Loads live and upcoming classes for a course and hands them to a listener. It also stores the
 * selected live or recorded video as JSON for other screens, and checks a cached blocked-app list.
 * Both loaders fill the shared params map, then call either the default API or a URL built from
 * the "SELECTED_STACK" prefix. setSelectedLiveVideoModel writes "SELECTED_LIVE_VIDEO_MODEL", which
 * LiveInteractiveViewModel reads back when generating a class URL.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.BlockedAppModel;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;

import d3.CommonListener;
import d3.LiveUpcomingListener;

import com.google.gson.reflect.TypeToken;

import utils.AppUtils;
import utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class LiveUpcomingViewModel extends CustomViewModel {

    private static final String TAG = "LiveUpcomingViewModel";

    public LiveUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    public void getNewCourseLive(String courseId, final LiveUpcomingListener liveUpcomingListener) {
        // params is a shared map, so it is cleared first; otherwise keys from an earlier call,
        // such as "live_status", would be sent with this request.
        params.clear();
        params.put("start", "-1");
        params.put("course_id", courseId);
        // Both statuses are sent as one comma-separated value.
        params.put("live_status", "1,2");

        if (!isOnline()) {
            // Offline returns early with setLoading(true), the same state used for errors and
            // failures. setLoading(false) is only called once a body arrives.
            liveUpcomingListener.setLoading(true);
            return;
        }

        // Read on every call, unlike LiveStreamingViewModel, so a changed stack takes effect on
        // the next request.
        String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");

        if (AppUtils.isEmpty(baseUrl)) {
            // With no stack the default endpoint is used. Otherwise the path is appended to the
            // stored address, which therefore needs its trailing slash.
            getApi().getNewCourseLiveClasses(params).enqueue(new Callback<LiveUpcomingResponse>() {
                @Override
                public void onResponse(@NonNull Call<LiveUpcomingResponse> call, @NonNull Response<LiveUpcomingResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        liveUpcomingListener.setLoading(false);
                        liveUpcomingListener.showClasses(response.body().getData());
                    } else {
                        // A non-2xx code, or a 2xx with a null body, goes to handleError with the
                        // HTTP code and then leaves loading set to true.
                        handleError(liveUpcomingListener, response.code());
                        liveUpcomingListener.setLoading(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveUpcomingResponse> call, @NonNull Throwable t) {
                    liveUpcomingListener.setLoading(true);
                }
            });
        } else {
            getApi().getCourseContentsFromStack(baseUrl + "get/course_contents_by_live_status", params).enqueue(new Callback<LiveUpcomingResponse>() {
                @Override
                public void onResponse(@NonNull Call<LiveUpcomingResponse> call, @NonNull Response<LiveUpcomingResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        liveUpcomingListener.setLoading(false);
                        liveUpcomingListener.showClasses(response.body().getData());
                    } else {
                        handleError(liveUpcomingListener, response.code());
                        liveUpcomingListener.setLoading(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveUpcomingResponse> call, @NonNull Throwable t) {
                    liveUpcomingListener.setLoading(true);
                }
            });
        }
    }

    public void getLiveUpcomingClass(String subjectId, final LiveUpcomingListener liveUpcomingListener) {
        params.clear();
        params.put("start", "-1");
        // The subject id is sent under the key "courseid", not the "course_id" key used by
        // getNewCourseLive.
        params.put("courseid", subjectId);

        if (!isOnline()) {
            liveUpcomingListener.setLoading(true);
            return;
        }

        String baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");

        if (AppUtils.isEmpty(baseUrl)) {
            getApi().getUpcomingClasses(params).enqueue(new Callback<LiveUpcomingResponse>() {
                @Override
                public void onResponse(@NonNull Call<LiveUpcomingResponse> call, @NonNull Response<LiveUpcomingResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        liveUpcomingListener.setLoading(false);
                        liveUpcomingListener.showClasses(response.body().getData());
                    } else {
                        handleError(liveUpcomingListener, response.code());
                        liveUpcomingListener.setLoading(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveUpcomingResponse> call, @NonNull Throwable t) {
                    liveUpcomingListener.setLoading(true);
                }
            });
        } else {
            getApi().getUpcomingClassesFromStack(baseUrl + "get/live_upcoming_course_classv2", params).enqueue(new Callback<LiveUpcomingResponse>() {
                @Override
                public void onResponse(@NonNull Call<LiveUpcomingResponse> call, @NonNull Response<LiveUpcomingResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        liveUpcomingListener.setLoading(false);
                        liveUpcomingListener.showClasses(response.body().getData());
                    } else {
                        handleError(liveUpcomingListener, response.code());
                        liveUpcomingListener.setLoading(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LiveUpcomingResponse> call, @NonNull Throwable t) {
                    liveUpcomingListener.setLoading(true);
                }
            });
        }
    }

    public void setSelectedLiveVideoModel (LiveVideoModel liveVideoModel) {
        // Stored as JSON under "SELECTED_LIVE_VIDEO_MODEL", and overwrites any earlier selection.
        getEditor().putString("SELECTED_LIVE_VIDEO_MODEL", new Gson().toJson(liveVideoModel));
        getEditor().commit();
    }

    public void setSelectedRecordVideo (AllRecordModel recordVideo) {
        // Stored as JSON under "SELECTED_RECORD_VIDEO", replacing any previous value.
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(recordVideo));
        getEditor().commit();
    }

    public void checkBlockList (@NonNull final CommonListener listener) {
        Type type = new TypeToken<ArrayList<BlockedAppModel>>() {}.getType();
        // No stored list passes null to Gson, which returns null; that is replaced by an empty
        // list, so the method then does nothing.
        ArrayList<BlockedAppModel> list = new Gson().fromJson(getSharedPreferences().getString("BLOCKED_APP_LIST", null), type);

        if (list == null) {
            list = new ArrayList<>();
        }

        if (list.size() > 0) {
            String apps = NetworkUtils.getBlockedAppNames(getApplication(), list);
            // The alert is shown only when NetworkUtils returns at least one name. Otherwise the
            // listener is not called.
            if (!apps.isEmpty()) {
                listener.showAlert("Blocked Apps", apps, View.VISIBLE);
            }
        }
    }

}
