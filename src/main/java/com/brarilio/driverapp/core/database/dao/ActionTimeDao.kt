package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.ActionTimeEntity

abstract class ActionTimeDao {

    abstract fun insertActionTime(actionTimeEntity: ActionTimeEntity)

    /**
     * The result is nullable, so callers must handle a name with no stored row.
     */
    abstract fun getActionTime(name: String): ActionTimeEntity?

    abstract fun deleteAll()
}
