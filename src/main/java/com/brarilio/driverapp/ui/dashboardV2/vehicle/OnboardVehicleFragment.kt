/*
 * Shows an onboarding prompt that either starts vehicle entry or skips it, and sends each tap to
 * the activity-scoped VehicleSelectionViewModel. onCreate injects the factory and resolves the
 * view model. onViewCreated then binds both click targets, so the view model exists before any tap
 * can reach it.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class OnboardVehicleFragment : BaseDialogFragment() {

    /**
     * Set by the injection call in onCreate, and it must be set before the ViewModelProviders
     * lookup reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VehicleSelectionViewModel>

    private lateinit var viewModel: VehicleSelectionViewModel
    private lateinit var enterVehicleDetailsButton: Button
    private lateinit var skipForNowTextView: TextView

    /**
     * The button and the skip link call different view model methods. This fragment neither
     * navigates nor dismisses itself on either tap.
     */
    private fun bindViews(view: View) {
        enterVehicleDetailsButton = view.findViewById(R.id.btn_enter_vehicle_details)
        enterVehicleDetailsButton.setOnClickListener { viewModel.completeVehicleSelection() }

        skipForNowTextView = view.findViewById(R.id.skip_for_now)
        skipForNowTextView.setOnClickListener { viewModel.updateOnboardingState() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().getAppComponent().injectOnboardVehicleFragment(this)

        // The view model is scoped to the hosting activity, so every fragment in that activity
        // that asks for VehicleSelectionViewModel this way gets the same instance and sees its
        // state.
        viewModel = requireActivity().run {
            ViewModelProviders.of(this, viewModelFactory).get(VehicleSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboard_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = OnboardVehicleFragment()
    }
}
