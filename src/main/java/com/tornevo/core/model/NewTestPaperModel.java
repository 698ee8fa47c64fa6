/*
 * Builds a server-bound snapshot of a test paper from a TestPaperModel. Each section becomes a
 * TestSectionServerModel, and the current section position, time remaining and completed flag are
 * copied across. Gson then writes the snapshot out under the mapped keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class NewTestPaperModel {
    @SerializedName("id")
    private String id;

    @SerializedName("sections")
    private ArrayList<TestSectionServerModel> sections;

    @SerializedName("current_section_position")
    private int currentSectionPosition;

    @SerializedName("time_remaining")
    private int timeRemaining;

    @SerializedName("completed")
    private boolean completed;

    /**
     * The paper as sent to the server: the sections carry only their progress, not the questions.
     */
    public NewTestPaperModel(TestPaperModel testPaperModel) {
        this.id = testPaperModel.getId();
        // The list is always created new, so sections is never null, even when the source has no
        // sections.
        this.sections = new ArrayList<>();
        // A null source list gives an empty sections array rather than an error, and so does an
        // empty one.
        if (testPaperModel.getTestSectionModelArrayList() != null) {
            for (TestSectionModel sectionModel : testPaperModel.getTestSectionModelArrayList()) {
                this.sections.add(new TestSectionServerModel(sectionModel));
            }
        }
        // These primitives are copied once, so later changes to the source paper do not reach this
        // snapshot.
        this.currentSectionPosition = testPaperModel.getCurrentSectionPosition();
        this.timeRemaining = testPaperModel.getTimeRemaining();
        this.completed = testPaperModel.isCompleted();
    }

    public String getId() {
        return this.id;
    }

    public ArrayList<TestSectionServerModel> getSections() {
        return this.sections;
    }

    public int getCurrentSectionPosition() {
        return this.currentSectionPosition;
    }

    public int getTimeRemaining() {
        return this.timeRemaining;
    }

    public boolean isCompleted() {
        return this.completed;
    }
}
