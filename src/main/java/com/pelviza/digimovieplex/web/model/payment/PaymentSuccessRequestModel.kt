/*
 * Only order_id is required and read-only; the other fields default to null or false and stay
 * mutable.
 */
package com.pelviza.digimovieplex.web.model.payment

data class PaymentSuccessRequestModel(
    val order_id: String,
    var google_purchase_token: String? = null,
    var google_order_id: String? = null,
    var product_id: String? = null,
    var stripe_status: Boolean = false,
    var billdesk_status: String? = null
)
