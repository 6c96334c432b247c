/*
 * Binds to DashService and drives it from start, stop and app foreground or background changes.
 * start and stop are posted to the main looper, so they run in call order; start saves the shift
 * id and binds, and tracking begins only when onServiceConnected still sees started true.
 * Background flags are passed on only on change and only while a service is held.
 */
package com.brarilio.driverapp.services.dash

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry

class DashServiceProxy(
    private val context: Context,
    private val dasherServiceProxyTelemetry: DashServiceProxyTelemetry
) {

    /**
     * Null before any start, true after start, false after stop; checks use == true, so null
     * counts as not started.
     */
    private var started: Boolean? = null

    private var bound = false

    private var backgrounded: Boolean? = null

    private var shiftId: String? = null

    private var service: DashService? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A stop posted before any start, or a repeated stop, finds started not true and does nothing.
     */
    private val stopRunnable = Runnable {
        if (started == true) {
            stopAndUnbindService()
            started = false
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            name: ComponentName,
            localBinder: IBinder?
        ) {
            Logger.warn("DashServiceProxy", "onServiceConnected %s", name)
            Logger.breadcrumbs.log("DS: onServiceConnected started=$started")
            // A binder of another type yields no DashService; its class name is reported, and the
            // binding is dropped unless a start is pending.
            if (localBinder !is DashService.LocalBinder) {
                dasherServiceProxyTelemetry.reportUnknownBinderName(localBinder?.javaClass?.name ?: "null")
                if (started != true) {
                    stopAndUnbindService()
                }
                return
            }
            service = localBinder.getService()
            // stop may run between binding and connecting, in which case the service is stopped
            // and unbound at once; a null shiftId returns without tracking.
            if (started == true) {
                service?.startTracking(backgrounded ?: false, shiftId ?: return)
            } else {
                stopAndUnbindService()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.warn("DashServiceProxy", "onServiceDisconnected, %s %s", name, service)
            Logger.breadcrumbs.log("DS: onServiceDisconnected started=$started")
        }
    }

    private fun bindDashService() {
        Logger.warn("DashServiceProxy", "bindService $bound")
        Logger.breadcrumbs.log("DS: bindService $bound")
        bound = context.bindService(
            Intent(context, DashService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        if (!bound) {
            Logger.verbose("DashServiceProxy", "Unexpected error service failed to bind!")
        }
    }

    private fun onBackgroundChanged(
        background: Boolean
    ) {
        Logger.warn("DashServiceProxy", "onBackgroundStatusChanged: $background current: $backgrounded")
        // Repeated calls with the same flag are ignored; the flag is saved even with no service
        // connected and is later passed to startTracking.
        if (backgrounded != background) {
            if (background) {
                service?.onAppBackgrounded()
            } else {
                service?.onAppForegrounded()
            }
            backgrounded = background
        }
    }

    private fun stopAndUnbindService() {
        Logger.warn("DashServiceProxy", "stopAndUnbindService $bound")
        Logger.breadcrumbs.log("DS: stopAndUnbindService $bound")
        service?.stopTracking()
        service = null
        if (bound) {
            context.unbindService(serviceConnection)
            bound = false
        }
    }

    fun enterBackground() {
        onBackgroundChanged(true)
    }

    fun enterForeground() {
        onBackgroundChanged(false)
    }

    fun start(shiftId: String) {
        Logger.warn("DashServiceProxy", "start")
        mainHandler.post {
            if (started != true) {
                this.shiftId = shiftId
                bindDashService()
                started = true
            }
        }
    }

    fun stop() {
        Logger.warn("DashServiceProxy", "stop")
        mainHandler.post(stopRunnable)
    }
}
