/*
 * Pairs a stream URL with an int res value, mapped to the JSON keys url and res. Only res can be
 * changed after construction.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class HlsQualityModel {
    @SerializedName("url")
    private String url;

    /**
     * A primitive int, so a reply with no res key leaves it at 0 rather than null.
     */
    @SerializedName("res")
    private int res;

    public HlsQualityModel(String url, int res) {
        this.url = url;
        this.res = res;
    }

    public String getUrl() {
        return this.url;
    }

    public int getRes() {
        return this.res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public String toString() {
        return "HlsQualityModel{" +
                "url='" + url + '\'' +
                ", res=" + res +
                '}';
    }
}
