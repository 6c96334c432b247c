/*
 * Bundles what the experiment manager needs: the network client, Android context, app type, cache
 * timings in seconds and the default experiments. Experiments uses providerFactory to build the
 * manager and then passes this same config to that manager's initialize.
 */
package com.brarilio.android.experiment

import android.content.Context
import com.brarilio.android.core.AppType
import com.brarilio.android.experiment.manager.DefaultExperimentsManagerFactory
import com.brarilio.android.experiment.manager.ExperimentsManagerFactory
import retrofit2.Retrofit

/**
 * Settings handed once to Experiments.setProvider. providerFactory is not a constructor parameter
 * and is left out of equals, hashCode and toString.
 */
class ExperimentsConfig(
    val retrofit: Retrofit,
    val context: Context,
    val appType: AppType,
    val cacheTtlSeconds: Long,
    val minTimeBetweenRefreshesSeconds: Long,
    val defaults: List<Experiment>
) {

    /**
     * A new DefaultExperimentsManagerFactory is made for each config, and
     * Experiments.createProvider calls its create with this config.
     */
    val providerFactory: ExperimentsManagerFactory = DefaultExperimentsManagerFactory()

    /**
     * retrofit and context are compared by their own equals, and defaults element by element as
     * List equality does, which in turn uses Experiment.equals.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is ExperimentsConfig
                        && retrofit == other.retrofit
                        && context == other.context
                        && appType == other.appType
                        && cacheTtlSeconds == other.cacheTtlSeconds
                        && minTimeBetweenRefreshesSeconds == other.minTimeBetweenRefreshesSeconds
                        && defaults == other.defaults
                )
    }

    /**
     * Combines the six fields in the same order as equals with the usual 31 multiplier, so configs
     * that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = retrofit.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + appType.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so large second counts still
        // affect the result.
        result = 31 * result + cacheTtlSeconds.hashCode()
        result = 31 * result + minTimeBetweenRefreshesSeconds.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExperimentsConfig(retrofit=$retrofit, context=$context, appType=$appType, cacheTtlSeconds=$cacheTtlSeconds, minTimeBetweenRefreshesSeconds=$minTimeBetweenRefreshesSeconds, defaults=$defaults)"
    }
}
