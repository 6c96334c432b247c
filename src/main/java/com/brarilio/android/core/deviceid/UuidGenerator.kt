/*
 * Produces a new random version-4 UUID string on each call.
 */
package com.brarilio.android.core.deviceid

import java.util.UUID

class UuidGenerator() {
    fun generate() = UUID.randomUUID().toString()
}
