package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LivePollOptionModel {
    @SerializedName("option")
    private String option;

    @SerializedName("votes")
    private long votes;

    public LivePollOptionModel(String option, long votes) {
        this.option = option;
        this.votes = votes;
    }

    public String getOption() {
        return this.option;
    }

    public long getVotes() {
        return this.votes;
    }
}
