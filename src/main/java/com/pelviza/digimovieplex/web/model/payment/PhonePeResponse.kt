/*
 * Groups a payload, endpoint and checksum, each nullable and read-only.
 */
package com.pelviza.digimovieplex.web.model.payment

class PhonePeResponse(
    val payload: PhonePePayload?,
    val endpoint: String?,
    val checksum: String?
)
