/*
 * Holds nullable id, customer and client_secret values, all read-only.
 */
package com.pelviza.digimovieplex.web.model.payment

class StripeObject(
    val id: String?,
    val customer: String?,
    val client_secret: String?
)
