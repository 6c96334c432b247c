/*
 * IllegalStateException with a fixed message about a too-short MFA code.
 */
package com.brarilio.driverapp.delivery.errors

class MfaCodeTooShortException : IllegalStateException("MFA code is too short")
