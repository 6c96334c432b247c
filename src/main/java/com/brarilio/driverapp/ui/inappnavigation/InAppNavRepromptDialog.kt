/*
 * Bottom sheet that asks the user again to switch to in-app navigation. It gets its
 * RepromptViewModel from an injected factory, sends button taps to it, and closes itself when the
 * ViewModel posts an accept or dismiss event. Showing it first removes any fragment already using
 * the same tag, so only one sheet is on screen.
 */
package com.brarilio.driverapp.ui.inappnavigation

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class InAppNavRepromptDialog : BottomSheetDialogFragment() {

    companion object Factory {
        fun show(fragmentManager: FragmentManager) {
            // Removing the earlier instance first keeps repeated calls from stacking sheets.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            InAppNavRepromptDialog().show(fragmentManager, TAG)
        }

        private const val TAG = "InAppNavRepromptDialog"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RepromptViewModel>

    private lateinit var viewModel: RepromptViewModel

    private lateinit var dismissButton: Button
    private lateinit var acceptButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection has to come before the ViewModel lookup, which needs viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RepromptViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_in_app_nav_reprompt,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons and observers are set up before viewModel.onViewCreated records the impression.
        bindButtons(view)
        observeViewModel()
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle; events reporting isConsumed() are skipped.
        // Accept and dismiss both close the sheet, and the loss-allowing call avoids a crash if an
        // event arrives after state is saved.
        viewModel.dismissResult.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isConsumed()) dismissAllowingStateLoss()
        })

        viewModel.acceptResult.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isConsumed()) dismissAllowingStateLoss()
        })
    }

    private fun bindButtons(root: View) {
        dismissButton = root.findViewById(R.id.decline_button)
        dismissButton.setOnClickListener {
            viewModel.onDismissClicked()
        }

        acceptButton = root.findViewById(R.id.switch_button)
        acceptButton.setOnClickListener {
            viewModel.onAcceptClicked()
        }
    }
}
