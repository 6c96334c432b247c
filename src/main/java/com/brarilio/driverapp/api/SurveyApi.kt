/*
 * Loads a survey by type and posts a survey answer, both against the same path. getSurvey maps the
 * Retrofit Result through the injected mapper into a typed Single, while postSurvey flattens a
 * SurveyAnswer into a body map and reduces the mapper's unit outcome to a Completable.
 */
package com.brarilio.driverapp.api

import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.models.network.response.DxSurveyResponse
import com.brarilio.driverapp.core.requests.bodies.SurveyAnswer
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class SurveyApi(private val retrofit: Retrofit, private val retrofitResultHelper: ApiResultMapper) {
    private val surveyService: SurveyService by lazy { retrofit.create(SurveyService::class.java) }

    fun getSurvey(type: String): Single<DxSurveyResponse> {
        return surveyService.getSurvey(type)
            .flatMap {
                retrofitResultHelper.toSingle(
                    it, "v1/dasher_survey/survey", ServiceHealthTelemetry.HttpMethodType.GET
                )
            }
    }

    fun postSurvey(surveyAnswer: SurveyAnswer): Completable {
        val params = HashMap<String, Any>()
        params["survey_id"] = surveyAnswer.surveyId
        params["delivery_id"] = surveyAnswer.deliveryId
        params["dx_location"] = surveyAnswer.dxLocation
        // The service takes Map<String, Any?>, and this HashMap<String, Any> fits because Map is
        // covariant in its value type.
        params["question_response"] = surveyAnswer.choicesSelection

        // A failure status becomes the error, so callers see only completion or the mapped error.
        return surveyService.postSurvey(params)
            .flatMap {
                // This mapper call yields an outcome object whose isSuccess and error the next
                // step reads.
                retrofitResultHelper.toUnitOutcomeSingle(
                    it, "v1/dasher_survey/survey", ServiceHealthTelemetry.HttpMethodType.POST
                )
            }
            .flatMapCompletable { if (it.isSuccess) Completable.complete() else Completable.error(it.error) }
    }

    /**
     * Needed so the Any? value type is not exposed to Retrofit as a wildcard, which it rejects for
     * body parameters.
     */
    @JvmSuppressWildcards
    interface SurveyService {
        @GET("v1/dasher_survey/survey")
        fun getSurvey(@Query("type") type: String): Single<Result<DxSurveyResponse>>

        @POST("v1/dasher_survey/survey")
        fun postSurvey(@Body params: Map<String, Any?>): Single<Result<Unit>>
    }
}
