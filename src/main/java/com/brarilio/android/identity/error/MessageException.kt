/*
 * Error with a caller-chosen message and an empty correlation id.
 */
package com.brarilio.android.identity.error

internal class MessageException(message: String) : IdentityException(message)
