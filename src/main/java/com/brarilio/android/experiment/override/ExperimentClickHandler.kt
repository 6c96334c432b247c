/*
 * Adapts a function-typed callback so each experiment passed in goes to the activity's click
 * handling.
 */
package com.brarilio.android.experiment.override

internal class ExperimentClickHandler(
    private val activity: OverrideExperimentActivity
) : (OverriddenExperiment) -> Unit {

    override fun invoke(experiment: OverriddenExperiment) {
        activity.onExperimentClicked(experiment)
    }
}
