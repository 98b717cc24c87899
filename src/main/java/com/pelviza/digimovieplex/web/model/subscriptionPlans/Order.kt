/*
 * Holds one past order, with its price, currency, status and gateway order id.
 */
package com.pelviza.digimovieplex.web.model.subscriptionPlans

data class Order(
    val currency: String,
    val date: String,
    val id: Int,
    val narration: String,
    val price: Double,
    val pdf: String,
    val status: Int,
    val gateway_order_id: String,
)
