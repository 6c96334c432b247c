/*
 * Wraps VehicleRepository calls so that each one subscribes on the injected scheduler. The query
 * methods hand back the repository Single for the caller to subscribe to. getPrimaryVehicle and
 * fetchVehicles also turn a success that has missing data into a failure. clearCache and
 * markVehicleVerified subscribe themselves and return nothing, so callers cannot wait on them;
 * their outcome shows only in the logs.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.VehicleColorsData
import com.brarilio.driverapp.core.models.domain.VehicleInformation
import com.brarilio.driverapp.core.models.domain.VehicleInformationData
import com.brarilio.driverapp.core.models.domain.VehicleMakesData
import com.brarilio.driverapp.core.models.domain.VehicleModelsData
import com.brarilio.driverapp.delivery2.VehicleRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

/**
 * Fetches and updates the dasher's vehicles through the [VehicleRepository] on the IO scheduler.
 */

class VehiclesManager(
    private val vehiclesRepository: VehicleRepository,
    private val ioScheduler: Scheduler
) {

    /**
     * Subscribes immediately, and the only trace of a successful clear is an info log.
     */
    fun clearCache() {
        vehiclesRepository.clearVehicles()
            .subscribeOn(ioScheduler)
            .subscribeBy(onSuccess = {
                Logger.info("VehiclesManager", "Successfully cleared cache")
            })
    }

    /**
     * Passes the repository Outcome through unchanged, failures included.
     */
    fun fetchVehiclesByColor(color: String): Single<Outcome<List<VehicleColorsData>>> {
        return vehiclesRepository.getVehicleColors(color)
            .subscribeOn(ioScheduler)
    }

    fun fetchVehicleOptions(): Single<Outcome<VehicleMakesData>> {
        return vehiclesRepository.getVehicleMakes()
            .subscribeOn(ioScheduler)
    }

    fun fetchVehicleModels(make: String): Single<Outcome<VehicleModelsData>> {
        return vehiclesRepository.getVehicleModels(make)
            .subscribeOn(ioScheduler)
    }

    /**
     * Get the user's preferred vehicle, or a failure if there is none.
     */
    fun getPrimaryVehicle(): Single<Outcome<Vehicle>> {
        // Converts the repository resource into an Outcome, because a success alone is not enough
        // here.
        return vehiclesRepository.getPreferredVehicle()
            .subscribeOn(ioScheduler)
            .map { resource ->
                val vehicle = resource.value
                when {
                    // For example, isSuccess with a null value falls to the else branch and yields
                    // a failure carrying resource.error.
                    resource.isSuccess && vehicle != null -> Outcome.success(vehicle)
                    else -> Outcome.failure<Vehicle>(resource.error)
                }
            }
    }

    fun fetchVehicles(): Single<Outcome<List<Vehicle>>> {
        return vehiclesRepository.fetchVehicles()
            .subscribeOn(ioScheduler)
            .map { resource ->
                val vehicles = resource.value
                when {
                    // An empty list also counts as a failure, so a success carrying an empty list
                    // becomes Outcome.failure(resource.error).
                    resource.isSuccess && !vehicles.isNullOrEmpty() -> Outcome.success(vehicles)
                    else -> Outcome.failure<List<Vehicle>>(resource.error)
                }
            }
    }

    /**
     * Sets the preferred vehicle that getPrimaryVehicle reads later. A failure is only logged and
     * is never reported to the caller.
     */
    fun markVehicleVerified(vehicleId: Int) {
        vehiclesRepository.setPreferredVehicle(vehicleId)
            .subscribeOn(ioScheduler)
            .subscribeBy(onSuccess = { resource ->
                if (!resource.isSuccess) {
                    Logger.logError(resource.error)
                }
            })
    }

    fun updateVehicle(dasherId: String, vehicleInformation: VehicleInformation): Single<Outcome<VehicleInformationData>> {
        return vehiclesRepository.updateVehicleInformation(dasherId, vehicleInformation)
            .subscribeOn(ioScheduler)
    }
}
