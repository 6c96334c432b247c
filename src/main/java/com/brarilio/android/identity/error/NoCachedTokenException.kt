/*
 * Error with a fixed message for when no token is cached.
 */
package com.brarilio.android.identity.error

internal class NoCachedTokenException : IdentityException("There is no current token available in the cache.")
