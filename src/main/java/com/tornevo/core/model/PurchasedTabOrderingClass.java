/*
 * Holds fourteen boolean switches that Gson reads from the JSON keys named in the annotations, or
 * that a caller sets all at once through the full constructor. A key absent from the JSON leaves
 * its switch false, the same as an explicit false, so "off" is the default for every switch. The
 * class has no setters, so values are fixed once the object exists.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedTabOrderingClass {
    @SerializedName("demo_as_first")
    private boolean demoAsFirst;

    @SerializedName("recorded_as_first_in_folder")
    private boolean recordedAsFirstInFolder;

    @SerializedName("live_and_upcoming")
    private boolean liveAndUpcoming;

    /**
     * Named test, but like every field here it is just the boolean under its own key.
     */
    @SerializedName("test")
    private boolean test;

    @SerializedName("recorded_upcoming")
    private boolean recordedUpcoming;

    @SerializedName("only_upcoming")
    private boolean onlyUpcoming;

    @SerializedName("telegram")
    private boolean telegram;

    @SerializedName("all_doubts")
    private boolean allDoubts;

    @SerializedName("my_doubts")
    private boolean myDoubts;

    @SerializedName("feed")
    private boolean feed;

    @SerializedName("live_doubts")
    private boolean liveDoubts;

    @SerializedName("video_doubts")
    private boolean videoDoubts;

    @SerializedName("quiz")
    private boolean quiz;

    @SerializedName("web")
    private boolean web;

    /**
     * The getters use the get prefix for booleans; Gson reads the fields directly, so this naming
     * does not affect parsing.
     */
    public boolean getDemoAsFirst() {
        return this.demoAsFirst;
    }

    public boolean getRecordedAsFirstInFolder() {
        return this.recordedAsFirstInFolder;
    }

    public boolean getLiveAndUpcoming() {
        return this.liveAndUpcoming;
    }

    public boolean getTest() {
        return this.test;
    }

    public boolean getRecordedUpcoming() {
        return this.recordedUpcoming;
    }

    public boolean getOnlyUpcoming() {
        return this.onlyUpcoming;
    }

    public boolean getTelegram() {
        return this.telegram;
    }

    public boolean getAllDoubts() {
        return this.allDoubts;
    }

    public boolean getMyDoubts() {
        return this.myDoubts;
    }

    public boolean getFeed() {
        return this.feed;
    }

    public boolean getLiveDoubts() {
        return this.liveDoubts;
    }

    public boolean getVideoDoubts() {
        return this.videoDoubts;
    }

    public boolean getQuiz() {
        return this.quiz;
    }

    public boolean getWeb() {
        return this.web;
    }

    /**
     * Leaves every switch false; Gson can call this constructor when it builds an instance from
     * JSON.
     */
    public PurchasedTabOrderingClass() {
    }

    /**
     * Arguments must follow the field order exactly, since all fourteen are booleans and the
     * compiler cannot catch two swapped values.
     */
    public PurchasedTabOrderingClass(boolean demoAsFirst, boolean recordedAsFirstInFolder, boolean liveAndUpcoming, boolean test, boolean recordedUpcoming, boolean onlyUpcoming, boolean telegram, boolean allDoubts, boolean myDoubts, boolean feed, boolean liveDoubts, boolean videoDoubts, boolean quiz, boolean web) {
        this.demoAsFirst = demoAsFirst;
        this.recordedAsFirstInFolder = recordedAsFirstInFolder;
        this.liveAndUpcoming = liveAndUpcoming;
        this.test = test;
        this.recordedUpcoming = recordedUpcoming;
        this.onlyUpcoming = onlyUpcoming;
        this.telegram = telegram;
        this.allDoubts = allDoubts;
        this.myDoubts = myDoubts;
        this.feed = feed;
        this.liveDoubts = liveDoubts;
        this.videoDoubts = videoDoubts;
        this.quiz = quiz;
        this.web = web;
    }
}
