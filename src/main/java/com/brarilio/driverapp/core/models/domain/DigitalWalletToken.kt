/*
 * Holds a service provider id and a token reference id as strings.
 */
package com.brarilio.driverapp.core.models.domain

data class DigitalWalletToken(
    val serviceProviderId: String,
    val tokenReferenceId: String,
)
