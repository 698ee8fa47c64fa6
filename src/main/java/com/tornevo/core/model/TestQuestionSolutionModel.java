/*
 * Holds the solution for one question as read from JSON: its id, the question text, a solution
 * text, a video link and two image links, all strings with only getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestQuestionSolutionModel {
    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("solution_text")
    private String solutionText;

    @SerializedName("solution_video")
    private String solutionVideo;

    /**
     * These two fields keep the JSON key names as their Java names, so their getters are
     * getSolution_image_1 and getSolution_image_2.
     */
    @SerializedName("solution_image_1")
    private String solution_image_1;

    @SerializedName("solution_image_2")
    private String solution_image_2;

    public TestQuestionSolutionModel() {
    }

    public String getId() {
        return this.id;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getSolutionText() {
        return this.solutionText;
    }

    public String getSolutionVideo() {
        return this.solutionVideo;
    }

    public String getSolution_image_1() {
        return this.solution_image_1;
    }

    public String getSolution_image_2() {
        return this.solution_image_2;
    }
}
