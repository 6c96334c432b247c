/*
 * Inspects parsed delivery-related responses and logs a missing-data event for each null, empty or
 * otherwise absent field it finds; the responses are only read, never changed or rejected.
 * validateDelivery is the broad check: it covers the uuid, then pay and metadata once a dasher is
 * assigned, then store, starting point, both addresses through the two private address helpers,
 * return info, package details and post-tipping eligibility. The other public methods each check a
 * few fields of a step-specific response, and most take the delivery uuid from the caller. Every
 * path ends in logMissingField, which builds the event map handed to Logger.
 */
package com.brarilio.driverapp.api.missingdata

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.network.response.DeliveryArrivedAtCxResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryArrivedAtMxResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryAssignResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryClaimResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryDropOffConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryEscalationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryIdResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryInstructionsResponse2
import com.brarilio.driverapp.core.models.network.response.DeliveryOrderPlacedResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryParkingDetailsResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryPickUpConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.core.models.network.response.DepotQueueInfoResponse
import com.brarilio.driverapp.core.models.network.response.DxWaitSurveyResponse
import com.brarilio.driverapp.core.models.network.response.PackageDetailsResponse

// Logs an event for every field that is missing from a delivery related API response.
object DeliveryValidator {

    /**
     * Event name and map keys shared by every log call here; these strings are what appear in the
     * logged map, so renaming one changes what reaches the log.
     */
    private const val EVENT_MISSING_DELIVERY_FIELD = "DeliveryMissingData"
    private const val EVENT_MISSING_DELIVERY_FIELD_MISSING_FIELD = "MissingField"
    private const val EVENT_MISSING_DELIVERY_FIELD_API_ENDPOINT = "ApiEndpoint"
    private const val EVENT_MISSING_DELIVERY_FIELD_DELIVERY_UUID = "DeliveryUuid"

    /**
     * Single sink for every check in this object: each call emits one DeliveryMissingData event
     * whose map holds the field label, the endpoint and the delivery uuid. Labels are free text
     * chosen by each caller.
     */
    private fun logMissingField(
        deliveryUuid: String,
        missingField: String,
        apiEndpoint: String
    ) {
        Logger.logEvent(EVENT_MISSING_DELIVERY_FIELD) {
            mapOf(
                EVENT_MISSING_DELIVERY_FIELD_MISSING_FIELD to missingField,
                EVENT_MISSING_DELIVERY_FIELD_API_ENDPOINT to apiEndpoint,
                EVENT_MISSING_DELIVERY_FIELD_DELIVERY_UUID to deliveryUuid
            )
        }
    }

