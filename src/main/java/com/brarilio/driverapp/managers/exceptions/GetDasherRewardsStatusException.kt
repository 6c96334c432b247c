/*
 * Unchecked exception; both the message and the root cause may be null.
 */
package com.brarilio.driverapp.managers.exceptions

class GetDasherRewardsStatusException(message: String?, rootCause: Throwable? = null) : RuntimeException(message, rootCause)
