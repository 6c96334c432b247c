/*
 * Displays the full list delivered through makeList, using a VehicleSelectionViewModel scoped to
 * the host activity and therefore shared with other screens that obtain it the same way. It takes
 * no arguments. onCreate injects the factory and resolves the view model, and onViewCreated binds
 * views, registers observers and then calls fetchAllMakes. Each one-time event updates the header,
 * the cancel control and the Epoxy list, while isLoading shows or hides the progress container.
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

class VehicleMakeFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VehicleSelectionViewModel>
    /**
     * Resolved against requireActivity(), so it outlives this fragment and carries selection state
     * between screens in the same activity.
     */
    private lateinit var viewModel: VehicleSelectionViewModel

    /**
     * Created anew in bindViews each time a view is built, always around the shared view model.
     */
    private lateinit var epoxyController: VehicleSelectionEpoxyController

    private lateinit var vehicleMakeEpoxyRecyclerView: EpoxyRecyclerView
    private lateinit var navigateBack: View
    private lateinit var headerTitle: TextView
    private lateinit var headerSequence: TextView
    private lateinit var cancelSelection: TextView
    private lateinit var loadingProgressBarView: LinearLayout

    companion object {
        fun newInstance(): VehicleMakeFragment {
            return VehicleMakeFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the view model lookup, since viewModelFactory is lateinit and reading it
        // unset throws.
        DoorDashApp.getInstance().getAppComponent().injectVehicleMakeFragment(this)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(VehicleSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vehicle_make, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before observing because the observers assign to the lateinit view fields.
        bindViews(view)
        observeViewModel()
        // The fetch is issued on every view creation, including when the view is rebuilt after
        // returning from the back stack.
        viewModel.fetchAllMakes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.makeList
            .observe(viewLifecycleOwner, Observer<OneTimeEvent<VehicleSelectionViewState>> {
                // A null event or a null contentIfNotHandled leaves the screen untouched for that
                // emission.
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
                    // If showListItems is false, setData is not called and the previously shown
                    // items stay on screen.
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
        // Back is routed to the view model via requestAddVehicle rather than being handled by the
        // fragment.
        navigateBack.setOnClickListener {
            viewModel.requestAddVehicle()
        }

        headerTitle = view.findViewById(R.id.vehicle_selection_header_title)
        headerSequence = view.findViewById(R.id.vehicle_selection_header_sequence)
        cancelSelection = view.findViewById(R.id.vehicle_selection_header_cancel)
        // Cancel is routed to the view model via resetSelection.
        cancelSelection.setOnClickListener {
            viewModel.resetSelection()
        }

        vehicleMakeEpoxyRecyclerView = view.findViewById(R.id.vehicle_make_recycler_view)
        epoxyController = VehicleSelectionEpoxyController(viewModel)
        vehicleMakeEpoxyRecyclerView.setController(epoxyController)

        // Only the isLoading observer changes this container's visibility.
        loadingProgressBarView = view.findViewById(R.id.progress_container)
    }
}
