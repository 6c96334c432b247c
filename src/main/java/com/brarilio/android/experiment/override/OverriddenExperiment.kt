package com.brarilio.android.experiment.override

import com.brarilio.android.experiment.Experiment

/**
 * An experiment in the override list, with the value it will be given on apply (null: left as it is).
 */
internal data class OverriddenExperiment(val experiment: Experiment, val pendingValue: Any? = null)
