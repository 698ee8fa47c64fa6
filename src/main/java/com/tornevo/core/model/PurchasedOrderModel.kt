/*
 * Holds one purchased order's delivery contact, chosen product options and shipment tracking
 * details as immutable values, with equality, copy and destructuring generated from every
 * property.
 */
package com.tornevo.core.model

/**
 * Every property is a non-null String, quantity included, so callers must convert before doing
 * arithmetic.
 */
data class PurchasedOrderModel(
    val address: String,
    val care_of: String,
    val city: String,
    val color: String,
    val datetime: String,
    val email: String,
    val id: String,
    val landmark: String,
    val order_status: String,
    val phone: String,
    val phone_number_2: String,
    val pincode: String,
    val post_office: String,
    val product_id: String,
    val purchase_id: String,
    val quantity: String,
    val shiprocketorder_id: String,
    val size: String,
    val state: String,
    val status: String,
    val tracking_id: String,
    val tracking_link: String,
    val user_id: String
)
