/*
 * Shows the can't-find-the-store screen for one delivery: a map, a title, a message, the store
 * address, and buttons to navigate there or to report that navigating isn't possible. A single
 * CantFindStoreViewModel, created by getViewModel, drives the screen and is also the object
 * returned through MapViewModelProvider. onViewCreated binds views, wires clicks and observers,
 * and adds the MapFragment once. It then asks the view model to load the delivery. The view model
 * answers with loading, UI model, error and one-time navigation events. The cannot-navigate event
 * opens CallTheStoreDialogFragment in the child fragment manager.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.navigation.google.ui.MapFragment
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.util.NavigationLauncher
import javax.inject.Inject

class CantFindTheStoreFragment : BaseDialogFragment(), MapViewModelProvider {

    companion object {
        private const val DELIVERY_ID_ARGUMENT_KEY = "delivery_id"

        /**
         * Only builds the fragment with the id in its arguments; unlike
         * CallTheStoreDialogFragment.newInstance it does not show it.
         */
        fun newInstance(deliveryId: String): CantFindTheStoreFragment {
            return CantFindTheStoreFragment().apply {
                arguments = Bundle().apply {
                    putString(DELIVERY_ID_ARGUMENT_KEY, deliveryId)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CantFindStoreViewModel>

    @Inject
    lateinit var mapLauncher: NavigationLauncher

    private lateinit var viewModel: CantFindStoreViewModel
    /**
     * View fields are nullable and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while there is no view.
     */
    private var progressBar: ProgressBar? = null
    private var titleTextView: TextView? = null
    private var messageTextView: TextView? = null
    private var mapContainer: FrameLayout? = null
    private var navigateButton: com.brarilio.android.dls.button.Button? = null
    private var cantNavigateButton: com.brarilio.android.dls.button.Button? = null
    private var storeAddressTitleTextView: TextView? = null
    private var storeAddressTextView: TextView? = null
    private var contentGroup: Group? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        DoorDashApp.getInstance().appComponent.inject(this)
        // Injection must come before getViewModel, which uses viewModelFactory, and the view model
        // must exist before onCreate calls viewModel.onCreate.
        getViewModel() // force lazy init
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cant_find_store, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the references are dropped here to stop holding
        // the old view hierarchy.
        progressBar = null
        titleTextView = null
        messageTextView = null
        mapContainer = null
        navigateButton = null
        cantNavigateButton = null
        storeAddressTextView = null
        storeAddressTitleTextView = null
        contentGroup = null
    }

    override fun onResume() {
        super.onResume()

        // The activity title is set on every resume, so it is restored whenever this screen
        // returns to the front.
        activity?.setTitle(getString(R.string.self_help_cant_find_the_store))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setupClickListeners()
        observeViewModel()

        // After recreation the child fragment manager restores the MapFragment under its tag, so a
        // new one is added only when none is found.
        if (childFragmentManager.findFragmentByTag("MapFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.map_container,
                    MapFragment.newInstance(),
                    "MapFragment"
                ).commit()
        }

        val deliveryId = arguments?.getString(DELIVERY_ID_ARGUMENT_KEY)

        // The id is null when the argument is missing; the view model receives it as is.
        viewModel.loadDelivery(deliveryId)
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        titleTextView = view.findViewById(R.id.textView_title)
        messageTextView = view.findViewById(R.id.textView_message)
        mapContainer = view.findViewById(R.id.map_container)
        navigateButton = view.findViewById(R.id.btn_navigateToStore)
        cantNavigateButton = view.findViewById(R.id.btn_cantNavigateToStore)
        storeAddressTextView = view.findViewById(R.id.textView_storeAddress)
        storeAddressTitleTextView = view.findViewById(R.id.textView_storeAddress_title)
        contentGroup = view.findViewById(R.id.group_views)
    }

    private fun setupClickListeners() {
        navigateButton?.setOnClickListener {
            viewModel.onNavigateToStoreClicked()
        }

        cantNavigateButton?.setOnClickListener {
            viewModel.onCannotNavigateClicked()
        }
    }

    private fun observeViewModel() {
        viewModel.getErrorMessageLiveData().observe(viewLifecycleOwner) {
            // The toast is shown only when a context is available and the event content has not
            // been taken yet.
            it.getContentIfNotHandled()?.run { context?.let { Toast.makeText(it, this, Toast.LENGTH_LONG).show() } }
        }

        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            showLoadingState(it)
        }

        viewModel.getUiModel().observe(viewLifecycleOwner) {
            renderState(it)
        }

        viewModel.getNavigateToStoreLiveData().observe(viewLifecycleOwner) { navigationEvent ->
            navigationEvent.getContentIfNotHandled()?.let { destination ->
                activity?.let {
                    // The event content is taken before the activity check, so without an attached
                    // activity it is consumed and no navigation starts.
                    mapLauncher.navigateTo(it, destination, null)
                }
            }
        }
        viewModel.getCannotNavigateLiveData().observe(viewLifecycleOwner) { deliveryId ->
            deliveryId.getContentIfNotHandled()?.let { showCallStoreDialog(deliveryId = it) }
        }
    }

    /**
     * Creates the view model on the first call and returns the same instance afterwards. It is
     * stored under a fixed key in this fragment's ViewModelStore, so later provider lookups with
     * that key find the same object.
     */
    override fun getViewModel(): MapViewModel {
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(this, viewModelFactory).get(
                "com.brarilio.driverapp.ui.selfHelp.cantfindthestore.CantFindTheStoreViewModel",
                CantFindStoreViewModel::class.java
            )
        }
        return viewModel
    }

    private fun renderState(state: CantFindTheStoreUIModel) {
        mapContainer?.isVisible = state.shouldShowMap
        titleTextView?.text = state.title
        messageTextView?.text = state.message
        // A null storeAddress hides both the address and its title; otherwise the text is set and
        // both are shown.
        if (state.storeAddress != null) {
            storeAddressTextView?.text = state.storeAddress
            storeAddressTextView?.setVisibility(View.VISIBLE)
            storeAddressTitleTextView?.setVisibility(View.VISIBLE)
        } else {
            storeAddressTextView?.setVisibility(View.GONE)
            storeAddressTitleTextView?.setVisibility(View.GONE)
        }

        // Both buttons follow the same flag, so they are always shown or hidden together.
        cantNavigateButton?.isVisible = state.shouldShowButtons
        navigateButton?.isVisible = state.shouldShowButtons
    }

    private fun showLoadingState(show: Boolean) {
        // Progress and content are mutually exclusive: true shows only the progress bar, false
        // only the content group.
        progressBar?.isVisible = show
        contentGroup?.isVisible = !show
    }

    private fun showCallStoreDialog(deliveryId: String) {
        // newInstance shows the dialog itself, first removing any one already under its tag, so
        // the returned instance is not needed.
        CallTheStoreDialogFragment.newInstance(childFragmentManager, deliveryId)
    }
}
