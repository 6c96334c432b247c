/*
 * Singleton RxJava consumer that runs ChallengeValidator on one challenge progress response,
 * labelled with the per-challenge path template; ChallengeApi.getChallengeProgress uses it on
 * success.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.missingdata.ChallengeValidator
import com.brarilio.driverapp.core.models.network.response.ChallengeDetailedResponse
import io.reactivex.functions.Consumer

object ChallengeProgressConsumer : Consumer<ChallengeDetailedResponse> {
    override fun accept(challengeDetailedResponse: ChallengeDetailedResponse) {
        ChallengeValidator.validate(challengeDetailedResponse, "/v1/dashers/me/dasher_challenge_progress/{challenge_id}")
    }
}
