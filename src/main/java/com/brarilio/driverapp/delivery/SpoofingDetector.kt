/*
 * Watches for emulators and mock GPS locations and, on a hit, sends local broadcasts whose actions
 * its own FraudDetectionBroadcastReceiver is registered for. startFraudDetection registers that
 * receiver and keeps hasValidIdentity in step with identity token updates; until its subscription
 * emits, hasValidIdentity stays false. hasValidIdentity and the two public override flags feed the
 * should-check helpers, which the experiment gates combine with remote experiment values.
 * startEmulationCheck runs the checks as a long-lived subscription until stopEmulationCheck, while
 * observeEmulationOutcome runs them once and reports pass or fail.
 */
package com.brarilio.driverapp.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brarilio.android.core.Outcome
import com.brarilio.android.identity.Identity
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.BuildFlavor
import com.brarilio.driverapp.analytics.BuildInfo
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.analytics.IntentFilterFactory
import com.brarilio.driverapp.analytics.MockLocationChecker
import com.brarilio.driverapp.analytics.SystemServiceProvider
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.fraud.FraudDetectionBroadcastReceiver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SpoofingDetector(
    private val localBroadcastManager: LocalBroadcastManager,
    private val secureSettingsWrapper: MockLocationChecker,
    private val intentFilterWrapper: IntentFilterFactory,
    private val experiments: DasherExperimentHelper,
    private val osVersionHelper: BuildInfo,
    private val contextWrapper: ContextHelper,
    private val deviceUtils: BuildFlavor,
    private val identity: Identity,
    private val computationScheduler: Scheduler,
    services: SystemServiceProvider
) {
    /**
     * Set on the first startFraudDetection call and never cleared here, so later calls skip
     * registering the receiver again.
     */
    private val receiverRegistered = AtomicBoolean(false)
    private val fraudReceiver: FraudDetectionBroadcastReceiver by lazy { FraudDetectionBroadcastReceiver() }
    /**
     * Resolved on first use inside isMockLocation; a null manager throws a RuntimeException that
     * the SecurityException handler there does not catch, so it reaches the calling stream as an
     * error.
     */
    private val locationManager: LocationManager by lazy {
        services.getLocationManager() ?: throw RuntimeException("Location Manager not found")
    }

    private val gpsProvider = "gps"
    var geoSpoofingOverride: Boolean = false
    var emulationOverride: Boolean = false

    private var emulationDisposable: Disposable = Disposables.empty()
    private var tokenDisposable: Disposable = Disposables.disposed()

    /**
     * Requires both coarse and fine location; lacking either makes isMockLocation return false
     * before the location manager is touched.
     */
    private fun hasLocationPermission() =
        contextWrapper.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED && contextWrapper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun shouldCheckEmulation() = !emulationOverride && hasValidIdentity
    private fun shouldCheckGeoSpoofing() = !geoSpoofingOverride && hasValidIdentity

    @SuppressLint("MissingPermission")
    private fun isMockLocation(): Boolean {
        // Before API 23 the answer comes from the mock-location setting; from API 23 on it comes
        // from the last GPS fix, where no fix yet (null) counts as no mock.
        val flagEnabled =
            if (!hasLocationPermission()) {
                false
            } else if (osVersionHelper.sdkVersion < Build.VERSION_CODES.M) {
                secureSettingsWrapper.isMockLocationEnabled
            } else {
                try {
                    val lastKnownLocation = locationManager.getLastKnownLocation(gpsProvider)
                    if (lastKnownLocation != null && lastKnownLocation.isFromMockProvider) {
                        AnalyticsEvents.mockLocationDetected()
                        true
                    } else {
                        false
                    }
                } catch (e: SecurityException) {
                    Logger.logError(e)
                    false
                }
            }

        // The broadcast is a side effect of every positive check, so under polling it repeats each
        // 30-second tick while the mock persists.
        if (flagEnabled) {
            sendGeoSpoofingScreenIntent()
        }
        return flagEnabled
    }

    private fun emulationExperimentFlag() = experiments.getBooleanExperiment("m_dx_android_emulation_prevention")

    private fun geoSpoofingExperimentFlag() = experiments.getBooleanExperiment("m_dx_android_geo_spoofing_prevention")

    private fun sendEmulationScreenIntent(): Boolean {
        val fraudIntent = Intent("com.brarilio.driverapp.ui.e_d")
        return localBroadcastManager.sendBroadcast(fraudIntent)
    }

    private fun sendGeoSpoofingScreenIntent(): Boolean {
        val fraudIntent = Intent("com.brarilio.driverapp.ui.g_s_d")
        return localBroadcastManager.sendBroadcast(fraudIntent)
    }

    private fun observeEmulationExperiment(): Single<Boolean> {
        // it.value == true treats a null value as off; the result is true only when the experiment
        // is on, shouldCheckEmulation() is false and the device reports as an emulator.
        return emulationExperimentFlag()
            .map { it.value == true && !shouldCheckEmulation() && deviceUtils.isEmulator() }
    }

    private var hasValidIdentity: Boolean = false

    fun observeGeoSpoofingExperiment(): Single<Boolean> {
        return geoSpoofingExperimentFlag()
            .map { it.value == true && !shouldCheckGeoSpoofing() }
    }

    private fun mockLocationFlow(): Flowable<Boolean> {
        // Zero initial delay makes the first check immediate; the stream never completes on its
        // own, so it lives until disposed or until isMockLocation throws.
        return Flowable.interval(0, 30L, TimeUnit.SECONDS, computationScheduler)
            .map { isMockLocation() }
    }

    fun startEmulationCheck() {
        emulationDisposable.dispose()

        // The emulation branch yields at most one value and completes; merged with the
        // geo-spoofing branch, the whole stream ends on its own only when that gate is off.
        val emulationStream = observeEmulationExperiment()
            .flatMapMaybe { shouldPerformCheck ->
                if (shouldPerformCheck) {
                    Maybe.just(sendEmulationScreenIntent())
                } else {
                    Maybe.empty()
                }
            }.switchIfEmpty(Maybe.empty())
            .toFlowable()
            .mergeWith(
                observeGeoSpoofingExperiment().flatMapPublisher { shouldGeoSpoofingCheck ->
                    if (shouldGeoSpoofingCheck) {
                        mockLocationFlow()
                    } else {
                        Flowable.empty()
                    }
                }
            )

        // Values are discarded because the broadcasts already happened as side effects; any error
        // is logged and ends both checks until the next start.
        emulationDisposable = emulationStream.ignoreElements()
            .subscribeBy(
                onError = { error ->
                    Logger.logError(error)
                }
            )
    }

    fun stopEmulationCheck() {
        emulationDisposable.dispose()
    }

    // Registers the fraud receiver once and re-evaluates the session on every token update.
    fun startFraudDetection() {
        tokenDisposable.dispose()

        if (!receiverRegistered.get()) {
            receiverRegistered.set(true)
            val filter = intentFilterWrapper
                .createIntentFilter()
                .apply {
                    addAction("com.brarilio.driverapp.ui.g_s_d")
                    addAction("com.brarilio.driverapp.ui.e_d")
                }
            localBroadcastManager.registerReceiver(fraudReceiver, filter)
        }

        // Each token emission triggers a fresh session lookup; hasValidIdentity becomes true only
        // for a successful result whose value has isEmployee true, a null value counting as false,
        // and an error ends the subscription with it false.
        tokenDisposable = identity.observeLatestToken()
            .toFlowable(BackpressureStrategy.BUFFER)
            .flatMapSingle { identity.observeSessionState() }
            .observeOn(computationScheduler)
            .subscribeBy(
                onError = {
                    Logger.logError(it)
                    hasValidIdentity = false
                },
                onNext = {
                    hasValidIdentity = it.isSuccess && it.value?.isEmployee ?: false
                    if (!hasValidIdentity) {
                        // Only reporting happens here: detectEmulator fills the map with its
                        // findings and, on a hit, they go to analytics; no fraud broadcast is
                        // sent.
                        val detectionDetails = mutableMapOf<String, Any>()
                        if (BuildFlavor.detectEmulator(detectionDetails)) {
                            AnalyticsEvents.emulationDetected(detectionDetails)
                        }
                    }
                }
            )
    }

    // Emits false after the emulation screen was requested; otherwise whether no mock location
    // was found. Errors are reported as a passed check.
    fun observeEmulationOutcome(): Single<Outcome<Boolean>> {
        // Completes empty whenever the emulation gate is off, which is what hands control to
        // mockLocationStop below.
        val emulationStop = observeEmulationExperiment()
            .flatMapMaybe { shouldPerformCheck ->
                if (shouldPerformCheck) {
                    // Show the emulation screen and report the check as failed
                    sendEmulationScreenIntent()
                    Maybe.just(false)
                } else {
                    Maybe.empty()
                }
            }
            .switchIfEmpty(Maybe.empty<Boolean>())

        // Passes when the gate is off; otherwise runs one isMockLocation check, which also sends
        // its broadcast on a hit.
        val mockLocationStop = observeGeoSpoofingExperiment()
            .map { shouldPerformCheck -> !shouldPerformCheck || !isMockLocation() }

        // Example: emulation gate off and geo gate on with a mock fix gives !true = false, so
        // Outcome.success(false); every result is wrapped as a success Outcome.
        return emulationStop
            .switchIfEmpty(mockLocationStop)
            .onErrorReturn { true }
            .map { Outcome.success(it) }
    }
}
