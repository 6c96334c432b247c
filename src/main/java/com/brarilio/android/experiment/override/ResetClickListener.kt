/*
 * Forwards every click on its view to the activity's view model as a reset action, whichever view
 * was clicked.
 */
package com.brarilio.android.experiment.override

import android.view.View

internal class ResetClickListener(
    private val activity: OverrideExperimentActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.onResetClicked()
    }
}
