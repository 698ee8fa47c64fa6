/*
 * Wraps the JSON "data" array as a list of CurrentAffairBytesModel items. Gson fills the field by
 * its key. The constructor, getter and setter pass the same list reference in and out without
 * copying it.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CurrentAffairBytesResponseModel {
    @SerializedName("data")
    private ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList;

    public CurrentAffairBytesResponseModel(ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList) {
        this.currentAffairBytesModelArrayList = currentAffairBytesModelArrayList;
    }

    @Override
    public String toString() {
        return "CurrentAffairBytesResponseModel{" +
                "currentAffairBytesModelArrayList=" + currentAffairBytesModelArrayList +
                '}';
    }

    /**
     * Returns the held list itself, so any change a caller makes to it shows up in this model and
     * in toString.
     */
    public ArrayList<CurrentAffairBytesModel> getCurrentAffairBytesModelArrayList() {
        return this.currentAffairBytesModelArrayList;
    }

    public void setCurrentAffairBytesModelArrayList(ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList) {
        this.currentAffairBytesModelArrayList = currentAffairBytesModelArrayList;
    }

}
