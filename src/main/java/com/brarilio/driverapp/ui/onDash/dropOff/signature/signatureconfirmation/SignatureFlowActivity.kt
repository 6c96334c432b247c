/*
 * Hosts the signature step of a drop-off. It starts on PhoneHandOutFragment, and SignatureCallback
 * then decides whether SignatureConfirmationFragment follows or the activity finishes. onCreate
 * injects, reads the required delivery ID extra, asks SignatureConfirmationViewModel to load that
 * delivery, and then observes it. The customer name and delivery summary fill the toolbar title
 * and subtitle. A signature path becomes the RESULT_OK result under EXTRA_TIP_IMAGE, after which
 * the hand-out screen is shown again with its flag set to false.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.signature.PhoneHandOutFragment
import com.brarilio.driverapp.ui.onDash.signature.SignatureCallback
import com.brarilio.driverapp.analytics.AnalyticsEvents
import javax.inject.Inject

class SignatureFlowActivity : AbstractToolbarActivity(), SignatureCallback {

    companion object {
        /**
         * createIntent is the only place here that sets this extra; starting the activity without
         * it makes the !! reads throw.
         */
        private const val EXTRA_DELIVERY_ID = "EXTRA_DELIVERY_ID"
        /**
         * Key for the signature path in the result intent returned to the caller.
         */
        private const val EXTRA_TIP_IMAGE = "EXTRA_TIP_IMAGE"

        fun createIntent(context: Context, deliveryId: String): Intent {
            val intent = Intent(context, SignatureFlowActivity::class.java)
            intent.putExtra(EXTRA_DELIVERY_ID, deliveryId)
            return intent
        }
    }

    lateinit var binding: TaskManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SignatureConfirmationViewModel>
    private lateinit var viewModel: SignatureConfirmationViewModel

    override fun onSignatureRequired(required: Boolean) {
        if (required) {
            // This reads the extra again instead of using deliveryId, so it also requires the
            // extra to be present.
            showFragment(SignatureConfirmationFragment.newInstance(intent.getStringExtra(EXTRA_DELIVERY_ID)!!))
        } else {
            finish()
        }
    }

    /**
     * Set from the intent extra in onCreate; reading it before then throws.
     */
    lateinit var deliveryId: String

    fun observeViewModel() {
        viewModel.signaturePathLV.observe(this, Observer<String> {
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_TIP_IMAGE, it)
            // The result is set before the next screen appears, so any later finish, including
            // Back, returns RESULT_OK with the path.
            setResult(Activity.RESULT_OK, resultIntent)
            showFragment(PhoneHandOutFragment.newInstance(false))
        })
        viewModel.deliverySummaryLV.observe(this, Observer<String> {
            supportActionBar?.subtitle = it
        })
        viewModel.customerNameLV.observe(this, Observer<String> {
            supportActionBar?.title = it
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Shown before the view model exists; this first hand-out passes true, while the one shown
        // after signing passes false.
        showFragment(PhoneHandOutFragment.newInstance(true))

        deliveryId = intent.getStringExtra(EXTRA_DELIVERY_ID)!!
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignatureConfirmationViewModel::class.java)

        viewModel.loadDelivery(deliveryId)

        // Observers attach after loading starts, but LiveData still delivers the latest value set
        // before then once they become active.
        observeViewModel()
    }

    override fun onBackPressed() {
        // Back closes the whole flow instead of stepping through its screens, returning whatever
        // result is already set.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only logs the help tap; the item is still passed on to super.
            R.id.action_self_help -> {
                AnalyticsEvents.driveInAppTippingTapHelp()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
