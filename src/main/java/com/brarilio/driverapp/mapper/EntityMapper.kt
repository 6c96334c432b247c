package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.VehicleEntity
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.VehicleColorsData
import com.brarilio.driverapp.core.models.domain.VehicleInformationData
import com.brarilio.driverapp.core.models.domain.VehicleMakesData
import com.brarilio.driverapp.core.models.domain.VehicleModelsData
import com.brarilio.driverapp.core.models.domain.VehicleOptionsData
import com.brarilio.driverapp.core.models.network.response.VehicleColorGradientsResponse
import com.brarilio.driverapp.core.models.network.response.VehicleInformationResponse
import com.brarilio.driverapp.core.models.network.response.VehicleMakeResponse
import com.brarilio.driverapp.core.models.network.response.VehicleResponse
import java.util.HashMap

    internal object EntityMapper {
        /**
         * Splits the nested vehicleType into separate id and name fields, so the entity holds
         * plain values.
         */
        private fun VehicleResponse.toEntity(): VehicleEntity {
            return VehicleEntity(
                    id = id,
                    make = make,
                    model = model,
                    color = color,
                    year = year,
                    vehicleTypeId = vehicleType.id,
                    vehicleTypeName = vehicleType.name,
                    vehicleTypeFriendlyName = vehicleTypeFriendlyName,
                    licensePlate = licensePlate
            )
        }

        fun toDomainList(entities: List<VehicleEntity>): List<Vehicle> {
        return entities.map { toDomain(it) }
    }

    fun toDomain(entity: VehicleEntity): Vehicle {
        return Vehicle(
                id = entity.id,
                make = entity.make,
                model = entity.model,
                color = entity.color,
                year = entity.year,
                vehicleTypeId = entity.vehicleTypeId,
                vehicleTypeName = entity.vehicleTypeName ?: "",
                vehicleTypeFriendlyName = entity.vehicleTypeFriendlyName ?: "",
                isPreferredVehicle = entity.isPreferredVehicle,
                licensePlate = entity.licensePlate
        )
    }

    fun toEntities(response: List<VehicleResponse>): List<VehicleEntity> {
        return response.map { it.toEntity() }
    }

    /**
     * Copies the ids unchanged and replaces a null make, model or color with an empty string.
     */
    fun mapRange(response: VehicleInformationResponse): VehicleInformationData {
        return VehicleInformationData(
                response.vehicleTypeId,
                response.vehicleId,
                response.vehicleMake.orEmpty(),
                response.vehicleModel.orEmpty(),
                response.vehicleColor.orEmpty()
        )
    }

    fun mapRecords(response: VehicleMakeResponse): VehicleMakesData {
        // A null sections list gives a VehicleMakesData with no sections, and a section's null
        // title or options become empty values.
        return VehicleMakesData(response.sections.orEmpty().map {
            VehicleOptionsData(
                    it.title.orEmpty(),
                    it.options.orEmpty()
            )
        })
    }

    fun mapStrings(response: List<String>): VehicleModelsData {
        // Passes the list straight to VehicleModelsData without filtering.
        return VehicleModelsData(response)
    }

    fun mapEntries(response: HashMap<String, VehicleColorGradientsResponse>): List<VehicleColorsData> {
        // Gives one VehicleColorsData per map entry, with the key as the first value and null
        // gradients as an empty list. The order follows HashMap iteration, which is not defined.
        return response.map { entry -> VehicleColorsData(entry.key, entry.value.gradients.orEmpty()) }
    }

}
