/*
 * Hosts the dasher debit fragment under a toolbar with an up button. open() puts an optional web
 * view URL override into the intent, and onCreate reads it back and hands it to the fragment.
 */
package com.brarilio.driverapp.ui.earnings.dasherdebit

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.brarilio.driverapp.ui.AbstractToolbarActivity

class DasherDebitActivity : AbstractToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val dasherDebitWebviewUrlOverride = intent.getStringExtra("dasher_debit_webview_url_override")
        showFragment(DasherDebitFragment.newInstance(dasherDebitWebviewUrlOverride))
    }

    companion object {
        @JvmStatic
        fun open(activity: Activity, dasherDebitWebviewUrlOverride: String?) {
            with(Intent(activity, DasherDebitActivity::class.java)) {
                // This key must match the one read in onCreate; a null override comes back as null
                // there.
                putExtra("dasher_debit_webview_url_override", dasherDebitWebviewUrlOverride)
                activity.startActivity(this)
            }
        }
    }
}
