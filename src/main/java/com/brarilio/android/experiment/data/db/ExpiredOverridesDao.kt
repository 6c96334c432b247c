/*
 * Room DAO for the overrides table. Inserts replace on the generated id, and deleteExpired removes
 * overrides whose experimentId has no matching experiments row.
 */
package com.brarilio.android.experiment.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ExpiredOverridesDao {

    @Query("DELETE FROM overrides WHERE experimentId NOT IN (SELECT name FROM experiments)")
    abstract fun deleteExpired()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(override: OverrideEntity)

    /**
     * Removes the overrides of the named experiment.
     */
    @Query("DELETE FROM overrides WHERE name = :name")
    abstract fun deleteByName(name: String)
}
