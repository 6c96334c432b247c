package com.brarilio.android.telemetry.context

import android.content.Context

/**
 * Placeholder for providing Android context
 */
class ContextProvider {
    fun getContext(): Context {
        // Every call throws; no context is ever returned.
        throw NullPointerException()
    }
}
