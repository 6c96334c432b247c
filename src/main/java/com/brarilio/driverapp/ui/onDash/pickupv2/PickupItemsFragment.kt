/*
 * Shows the pickup screen for one delivery: the delivery id from the arguments goes, with a
 * tap-and-pay client, to PickupItemsViewModel, and each child view binds to one of that view
 * model's sub-models. Setup runs in order: onAttach injects dependencies and gets both view
 * models, onCreateView inflates and binds the views and starts observing, and onViewCreated starts
 * the view model and adds a back-stack listener that onDestroyView removes. The view model's
 * LiveData drives the action bar, the loading swap, toasts, map navigation, the drop-off map and
 * the banner. Dialogs, the survey and the barcode scanner report back through the listener
 * interfaces and the result launcher.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.navigation.google.ui.MapFragment
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsView
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment
import com.brarilio.driverapp.ui.onDash.OnADashViewModel
import com.brarilio.driverapp.ui.onDash.common.o.ActionBarViewState
import com.brarilio.driverapp.ui.onDash.common.o.MapLocationEvent
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsView
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsView
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeScannerLaunchSource
import com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationView
import com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactView
import com.brarilio.driverapp.ui.onDash.pickupv2.barcode.BarcodeScanView
import com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupInstructionsView
import com.brarilio.driverapp.ui.onDash.pickupv2.dropoff.DropoffDetailsUiModel
import com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactView
import com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails.OrderDetailsFragment
import com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingStallView
import com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentCallbacks
import com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentView
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionView
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupMAndIFragment
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyCallback
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyView
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.util.NavigationLauncher
import com.google.android.gms.tapandpay.TapAndPay
import javax.inject.Inject

/**
 * Acts as the listener for the handoff dialog, the pickup survey and the PickupMAndIFragment
 * confirmation, and supplies the map child fragment with its view model.
 */
