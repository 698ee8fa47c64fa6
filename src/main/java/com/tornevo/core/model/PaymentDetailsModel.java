/*
 * Holds two strings, a price kicker text and a thumbnail, set once by the constructor and then
 * only read. It is Serializable and maps to price_kicker and thumbnail when Gson handles it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentDetailsModel implements Serializable {
    @SerializedName("price_kicker")
    private String priceKicker;

    @SerializedName("thumbnail")
    private String thumbnail;

    public PaymentDetailsModel(String priceKicker, String thumbnail) {
        this.priceKicker = priceKicker;
        this.thumbnail = thumbnail;
    }

    public String getPriceKicker() {
        return this.priceKicker;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
}
