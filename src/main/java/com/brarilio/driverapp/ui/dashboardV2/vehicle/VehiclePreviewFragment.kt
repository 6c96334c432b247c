/*
 * Shows a summary of the chosen vehicle and lets the driver confirm it, edit it or cancel, all
 * through the activity-scoped VehicleSelectionViewModel shared with the other selection screens.
 * onCreate injects and resolves the view model. onViewCreated binds the views, attaches observers
 * to preview and isLoading, then calls showPreview so the view model publishes the summary. The
 * header handling matches the model list screen, and the body is a single preview text taken from
 * the state.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class VehiclePreviewFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VehicleSelectionViewModel>

    private lateinit var viewModel: VehicleSelectionViewModel
    private lateinit var vehicleSelectionInfo: TextView
    private lateinit var editVehicleSelection: Button
    private lateinit var confirmVehicleSelection: Button
    private lateinit var navigateBack: View
    private lateinit var headerTitle: TextView
    private lateinit var headerSequence: TextView
    private lateinit var cancelSelection: TextView
    private lateinit var progressBarView: ProgressBar

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so nothing is written after the view is gone. Each state is
        // applied only when getContentIfNotHandled returns non-null, and it sets the title, the
        // optional sequence, the cancel visibility and the preview text together.
        viewModel.preview.observe(viewLifecycleOwner, androidx.lifecycle.Observer { event ->
            event?.getContentIfNotHandled()?.let { state ->
                headerTitle.text = state.headerTitle

                // The sequence text is only updated when it is shown. When hidden, it keeps its
                // old text but is GONE.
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

                vehicleSelectionInfo.text = state.vehicleMakeModelColorPreview
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, androidx.lifecycle.Observer { loading ->
            progressBarView.visibility = when (loading) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        })
    }

    private fun bindViews(view: View) {
        navigateBack = view.findViewById(R.id.vehicle_selection_header_back)
        // Back asks the view model for the add-vehicle step instead of popping the fragment, the
        // same call the model list screen uses.
        navigateBack.setOnClickListener { viewModel.requestAddVehicle() }

        headerTitle = view.findViewById(R.id.vehicle_selection_header_title)
        headerSequence = view.findViewById(R.id.vehicle_selection_header_sequence)
        cancelSelection = view.findViewById(R.id.vehicle_selection_header_cancel)
        cancelSelection.setOnClickListener { viewModel.resetSelection() }

        vehicleSelectionInfo = view.findViewById(R.id.vehicleSelectionInfo)

        editVehicleSelection = view.findViewById(R.id.editVehicleSelection)
        // Edit and confirm go to different view model calls, clearSelection and registerVehicle.
        // This fragment does not dismiss itself after either one.
        editVehicleSelection.setOnClickListener {
            viewModel.clearSelection()
        }

        confirmVehicleSelection = view.findViewById(R.id.confirmVehicleSelection)
        confirmVehicleSelection.setOnClickListener {
            viewModel.registerVehicle()
        }

        progressBarView = view.findViewById(R.id.vehicle_preview_progressbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().getAppComponent().injectVehiclePreviewFragment(this)

        viewModel = requireActivity().run {
            ViewModelProviders.of(this, viewModelFactory).get(VehicleSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vehicle_selection_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before the observers attach, since the observers write into lateinit
        // views. showPreview comes last, so the screen is ready for the state it triggers.
        bindViews(view)
        observeViewModel()
        viewModel.showPreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes no arguments because the preview is built from state already held by the shared
         * view model.
         */
        fun newInstance(): VehiclePreviewFragment {
            return VehiclePreviewFragment()
        }
    }
}
