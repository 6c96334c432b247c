/*
 * Routes every click on the view it is attached to into onDoneClicked on the viewModel of the
 * DashSummaryActivityV2 it holds.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import android.view.View

internal class DashSummaryActivityV2ClickListener(private val activity: DashSummaryActivityV2) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.onDoneClicked()
    }
}
