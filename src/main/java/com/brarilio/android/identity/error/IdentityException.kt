/*
 * Base identity error, an IllegalStateException that also carries an optional correlation id.
 */
package com.brarilio.android.identity.error

open class IdentityException(message: String, val correlationId: String = "") : IllegalStateException(message)
