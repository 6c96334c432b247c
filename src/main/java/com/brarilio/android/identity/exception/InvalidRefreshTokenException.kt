/*
 * Identity error for a refresh token, with a fixed message and an optional correlation id.
 */
package com.brarilio.android.identity.exception

class InvalidRefreshTokenException(correlationId: String = "") :
    IdentityException("Access token no longer valid.", correlationId)
