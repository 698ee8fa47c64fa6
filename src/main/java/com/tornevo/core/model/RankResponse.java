/*
 * Holds a rank result from JSON: a RankModel under data plus numeric message and status values,
 * all readable and replaceable through accessors.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RankResponse {

    @SerializedName("data")
    private RankModel data;

    /**
     * Declared int, so Gson expects a JSON number here; a missing key leaves 0, and a text value
     * that is not numeric makes parsing fail.
     */
    @SerializedName("message")
    private int message;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        // Wraps every value in quotes, the ints included.
        return
                "RankResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public RankModel getData() {
        return data;
    }

    public int getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(RankModel data) {
        this.data = data;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
