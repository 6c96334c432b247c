/*
 * Checks the Experiments facade over a provider whose remote fetches fail, so every answer comes
 * from the configured defaults and local overrides. The single test walks the order a value takes:
 * default, first override, second override, then back to the default after the cache is cleared.
 */
package com.brarilio.android.experiment

import com.brarilio.android.core.AppType
import com.brarilio.android.experiment.override.ExperimentValueMapper
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ExperimentsTest {

    @Test
    fun `defaults stand until overridden, the newest override wins, and reset brings the default back`() {
        // Nothing listens on this port, so every remote fetch fails and the cache answers.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        Experiments.setProvider(
            ExperimentsConfig(
                retrofit = retrofit,
                context = RuntimeEnvironment.getApplication(),
                appType = AppType.DASHER,
                cacheTtlSeconds = 3600,
                minTimeBetweenRefreshesSeconds = 3600,
                defaults = listOf(Experiment("rollout", value = "control"), Experiment("ratio", "ratio_key", 1.0))
            )
        )
        val experiments = Experiments()

        val rollout = experiments.getExperimentSingle("rollout").blockingGet()
        assertTrue(rollout.isSuccess)
        assertEquals("control", rollout.value!!.value)
        // The value "control" reads as disabled, while "treatment" below reads as enabled.
        assertFalse(rollout.value!!.isEnabled())
        // A name with neither a default nor an override gives a failure, not an empty value.
        assertFalse(experiments.getExperimentSingle("unknown").blockingGet().isSuccess)

        // The override is keyed by the experiment passed in and is visible at once through the
        // synchronous getExperiment.
        val overridden = experiments.provider.overrideExperiment(rollout.value!!, "treatment").blockingGet()
        assertTrue(overridden.isSuccess)
        val afterOverride = experiments.getExperiment("rollout")
        assertEquals("treatment", afterOverride.value!!.value)
        assertTrue(afterOverride.value!!.isEnabled())

        // A second override replaces the first; a flag flips between false and true.
        experiments.provider.overrideExperiment(rollout.value!!, "false").blockingGet()
        val flag = experiments.getExperiment("rollout").value!!
        assertEquals("false", flag.value)
        assertEquals("true", ExperimentValueMapper(flag))
        assertEquals("false", ExperimentValueMapper(Experiment("flag", value = "true")))

        // Clearing the cache drops the override, and the provider's map again holds only the two
        // default names.
        assertTrue(experiments.provider.clearExperimentsCache().blockingGet().isSuccess)
        assertEquals("control", experiments.getExperimentSingle("rollout").blockingGet().value!!.value)
        assertEquals(setOf("rollout", "ratio"), experiments.provider.getExperiments().blockingGet().value!!.keys)
    }
}
