/*
 * Hosts ContactCustomerFragment under a toolbar titled for contacting the customer. It passes
 * along the delivery id from the launch intent and hides the self-help menu item.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.os.Bundle
import android.view.Menu
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class ContactUnavailableCustomerActivity : AbstractToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DoorDashApp.getInstance().appComponent.inject(this)

        toolbar.setTitle(R.string.self_help_drive_contact_customer_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra yields a null id, forwarded to the fragment as is.
        val deliveryId = intent?.getStringExtra("extra-delivery-id")
        replaceFragment(ContactCustomerFragment.newInstance(deliveryId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menu.findItem(R.id.action_self_help).isVisible = false
        return true
    }
}
