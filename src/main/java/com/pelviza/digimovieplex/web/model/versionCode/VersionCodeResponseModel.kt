/*
 * Gson wrapper for version settings stored under one fixed dotted key, null when that key is
 * absent.
 */
package com.pelviza.digimovieplex.web.model.versionCode

import com.google.gson.annotations.SerializedName

data class VersionCodeResponseModel (
    @SerializedName("com.digimovieplex.Digimovieplex")
    var versionObject: VersionObject?
)
