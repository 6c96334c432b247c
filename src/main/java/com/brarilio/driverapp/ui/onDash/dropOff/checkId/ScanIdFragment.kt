/*
 * Shows a barcode scanner for checking an ID and shares the activity-scoped CheckIdViewModel.
 * onViewCreated binds the manual-entry button, registers the observers, starts a 45-second timer
 * and then asks the view model to show the scanner. Each barcodeState puts a new
 * BarcodeScannerFragment into the preview, and its scan results flow back through onWorkflow. When
 * the timer finishes it calls viewModel.close(), and an unconsumed closeEvent shows
 * ScanIdTimeoutDialog, whose timeout callback calls onIdCheckComplete just as the manual-entry
 * button does.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.barcode.BarcodeCallback
import com.brarilio.android.barcode.BarcodeScannerFragment
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.ScanIdTimeoutDialog

class ScanIdFragment :
    BaseDialogFragment(),
    BarcodeCallback,
    ScanIdTimeoutDialog.ScanTimeoutListener {

    lateinit var viewModelFactory: ViewModelFactory<CheckIdViewModel>

    private lateinit var viewModel: CheckIdViewModel

    // views
    private lateinit var enterDetailsManuallyButton: Button

    // timers
    private var scanTimer: CountDownTimer? = null

    private fun bindViews(view: View) {
        enterDetailsManuallyButton = view.findViewById(R.id.enter_details_manually_button)
        // Calls the same onIdCheckComplete as onScanTimeout.
        enterDetailsManuallyButton.setOnClickListener {
            viewModel.onIdCheckComplete()
        }
    }

    private fun observeViewModel() {
        viewModel.barcodeState.observe(
            viewLifecycleOwner,
            Observer { state ->
                showBarcodeScanner(state)
            }
        )

        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event.wasConsumed()) {
                    return@Observer
                }

                // show the scan timeout dialog
                ScanIdTimeoutDialog.show(childFragmentManager)
            }
        )
    }

    private fun showBarcodeScanner(state: BarcodeInitialViewState) {
        val scannerFragment = BarcodeScannerFragment.newInstance(state).apply {
            // The scanner reports its results to this fragment's onWorkflow.
            setBarcodeCallback(this@ScanIdFragment)
        }

        // Uses replace rather than add, so a new barcode state swaps out the previous scanner in
        // scanner_preview instead of stacking another one on top.
        childFragmentManager.beginTransaction()
            .replace(R.id.scanner_preview, scannerFragment)
            .commit()
    }

    /** starts a 45 second timeout after which the view model is closed */
    private fun startScanTimeout() {
        // Cancels any running timer first, so a restart never leaves two timers that would each
        // call close.
        scanTimer?.cancel()

        // Runs for 45000 ms with a 1000 ms tick. onTick is empty, so only onFinish has an effect.
        scanTimer = object : CountDownTimer(45000, 1000) {
            override fun onFinish() {
                viewModel.close()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }

        scanTimer?.start()
    }

    // region BarcodeCallback
    override fun onWorkflow(workflow: BarcodeScanState) {
        // Every scan workflow result goes to the view model as it is.
        viewModel.onBarcodeWorkflowResult(workflow)
    }
    // endregion

    // region ScanTimeoutListener
    override fun onScanTimeout() {
        viewModel.onIdCheckComplete()
    }
    // endregion

    // region BaseDialogFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance()
            .getAppComponent()
            .inject(this)

        // Activity-scoped, so it shares state with EnterIdDetailsFragment when both run in the
        // same activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CheckIdViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scan_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityTitle(getString(R.string.scan_id_title))

        bindViews(view)
        observeViewModel()
        startScanTimeout()

        // Called after observeViewModel so that the registered observer sees the resulting
        // barcodeState update and builds the scanner.
        viewModel.showBarcodeScanner()
    }

    override fun onDestroyView() {
        // Stops the timer along with the view so it can't call viewModel.close() once the view is
        // gone, because the activity-scoped view model outlives this fragment's view.
        scanTimer?.cancel()

        super.onDestroyView()
        clearViewCache()
    }
    // endregion

    companion object {
        fun newInstance(): ScanIdFragment {
            return ScanIdFragment()
        }
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        this.viewCache?.clear()
    }
}
