/*
 * Probes the dasher endpoint picked by a boolean experiment and turns the result into an
 * OutcomeStatus. Success reports server reachability to analytics as true. Any error reports it as
 * false and becomes a failure status.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.di.DasherExperimentHelper
import io.reactivex.Single

class DasherEndpointSwitcher(
    private val dasherApi: DasherService,
    private val experimentHelper: DasherExperimentHelper
) {
    fun updateDasherEndpoint(): Single<OutcomeStatus> =
        experimentHelper.getBooleanExperiment("android_dx_use_v3_dasher_endpoint_e3")
            .flatMap { experimentOutcome ->
                if (experimentOutcome.value == true) {
                    dasherApi.getDasherMe()
                } else {
                    dasherApi.getDasher2()
                }
            }.map {
                AnalyticsEvents.checkNetworkServerStatus(true)
                OutcomeStatus.success()
            }.onErrorReturn { error ->
                AnalyticsEvents.checkNetworkServerStatus(false)
                OutcomeStatus.failure(error)
            }
}
