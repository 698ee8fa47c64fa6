/*
 * Holds one answer option of a test question: its number, two text values and whether it is
 * picked. It is built through the constructor and saved with Gson under the shown keys. The option
 * number has no setter, so it keeps its constructed value, while both texts and the selection can
 * change.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestOptionModel {
    @SerializedName("option_number")
    private int optionNumber;

    @SerializedName("option_val")
    private String optionVal;

    @SerializedName("option")
    private String option;

    @SerializedName("selected")
    private boolean selected;

    public TestOptionModel(int optionNumber, String optionVal, String option, boolean selected) {
        this.optionNumber = optionNumber;
        this.optionVal = optionVal;
        this.option = option;
        this.selected = selected;
    }

    public int getOptionNumber() {
        return this.optionNumber;
    }

    public String getOptionVal() {
        return this.optionVal;
    }

    public String getOption() {
        return this.option;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setOptionVal(String optionVal) {
        this.optionVal = optionVal;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * The selection lives on each option alone, so marking one option leaves the others untouched;
     * whoever toggles it has to clear the others when only one choice is allowed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "TestOptionModel{" +
                "optionNumber=" + optionNumber +
                ", optionVal='" + optionVal + '\'' +
                ", option='" + option + '\'' +
                ", selected=" + selected +
                '}';
    }
}
