package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.PaymentAccount
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse
import com.brarilio.driverapp.util.StripeAccountUtils

object PaymentAccountMapper {
    @JvmStatic
    fun toDomainPaymentAccount(paymentAccountResponse: PaymentAccountResponse): PaymentAccount {
        // StripeAccountUtils derives every field separately from the same response, and this
        // mapper adds no logic of its own. Rules for pending, verified, display or last-four
        // values therefore live in those helpers.
        return PaymentAccount(
            isStripeRecipient = StripeAccountUtils.isStripeRecipient(paymentAccountResponse),
            isVerifiedAccount = StripeAccountUtils.isVerifiedAccount(paymentAccountResponse),
            payoutDestinationId = StripeAccountUtils.getPayoutDestinationId(paymentAccountResponse),
            isPendingAccount = StripeAccountUtils.isPendingAccount(paymentAccountResponse),
            isExternalAccountOnly = StripeAccountUtils.isExternalAccountOnly(paymentAccountResponse),
            requiresDocumentVerification = StripeAccountUtils.requiresDocumentVerification(paymentAccountResponse),
            needsAction = StripeAccountUtils.needsAction(paymentAccountResponse),
            hasAccountRecord = StripeAccountUtils.hasAccountRecord(paymentAccountResponse),
            accountDisplayName = StripeAccountUtils.getAccountDisplayName(paymentAccountResponse),
            accountTitle = StripeAccountUtils.getAccountTitle(paymentAccountResponse),
            accountIdentifier = StripeAccountUtils.getAccountIdentifier(paymentAccountResponse),
            accountLastFour = StripeAccountUtils.getAccountLastFour(paymentAccountResponse)
        )
    }
}
