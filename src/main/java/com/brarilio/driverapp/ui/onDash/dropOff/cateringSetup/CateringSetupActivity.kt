/*
 * Hosts the catering setup flow for one delivery: it requires a delivery id extra, builds an
 * activity-scoped CateringSetupViewModel from that id, shows CateringSetupStartFragment first and
 * swaps in CateringSetupFragment when the view model signals a bypass. Up and back are handed to
 * the view model rather than closing the activity directly.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class CateringSetupActivity : AbstractToolbarActivity() {
    private lateinit var viewModel: CateringSetupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = DoorDashApp.getInstance().appComponent
        component.inject(this)
        val deliveryId = intent.getStringExtra(EXTRA_DELIVERY_ID)
        // Without an id the activity toasts, logs, returns RESULT_CANCELED and finishes before
        // viewModel is assigned.
        if (deliveryId == null) {
            Toast.makeText(this, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show()
            Logger.logError(java.lang.IllegalStateException("No delivery id specified"))
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        // The factory carries the delivery id; fragments later fetch this same instance from the
        // activity without a factory.
        viewModel = ViewModelProviders.of(this, CateringSetupViewModelFactory(deliveryId))
            .get(CateringSetupViewModel::class.java)
        showFragment(CateringSetupStartFragment.create())
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up asks the view model to finish instead of closing here, and returns true to mark
            // the item handled.
            viewModel.finishSetup()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the activity by itself.
        viewModel.dismissSetup()
    }

    private fun observeViewModel() {
        viewModel.getBypassEvent().observe(this, Observer {
            // The setup fragment replaces the start screen only when consumeHandledState returns
            // false.
            if (!it.consumeHandledState()) {
                showFragment(CateringSetupFragment.newInstance())
            }
        })
    }

    companion object {

        private const val EXTRA_DELIVERY_ID = "EXTRA_DELIVERY_ID"

        fun createIntent(context: Context, deliveryId: String): Intent {
            return Intent(context, CateringSetupActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_ID, deliveryId)
            }
        }
    }
}