class PickupItemsFragment :
    BaseDialogFragment(),
    HandoffDialogFragment.DialogActionListener,
    PickupSurveyCallback,
    MapViewModelProvider,
    PickupMAndIFragment.MAndIConfirmListener {

    /**
     * Registered as a field initializer so it exists before the fragment starts, which the
     * activity result API requires; it is handed to the barcode scan view in bindViews.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK results reach the view model, and their data may be null;
                // cancelled results are dropped here.
                viewModel.onIntentReceived(activityResult.data)
            }
        }

    @Inject
    lateinit var onADashViewModelFactory: ViewModelFactory<OnADashViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickupItemsViewModel>

    @Inject
    lateinit var mapLauncher: NavigationLauncher
    /**
     * Taken from the host activity's store, so other fragments of that activity share the same
     * instance.
     */
    private lateinit var onADashViewModel: OnADashViewModel
    /**
     * Set in onAttach, or earlier by getViewModel if the map child asks for it first.
     */
    private lateinit var viewModel: PickupItemsViewModel

    private lateinit var progressIndicator: View
    private lateinit var scrollableViewContainer: NestedScrollView

    private lateinit var pickupActionView: PickupActionView
    private lateinit var curbsidePickupInstructionsView: CurbsidePickupInstructionsView
    private lateinit var atStoreContactView: AtStoreContactView
    private lateinit var paymentComponentView: PaymentComponentView
    private lateinit var ageVerificationView: AgeVerificationView
    private lateinit var orderItemsView: OrderItemsView
    private lateinit var parkingStallView: ParkingStallView
    private lateinit var barcodeScanView: BarcodeScanView
    private lateinit var instructionsView: InstructionsView
    private lateinit var mxContactView: MxContactView
    private lateinit var pickupSurveyView: PickupSurveyView
    private lateinit var dropOffDetailsContainer: View
    private lateinit var dropOffInfoTitle: TextView
    private lateinit var minTipInfoView: BannerInstructionsView

    /**
     * Kept so that onDestroyView can remove the same instance that was added; null while none is
     * registered.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    private fun registerBackStackListener() {
        // Refreshes the header whenever this fragment is back on top of the host's stack.
        val listener = FragmentManager.OnBackStackChangedListener {
            // R.id.fragment is the same host container that OrderDetailsFragment replaces this
            // screen in, so when that entry is popped this fragment is found there again.
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.fragment)
            if (currentFragment is PickupItemsFragment) {
                viewModel.refreshHeader()
            }
        }
        backStackListener = listener
        // Added on every onViewCreated; the removal in onDestroyView keeps a recreated view from
        // stacking a second listener.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(listener)
    }

    private fun observeUiEvents() {
        // Observers use viewLifecycleOwner, so they end with the view and are added again on the
        // next onCreateView.
        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }

        // Either the spinner or the scrollable content is shown, never both.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                scrollableViewContainer.isVisible = false
                progressIndicator.isVisible = true
            } else {
                progressIndicator.isVisible = false
                scrollableViewContainer.isVisible = true
            }
        }

        viewModel.mapAction.observe(viewLifecycleOwner) {
            // The launch is skipped when getContentIfNotHandled returns null.
            it.getContentIfNotHandled()?.let { event ->
                launchMap(event)
            }
        }
    }

    private fun observeViewStates() {
        // Emits again when the back-stack listener calls refreshHeader.
        viewModel.header.observe(viewLifecycleOwner) {
            updateActionBar(it)
        }

        viewModel.dropOffInfo.observe(viewLifecycleOwner) {
            showDropOffDetails(it)
        }

        viewModel.banner.observe(viewLifecycleOwner) {
            minTipInfoView.setViewState(it)
        }
    }

    /**
     * Must run after onAttach has set viewModel, because every child view binds to one of its
     * sub-models.
     */
    private fun bindViews(view: View) {
        progressIndicator = view.findViewById(R.id.progress_bar)
        scrollableViewContainer = view.findViewById(R.id.main_view_container)

        pickupActionView = view.findViewById(R.id.pick_up_action_view)
        // callbackHost gives the child views the activity and fragment managers they open dialogs
        // with.
        pickupActionView.bindViewModel(callbackHost, viewLifecycleOwner, viewModel.pickupActionViewModel)

        atStoreContactView = view.findViewById(R.id.at_store_contact_view)
        // The order to show to the store opens over this screen in the host; back returns here.
        viewModel.atStoreContactState.observe(viewLifecycleOwner) {
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // at the cost of losing it if the activity is later restored.
            it.getContentIfNotHandled()?.let { deliveryId ->
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment, OrderDetailsFragment.newInstance(deliveryId))
                    ?.addToBackStack(OrderDetailsFragment::class.java.simpleName)
                    ?.commitAllowingStateLoss()
            }
        }
        atStoreContactView.bind(callbackHost, viewLifecycleOwner, viewModel.atStoreContactViewModel)

        paymentComponentView = view.findViewById(R.id.payment_component_view)
        paymentComponentView.bind(viewLifecycleOwner, viewModel.paymentComponentViewModel)
        paymentComponentView.setCallbacks(object : PaymentComponentCallbacks {
            override fun onPayClick() {
                // The pay button opens an external app through the package manager's launch intent
                // for that package name.
                val launchIntent = activity?.packageManager?.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
                startActivity(launchIntent)
            }
        })

        curbsidePickupInstructionsView =
            view.findViewById(R.id.curbside_pickup_instructions_component_view)
        curbsidePickupInstructionsView.bind(callbackHost, viewLifecycleOwner, viewModel.curbsidePickupViewModel)

        ageVerificationView = view.findViewById(R.id.age_verification_view)
        ageVerificationView.observeModel(viewLifecycleOwner, viewModel.ageVerificationViewModel)

        orderItemsView = view.findViewById(R.id.order_items_view)
        orderItemsView.observeModel(viewLifecycleOwner, viewModel.orderItemsViewModel)

        parkingStallView = view.findViewById(R.id.parking_stall_view)
        parkingStallView.observeViewModel(callbackHost, viewLifecycleOwner, viewModel.parkingViewModel)

        barcodeScanView = view.findViewById(R.id.barcode_scan_view)
        // The launch source is passed to the scanner; its result returns through
        // activityResultLauncher to onIntentReceived.
        barcodeScanView.bindViewModel(
            activityResultLauncher,
            viewLifecycleOwner,
            viewModel.barcodeScanViewModel,
            BarcodeScannerLaunchSource.DX_AT_MX
        )

        instructionsView = view.findViewById(R.id.instructions_view)
        instructionsView.bindModel(callbackHost, viewLifecycleOwner, viewModel.instructionsViewModel)

        mxContactView = view.findViewById(R.id.mx_contact_view)
        mxContactView.observeViewModel(callbackHost, viewLifecycleOwner, viewModel.mxContactViewModel)

        pickupSurveyView = view.findViewById(R.id.pickup_survey_view)
        pickupSurveyView.observeModel(callbackHost, viewLifecycleOwner, viewModel.pickupSurveyViewModel)

        dropOffDetailsContainer = view.findViewById(R.id.drop_off_details_container)
        dropOffInfoTitle = view.findViewById(R.id.drop_off_title)

        // Filled by the banner observer in observeViewStates, which runs after this binding.
        minTipInfoView = view.findViewById(R.id.min_tip_info)
    }

    /**
     * Does nothing once the fragment is detached and activity is null.
     */
    private fun launchMap(eventData: MapLocationEvent) {
        activity?.let {
            mapLauncher.navigateToCoordinates(
                it,
                eventData.lat,
                eventData.lng,
                eventData.deliveryId
            )
        }
    }

    private fun updateActionBar(viewState: ActionBarViewState) {
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.title = viewState.title
            it.subtitle = viewState.subtitle
            // The up indicator is replaced on every header emission with a drawable built from the
            // back string.
            it.setHomeAsUpIndicator(WordDrawable(it.themedContext, R.string.back))
        }
    }

    /**
     * Runs on each dropOffInfo emission; hiding the container leaves any map fragment in place.
     */
    private fun showDropOffDetails(dropOffInfo: DropoffDetailsUiModel) {
        if (dropOffInfo.doShowDropOffDetails) {
            dropOffDetailsContainer.isVisible = true
            dropOffInfoTitle.text = dropOffInfo.dropOffInfoTitle

            // The tag lookup means the MapFragment is added only once: later emissions, and
            // restored child fragments after recreation, find it and skip the transaction.
            childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) ?: run {
                val fragment = MapFragment.newInstance()
                childFragmentManager.beginTransaction()
                    .replace(R.id.map_container, fragment, MAP_FRAGMENT_TAG).commit()
            }
        } else {
            dropOffDetailsContainer.isVisible = false
        }
    }

    companion object {
        const val DELIVERY_ID_PARAM = "delivery-id"
        private const val MAP_FRAGMENT_TAG = "MapFragment"

        /**
         * The id travels in the arguments bundle, so it survives recreation; onViewCreated reads
         * it back.
         */
        fun newInstance(deliveryId: String): PickupItemsFragment {
            val bundle = Bundle()
            bundle.putString(DELIVERY_ID_PARAM, deliveryId)
            val pickupItemsFragment = PickupItemsFragment()
            pickupItemsFragment.arguments = bundle
            return pickupItemsFragment
        }
    }

    override fun onDialogConfirmed(bundle: Bundle?) {
        // The bundle handed back by the handoff dialog is restored into the view model.
        viewModel.restoreState(bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come first, because both view model factories are injected fields.
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to this fragment, so the instance outlives view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PickupItemsViewModel::class.java)
        onADashViewModel = ViewModelProvider(requireActivity(), onADashViewModelFactory).get(
            OnADashViewModel::class.java
        )
        // The view model observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_pick_up_items_v2, container, false)

        bindViews(rootView)

        // Observers start only after bindViews, because they write to the views it assigns.
        observeViewStates()

        observeUiEvents()

        return rootView
    }

    override fun onDestroyView() {
        // Removes the listener before the view goes away and clears the field so a second call
        // does nothing.
        backStackListener?.let {
            activity?.supportFragmentManager?.removeOnBackStackChangedListener(it)
            backStackListener = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null if the fragment was created without newInstance; it is passed on as is.
        val deliveryId = arguments?.getString(DELIVERY_ID_PARAM)
        // The client is built from the host activity and handed to the view model with the id.
        val tapAndPayClient = TapAndPay.getClient(requireActivity())
        viewModel.start(deliveryId, tapAndPayClient)

        registerBackStackListener()
    }

    override fun getViewModel(): MapViewModel {
        // Guards a call from the map child before onAttach has assigned viewModel.
        if (!::viewModel.isInitialized) {
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(PickupItemsViewModel::class.java.name, PickupItemsViewModel::class.java)
        }
        return viewModel
    }

    /** The dasher confirmed the items in the pickup sheet: the pickup is sent. */
    override fun onConfirmed() {
        viewModel.pickupActionViewModel.pickUp()
    }

    /** The managers and activity that the screen's views open their dialogs with. */
    private val callbackHost = object : DropoffCallbackHost {
        // Getters read the current values on each call, so after detach the views see null instead
        // of a stale activity.
        override val hostActivity: Activity? get() = activity
        override val fragmentManager: FragmentManager? get() = this@PickupItemsFragment.fragmentManager
        override val childFragmentManager: FragmentManager? get() = this@PickupItemsFragment.childFragmentManager
    }

    override fun onSurveyDone() {
        // Hides the survey once it reports that it is done.
        pickupSurveyView.isVisible = false
    }
}
