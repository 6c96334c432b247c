/*
 * Room relation result: one experiments row plus every overrides row whose experimentId equals its
 * name.
 */
package com.brarilio.android.experiment.data.db

import androidx.room.Embedded
import androidx.room.Relation

class ExperimentWithOverrides {

    @Embedded
    lateinit var experiment: ExperimentEntity

    @Relation(parentColumn = "name", entityColumn = "experimentId")
    var overrides: List<OverrideEntity> = emptyList()
}
