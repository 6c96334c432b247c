/*
 * Shows the vehicle models for one make, which comes in as a fragment argument, and keeps the
 * header, cancel link, list and loading overlay in step with the shared VehicleSelectionViewModel.
 * onCreate injects and resolves the activity-scoped view model. onViewCreated binds views,
 * attaches observers and only then asks the view model to fetch models. Data flows one way: the
 * view model publishes state through modelList and isLoading. Taps on back, cancel and list items
 * go back to the view model, the items through the Epoxy controller that holds it.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleSelectionEpoxyController
import javax.inject.Inject

class VehicleModelFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VehicleSelectionViewModel>

    private lateinit var viewModel: VehicleSelectionViewModel
    private lateinit var epoxyController: VehicleSelectionEpoxyController
    private lateinit var vehicleModelRecyclerView: EpoxyRecyclerView
    private lateinit var navigateBack: View
    private lateinit var headerTitle: TextView
    private lateinit var headerSequence: TextView
    private lateinit var cancelSelection: TextView
    private lateinit var loadingProgressBarView: LinearLayout

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never write to stale views. A state is applied only when getContentIfNotHandled
        // returns non-null.
        viewModel.modelList.observe(viewLifecycleOwner, androidx.lifecycle.Observer { event ->
            event?.getContentIfNotHandled()?.let { state ->
                headerTitle.text = state.headerTitle

                when (state.showHeaderSequence) {
                    true -> {
                        headerSequence.visibility = View.VISIBLE
                        headerSequence.text = state.headerSequence
                    }
                    else -> headerSequence.visibility = View.GONE
                }

                when (state.enableCancel) {
                    true -> cancelSelection.visibility = View.VISIBLE
                    else -> cancelSelection.visibility = View.GONE
                }

                // When showListItems is false the controller gets no new data, so whatever list it
                // last rendered stays on screen.
                if (state.showListItems) {
                    epoxyController.setData(state.listView)
                }
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, androidx.lifecycle.Observer { loading ->
            loadingProgressBarView.visibility = when (loading) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        })
    }

    private fun bindViews(view: View) {
        navigateBack = view.findViewById(R.id.vehicle_selection_header_back)
        navigateBack.setOnClickListener { viewModel.requestAddVehicle() }

        headerTitle = view.findViewById(R.id.vehicle_selection_header_title)
        headerSequence = view.findViewById(R.id.vehicle_selection_header_sequence)
        cancelSelection = view.findViewById(R.id.vehicle_selection_header_cancel)

        cancelSelection.setOnClickListener { viewModel.resetSelection() }

        vehicleModelRecyclerView = view.findViewById(R.id.vehicle_model_recycler_view)

        // The controller is built here with the shared view model, so each new view gets a fresh
        // controller wired to the same instance.
        epoxyController = VehicleSelectionEpoxyController(viewModel)
        vehicleModelRecyclerView.setController(epoxyController)
        loadingProgressBarView = view.findViewById(R.id.progress_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().getAppComponent().injectVehicleModelFragment(this)

        viewModel = requireActivity().run {
            ViewModelProviders.of(this, viewModelFactory).get(VehicleSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vehicle_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews must run first because the observers write to lateinit views and the
        // controller, which would throw if a value arrived before binding.
        bindViews(view)
        observeViewModel()

        // A missing argument becomes an empty make that is still passed to fetchModels. This runs
        // on every view creation, so coming back to the fragment fetches again.
        val make = arguments?.getString(ARG_VEHICLE_MAKE) ?: ""
        viewModel.fetchModels(make)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VEHICLE_MAKE = "arg_vehicle_make"

        /**
         * The make is stored in the arguments bundle so it survives fragment recreation and is
         * read back in onViewCreated.
         */
        fun newInstance(make: String): VehicleModelFragment {
            return VehicleModelFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VEHICLE_MAKE, make)
                }
            }
        }
    }
}
