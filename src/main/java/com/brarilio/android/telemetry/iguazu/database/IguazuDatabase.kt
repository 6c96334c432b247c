/*
 * Abstract Room database class with no DAO accessors and an empty companion object.
 */
package com.brarilio.android.telemetry.iguazu.database

import androidx.room.RoomDatabase

internal abstract class IguazuDatabase : RoomDatabase() {

    companion object
}
