/*
 * Reads only a user id from a reply; Gson ignores any other keys in it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CourseInteractiveModel {
    @SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return this.userId;
    }
}
