/*
 * Room DAO over the experiments table, with two concrete helpers built from the generated queries.
 * insertDefaults first deletes dirty rows. It then inserts each default unless a row with the same
 * name and defaultValue already exists. insertOrUpdateAll issues only UPDATE statements, so it
 * changes rows that already exist and never adds any.
 */
package com.brarilio.android.experiment.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date

@Dao
abstract class ExperimentDao {

    @Query("SELECT COUNT(name) FROM experiments")
    abstract fun countAll(): Int

    /**
     * Updates an existing override and returns the number of changed rows.
     */
    @Query("UPDATE experiments SET value = :value, retrievalDate = :retrievalDate WHERE name = :name AND analyticsKey = :analyticsKey")
    abstract fun insertOverride(name: String, analyticsKey: String, value: String?, retrievalDate: Date?): Int

    @Query("SELECT COUNT(name) FROM experiments WHERE name = :name AND defaultValue = :value")
    abstract fun countMatching(name: String, value: String): Int

    @Query("SELECT COUNT(name) FROM experiments WHERE isDirty = 1")
    abstract fun countDirty(): Int

    @Query("DELETE FROM experiments WHERE isDirty = 1")
    abstract fun deleteStale(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(experiment: ExperimentEntity)

    open fun insertOrUpdateAll(experiments: List<ExperimentEntity>) {
        experiments.forEach {
            insertOverride(it.name, it.analyticsKey, it.value, it.retrievalDate)
        }
    }

    open fun insertDefaults(experiments: List<ExperimentEntity>) {
        deleteStale()

        experiments.forEach {
            // Example: a stored row A with defaultValue "x" turns a default A/"x" into a no-op,
            // while A/"y" reaches insert, whose REPLACE overwrites the row keyed on name.
            val numExisting = countMatching(it.name, it.defaultValue)

            if (numExisting == 0) {
                insert(it)
            }
        }

        @Suppress("UNUSED_VARIABLE")
        val numDirty = countDirty()
    }

    @Transaction
    @Query("SELECT * FROM experiments WHERE name IN (:names)")
    abstract fun getByNames(names: List<String>): List<ExperimentWithOverrides>


}
