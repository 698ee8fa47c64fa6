/*
 * Loads the concepts for one course, subject and topic from the API and reports the result to an
 * AllConceptsListener. Failures go through handleError with a code: 1001 when offline, 500 when
 * the call fails, 404 when the reply has no concepts, and otherwise the HTTP status.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AllConceptsResponse;

import java.util.HashMap;

import utils.AppUtils;

import listener.AllConceptsListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AllConceptViewModel extends CustomViewModel {

    public AllConceptViewModel(Application application) {
        super(application);
    }

    /**
     * The request is sent only when the device is online. The three ids go into the body under the
     * lowercase keys courseid, subjectid and topicid.
     */
    public void fetchAllConcepts(String courseId, String subjectId, String topicId, AllConceptsListener allConceptsFragment) {
        if (AppUtils.isOnline(getApplication())) {
            HashMap<String, String> watchContentBody = new HashMap<>();
            watchContentBody.put("courseid", courseId);
            watchContentBody.put("subjectid", subjectId);
            watchContentBody.put("topicid", topicId);
            getApi().getAllConcepts(watchContentBody).enqueue(new Callback<AllConceptsResponse>() {
                @Override
                public void onResponse(Call<AllConceptsResponse> call, Response<AllConceptsResponse> response) {
                    Timber.d("fetchAllConcepts Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        // A successful reply with a null body, null data or an empty list is
                        // reported as 404 instead of being delivered.
                        if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                            Timber.d("fetchAllConcepts Code :%s", response.code());
                            allConceptsFragment.onConceptsLoaded(response.body().getData());
                        } else {
                            handleError(allConceptsFragment, 404);
                        }
                    } else {
                        handleError(allConceptsFragment, response.code());
                    }
                }

                @Override
                public void onFailure(Call<AllConceptsResponse> call, Throwable t) {
                    handleError(allConceptsFragment, 500);
                }
            });
        } else {
            handleError(allConceptsFragment, 1001);
        }
    }
}
