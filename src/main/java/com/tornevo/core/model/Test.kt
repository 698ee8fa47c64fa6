/*
 * Holds thirteen string values parsed from JSON by Gson, each bound through its annotation to a
 * key spelled exactly like its property.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property is a var, so any holder of an instance can change values after parsing, and the
 * data class's equals and hashCode compare all thirteen current strings.
 */
data class Test(
    @JsonField("APP_DETAILS_IN_RESULT")
    var APP_DETAILS_IN_RESULT: String,
    @JsonField("COMBINED_IN_RESULT")
    var COMBINED_IN_RESULT: String,
    @JsonField("ENABLE_MY_TEST_SERIES")
    var ENABLE_MY_TEST_SERIES: String,
    @JsonField("PHOTO_IN_TOP_SCORERS")
    var PHOTO_IN_TOP_SCORERS: String,
    @JsonField("PREVIOUS_YEAR_IN_TEST_SERIES")
    var PREVIOUS_YEAR_IN_TEST_SERIES: String,
    @JsonField("SHOW_TEST_RESULT_SHARE")
    var SHOW_TEST_RESULT_SHARE: String,
    @JsonField("TELEGRAM_IN_TEST_SERIES")
    var TELEGRAM_IN_TEST_SERIES: String,
    @JsonField("TELEGRAM_IN_TEST_TITLE")
    var TELEGRAM_IN_TEST_TITLE: String,
    @JsonField("TEST_READ_MORE_QUESTION")
    var TEST_READ_MORE_QUESTION: String,
    @JsonField("TEST_TERMS_DIALOG")
    var TEST_TERMS_DIALOG: String,
    @JsonField("TOP_SCORERS_ENABLED")
    var TOP_SCORERS_ENABLED: String,
    @JsonField("GENERATE_SECTION_RESULT")
    var GENERATE_SECTION_RESULT: String,
    @JsonField("PREVIOUS_YEAR_TAB_TITLE")
    var PREVIOUS_YEAR_TAB_TITLE: String
)
