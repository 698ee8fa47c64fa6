/*
 * Wraps one InstantDoubtsAnswerModel under the data key, next to the reply's status code and
 * message. data stays null when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class InstantDoubtsAnswerResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private InstantDoubtsAnswerModel data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public InstantDoubtsAnswerModel getData() {
        return this.data;
    }
}
