/*
 * Bottom sheet shown when ID scanning times out, offering to scan again or to enter the ID details
 * manually. Button clicks go to ScanIdTimeoutViewModel, which posts one-time events. The sheet
 * observes those events on its view lifecycle. Scan again only dismisses the sheet, while enter
 * manually first notifies the nearest ScanTimeoutListener, checking the parent fragment before the
 * activity, and then dismisses. Injection must come before the view model lookup in onCreate, and
 * views are bound before the observers are attached.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.analytics.FragmentUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ScanIdTimeoutDialog : BottomSheetDialogFragment() {

    /**
     * Implemented by the host parent fragment or activity; it is called only on the enter-manually
     * path, just before the sheet closes.
     */
    interface ScanTimeoutListener {
        fun onScanTimeout()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanIdTimeoutViewModel>
    private lateinit var viewModel: ScanIdTimeoutViewModel

    private lateinit var scanAgainButton: Button
    private lateinit var enterIdDetailsManuallyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before DialogFragment builds its dialog, or the theme
        // is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection fills viewModelFactory, which the next line reads; swapping these two lines
        // would throw, because the property is lateinit.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScanIdTimeoutViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs on every view creation, so a recreated sheet reports the display again.
        viewModel.trackViewed()
        return inflater.inflate(R.layout.bottom_sheet_scan_id_timeout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeViewModel()
    }

    private fun bindViews(view: View) {
        scanAgainButton = view.findViewById(R.id.scanAgainButton)
        enterIdDetailsManuallyButton = view.findViewById(R.id.enterDetailsManuallyButton)

        scanAgainButton.setOnClickListener { viewModel.onScanAgainClicked() }
        enterIdDetailsManuallyButton.setOnClickListener { viewModel.onEnterManuallyClicked() }
    }

    private fun observeViewModel() {
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
            // LiveData replays its latest value to a new observer, for example after the view is
            // recreated; an event whose consumeHandledState() returns true is skipped so it does
            // not act twice.
            if (it.consumeHandledState()) {
                return@Observer
            }
            dismiss()
        })

        viewModel.enterManuallyEvent.observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) {
                return@Observer
            }
            // If neither host implements the listener, the call is skipped, but the sheet still
            // closes.
            findListener()?.onScanTimeout()
            dismiss()
        })
    }

    private fun findListener(): ScanTimeoutListener? {
        // The parent fragment takes priority when both it and the activity implement the
        // interface.
        return parentFragment as? ScanTimeoutListener ?: activity as? ScanTimeoutListener
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Any fragment already under this tag is removed through FragmentUtils before the new
            // sheet is added under the same tag.
            FragmentUtils.removeFragmentByTag(fragmentManager, "TroubleScanningDialog")
            ScanIdTimeoutDialog().show(fragmentManager, "TroubleScanningDialog")
        }
    }
}
