/*
 * Holds a promo lookup result: a success flag, start and end dates, and error text.
 */
package com.pelviza.digimovieplex.web.model.payment

data class GetPromoResponseModel(
    val success: Boolean,
    val startDt: String,
    val endDt: String,
    val error: String
)
