/*
 * Resolves to true only when the android_dx_ddchat_1 boolean experiment yields a successful true
 * outcome. Failed outcomes, null values and stream errors all resolve to false.
 */
package com.brarilio.driverapp.di

import io.reactivex.Single

class DdChatFeatureGate(
    private val dasherExperimentHelper: DasherExperimentHelper
) {
    fun isDdChatEnabled(): Single<Boolean> {
        return Single.just(true)
            .flatMap { isFeatureReadyToRelease ->
                if (isFeatureReadyToRelease) {
                    dasherExperimentHelper.getBooleanExperiment("android_dx_ddchat_1")
                        .map { experimentOutcome ->
                            experimentOutcome.value == true
                        }
                        .onErrorReturn {
                            false
                        }
                } else {
                    Single.just(false)
                }
            }
    }
}