    @JvmStatic
    fun validateDelivery(response: DeliveryResponse, apiEndpoint: String) {
        // A null uuid becomes an empty string so that every later log call still has a String to
        // pass.
        val deliveryUuid = response.deliveryUuid ?: ""
        // Blank counts as missing here, so a uuid made only of spaces is logged and is still
        // passed unchanged to every later event.
        if (response.deliveryUuid.isNullOrBlank()) {
            logMissingField(
                deliveryUuid,
                "deliveryUuid",
                apiEndpoint
            )
        }

        // Pay and metadata are only expected once a dasher has been assigned; with a null assigned
        // time, none of the checks in this block run.
        if (response.dasherAssignedTime != null) {

            val dasherPayDetails = response.dasherPayDetails
            // Null details log only this label. The actual-pay check sits in the else branch and
            // the offered-pay check below also needs non-null details, so a single event covers
            // all pay details checks.
            if (dasherPayDetails == null) {
                logMissingField(
                    deliveryUuid,
                    "dasherPayDetails",
                    apiEndpoint
                )
            } else if (dasherPayDetails.actualPay <= 0) {
                logMissingField(
                    deliveryUuid,
                    "dasherActualPayDetails",
                    apiEndpoint
                )
            }

            // Runs regardless of the actual-pay result, so details with pay 0 and no offered
            // monetary fields produce two events.
            if (dasherPayDetails != null && dasherPayDetails.dasherOfferedPayMonetaryFields == null) {
                logMissingField(
                    deliveryUuid,
                    "dasherOfferedPayMonetaryFields",
                    apiEndpoint
                )
            }

            // A null metadata block logs once and skips the guaranteed-pay check inside it.
            val deliveryMetadata = response.deliveryMetadataResponse
            if (deliveryMetadata == null) {
                logMissingField(
                    deliveryUuid,
                    "deliveryMetadataResponse",
                    apiEndpoint
                )
            } else {
                if (deliveryMetadata.assignmentGuaranteedPayMonetaryFields == null) {
                    logMissingField(
                        deliveryUuid,
                        "assignmentGuaranteedPayMonetaryFields",
                        apiEndpoint
                    )
                }
            }
        }

        if (response.store == null) {
            logMissingField(
                deliveryUuid,
                "store",
                apiEndpoint
            )
        }

        if (response.startingPoint == null) {
            logMissingField(
                deliveryUuid,
                "startingPoint",
                apiEndpoint
            )
        }

        // Each address goes through a helper that logs either one event for a null address or up
        // to six for empty parts. The pickup call comes first, so pickup events are logged before
        // drop-off ones.
        validatePickupAddress(response.pickupAddress, deliveryUuid, apiEndpoint)

        validateDropOffAddress(response.deliveryAddress, deliveryUuid, apiEndpoint)

        // Return info is only required when the flag is exactly true; a null or false flag skips
        // both checks.
        if (response.isReturnDelivery == true) {
            val returnInfo = response.returnInfoResponse
            if (returnInfo == null) {
                logMissingField(
                    deliveryUuid,
                    "return_info",
                    apiEndpoint
                )
            } else if (returnInfo.returnPayDetailsResponse == null) {
                logMissingField(
                    deliveryUuid,
                    "pay_details",
                    apiEndpoint
                )
            }
        }

        // A null package block logs a single event. Otherwise each of its counters and its pay
        // details are checked separately, so a block missing all of them logs several events.
        val packageDetails = response.packageDetails
        if (packageDetails == null) {
            logMissingField(
                deliveryUuid,
                "packageDetails",
                apiEndpoint
            )
        } else {
            if (packageDetails.packageId == null) {
                logMissingField(
                    deliveryUuid,
                    "packageId",
                    apiEndpoint
                )
            }
            if (packageDetails.deliveryCount == null) {
                logMissingField(
                    deliveryUuid,
                    "packageDeliveryCount",
                    apiEndpoint
                )
            }
            if (packageDetails.completedDeliveryCount == null) {
                logMissingField(
                    deliveryUuid,
                    "packageCompletedDeliveryCount",
                    apiEndpoint
                )
            }
            // With null pay details only packageDasherPayDetails is logged, and the pay checks in
            // the else branch are skipped.
            if (packageDetails.dasherPayDetails == null) {
                logMissingField(
                    deliveryUuid,
                    "packageDasherPayDetails",
                    apiEndpoint
                )
            } else {
                val dasherPayDetails = packageDetails.dasherPayDetails
                // Pay amounts here may be null. A null amount is logged here and is then treated
                // as 0 by the fallback below.
                if (dasherPayDetails?.actualPay == null) {
                    logMissingField(
                        deliveryUuid,
                        "packageActualPay",
                        apiEndpoint
                    )
                }

                // Monetary fields are only expected for positive pay. actualPay 500 with null
                // monetary fields logs packageActualPayMonetaryFields, while an actualPay of 0, or
                // of null treated as 0, logs nothing here.
                val actualPay = dasherPayDetails?.actualPay ?: 0
                if (actualPay > 0) {
                    if (dasherPayDetails?.actualPayMonetaryFields == null) {
                        logMissingField(
                            deliveryUuid,
                            "packageActualPayMonetaryFields",
                            apiEndpoint
                        )
                    }
                }

                if (dasherPayDetails?.dasherOfferedPay == null) {
                    logMissingField(
                        deliveryUuid,
                        "packageDasherOfferedPay",
                        apiEndpoint
                    )
                }

                // Same rule for offered pay: a null or non-positive amount skips the
                // monetary-fields check, so a null amount yields only the packageDasherOfferedPay
                // event.
                val dasherOfferedPay = dasherPayDetails?.dasherOfferedPay ?: 0
                if (dasherOfferedPay > 0) {
                    if (dasherPayDetails?.dasherOfferedPayMonetaryFields == null) {
                        logMissingField(
                            deliveryUuid,
                            "packageDasherOfferedPayMonetaryFields",
                            apiEndpoint
                        )
                    }
                }
            }
        }

        // Only null is logged; a false value counts as present.
        if (response.isPostTippingEverEligible == null) {
            logMissingField(
                deliveryUuid,
                "isPostTippingEverEligible",
                apiEndpoint
            )
        }
    }

    /**
     * Unlike validateDelivery, this logs only a null uuid; a blank string passes.
     */
    @JvmStatic
    fun validateDeliveryId(response: DeliveryIdResponse, apiEndpoint: String) {
        val deliveryUuid = response.deliveryUuid ?: ""
        if (response.deliveryUuid == null) {
            logMissingField(
                deliveryUuid,
                "deliveryUuid",
                apiEndpoint
            )
        }
    }

