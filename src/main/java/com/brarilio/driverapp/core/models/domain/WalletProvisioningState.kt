package com.brarilio.driverapp.core.models.domain

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed class WalletProvisioningState {
    data class ReadyForProvisioning(
        val deviceWalletInfo: DeviceWalletInfo,
        val redCardInfo: RedCardInfo
    ) : WalletProvisioningState()
    /**
     * Unlike ReadyForProvisioning and Provisioned, redCardInfo may be null here.
     */
    data class NoActiveWallet(
        val redCardInfo: RedCardInfo?,
        val deviceWalletInfo: DeviceWalletInfo
    ) : WalletProvisioningState()

    data class Provisioned(
        val deviceWalletInfo: DeviceWalletInfo,
        val redCardInfo: RedCardInfo
    ) : WalletProvisioningState()
    data class DeviceNotAvailable(val redCardInfo: RedCardInfo?) :
        WalletProvisioningState()

    data class NoActiveRedCard(val deviceWalletInfo: DeviceWalletInfo) :
        WalletProvisioningState()
    /**
     * Keeps the failure cause with both infos, all required non-null.
     */
    data class FailedToGetDigitalWalletToken(
        val deviceWalletInfo: DeviceWalletInfo,
        val redCardInfo: RedCardInfo,
        val error: Throwable
    ) : WalletProvisioningState()
}
