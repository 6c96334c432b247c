/*
 * Runtime exception that pairs a causing exception with the MfaVerificationError value parsed from
 * its body.
 */
package com.brarilio.driverapp.api.errors

import com.brarilio.driverapp.core.models.enums.MfaVerificationError

class ErrorCodeException(causeException: Throwable, val code: MfaVerificationError) :
    RuntimeException(causeException)
