/*
 * Holds the parameters for one Paytm transaction, written to JSON under upper-case keys such as
 * MID, ORDER_ID and TXN_AMOUNT. The merchant, channel, amount, website, callback and industry
 * values come in through the constructor. The order and customer ids are generated there, and no
 * setters exist afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class Paytm {
    @SerializedName("MID")
    private String mId;

    @SerializedName("ORDER_ID")
    private String orderId;

    @SerializedName("CUST_ID")
    private String custId;

    @SerializedName("CHANNEL_ID")
    private String channelId;

    @SerializedName("TXN_AMOUNT")
    private String txnAmount;

    @SerializedName("WEBSITE")
    private String website;

    @SerializedName("CALLBACK_URL")
    private String callBackUrl;

    @SerializedName("INDUSTRY_TYPE_ID")
    private String industryTypeId;

    /**
     * A new Paytm order: the order id and customer id are made here, from the time and a random
     * number.
     */
    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl, String industryTypeId) {
        this.mId = mId;
        // The order id is ORDER followed by the current time in milliseconds, e.g. 12345 gives
        // ORDER12345, so the id follows the clock.
        this.orderId = "ORDER" + System.currentTimeMillis();
        // nextInt(1000000) gives 0 to 999999 without padding, so ids run from CUST0 to CUST999999;
        // for example, 42 gives CUST42.
        this.custId = "CUST" + new java.util.Random().nextInt(1000000);
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }

    /**
     * getmId and getMId both return the same mId field.
     */
    public String getmId() {
        return this.mId;
    }

    public String getMId() {
        return this.mId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getCustId() {
        return this.custId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getTxnAmount() {
        return this.txnAmount;
    }

    public String getWebsite() {
        return this.website;
    }

    public String getCallBackUrl() {
        return this.callBackUrl;
    }

    public String getIndustryTypeId() {
        return this.industryTypeId;
    }
}
