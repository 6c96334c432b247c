/*
 * Room row of the experiments table. It holds the current value, the default it was seeded with, a
 * dirty flag and a retrieval time, which DateConverter stores. Equality, hashing and the text form
 * are written out by hand over all six fields.
 */
package com.brarilio.android.experiment.data.db

import androidx.room.Entity
import java.util.Date

/**
 * name alone is the primary key, so an insert with REPLACE overwrites any row with the same name,
 * whatever its analyticsKey.
 */
@Entity(tableName = "experiments", primaryKeys = ["name"])
class ExperimentEntity(
    val name: String = "",
    val analyticsKey: String = "",
    val value: String? = null,
    val defaultValue: String = "",
    val isDirty: Boolean = false,
    val retrievalDate: Date? = null
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is ExperimentEntity
                        && name == other.name
                        && analyticsKey == other.analyticsKey
                        && value == other.value
                        && defaultValue == other.defaultValue
                        && isDirty == other.isDirty
                        && retrievalDate == other.retrievalDate
                )
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + analyticsKey.hashCode()
        // A null value or retrievalDate hashes as 0, matching equals, where two nulls compare
        // equal.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + (if (isDirty) 1 else 0)
        result = 31 * result + (retrievalDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExperimentsEntity(name=$name, analyticsKey=$analyticsKey, value=$value, defaultValue=$defaultValue, isDirty=$isDirty, retrievalDate=$retrievalDate)"
    }
}
