/*
 * Turns a list of vehicle selection items into Epoxy models, one per item and in list order. Each
 * of the four item kinds maps to its own view model. Make, model and color rows also get the
 * shared callbacks, while header rows get none.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionItem
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleColorViewModel
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleMakeHeaderViewModel
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleMakeViewModel
import com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews.VehicleModelViewModel

/**
 * May be null; rows then still render, but their taps do nothing, since the views invoke it with a
 * safe call.
 */
class VehicleSelectionEpoxyController(
    private val vehicleListCallbacks: VehicleListCallbacks?
) : TypedEpoxyController<List<VehicleSelectionItem>>() {

    override fun buildModels(list: List<VehicleSelectionItem>?) {
        // A null list builds no models. Epoxy diffs on the ids taken from each UI model, so they
        // need to differ across kinds; a make and a color both with id 5 would collide.
        list?.forEach { item ->
            when (item) {
                is VehicleSelectionItem.VehicleMakeHeader -> {
                    VehicleMakeHeaderViewModel()
                        .id(item.vehicleUIModel.id)
                        .data(item.vehicleUIModel)
                        .addTo(this)
                }
                is VehicleSelectionItem.VehicleMake -> {
                    VehicleMakeViewModel()
                        .id(item.vehicleUIModel.id)
                        .data(item.vehicleUIModel)
                        .controllerCallbacks(vehicleListCallbacks)
                        .addTo(this)
                }
                is VehicleSelectionItem.VehicleModel -> {
                    VehicleModelViewModel()
                        .id(item.vehicleUIModel.id)
                        .data(item.vehicleUIModel)
                        .controllerCallbacks(vehicleListCallbacks)
                        .addTo(this)
                }
                is VehicleSelectionItem.VehicleColor -> {
                    VehicleColorViewModel()
                        .id(item.vehicleUIColor.id)
                        .data(item.vehicleUIColor)
                        .controllerCallbacks(vehicleListCallbacks)
                        .addTo(this)
                }
            }
        }
    }
}