    /**
     * From here on, the step-specific checks take the uuid from the caller instead of the
     * response, so every event they log is tagged with that caller-supplied value.
     */
    @JvmStatic
    fun validateArrivedAtCustomer(
        deliveryUuid: String,
        dxArrivedAtCxResponse: DeliveryArrivedAtCxResponse,
        apiEndpoint: String
    ) {
        if (dxArrivedAtCxResponse.dasherConfirmedAtConsumerTime == null) {
            logMissingField(
                deliveryUuid,
                "dasherConfirmedAtConsumerTime",
                apiEndpoint
            )
        }
    }

    @JvmStatic
    fun validateConfirmedAtStore(
        deliveryUuid: String,
        response: DeliveryArrivedAtMxResponse,
        apiEndpoint: String
    ) {
        if (response.dasherConfirmedAtStoreTime == null) {
            logMissingField(
                deliveryUuid,
                "dasherConfirmedAtStoreTime",
                apiEndpoint
            )
        }
    }

    /**
     * Shift and assigned time are checked independently, so a response missing both yields two
     * events.
     */
    @JvmStatic
    fun validateShiftAssignment(
        deliveryUuid: String,
        response: DeliveryAssignResponse,
        apiEndpoint: String
    ) {
        if (response.shift == null) {
            logMissingField(
                deliveryUuid,
                "shift",
                apiEndpoint
            )
        }

        if (response.dasherAssignedTime == null) {
            logMissingField(
                deliveryUuid,
                "dasherAssignedTime",
                apiEndpoint
            )
        }
    }

    @JvmStatic
    fun validateDasherConfirmed(
        deliveryUuid: String,
        response: DeliveryConfirmationResponse,
        apiEndpoint: String
    ) {
        if (response.dasherConfirmedTime == null) {
            logMissingField(
                deliveryUuid,
                "dasherConfirmedTime",
                apiEndpoint
            )
        }
    }

    @JvmStatic
    fun validateCustomerUnavailable(
        deliveryUuid: String,
        response: DeliveryEscalationResponse,
        apiEndpoint: String
    ) {
        if (response.customerUnavailableEscalationTime == null) {
            logMissingField(
                deliveryUuid,
                "customerUnavailableEscalationTime",
                apiEndpoint
            )
        }
    }

    /**
     * Each of the three queue fields is checked on its own. Only null counts as missing, so any
     * present value passes whatever its content.
     */
    @JvmStatic
    fun validateQueueStatus(
        deliveryUuid: String,
        response: DepotQueueInfoResponse,
        apiEndpoint: String
    ) {
        if (response.queueTimeSeconds == null) {
            logMissingField(
                deliveryUuid,
                "queueTimeSeconds",
                apiEndpoint
            )
        }
        if (response.queuePosition == null) {
            logMissingField(
                deliveryUuid,
                "queuePosition",
                apiEndpoint
            )
        }
        if (response.checkInCode == null) {
            logMissingField(
                deliveryUuid,
                "checkInCode",
                apiEndpoint
            )
        }
    }

    /**
     * Because of the safe-call chain, a null address, null parking details or null prompt text all
     * log the same single label.
     */
    @JvmStatic
    fun validateDropOffParkingDetails(
        deliveryUuid: String,
        response: DeliveryParkingDetailsResponse,
        apiEndpoint: String
    ) {
        if (response.deliveryAddress?.parkingDetailsResponse?.promptInputText == null) {
            logMissingField(
                deliveryUuid,
                "deliveryDasherParkingDetailsPromptInputText",
                apiEndpoint
            )
        }
    }

    @JvmStatic
    fun validateDropOff(
        deliveryUuid: String,
        dropOffResponse: DeliveryDropOffConfirmationResponse,
        apiEndpoint: String
    ) {
        if (dropOffResponse.actualDeliveryTime == null) {
            logMissingField(
                deliveryUuid,
                "actualDeliveryTime",
                apiEndpoint
            )
        }
    }

    /**
     * Drop-off twin of validatePickupAddress: it runs the same six checks on the same properties
     * and differs only in the labels it logs.
     */
    private fun validateDropOffAddress(
        address: DeliveryInstructionsResponse2?,
        deliveryUuid: String,
        apiEndpoint: String
    ) {
        // A null address logs once and skips the part checks.
        if (address == null) {
            logMissingField(
                deliveryUuid,
                "deliveryAddress",
                apiEndpoint
            )
        } else {

            // Each part below counts as missing when null or empty. A string of spaces passes,
            // since isNullOrEmpty does not trim. An address with all six parts empty logs six
            // events.
            if (address.addressZipCode.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "dropoffPrintableAddress",
                    apiEndpoint
                )
            }

            if (address.addressCountry.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "dropoffState",
                    apiEndpoint
                )
            }

