/*
 * Maps the hyphenated CloudFront-Policy and CloudFront-Signature JSON keys onto Kotlin properties
 * through Gson annotations.
 */
package com.pelviza.digimovieplex.web.model.playVideo

import com.google.gson.annotations.SerializedName

data class Policy(

        @SerializedName("CloudFront-Policy")
        val cloudFrontPolicy: String,

        @SerializedName("CloudFront-Signature")
        val cloudFrontSignature :String

        )
