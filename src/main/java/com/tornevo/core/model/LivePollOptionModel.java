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

    /** An option as read from the poll's list of options (LivePlayer2Activity reads it untyped). */
    public LivePollOptionModel(Object option, long votes) {
        this(String.valueOf(option), votes);
    }
}
