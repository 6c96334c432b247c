/*
 * Holds a process-wide application Context and AppType that may be set only once; getAppContext
 * gives the context to code in this module and throws CommonCoreNotConfiguredException until
 * configure has run.
 */
package com.brarilio.android.core

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

object CommonCore {
    private val appContext: AtomicReference<Context?> = AtomicReference()
    private val targetType: AtomicReference<AppType?> = AtomicReference()

    fun configure(appContext: Context, targetType: AppType) {
        // Each reference is set only while still null, so a second configure call throws.
        if (!this.appContext.compareAndSet(null, appContext) ||
            !this.targetType.compareAndSet(null, targetType)
        ) {
            throw IllegalStateException("CommonCore already configured")
        }
    }

    internal fun getAppContext(): Context {
        return appContext.get() ?: throw CommonCoreNotConfiguredException()
    }
}
