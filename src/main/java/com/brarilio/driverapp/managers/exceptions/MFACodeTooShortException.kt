/*
 * Subclass of IllegalStateException with fixed message text and no cause.
 */
package com.brarilio.driverapp.managers.exceptions

class MFACodeTooShortException : IllegalStateException("MFA code is too short")
