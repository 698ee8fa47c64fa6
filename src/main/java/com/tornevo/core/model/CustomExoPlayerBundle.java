/*
 * Pairs a media url with a DRM license url, both set once through the constructor with no setters,
 * and is Serializable so the pair can travel through Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomExoPlayerBundle implements Serializable {
    @SerializedName("url")
    private String url;

    @SerializedName("drm_license_url")
    private String drmLicenseUrl;

    public CustomExoPlayerBundle(String url, String drmLicenseUrl) {
        this.url = url;
        this.drmLicenseUrl = drmLicenseUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDrmLicenseUrl() {
        return this.drmLicenseUrl;
    }
}
