/*
 * Gson model of version rules: a minimum version code plus enable and force flags, all declared as
 * mutable properties.
 */
package com.pelviza.digimovieplex.web.model.versionCode

import com.google.gson.annotations.SerializedName

data class VersionObject(
    @SerializedName("minVersionCode")
    var minVersionCode: Int = 0,
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("force")
    var force:Boolean=false
)
