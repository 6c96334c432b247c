package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DasherRatingEntity

abstract class DasherRatingDao {

    /**
     * This takes no key, so it returns a single nullable record.
     */
    abstract fun getRating(): DasherRatingEntity?

    abstract fun insertRating(rating: DasherRatingEntity)

    /**
     * Deletes every stored rating and returns how many rows were removed.
     */
    abstract fun clearRating(): Int
}
