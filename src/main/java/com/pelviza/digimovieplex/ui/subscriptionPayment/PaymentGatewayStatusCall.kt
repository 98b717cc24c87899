/*
 * Suspends while asking the payment gateway status API for its status, and ignores the result.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import com.pelviza.digimovieplex.web.api.post.PaymentGatewayStatusApi

suspend fun callToPaymentGatewayStatus(api: PaymentGatewayStatusApi){
    api.getPaymentGatewayStatus()
}
