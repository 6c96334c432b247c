/*
 * IllegalStateException with a fixed message that also exposes remainingAttempts.
 */
package com.brarilio.driverapp.delivery.errors

class MfaBlockedException(val remainingAttempts: Int) :
    IllegalStateException("MFA blocked, no more attempts")
