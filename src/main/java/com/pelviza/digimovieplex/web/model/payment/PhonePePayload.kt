package com.pelviza.digimovieplex.web.model.payment

// phonepe
class PhonePePayload(
    val request: String?
)
