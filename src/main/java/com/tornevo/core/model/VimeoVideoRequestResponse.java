/*
 * Reads only the "request" object of the response; Gson skips every other key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VimeoVideoRequestResponse {
    @SerializedName("request")
    private Request request;

    public Request getRequest() {
        return this.request;
    }
}
