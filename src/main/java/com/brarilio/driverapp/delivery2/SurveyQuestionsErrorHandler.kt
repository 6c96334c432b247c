/*
 * Fallback for loading Dx wait survey questions: it logs the error and returns a failed Outcome of
 * the choice list, so the stream emits a value.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import io.reactivex.functions.Function

object SurveyQuestionsErrorHandler : Function<Throwable, Outcome<List<SurveyQuestionChoiceData>>> {
    override fun apply(error: Throwable): Outcome<List<SurveyQuestionChoiceData>> {
        Logger.logError(error, "Failed to load Dx wait survey questions")
        return Outcome.failure(error)
    }
}
