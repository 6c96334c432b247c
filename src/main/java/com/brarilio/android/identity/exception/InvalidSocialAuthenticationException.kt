/*
 * Identity error for failed social authentication, with an optional correlation id.
 */
package com.brarilio.android.identity.exception

class InvalidSocialAuthenticationException(correlationId: String = "") :
    IdentityException("Social authentication failed", correlationId)
