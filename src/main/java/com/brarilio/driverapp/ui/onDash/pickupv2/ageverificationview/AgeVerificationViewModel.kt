/*
 * Turns a Delivery into the age-verification banner state. A banner is published only when the
 * cart contains alcohol or has a minimum age above zero; otherwise null is published. The first
 * match picks the body text: signature required (split on manual entry only), then customer-side
 * verification other than NONE, then manual entry only, then the default. A telemetry impression
 * is sent each time a banner is built, before its state is published.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsViewModel
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsViewState
import com.brarilio.driverapp.util.ResourceProvider

class AgeVerificationViewModel(
    private val telemetry: FulfillmentComponentTelemetry,
    private val resourceProvider: ResourceProvider
) : BannerInstructionsViewModel(), AgeVerificationModel {

    fun bind(delivery: Delivery) {
        buildBannerState(delivery)
    }

    private fun buildBannerState(delivery: Delivery) {
        val bannerState = when {
            // Either condition is enough: with no alcohol flag but a minimum age of 21, the banner
            // is still shown.
            delivery.orderCartContainsAlcohol || delivery.orderCartMinimumAgeRequirement > 0 -> {
                trackVerification(delivery.id)
                BannerInstructionsViewState(
                    icon = R.drawable.ic_alcohol,
                    title = resourceProvider.getString(R.string.pick_up_age_verification_header),
                    description = when {
                        // Signature wins over customer verification: with a required signature and
                        // cxAgeVerification not NONE, the signature body is used.
                        delivery.isSignatureRequired -> {
                            if (delivery.isManualEntryOnly()) {
                                resourceProvider.getString(R.string.pick_up_manual_age_verification_body_signature)
                            } else {
                                resourceProvider.getString(R.string.pick_up_age_verification_body_signature)
                            }
                        }
                        delivery.cxAgeVerification != CxAgeVerificationType.NONE -> {
                            resourceProvider.getString(R.string.pick_up_age_verification_body_cx_verified)
                        }
                        delivery.isManualEntryOnly() -> {
                            resourceProvider.getString(R.string.pick_up_manual_age_verification_body)
                        }
                        else -> {
                            resourceProvider.getString(R.string.pick_up_age_verification_body)
                        }
                    }
                )
            }
            else -> null
        }

        // Called on every bind, so a delivery with no age rule replaces any earlier banner state
        // with null.
        publishViewState(bannerState)
    }

    private fun trackVerification(id: String) {
        telemetry.trackViewImpression(
            type = "age_verification",
            context = "at_store",
            deliveryUuid = id,
            state = mapOf(
                "verification_reason" to "alcohol"
            )
        )
    }
}
