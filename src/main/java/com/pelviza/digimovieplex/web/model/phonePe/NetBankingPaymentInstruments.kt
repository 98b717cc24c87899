/*
 * Holds a net-banking payment instrument as a type plus bank identifier.
 */
package com.pelviza.digimovieplex.web.model.phonePe

class NetBankingPaymentInstruments(
    val type: String,
    val bankId: String,
)
