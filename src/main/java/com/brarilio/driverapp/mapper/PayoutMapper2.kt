package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.DigitalWalletToken
import com.brarilio.driverapp.core.models.domain.PushTokenizeRequestData
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.network.response.DigitalWalletTokenResponse
import com.brarilio.driverapp.core.models.network.response.PushTokenizeRequestDataResponse
import com.brarilio.driverapp.core.models.network.response.VirtualRedCardResponse

object PayoutMapper2 {

    /**
     * hasTransferCard is true for every response mapped here. The card fields are copied
     * unchanged, with last4 and delightNumber renamed.
     */
    fun toTransferInfo(response: VirtualRedCardResponse): RedCardInfo {
        return RedCardInfo(
            token = response.token,
            lastFourCardNumber = response.last4,
            redCardNumberForDisplay = response.delightNumber,
            hasTransferCard = true
        )
    }

    /**
     * Copies the two token identifiers unchanged.
     */
    fun toAccountSummary(response: DigitalWalletTokenResponse): DigitalWalletToken {
        return DigitalWalletToken(
            serviceProviderId = response.serviceProviderId,
            tokenReferenceId = response.tokenReferenceId
        )
    }

    /**
     * userAddress is read without a safe call, so the response must carry an address. last4 is
     * exposed as lastDigits.
     */
    fun toBankAccount(response: PushTokenizeRequestDataResponse): PushTokenizeRequestData {
        val userAddress = PushTokenizeRequestData.UserAddress2(
            name = response.userAddress.name,
            address1 = response.userAddress.address1,
            address2 = response.userAddress.address2,
            city = response.userAddress.city,
            state = response.userAddress.state,
            zip = response.userAddress.zip,
            country = response.userAddress.country,
            phone = response.userAddress.phone
        )
        return PushTokenizeRequestData(
            displayName = response.displayName,
            network = response.network,
            opaquePaymentCard = response.opaquePaymentCard,
            tokenServiceProvider = response.tokenServiceProvider,
            userAddress = userAddress,
            lastDigits = response.last4
        )
    }
}
