/*
 * Gson target for four numeric values read from appversion, maintainence, root and usb; absent
 * keys read as 0, and appversion is a long so it can exceed the int range.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseVersionModel {
    @SerializedName("appversion")
    private long appversion;

    @SerializedName("maintainence")
    private int maintainence;

    @SerializedName("root")
    private int root;

    @SerializedName("usb")
    private int usb;

    public long getAppversion() {
        return this.appversion;
    }

    public int getMaintainence() {
        return this.maintainence;
    }

    public int getRoot() {
        return this.root;
    }

    public int getUsb() {
        return this.usb;
    }

    /**
     * Quotes each number, so appversion 42 and usb 1 print as appversion='42' and usb='1'.
     */
    @Override
    public String toString() {
        return "FirebaseVersionModel{" +
                "appversion='" + appversion + '\'' +
                ", maintainence='" + maintainence + '\'' +
                ", root='" + root + '\'' +
                ", usb='" + usb + '\'' +
                '}';
    }
}
