/*
 * Maps a JSON reply with "data", "message" and "status" keys, where data is a list of
 * DemoRequestResponseDataModel entries. With no explicit constructor, the class keeps Java's
 * default one for Gson and callers to use.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DemoRequestResponseModel {
    @SerializedName("data")
    private List<DemoRequestResponseDataModel> data;
    @SerializedName("message")
    private String message;
    /**
     * Boxed Integer, so it is null when the reply has no "status" key, and unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    @Override
    public String toString() {
        return "DemoRequestResponseModel{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

    public List<DemoRequestResponseDataModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(List<DemoRequestResponseDataModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
