/*
 * Maps the result of a token status lookup to a provisioning state for the device and card given
 * at construction. Every branch returns a success Outcome, so lookup failures show up as a state
 * rather than as an error Outcome. A found token yields Provisioned or ReadyForProvisioning by its
 * token state. A missing token is split by the server's error code.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.errors.ErrorResponseException
import com.brarilio.driverapp.core.models.domain.DeviceWalletInfo
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState
import com.google.android.gms.tapandpay.issuer.TokenStatus

import io.reactivex.functions.Function

internal class TokenStatusResultMapper(
    private val deviceWalletInfo: DeviceWalletInfo,
    private val redCardInfo: RedCardInfo
) : Function<Outcome<TokenStatus>, Outcome<WalletProvisioningState>> {

    companion object {
        /**
         * Server error code meaning no digital wallet token exists for this device; the mapper
         * reads it as the card not being provisioned yet.
         */
        private const val ERROR_CODE_DIGITAL_WALLET_TOKEN_INFO_NOT_FOUND = "digital_wallet_token_info_not_found_for_device"
    }

    override fun apply(outcome: Outcome<TokenStatus>): Outcome<WalletProvisioningState> {
        val tokenStatus = outcome.value
        return if (tokenStatus != null) {
            // token state 5 means the token is already active on this device
            when (tokenStatus.tokenState) {
                5 -> Outcome.success(
                    WalletProvisioningState.Provisioned(
                        deviceWalletInfo = deviceWalletInfo,
                        redCardInfo = redCardInfo
                    )
                )
                else -> Outcome.success(
                    WalletProvisioningState.ReadyForProvisioning(
                        deviceWalletInfo = deviceWalletInfo,
                        redCardInfo = redCardInfo
                    )
                )
            }
        } else {
            val error = outcome.throwable
            val errorData = (error as? ErrorResponseException)?.error
            // The as? cast gives null for any other throwable type or a null throwable, and that
            // null falls through to the failure state.
            if (errorData?.errorCode == ERROR_CODE_DIGITAL_WALLET_TOKEN_INFO_NOT_FOUND) {
                Outcome.success(
                    WalletProvisioningState.ReadyForProvisioning(
                        deviceWalletInfo = deviceWalletInfo,
                        redCardInfo = redCardInfo
                    )
                )
            } else {
                // Any other error still succeeds as an Outcome, and it carries the original
                // throwable along with the device and card info.
                Outcome.success(
                    WalletProvisioningState.FailedToGetDigitalWalletToken(
                        deviceWalletInfo = deviceWalletInfo,
                        redCardInfo = redCardInfo,
                        error = error
                    )
                )
            }
        }
    }
}
