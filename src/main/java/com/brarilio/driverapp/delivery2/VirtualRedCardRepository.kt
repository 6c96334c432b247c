/*
 * Wraps the digital wallet API for a virtual card. It creates the card, fetches a wallet token for
 * a hardware id and card token, and obtains provisioning data for push tokenization. Each method
 * passes its arguments straight to one API call. A private mapper object converts the response
 * through a PayoutMapper2 function into a domain model inside a success Outcome. Errors, including
 * exceptions thrown while mapping, become error outcomes carrying the original throwable, with no
 * logging. The class keeps no state between calls.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.api.DigitalWalletApi
import com.brarilio.driverapp.core.models.domain.DigitalWalletToken
import com.brarilio.driverapp.core.models.domain.PushTokenizeRequestData
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.network.response.DigitalWalletTokenResponse
import com.brarilio.driverapp.core.models.network.response.PushTokenizeRequestDataResponse
import com.brarilio.driverapp.core.models.network.response.VirtualRedCardResponse
import com.brarilio.driverapp.mapper.PayoutMapper2
import io.reactivex.Single
import io.reactivex.functions.Function

class VirtualRedCardRepository(
    private val virtualRedCardApi: DigitalWalletApi
) {

    /**
     * No result is kept in this class, so each subscription goes back to createVirtualCard.
     */
    fun getVirtualRedCard(): Single<Outcome<RedCardInfo>> =
        virtualRedCardApi.createVirtualCard()
            .map(RedCardResponseMapper)
            .onErrorReturn(RedCardErrorMapper)

    fun getDigitalCard(stableHardwareId: String, cardToken: String): Single<Outcome<DigitalWalletToken>> =
        virtualRedCardApi.getDigitalWalletToken(stableHardwareId, cardToken)
            .map(DigitalCardResponseMapper)
            .onErrorReturn(DigitalCardErrorMapper)

    /**
     * Arguments keep their order, walletId, stableHardwareId, cardToken, when passed to
     * getProvisionData.
     */
    fun tokenizeCard(walletId: String, stableHardwareId: String, cardToken: String): Single<Outcome<PushTokenizeRequestData>> =
        virtualRedCardApi.getProvisionData(walletId, stableHardwareId, cardToken)
            .map(TokenizedCardResponseMapper)
            .onErrorReturn(TokenizedCardErrorMapper)

    /**
     * The response passes through PayoutMapper2.toTransferInfo. If that throws, map fails and
     * RedCardErrorMapper turns the exception into an error outcome.
     */
    private object RedCardResponseMapper : Function<VirtualRedCardResponse, Outcome<RedCardInfo>> {
        override fun apply(response: VirtualRedCardResponse): Outcome<RedCardInfo> = Outcome.success(
            PayoutMapper2.toTransferInfo(response)
        )
    }

    /**
     * The throwable is passed on unchanged, so callers can inspect its type or HTTP details
     * themselves.
     */
    private object RedCardErrorMapper : Function<Throwable, Outcome<RedCardInfo>> {
        override fun apply(error: Throwable): Outcome<RedCardInfo> = Outcome.error(error)
    }

    private object DigitalCardResponseMapper : Function<DigitalWalletTokenResponse, Outcome<DigitalWalletToken>> {
        override fun apply(response: DigitalWalletTokenResponse): Outcome<DigitalWalletToken> = Outcome.success(
            PayoutMapper2.toAccountSummary(response)
        )
    }

    private object DigitalCardErrorMapper : Function<Throwable, Outcome<DigitalWalletToken>> {
        override fun apply(error: Throwable): Outcome<DigitalWalletToken> = Outcome.error(error)
    }

    /**
     * The response passes through PayoutMapper2.toBankAccount to produce the provisioning data
     * returned by tokenizeCard.
     */
    private object TokenizedCardResponseMapper : Function<PushTokenizeRequestDataResponse, Outcome<PushTokenizeRequestData>> {
        override fun apply(response: PushTokenizeRequestDataResponse): Outcome<PushTokenizeRequestData> = Outcome.success(
            PayoutMapper2.toBankAccount(response)
        )
    }

    private object TokenizedCardErrorMapper : Function<Throwable, Outcome<PushTokenizeRequestData>> {
        override fun apply(error: Throwable): Outcome<PushTokenizeRequestData> = Outcome.error(error)
    }
}
