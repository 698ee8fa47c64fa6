/*
 * Maps one subject entry from JSON, renaming snake_case keys like subject_logo to camelCase
 * properties, while all five values stay strings.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonField

data class TestSeriesSubjectDataModel(
    @JsonField("is_paid")
    val isPaid: String,
    @JsonField("sortingparam")
    val sortingparam: String,
    @JsonField("subject_logo")
    val subjectLogo: String,
    @JsonField("subject_name")
    val subjectName: String,
    @JsonField("subjectid")
    val subjectid: String
)
