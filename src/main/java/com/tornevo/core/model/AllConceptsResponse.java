/*
 * Wraps a concepts reply: Gson fills status, message and the AllConceptModel list from the status,
 * message and data keys.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllConceptsResponse {

    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<AllConceptModel> data;


    public AllConceptsResponse(Integer status, String message, List<AllConceptModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Returns the status value, which is null when the reply has no status key.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllConceptModel> getData() {
        return data;
    }


}
