/*
 * One help request as Gson reads it: its id, category and message, and the reply, which reads null
 * when the "reply" key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UserHelpDataModel {
    @SerializedName("id")
    private String id;

    @SerializedName("category")
    private String category;

    @SerializedName("message")
    private String message;

    @SerializedName("reply")
    private String reply;

    public String getId() {
        return this.id;
    }

    public String getCategory() {
        return this.category;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReply() {
        return this.reply;
    }
}
