package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.VehicleEntity

abstract class VehicleDao {

    abstract fun insertAll(vehicles: List<VehicleEntity>)

    abstract fun deleteAll()

    abstract fun getAll(): List<VehicleEntity>

    abstract fun getPreferredVehicle(): VehicleEntity?

    abstract fun updateVehicleInfo(vehicleMake: String?, vehicleModel: String?, vehicleColor: String?, vehicleId: Int)

    /**
     * Marks the vehicle preferred and leaves the others as they are; clearPreferredVehicle first
     * leaves exactly one preferred vehicle.
     */
    abstract fun setPreferredVehicle(vehicleId: Int)

    abstract fun clearPreferredVehicle()
}
