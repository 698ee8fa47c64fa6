/*
 * Envelope for a recorded-and-upcoming listing: a total, a status, a message and a
 * RecordedUpcomingDataModel holding the two lists, all readable and writable through accessors.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RecordedUpcomingResponseModel {

    /**
     * An int, so a missing total reads as 0, which cannot be told apart from an explicit zero.
     */
    @SerializedName("total")
    private int total;

    /**
     * The JSON key is data while the Java field and its accessors use a longer name. Gson matches
     * on the annotation, so the accessor names can change freely but the key string cannot.
     */
    @SerializedName("data")
    private RecordedUpcomingDataModel recordedUpcomingDataModel;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return
                "RecordedUpcomingResponseModel{" +
                        "total = '" + total + '\'' +
                        ",data = '" + recordedUpcomingDataModel + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public String getMessage() {
        return message;
    }

    public RecordedUpcomingDataModel getRecordedUpcomingDataModel() {
        return recordedUpcomingDataModel;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordedUpcomingDataModel(RecordedUpcomingDataModel recordedUpcomingDataModel) {
        this.recordedUpcomingDataModel = recordedUpcomingDataModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
