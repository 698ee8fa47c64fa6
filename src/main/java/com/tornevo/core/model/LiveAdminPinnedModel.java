/*
 * Reads one pinned comment: a user id, a user name, the comment text, a posted_at value and a
 * pinstatus string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveAdminPinnedModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_comment")
    private String userComment;

    /**
     * Typed as Object so any JSON value fits. Gson turns a JSON number into a Double and a JSON
     * object into a map, so callers must check the type before use.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    @SerializedName("pinstatus")
    private String pinstatus;

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserComment() {
        return this.userComment;
    }

    public Object getPostedAt() {
        return this.postedAt;
    }

    public String getPinstatus() {
        return this.pinstatus;
    }
}
