package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.ActionTimeEntity

abstract class NotificationDao {

    abstract fun insert(notification: ActionTimeEntity)

    /**
     * The result is nullable, so callers must handle an id with no stored row.
     */
    abstract fun findById(id: String): ActionTimeEntity?

    abstract fun deleteAll()
}
