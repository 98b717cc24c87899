/*
 * Holds one on/off flag for each of five payment gateways. Gson reads each flag from the JSON key
 * given by SerializedName on its backing field.
 */
package com.pelviza.digimovieplex.web.model.payment

import com.google.gson.annotations.SerializedName

class PaymentGatewayStatusDetails(
    @field:SerializedName("stripe") val stripe: Boolean,
    @field:SerializedName("paytm") val paytm: Boolean,
    @field:SerializedName("phonepe") val phonepe: Boolean,
    @field:SerializedName("google") val google: Boolean,
    @field:SerializedName("billdesk") val billdesk: Boolean
)
