/*
 * Same message as AccessTokenExpiredException, but internal and needing a correlation id.
 */
package com.brarilio.android.identity.error

internal class ExpiredTokenException(correlationId: String) : IdentityException("Access token no longer valid.", correlationId)
