/*
 * Hosts DeliveryIssuesFragment with the action bar hidden. newIntent stores the requested screen
 * as its enum name under "SCREEN_TYPE", and the fragment reads it back with valueOf.
 */
package com.brarilio.driverapp.ui.deliveryissues

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.sync.ColdLaunchTracer
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class DeliveryIssuesActivity : AbstractToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DoorDashApp.getInstance().appComponent.injectDeliveryIssuesActivity(this)

        supportActionBar?.hide()

        showFragment(DeliveryIssuesFragment.create())
    }

    override fun onResume() {
        super.onResume()
        // Each resume ends the cold-launch trace for the delivery-issues flow.
        ColdLaunchTracer.getInstance().endDeliveryIssuesFlow()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, type: DeliveryIssuesScreen): Intent {
            return Intent(context, DeliveryIssuesActivity::class.java).apply {
                // An enum's toString gives its constant name here, so DeliveryIssuesScreen.valueOf
                // in the fragment turns it back into the same screen.
                putExtra("SCREEN_TYPE", type.toString())
            }
        }
    }
}
