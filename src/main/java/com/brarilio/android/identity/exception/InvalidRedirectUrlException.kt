/*
 * Identity error naming the rejected redirect URL in its message; its correlation id stays empty.
 */
package com.brarilio.android.identity.exception

class InvalidRedirectUrlException(url: String) :
    IdentityException("Invalid redirectUrl provided by login flow : $url")
