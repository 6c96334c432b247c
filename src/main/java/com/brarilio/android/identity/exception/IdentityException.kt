/*
 * Base identity error; correlationId is an empty string unless a caller supplies one.
 */
package com.brarilio.android.identity.exception

open class IdentityException(
    message: String,
    val correlationId: String = ""
) : IllegalStateException(message)
