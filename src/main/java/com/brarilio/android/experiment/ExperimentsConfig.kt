package com.brarilio.android.experiment

import android.content.Context
import com.brarilio.android.core.AppType
import com.brarilio.android.experiment.manager.DefaultExperimentsManagerFactory
import com.brarilio.android.experiment.manager.ExperimentsManagerFactory
import retrofit2.Retrofit

/**
 * Settings handed once to Experiments.initialize. providerFactory is not a constructor parameter
 * and is left out of equals, hashCode and toString.
 */
class ExperimentsConfig(
    val retrofit: Retrofit,
    val appContext: Context,
    val target: AppType,
    val cacheExpirationInSeconds: Long,
    val pollingInterval: Long,
    val defaults: List<Experiment>
) {

    /**
     * Every config builds its own DefaultExperimentsManagerFactory, so callers cannot choose the
     * manager type through the constructor.
     */
    val providerFactory: ExperimentsManagerFactory = DefaultExperimentsManagerFactory()

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is ExperimentsConfig
                        && retrofit == other.retrofit
                        && appContext == other.appContext
                        && target == other.target
                        && cacheExpirationInSeconds == other.cacheExpirationInSeconds
                        && pollingInterval == other.pollingInterval
                        && defaults == other.defaults
                )
    }

    override fun hashCode(): Int {
        var result = retrofit.hashCode()
        result = 31 * result + appContext.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + cacheExpirationInSeconds.hashCode()
        result = 31 * result + pollingInterval.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExperimentsConfig(retrofit=$retrofit, appContext=$appContext, target=$target, cacheExpirationInSeconds=$cacheExpirationInSeconds, pollingInterval=$pollingInterval, defaults=$defaults)"
    }
}
