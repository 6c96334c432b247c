/*
 * Converts experiment records between default definitions, remote responses, stored entities and
 * data models. Defaults become entities that hold only a default value. Responses become entities
 * stamped with the current time. Stored entities, together with their overrides, become data
 * models whose staleness is judged against expiryMillis.
 */
package com.brarilio.android.experiment.mapper

import com.brarilio.android.experiment.Experiment
import com.brarilio.android.experiment.data.db.ExperimentEntity
import com.brarilio.android.experiment.data.db.ExperimentWithOverrides
import com.brarilio.android.experiment.repository.ExperimentDataModel
import com.brarilio.android.experiment.remote.ExperimentResponse
import java.util.Date

class ExperimentMapper(private val expiryMillis: Int) {

    /**
     * A missing retrieval date always counts as expired. For example, with expiryMillis 60000, a
     * value fetched 90 seconds ago is expired and one fetched 30 seconds ago is not.
     */
    private fun isExpired(date: Date?): Boolean {
        return date == null || (date.time + expiryMillis) < System.currentTimeMillis()
    }

    /**
     * Leaving value and retrievalDate null makes toDataModel fall back to defaultValue and report
     * the entry as both default and expired.
     */
    fun fromDefault(experiment: Experiment): ExperimentEntity {
        return ExperimentEntity(
            name = experiment.name,
            analyticsKey = experiment.analyticsKey,
            value = null,
            defaultValue = experiment.value.toString(),
            retrievalDate = null
        )
    }

    fun fromDefaults(defaults: List<Experiment>): List<ExperimentEntity> {
        return defaults.map(this::fromDefault)
    }

    /**
     * A missing name or key becomes an empty string. Stamping the current date keeps the value
     * unexpired until expiryMillis has passed.
     */
    fun fromResponse(response: ExperimentResponse): ExperimentEntity {
        return ExperimentEntity(
            name = response.name.orEmpty(),
            analyticsKey = response.analyticsKey.orEmpty(),
            value = response.value.toString(),
            retrievalDate = Date() // Current Date
        )
    }

    fun fromResponses(responses: List<ExperimentResponse>): List<ExperimentEntity> {
        return responses.map(this::fromResponse)
    }

    fun toDataModelWithItems(entity: ExperimentWithOverrides): ExperimentDataModel {
        val experimentData = toDataModel(entity.experiment)

        // Only the first override's value is used, and it replaces just the value. The isDefault
        // and isExpired flags still describe the stored entity.
        return if (entity.overrides.isNotEmpty()) {
            experimentData.copy(value = entity.overrides[0].value)
        } else {
            experimentData
        }
    }

    /**
     * A null stored value selects defaultValue and marks the model as default.
     */
    fun toDataModel(entity: ExperimentEntity): ExperimentDataModel {
        return ExperimentDataModel(
            name = entity.name,
            analyticsKey = entity.analyticsKey,
            value = entity.value ?: entity.defaultValue,
            isDefault = entity.value == null,
            isExpired = isExpired(entity.retrievalDate)
        )
    }

    fun toDataModels(entityList: List<ExperimentWithOverrides>): List<ExperimentDataModel> {
        return entityList.map(this::toDataModelWithItems)
    }

    fun toExperimentDefault(dataModel: ExperimentDataModel): Experiment {
        return Experiment(
            name = dataModel.name,
            analyticsKey = dataModel.analyticsKey,
            value = dataModel.value,
            isDefault = dataModel.isDefault,
            isExpired = dataModel.isExpired
        )
    }
}
