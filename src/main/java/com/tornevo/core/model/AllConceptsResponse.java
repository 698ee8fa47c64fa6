package com.tornevo.core.model;

import java.util.List;

import json.JsonKey;

public class AllConceptsResponse {

    @JsonKey("status")
    private Integer status;

    @JsonKey("message")
    private String message;

    @JsonKey("data")
    private List<AllConceptModel> data;


    public AllConceptsResponse(Integer status, String message, List<AllConceptModel> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Despite its name, this returns the response's status field.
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
