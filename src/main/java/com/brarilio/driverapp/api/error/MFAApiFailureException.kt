package com.brarilio.driverapp.api.error

import com.brarilio.driverapp.core.models.enums.MfaVerificationError

/**
 * MFA API occurred a failure
 */
class MFAApiFailureException(
    causeException: Throwable,
    val code: MfaVerificationError
) : RuntimeException(causeException)
