/*
 * Submits the red_card_declined workflow for a delivery by passing its decision, output and extras
 * to WorkflowApiClient unchanged.
 */
package com.brarilio.selfhelp.workflow

import com.brarilio.selfhelp.workflow.api.WorkflowApiClient
import com.brarilio.selfhelp.workflow.model.WorkflowResponse
import io.reactivex.Single

class RedCardWorkflow(
    private val workflowApi: WorkflowApiClient
) {

    fun submitRedCardDeclined(
        deliveryId: Int,
        decisionName: String?,
        output: String?,
        extras: Map<String, Any>?
    ): Single<WorkflowResponse> {
        return workflowApi.submitWorkflow(
            workflowName = "red_card_declined",
            deliveryId = deliveryId,
            decisionName = decisionName,
            output = output,
            extras = extras
        )
    }
}
