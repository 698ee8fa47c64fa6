/*
 * Wraps a list of test-series entries with a total count, a message and a numeric status, either
 * read from JSON by Gson or built directly through the four-argument constructor.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuizTestSeriesResponseModel {

    @SerializedName("total")
    private int total;

    /**
     * Stays null when the JSON has no data key; getData hands back this same list reference.
     */
    @SerializedName("data")
    private List<QuizTestSeriesDataModel> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public QuizTestSeriesResponseModel(int total, List<QuizTestSeriesDataModel> data, String message, int status) {
        this.total = total;
        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * No-argument constructor for deserialization; the ints start at 0 and the references at null
     * until Gson fills them.
     */
    public QuizTestSeriesResponseModel() {
    }

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "QuizTestSeriesResponseModel{" +
                "total=" + total +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", status=" + status +
                '}';
    }
}
