package com.tornevo.core.fragment;

import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;

import ml.ApiCall;
import ml.ApiCallback;
import ml.ApiResponse;

/**
 * Does nothing on response or failure, so each post is sent once and its result is dropped.
 */
public final class TimeRemainingCallback implements ApiCallback<ModelPostTimeRemainingLiveClassResponse> {
    @Override
    public final void onResponse(ApiCall<ModelPostTimeRemainingLiveClassResponse> call, ApiResponse<ModelPostTimeRemainingLiveClassResponse> response) {

    }

    @Override
    public final void onFailure(ApiCall<ModelPostTimeRemainingLiveClassResponse> call, Throwable t) {

    }
}
