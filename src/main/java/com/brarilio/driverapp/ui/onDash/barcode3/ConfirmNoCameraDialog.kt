/*
 * Bottom sheet that asks the driver to confirm going on without a camera. It uses the
 * PickItemSubstitutionsViewModel scoped to its parent fragment, so confirm calls that view model's
 * refundItem and go back calls its clearNavigation. The sheet never dismisses itself from a click;
 * it closes only when closeData emits an event not yet handled, so whether either button closes it
 * is up to the view model. showConfirmNoCamera removes any sheet already shown under its tag
 * before showing a new one.
 */
package com.brarilio.driverapp.ui.onDash.barcode3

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
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ConfirmNoCameraDialog : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<PickItemSubstitutionsViewModel>

    private lateinit var viewModel: PickItemSubstitutionsViewModel

    private lateinit var confirmButton: Button
    private lateinit var goBackButton: Button

    private fun bindClickListeners() {
        confirmButton.setOnClickListener {
            // The sheet stays open after this call until the view model posts to closeData.
            viewModel.refundItem()
        }

        goBackButton.setOnClickListener {
            viewModel.clearNavigation()
        }
    }

    private fun observeViewModel() {
        viewModel.closeData.observe(viewLifecycleOwner, Observer { closeEvent ->
            closeEvent.getContentIfNotHandled() ?: return@Observer
            dismiss()
        })
    }

    private fun bindViews(view: View) {
        confirmButton = view.findViewById(R.id.confirm_button)
        goBackButton = view.findViewById(R.id.go_back_button)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection must precede the next statement, which reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectConfirmNoCameraDialog(this)
        // requireParentFragment throws if the sheet is not hosted by a fragment; scoping to the
        // parent shares the instance other requests on that fragment get.
        viewModel = requireParentFragment().run {
            ViewModelProviders.of(this, viewModelFactory).get(PickItemSubstitutionsViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_confirm_no_camera, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        bindClickListeners()
        // Listeners and the observer are bound after the views are found, since both use the
        // lateinit buttons or viewLifecycleOwner.
        observeViewModel()
    }

    companion object {
        private const val TAG = "ConfirmNoCameraBottomSheet"

        fun showConfirmNoCamera(fragmentManager: FragmentManager): ConfirmNoCameraDialog {
            // Removing any fragment under TAG first keeps at most one of these sheets in this
            // fragment manager.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val dialogFragment = ConfirmNoCameraDialog()
            dialogFragment.show(fragmentManager, TAG)
            return dialogFragment
        }
    }
}
