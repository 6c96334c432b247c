/*
 * Drives the wallet provisioning flow for a card: fetching the virtual card, building a push
 * tokenize request, and working out the device's current provisioning state.
 * fetchProvisioningState zips the dasher profile with device wallet info from TapAndPayManager.
 * resolveProvisioningState then picks a state, and only when both device wallet and card are known
 * does it look up the digital wallet token and its status. Repository calls run on ioScheduler and
 * failures mostly travel as error Outcomes. The code-mapping helpers throw instead, which errors
 * the Single.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DeviceWalletInfo
import com.brarilio.driverapp.core.models.domain.PushTokenizeRequestData
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState
import com.brarilio.driverapp.analytics.TapAndPayManager
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.delivery2.VirtualRedCardRepository
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tapandpay.issuer.UserAddress

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Provides wallet and token provisioning
 */
class WalletTokenProvisioner(
    private val virtualRedCardRepository: VirtualRedCardRepository,
    private val dasherStateRepository: DasherStateRepository,
    private val tapAndPayUtils: TapAndPayManager,
    private val ioScheduler: Scheduler
) {

    fun fetchVirtualCard(): Single<Outcome<RedCardInfo>> {
        return virtualRedCardRepository.getVirtualRedCard()
            .subscribeOn(ioScheduler)
            .map { outcome ->
                val redCardInfo = outcome.value
                if (outcome.isSuccess && redCardInfo != null) {
                    // Starts a background refresh of the dasher profile whose result and error are
                    // both dropped; the returned Single does not wait for it.
                    dasherStateRepository.getDasherFromService2().subscribeOn(ioScheduler).subscribe({ }, { })
                    Outcome.success(redCardInfo)
                } else {
                    Outcome.error<RedCardInfo>(outcome.throwable)
                }
            }
    }

    /**
     * Asks the repository to tokenize the card for this wallet and hardware id, then converts the
     * returned data into a PushTokenizeRequest. An unknown network or provider name throws inside
     * map, which fails the Single instead of yielding an error Outcome.
     */
    fun createPushTokenizeRequest(
        walletId: String,
        stableHardwareId: String,
        cardToken: String
    ): Single<Outcome<PushTokenizeRequest>> {
        return virtualRedCardRepository.tokenizeCard(walletId, stableHardwareId, cardToken)
            .subscribeOn(ioScheduler)
            .map { outcome ->
                val pushTokenizeRequestData = outcome.value

                if (outcome.isSuccess && pushTokenizeRequestData != null) {
                    Outcome.success<PushTokenizeRequest>(PushTokenizeRequest.Builder().apply {
                        // Kotlin's toByteArray encodes the opaque card string as UTF-8 bytes.
                        setOpaquePaymentCard(pushTokenizeRequestData.opaquePaymentCard.toByteArray())
                        setNetwork(mapNetworkCode(pushTokenizeRequestData.network))
                        setTokenServiceProvider(mapTokenProviderCode(pushTokenizeRequestData.tokenServiceProvider))
                        setUserAddress(buildUserAddress(pushTokenizeRequestData.userAddress))
                        setDisplayName(pushTokenizeRequestData.displayName)
                        setLastDigits(pushTokenizeRequestData.lastDigits)
                    }.build())
                } else {
                    Outcome.error<PushTokenizeRequest>(outcome.throwable)
                }
            }
    }

    fun fetchProvisioningState(tapAndPayClient: TapAndPayClient): Single<Outcome<WalletProvisioningState>> {
        // zip waits for both lookups. Because the combiner returns a Single, zip emits a Single of
        // a Single, and flatMap with PassThroughMapper subscribes to the inner one.
        return Single.zip(
            dasherStateRepository.getDasherFromService2().subscribeOn(ioScheduler),
            fetchDeviceWalletInfo(tapAndPayClient).subscribeOn(ioScheduler),
            BiFunction<Outcome<Dasher>, Outcome<DeviceWalletInfo>, Single<Outcome<WalletProvisioningState>>> { dasherMeOutcome, deviceWalletInfoOutcome ->
                val dasher = dasherMeOutcome.value
                // A card is built only when the dasher loaded and token, last four and delight
                // number are all present. For example, a dasher with a token but no last four
                // gives null, which later counts as no active card.
                val redCardInfo: RedCardInfo? = if (dasher != null && dasher.redCardToken != null && dasher.redCardLastFour != null && dasher.redCardDelightNumber != null) {
                    RedCardInfo(
                        cardToken = dasher.redCardToken.orEmpty(),
                        last4 = dasher.redCardLastFour.orEmpty(),
                        delightNumber = dasher.redCardDelightNumber.orEmpty(),
                        isVirtualCard = dasher.isRedCardVirtual
                    )
                } else {
                    null
                }
                // Null when DeviceWalletInfoCombiner reported an error, that is, when the hardware
                // id was missing or the wallet id was missing outside the tolerated
                // no-active-wallet case.
                val deviceWalletInfo = deviceWalletInfoOutcome.value?.let { info ->
                    DeviceWalletInfo(walletId = info.walletId, hardwareId = info.hardwareId)
                }

                resolveProvisioningState(redCardInfo, deviceWalletInfo, tapAndPayClient)
            }
        )
            .flatMap(PassThroughMapper)
    }

    /**
     * Fetches wallet id and stable hardware id in parallel. The combiner always needs the hardware
     * id and accepts a missing wallet id only for the no-active-wallet status.
     */
    private fun fetchDeviceWalletInfo(tapAndPayClient: TapAndPayClient): Single<Outcome<DeviceWalletInfo>> {
        return Single.zip(
            // getting wallet id
            tapAndPayUtils.getWalletId(tapAndPayClient)
                .subscribeOn(ioScheduler),
            // getting stable hardware id
            tapAndPayUtils.getStableHardwareId(tapAndPayClient)
                .subscribeOn(ioScheduler),
            DeviceWalletInfoCombiner
        )
    }

    /**
     * Checks run in order and the first match wins: no device info, then no wallet, then no card.
     * So a device without a wallet reports NoActiveWallet even when the card is also missing, and
     * only the last case makes a network call.
     */
    private fun resolveProvisioningState(
        redCardInfo: RedCardInfo?,
        deviceWalletInfo: DeviceWalletInfo?,
        tapAndPayClient: TapAndPayClient
    ): Single<Outcome<WalletProvisioningState>> {

        return if (deviceWalletInfo == null) {
            Single.just(Outcome.success(WalletProvisioningState.DeviceNotAvailable(redCardInfo)))
        } else if (deviceWalletInfo.walletId == null) {
            // walletId can only be null here when the wallet lookup failed with the status the
            // combiner tolerates.
            Single.just(Outcome.success(WalletProvisioningState.NoActiveWallet(redCardInfo, deviceWalletInfo)))
        } else if (redCardInfo == null) {
            Single.just(Outcome.success(WalletProvisioningState.NoActiveRedCard(deviceWalletInfo)))
        } else {
            // A new mapper bound to this device and card is made per call, so the state built from
            // the token result carries both.
            fetchTokenStatus(tapAndPayClient, redCardInfo.cardToken, deviceWalletInfo.hardwareId)
                .map(TokenStatusResultMapper(deviceWalletInfo, redCardInfo))
        }
    }

    private fun fetchTokenStatus(
        tapAndPayClient: TapAndPayClient,
        cardToken: String,
        hardwareId: String
    ): Single<Outcome<TokenStatus>> {

        // Looks up the server's digital wallet token for this card and hardware id, then queries
        // Tap and Pay for its status. With no token, the repository's throwable is passed on as an
        // error Outcome, which TokenStatusResultMapper may turn into ReadyForProvisioning.
        return virtualRedCardRepository.getDigitalCard(hardwareId, cardToken)
            .flatMap { outcome ->
                outcome.value?.let { digitalWalletToken ->
                    tapAndPayUtils.getTokenStatus(
                        tapAndPayClient,
                        toProviderCode(digitalWalletToken.serviceProviderId),
                        digitalWalletToken.tokenReferenceId
                    )
                } ?: Single.just(Outcome.error(outcome.throwable))
            }
    }

    /**
     * Maps known service provider ids to the integer provider code passed to getTokenStatus. Any
     * other id throws, and inside flatMap that fails the Single.
     */
    private fun toProviderCode(serviceProviderId: String): Int {
        return when (serviceProviderId) {
            "50120834693",
            "50110030273" -> 3
            "40010030273",
            "40010075001",
            "40010075338",
            "40010075449",
            "40010075839" -> 4
            else -> throw IllegalStateException("Unrecognized token service provider: [$serviceProviderId]")
        }
    }

    /**
     * Matching ignores case, so "visa" gives 4. A null network matches no branch and throws, like
     * any unlisted name.
     */
    private fun mapNetworkCode(network: String?): Int {
        return when {
            network.equals("MASTERCARD", ignoreCase = true) -> 3
            network.equals("VISA", ignoreCase = true) -> 4
            network.equals("AMEX", ignoreCase = true) -> 1
            network.equals("DISCOVER", ignoreCase = true) -> 2
            network.equals("INTERACT", ignoreCase = true) -> 5
            else -> throw IllegalStateException("Unrecognized tokenize request network: [$network]")
        }
    }

    /**
     * Maps the provider name sent by the server to the builder's integer code, ignoring case; for
     * example "token_provider_amex" gives 2. Unlisted names throw.
     */
    private fun mapTokenProviderCode(serviceProviderId: String): Int {
        return when {
            serviceProviderId.equals("TOKEN_PROVIDER_MASTERCARD", ignoreCase = true) -> 3
            serviceProviderId.equals("TOKEN_PROVIDER_VISA", ignoreCase = true) -> 4
            serviceProviderId.equals("TOKEN_PROVIDER_AMEX", ignoreCase = true) -> 2
            serviceProviderId.equals("TOKEN_PROVIDER_DISCOVER", ignoreCase = true) -> 5
            serviceProviderId.equals("TOKEN_PROVIDER_EFTPOS", ignoreCase = true) -> 6
            serviceProviderId.equals("TOKEN_PROVIDER_INTERAC", ignoreCase = true) -> 7
            serviceProviderId.equals("TOKEN_PROVIDER_OBERTHUR", ignoreCase = true) -> 8
            serviceProviderId.equals("TOKEN_PROVIDER_PAYPAL", ignoreCase = true) -> 9
            else -> throw IllegalStateException("Unrecognized token service provider: [$serviceProviderId]")
        }
    }

    /**
     * Copies the server address field by field into a UserAddress: country becomes country code,
     * city becomes locality and state becomes administrative area.
     */
    private fun buildUserAddress(userAddress: PushTokenizeRequestData.UserAddress): UserAddress {
        return UserAddress.newBuilder().apply {
            setAddress1(userAddress.address1)
            setAddress2(userAddress.address2)
            setCountryCode(userAddress.country)
            setLocality(userAddress.city)
            setAdministrativeArea(userAddress.state)
            setName(userAddress.name)
            setPhoneNumber(userAddress.phone)
            setPostalCode(userAddress.zip)
        }.build()
    }
}
