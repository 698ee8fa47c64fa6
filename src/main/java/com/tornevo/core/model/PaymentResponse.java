/*
 * Reply to a payment call, carrying a status code and a message, with a readable toString.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    /**
     * This is an int rather than Integer, so a reply without status reads as 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Example output: PaymentResponse{status=1, message='ok'}.
        return "PaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
