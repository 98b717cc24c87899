/*
 * Holds the result of creating an order: several hashes and identifiers, plus Stripe and PhonePe
 * parts that are nullable, so readers must check them before use.
 */
package com.pelviza.digimovieplex.web.model.payment

data class CreateOrderResponseModel(
    val success: Boolean,
    val order_id: String,
    val payu_hash: String,
    val vas_hash: String,
    val payment_hash: String,
    val str: String,
    var product_name: String,
    var insta_mojo_order_id: String,
    var  billdesk_checksum: String,
    val stripe_ephemeral_key: StripeEphemeralKey?,
    val stripe_object: StripeObject?,
    val phonepe: PhonePeResponse?
)
