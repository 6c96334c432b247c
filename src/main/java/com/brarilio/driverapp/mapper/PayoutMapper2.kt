/*
 * Maps three card and wallet network responses into domain objects: a virtual card record, a pair
 * of wallet token ids, and push-tokenization request data with a nested user address. Each method
 * reads one response and returns one object, with no shared state. Every nullable string field
 * read here is replaced by an empty string through orEmpty, so none of the fields set here is
 * null.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.DigitalWalletToken
import com.brarilio.driverapp.core.models.domain.PushTokenizeRequestData
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.network.response.DigitalWalletTokenResponse
import com.brarilio.driverapp.core.models.network.response.PushTokenizeRequestDataResponse
import com.brarilio.driverapp.core.models.network.response.VirtualRedCardResponse

object PayoutMapper2 {

    /**
     * isVirtualCard is true for every response mapped here. The card fields are copied
     * unchanged.
     */
    fun toTransferInfo(response: VirtualRedCardResponse): RedCardInfo {
        return RedCardInfo(
            cardToken = response.cardToken.orEmpty(),
            last4 = response.last4.orEmpty(),
            delightNumber = response.delightNumber.orEmpty(),
            isVirtualCard = true
        )
    }

    /**
     * Both ids become empty strings when absent, so callers cannot tell a missing id from one sent
     * as empty.
     */
    fun toAccountSummary(response: DigitalWalletTokenResponse): DigitalWalletToken {
        return DigitalWalletToken(
            serviceProviderId = response.serviceProviderId.orEmpty(),
            tokenReferenceId = response.tokenReferenceId.orEmpty()
        )
    }

    /**
     * userAddress is read with !!, so the response must carry an address.
     */
    fun toBankAccount(response: PushTokenizeRequestDataResponse): PushTokenizeRequestData {
        // Each address field, including phone, is copied with orEmpty, so only the address object
        // itself must be present.
        val userAddress = PushTokenizeRequestData.UserAddress(
            name = response.userAddress!!.name.orEmpty(),
            address1 = response.userAddress!!.address1.orEmpty(),
            address2 = response.userAddress!!.address2.orEmpty(),
            city = response.userAddress!!.city.orEmpty(),
            state = response.userAddress!!.state.orEmpty(),
            zip = response.userAddress!!.zip.orEmpty(),
            country = response.userAddress!!.country.orEmpty(),
            phone = response.userAddress!!.phone.orEmpty()
        )
        return PushTokenizeRequestData(
            displayName = response.displayName.orEmpty(),
            network = response.network.orEmpty(),
            opaquePaymentCard = response.opaquePaymentCard.orEmpty(),
            tokenServiceProvider = response.tokenServiceProvider.orEmpty(),
            userAddress = userAddress,
            lastDigits = response.lastDigits.orEmpty()
        )
    }
}
