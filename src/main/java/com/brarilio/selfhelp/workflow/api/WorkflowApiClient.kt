/*
 * Posts workflow steps to the dasher workflow endpoint through a Retrofit service. Each call
 * builds a JSON body from the delivery fields plus extras and sends SelfHelp.jwtToken as the
 * Authorization header.
 */
package com.brarilio.selfhelp.workflow.api

import com.brarilio.selfhelp.core.SelfHelp
import com.brarilio.selfhelp.workflow.model.WorkflowResponse
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

class WorkflowApiClient(private val retrofit: Retrofit) {

    private interface WorkflowService {
        @POST("v2/workflows/dasher/{workflow_name}/")
        fun postWorkflow(
            @Header("Authorization") token: String,
            @Path("workflow_name") workflowName: String,
            @Body extras: Map<String, @JvmSuppressWildcards Any?>
        ): Single<WorkflowResponse>
    }

    private val workflowService: WorkflowService = retrofit.create(WorkflowService::class.java)

    fun submitWorkflow(
        workflowName: String,
        deliveryId: Int,
        decisionName: String?,
        output: String?,
        extras: Map<String, Any>?
    ): Single<WorkflowResponse> {
        // The decision_name and output keys are added even when their values are null.
        val body = mutableMapOf<String, Any?>(
            "delivery_id" to deliveryId,
            "decision_name" to decisionName,
            "output" to output
        )
        // The extras are added last, so they overwrite base keys. For example, extras of
        // {"output": "x"} replace the output argument.
        if (extras != null && extras.isNotEmpty()) {
            body.putAll(extras)
        }

        // The token is read at each call, so later token changes apply to later submissions.
        return workflowService.postWorkflow(
            token = SelfHelp.jwtToken,
            workflowName = workflowName,
            extras = body
        )
    }
}
