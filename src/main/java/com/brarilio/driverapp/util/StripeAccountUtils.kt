/*
 * Reads a payment account response to build display strings and to classify account state.
 * Classification starts from the account type string and the list of verification fields still
 * needed. isExternalAccountOnly gates isPendingAccount and isVerifiedAccount, those two together
 * make up isActiveAccount, and needsAction combines that result with any outstanding fields. A
 * missing nested value falls back to an empty string, an empty list or null.
 */
package com.brarilio.driverapp.util

import android.text.TextUtils
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse

object StripeAccountUtils {
    @JvmStatic
    fun getAccountDisplayName(response: PaymentAccountResponse): String {
        val externalAccount = response.account?.externalAccount
        return externalAccount?.let { account ->
            when {
                // A bank name is shown only alongside the last four digits, on a second line after
                // the masked prefix; with no digits the result is an empty string.
                !TextUtils.isEmpty(account.bankName) && !TextUtils.isEmpty(account.bankAccountLast4) ->
                    "${account.bankName}\n\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7${account.bankAccountLast4}"
                !TextUtils.isEmpty(account.bankAccountLast4) -> "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7${account.bankAccountLast4}"
                else -> ""
            }
        } ?: ""
    }

    @JvmStatic
    fun getAccountLastFour(response: PaymentAccountResponse): String? {
        // Returns null when the account, the external account or the digits are missing or empty,
        // so hasAccountDetails treats empty digits as absent.
        return response.account
            ?.externalAccount
            ?.bankAccountLast4
            ?.let { if (!TextUtils.isEmpty(it)) "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7$it" else null }
    }

    private fun getExternalAccountTypes(response: PaymentAccountResponse): List<String> {
        return response.account?.verification?.fieldsNeeded ?: emptyList()
    }

    @JvmStatic
    fun getAccountTitle(response: PaymentAccountResponse): String = if (isStripeManagedAccount(response)) {
        val first = response.account?.legalEntity?.firstName ?: ""
        val last = response.account?.legalEntity?.lastName ?: ""
        "$first $last".trim()
    } else {
        response.account?.name ?: ""
    }

    @JvmStatic
    fun getAccountIdentifier(response: PaymentAccountResponse): String? = response.account?.externalAccount?.routingNumber

    @JvmStatic
    fun getPayoutDestinationId(response: PaymentAccountResponse): String? {
        return response.account?.legalEntity?.verification?.details
    }

    private fun getAccountStatus(response: PaymentAccountResponse): String {
        return response.account?.legalEntity?.verification?.status.orEmpty()
    }

    @JvmStatic
    fun hasAccountDetails(response: PaymentAccountResponse): Boolean {
        return getAccountIdentifier(response) != null && getAccountLastFour(response) != null
    }

    @JvmStatic
    fun hasAccountRecord(response: PaymentAccountResponse): Boolean {
        return response.account != null && response.stripeAccountId != null
    }

    @JvmStatic
    fun isExternalAccountOnly(response: PaymentAccountResponse): Boolean {
        val types = getExternalAccountTypes(response)
        // Example: a managed account needing only "external_account", or nothing at all, passes;
        // any other field, or a second field, fails.
        return isStripeManagedAccount(response) &&
                (types.isEmpty() || (types.size == 1 && types[0] == "external_account"))
    }

    private fun isStripeManagedAccount(response: PaymentAccountResponse): Boolean {
        return response.stripeAccountType == "stripe_managed_account"
    }

    @JvmStatic
    fun isPendingAccount(response: PaymentAccountResponse): Boolean {
        return isExternalAccountOnly(response) && getAccountStatus(response) == "pending"
    }

    @JvmStatic
    fun requiresDocumentVerification(response: PaymentAccountResponse): Boolean {
        val types = getExternalAccountTypes(response)
        // Does not check the account type, unlike the other state checks.
        return types.size == 1 &&
                types[0] == "legal_entity.verification.document"
    }

    @JvmStatic
    fun isStripeRecipient(response: PaymentAccountResponse): Boolean = response.stripeAccountType == "stripe_recipient"

    @JvmStatic
    fun isVerifiedAccount(response: PaymentAccountResponse): Boolean {
        return isExternalAccountOnly(response) && getAccountStatus(response) == "verified"
    }

    @JvmStatic
    fun isActiveAccount(response: PaymentAccountResponse): Boolean {
        return isVerifiedAccount(response) || isPendingAccount(response)
    }

    @JvmStatic
    fun needsAction(response: PaymentAccountResponse): Boolean {
        // Example: a verified account with an empty field list needs no action, but the same
        // account still needing "external_account" does.
        return !isActiveAccount(response) || getExternalAccountTypes(response).isNotEmpty()
    }
}
