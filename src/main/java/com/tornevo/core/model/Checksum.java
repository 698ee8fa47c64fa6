/*
 * Reads an order id and its checksum. The hash comes under the upper-case key "CHECKSUMHASH",
 * unlike the snake_case order_id beside it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class Checksum {
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getOrderId() {
        return this.orderId;
    }

    public String getChecksumHash() {
        return this.checksumHash;
    }
}
