/*
 * Envelope carrying three lists at once: the test titles under "data", plus the "test_pdf" and
 * "test_subjective" entries. Gson fills each list on its own, so any of them can be null while the
 * others hold items. A missing key yields null, not an empty list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TestTitleResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<TestTitleModel> testTitleModelList;

    @SerializedName("test_pdf")
    private List<TestPdfModel> testPdfModelList;

    @SerializedName("test_subjective")
    private List<TestSubjectiveModel> testSubjectiveList;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<TestTitleModel> getTestTitleModelList() {
        return this.testTitleModelList;
    }

    public List<TestPdfModel> getTestPdfModelList() {
        return this.testPdfModelList;
    }

    public List<TestSubjectiveModel> getTestSubjectiveList() {
        return this.testSubjectiveList;
    }
}
