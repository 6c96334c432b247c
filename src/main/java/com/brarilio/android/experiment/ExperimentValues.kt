/*
 * Turns an experiment's loosely typed value into an on/off flag; unrecognised types and strings
 * count as off.
 */
package com.brarilio.android.experiment

fun Experiment.isEnabled(): Boolean {
    return when (value) {
        is Int -> value == 1
        is Double -> value.toInt() == 1
        is String -> when (value) {
            "true", "treatment", "treatment_annual" -> true
            "false", "control", "control_annual" -> false
            else -> false
        }
        else -> false
    }
}
