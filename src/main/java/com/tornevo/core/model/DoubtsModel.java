package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DoubtsModel {
    @SerializedName("doubt_id")
    private String doubtId;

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
}
