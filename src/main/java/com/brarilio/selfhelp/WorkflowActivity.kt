package com.brarilio.selfhelp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.selfhelp.redcarddeclined.ui.RedCardDeclinedFragment

/**
 * Hosts the red card declined workflow for the delivery set with SelfHelp.setSession. It finishes with
 * [RESULT_CONTACT_SUPPORT], [RESULT_OPEN_MAPS] (the address as the intent's action) or RESULT_OK.
 */
class WorkflowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfhelp_workflow)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.selfhelp_workflow_container, RedCardDeclinedFragment())
                .commit()
        }
    }

    companion object {
        const val RESULT_CONTACT_SUPPORT = 2
        const val RESULT_OPEN_MAPS = 3
    }
}
