package com.pelviza.digimovieplex.web.model.payment

/**paytm checksum request**/
data class PayTMChecksumRequestModel(
    val MID: String,
    val ORDER_ID: String,
    val CUST_ID: String,
    val INDUSTRY_TYPE_ID: String,
    val CHANNEL_ID: String,
    val TXN_AMOUNT: String,
    val WEBSITE: String,
    val CALLBACK_URL: String,
    val PAYMENT_TYPE: Int = 1
)
