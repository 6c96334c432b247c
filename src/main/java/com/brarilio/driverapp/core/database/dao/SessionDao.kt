package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.VehicleEntity

abstract class SessionDao {

    abstract fun insertSessions(sessions: List<VehicleEntity>)

    abstract fun clearSessions()

    abstract fun getSessions(): List<VehicleEntity>

    abstract fun getCurrentSession(): VehicleEntity?

    abstract fun updateSession(id: String, name: String, value: String, count: Int)

    /**
     * This takes an Int id, while updateSession takes a String id, so callers need the matching
     * type.
     */
    abstract fun deleteSession(id: Int)

    abstract fun deleteAllSessions()
}
