/*
 * Builds a fully wired ExperimentsManager from one config by opening the database, creating the
 * Retrofit API and chaining the remote source and the cache into a repository. The repository and
 * the manager share one mapper. The config's cache TTL is used twice: multiplied by 1000 for the
 * mapper, and in raw seconds as the manager's maximum refresh interval.
 */
package com.brarilio.android.experiment.manager

import com.brarilio.android.experiment.ExperimentsConfig
import com.brarilio.android.experiment.data.db.ExperimentCache
import com.brarilio.android.experiment.data.db.ExperimentsDatabase
import com.brarilio.android.experiment.mapper.ExperimentMapper
import com.brarilio.android.experiment.repository.ExperimentRepository
import com.brarilio.android.experiment.remote.ExperimentApi
import com.brarilio.android.experiment.remote.ExperimentRemoteSource

class DefaultExperimentsManagerFactory : ExperimentsManagerFactory {

    override fun create(config: ExperimentsConfig): ExperimentsManager {
        val database = ExperimentsDatabase.getDatabase(config.context)

        // The TTL in seconds is converted with toInt() and then multiplied by 1000 as an Int, so a
        // TTL of 3600 gives 3,600,000.
        val maxCacheExpiration = config.cacheTtlSeconds.toInt() * 1000

        val experimentMapper = ExperimentMapper(maxCacheExpiration)

        val experimentApi = config.retrofit.create(ExperimentApi::class.java)

        val remoteSource = ExperimentRemoteSource(
            experimentApi = experimentApi,
            target = config.appType
        )

        val cache = ExperimentCache(database = database)

        val repository = ExperimentRepository(
            webClient = remoteSource,
            cache = cache,
            mapper = experimentMapper
        )

        // The manager gets the same mapper instance that the repository uses, so both work with
        // the same limit.
        return ExperimentsManager(
            experimentMapper = experimentMapper,
            repository = repository,
            maxRefreshInterval = config.cacheTtlSeconds,
            refreshInterval = config.minTimeBetweenRefreshesSeconds
        )
    }
}
