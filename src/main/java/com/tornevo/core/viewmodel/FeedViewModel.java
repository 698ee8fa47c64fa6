/*
 * Loads a course's feed page by page and caches the first page as JSON in shared preferences.
 * getFeed fills params with the course id, start offset and folder flag. For start 0 or below it
 * returns the cached list unless ApiVersionPrefs reports that POSTS_API_VERSION changed; otherwise
 * it calls the API. A successful first-page response with data overwrites the cache and saves the
 * version, and every successful response is passed to the listener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import a0.EditTextHelper;

import prefs.ApiVersionPrefs;

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FeedResponseModel;

import d3.FeedListener;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FeedViewModel extends CustomViewModel {

    public FeedViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * When FEED_DATA is absent, fromJson gets a null string and returns null, so the method
     * returns an empty list instead.
     */
    public final List<FeedDataModel> getCachedFeed() {
        // The TypeToken keeps the element type so Gson builds FeedDataModel objects rather than
        // generic maps.
        Type type = new TypeToken<List<? extends FeedDataModel>>(){}.getType();
        List<FeedDataModel> list = (List<FeedDataModel>) new Gson().fromJson(getSharedPreferences().getString("FEED_DATA", (String) null), type);
        if(list == null)
            list = new ArrayList<>();
        return list;
    }

    public final void getFeed(String courseID, final FeedListener listener, final boolean showToast, final int start, boolean folderWiseCourses) {
        Intrinsics.checkNotNullParameter(courseID, "courseID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (AppUtils.isNetworkAvailable(getApplication())) {
            // The instance's params map is reused, so it is cleared before the three keys for this
            // call are added.
            this.params.clear();
            Map<String, String> params = this.params;
            Intrinsics.checkNotNullExpressionValue(params, "params");
            params.put("course_id", courseID);
            Map<String, String> params2 = this.params;
            Intrinsics.checkNotNullExpressionValue(params2, "params");
            params2.put("start", String.valueOf(start));
            Map<String, String> params3 = this.params;
            Intrinsics.checkNotNullExpressionValue(params3, "params");
            // The folder flag is sent as the text "1" or "0".
            params3.put("folder_wise_courses", folderWiseCourses ? "1" : "0");

            ApiVersionPrefs versionPrefs = new ApiVersionPrefs(getApplication());
            // For example, start 0 with no version change returns the cached list without a
            // request, even when that list is empty, while start 20 always goes to the network.
            if (!versionPrefs.isVersionChanged("POSTS_API_VERSION") && start <= 0) {
                // return cached feed
                listener.onFeedLoaded(getCachedFeed());
            } else {
                // call api
                getApi().getFeed(this.params).enqueue(new Callback<FeedResponseModel>() {
                    @Override
                    public void onFailure(Call<FeedResponseModel> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        if (showToast)
                            FeedViewModel.this.handleError(listener, 500);
                    }

                    @Override
                    public void onResponse(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                        // A code of 300 or more, or a failed EditTextHelper.isSuccessful check,
                        // goes to handleError when showToast is set and to handleErrorAuth
                        // otherwise.
                        if (!EditTextHelper.isSuccessful(call, "call", response, "response") || response.code() >= 300) {
                            if (showToast)
                                handleError(listener, response.code());
                            else
                                handleErrorAuth(listener, response.code());
                            return;
                        }
                        // Only start exactly 0 refreshes the cache; a negative start reaches the
                        // network only after a version change, and its response is not cached.
                        if (start == 0) {
                            Object body = response.body();
                            // A 2xx response must have a body here, since checkNotNull throws if
                            // it is null.
                            Intrinsics.checkNotNull(body);
                            // An empty or missing data list leaves both the cached JSON and the
                            // saved version as they were.
                            if (!AppUtils.isEmptyList(((FeedResponseModel) body).getData())) {
                                versionPrefs.saveVersion("POSTS_API_VERSION");
                                SharedPreferences.Editor editor = FeedViewModel.this.getSharedPreferences().edit();
                                Gson jsonHelper = new Gson();
                                Object body2 = response.body();
                                Intrinsics.checkNotNull(body2);
                                // apply writes in the background, under the same FEED_DATA key
                                // that getCachedFeed reads.
                                editor.putString("FEED_DATA", jsonHelper.toJson(((FeedResponseModel) body2).getData())).apply();
                            }
                        }
                        FeedListener feedListener = listener;
                        Object body3 = response.body();
                        Intrinsics.checkNotNull(body3);
                        // Called for every 2xx response, including one whose data list is empty.
                        feedListener.onFeedLoaded(((FeedResponseModel) body3).getData());
                    }
                });
            }
        } else {
            if (showToast)
                handleError(listener, 1001);
        }
    }
}
