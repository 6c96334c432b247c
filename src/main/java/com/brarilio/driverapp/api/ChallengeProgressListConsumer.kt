/*
 * Validates each challenge in a list response, labelled with the list endpoint path.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.missingdata.ChallengeValidator
import com.brarilio.driverapp.core.models.network.response.ChallengeDetailedResponse
import io.reactivex.functions.Consumer

object ChallengeProgressListConsumer : Consumer<List<ChallengeDetailedResponse>> {
    override fun accept(challengeDetailedList: List<ChallengeDetailedResponse>) {
        // An empty list makes no validator calls; every element gets the same path label.
        challengeDetailedList.forEach {
            ChallengeValidator.validate(it, "/v1/dashers/me/dasher_challenge_progress/")
        }
    }
}
