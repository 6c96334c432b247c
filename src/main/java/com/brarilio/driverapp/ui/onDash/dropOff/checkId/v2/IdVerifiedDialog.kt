/*
 * Shows a bottom sheet confirming a verified ID, and tells a host once the user either taps
 * complete delivery or swipes the sheet away. Both paths go through IdVerifiedViewModel, which
 * posts the same verifiedEvent. The observer then calls IdVerifiedListener on the parent fragment
 * or the activity and dismisses the sheet. Callers open it with show, which passes the tag to
 * FragmentUtils.removeFragmentByTag before adding a new instance.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class IdVerifiedDialog : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<IdVerifiedViewModel>

    private lateinit var viewModel: IdVerifiedViewModel
    private lateinit var completeDeliveryButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, so it has to run here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Fills viewModelFactory before the lookup below needs it.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(IdVerifiedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_id_verified, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        observeViewModel()
    }

    /**
     * Besides the button click, this registers a sheet callback. The cast to BottomSheetDialog
     * holds because BottomSheetDialogFragment builds that dialog type, and the dialog already
     * exists once onViewCreated runs.
     */
    private fun bindViews(view: View) {
        completeDeliveryButton = view.findViewById(R.id.idVerifiedCompleteDeliveryButton)
        completeDeliveryButton.setOnClickListener {
            viewModel.onCompleteDeliveryClicked()
        }
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // doing nothing
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet down to hidden counts as confirmation, the same as tapping the
                // button.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.onDialogHidden()
                }
            }
        })
    }

    private fun observeViewModel() {
        // The event's content is ignored, and any value posted notifies the listener and dismisses
        // the sheet.
        viewModel.verifiedEvent.observe(viewLifecycleOwner, Observer {
            notifyListenerAndDismiss()
        })
    }

    private fun notifyListenerAndDismiss() {
        // The parent fragment is tried first, then the activity; when neither implements the
        // interface, the sheet just dismisses.
        val listener = (parentFragment as? IdVerifiedListener) ?: (activity as? IdVerifiedListener)
        listener?.onIdVerifiedConfirmed()
        dismiss()
    }

    interface IdVerifiedListener {
        fun onIdVerifiedConfirmed()
    }

    companion object {

        private val DIALOG_TAG = "IdVerifiedDialog"

        fun show(fragmentManager: FragmentManager) {
            // Uses the same tag the new dialog is shown under.
            FragmentUtils.removeFragmentByTag(fragmentManager, DIALOG_TAG)

            val dialog = IdVerifiedDialog()
            dialog.show(fragmentManager, DIALOG_TAG)
        }
    }
}
