/*
 * Displays the list delivered through colorList for a vehicle model passed in at creation, backed
 * by a VehicleSelectionViewModel scoped to the host activity and so shared with any other screen
 * that obtains it the same way. newInstance stores the model in the arguments, and onCreate
 * injects the factory and looks up the view model. onViewCreated then binds views, registers
 * observers and asks the view model to fetch data for that model. Each one-time event drives the
 * header, the cancel control and the Epoxy list, while isLoading toggles the progress container.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleSelectionEpoxyController
import javax.inject.Inject

class VehicleColorFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VehicleSelectionViewModel>
    /**
     * Obtained in onCreate from the activity's ViewModelStore, so recreating this fragment while
     * the activity lives yields the same instance and its state.
     */
    private lateinit var viewModel: VehicleSelectionViewModel

    /**
     * Rebuilt in bindViews on every new view, always wrapping the same shared view model.
     */
    private lateinit var epoxyController: VehicleSelectionEpoxyController

    private lateinit var vehicleColorEpoxyRecyclerView: EpoxyRecyclerView
    private lateinit var navigateBack: View
    private lateinit var headerTitle: TextView
    private lateinit var headerSequence: TextView
    private lateinit var cancelSelection: TextView
    private lateinit var loadingProgressBarView: LinearLayout

    companion object {
        /**
         * The model string lives only in the arguments bundle, which is kept across fragment
         * recreation, and is read back in onViewCreated.
         */
        fun newInstance(model: String): VehicleColorFragment {
            return VehicleColorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VEHICLE_MODEL, model)
                }
            }
        }

        const val ARG_VEHICLE_MODEL = "arg_vehicle_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first because viewModelFactory is a lateinit field and the lookup
        // below would throw if it were still unset.
        DoorDashApp.getInstance().getAppComponent().injectVehicleColorFragment(this)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(VehicleSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vehicle_color, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before observers are registered because the observer callbacks write
        // straight into the lateinit view fields.
        bindViews(view)
        observeViewModel()
        // A missing argument falls back to an empty model string instead of skipping the fetch.
        val argument = arguments?.getString(ARG_VEHICLE_MODEL) ?: ""
        viewModel.fetchMakesForColor(argument)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.colorList
            .observe(viewLifecycleOwner, Observer<OneTimeEvent<VehicleSelectionViewState>> {
                // A null event or a null contentIfNotHandled skips the whole update, leaving the
                // header and list as they were.
                it?.contentIfNotHandled?.let { screenState ->
                    headerTitle.text = screenState.headerTitle
                    if (screenState.showHeaderSequence) {
                        headerSequence.visibility = View.VISIBLE
                        headerSequence.text = screenState.headerSequence
                    } else {
                        headerSequence.visibility = View.GONE
                    }
                    if (screenState.enableCancel) {
                        cancelSelection.visibility = View.VISIBLE
                    } else {
                        cancelSelection.visibility = View.GONE
                    }
                    // When showListItems is false the controller keeps the data it last received,
                    // so the list is not cleared.
                    if (screenState.showListItems) {
                        epoxyController.setData(screenState.listView)
                    }
                }
            })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> { showProgress ->
            loadingProgressBarView.visibility = if (showProgress) View.VISIBLE else View.GONE
        })
    }

    private fun bindViews(view: View) {
        navigateBack = view.findViewById(R.id.vehicle_selection_header_back)
        // The back control does not pop this fragment itself but hands the action to the view
        // model through requestAddVehicle.
        navigateBack.setOnClickListener {
            viewModel.requestAddVehicle()
        }

        headerTitle = view.findViewById(R.id.vehicle_selection_header_title)
        headerSequence = view.findViewById(R.id.vehicle_selection_header_sequence)
        cancelSelection = view.findViewById(R.id.vehicle_selection_header_cancel)
        cancelSelection.setOnClickListener {
            viewModel.resetSelection()
        }

        vehicleColorEpoxyRecyclerView = view.findViewById(R.id.vehicle_color_recycler_view)
        epoxyController = VehicleSelectionEpoxyController(viewModel)
        vehicleColorEpoxyRecyclerView.setController(epoxyController)

        // This container's visibility is set only by the isLoading observer.
        loadingProgressBarView = view.findViewById(R.id.progress_container)
    }
}
