/*
 * Identity error for a rejected email or password, with an optional correlation id.
 */
package com.brarilio.android.identity.exception

class InvalidCredentialsException(correlationId: String = "") :
    IdentityException("The email or password are invalid", correlationId)
