/*
 * Pairs a non-null phone string with a non-null social_id string, with no logic.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class SocialLoginRequestModel(
    val phone: String,
    val social_id: String
)
