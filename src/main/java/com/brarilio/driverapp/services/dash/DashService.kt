package com.brarilio.driverapp.services.dash

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.IBinder
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MotionTracker
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.dispatch.TelemetrySender
import com.brarilio.driverapp.util.NotificationHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Background service for the dash state. Instead of relying strictly on intents, it exposes
 * a public API in a LocalBinder
 */
class DashService : Service() {

    /**
     * Set by the injection in onCreate; reading any of them before that throws.
     */
    lateinit var notificationHelper: NotificationHelper

    lateinit var locationTracker: LocationTracker

    lateinit var telemetrySender: TelemetrySender

    lateinit var motionTracker: MotionTracker

    lateinit var locationUpdateTelemetry: LocationUpdateTelemetry

    lateinit var experimentHelper: DasherExperimentHelper

    private var foregroundListener: Disposable? = null

    private var backgroundListener: Disposable? = null

    private val binder = LocalBinder()

    private var state = DashState.NONE

    /**
     * Logs only on an actual change; a call with the current state does nothing.
     */
    private fun setState(state: DashState) {
        if (this.state != state) {
            Logger.warn("DashService", "setState:%s", state)
            this.state = state
        }
    }

    private fun startForegroundNotification() {
        // Every call reuses the same id, so the notification is replaced rather than stacked.
        startForeground(2, notificationHelper.buildDefaultNotification())
        Logger.breadcrumbs.log("DS: startForeground complete")
    }

    private fun stopForegroundNotification() {
        stopForeground(true)
        Logger.breadcrumbs.log("DS: stopForeground complete")
    }

    /**
     * Called by [DashServiceProxy]. Activates a foreground notification and stops the service
     * when tracking has not started
     */
    fun onAppBackgrounded() {
        Logger.warn("DashService", "onAppBackgrounded %s %s", state, this)
        // Drops the previous subscription so repeated background calls keep a single listener.
        backgroundListener?.dispose()
        backgroundListener =
            experimentHelper.getBooleanExperiment("android_dx_location_update_events_v1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.value == true) {
                        locationUpdateTelemetry.reportAppBackground()
                    }
                }

        // Runs even when the service stops itself just below.
        startForegroundNotification()

        // STARTED_FOREGROUNDED marks tracking that runs behind the foreground notification.
        if (state == DashState.STARTED) {
            setState(DashState.STARTED_FOREGROUNDED)
        }

        if (!state.started()) {
            // A bound service is not destroyed by stopSelf until it is also unbound.
            stopSelf()
        }
    }

    /**
     * Called by [DashServiceProxy]. Stops the foreground notification, or stops the service
     * when tracking has not started
     */
    fun onAppForegrounded() {
        Logger.warn("DashService", "onAppForegrounded %s %s", state, this)
        foregroundListener?.dispose()
        foregroundListener =
            experimentHelper.getBooleanExperiment("android_dx_location_update_events_v1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.value == true) {
                        locationUpdateTelemetry.reportAppForeground()
                    }
                }

        // Promoted here on every path; both branches remove the notification again.
        startForegroundNotification()

        if (state.started()) {
            stopForegroundNotification()
            setState(DashState.STARTED)
        } else {
            stopForegroundNotification()
            stopSelf()
        }
    }

    /**
     * Start tracking location, motion and telemetry updates which the dasher service
     * needs to perform.
     *
     * Linear calls to this function are safe and will not re-initialize the location tracker.
     * It is up to the implementor to make sure that there are balanced calls to [stopTracking]
     *
     * @param backgrounded Whether the application is currently in the background when this is called
     */
    fun startTracking(backgrounded: Boolean, shiftId: String) {
        Logger.warn("DashService", "onStart %s %s %s", state, backgrounded, this)
        if (backgrounded) {
            startForegroundNotification()
        }
        // Trackers start only on the first call from NONE or STOPPED; repeat calls just update the
        // state.
        if (!state.started()) {
            locationTracker.observeFastLocationFlag()
            telemetrySender.configureForShift(shiftId)
            motionTracker.restartMotionUpdates()
        }
        // Runs on every call, so a repeat call can switch between the two started states.
        setState(if (backgrounded) DashState.STARTED_FOREGROUNDED else DashState.STARTED)
    }

    /**
     * Called when the service is no longer going to do location tracking. A balance is enforced by
     * [DashServiceProxy] when [DashServiceProxy.stop] is called.
     */
    fun stopTracking() {
        Logger.warn("DashService", "onStop %s %s", state, this)
        // Trackers are stopped only if they were started, so stopping from NONE leaves them
        // untouched.
        if (state.started()) {
            locationTracker.stopUpdates2()
            telemetrySender.stopUpdates()
            motionTracker.stopTracking()
        }
        // STOPPED does not count as started, so a later startTracking starts the trackers again.
        setState(DashState.STOPPED)
        stopSelf()
        foregroundListener?.dispose()
        backgroundListener?.dispose()
    }

    override fun onBind(intent: Intent): IBinder {
        Logger.warn("DashService", "onBind %s %s", state, this)
        Logger.breadcrumbs.log("DS: onBind")
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        Logger.warn("DashService", "onConfigurationChanged %s %s", state, this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        Logger.warn("DashService", "onCreate %s %s", state, this)
        Logger.breadcrumbs.log("DS: onCreate")
        // Injection runs before any binder call can reach the lateinit fields.
        DoorDashApp.getInstance().appComponent.injectDashService(this)
        super.onCreate()
    }

    override fun onDestroy() {
        Logger.warn("DashService", "onDestroy %s %s", state, this)
        super.onDestroy()
    }

    @Suppress("RedundantOverride")
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        Logger.warn("DashService", "onStartCommand %s %s %s", intent, this)
        Logger.breadcrumbs.log("DS: onStartCommand $intent")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Logger.warn("DashService", "onTaskRemoved %s %s", state, this)
        Logger.breadcrumbs.log("DS: onTaskRemoved")
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.warn("DashService", "onUnbind %s %s", state, this)
        Logger.breadcrumbs.log("DS: onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * Public binder for the service
     */
    inner class LocalBinder : Binder() {
        /**
         * Hands out the live instance, so callers must be in the same process.
         */
        fun getService(): DashService = this@DashService
    }
}
