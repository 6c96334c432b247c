package com.brarilio.android.telemetry.context

import android.content.Context
import com.brarilio.android.core.CommonCore

/**
 * Placeholder for providing Android context
 */
class ContextProvider {
    val context: Context
        get() = CommonCore.getAppContext()
}
