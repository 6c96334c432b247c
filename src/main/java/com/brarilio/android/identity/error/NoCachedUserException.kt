/*
 * Error with a fixed message for when no user is cached.
 */
package com.brarilio.android.identity.error

internal class NoCachedUserException : IdentityException("There is no current user available in the cache.")
