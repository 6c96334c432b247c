/*
 * A bottom-sheet dialog that asks the user to confirm unassigning the delivery. In onCreate it
 * applies its theme, gets its dependencies from the app component and fetches the
 * ShopInstructionsViewModel scoped to its parent fragment. When the parent is
 * ShopInstructionsFragment, this is the same instance that fragment observes. The unassign button
 * calls into that shared view model, and the cancel button only dismisses the sheet.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NoRedCardUnassignDialogFragment : BottomSheetDialogFragment() {

    private lateinit var unassignButton: Button
    private lateinit var cancelButton: Button

    /**
     * Set by the app component's inject call in onCreate, and it must be set before the ViewModel
     * lookup that follows it.
     */
    lateinit var viewModelFactory: ViewModelFactory<ShopInstructionsViewModel>

    private lateinit var viewModel: ShopInstructionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val appComponent = DoorDashApp.getInstance().appComponent
        appComponent.injectNoRedCardUnassignDialogFragment(this)

        // requireParentFragment throws if this dialog is not hosted in a fragment's child
        // FragmentManager, so show must receive such a manager.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(ShopInstructionsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_no_red_card_unassign, container, false)
        bindViews(view)
        bindClickListeners()
        return view
    }

    private fun bindClickListeners() {
        // The sheet is not dismissed here, so it stays open while the unassignment runs.
        unassignButton.setOnClickListener {
            viewModel.unassignDelivery()
        }

        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun bindViews(view: View) {
        unassignButton = view.findViewById(R.id.unassignButton)
        cancelButton = view.findViewById(R.id.cancelButton)
    }

    companion object {

        fun show(fragmentManager: FragmentManager): NoRedCardUnassignDialogFragment {
            // Uses the same tag string that the new dialog is shown under below.
            FragmentUtils.removeFragmentByTag(fragmentManager, "NoRedCardUnassignDialogFragment")
            return NoRedCardUnassignDialogFragment().also {
                it.show(fragmentManager, "NoRedCardUnassignDialogFragment")
            }
        }
    }
}
