/*
 * Subclass of IllegalStateException exposing attemptsLeft and maxAttempts exactly as the thrower
 * gives them, with a fixed message.
 */
package com.brarilio.driverapp.managers.exceptions

class MFAWrongCodeException(val attemptsLeft: Int, val maxAttempts: Int) : IllegalStateException("Wrong MFA code")
