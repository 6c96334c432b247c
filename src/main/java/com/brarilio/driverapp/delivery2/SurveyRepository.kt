/*
 * Fetches a survey of a given feedback type, maps it into a Survey inside an Outcome, and posts
 * survey answers as a Completable. Fetch errors are logged and become error Outcomes. Submit
 * errors are logged with the delivery id and still delivered to the subscriber.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.SurveyApi
import com.brarilio.driverapp.core.requests.bodies.SurveyAnswer
import com.brarilio.driverapp.core.models.domain.Survey
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType
import com.brarilio.driverapp.core.models.network.response.DxSurveyResponse
import com.brarilio.driverapp.mapper.MenuMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class SurveyRepository(private val surveyApi: SurveyApi) {
    fun getSurvey(surveyType: AddressFeedbackType): Single<Outcome<Survey>> {

        return surveyApi.getSurvey(surveyType.value)
            .map(SurveyInfoMapper)
            .onErrorReturn(SurveyErrorMapper)
    }

    fun submitSurvey(surveyAnswer: SurveyAnswer): Completable {
        // doOnError only logs; the error still terminates the Completable for its subscriber.
        return surveyApi.postSurvey(surveyAnswer)
            .doOnError(SurveySubmitErrorLogger(surveyAnswer))
    }

    class SurveySubmitErrorLogger(private val surveyAnswer: SurveyAnswer) :
        Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Fills the two placeholders with the delivery id and the error's localized message,
            // for example "Failed to submit survey Answer Info for delivery 42: timeout".
            Logger.verbose(
                "SurveyQuestionsRepository",
                DELIVERY_ID_ERROR_MESSAGE,
                surveyAnswer.deliveryId,
                error.localizedMessage
            )
        }
    }

    private object SurveyInfoMapper : Function<DxSurveyResponse, Outcome<Survey>> {
        override fun apply(t: DxSurveyResponse): Outcome<Survey> {
            return Outcome.success(MenuMapper.toMenu(t))
        }
    }

    private object SurveyErrorMapper : Function<Throwable, Outcome<Survey>> {
        override fun apply(t: Throwable): Outcome<Survey> {
            // Only the fetch path logs at error level; the submit path logs at verbose level.
            Logger.logError(t, "Failed to obtain DxSurveyInfo")
            return Outcome.error(t)
        }
    }

    companion object {
        private const val DELIVERY_ID_ERROR_MESSAGE = "Failed to submit survey Answer Info for delivery %s: %s"
    }
}
