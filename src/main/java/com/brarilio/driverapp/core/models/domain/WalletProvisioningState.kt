package com.brarilio.driverapp.core.models.domain

/**
 * Sealed, so a when over these states can be exhaustive without an else branch.
 */
sealed class WalletProvisioningState {
    /**
     * Whether dash now stops to offer adding the red card to the device's wallet: there is a card
     * to add.
     */
    data class ProvisioningDetails(val shouldLaunch: Boolean)

    data class ReadyForProvisioning(
        val deviceWalletInfo: DeviceWalletInfo,
        val redCardInfo: RedCardInfo,
        val details: ProvisioningDetails = ProvisioningDetails(shouldLaunch = true)
    ) : WalletProvisioningState()
    /**
     * Unlike ReadyForProvisioning and Provisioned, redCardInfo may be null here; details is then
     * null too, as there is no card to add.
     */
    data class NoActiveWallet(
        val redCardInfo: RedCardInfo?,
        val deviceWalletInfo: DeviceWalletInfo,
        val details: ProvisioningDetails? = redCardInfo?.let { ProvisioningDetails(shouldLaunch = true) }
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