            if (address.addressNeighborhood.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "dropoffStreet",
                    apiEndpoint
                )
            }

            if (address.addressCity.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "dropoffCity",
                    apiEndpoint
                )
            }

            if (address.addressPostalSuffix.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "dropoffZipCode",
                    apiEndpoint
                )
            }

            if (address.addressState.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "dropoffShortName",
                    apiEndpoint
                )
            }
        }
    }

    /**
     * Claimed time and order protocol are checked independently, so either or both may log.
     */
    @JvmStatic
    fun validateOrderProtocol(
        deliveryUuid: String,
        response: DeliveryClaimResponse,
        apiEndpoint: String
    ) {
        if (response.orderPlacerClaimedTime == null) {
            logMissingField(
                deliveryUuid,
                "orderPlacerClaimedTime",
                apiEndpoint
            )
        }

        if (response.orderProtocol == null) {
            logMissingField(
                deliveryUuid,
                "orderProtocol",
                apiEndpoint
            )
        }
    }

    /**
     * Placed time and estimated pickup time are checked independently.
     */
    @JvmStatic
    fun validateOrderTimes(
        deliveryUuid: String,
        response: DeliveryOrderPlacedResponse,
        apiEndpoint: String
    ) {
        if (response.actualOrderPlaceTime == null) {
            logMissingField(
                deliveryUuid,
                "actualOrderPlaceTime",
                apiEndpoint
            )
        }
        if (response.estimatedPickUpTime == null) {
            logMissingField(
                deliveryUuid,
                "estimatedPickUpTime",
                apiEndpoint
            )
        }
    }

    /**
     * A null question list logs once, and an empty list logs nothing because the loop then runs
     * zero times.
     */
    @JvmStatic
    fun validateWaitSurvey(
        deliveryUuid: String,
        response: DxWaitSurveyResponse,
        apiEndpoint: String
    ) {
        val questions = response.surveyQuestions
        if (questions == null) {
            logMissingField(
                deliveryUuid,
                "dxWaitSurveyQuestions",
                apiEndpoint
            )
        } else {
            // Each question is checked separately for a null key and for null display text. Three
            // questions missing both therefore give six events that cannot be told apart, since no
            // question index is logged.
            questions.forEach {
                if (it.key == null) {
                    logMissingField(
                        deliveryUuid,
                        "dxWaitSurveyQuestionKey",
                        apiEndpoint
                    )
                }

                if (it.textToDisplay == null) {
                    logMissingField(
                        deliveryUuid,
                        "dxWaitSurveyQuestionValue",
                        apiEndpoint
                    )
                }
            }
        }
    }

    @JvmStatic
    fun validatePickUp(
        deliveryUuid: String,
        pickUpResponse: DeliveryPickUpConfirmationResponse,
        apiEndpoint: String
    ) {
        if (pickUpResponse.actualPickUpTime == null) {
            logMissingField(
                deliveryUuid,
                "actualPickUpTime",
                apiEndpoint
            )
        }
    }

    /**
     * Pickup address helper called from validateDelivery; it has the same structure and the same
     * null-or-empty rule as the drop-off helper.
     */
    private fun validatePickupAddress(
        address: DeliveryInstructionsResponse2?,
        deliveryUuid: String,
        apiEndpoint: String
    ) {
        if (address == null) {
            logMissingField(
                deliveryUuid,
                "pickupAddress",
                apiEndpoint
            )
        } else {

            if (address.addressZipCode.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "pickupPrintableAddress",
                    apiEndpoint
                )
            }

            if (address.addressCountry.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "pickupState",
                    apiEndpoint
                )
            }

            if (address.addressNeighborhood.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "pickupStreet",
                    apiEndpoint
                )
            }

            if (address.addressCity.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "pickupCity",
                    apiEndpoint
                )
            }

            if (address.addressPostalSuffix.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "pickupZipCode",
                    apiEndpoint
                )
            }

            if (address.addressState.isNullOrEmpty()) {
                logMissingField(
                    deliveryUuid,
                    "pickupShortName",
                    apiEndpoint
                )
            }
        }
    }

    /**
     * Pickup counterpart of validateDropOffParkingDetails: it reads the pickup address from the
     * same response type, and a null at any link in the chain logs one event.
     */
    @JvmStatic
    fun validatePickupParkingDetails(
        deliveryUuid: String,
        response: DeliveryParkingDetailsResponse,
        apiEndpoint: String
    ) {
        if (response.pickupAddress?.parkingDetailsResponse?.promptInputText == null) {
            logMissingField(
                deliveryUuid,
                "pickupDasherParkingDetailsPromptInputText",
                apiEndpoint
            )
        }
    }

    /**
     * Only the nested package block is checked for null. Unlike the package checks in
     * validateDelivery, this does not inspect its contents.
     */
    @JvmStatic
    fun validatePackage(
        deliveryUuid: String,
        response: PackageDetailsResponse,
        apiEndpoint: String
    ) {
        if (response.packageDetails == null) {
            logMissingField(
                deliveryUuid,
                "packageDetails",
                apiEndpoint
            )
        }
    }
}
