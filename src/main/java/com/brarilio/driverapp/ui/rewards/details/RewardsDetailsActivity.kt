/*
 * Shows the rewards details fragment under a toolbar with a blank title and an up arrow; the
 * action bar is set up before the fragment is handed to showFragment.
 */
package com.brarilio.driverapp.ui.rewards.details

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.rewards.details.fragment.RewardsDetailsFragment

class RewardsDetailsActivity : AbstractToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()

        showFragment(RewardsDetailsFragment.newFragment())
    }

    private fun setupActionBar() {
        val actionBar: ActionBar? = supportActionBar
        // With no support action bar, the title and up arrow are skipped.
        if (actionBar != null) {
            actionBar.setTitle("")
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }
}
