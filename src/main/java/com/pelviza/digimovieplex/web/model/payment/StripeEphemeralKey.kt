/*
 * Holds a key's id, secret, live flag, and its created and expires values as Ints.
 */
package com.pelviza.digimovieplex.web.model.payment

class StripeEphemeralKey(
    val id: String,
    val created: Int,
    val expires: Int,
    val livemode: Boolean,
    val secret: String
)
