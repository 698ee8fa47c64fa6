/*
 * Reads a reply whose data object holds one token string, through the nested TokenData class.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveInteractiveResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TokenData data;

    /**
     * A static nested class, so it needs no enclosing instance. getData().getToken() throws a
     * NullPointerException if the reply had no data key.
     */
    public static class TokenData {
        @SerializedName("token")
        private String token;

        public String getToken() {
            return this.token;
        }
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public TokenData getData() {
        return this.data;
    }
}
