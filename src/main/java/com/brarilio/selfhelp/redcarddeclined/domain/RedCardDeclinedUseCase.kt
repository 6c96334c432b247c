/*
 * Submits a red card declined step to the workflow repository and turns the reply into a
 * RedCardDeclinedModel. A successful response goes through mapper.map. Any failure goes to
 * handleExceptions, which either maps a parsed 403 error body with mapper.mapError or re-emits the
 * original error unchanged.
 */
package com.brarilio.selfhelp.redcarddeclined.domain

import com.brarilio.selfhelp.workflow.model.WorkflowErrorResponse
import com.brarilio.selfhelp.workflow.model.WorkflowResponse
import com.brarilio.selfhelp.workflow.RedCardWorkflow
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import retrofit2.HttpException
import timber.log.Timber

@Instrumented
class RedCardDeclinedUseCase(
    private val mapper: RedCardMapper,
    private val workflowRepo: RedCardWorkflow
) {

    /**
     * Callers see a parsed 403 as a normal success value, not as an error.
     */
    fun invoke(params: Params): Single<RedCardDeclinedModel> {

        return workflowRepo.submitRedCardDeclined(
            params.deliveryId,
            params.decisionName,
            params.output,
            params.inputs
        )
            .map { mapper.map(it) }
            .onErrorResumeNext { throwable -> handleExceptions(throwable) }
    }

    data class Params(val deliveryId: Int, val decisionName: String?, val output: String?, val inputs: Map<String, Any>?)

    // A 403 response carries a workflow payload that is shown to the user instead of an error.
    private fun handleExceptions(e: Throwable): Single<RedCardDeclinedModel> {
        if (e is HttpException) {
            if (e.code() == 403) {
                Timber.d("403 error occurred, the user is not allowed to access the workflow.")
                // The error body is read once and parsed with Gson. If that yields null, for
                // example because the body is missing, the code falls through and the 403 is
                // re-emitted as an error.
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    WorkflowErrorResponse::class.java
                )?.let {
                    return Single.just(mapper.mapError(it))
                }
            }
        }

        return Single.error(e)
    }
}
