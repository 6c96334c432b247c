package com.brarilio.selfhelp.redcarddeclined.domain

import com.brarilio.selfhelp.workflow.model.InputResponse
import com.brarilio.selfhelp.workflow.model.WorkflowErrorResponse
import com.brarilio.selfhelp.workflow.model.WorkflowResponse

class RedCardMapper {
    /**
     * The error text becomes the only description line. With no options and no decisionName, the
     * model is dismissable.
     */
    fun mapError(workflowErrorResponse: WorkflowErrorResponse): RedCardDeclinedModel {
        return RedCardDeclinedModel(
            listOfNotNull(workflowErrorResponse.error)
        )
    }

    /**
     * A null response yields an empty model: no description, null title, RADIO layout and no
     * options.
     */
    fun map(response: WorkflowResponse?): RedCardDeclinedModel {

        return RedCardDeclinedModel(
            response?.toolCopies ?: emptyList(),
            response?.titleCopy,
            response?.decisionName,
            toLayout(response?.layout),
            mapOptions(response?.options)
        )
    }

    private fun mapInputs(inputs: List<InputResponse>): List<Input> {
        val returnInput: MutableList<Input> = mutableListOf()

        inputs.forEach { child ->
            val type = child.type?.uppercase() ?: "STRING"
            returnInput.add(
                Input(
                    child.key.orEmpty(),
                    prompt = child.promptCopy.orEmpty(),
                    type = Input.Type.valueOf(type),
                    hint = child.placeHolderCopy,
                    maxLength = child.maxLength
                )
            )
        }
        return returnInput
    }

    private fun toLayout(layout: String?): Layout {
        // Only the exact lowercase "button" selects BUTTON; null or any other value gives RADIO.
        return if (layout == "button") {
            Layout.BUTTON
        } else {
            Layout.RADIO
        }
    }

    private fun mapOptions(options: List<WorkflowResponse.Option>?): MutableList<RedCardOption> {
        val returnOptions: MutableList<RedCardOption> = mutableListOf()

        // The first option starts selected; a null or empty list gives no options.
        options?.forEachIndexed { index, child ->
            returnOptions.add(
                RedCardOption(
                    mapInputs(child.inputs.orEmpty()),
                    child.output.orEmpty(),
                    child.optionCopy.orEmpty(),
                    child.optionSubtitleCopy,
                    index==0
                )
            )
        }

        return returnOptions
    }

}
