/*
 * Holds one live doubt: the author's id and name, the doubt text and a posted_at value, read by
 * Gson from snake_case keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseLiveDoubtModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("doubt")
    private String doubt;

    /**
     * Typed Object, so whatever shape the source sends is kept as is and callers must check its
     * type before use.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getDoubt() {
        return this.doubt;
    }

    public Object getPostedAt() {
        return this.postedAt;
    }
}
