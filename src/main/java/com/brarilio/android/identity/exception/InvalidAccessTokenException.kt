/*
 * Identity error with a fixed access-token message and an optional correlation id.
 */
package com.brarilio.android.identity.exception

class InvalidAccessTokenException(correlationId: String = "") :
    IdentityException("Access token no longer valid.", correlationId)
