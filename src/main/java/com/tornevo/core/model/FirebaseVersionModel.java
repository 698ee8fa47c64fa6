package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseVersionModel {
    @SerializedName("appversion")
    private String appversion;

    @SerializedName("maintainence")
    private String maintainence;

    @SerializedName("root")
    private String root;

    @SerializedName("usb")
    private String usb;

    public String getAppversion() {
        return this.appversion;
    }

    public String getMaintainence() {
        return this.maintainence;
    }

    public String getRoot() {
        return this.root;
    }

    public String getUsb() {
        return this.usb;
    }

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
