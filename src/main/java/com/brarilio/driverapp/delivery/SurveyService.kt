/*
 * Applies subscribeOn(ioScheduler) to each stream that SurveyRepository returns, so the
 * subscription, and any repository work it starts, happens on that scheduler. Both methods hand
 * back the repository's Single or Completable otherwise unchanged, with its Outcome or completion
 * passed through to the caller.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.Survey
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType
import com.brarilio.driverapp.core.requests.bodies.SurveyAnswer
import com.brarilio.driverapp.delivery2.SurveyRepository
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Interfaces with [SurveyRepository] to retrieve surveys and submit survey answers.
 */
class SurveyService(
    private val repository: SurveyRepository,
    private val ioScheduler: Scheduler
) {

    fun getSurvey(surveyType: AddressFeedbackType): Single<Outcome<Survey>> {
        return repository.getSurvey(surveyType).subscribeOn(ioScheduler)
    }

    fun submitSurvey(surveyAnswer: SurveyAnswer): Completable {
        return repository.submitSurvey(surveyAnswer).subscribeOn(ioScheduler)
    }
}
