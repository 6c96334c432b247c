/*
 * Pairs a push token with an enabled flag, off by default, kept in an AtomicBoolean so threads see
 * each other's updates.
 */
package com.brarilio.android.ddchat.model.push

import java.util.concurrent.atomic.AtomicBoolean

class PushToken(
    val pushToken: String,
    initiallyEnabled: Boolean = false
) {
    private val enabled = AtomicBoolean(initiallyEnabled)

    fun isEnabled(): Boolean {
        return enabled.get()
    }

    fun setEnabled(value: Boolean) {
        enabled.set(value)
    }
}
