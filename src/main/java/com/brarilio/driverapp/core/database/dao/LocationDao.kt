package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherRatingEntity

abstract class LocationDao {

    /**
     * This takes no key, so it returns a single nullable record.
     */
    abstract fun getLocation(): DasherRatingEntity?

    abstract fun insertLocation(location: DasherRatingEntity)

    abstract fun countLocations(): Int
}
