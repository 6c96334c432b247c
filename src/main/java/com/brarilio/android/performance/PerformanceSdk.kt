/*
 * Routes trace start and stop calls through one process-wide TraceDispatcher held in the companion
 * object. configure or configureWithProvider must run once before any instance's startTrace or
 * stopTrace, which otherwise throw NotInitializedException. Configuration stores the provider,
 * lets the caller fill a PerformanceConfig, builds one repository per distinct backend and then
 * publishes the dispatcher.
 */
package com.brarilio.android.performance

import com.brarilio.android.logging.Logger
import com.brarilio.android.performance.manager.TraceDispatcher
import com.brarilio.android.performance.exceptions.AlreadyConfiguredException
import com.brarilio.android.performance.exceptions.NoLoggersException
import com.brarilio.android.performance.exceptions.NotInitializedException
import com.brarilio.android.performance.api.PerformanceProvider
import com.brarilio.android.performance.api.TraceRepository
import com.brarilio.android.performance.repository.FirebaseRepository
import com.brarilio.android.performance.repository.SentryRepository
import java.util.concurrent.atomic.AtomicReference

class PerformanceSdk {

    fun startTrace(trace: PerformanceTrace) {
        requireDispatcher().startTrace(trace)
    }

    fun stopTrace(trace: PerformanceTrace) {
        requireDispatcher().stopTrace(trace)
    }

    private fun requireDispatcher(): TraceDispatcher {
        return dispatcherRef.get() ?: throw NotInitializedException()
    }

    companion object {

        /**
         * Null until configuration succeeds, and shared by every PerformanceSdk instance.
         */
        private var dispatcherRef: AtomicReference<TraceDispatcher> =
            AtomicReference()

        private val providerRef: AtomicReference<PerformanceProvider> =
            AtomicReference()

        /**
         * Throws NoLoggersException for an empty backend list; duplicate backends collapse into
         * one map entry, so [FIREBASE, FIREBASE] yields one repository.
         */
        private fun createRepositories(config: PerformanceConfig): Map<BackendType, TraceRepository> =
            mutableMapOf<BackendType, TraceRepository>().apply {
                if (config.backends.isEmpty()) {
                    throw NoLoggersException()
                }
                config.backends.forEach {
                    when(it) {
                        // Reads the provider that configureWithProvider stores just before calling
                        // this.
                        BackendType.FIREBASE -> this[BackendType.FIREBASE] = FirebaseRepository(providerRef.get().firebase)
                        BackendType.SENTRY -> this[BackendType.SENTRY] = SentryRepository()
                    }
                }
            }.toMap().also {
                Logger.warn("PerformanceSDK", "Created ${it.size} logging repositories.")
            }

        fun configure(delegate: (PerformanceConfig) -> Unit) =
            configureWithProvider(FirebasePerformanceProvider(), delegate)

        fun configureWithProvider(
            performanceProvider: PerformanceProvider,
            delegate: (config: PerformanceConfig) -> Unit
        ) {
            // Locking on the class stops two concurrent calls from both passing the check, so a
            // second call throws AlreadyConfiguredException; if createRepositories throws, no
            // dispatcher is set and configuration can be tried again.
            synchronized(PerformanceSdk::class.java) {
                if (dispatcherRef.get() != null) {
                    throw AlreadyConfiguredException()
                }
                providerRef.set(performanceProvider)
                PerformanceConfig().apply(delegate).let {
                    createRepositories(it)
                }.also {
                    TraceDispatcher(it).also { dispatcher ->
                        dispatcherRef.set(dispatcher)
                    }
                }
            }
        }
    }
}
