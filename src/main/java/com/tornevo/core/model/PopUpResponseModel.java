package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope for pop-ups: status, message and PopUpModel entries under data. Keys absent
 * from the JSON stay null.
 */
public class PopUpResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    /**
     * The data array is typed as a concrete ArrayList, which Gson creates when it reads the key.
     */
    @SerializedName("data")
    private ArrayList<PopUpModel> popUpModelArrayList;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return this.popUpModelArrayList;
    }
}
