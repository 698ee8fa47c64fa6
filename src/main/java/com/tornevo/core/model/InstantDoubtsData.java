/*
 * Groups a parent_id string with the list of MatchedQuestion records under matched_questions. The
 * list is null, not empty, when the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class InstantDoubtsData {
    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("matched_questions")
    private List<MatchedQuestion> matchedQuestions;

    public String getParentId() {
        return this.parentId;
    }

    public List<MatchedQuestion> getMatchedQuestions() {
        return this.matchedQuestions;
    }
}
