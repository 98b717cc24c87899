/*
 * Groups the order list and plan list with a success flag in one response.
 */
package com.pelviza.digimovieplex.web.model.subscriptionPlans

data class SubscriptionPlansResponseModel(
    val orders: List<Order>,
    val plans: List<Plan>,
    val success: Boolean,
)
