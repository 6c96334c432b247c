/*
 * Error for an invalid email or password, carrying a required correlation id.
 */
package com.brarilio.android.identity.error

internal class InvalidCredentialsException(correlationId: String) : IdentityException("The email or password are invalid", correlationId)
