/*
 * Holds an id, a name and a picture string for one item read from JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InstructorDataItem implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String picture;

    /**
     * The explicit no-arg constructor leaves all three fields null until Gson sets them from the
     * reply.
     */
    public InstructorDataItem() {
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPicture() {
        return this.picture;
    }
}
