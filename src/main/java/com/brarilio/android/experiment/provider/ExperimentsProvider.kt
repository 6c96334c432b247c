/*
 * Passes through the experiments map result from the provider of the given Experiments instance,
 * unchanged, as a single asynchronous outcome.
 */
package com.brarilio.android.experiment.provider

import com.brarilio.android.core.Outcome
import com.brarilio.android.experiment.Experiment
import com.brarilio.android.experiment.Experiments
import io.reactivex.Single

class ExperimentsProvider(private val experiments: Experiments) {

    fun observeExperiments(): Single<Outcome<Map<String, Experiment>>> {
        return experiments.provider.getExperiments()
    }
}
