/*
 * Data holder for a hash, raw and token, each of which may be null.
 */
package com.pelviza.digimovieplex.web.model.payment

data class PayTMChecksumResponseModel(
    val hash: String?,
    val raw: String?,
    val token: String?
)
