/*
 * Declares abstract storage for shift windows. Reads return StartingPointAggregate values, while
 * writes go through two inserts, one taking a single StartingPointEntity and one taking a list of
 * PolylineSegmentEntity.
 */
package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.aggregate.StartingPointAggregate
import com.brarilio.driverapp.core.database.entities.PolylineSegmentEntity
import com.brarilio.driverapp.core.database.entities.StartingPointEntity

abstract class StartingPointDao {

    abstract fun getShiftWindows(): List<StartingPointAggregate>

    abstract fun getShiftWindow(id: Int): StartingPointAggregate?

    abstract fun insertShiftWindows(windows: List<PolylineSegmentEntity>)

    abstract fun insertShiftWindow(window: StartingPointEntity)

    abstract fun clearShiftWindows()
}
