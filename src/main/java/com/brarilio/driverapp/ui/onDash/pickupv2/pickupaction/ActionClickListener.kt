/*
 * Forwards each click on the attached view to the view model's onActionClick unchanged.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import android.view.View

internal class ActionClickListener(
    private val viewModel: PickupActionViewModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.onActionClick()
    }
}
