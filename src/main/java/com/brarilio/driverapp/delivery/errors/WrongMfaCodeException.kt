/*
 * IllegalStateException with a fixed message that exposes the remaining and maximum attempts.
 */
package com.brarilio.driverapp.delivery.errors

class WrongMfaCodeException(val remainingAttempts: Int, val maxAttempts: Int) :
    IllegalStateException("Wrong MFA code")
