/*
 * Room row of the overrides table. experimentId links it to an experiments row by name, which is
 * how ExperimentWithOverrides gathers it, while deleteByName matches on the name column.
 */
package com.brarilio.android.experiment.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "overrides")
class OverrideEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val name: String = "",
    val analyticsKey: String = "",
    val value: String = "",
    val experimentId: String = ""
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is OverrideEntity
                        && id == other.id
                        && name == other.name
                        && analyticsKey == other.analyticsKey
                        && value == other.value
                        && experimentId == other.experimentId
                )
    }

    /**
     * Hashes the same five fields as equals, id included, so an unsaved instance with id 0 never
     * equals the same row read back with its generated id.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + analyticsKey.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + experimentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverridesEntity(id=$id, name=$name, analyticsKey=$analyticsKey, value=$value, experimentId=$experimentId)"
    }
}
