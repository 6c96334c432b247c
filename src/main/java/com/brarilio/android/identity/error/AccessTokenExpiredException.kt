/*
 * Public error for an invalid access token; correlation id defaults to empty.
 */
package com.brarilio.android.identity.error

class AccessTokenExpiredException(correlationId: String = "") : IdentityException("Access token no longer valid.", correlationId)
