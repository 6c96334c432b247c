/*
 * Keeps the driver's vehicles in a local database table and wraps the vehicle API for makes,
 * models, colours and vehicle info updates, each returned as an RxJava Single. fetchVehicles
 * downloads the list and hands it to replaceVehicles, which writes it with the preferred flag
 * carried over. The result is then read back from the table, so callers see the stored rows.
 * Database-only methods do their DAO work inside map on Single.just(database), which turns thrown
 * exceptions into error outcomes. No scheduler is set in this class.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.api.VehicleApi
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.VehicleEntity
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.VehicleColorsData
import com.brarilio.driverapp.core.models.domain.VehicleInformation
import com.brarilio.driverapp.core.models.domain.VehicleInformationData
import com.brarilio.driverapp.core.models.domain.VehicleMakesData
import com.brarilio.driverapp.core.models.domain.VehicleModelsData
import com.brarilio.driverapp.mapper.EntityMapper
import com.brarilio.driverapp.delivery.errors.MessageRuntimeEightException
import io.reactivex.Single

class VehicleRepository constructor(
    private val api: VehicleApi,
    private val database: DasherDatabase
) {

    /**
     * The DAO read happens inside map, so it runs on the subscribing thread, and an exception
     * becomes Outcome.error rather than onError.
     */
    private fun getCachedVehicles(): Single<Outcome<List<Vehicle>>> {
        return Single
            .just(database)
            .map {
                val vehicles = database.vehicleDao.getAll()
                return@map Outcome.success(EntityMapper.toDomainList(vehicles))
            }
            .onErrorReturn { Outcome.error(it) }
    }

    /**
     * Replaces the table while keeping the preferred vehicle. For example, with stored preferred
     * id 7 and fetched ids 3 and 7, vehicle 7 stays preferred. With no stored preference, 3 is
     * marked. If the stored id is missing from the new list, no vehicle is marked.
     */
    private fun replaceVehicles(vehicles: List<VehicleEntity>) {
        // An empty fetch clears the table and returns early, before first() is called below.
        if (vehicles.isEmpty()) {
            database.vehicleDao.deleteAll()
            return
        }

        // Keep the stored preferred vehicle; without one, the first fetched vehicle becomes preferred.
        val previousPreferredVehicle = database.vehicleDao.getPreferredVehicle() ?: vehicles.first()

        // This sets the flag on the same entity objects that insertAll writes afterwards.
        vehicles.forEach {
            it.isPreferredVehicle = it.id == previousPreferredVehicle.id
        }

        // Delete and insert run in one transaction, so they are applied together.
        database.runInTransaction {
            database.vehicleDao.deleteAll()
            database.vehicleDao.insertAll(vehicles)
        }
    }

    fun clearVehicles(): Single<OutcomeEmpty> {
        return Single.just(database)
            .map {
                it.vehicleDao.deleteAll()
                return@map OutcomeEmpty.success()
            }
            .onErrorReturn { error ->
                return@onErrorReturn OutcomeEmpty.error(error)
            }
    }

    fun getVehicleColors(model: String): Single<Outcome<List<VehicleColorsData>>> {
        return api.getVehicleColors(model)
            .map { response ->
                val result = response.value
                // A failed response and a successful one with a null value both become
                // Outcome.error carrying response.error. getVehicleMakes, getVehicleModels and
                // updateVehicleInformation use the same check.
                return@map if (response.isSuccess && result != null) {
                    Outcome.success(EntityMapper.mapEntries(result))
                } else {
                    Outcome.error(response.error)
                }
            }
    }

    fun getVehicleMakes(): Single<Outcome<VehicleMakesData>> {
        return api.getVehicleMakes()
            .map { response ->
                val result = response.value
                return@map if (response.isSuccess && result != null) {
                    Outcome.success(EntityMapper.mapRecords(result))
                } else {
                    Outcome.error(response.error)
                }
            }
    }

    fun getVehicleModels(make: String): Single<Outcome<VehicleModelsData>> {
        return api.getVehicleModels(make)
            .map { response ->
                val result = response.value
                return@map if (response.isSuccess && result != null) {
                    Outcome.success(EntityMapper.mapStrings(result))
                } else {
                    Outcome.error(response.error)
                }
            }
    }

    // Stores the fetched vehicles and answers from the cache; on any error the cache is used as is.
    fun fetchVehicles(): Single<Outcome<List<Vehicle>>> {
        return api.getVehicles()
            .flatMap {
                // replaceVehicles runs synchronously on the thread that emits the API response,
                // before the cached read is subscribed.
                replaceVehicles(EntityMapper.toEntities(it))
                return@flatMap getCachedVehicles()
            }
            .onErrorResumeNext {
                return@onErrorResumeNext getCachedVehicles()
            }
    }

    fun getPreferredVehicle(): Single<Outcome<Vehicle>> {
        return Single.just(database)
            .map {
                val preferredVehicle = database.vehicleDao.getPreferredVehicle()
                return@map if (preferredVehicle != null) {
                    Outcome.success(EntityMapper.toDomain(preferredVehicle))
                } else {
                    // A missing preferred vehicle is reported as an error outcome, not as an empty
                    // success.
                    Outcome.error(MessageRuntimeEightException("No preferred vehicle found."))
                }
            }
            .onErrorReturn { Outcome.error(it) }
    }

    fun setPreferredVehicle(vehicleId: Int): Single<OutcomeEmpty> {
        return Single.just(database)
            .map {
                // Clearing happens before setting, and both run in one transaction.
                it.runInTransaction {
                    it.vehicleDao.clearPreferredVehicle()
                    it.vehicleDao.setPreferredVehicle(vehicleId)
                }
                return@map OutcomeEmpty.success()
            }
            .onErrorReturn { error ->
                return@onErrorReturn OutcomeEmpty.error(error)
            }
    }

    fun updateVehicleInformation(dasherId: String, vehicleInformation: VehicleInformation): Single<Outcome<VehicleInformationData>> {
        return api.updateVehicleInfo(dasherId, vehicleInformation)
            .map { response ->
                val result = response.value
                return@map if (response.isSuccess && result != null) {
                    val vehicleInformationData = EntityMapper.mapRange(result)
                    // The local row is updated only after the server accepts the change. It uses
                    // the values and vehicleId mapped from the response rather than those in the
                    // request.
                    database.vehicleDao.updateVehicleInfo(
                        vehicleMake = vehicleInformationData.vehicleMake,
                        vehicleModel = vehicleInformationData.vehicleModel,
                        vehicleColor = vehicleInformationData.vehicleColor,
                        vehicleId = vehicleInformationData.vehicleId
                    )
                    Outcome.success(vehicleInformationData)
                } else {
                    Outcome.error(response.error)
                }
            }
    }
}
