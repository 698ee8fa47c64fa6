/*
 * Same envelope as AllConceptsResponse, except that its data list holds
 * AllConceptYoutubeClassModel entries.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllConceptsYoutubeClassREsponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllConceptYoutubeClassModel> data;


    public AllConceptsYoutubeClassREsponse(Integer status, String message, List<AllConceptYoutubeClassModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Returns the raw status Integer, which is null if the reply left it out.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the data key is missing, while an empty JSON array gives an empty list.
     */
    public List<AllConceptYoutubeClassModel> getData() {
        return data;
    }


}
