package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Vehicle registration telemetry
 */
class VehicleRegistrationTelemetry : TelemetryGroup(signalGroup = Name) {

    /**
     * Name is passed to TelemetryGroup as this class's signal group.
     */
    private companion object {
        private const val Name = "VehicleRegistrationTelemetry"
    }

    /**
     * Every event in this class is registered only under this one group.
     */
    private val vehicleAnalytics = SignalGroup(
        Name = "vehicle-registration-analytics",
        Description = "Analytic data for vehicle registration and editing."
    )

    private val onboardingImpressionEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_onboarding_impression",
            Description = "Fired when vehicle onboarding is shown.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    private val confirmImpressionEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_confirm_impression",
            Description = "Fired when vehicle selection preview is shown.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    /**
     * Check-in impressions are split by registration state into two separate signals rather than
     * one signal with a flag. Callers must pick the one that matches the dasher's vehicle state.
     */
    private val registeredCheckInImpressionEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_check_in_impression",
            Description = "Fired when checkin is shown with registered vehicle.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    /**
     * The event name is the identifier recorded with each log, so changing its spelling records
     * under a different event.
     */
    private val unregisteredCheckInImpressionEvent = register(
        EventSignal(
            Name = "m_vehicle_not_registred_check_in_impression",
            Description = "Fired when checkin is shown with out registered vehicle.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    private val onboardingRegisterTapEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_onboarding_register_tapped",
            Description = "Fired when user tap on register in onboarding screen.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    private val onboardingSkipTapEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_onboarding_skip_tapped",
            Description = "Fired when user tap on skip in onboarding screen.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    /**
     * The register and edit taps on the confirm step are separate signals, so each choice can be
     * counted on its own.
     */
    private val confirmRegisterTapEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_confirm_register_tapped",
            Description = "Fired when user tap on register after selecting vehicle make/model/color.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    private val confirmEditTapEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_confirm_edit_tapped",
            Description = "Fired when user tap on edit after selecting vehicle make/model/color.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    private val checkInEditTapEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_check_in_edit_tapped",
            Description = "Fired when user tap on edit in checkin view.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    private val checkInRegisterTapEvent = register(
        EventSignal(
            Name = "m_vehicle_registration_check_in_register_tapped",
            Description = "Fired when user tap on register in checkin view.",
            Groups = setOf(vehicleAnalytics)
        )
    )

    /**
     * None of the track methods below takes arguments. Each logs its event with no properties, so
     * calls differ only in which signal fires.
     */
    fun trackUnregisteredCheckInImpression() {
        unregisteredCheckInImpressionEvent.logEvent()
    }

    fun trackOnboardingRegisterTap() {
        onboardingRegisterTapEvent.logEvent()
    }

    fun trackOnboardingSkipTap() {
        onboardingSkipTapEvent.logEvent()
    }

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
