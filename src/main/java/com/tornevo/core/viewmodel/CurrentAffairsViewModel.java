/*
 * Loads the first page of posts for one listener. It checks the connection, refills the shared
 * request parameters, then makes an asynchronous feed call. The posts or an error code go back to
 * that same listener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.FeedResponseModel;

import d3.FeedListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The current-affairs posts: the newest page of the app's posts, always from the server.
 */
public class CurrentAffairsViewModel extends CustomViewModel {

    public CurrentAffairsViewModel(Application application) {
        super(application);
    }

    /** Asks for the first page of posts; they reach listener.onFeedLoaded, errors handleError. */
    public void getNewBlogs(final FeedListener listener) {
        // Offline calls never reach the API; the listener gets error code 1001 instead.
        if (!isOnline()) {
            handleError(listener, 1001);
            return;
        }
        // params is a field reused across calls, so it is cleared before this request's two
        // entries are set.
        clearParams();
        params.put("start", "0");
        params.put("folder_wise_courses", "0");
        getApi().getFeed(params).enqueue(new Callback<FeedResponseModel>() {
            @Override
            public void onResponse(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                // Only a 2xx answer with a body counts; any other status is passed on as its own
                // code.
                if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                    listener.onFeedLoaded(response.body().getData());
                } else {
                    handleError(listener, response.code());
                }
            }

            @Override
            public void onFailure(Call<FeedResponseModel> call, Throwable t) {
                // A transport failure has no HTTP status, so it is reported as 500.
                handleError(listener, 500);
            }
        });
    }
}
