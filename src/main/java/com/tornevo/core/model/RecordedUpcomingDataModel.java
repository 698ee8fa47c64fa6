/*
 * Groups two lists from one JSON object: recorded items as AllRecordModel entries and upcoming
 * items as LiveVideoModel entries. Each list is left null when its key is absent.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecordedUpcomingDataModel {

    @SerializedName("recorded")
    private List<AllRecordModel> recorded;

    @SerializedName("upcoming")
    private List<LiveVideoModel> upcoming;

    @Override
    public String toString() {
        // Wraps each list's own toString output in quotes, so an absent list prints as 'null'.
        return
                "RecordedUpcomingDataModel{" +
                        "recorded = '" + recorded + '\'' +
                        ",upcoming = '" + upcoming + '\'' +
                        "}";
    }

    public List<AllRecordModel> getRecorded() {
        return recorded;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }

    public void setRecorded(List<AllRecordModel> recorded) {
        this.recorded = recorded;
    }

    public void setUpcoming(List<LiveVideoModel> upcoming) {
        this.upcoming = upcoming;
    }
}
