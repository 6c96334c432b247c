/*
 * Bundles display name, network, provider, an opaque card string and last digits with a nested
 * user address into one immutable request value, all fields required.
 */
package com.brarilio.driverapp.core.models.domain

data class PushTokenizeRequestData(
    val displayName: String,
    val network: String,
    val opaquePaymentCard: String,
    val tokenServiceProvider: String,
    val userAddress: UserAddress,
    val lastDigits: String
) {
    /**
     * Every address field is a non-null String, so an absent part still needs some string value.
     */
    data class UserAddress(
        val name: String,
        val address1: String,
        val address2: String,
        val city: String,
        val state: String,
        val zip: String,
        val country: String,
        val phone: String
    )
}
