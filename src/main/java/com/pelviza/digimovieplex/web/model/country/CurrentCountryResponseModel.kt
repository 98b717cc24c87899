/*
 * Holds one country string; with no SerializedName, Gson matches the key "country".
 */
package com.pelviza.digimovieplex.web.model.country

data class CurrentCountryResponseModel(
    val country: String
)
