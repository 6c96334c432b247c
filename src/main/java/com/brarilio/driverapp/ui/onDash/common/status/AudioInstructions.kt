/*
 * Builds the spoken instruction strings for a delivery step, resolving all text through a
 * ResourceProvider. buildAudioInstructions only fills a list for DROPPING_OFF, taking its opening
 * phrase from resolveInstructionRes and then adding any customer instructions.
 */
package com.brarilio.driverapp.ui.onDash.common.status

import com.brarilio.driverapp.R
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.tasks.enums.StepStatus
import com.brarilio.driverapp.util.ResourceProvider

object AudioInstructions {

    /**
     * Returns null, not an empty list, for every other state and whenever resolveInstructionRes
     * gives null, so callers must treat null as no audio.
     */
    fun buildAudioInstructions(
        delivery: Delivery,
        includeDriveOrder: Boolean,
        deliveryState: StepStatus,
        resourceProvider: ResourceProvider
    ): List<String>? {

        var instructions: MutableList<String>? = null
        when (deliveryState) {

            StepStatus.DROPPING_OFF -> {
                resolveInstructionRes(delivery, includeDriveOrder)?.also {
                    instructions = mutableListOf()
                    instructions?.add(resourceProvider.getString(it))
                    if (delivery.deliveryAddress.dasherInstructions.isNotEmpty()) {
                        val len = delivery.deliveryAddress.dasherInstructions.length
                        // A note over 60 characters is swapped for a fixed notice: a 61-character
                        // note yields two entries, a 40-character one yields three (opening,
                        // prefix, the note), and an empty note yields one.
                        if (len > 60) {
                            instructions?.add(
                                resourceProvider.getString(
                                    R.string.inappnav_audio_instructions_lengthy_cx_instructions_text
                                )
                            )
                        } else {
                            instructions?.add(
                                resourceProvider.getString(
                                    R.string.inappnav_audio_instructions_cx_instructions_prefix_text
                                )
                            )
                            instructions?.add(delivery.deliveryAddress.dasherInstructions)
                        }
                    }
                }
            }

            StepStatus.PICKING_UP -> { }

            StepStatus.NONE -> { }

            StepStatus.RETURNING -> { }

        }
        return instructions

    }

    private fun resolveInstructionRes(delivery: Delivery, includeDriveOrder: Boolean): Int? {
        // Cash-on-delivery and return deliveries get no opening phrase, so buildAudioInstructions
        // returns null for them.
        if (delivery.hasCashOnDelivery() || delivery.isReturnDelivery) {
            return null
        } else if (includeDriveOrder && delivery.isDriveOrder && delivery.isContactlessDelivery) {
            return R.string.dropping_off_cl_drive_delivery_title
        } else if (delivery.isContactlessDelivery) {
            return R.string.inappnav_audio_instructions_leave_order_text
        } else {
            return R.string.inappnav_audio_instructions_hand_order_text
        }
    }

}
