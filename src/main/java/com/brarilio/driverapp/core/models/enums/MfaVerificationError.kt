/*
 * Parses verification error codes by exact, case-sensitive match on their lowercase strings,
 * returning UNDEFINED for null or unmatched codes.
 */
package com.brarilio.driverapp.core.models.enums

enum class MfaVerificationError(val value: String) {
    VERIFICATION_REQUIRED("verification_required"),
    TOO_MANY_ATTEMPTS("too_many_attempts"),
    INVALID_CODE("invalid_code"),
    /**
     * UNDEFINED has no branch of its own, but fromValue("UNDEFINED") still returns it through
     * else.
     */
    UNDEFINED("UNDEFINED");

    companion object {
        fun fromValue(value: String?): MfaVerificationError = when (value) {
            VERIFICATION_REQUIRED.value -> VERIFICATION_REQUIRED
            TOO_MANY_ATTEMPTS.value -> TOO_MANY_ATTEMPTS
            INVALID_CODE.value -> INVALID_CODE
            else -> UNDEFINED
        }
    }
}
