/*
 * Thin wrapper over ExperimentApi that fixes the app target when it is constructed, so callers
 * pass only experiment names. Only the list call sends the target; the single lookup goes by name
 * alone.
 */
package com.brarilio.android.experiment.remote

import com.brarilio.android.core.AppType
import io.reactivex.Single

internal class ExperimentRemoteSource(
    private val experimentApi: ExperimentApi,
    private val target: AppType
) {
    internal fun getExperiments(experiments: List<String>): Single<List<ExperimentResponse>> =
        experimentApi.getExperiments(appType = target.type, experiments = experiments)

    internal fun getExperiment(byName: String): Single<ExperimentResponse> =
        experimentApi.getExperiment(experimentName = byName)
}
