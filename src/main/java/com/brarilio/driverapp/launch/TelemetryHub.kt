/*
 * Takes thirty-five telemetry objects through its constructor, and flushAll() calls
 * logRegistration() on each of them exactly once, in a fixed order that differs from the
 * constructor's. It keeps no other state and exposes nothing else. Two different types are named
 * ScheduleDashTelemetry, one from the lazy package and one from the telemetry package. The import
 * alias ScheduleDashUITelemetry lets both be taken as separate parameters and registered
 * separately.
 */
package com.brarilio.driverapp.launch

import com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry
import com.brarilio.driverapp.core.telemetry.AppStartTelemetry
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry
import com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry
import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry
import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry
import com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.core.telemetry.DashServiceProxyTelemetry
import com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry
import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry
import com.brarilio.driverapp.core.telemetry.DeviceUtilsTelemetry
import com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry
import com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry
import com.brarilio.driverapp.core.telemetry.InAppNavTelemetry
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry
import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry
import com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry
import com.brarilio.driverapp.core.telemetry.OnADashTelemetry
import com.brarilio.driverapp.core.telemetry.PauseTelemetry
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry
import com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry
import com.brarilio.driverapp.core.telemetry.RatingsTelemetry
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry as ScheduleDashUITelemetry
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.brarilio.driverapp.core.telemetry.ShadowDeliveryQueueTelemetry
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.core.telemetry.StartStepTelemetry
import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry
import com.brarilio.driverapp.core.lazy.ScheduleDashTelemetry

/**
 * Internal, so only code in the same module can build it; every parameter must be supplied, since
 * none has a default or is nullable.
 */
internal class TelemetryHub(
    private val appStartTelemetry: AppStartTelemetry,
    private val serviceHealthTelemetry: ServiceHealthTelemetry,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val onADashTelemetry: OnADashTelemetry,
    private val lookingForOrdersTelemetry: LookingForOrdersTelemetry,
    private val shadowDeliveryQueueTelemetry: ShadowDeliveryQueueTelemetry,
    private val acceptDeclineTelemetry: AcceptDeclineTelemetry,
    private val launcherTelemetry: LauncherTelemetry,
    private val inAppNavTelemetry: InAppNavTelemetry,
    private val startStepTelemetry: StartStepTelemetry,
    private val dasherExperimentHelperTelemetry: DasherExperimentHelperTelemetry,
    private val rxErrorHandlerTelemetry: RxErrorHandlerTelemetry,
    private val ratingsTelemetry: RatingsTelemetry,
    private val goingToStoreTelemetry: GoingToStoreTelemetry,
    private val atStoreTelemetry: AtStoreTelemetry,
    private val fulfillmentComponentTelemetry: FulfillmentComponentTelemetry,
    private val restRequirementTelemetry: RestRequirementTelemetry,
    private val scheduleDashTelemetry: ScheduleDashTelemetry,
    private val scheduleDashUITelemetry: ScheduleDashUITelemetry,
    private val dashServiceProxyTelemetry: DashServiceProxyTelemetry,
    private val vehicleRegistrationTelemetry: VehicleRegistrationTelemetry,
    private val curbsideTelemetry: CurbsideTelemetry,
    private val geoCorrelationTelemetry: GeoCorrelationTelemetry,
    private val audioInstructionsTelemetry: AudioInstructionsTelemetry,
    private val locationUpdateTelemetry: LocationUpdateTelemetry,
    private val payoutsTelemetry: PayoutsTelemetry,
    private val errorAlertTelemetry: ErrorAlertTelemetry,
    private val deliveryChatTelemetry: DeliveryChatTelemetry,
    private val payWidgetTelemetry: PayWidgetTelemetry,
    private val deviceUtilsTelemetry: DeviceUtilsTelemetry,
    private val dashSummaryTelemetry: DashSummaryTelemetry,
    private val pauseTelemetry: PauseTelemetry,
    private val dropOffMarkersTelemetry: DropOffMarkersTelemetry,
    private val cantFindTheStoreTelemetry: CantFindTheStoreTelemetry,
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry
) {

    // The calls run one after another on the caller's thread, and an exception from any
    // logRegistration() skips all the calls after it. A new constructor parameter is not
    // registered until it gets its own call here.
    fun flushAll() {
        appStartTelemetry.logRegistration()
        startStepTelemetry.logRegistration()
        shopDeliveryTelemetry.logRegistration()
        serviceHealthTelemetry.logRegistration()
        launcherTelemetry.logRegistration()
        onADashTelemetry.logRegistration()
        lookingForOrdersTelemetry.logRegistration()
        shadowDeliveryQueueTelemetry.logRegistration()
        acceptDeclineTelemetry.logRegistration()
        inAppNavTelemetry.logRegistration()
        dasherExperimentHelperTelemetry.logRegistration()
        rxErrorHandlerTelemetry.logRegistration()
        restRequirementTelemetry.logRegistration()
        // This is the type from the lazy package, not the aliased one registered on the next line.
        scheduleDashTelemetry.logRegistration()
        // The aliased type from the telemetry package; the two are distinct objects, so removing
        // either call leaves that one unregistered.
        scheduleDashUITelemetry.logRegistration()
        dashServiceProxyTelemetry.logRegistration()
        vehicleRegistrationTelemetry.logRegistration()
        curbsideTelemetry.logRegistration()
        ratingsTelemetry.logRegistration()
        goingToStoreTelemetry.logRegistration()
        atStoreTelemetry.logRegistration()
        fulfillmentComponentTelemetry.logRegistration()
        audioInstructionsTelemetry.logRegistration()
        locationUpdateTelemetry.logRegistration()
        geoCorrelationTelemetry.logRegistration()
        payoutsTelemetry.logRegistration()
        errorAlertTelemetry.logRegistration()
        deliveryChatTelemetry.logRegistration()
        payWidgetTelemetry.logRegistration()
        dropOffMarkersTelemetry.logRegistration()
        deviceUtilsTelemetry.logRegistration()
        dashSummaryTelemetry.logRegistration()
        pauseTelemetry.logRegistration()
        cantFindTheStoreTelemetry.logRegistration()
        // The last of the thirty-five calls; each constructor parameter appears exactly once in
        // this method.
        dasherReportStoreClosedTelemetry.logRegistration()
    }
}
