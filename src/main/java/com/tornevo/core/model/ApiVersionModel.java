/*
 * Pairs a key with an old and a new version string. Unlike the reply models, it can be built in
 * code through the constructor. Both versions can be changed afterwards through the setters, while
 * the key stays fixed.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ApiVersionModel {
    @SerializedName("key")
    private String key;

    @SerializedName("old_version")
    private String oldVersion;

    @SerializedName("new_version")
    private String newVersion;

    public ApiVersionModel(String key, String oldVersion, String newVersion) {
        this.key = key;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public String getKey() {
        return this.key;
    }

    public String getOldVersion() {
        return this.oldVersion;
    }

    public String getNewVersion() {
        return this.newVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
