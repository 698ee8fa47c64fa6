/*
 * A Retrofit callback for the live-class time report that ignores both outcomes: it takes no
 * action on success, and on network or parsing failure nothing is logged or retried.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TimeRemainingCallback implements Callback<ModelPostTimeRemainingLiveClassResponse> {
    @Override
    public final void onResponse(Call<ModelPostTimeRemainingLiveClassResponse> call, Response<ModelPostTimeRemainingLiveClassResponse> response) {

    }

    @Override
    public final void onFailure(Call<ModelPostTimeRemainingLiveClassResponse> call, Throwable t) {

    }
}
