/*
 * Holds a quality label plus a path and a key in stored form. The path and key getters pass that
 * stored text through Decryptor.decrypt on every call, while toString and the setters work with
 * the stored text unchanged.
 */
package com.tornevo.core.model;

import crypto.Decryptor;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public class EncryptedRecordModel {
    @SerializedName("quality")
    private String quality;
    @SerializedName("path")
    private String path;
    @SerializedName("key")
    private String key;

    public EncryptedRecordModel(String quality, String path, String key) {
        this.quality = quality;
        this.path = path;
        this.key = key;
    }

    @Override
    public String toString() {
        return "EncryptedRecordModel{" +
                "quality='" + quality + '\'' +
                ", path='" + path + '\'' +
                ", key='" + key + '\'' +
                '}';
    }

    /**
     * Returns "" when AppUtils.isEmpty reports the stored key empty, so the decryptor never
     * receives it.
     */
    public String getKey() {
        return AppUtils.isEmpty(key) ? "" : Decryptor.decrypt(key);
    }

    public String getPath() {
        return AppUtils.isEmpty(path) ? "" : Decryptor.decrypt(path);
    }

    public String getQuality() {
        return this.quality;
    }

    /**
     * Stores the text as given, and getKey decrypts it on read, so this setter expects the stored
     * form, not the decrypted one.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

}
