/*
 * Holds one offline center, with its id and name read from JSON and only read afterwards. It is
 * Serializable, so it can be passed as one object.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OfflineCenterModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("offline_center")
    private String offlineCenter;

    public String getId() {
        return this.id;
    }

    public String getOfflineCenter() {
        return this.offlineCenter;
    }
}
