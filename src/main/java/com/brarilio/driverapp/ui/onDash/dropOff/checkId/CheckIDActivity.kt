/*
 * Runs the ID-check flow for one delivery, whose id and manual-entry flag arrive as Intent extras.
 * onCreate injects the factory, builds CheckIdViewModel, subscribes to its LiveData and only then
 * asks it to load the delivery. Fragment and dialog callbacks, the menu and Back are forwarded to
 * the ViewModel. The ViewModel replies through events that swap fragments, show dialogs or toasts,
 * or finish the Activity with a result.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.core.Event
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragmentParams
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog
import javax.inject.Inject

/**
 * This Activity is the broker to begin ID Check and execute confirmation of ID verification
 */
class CheckIDActivity : AbstractToolbarActivity()
    , CheckIdFailFragment.CheckIdFailListener
    , IdVerifiedDialog.IdVerifiedListener,
    IdInvalidFragment.IdInvalidListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckIdViewModel>

    private lateinit var viewModel: CheckIdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)

        // These keys must match the ones written in createIntent; a missing delivery id comes back
        // as null and is passed on as is.
        val deliveryId = intent.getStringExtra("EXTRA_DELIVERY_ID")
        val showManualEntry = intent.getBooleanExtra("EXTRA_SHOW_MANUAL_ENTRY", false)

        viewModel = ViewModelProvider(this, viewModelFactory).get(CheckIdViewModel::class.java)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(WordDrawable(themedContext, R.string.close))
        }

        // Observers are attached before loadDelivery, so events sent while loading are still
        // delivered.
        observeViewModel()

        viewModel.loadDelivery(deliveryId, showManualEntry)
    }

    /**
     * Override so that the "Enter ID Details Manually" menu item is added during onCreateOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan_id, menu)

        return true
    }

    // We need to handle MenuItem click here so that we can manual prompt user to fill in ID information
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The manual-entry item is handled here and returns true, so it never reaches
        // onMenuItemSelected or the default handling.
        if (item.itemId == R.id.action_enter_id_details_manually) {
            viewModel.onIdCheckComplete()
            return true
        }

        viewModel.onMenuItemSelected(item)

        // Other items, such as the home/close button, reach the ViewModel first and then the
        // default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onAcknowledged() {
        viewModel.onContinueClicked()
    }

    override fun onCompleteDeliveryRequested() {
        viewModel.showProgressIndicator()
    }

    // The ID type is not forwarded; only showProgressIndicator is called.
    override fun onIdTypeRequested(alcoholEventType: AlcoholEventType) {
        viewModel.showProgressIndicator()
    }

    override fun onScanAgainRequested() {
        viewModel.onAbandonConfirmed()
    }

    override fun onIdVerifiedConfirmed() {
        viewModel.onCancelClicked()
    }

    // Back is reported to the ViewModel and then passed to the default handling, which closes
    // the Activity.
    override fun onBackPressed() {
        viewModel.logDeliveryOpened()
        super.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Consumed events are skipped and the payload is ignored, since only the signal
            // matters; this one opens the intro fragment.
            navigateEvent.observe(this@CheckIDActivity, Observer { event: Event<Any> ->
                if (event.wasConsumed()) {
                    return@Observer
                }

                showFragment(CheckIdIntroFragment.newInstance())
            })

            // getContentIfNotHandled yields the message once, so a repeated emission does not show
            // the toast again.
            errorMessage.observe(this@CheckIDActivity, Observer { event: Event<String> ->
                event.getContentIfNotHandled()?.let { message ->
                    Toast.makeText(
                        this@CheckIDActivity,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            })

            submitEvent.observe(this@CheckIDActivity, Observer { event: Event<Any> ->
                if (event.wasConsumed()) {
                    return@Observer
                }

                IdVerifiedDialog.show(
                    supportFragmentManager
                )
            })

            alcoholNotRequiredEvent.observe(this@CheckIDActivity, Observer { event: Event<Any> ->
                if (event.wasConsumed()) {
                    return@Observer
                }

                // Any dialog already shown under this tag is removed first, so two fail dialogs
                // are never stacked.
                FragmentUtils.removeFragmentByTag(
                    supportFragmentManager,
                    "CheckIDInvalidDialog"
                )
                CheckIdFailFragment.newInstance()
                    .show(supportFragmentManager, "CheckIDInvalidDialog")
            })

            invalidIdEvent.observe(this@CheckIDActivity,
                Observer { event: Event<IdInvalidFragmentParams> ->
                    event.getContentIfNotHandled()?.let {
                        // The params carried by the event are passed straight into the invalid-ID
                        // fragment.
                        showFragment(IdInvalidFragment.newInstance(it))
                    }
                })

            idCheckCompleteEvent.observe(this@CheckIDActivity, Observer { event: Event<Any> ->
                if (event.wasConsumed()) {
                    return@Observer
                }

                showFragment(EnterIdDetailsFragment.newInstance())
            })

            abandonConfirmedEvent.observe(this@CheckIDActivity, Observer { event: Event<Any> ->
                if (event.wasConsumed()) {
                    return@Observer
                }

                showFragment(ScanIdFragment.newInstance())
            })

            // Every emission ends the Activity with RESULT_OK and extra_abandon_delivery set to
            // true; the emitted value is not read.
            showProgress.observe(this@CheckIDActivity, Observer {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("extra_abandon_delivery", true)
                )
                finish()
            })

            // Ends with RESULT_OK and no extra, which the caller can tell apart from the abandon
            // result above.
            showCancelDialog.observe(this@CheckIDActivity, Observer {
                setResult(Activity.RESULT_OK)
                finish()
            })

            deliveryIdError.observe(this@CheckIDActivity, Observer {
                // The message is shown once through the warning fragment on the Activity's
                // fragment manager.
                it.getContentIfNotHandled()?.let { message ->
                    DasherIdScanWarningFragment.show(supportFragmentManager, message)
                }
            })

            // Finishes without calling setResult, so the caller gets whatever result was set
            // earlier, or RESULT_CANCELED if none was.
            showSupportDialog.observe(this@CheckIDActivity, Observer {
                finish()
            })
        }
    }

    companion object {
        /**
         * Builds the launch Intent; deliveryId may be null, and the extras use the same keys that
         * onCreate reads.
         */
        fun createIntent(
            context: Context,
            deliveryId: String?,
            showManualEntry: Boolean
        ): Intent {
            return Intent(context, CheckIDActivity::class.java).apply {
                putExtra("EXTRA_DELIVERY_ID", deliveryId)
                putExtra(
                    "EXTRA_SHOW_MANUAL_ENTRY",
                    showManualEntry
                )
            }
        }
    }
}
