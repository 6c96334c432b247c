/*
 * Moves starting-point data between three shapes. Network responses become storable data models
 * holding a starting-point entity plus one polyline segment entity per encoded segment. Database
 * aggregates are rewrapped into the same data model, and data models become domain objects
 * carrying only the id, the name and the segment strings. No state is kept between calls.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.aggregate.StartingPointAggregate
import com.brarilio.driverapp.core.database.entities.PolylineSegmentEntity
import com.brarilio.driverapp.core.database.entities.StartingPointEntity
import com.brarilio.driverapp.core.models.domain.StartingPoint
import com.brarilio.driverapp.core.models.domain.datamodel.StartingPointDataModel
import com.brarilio.driverapp.core.models.network.response.StartingPointResponse
import com.brarilio.driverapp.util.DateUtils

object DataModelMapper {

    /**
     * Each string becomes an entity tied to the given starting point id. A null list yields an
     * empty list, and a null item becomes an empty string.
     */
    private fun toItemEntities(polylineSegmentEntityId: Int, polylineSegmentEntityList: List<String?>?): List<PolylineSegmentEntity> {
        return polylineSegmentEntityList?.map {
            PolylineSegmentEntity(
                startingPointId = polylineSegmentEntityId,
                encodedPolylineSegment = it.orEmpty()
            )
        }.orEmpty()
    }

    @JvmStatic
    fun toDomainModel(dataModel: StartingPointDataModel): StartingPoint {
        return StartingPoint(
            id = dataModel.startingPoint.id,
            name = dataModel.startingPoint.name,
            encodedPolyline = extractNames(dataModel.encodedPolyline)
        )
    }

    @JvmStatic
    fun toDomainModels(dataModels: List<StartingPointDataModel>): List<StartingPoint> {
        return dataModels.map { toDomainModel(it) }
    }

    @JvmStatic
    fun extractIds(domainCollection: Collection<StartingPoint>): Collection<Int> {
        return domainCollection.map { it.id }
    }

    private fun extractNames(list: List<PolylineSegmentEntity>): List<String> {
        return list.map { it.encodedPolylineSegment }
    }

    /**
     * Null and empty segments are filtered out before entities are built, so a response with ["a",
     * null, ""] stores a single segment entity. The retrieval date is stamped with DateUtils.now()
     * at the moment of mapping, not taken from the response.
     */
    fun toDataModel(response: StartingPointResponse): StartingPointDataModel {
        return StartingPointDataModel(
            startingPoint = StartingPointEntity(
                id = response.id,
                name = response.name.orEmpty(),
                retrievalDate = DateUtils.now()
            ),
            encodedPolyline = toItemEntities(response.id, response.encodedPolyline.orEmpty().filterNot { it.isNullOrEmpty() })
        )
    }

    /**
     * The aggregate's startingPointZones list is used unchanged as the polyline segment entities.
     */
    fun fromQuery(query: StartingPointAggregate): StartingPointDataModel {
        return StartingPointDataModel(
            startingPoint = query.startingPoint,
            encodedPolyline = query.startingPointZones
        )
    }

    fun fromQueries(queryObjects: List<StartingPointAggregate>): List<StartingPointDataModel> {
        return queryObjects.map { fromQuery(it) }
    }
}
