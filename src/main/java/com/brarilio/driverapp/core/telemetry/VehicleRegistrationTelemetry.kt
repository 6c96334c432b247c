/*
 * Logs vehicle registration analytics. It records impressions of the onboarding, confirm and
 * check-in views, and taps on register, skip and edit in those views. Ten signals share one
 * analytics group, and each has its own track method that calls logEvent with no arguments, so
 * each event records only that it happened. Check-in impressions are split across two signals, one
 * for a registered vehicle and one without. The caller chooses which to use, and the class keeps
 * no state about which applies.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Vehicle registration telemetry
 */
class VehicleRegistrationTelemetry : TelemetryGroup(groupName = Name) {

    private companion object {
        private const val Name = "VehicleRegistrationTelemetry"
    }

    /**
     * Declared before the signals because their initializers reference it, and Kotlin runs
     * property initializers from top to bottom.
     */
    private val vehicleAnalytics = SignalGroup<EventSignal>(
        name = "vehicle-registration-analytics",
        description = "Analytic data for vehicle registration and editing."
    )

    private val onboardingImpressionEvent = EventSignal(
        name = "m_vehicle_registration_onboarding_impression",
        description = "Fired when vehicle onboarding is shown.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val confirmImpressionEvent = EventSignal(
        name = "m_vehicle_registration_confirm_impression",
        description = "Fired when vehicle selection preview is shown.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val registeredCheckInImpressionEvent = EventSignal(
        name = "m_vehicle_registration_check_in_impression",
        description = "Fired when checkin is shown with registered vehicle.",
        groups = setOf(vehicleAnalytics)
    ).register()

    /**
     * Unlike the other event names here, this one does not start with m_vehicle_registration_, so
     * queries that filter on that prefix will not match it.
     */
    private val unregisteredCheckInImpressionEvent = EventSignal(
        name = "m_vehicle_not_registred_check_in_impression",
        description = "Fired when checkin is shown with out registered vehicle.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val onboardingRegisterTapEvent = EventSignal(
        name = "m_vehicle_registration_onboarding_register_tapped",
        description = "Fired when user tap on register in onboarding screen.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val onboardingSkipTapEvent = EventSignal(
        name = "m_vehicle_registration_onboarding_skip_tapped",
        description = "Fired when user tap on skip in onboarding screen.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val confirmRegisterTapEvent = EventSignal(
        name = "m_vehicle_registration_confirm_register_tapped",
        description = "Fired when user tap on register after selecting vehicle make/model/color.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val confirmEditTapEvent = EventSignal(
        name = "m_vehicle_registration_confirm_edit_tapped",
        description = "Fired when user tap on edit after selecting vehicle make/model/color.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val checkInEditTapEvent = EventSignal(
        name = "m_vehicle_registration_check_in_edit_tapped",
        description = "Fired when user tap on edit in checkin view.",
        groups = setOf(vehicleAnalytics)
    ).register()

    private val checkInRegisterTapEvent = EventSignal(
        name = "m_vehicle_registration_check_in_register_tapped",
        description = "Fired when user tap on register in checkin view.",
        groups = setOf(vehicleAnalytics)
    ).register()

    /**
     * Call either this or trackRegisteredCheckInImpression for a check-in view, depending on
     * whether a vehicle is registered. Nothing in this class checks which one applies.
     */
    fun trackUnregisteredCheckInImpression() {
        unregisteredCheckInImpressionEvent.logEvent()
    }

    /**
     * Onboarding register and skip taps are separate signals, so comparing them means counting two
     * different events.
     */
    fun trackOnboardingRegisterTap() {
        onboardingRegisterTapEvent.logEvent()
    }

    fun trackOnboardingSkipTap() {
        onboardingSkipTapEvent.logEvent()
    }

    /**
     * In the check-in view, edit taps and register taps go to separate signals, and the confirm
     * view below follows the same split.
     */
    fun trackCheckInEditTap() {
        checkInEditTapEvent.logEvent()
    }

    fun trackCheckInRegisterTap() {
        checkInRegisterTapEvent.logEvent()
    }

    fun trackRegisteredCheckInImpression() {
        registeredCheckInImpressionEvent.logEvent()
    }

    fun trackConfirmEditTap() {
        confirmEditTapEvent.logEvent()
    }

    /**
     * Its signal describes this as the register tap made after vehicle make, model and colour have
     * been selected.
     */
    fun trackConfirmRegisterTap() {
        confirmRegisterTapEvent.logEvent()
    }

    fun trackConfirmImpression() {
        confirmImpressionEvent.logEvent()
    }

    fun trackOnboardingImpression() {
        onboardingImpressionEvent.logEvent()
    }
}
