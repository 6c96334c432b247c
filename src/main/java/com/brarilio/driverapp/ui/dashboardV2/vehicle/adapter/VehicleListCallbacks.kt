/*
 * Receives the name of a tapped make, model or color row.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter

interface VehicleListCallbacks {

    fun onMakeSelected(name: String)
    fun onModelSelected(name: String)
    fun onColorSelected(name: String)

}
