/*
 * Bottom sheet with a warning about in-app navigation and two buttons, turn off and continue.
 * showDialog removes any copy already shown and passes the chosen NavigationApp's name in the
 * arguments. onAttach injects the factories and builds both view models, and onViewCreated wires
 * the buttons and observers before handing the name to InAppNavSwitchWarningViewModel. Its
 * continue event tells the shared settings view model the reprompt closed and dismisses the sheet;
 * its error event shows a toast and dismisses.
 */
package com.brarilio.driverapp.ui.inappnavigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DoorDashApp.NavigationApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.settings.SettingsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class InAppNavSwitchWarningDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<InAppNavSwitchWarningViewModel>

    @Inject
    lateinit var sharedViewModelFactory: ViewModelFactory<SettingsViewModel>

    private lateinit var viewModel: InAppNavSwitchWarningViewModel
    /**
     * Typed as RepromptListener but filled with a SettingsViewModel, so that view model must
     * implement it; the dialog only ever calls onRepromptClosed on it.
     */
    private lateinit var sharedViewModel: RepromptListener


    private lateinit var turnOffButton: Button
    private lateinit var continueButton: Button

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists; dismissAllowingStateLoss
     * avoids an exception when an event arrives after state has been saved.
     */
    private fun observeViewModel() {
        viewModel.continueEvent.observe(
            viewLifecycleOwner,
            {
                // notify success
                sharedViewModel.onRepromptClosed()

                // Clear dialog
                dismissAllowingStateLoss()
            }
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            {
                Toast.makeText(context, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        )
    }

    private fun bindButtons(view: View) {
        turnOffButton = view.findViewById(R.id.turnOff_button)
        turnOffButton.setOnClickListener {
            viewModel.onTurnOffClicked()
        }
        continueButton = view.findViewById(R.id.continue_button)
        continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come before the ViewModelProvider calls, because both factories are
        // lateinit and unset until then.
        DoorDashApp.getInstance().appComponent.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(InAppNavSwitchWarningViewModel::class.java)
        // Scoped to the parent fragment's activity, where the parent keeps it, so this dialog and
        // the parent share one SettingsViewModel instance.
        sharedViewModel = ViewModelProvider(requireParentFragment().requireActivity(), sharedViewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_in_app_nav_switch_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons(view)
        observeViewModel()

        // A missing argument gives null, which the view model reports through its error event.
        val mapProviderArgument = arguments?.getString(KEY_MAP_PROVIDER)
        viewModel.setMapProvider(mapProviderArgument)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val KEY_MAP_PROVIDER = "InAppNavSwitchWarningDialog.Key.MapProvider"

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            mapProvider: NavigationApp
        ) {
            val dialogTag = "InAppNavSwitchWarningDialog"

            // Make to don't stack dialogs
            FragmentUtils.removeFragmentByTag(fragmentManager, dialogTag)

            val dialog = InAppNavSwitchWarningDialog()

            val args = Bundle()
            // Stored as the enum name in the fragment arguments, which the framework restores with
            // the fragment; the view model turns it back with valueOf.
            args.putString(KEY_MAP_PROVIDER, mapProvider.name)
            dialog.arguments = args

            dialog.show(fragmentManager, dialogTag)
        }
    }
}
