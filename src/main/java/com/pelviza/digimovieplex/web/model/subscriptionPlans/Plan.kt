/*
 * Describes one plan, with its length in days and separate base, Android and Android discounted
 * prices.
 */
package com.pelviza.digimovieplex.web.model.subscriptionPlans

data class Plan(
    val apple_id: String,
    val currency: String,
    val days: Int,
    val id: Int,
    val name: String,
    val price: Double,
    val android_price: Double,
    val android_discounted_price: Double,
    val subtitle: String,
)
