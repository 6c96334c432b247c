package com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionItem
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleColorViewModel_
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleMakeHeaderViewModel_
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleMakeViewModel_
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleModelViewModel_

class VehicleSelectionEpoxyController(
    private val vehicleListCallbacks: VehicleListCallbacks?
) : TypedEpoxyController<List<VehicleSelectionItem>>() {

    /**
     * A null list builds no models, so the list renders empty. Each item's id lets Epoxy match
     * models across builds, so it should stay stable and distinct within one list.
     */
    override fun buildModels(list: List<VehicleSelectionItem>?) {
        list?.forEach { item ->
            when (item) {
                is VehicleSelectionItem.VehicleMakeHeader -> {
                    // Headers get no callbacks, so they react to no taps.
                    VehicleMakeHeaderViewModel_()
                        .id(item.vehicleUIModel.id)
                        .data(item.vehicleUIModel)
                        .addTo(this)
                }
                is VehicleSelectionItem.VehicleMake -> {
                    // Callbacks may be null; the view then ignores taps.
                    VehicleMakeViewModel_()
                        .id(item.vehicleUIModel.id)
                        .data(item.vehicleUIModel)
                        .vehicleMakeControllerCallbacks(vehicleListCallbacks)
                        .addTo(this)
                }
                is VehicleSelectionItem.VehicleModel -> {
                    VehicleModelViewModel_()
                        .id(item.vehicleUIModel.id)
                        .data(item.vehicleUIModel)
                        .vehicleModelControllerCallbacks(vehicleListCallbacks)
                        .addTo(this)
                }
                is VehicleSelectionItem.VehicleColor -> {
                    // Colors take their id and data from vehicleUIColor, unlike the other item
                    // types.
                    VehicleColorViewModel_()
                        .id(item.vehicleUIColor.id)
                        .data(item.vehicleUIColor)
                        .vehicleColorControllerCallbacks(vehicleListCallbacks)
                        .addTo(this)
                }
            }
        }
    }
}
