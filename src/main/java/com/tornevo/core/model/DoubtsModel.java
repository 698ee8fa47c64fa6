/*
 * Holds one doubt together with its comment tally and comment list. Gson maps doubt_id,
 * total_comments, all_comments and examName through their annotations and the remaining fields by
 * their own names. The seven-argument constructor sets only the question data, so doubtId,
 * totalComments and allComments are filled afterwards through their setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DoubtsModel {
    @SerializedName("doubt_id")
    private String doubtId;

    /**
     * Stored apart from allComments and never recomputed from it, so the two can differ unless
     * both setters are called together.
     */
    @SerializedName("total_comments")
    private int totalComments;

    @SerializedName("all_comments")
    private List<DoubtCommentModel> allComments;

    public String getDoubtId() {
        return this.doubtId;
    }

    public int getTotalComments() {
        return this.totalComments;
    }

    public List<DoubtCommentModel> getAllComments() {
        return this.allComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public void setAllComments(List<DoubtCommentModel> allComments) {
        this.allComments = allComments;
    }

    @SerializedName("examName")
    private String examName;

    public String getExamName() {
        return examName;
    }

    /** The question, who asked it, its image and audio links (empty when none) and when. */
    private String doubt;
    private String userId;
    private String userName;
    private String image;
    private String audio;
    private long timeStamp;

    public DoubtsModel() {
    }

    /**
     * examName comes second among the arguments, unlike the field order; timeStamp is a long with
     * no unit fixed in this class.
     */
    public DoubtsModel(String doubt, String examName, String userId, String userName, String image, String audio, long timeStamp) {
        this.doubt = doubt;
        this.examName = examName;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
        this.audio = audio;
        this.timeStamp = timeStamp;
    }

    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
