/*
 * Pairs a cached active challenge id with an event name string.
 */
package com.brarilio.driverapp.core.models.domain

data class ChallengeDetailsDialogState(val cachedActiveChallengeId: Int, val eventName: String)
