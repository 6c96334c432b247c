/*
 * Facade over one process-wide ExperimentsManager. setProvider must be called once with a config
 * before any instance method is used, since each one goes through provider, which throws
 * ExperimentsNotConfiguredException until then. setProvider claims the config atomically, so any
 * later call throws ExperimentsAlreadyConfiguredException. It then builds the manager with the
 * config's factory and initializes it under the class lock.
 */
package com.brarilio.android.experiment

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.experiment.manager.ExperimentsManager
import com.brarilio.android.experiment.state.ExperimentsAlreadyConfiguredException
import com.brarilio.android.experiment.state.ExperimentsNotConfiguredException
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

class Experiments {

    fun getExperiment(experiment: String): Outcome<Experiment> = provider.getExperiment(experiment)

    fun getExperimentSingle(experiment: String): Single<Outcome<Experiment>> {
        return provider.getExperimentSingle(experiment)
    }

    fun refresh() {
        provider.clearExperiments2()
    }

    fun start(): Single<OutcomeStatus> {
        return provider.startRefreshTimer()
    }

    fun getCacheEvents(): Observable<Outcome<ExperimentUpdate>> {
        return provider.getCacheEventsObservable()
    }

    val provider: ExperimentsManager
        get() = synchronized(Experiments::class.java) {
            currentProvider ?: throw ExperimentsNotConfiguredException()
        }

    companion object {
        private val providerRef = AtomicReference<ExperimentsConfig>()

        private var currentProvider: ExperimentsManager? = null

        fun setProvider(config: ExperimentsConfig) {
            // The config is claimed before the manager is built, so a second call throws even
            // while the first is still inside createProvider.
            if (providerRef.compareAndSet(null, config)) {
                createProvider(config)
            } else {
                throw ExperimentsAlreadyConfiguredException()
            }
        }

        private fun createProvider(config: ExperimentsConfig): ExperimentsManager {
            synchronized(Experiments::class.java) {
                val instance = config.providerFactory.create(config)

                instance.initialize(config)
                currentProvider = instance

                return instance
            }
        }

        @Suppress("unused")
        val isInitialized: Boolean
            get() = currentProvider != null
    }
}
