/*
 * Gives typed remote configuration reads and refresh events through one process-wide helper that
 * must be installed first. A caller builds a Config, passes it to configure once, and only then
 * may any instance call the observe or fetch methods, which all forward to that helper. The
 * companion's fields are shared by every instance and guarded by a lock on the RemoteConfig class.
 */
package com.brarilio.android.remoteconfig

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.remoteconfig.errors.HelperNotConfiguredException
import io.reactivex.Observable
import io.reactivex.Single

class RemoteConfig {

    /**
     * Collects the defaults and settings handed to the helper at configure time; putting the same
     * key twice keeps the last value.
     */
    class Config {
        val defaults = mutableMapOf<String, Any>()
        var developerMode: Boolean = false
        /**
         * Fixed at one hour and applied as the minimum fetch interval only when developerMode is
         * true.
         */
        val fetchIntervalSeconds: Long = 3_600L

        fun putDouble(key: String, value: Double) {
            defaults[key] = value
        }

        fun putLong(key: String, value: Long) {
            defaults[key] = value
        }

        fun putString(key: String, value: String) {
            defaults[key] = value
        }

        fun putBoolean(key: String, value: Boolean) {
            defaults[key] = value
        }
    }

    fun observeBoolean(key: String): Single<Outcome<Boolean>> {
        return getInstanceOrThrow().getBoolean(key)
    }

    fun observeDouble(key: String): Single<Outcome<Double>> {
        return getInstanceOrThrow().getDouble(key)
    }

    fun observeLong(key: String): Single<Outcome<Long>> {
        return getInstanceOrThrow().getLong(key)
    }

    fun observeRefreshEvents(): Observable<OutcomeStatus> {
        return getInstanceOrThrow().observeRefreshEvents()
    }

    fun observeString(key: String): Single<Outcome<String>> {
        return getInstanceOrThrow().getString(key)
    }

    /**
     * Returns nothing; the outcome arrives later as an event on observeRefreshEvents.
     */
    fun fetchAndActivate() {
        return getInstanceOrThrow().fetchAndActivate()
    }

    /**
     * Every call made before configure has succeeded throws HelperNotConfiguredException.
     */
    private fun getInstanceOrThrow(): RemoteConfigHelper {
        synchronized(RemoteConfig::class.java) {
            instance?.let { return it }
            throw HelperNotConfiguredException()
        }
    }

    companion object {
        private var instance: RemoteConfigHelper? = null
        private var configured = false

        fun isConfigured(): Boolean {
            synchronized(RemoteConfig::class.java) {
                return configured
            }
        }

        fun configure(config: Config) {
            synchronized(RemoteConfig::class.java) {
                // A second call throws, so defaults can be set only once per process.
                if (instance != null) throw IllegalStateException(
                    "Cannot configure twice"
                )
                val helper = RemoteConfigHelper()
                helper.applyConfig(config)
                instance = helper
                // Set after instance, so isConfigured turns true only once the helper exists.
                configured = true
            }
        }

        fun configure(delegate: Config.() -> Unit) {
            // Runs the block on a fresh Config, then goes through the same once-only check.
            configure(Config().apply(delegate))
        }
    }
}
