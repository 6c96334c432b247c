/*
 * IllegalStateException with a fixed message about an empty MFA code.
 */
package com.brarilio.driverapp.delivery.errors

class MfaCodeEmptyException : IllegalStateException("MFA code is empty")
