/*
 * Converts starting-point data in two stages. First, network responses become data models: points
 * without a location are dropped, boosts without a positive campaign are removed, network enums
 * are mapped to app enums and null flags get defaults. Second, data models become UI domain
 * objects, with an isFromDeeplink flag applied. Two helpers reduce a list to its first point, one
 * for name and busyness and one for polylines and id. createDefaultPreDash builds a deeplink point
 * from a polyline alone, with a NOT_BUSY status for every vehicle type.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.Boost
import com.brarilio.driverapp.core.models.domain.Location2
import com.brarilio.driverapp.core.models.domain.PanelText
import com.brarilio.driverapp.core.models.domain.PayCampaignLite
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.StartingPointBusynessForShift
import com.brarilio.driverapp.core.models.domain.SuggestedShift
import com.brarilio.driverapp.core.models.domain.VehicleDashStatus
import com.brarilio.driverapp.core.models.domain.datamodel.BoostDataModel
import com.brarilio.driverapp.core.models.domain.datamodel.LocationDataModel
import com.brarilio.driverapp.core.models.domain.datamodel.PanelTextDataModel
import com.brarilio.driverapp.core.models.domain.datamodel.PayCampaignDataModel
import com.brarilio.driverapp.core.models.domain.datamodel.PreDashStartingPointDataModel
import com.brarilio.driverapp.core.models.domain.datamodel.StartingPointForShift
import com.brarilio.driverapp.core.models.domain.datamodel.SuggestedShiftDataModel
import com.brarilio.driverapp.core.models.domain.datamodel.VehicleDashStatusDataModel
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.models.network.response.BoostResponse
import com.brarilio.driverapp.core.models.network.response.PanelTextResponse
import com.brarilio.driverapp.core.models.network.response.PreDashStartingPointResponse
import com.brarilio.driverapp.core.models.network.response.SuggestedShiftResponse
import com.brarilio.driverapp.core.models.network.response.VehicleDashStatusResponse
import com.brarilio.driverapp.ui.dashboardV2.busylevel.PolylineLocation

object ShiftMapper {

    /**
     * Returns null when the list is empty or the first point has no vehicle statuses. Only the
     * first point and its first status are read, so [A(no statuses), B(BUSY)] gives null, not B.
     */
    fun toStartingPointDetails(preDashStartingPointList: List<PreDashStartingPointDataModel>): StartingPointBusynessForShift? {
        if (preDashStartingPointList.isEmpty()) return null
        val firstPreDashPoint = preDashStartingPointList.first()
        val firstVehicleDashItem = firstPreDashPoint.vehicleDashStatuses?.firstOrNull() ?: return null

        return StartingPointBusynessForShift(
            spName = firstPreDashPoint.name,
            busynessStatus = firstVehicleDashItem.busynessStatus
        )
    }

    /**
     * Unlike toStartingPointDetails there is no empty check, so first() throws
     * NoSuchElementException on an empty list and callers must pass a non-empty one.
     */
    fun toStartingPointSummary(preDashStartingPointList: List<PreDashStartingPointDataModel>): StartingPointForShift {
        val firstPreDashPoint = preDashStartingPointList.first()
        return StartingPointForShift(
            encodedPolylines = firstPreDashPoint.encodedPolylines,
            id = firstPreDashPoint.id
        )
    }

    /**
     * This filter is what keeps the location!! in toPreDashDomainItem from throwing. Calling
     * toPreDashDomainItem directly skips the guard. The result can be shorter than the input.
     */
    fun toPreDashDomainList(preDashList: List<PreDashStartingPointResponse>): List<PreDashStartingPointDataModel> =
        preDashList
            .filter { it.location != null }
            .map { toPreDashDomainItem(it) }

    /**
     * The caller must ensure preDash.location is non-null, or this throws NullPointerException. A
     * boost with no positive campaign becomes a null activeBoost, or is left out of
     * upcomingBoosts. A null isOutsideDasherCurrentMarket, isAlwaysOpen or requiresConfirmation
     * becomes false; a null isVisibleOnMap becomes true.
     */
    fun toPreDashDomainItem(preDash: PreDashStartingPointResponse) =
        PreDashStartingPointDataModel(
            activeBoost = preDash.activeBoost?.let { toBoostDomain(it) },
            encodedPolylines = preDash.encodedPolylines.orEmpty(),
            id = preDash.id,
            location = LocationDataModel(
                lat = preDash.location!!.lat,
                lng = preDash.location.lng
            ),
            name = preDash.name.orEmpty(),
            upcomingBoosts = preDash.upcomingBoosts.orEmpty().mapNotNull { toBoostDomain(it) },
            vehicleDashStatuses = preDash.vehicleDashStatuses.orEmpty().map { toVehicleDashStatus(it) },
            isOutsideDasherCurrentMarket = preDash.isOutsideDasherCurrentMarket ?: false,
            isAlwaysOpen = preDash.isAlwaysOpen ?: false,
            isVisibleOnMap = preDash.isVisibleOnMap ?: true,
            requiresConfirmation = preDash.requiresConfirmation ?: false
        )

    // Boosts without any pay campaign of positive amount are dropped (null).
    private fun toBoostDomain(boostResponse: BoostResponse): BoostDataModel? {
        // Example: campaign amounts [0, 500] keep a single campaign, while [0] or a null list
        // leave nothing and the boost becomes null.
        val payCampaigns = boostResponse.payCampaigns.orEmpty().filter { it.amount > 0 }.map {
            PayCampaignDataModel(it.activationTime, it.activeUntilTime, it.amount, it.rules)
        }
        if (payCampaigns.isEmpty()) return null

        // Both times are force-unwrapped, so a boost that has a positive campaign but a null time
        // throws NullPointerException. The amount uses responseToDomainModel, not the OrDefault
        // variant the referral mapping uses.
        return BoostDataModel(
            activationTime = boostResponse.activationTime!!,
            activeUntilTime = boostResponse.activeUntilTime!!,
            amountMonetaryFields = MonetaryFieldsMapper.responseToDomainModel(boostResponse.amountMonetaryFields),
            payCampaigns = payCampaigns
        )
    }

    /**
     * Null or unlisted busyness and vehicle values become UNKNOWN. Null suggestedShifts becomes an
     * empty list, and a null panelText becomes a PanelTextDataModel with empty strings, so the
     * data model never holds null in these fields.
     */
    fun toVehicleDashStatus(vehicleDashStatusResponse: VehicleDashStatusResponse) = VehicleDashStatusDataModel(
        busynessStatus = toBusyLevel(vehicleDashStatusResponse.busynessStatus),
        vehicleType = toVehicleType(vehicleDashStatusResponse.vehicleType),
        suggestedShifts = vehicleDashStatusResponse.suggestedShifts?.map { toVehicleDashItem(it) }.orEmpty(),
        panelText = toAddressDomain(vehicleDashStatusResponse.panelText)
    )

    /**
     * The same isFromDeeplink value is applied to every point in the list, and it defaults to
     * false.
     */
    fun toPreDashList(preDashList: List<PreDashStartingPointDataModel>, isFromDeeplink: Boolean = false): List<PreDashStartingPoint> =
        preDashList.map { toPreDashDomain(it, isFromDeeplink) }

    /**
     * Boosts are not filtered again here; the filtering already happened in toBoostDomain. The
     * data-model location is copied into a Location2 field by field.
     */
    fun toPreDashDomain(preDash: PreDashStartingPointDataModel, isFromDeeplink: Boolean = false): PreDashStartingPoint =
        PreDashStartingPoint(
            activeBoost = preDash.activeBoost?.let { toBoostLite(it) },
            encodedPolylines = preDash.encodedPolylines,
            id = preDash.id,
            location = Location2(lat = preDash.location.lat, lng = preDash.location.lng),
            name = preDash.name,
            upcomingBoosts = preDash.upcomingBoosts.map { toBoostLite(it) },
            vehicleDashStatuses = preDash.vehicleDashStatuses?.map { toVehicleDashStatusDomain(it) }.orEmpty(),
            isOutsideDasherCurrentMarket = preDash.isOutsideDasherCurrentMarket,
            isFromDeeplink = isFromDeeplink,
            isAlwaysOpen = preDash.isAlwaysOpen,
            isVisibleOnMap = preDash.isVisibleOnMap,
            requiresConfirmation = preDash.requiresConfirmation
        )

    /**
     * Each campaign's amount goes into amountCents. rules is copied into a new mutable list, so
     * changes to the lite campaign's list do not reach the data model's list.
     */
    private fun toBoostLite(boost: BoostDataModel) =
        Boost(
            activationTime = boost.activationTime,
            activeUntilTime = boost.activeUntilTime,
            amountMonetaryFields = boost.amountMonetaryFields,
            payCampaigns = boost.payCampaigns.map { pay ->
                PayCampaignLite(
                    activationTime = pay.activationTime,
                    activeUntilTime = pay.activeUntilTime,
                    amountCents = pay.amount,
                    rules = pay.rules.toMutableList()
                )
            }
        )

    /**
     * panelText always goes through toAddressResponse, so a null data-model panelText still
     * becomes a PanelText with empty header and body.
     */
    fun toVehicleDashStatusDomain(vehicleDashStatus: VehicleDashStatusDataModel): VehicleDashStatus =
        VehicleDashStatus(
            busynessStatus = vehicleDashStatus.busynessStatus,
            vehicleType = vehicleDashStatus.vehicleType,
            suggestedShifts = vehicleDashStatus.suggestedShifts.map { toDashTimeWindow(it) },
            panelText = toAddressResponse(vehicleDashStatus.panelText)
        )

    private fun toDashTimeWindow(it: SuggestedShiftDataModel): SuggestedShift = SuggestedShift(
        startTime = it.startTime,
        endTime = it.endTime,
    )

    /**
     * A null model, or a null field within it, yields an empty string.
     */
    private fun toAddressResponse(dataModel: PanelTextDataModel?) = PanelText(
        displayHeader = dataModel?.displayHeader.orEmpty(),
        displayBody = dataModel?.displayBody.orEmpty()
    )

    private fun toVehicleDashItem(entity: SuggestedShiftResponse) = SuggestedShiftDataModel(
        startTime = entity.startTime,
        endTime = entity.endTime
    )

    /**
     * A null response, or a null field within it, yields an empty string, mirroring
     * toAddressResponse in the response-to-data-model direction.
     */
    private fun toAddressDomain(entity: PanelTextResponse?) = PanelTextDataModel(
        displayHeader = entity?.displayHeader.orEmpty(),
        displayBody = entity?.displayBody.orEmpty()
    )

    /**
     * Maps network constants to app constants by name. Null, or any network constant without a
     * branch, falls to UNKNOWN, so a new server vehicle type needs a branch here to survive.
     */
    private fun toVehicleType(vehicleType: com.brarilio.driverapp.core.models.network.response.VehicleType?) = when (vehicleType) {
        com.brarilio.driverapp.core.models.network.response.VehicleType.CAR -> VehicleType.CAR
        com.brarilio.driverapp.core.models.network.response.VehicleType.SCOOTER -> VehicleType.SCOOTER
        com.brarilio.driverapp.core.models.network.response.VehicleType.BIKE -> VehicleType.BIKE
        com.brarilio.driverapp.core.models.network.response.VehicleType.MOTORCYCLE -> VehicleType.MOTORCYCLE
        com.brarilio.driverapp.core.models.network.response.VehicleType.WALK -> VehicleType.WALK
        com.brarilio.driverapp.core.models.network.response.VehicleType.EBIKE -> VehicleType.EBIKE
        com.brarilio.driverapp.core.models.network.response.VehicleType.PIZZA_BIKE -> VehicleType.PIZZA_BIKE
        com.brarilio.driverapp.core.models.network.response.VehicleType.ZIPPY_SCOOTER -> VehicleType.ZIPPY_SCOOTER
        else -> VehicleType.UNKNOWN
    }

    /**
     * Null or unlisted statuses become BusyLevel.UNKNOWN, and toStartingPointDetails then passes
     * that value through unchanged.
     */
    private fun toBusyLevel(busynessStatus: com.brarilio.driverapp.core.models.network.response.BusyLevel?) = when (busynessStatus) {
        com.brarilio.driverapp.core.models.network.response.BusyLevel.VERY_BUSY -> BusyLevel.VERY_BUSY
        com.brarilio.driverapp.core.models.network.response.BusyLevel.BUSY -> BusyLevel.BUSY
        com.brarilio.driverapp.core.models.network.response.BusyLevel.NORMAL -> BusyLevel.NORMAL
        com.brarilio.driverapp.core.models.network.response.BusyLevel.NOT_BUSY -> BusyLevel.NOT_BUSY
        else -> BusyLevel.UNKNOWN
    }

    /**
     * Builds a point without server data. The location is derived from the polyline,
     * isFromDeeplink is always true and there are no boosts. Parameters not passed here, such as
     * isAlwaysOpen, take the constructor's defaults.
     */
    fun createDefaultPreDash(id: Int, defaultStartingPointName: String, polyline: List<String>): PreDashStartingPoint =
        PreDashStartingPoint(
            activeBoost = null,
            encodedPolylines = polyline,
            id = id,
            location = PolylineLocation.Polyline.toLocation(polyline),
            name = defaultStartingPointName,
            isFromDeeplink = true,
            upcomingBoosts = emptyList(),
            vehicleDashStatuses = defaultDeliveryOptions(),
            isOutsideDasherCurrentMarket = false
        )

    // One NOT_BUSY status per vehicle type.
    private fun defaultDeliveryOptions() = mutableListOf<VehicleDashStatus>().apply {
        // Iterates every VehicleType constant, UNKNOWN included, giving one entry per constant in
        // declaration order. Unlike statuses mapped through toVehicleDashStatusDomain, these keep
        // panelText null.
        VehicleType.values().forEach { type ->
            add(
                VehicleDashStatus(
                    busynessStatus = BusyLevel.NOT_BUSY,
                    vehicleType = type,
                    suggestedShifts = emptyList(),
                    panelText = null
                )
            )
        }
    }
}
