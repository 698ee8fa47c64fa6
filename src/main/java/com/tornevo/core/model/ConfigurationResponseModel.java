/*
 * Reads the configuration reply: a status, a message and the ConfigurationModel under "data". When
 * "data" is absent or null, getConfigurationModel() returns null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ConfigurationResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ConfigurationModel configurationModel;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public ConfigurationModel getConfigurationModel() {
        return this.configurationModel;
    }
}
