package com.tornevo.core.model;

import java.util.List;

import json.JsonKey;

public class AllConceptsYoutubeClassREsponse {

    @JsonKey("status")
    private Integer status;

    @JsonKey("message")
    private String message;

    @JsonKey("data")
    private List<AllConceptYoutubeClassModel> data;


    public AllConceptsYoutubeClassREsponse(Integer status, String message, List<AllConceptYoutubeClassModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Despite its name, this returns the status field, like AllConceptsResponse. Here data holds
     * YouTube class concepts.
     */
    public Integer getError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllConceptYoutubeClassModel> getData() {
        return data;
    }


}
