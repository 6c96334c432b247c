package com.brarilio.android.experiment.data.db

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Handles database operations and acts as a cache frontend.
 *
 * Note: All insert/update operations should call [populateCache]
 * to ensure that all modified entities are also updated in the frontend.
 */
class ExperimentCache(private val database: ExperimentsDatabase) {

    private val experimentCache = ConcurrentHashMap<String, ExperimentWithOverrides>()

    private val experimentDao: ExperimentDao
        get() = database.experimentDao

    private val expiredOverridesDao: ExpiredOverridesDao
        get() = database.expiredOverridesDao

    /**
     * Purges overrides whose experiment row is gone, then re-reads only names already cached. It
     * never adds new names to the cache.
     */
    fun reload() {
        database.runInTransaction {
            expiredOverridesDao.deleteExpired()

            @Suppress("UNUSED_VARIABLE")
            val totalExperimentsEntities = experimentDao.countAll()
        }
        // Runs after the transaction commits. Cached entries whose rows no longer exist are kept,
        // because only returned rows are written.
        populateCache(includedNames = experimentCache.keys.toList())
    }

    fun saveDefaults(experiments: List<ExperimentEntity>) {
        experimentDao.insertDefaults(experiments)
        populateCache(includedNames = experiments.map { it.name })
    }

    /**
     * Updates an existing row only. If no row matches both name and analyticsKey, nothing is
     * written.
     */
    fun saveExperiment(name: String, analyticsKey: String, value: String?, retrievalDate: Date?) {
        experimentDao.insertOverride(name, analyticsKey, value, retrievalDate)
        populateCache(listOf(name))
    }

    fun saveExperiments(experiments: List<ExperimentEntity>) {
        experimentDao.insertOrUpdateAll(experiments)
        populateCache(includedNames = experiments.map { it.name })
    }

    /**
     * Stores an override of the named experiment's value in place of an earlier one; it wins over the stored value
     * until the overrides are cleared by [reload].
     */
    fun saveOverride(override: OverrideEntity) {
        database.runInTransaction {
            expiredOverridesDao.deleteByName(override.name)
            expiredOverridesDao.insert(override)
        }
        populateCache(listOf(override.name))
    }

    fun getCachedExperiment(name: String): ExperimentWithOverrides? = experimentCache[name]

    val cachedExperiments: List<ExperimentWithOverrides>
        get() = experimentCache.values.toList()

    val cachedNames: List<String>
        get() = experimentCache.keys.toList()

    /**
     * Add any newly inserted (or updated) entities to the cache.
     */
    private fun populateCache(includedNames: List<String>) {
        // Returning early avoids a query with an empty IN list.
        if (includedNames.isEmpty()) {
            return
        }

        experimentDao
            .getByNames(includedNames)
            .forEach { experiment ->
                experimentCache.put(experiment.experiment.name, experiment)
            }
    }
}
