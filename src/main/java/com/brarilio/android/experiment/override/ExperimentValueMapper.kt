package com.brarilio.android.experiment.override

import com.brarilio.android.experiment.Experiment

/**
 * Flips an experiment's value to the opposite variant
 */
internal object ExperimentValueMapper : (Experiment) -> Any {

    /**
     * Int 1 becomes 0. Any other number becomes 0, so numbers that are not 0 or 1 map to 0.
     */
    override fun invoke(experiment: Experiment): Any {
        return when (experiment.value) {
            is Double -> if (experiment.value == 0.0) 1.0 else 0.0
            is Int -> {
                when (experiment.value) {
                    0 -> 1
                    1 -> 0
                    else -> 0
                }
            }
            is String -> {
                // Known strings swap between control and treatment (a flag between true and false),
                // and the annual forms stay annual. Unknown strings fall back to "control".
                when (experiment.value) {
                    "true" -> "false"
                    "false" -> "true"
                    "control" -> "treatment"
                    "treatment" -> "control"
                    "control_annual" -> "treatment_annual"
                    "treatment_annual" -> "control_annual"
                    else -> "control"
                }
            }
            else -> "control"
        }
    }
}
