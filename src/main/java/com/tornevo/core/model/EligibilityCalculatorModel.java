/*
 * Gathers a user id, state, date of birth, education level and attempt history as public strings.
 * Gson maps most of them through snake_case keys. Implementing Serializable lets an instance pass
 * through Java object serialization. The public fields and the setters change the same values.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EligibilityCalculatorModel implements Serializable {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("state")
    public String state;
    /**
     * Has no SerializedName, so its JSON key is the field name "dob" itself.
     */
    public String dob;
    /**
     * Stored under the JSON key "education_level", not "qualification".
     */
    @SerializedName("education_level")
    public String qualification;
    @SerializedName("attempt_history")
    public String attemptHistory;

    public EligibilityCalculatorModel(String userId, String state, String dob, String qualification, String attemptHistory) {
        this.userId = userId;
        this.state = state;
        this.dob = dob;
        this.qualification = qualification;
        this.attemptHistory = attemptHistory;
    }

    /**
     * Leaves out userId, so models for different users can print the same text.
     */
    @Override
    public String toString() {
        return "EligibilityCalculatorModel{" +
                "state='" + state + '\'' +
                ", dob='" + dob + '\'' +
                ", qualification='" + qualification + '\'' +
                ", attemptHistory='" + attemptHistory + '\'' +
                '}';
    }

    /**
     * Leaves every field null until it is set.
     */
    public EligibilityCalculatorModel() {
    }

    public String getAttemptHistory() {
        return this.attemptHistory;
    }

    public String getDob() {
        return this.dob;
    }

    public String getQualification() {
        return this.qualification;
    }

    public String getState() {
        return this.state;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAttemptHistory(String attemptHistory) {
        this.attemptHistory = attemptHistory;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
