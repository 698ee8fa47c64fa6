/*
 * One top scorer entry with user id, name and score. The score stays text, so ranking or
 * arithmetic needs parsing first.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TopScorerItem {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("score")
    private String score;

    public String getUserId() {
        return this.userId;
    }

    public String getName() {
        return this.name;
    }

    public String getScore() {
        return this.score;
    }
}
