/*
 * Data holder for a returned hash, its name and a success string.
 */
package com.pelviza.digimovieplex.web.model.payment

data class PayuHashResponse(
    val success: String,
    val hash: String,
    val hashName: String
)
