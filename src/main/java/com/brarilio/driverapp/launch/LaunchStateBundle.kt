/*
 * Pairs a launch state and its optional error with a fresh random id.
 */
package com.brarilio.driverapp.launch

import java.util.UUID

data class LaunchStateBundle(val state: LaunchState, val error: Throwable?) {
    /**
     * Declared in the body, so equals() and copy() ignore it.
     */
    val id = UUID.randomUUID().toString()
}
