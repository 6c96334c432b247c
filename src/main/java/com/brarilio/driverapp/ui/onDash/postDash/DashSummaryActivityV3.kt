/*
 * Launches a summary screen for one shift. createIntent stores the shift id as an extra, and
 * onCreate reads it back. A null or blank id logs an exception and finishes the activity;
 * otherwise it shows DashSummaryFragment for that id.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity

class DashSummaryActivityV3 : BaseDasherActivity() {

    companion object {

        private const val EXTRA_SHIFT = "extra_shift_id"

        @JvmStatic
        fun createIntent(
            context: Context,
            shiftId: String
        ): Intent {
            val intent = Intent(context, DashSummaryActivityV3::class.java)
            intent.putExtra(EXTRA_SHIFT, shiftId)
            // If this activity is already in the task, the activities above it are cleared instead
            // of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_summary_v3)
        val shiftId = intent.getStringExtra(EXTRA_SHIFT)
        if (shiftId == null || shiftId.isBlank()) {
            Logger.logException(IllegalStateException("Attempted to show Shift summary with null Shift object"))
            finish()
            return
        }
        showFragment(DashSummaryFragment.newInstance(shiftId))
    }
}
