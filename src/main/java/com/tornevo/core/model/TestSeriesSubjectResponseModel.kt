/*
 * Pairs a parsed list of subject entries with the response's message text and integer status.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonField

data class TestSeriesSubjectResponseModel(
    @JsonField("data")
    val data: List<TestSeriesSubjectDataModel>,
    @JsonField("message")
    val message: String,
    @JsonField("status")
    val status: Int
)
