package com.brarilio.android.experiment.repository

/**
 * Wrapper for the data returned by the Experiment Repository.
 *
 */
data class ExperimentDataModel(
    var name: String,
    var analyticsKey: String,
    val value: Any,
    val isDefault: Boolean,
    var isExpired: Boolean
)
