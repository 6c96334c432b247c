package com.brarilio.driverapp.api.error

import com.brarilio.driverapp.core.models.enums.MfaErrorCode

/**
 * MFA API occurred a failure
 */
class MFAApiFailureException(
    causeException: Throwable,
    val code: MfaErrorCode
) : RuntimeException(causeException)
