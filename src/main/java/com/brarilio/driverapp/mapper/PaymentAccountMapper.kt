/*
 * Builds the domain PaymentAccount from a payment account response by asking StripeAccountUtils
 * for each field in turn.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.PaymentAccount
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse
import com.brarilio.driverapp.util.StripeAccountUtils

object PaymentAccountMapper {
    @JvmStatic
    fun toDomainPaymentAccount(paymentAccountResponse: PaymentAccountResponse): PaymentAccount {
        return PaymentAccount(
            isRecipient = StripeAccountUtils.isStripeRecipient(paymentAccountResponse),
            isVerifiedManagedAccount = StripeAccountUtils.isVerifiedAccount(paymentAccountResponse),
            verificationDetails = StripeAccountUtils.getPayoutDestinationId(paymentAccountResponse),
            isPendingManagedAccount = StripeAccountUtils.isPendingAccount(paymentAccountResponse),
            isEntityVerified = StripeAccountUtils.isExternalAccountOnly(paymentAccountResponse),
            isLegalImageRequired = StripeAccountUtils.requiresDocumentVerification(paymentAccountResponse),
            showWarningBanner = StripeAccountUtils.needsAction(paymentAccountResponse),
            hasStripeAccount = StripeAccountUtils.hasAccountRecord(paymentAccountResponse),
            bankAccountInfo = StripeAccountUtils.getAccountDisplayName(paymentAccountResponse),
            fullName = StripeAccountUtils.getAccountTitle(paymentAccountResponse),
            routingNumber = StripeAccountUtils.getAccountIdentifier(paymentAccountResponse),
            bankAccountNumber = StripeAccountUtils.getAccountLastFour(paymentAccountResponse)
        )
    }
}
