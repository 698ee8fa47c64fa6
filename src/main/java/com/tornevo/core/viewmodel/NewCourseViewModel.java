/*
 * Fetches paged course lists and course folder contents from the app's API through Retrofit, and
 * stores the chosen course in shared preferences as JSON. Each fetch method first checks
 * connectivity. When offline it reports code 1001 through handleError and makes no request.
 * Otherwise it enqueues an asynchronous call and later hands the listener either the response
 * data, the HTTP status, or 500 when the call itself fails. The contents methods
 * getNewCoursesContents and getNewCoursesContentsV2 also wrap the request in showLoading and
 * hideLoading. getSelectedCourse reads back what setSelectedCourse last stored under one
 * preferences key.
 */
package com.tornevo.core.viewmodel;

import listeners.NewCourseContentsListener;
import listeners.NewCourseListener;

import android.app.Application;

import com.tornevo.core.model.NewCourseContentsResponseModel;
import com.tornevo.core.model.NewCourseModel;
import com.tornevo.core.model.NewCourseResponseModel;
import com.tornevo.core.model.AllRecordResponse;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewCourseViewModel extends CustomViewModel {
    /**
     * Preferences key shared by getSelectedCourse and setSelectedCourse; both must use the same
     * string, or a stored course will not be found again.
     */
    private final String SELECTED_NEW_COURSE = "SELECTED_NEW_COURSE";

    public NewCourseViewModel(Application application) {
        super(application);
    }

    /**
     * start is sent as its decimal string, and the filter comes from the "NEW_COURSE_FILTER"
     * preference, defaulting to an empty string when none was saved.
     */
    public final void getNewCourses(NewCourseListener listener, int start) {
        if(!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        Call<NewCourseResponseModel> call = getApi().getNewCourses(String.valueOf(start),
                getSharedPreferences().getString("NEW_COURSE_FILTER", ""));

        call.enqueue(new Callback<NewCourseResponseModel>() {
            @Override
            public void onResponse(Call<NewCourseResponseModel> call, Response<NewCourseResponseModel> response) {
                // A non-2xx response passes its HTTP status itself to handleError, so the listener
                // sees, for example, 404 rather than the 500 used when the call fails outright.
                if(response.isSuccessful()) {
                    listener.setNewCourses(response.body().getData());
                } else handleError(listener, response.code());
            }

            @Override
            public void onFailure(Call<NewCourseResponseModel> call, Throwable t) {
                handleError(listener, 500);
            }
        });
    }

    public final void getNewCoursesContents(NewCourseContentsListener listener, int start, String courseId,
                                        String parentId) {
        if(!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        // LinkedHashMap keeps the insertion order start, course_id, parent_id when the map is
        // handed to the API call.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("start", String.valueOf(start));
        map.put("course_id", courseId);
        map.put("parent_id", parentId);

        // Loading is shown only after the offline check passes, so the early return never calls
        // showLoading without a matching hideLoading.
        listener.showLoading();

        Call<NewCourseContentsResponseModel> call = getApi().getNewCoursesContents(map);
        call.enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<NewCourseContentsResponseModel> call,
                                  Throwable t) {
                // hideLoading runs before handleError in both callbacks, so each showLoading is
                // paired with one hideLoading whatever the outcome.
                listener.hideLoading();
                handleError(listener, 500);
            }

            @Override
            public void onResponse(Call<NewCourseContentsResponseModel> call,
                                   Response<NewCourseContentsResponseModel> response) {
                listener.hideLoading();
                if(response.isSuccessful()) {
                    // parentId is passed back with the results so the listener can attach them to
                    // the folder that was requested.
                    listener.setNewCourseContents(response.body().getData(), parentId);
                } else handleError(listener, response.code());
            }
        });
    }

    /**
     * Takes the same parameters and handles loading the same way as getNewCoursesContents, but
     * calls the V2 endpoint and delivers its AllRecordResponse data through setAllRecords.
     */
    public final void getNewCoursesContentsV2(NewCourseContentsListener listener, int start, String courseId,
                                            String parentId) {
        if(!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("start", String.valueOf(start));
        map.put("course_id", courseId);
        map.put("parent_id", parentId);

        listener.showLoading();

        Call<AllRecordResponse> call = getApi().getNewCoursesContentsV2(map);
        call.enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<AllRecordResponse> call,
                                  Throwable t) {
                listener.hideLoading();
                handleError(listener, 500);
            }

            @Override
            public void onResponse(Call<AllRecordResponse> call,
                                   Response<AllRecordResponse> response) {
                listener.hideLoading();
                if(response.isSuccessful()) {
                    listener.setAllRecords(response.body().getData(), parentId);
                } else {
                    handleError(listener, response.code());
                }
            }
        });
    }

    /**
     * Sends current_folder_id instead of parent_id and shows no loading state; the result goes to
     * setParentContents without any folder id.
     */
    public final void getParentContents(NewCourseContentsListener listener, int start, String courseId, String currentFolderId) {
        if(!isOnline()) {
            handleError(listener, 1001);
            return;
        }

        Map<String, String> map = new LinkedHashMap<>();
        map.put("start", String.valueOf(start));
        map.put("course_id", courseId);
        map.put("current_folder_id", currentFolderId);

        Call<NewCourseContentsResponseModel> call = getApi().getNewParentContents(map);
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<NewCourseContentsResponseModel> call,
                                   Response<NewCourseContentsResponseModel> response) {
                if(response.isSuccessful()) {
                    listener.setParentContents(response.body().getData());
                } else handleError(listener, response.code());
            }

            @Override
            public void onFailure(Call<NewCourseContentsResponseModel> call, Throwable t) {
                handleError(listener, 500);
            }
        });

    }

    /**
     * Deserializes the JSON written by setSelectedCourse into a new NewCourseModel on each call,
     * so edits to the returned object are kept only if passed to setSelectedCourse again.
     */
    public final NewCourseModel getSelectedCourse() {
        return new Gson().fromJson(this.getSharedPreferences().getString(
                this.SELECTED_NEW_COURSE,
                ""),
                NewCourseModel.class
        );
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preference, and so
     * getSelectedCourse, sees the new value at once.
     */
    public final void setSelectedCourse(NewCourseModel course) {
        this.getSharedPreferences().edit().putString(
                this.SELECTED_NEW_COURSE,
                new Gson().toJson(course)
        ).apply();
    }
}
