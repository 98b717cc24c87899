/*
 * Data class pairing a command string with a single argument, var1.
 */
package com.pelviza.digimovieplex.web.model.payment

data class PayuHashRequest(
    val command: String,
    val var1: String
)
