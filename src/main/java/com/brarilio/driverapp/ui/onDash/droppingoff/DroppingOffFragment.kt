/*
 * Shows the drop-off step of a delivery: a map in a child fragment under a draggable bottom sheet
 * of pay, customer, instruction and action views, all fed from one DroppingOffViewModel. onAttach
 * injects dependencies, then creates the view model and registers it as a lifecycle observer.
 * onCreateView binds the views and subscribes them to the view model's LiveData, and onViewCreated
 * adds the map and asks the view model to load the delivery. Data flows from view-model LiveData
 * into views, while taps, sheet state changes and listener callbacks flow back as view-model
 * calls. One-shot events pass a getContentIfNotHandled or consumeHandledState check before acting.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.google.ui.MapFragment
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.deliverystepinstructionsview.DeliveryStepInstructionsView
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetListener
import com.brarilio.driverapp.ui.floatingwidget.f.OverlayPermissionDialog
import com.brarilio.driverapp.ui.onDash.common.HourlyPayInformationFragment
import com.brarilio.driverapp.ui.onDash.common.o.ActionBarViewState
import com.brarilio.driverapp.ui.onDash.common.o.MapLocationEvent
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsView
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsView
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsView
import com.brarilio.driverapp.ui.onDash.common.views.paywidget.PayWidgetUiModel
import com.brarilio.driverapp.ui.onDash.common.views.paywidget.PayWidgetView
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet
import com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxListener
import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTaskListener
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsView
import com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableView
import com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsView
import com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionView
import com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime.FirstTimeOverlayCallbacks
import com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime.FirstTimeOverlayView
import com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsView
import com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayView
import com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoActivity
import com.brarilio.driverapp.util.NavigationLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class DroppingOffFragment :
    BaseDialogFragment(),
    MapViewModelProvider,
    ContactCxListener,
    DropOffTaskListener {

    /**
     * Used by launchMapApp to open an external navigation target.
     */
    @Inject
    lateinit var mapLauncher: NavigationLauncher

    /**
     * Must be injected before getViewModel runs, since the provider builds the view model with
     * this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DroppingOffViewModel>

    /**
     * Assigned only through getViewModel; every lifecycle method after onAttach relies on it being
     * set.
     */
    private lateinit var viewModel: DroppingOffViewModel
    private lateinit var cxUnavailableView: CxUnavailableView
    private lateinit var droppingoffActionsView: DroppingOffActionView
    private lateinit var giftInstructionsView: GiftInstructionsView
    private lateinit var alcoholInstructionsView: AlcoholInstructionsView
    private lateinit var compartmentIndicatorView: DeliveryStepInstructionsView

    private lateinit var container: ViewGroup
    private lateinit var bottomSheetContainer: View
    private lateinit var bottomSheetScrollingContainer: NestedScrollView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    private lateinit var dashPayText: TextView
    private lateinit var deliveryPayContainer: View
    private lateinit var deliveryPayText: TextView
    private lateinit var hourlyPayWidget: PayWidgetView
    private lateinit var customerActionsView: CustomerActionsView
    private lateinit var addressInstructionsView: AddressInstructionsView
    private lateinit var dasherInstructionsView: DasherInstructionsView
    private lateinit var returnPayView: ReturnPayView
    private lateinit var orderItemsView: OrderItemsView

    /**
     * Nullable because removeFirstTimeView detaches the overlay and clears this reference, after
     * which show and remove calls only log an error.
     */
    private var firstTimeOverlayView: FirstTimeOverlayView? = null

    /**
     * Holds the overlay animation currently running, so it can be cancelled when a new one starts,
     * when the overlay is removed, or when the view is destroyed.
     */
    private var activeAnimator: AnimatorSet? = null

    // Creates the view model on first access.
    override fun getViewModel(): MapViewModel {
        // The explicit key means repeated calls, and a recreated fragment under the same
        // ViewModelStore, get the same stored instance instead of building a new one.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get("com.brarilio.driverapp.ui.onDash.dropoffv2.DroppingOffViewModel", DroppingOffViewModel::class.java)
        }
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection comes first because getViewModel reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)

        // Makes sure the view model exists before it is added as a lifecycle observer.
        getViewModel()

        // Registered here so the view model receives lifecycle callbacks for the fragment's whole
        // attached life, not just the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Safe to call here because onAttach has already created the view model.
        viewModel.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dropping_off, container, false)

        // Views are bound and the bottom sheet is set up before any observer is registered,
        // because the observer callbacks write into these lateinit fields.
        bindViews(view)
        setupBottomSheet(view)
        observeViewState()
        observeViewModel()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tag = "MapFragment"
        // Skips the add when a map fragment with this tag already exists, such as one restored by
        // the child FragmentManager after recreation, so a second map is not stacked in the
        // container.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val mapFragment = MapFragment.newInstance()

            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.map_container, mapFragment, tag)
            fragmentTransaction.commit()
        }

        // Null when the fragment was built without newInstance; the value is passed to
        // loadDelivery unchanged.
        val deliveryId = arguments?.getString(DELIVERY_ID_KEY)
        viewModel.loadDelivery(deliveryId)
    }

    override fun onDestroyView() {
        // Stops the overlay animation before the view goes away, so it does not keep animating
        // views that are no longer shown.
        activeAnimator?.cancel()
        activeAnimator = null
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    private fun removeFirstTimeView() {
        activeAnimator?.cancel()
        activeAnimator = null

        // Detaching the overlay and nulling the field makes removal one-time; a repeat call
        // reaches the run branch and logs instead of throwing.
        firstTimeOverlayView?.let {
            container.removeView(it)
            firstTimeOverlayView = null
        } ?: run {
            Logger.logError(NullPointerException("First-time view is null when asked to remove"), TAG)
        }
    }

    private fun updateActionBar(actionBarViewState: ActionBarViewState) {
        // Does nothing while detached; when attached, the host must be an AppCompatActivity for
        // the cast to succeed.
        activity?.let {
            (it as AppCompatActivity).supportActionBar?.apply {
                title = actionBarViewState.title
                subtitle = actionBarViewState.subtitle
            }
        }
    }

    private fun setDashPayText(dashPayText: String) {
        this.dashPayText.text = dashPayText
    }

    private fun setDeliveryPayText(deliveryPayText: String) {
        this.deliveryPayText.text = deliveryPayText
        // Visibility is set here and cleared by the hideDeliveryPay observer, so the last of the
        // two emissions decides whether the row shows.
        this.deliveryPayContainer.isVisible = true
    }

    private fun showHourlyPay(hourlyPay: PayWidgetUiModel) {
        hourlyPayWidget.isVisible = true
        hourlyPayWidget.setUiState(hourlyPay)
        // The click listener is replaced on every emission, so only one handler is attached no
        // matter how often the model updates.
        hourlyPayWidget.setOnClickListener {
            viewModel.onHourlyPayClicked()
        }
    }

    private fun showFirstTimeView() {
        firstTimeOverlayView?.let {
            // The animation is built against the bottom sheet's scrolling container, which
            // setupBottomSheet must have assigned first.
            val animator = it.buildAnimatorSet(bottomSheetScrollingContainer)
            // Any earlier animation is cancelled so at most one overlay animation runs and
            // activeAnimator always points at the one started last.
            activeAnimator?.cancel()
            activeAnimator = animator
            animator.start()
        } ?: run {
            Logger.logError(NullPointerException("First-time view is null when asked to show"), TAG)
        }
    }

    private fun observeViewModel() {
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled yields the message or null; the toast is shown only for a
            // non-null result.
            it.getContentIfNotHandled()?.let { message ->
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })

        viewModel.showFirstTimeEvent.observe(viewLifecycleOwner, Observer {
            // The overlay is shown only when consumeHandledState() returns false; the same guard
            // is used for the removal and hourly-pay events below.
            if (it.consumeHandledState()) return@Observer
            showFirstTimeView()
        })

        viewModel.removeFirstTimeEvent.observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            removeFirstTimeView()
        })

        // The event's content is the store id handed to ReturnToStoreInfoActivity; nothing starts
        // while the fragment is detached.
        viewModel.returnToStoreEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { storeId ->
                activity?.let { context ->
                    val intent = ReturnToStoreInfoActivity.newIntent(context, storeId)
                    startActivity(intent)
                }
            }
        })

        // The map app opens by one of two routes: when OverlayPermissionDialog.showIfNeeded
        // returns true, a dialog is up and either of its buttons launches the map; when it returns
        // false, the map launches at once. If context or fragmentManager is null, the event is
        // taken but nothing launches.
        viewModel.mapLaunchEvent.observe(viewLifecycleOwner, Observer { launchEvent ->
            launchEvent.getContentIfNotHandled()?.let { mapLocationEvent ->
                context?.let { context ->
                    fragmentManager?.let { fragmentManager ->
                        val launched =
                            OverlayPermissionDialog.showIfNeeded(context, fragmentManager, object : FloatingWidgetListener {
                                override fun onNegativeClick() {
                                    launchMapApp(mapLocationEvent)
                                }

                                override fun onPositiveClick() {
                                    launchMapApp(mapLocationEvent)
                                }
                            })

                        if (!launched) {
                            launchMapApp(mapLocationEvent)
                        }
                    }
                }
            }
        })

        // The alcohol scan sheet goes on the parent fragmentManager, not childFragmentManager, and
        // is skipped when that manager is null.
        viewModel.alcoholScanDialogEvent.observe(viewLifecycleOwner, Observer { dialogUiModelEvent ->
            dialogUiModelEvent.getContentIfNotHandled()?.let { dialogUiModel ->
                fragmentManager?.let {
                    AlcoholScanInstructionsBottomSheet.show(it, dialogUiModel)
                }
            }
        })

        // Each title emission makes the indicator visible; nothing in this class hides it again.
        viewModel.compartmentTitle.observe(viewLifecycleOwner, Observer { compartmentTitle ->
            compartmentIndicatorView.isVisible = true
            compartmentIndicatorView.setTitle(compartmentTitle)
        })

        viewModel.hourlyPayInfoEvent.observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            // Shown on childFragmentManager, so the information sheet belongs to this fragment.
            HourlyPayInformationFragment.show(childFragmentManager)
        })
    }

    private fun observeViewState() {
        viewModel.actionBarViewState.observe(viewLifecycleOwner, Observer {
            updateActionBar(it)
        })

        viewModel.dashPayString.observe(viewLifecycleOwner, Observer {
            setDashPayText(it)
        })

        viewModel.deliveryPayString.observe(viewLifecycleOwner, Observer {
            setDeliveryPayText(it)
        })

        viewModel.hideDeliveryPay.observe(viewLifecycleOwner, Observer {
            deliveryPayContainer.isVisible = false
        })

        viewModel.hourlyPayWidgetModel.observe(viewLifecycleOwner, Observer {
            showHourlyPay(it)
        })

        viewModel.hideHourlyPay.observe(viewLifecycleOwner, Observer {
            hourlyPayWidget.isVisible = false
        })
    }

    private fun setupBottomSheet(view: View) {
        bottomSheetScrollingContainer = view.findViewById(R.id.bottom_sheet_scrolling_container)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetScrollingContainer)
        // Reports only the transition into STATE_EXPANDED, whether it comes from a drag or from
        // the tap handler below.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    viewModel.onBottomSheetExpanded()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // nothing
            }
        })

        bottomSheetContainer = view.findViewById(R.id.bottom_sheet_container)
        bottomSheetContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed on the first layout pass, so the map padding is set only once, from the
                // peek height at that time; for example a peek height of 240 px gives
                // MapPadding(0, 0, 0, 240).
                bottomSheetContainer.removeOnLayoutChangeListener(this)
                viewModel.setMapPadding(MapPadding(0, 0, 0, bottomSheetBehavior.peekHeight))
            }
        })

        bottomSheetContainer.setOnClickListener {
            // A tap acts only on a collapsed sheet. It expands the sheet and reports the tap, and
            // the state callback above then also calls onBottomSheetExpanded once the sheet
            // reaches expanded.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                viewModel.onBottomSheetTapped()
            }
        }
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.container)
        dashPayText = view.findViewById(R.id.running_total_pay)
        deliveryPayText = view.findViewById(R.id.current_order_pay)
        deliveryPayContainer = view.findViewById(R.id.delivery_pay_container)

        customerActionsView = view.findViewById(R.id.customer_contact_view)
        // Child views get callbackHost and a LiveData from the view model, so they can observe
        // their own state and reach the activity or fragment managers without holding this
        // fragment.
        customerActionsView.bindViewModel(callbackHost, viewLifecycleOwner, viewModel.customerActions)

        addressInstructionsView = view.findViewById(R.id.address_instructions_view)
        addressInstructionsView.bind(callbackHost, viewLifecycleOwner, viewModel.addressInstructions)

        dasherInstructionsView = view.findViewById(R.id.dasher_instructions_view)
        dasherInstructionsView.observeViewState(viewLifecycleOwner, viewModel.dasherInstructions)

        returnPayView = view.findViewById(R.id.return_pay_view)
        returnPayView.observeModel(viewLifecycleOwner, viewModel.returnPay)

        orderItemsView = view.findViewById(R.id.order_items_view)
        orderItemsView.observeModel(viewLifecycleOwner, viewModel.orderItems)

        cxUnavailableView = view.findViewById(R.id.cx_unavailable_view)
        cxUnavailableView.observeModel(callbackHost, viewLifecycleOwner, viewModel.cxUnavailable)

        droppingoffActionsView = view.findViewById(R.id.dropping_off_action_view)
        droppingoffActionsView.bind(callbackHost, viewLifecycleOwner, viewModel.dropOffAction)

        giftInstructionsView = view.findViewById(R.id.gift_instructions_view)
        giftInstructionsView.bind(callbackHost, viewLifecycleOwner, viewModel.giftInstructions)

        alcoholInstructionsView = view.findViewById(R.id.alcohol_instructions_view)
        alcoholInstructionsView.bindViewModel(callbackHost, viewLifecycleOwner, viewModel.alcoholInstructions)

        compartmentIndicatorView = view.findViewById(R.id.compartment_indicator_view)

        hourlyPayWidget = view.findViewById(R.id.hourly_pay_widget)

        // Touching the overlay only notifies the view model; the overlay is removed from the
        // container when removeFirstTimeEvent arrives.
        firstTimeOverlayView = view.findViewById(R.id.first_time_view)
        firstTimeOverlayView?.setCallbacks(object : FirstTimeOverlayCallbacks {
            override fun onTouched() {
                viewModel.onFirstTimeDismissed()
            }
        })
    }

    private fun launchMapApp(mapLocationEvent: MapLocationEvent) {
        // Returns without launching, and without calling onMapLaunched, while the fragment is
        // detached.
        val activity = activity ?: return

        // Coordinates take priority when doUseLatLng is set. Otherwise a non-empty address string
        // is used. If neither applies, no map opens, but onMapLaunched below is still called.
        if (mapLocationEvent.doUseLatLng) {
            mapLauncher.navigateToCoordinates(
                activity,
                mapLocationEvent.lat,
                mapLocationEvent.lng,
                mapLocationEvent.deliveryId
            )
        } else if (mapLocationEvent.addressNavigationString.isNotEmpty()) {
            mapLauncher.navigateToAddress(activity, mapLocationEvent.addressNavigationString, mapLocationEvent.deliveryId)
        }
        viewModel.onMapLaunched()
    }

    override fun onCallCustomer() {
        // This and the other listener callbacks below forward to the action view together with the
        // view model's dropOffAction data.
        droppingoffActionsView.onCallCustomer(viewModel.dropOffAction)
    }

    /**
     * The getters read the fragment's current state on every access, so views holding this host
     * see null activity or managers once the fragment is detached.
     */
    private val callbackHost = object : DropoffCallbackHost {
        override val hostActivity: Activity? get() = activity
        override val fragmentManager: FragmentManager? get() = this@DroppingOffFragment.fragmentManager
        override val childFragmentManager: FragmentManager? get() = this@DroppingOffFragment.childFragmentManager
    }

    override fun onComplete() {
        droppingoffActionsView.onComplete(viewModel.dropOffAction)
    }

    override fun onInstructionsReceived() {
        droppingoffActionsView.onInstructionsReceived(viewModel.dropOffAction)
    }

    companion object FragmentFactory {

        /**
         * Key under which newInstance stores the delivery id; onViewCreated reads it back from
         * arguments.
         */
        private const val DELIVERY_ID_KEY = "delivery-id"

        /**
         * Tag passed to Logger.logError when the first-time overlay is missing.
         */
        private const val TAG = "DroppingOffFragment"

        /**
         * The id goes into the arguments Bundle rather than a field because the framework keeps
         * fragment arguments across recreation.
         */
        fun newInstance(deliveryId: String): DroppingOffFragment {
            val args = Bundle()
            args.putString(DELIVERY_ID_KEY, deliveryId)

            val fragment = DroppingOffFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
