/*
 * Shows a delivery's package list and moves the dasher between the scanner and the end of this
 * screen. The view model drives the screen through four streams. The view state redraws the texts,
 * list and button, and records whether scanning has begun. Two other streams finish with RESULT_OK
 * and an "enable_commando" flag, false from one and true from the other. The fourth finishes with
 * no result set once it turns false. Back, Up and the button after scanning all go to
 * viewModel.onBackPressed, and scanner results come back through onActivityResult.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity
import javax.inject.Inject

/**
 * Lists the packages of a delivery with their scan status. The bottom button opens the scanner
 * before any scanning and submits the items afterwards; the caller gets RESULT_OK once the items
 * are submitted, with "enable_commando" set when the server allowed a bypass instead.
 */
class BarcodeSummaryActivity : BaseDasherActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BarcodeSummaryViewModel>

    lateinit var toolbar: Toolbar
    lateinit var summaryText: TextView
    lateinit var barcodeItemsRecyclerView: RecyclerView
    lateinit var reminderText: TextView
    lateinit var bottomButton: Button

    private lateinit var viewModel: BarcodeSummaryViewModel
    /**
     * The lambda reads viewModel only when an item callback fires, so it must not run before
     * viewModel is assigned in onCreate; an earlier call would throw on the lateinit field.
     */
    private val adapter = BarcodeItemAdapter { item -> viewModel.onBarcodeScanned(item) }
    private var scanningStarted = false
    private var barcodeItems: List<BarcodeItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectBarcodeSummaryActivity(this)
        setContentView(R.layout.activity_barcodes_summary)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.dropoff_barcode_title)
        }
        barcodeItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        barcodeItemsRecyclerView.adapter = adapter
        // scanningStarted is false until a state arrives, so a tap before the first state opens
        // the scanner.
        bottomButton.setOnClickListener {
            if (scanningStarted) viewModel.onBackPressed() else launchScanner()
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BarcodeSummaryViewModel::class.java)
        observeViewModel()
        // The view model gets the whole launching intent, whose extras are the "delivery_id" and
        // "launch_source" put by createIntent.
        viewModel.initFromIntent(intent)
    }

    private fun observeViewModel() {
        viewModel.getViewState().observe(this, Observer { state ->
            // Only the state before any scanning shows the summary text.
            scanningStarted = !state.showSummaryText
            barcodeItems = state.barcodeItems
            summaryText.visibility = if (state.showSummaryText) View.VISIBLE else View.GONE
            summaryText.text = state.summaryText
            reminderText.visibility = if (state.showReminderText) View.VISIBLE else View.GONE
            reminderText.text = state.reminderText
            bottomButton.text = state.scanActionButtonText
            bottomButton.isEnabled = state.enableScanButton
            adapter.setItems(state.barcodeItems)
            adapter.notifyDataSetChanged()
        })
        viewModel.getScannerLaunchSignal().observe(this, Observer { submitted ->
            if (submitted) finishWithResult(false)
        })
        // getContentIfNotHandled returns the message once, so a redelivered event after recreation
        // neither toasts nor finishes again.
        viewModel.getBarcodeScanEvents().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                finishWithResult(true)
            }
        })
        // This is how back ends the screen: onBackPressed never calls super, so the activity
        // finishes only when this stream emits false.
        viewModel.getExitDialogVisible().observe(this, Observer { visible ->
            if (!visible) finish()
        })
    }

    private fun launchScanner() {
        startActivityForResult(
            BarcodeScanActivity.createIntent(this, ArrayList(barcodeItems), viewModel.getLaunchSource(), false),
            SCAN_REQUEST_CODE
        )
    }

    private fun finishWithResult(bypassEnabled: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(ENABLE_COMMANDO_KEY, bypassEnabled))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan changes nothing. With RESULT_OK but no data intent, null is passed on.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.setBarcodeItemsFromScan(data?.getParcelableArrayListExtra<BarcodeItem>("barcode_items"))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        private const val SCAN_REQUEST_CODE = 2001
        private const val ENABLE_COMMANDO_KEY = "enable_commando"

        @JvmStatic
        fun createIntent(context: Context, deliveryId: String, source: BarcodeScannerLaunchSource): Intent =
            Intent(context, BarcodeSummaryActivity::class.java)
                .putExtra("delivery_id", deliveryId)
                .putExtra("launch_source", source as android.os.Parcelable)

        /**
         * Returns the same intent as createIntent.
         */
        @JvmStatic
        fun getStartIntent(context: Context, deliveryId: String, source: BarcodeScannerLaunchSource): Intent =
            createIntent(context, deliveryId, source)
    }
}
