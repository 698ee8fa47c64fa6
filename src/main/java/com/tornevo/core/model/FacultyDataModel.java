/*
 * Holds a faculty member's id, name, image link and designation as Gson reads them; it is
 * Serializable, and with no setters its values change only through reflection.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FacultyDataModel implements java.io.Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("designation")
    private String designation;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getImage() {
        return this.image;
    }

    public String getDesignation() {
        return this.designation;
    }
}
