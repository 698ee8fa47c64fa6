/*
 * Holds one app entry, a display name and a package name, read from the snake_case keys app_name
 * and package_name.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class BlockedAppModel {
    @SerializedName("app_name")
    private String appName;

    @SerializedName("package_name")
    private String packageName;

    public String getAppName() {
        return this.appName;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
