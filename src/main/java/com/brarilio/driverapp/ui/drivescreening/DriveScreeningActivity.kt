/*
 * Hosts DriveScreeningFragment with the action bar hidden, and is opened from any activity through
 * start.
 */
package com.brarilio.driverapp.ui.drivescreening

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class DriveScreeningActivity : AbstractToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportActionBar can be null, so the call is safe-guarded, and the bar is hidden before
        // the fragment is shown.
        supportActionBar?.hide()
        showFragment(DriveScreeningFragment.createFragment())
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, DriveScreeningActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
