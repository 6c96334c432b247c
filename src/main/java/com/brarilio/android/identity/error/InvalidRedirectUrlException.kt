/*
 * Error whose message embeds the rejected redirect URL; its correlation id stays empty.
 */
package com.brarilio.android.identity.error

internal class InvalidRedirectUrlException(url: String) : IdentityException("Invalid redirectUrl provided by login flow : ${url}")
