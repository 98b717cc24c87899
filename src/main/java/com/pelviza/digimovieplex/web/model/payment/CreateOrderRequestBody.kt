/*
 * Carries the inputs for creating an order, with three boolean flags that default to false and can
 * be changed after construction.
 */
package com.pelviza.digimovieplex.web.model.payment

data class CreateOrderRequestBody (
    val plan_id: String,
    val user_id: String,
    val payment_method: Int,
    val platform: Int,
    var billdesk: Boolean = false,
    var stripe: Boolean = false,
    var phonepe: Boolean = false,
    var targetApp: String = ""
)
