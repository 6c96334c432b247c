/*
 * Holds one process-wide TelemetryManager and lets a signal be recorded only if it is in a set of
 * enabled signals. initialize builds the manager once, under a lock on the Telemetry class, wiring
 * a RemoteConfig-backed WhitelistManager, a SignalRecorder and one logger for each type listed in
 * the config. Every Telemetry instance reads the enabled set and the single manager from the
 * companion, so instances carry no state of their own. initialize must run before setUserId, and
 * before recording any enabled signal, or NotInitializedException is thrown.
 */
package com.brarilio.android.telemetry

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.brarilio.android.core.CommonCore
import com.brarilio.android.remoteconfig.RemoteConfig
import com.brarilio.android.telemetry.exceptions.MissingPermissionException
import com.brarilio.android.telemetry.exceptions.NotInitializedException
import com.brarilio.android.telemetry.firebase.FirebaseRepository
import com.brarilio.android.telemetry.iguazu.IguazuRepository
import com.brarilio.android.telemetry.manager.TelemetryManager
import com.brarilio.android.telemetry.newrelic.NewRelicRepository
import com.brarilio.android.telemetry.segment.SegmentRepository
import com.brarilio.android.telemetry.store.SignalRecorder
import com.brarilio.android.telemetry.store.WhitelistDataMapper
import com.brarilio.android.telemetry.store.WhitelistManager
import com.brarilio.android.telemetry.types.Logger
import com.brarilio.android.telemetry.types.LoggerType
import com.brarilio.android.telemetry.types.Signal
import com.google.gson.GsonBuilder
import java.util.concurrent.atomic.AtomicReference

class Telemetry {

    /**
     * Throws NotInitializedException until initialize has stored a manager; the read is not under
     * the initialize lock, and the AtomicReference makes the stored manager visible across
     * threads.
     */
    internal fun requireInstance(): TelemetryManager = instanceRef.get() ?: throw NotInitializedException()

    companion object Initializer {

        /**
         * The purpose of this function is to allow Telemetry to know which loggers you would use
         * and to assert at the beginning of this periods if you're missing any permissions
         */
        private fun checkPermissions(
            context: Context,
            type: LoggerType,
            vararg permissions: String
        ) {
            val loggerName = when (type) {
                LoggerType.NEWRELIC -> "NewRelic"
                LoggerType.SEGMENT -> "Segment"
                LoggerType.FIREBASE -> "Firebase Analytics"
                LoggerType.IGUAZU -> "Iguazu"
            }
            // Reports only the first denied permission in argument order; for Iguazu with both
            // permissions denied, the exception names ACCESS_NETWORK_STATE. The exception escapes
            // initialize, so no manager is stored.
            permissions.firstOrNull { context.checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED }?.let { permission ->
                com.brarilio.android.logging.Logger.verbose("Telemetry", "$permission is required for $loggerName")
                throw MissingPermissionException(permission)
            }
        }

        private fun createLoggers(config: TelemetryConfig): Map<LoggerType, Logger> {
            // Entries keep the order of config.loggers; a type listed twice keeps its first
            // position, but the later repository replaces the earlier one. A type whose config
            // object is null is skipped with no error, while NewRelic needs no config and is
            // always added.
            return linkedMapOf<LoggerType, Logger>().apply {
                config.loggers.forEach { type ->
                    when (type) {
                        LoggerType.NEWRELIC -> this[LoggerType.NEWRELIC] = NewRelicRepository()
                        // Segment is added without any permission check.
                        LoggerType.SEGMENT -> {
                            config.segmentConfig?.let {
                                this[LoggerType.SEGMENT] = SegmentRepository(
                                    it.appContext,
                                    it.properties,
                                    it.segmentKey,
                                    it.supportedIntegrations
                                )
                            }
                        }
                        LoggerType.FIREBASE -> {
                            config.firebaseConfig?.let { firebaseConfig ->
                                checkPermissions(
                                    firebaseConfig.context,
                                    type,
                                    Manifest.permission.INTERNET
                                )
                                this[LoggerType.FIREBASE] =
                                    FirebaseRepository(firebaseConfig.context)
                            }
                        }
                        LoggerType.IGUAZU -> {
                            config.iguazuConfig?.let {
                                // Iguazu checks permissions against CommonCore.getAppContext(), not a
                                // context from the config.
                                checkPermissions(
                                    CommonCore.getAppContext(),
                                    type,
                                    Manifest.permission.ACCESS_NETWORK_STATE,
                                    Manifest.permission.INTERNET
                                )

                                val loggerRepository = IguazuRepository(
                                    CommonCore.getAppContext(),
                                    config.targetApp,
                                    config.deviceId,
                                    it.apiLevel
                                )

                                this[LoggerType.IGUAZU] = loggerRepository
                            }
                        }
                    }
                }
            }
        }

        /**
         * This function initializes the global Telemetry singleton and must be called before any recording may occur.
         * The caller chooses which loggers will receive data by configuring the given [config].
         *
         * @see TelemetryConfig
         */
        fun initialize(config: TelemetryConfig) = synchronized(Telemetry::class.java) {
            // Only the first call builds anything; a later call, even with a different config,
            // keeps the existing manager and ignores the new config.
            val instance = instanceRef.get()
            if (instance == null) {
                val remoteConfig = RemoteConfig()
                val gson = GsonBuilder().create()
                val mapper = WhitelistDataMapper(gson)
                val whitelistManager = WhitelistManager(remoteConfig, mapper)
                val signalRecorder = SignalRecorder()
                // createLoggers runs before the set, so a MissingPermissionException leaves
                // instanceRef null and a later initialize call can try again.
                instanceRef.set(
                    TelemetryManager(
                        config.userId,
                        config.deviceId,
                        config.targetApp,
                        whitelistManager,
                        createLoggers(config),
                        signalRecorder
                    )
                )
            }
        }

        // Shared by every Telemetry instance; nothing in this class removes a signal once it has
        // been added.
        private val enabledSignals = HashSet<Signal>()

        fun enableSignal(signal: Signal) {
            if (signal !in enabledSignals) {
                enabledSignals.add(signal)
            }
        }

        private var instanceRef: AtomicReference<TelemetryManager> = AtomicReference()
    }

    /**
     * Records [signal] failure if it is enabled via [Initializer.enableSignal].
     */
    fun recordError(
        signal: Signal,
        exception: Throwable?,
        signalAttributes: () -> Map<String, Any?>
    ) {
        // A disabled signal returns before requireInstance, so it neither needs initialization nor
        // invokes signalAttributes; the lambda is passed on here without being invoked.
        if (signal in enabledSignals) {
            requireInstance().trackFailure(
                signal,
                exception,
                signalAttributes as () -> Map<String, Any>
            )
        }
    }

    /**
     * Records a [signal] success only if it is enabled via [Initializer.enableSignal].
     */
    fun recordSignal(
        signal: Signal,
        signalAttributes: () -> Map<String, Any?>
    ) {
        // Same gate as recordError: a disabled signal builds no attributes and throws nothing
        // before initialize.
        if (signal in enabledSignals) {
            requireInstance().trackSuccess(
                signal,
                signalAttributes as () -> Map<String, Any>
            )
        }
    }

    /**
     * Set the ID of the currently logged in user
     */
    fun setUserId(userId: String) {
        // Unlike the record methods, this has no gate and throws NotInitializedException before
        // initialize.
        requireInstance().setUserId(userId)
    }
}
