/*
 * Hosts a barcode scanner screen and returns the scanned barcode items to its caller as an
 * activity result. The ViewModel drives the screen through LiveData: the initial view state mounts
 * the scanner fragment, messages fill the prompt, completed scans vibrate, overage alerts open a
 * confirmation dialog and camera errors show a toast. Scanner events arrive through
 * BarcodeCallback.onWorkflow and are passed straight to the ViewModel. Back and Up only ask the
 * ViewModel to refresh items, and the screen closes when the item list LiveData emits.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.barcode.BarcodeCallback
import com.brarilio.android.barcode.BarcodeScannerFragment
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeScannerLaunchSource
import javax.inject.Inject

class BarcodeScanActivity : BaseDasherActivity(), BarcodeCallback {

    @field:Inject lateinit var viewModelFactory: ViewModelFactory<BarcodeScanViewModel>

    private lateinit var viewModel: BarcodeScanViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var promptView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModel lookup below, because viewModelFactory is a
        // lateinit field that is filled here.
        DoorDashApp.getInstance().appComponent.injectBarcodeScanActivity(this)
        setContentView(R.layout.activity_barcodes_scan)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BarcodeScanViewModel::class.java)
        setUpToolbar()
        // setUpToolbar has to come first because it assigns promptView, which the message observer
        // writes to.
        observeViewModel()
        // Called after the observers are registered, so the screen is already listening when the
        // ViewModel acts on the launch extras.
        viewModel.handleIntent(intent)
    }

    private fun showAlertDialog(state: BarcodeScanAlertDialogViewState) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(state.title)
        dialogBuilder.setMessage(state.message)
        // The dialog cannot be cancelled, so the user must press a button. The dismiss listener
        // then runs after that button's action and clears the ViewModel's overage flag.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setOnDismissListener { viewModel.resetOverageShown() }
        dialogBuilder.setPositiveButton(state.positiveButtonText) { _: DialogInterface, _: Int ->
            viewModel.addScannedBarcode(state.barcodeName)
        }
        if (state.negativeButtonEnabled) {
            dialogBuilder.setNegativeButton(state.negativeButtonText) { _: DialogInterface, _: Int ->
                viewModel.removeScannedBarcode(state.barcodeName)
            }
        }
        dialogBuilder.create().show()
    }

    /**
     * The fragment reports scans to this activity through onWorkflow. Using replace means a later
     * view state swaps out the current scanner fragment instead of adding a second one, and the
     * commit runs asynchronously.
     */
    private fun showScannerPreview(state: BarcodeInitialViewState) {
        val fragment = BarcodeScannerFragment.newInstance(state)
        fragment.setBarcodeCallback(this)
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            replace(R.id.scanner_preview, fragment)
            commit()
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this, Observer { viewState ->
            showScannerPreview(viewState)
        })
        viewModel.getBarcodeItems().observe(this, Observer { barcodeItems ->
            setResultAndFinish(barcodeItems)
        })
        viewModel.getMessage().observe(this, Observer { message ->
            promptView.text = message
        })
        viewModel.getScanComplete().observe(this, Observer {
            vibrate()
        })
        viewModel.getOverageAlert().observe(this, Observer { alertDialogState ->
            showAlertDialog(alertDialogState)
        })
        viewModel.cameraError.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Puts the list under the same key that createIntent uses for the input list.
     */
    private fun setResultAndFinish(scannedCodes: ArrayList<BarcodeItem>) {
        val result = Intent()
        val bundle = Bundle()
        bundle.putParcelableArrayList(ARG_BARCODE_ITEMS, scannedCodes)
        result.putExtras(bundle)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun setUpToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.dropoff_barcode_title)
        }
        promptView = findViewById(R.id.prompt)
    }

    private fun vibrate() {
        // Gives one 300 ms buzz for each scan-complete emission.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator?.apply {
            // Deprecated in API 26, but valid before that.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION") vibrate(300L)
            }
        }
    }

    override fun onWorkflow(workflow: BarcodeScanState) {
        viewModel.onWorkflowEvent(workflow)
    }

    /**
     * super is not called, so Back does not close the screen here. Closing waits for the items
     * emission that setResultAndFinish handles.
     */
    override fun onBackPressed() {
        viewModel.refreshItems()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.refreshItems()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Packs the starting item list, the launch source and the override flag into extras, which
         * onCreate passes to viewModel.handleIntent.
         */
        fun createIntent(context: Context, barcodeItems: ArrayList<BarcodeItem>, source: BarcodeScannerLaunchSource, overrideScanState: Boolean): Intent {
            val intent = Intent(context, BarcodeScanActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_BARCODE_ITEMS, barcodeItems)
            bundle.putParcelable(ARG_LAUNCH_SOURCE, source)
            bundle.putBoolean(ARG_OVERRIDE_SCAN_STATE, overrideScanState)
            intent.putExtras(bundle)
            return intent
        }
    }

}

/**
 * Private to this file, unlike the two keys below, and used both for the incoming list and for the
 * returned result.
 */
private const val ARG_BARCODE_ITEMS = "barcode_items"
const val ARG_LAUNCH_SOURCE = "launch_source"
const val ARG_OVERRIDE_SCAN_STATE = "override_scan_state"
