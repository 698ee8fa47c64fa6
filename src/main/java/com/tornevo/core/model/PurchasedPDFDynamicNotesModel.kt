/*
 * Describes a purchasable PDF notes item, with each property bound to a snake_case JSON key
 * through Gson's SerializedName.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, skipping Kotlin's null checks, so a key absent from the JSON
 * can leave a declared non-null String null at runtime; price and the flag fields stay text.
 */
data class PurchasedPDFDynamicNotesModel(
    @SerializedName("app_category") val appCategory: String,
    @SerializedName("category") val category: String,
    @SerializedName("datetime") val datetime: String,
    @SerializedName("free_status") val freeStatus: String,
    @SerializedName("id") val id: String,
    @SerializedName("pdf_link") val pdfLink: String,
    @SerializedName("price") val price: String,
    @SerializedName("price_kicker") val priceKicker: String,
    @SerializedName("save_flag") val saveFlag: String,
    @SerializedName("sortingparam") val sortingparam: String,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String,
    @SerializedName("title_hi") val titleHi: String,
    @SerializedName("validity") val validity: String
)
