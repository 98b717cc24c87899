/*
 * Maps one plan record from JSON through Gson, where each SerializedName key names the JSON field
 * for a property whose Kotlin name may differ, such as image_website to imageWebsite.
 */
package com.pelviza.digimovieplex.web.model.subscriptionPlans

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and fields
 * missing from the JSON keep these zero or empty values.
 */
data class PlansResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("image_website") val imageWebsite: String = "",
    @SerializedName("image_app") val imageApp: String = "",
    @SerializedName("days") val days: Int = 0,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("zone_id") val zone_id: Int = 0,
    @SerializedName("robi_plan") val robiPlan: Int = 0,
    @SerializedName("apple_id") val apple_id: String = "",
    @SerializedName("plan_status") val plan_status: Int = 0,

    )
