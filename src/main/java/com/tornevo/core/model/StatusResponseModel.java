/*
 * Holds a bare status and message, for responses that carry no data; status is null when its key
 * is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Prints status without quotes and message in quotes, so a null status shows as null and a
     * null message as 'null'.
     */
    @Override
    public String toString() {
        return "StatusResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
