/*
 * Pairs a success flag with gateway flags; data is nullable, so check it before use.
 */
package com.pelviza.digimovieplex.web.model.payment

import com.google.gson.annotations.SerializedName

class PaymentGatewayStatusResponse(
    @field:SerializedName("success") val success: Boolean,
    @field:SerializedName("data") val data: PaymentGatewayStatusDetails?
)
