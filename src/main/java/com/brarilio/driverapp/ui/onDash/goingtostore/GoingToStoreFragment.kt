/*
 * Shows the going-to-store step of a delivery, with a map child fragment and a bottom sheet of
 * pay, contact actions, instructions and order items. The delivery id given to newInstance is
 * stored in the arguments and passed to GoingToStoreViewModel.start once the view exists. The view
 * model is created in onAttach after injection, so it exists before onCreate and onCreateView use
 * it. onCreateView binds the subviews to the view model and observes its LiveData, which drives
 * the action bar, pay texts, widgets, toasts and external navigation. After the first layout, the
 * bottom sheet's peek height is sent to the view model as map padding.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.google.ui.MapFragment
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsView
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetListener
import com.brarilio.driverapp.ui.floatingwidget.f.OverlayPermissionDialog
import com.brarilio.driverapp.ui.onDash.common.HourlyPayInformationFragment
import com.brarilio.driverapp.ui.onDash.common.o.ActionBarViewState
import com.brarilio.driverapp.ui.onDash.common.o.MapLocationEvent
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsView
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsView
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsView
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsView
import com.brarilio.driverapp.ui.onDash.common.views.paywidget.PayWidgetUiModel
import com.brarilio.driverapp.ui.onDash.common.views.paywidget.PayWidgetView
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionView
import com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsView
import com.brarilio.driverapp.util.NavigationLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class GoingToStoreFragment : BaseDialogFragment(), MapViewModelProvider {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<GoingToStoreViewModel>

    @Inject
    lateinit var mapLauncher: NavigationLauncher

    companion object {
        /**
         * The "delivery-id" key must match the one read in onViewCreated; a null id reaches
         * viewModel.start as null.
         */
        fun newInstance(deliveryId: String): GoingToStoreFragment {
            val bundle = Bundle()
            bundle.putString("delivery-id", deliveryId)
            val fragment = GoingToStoreFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: GoingToStoreViewModel

    private lateinit var container: ViewGroup
    private lateinit var bottomSheetContainer: View

    private lateinit var dashPayText: TextView
    private lateinit var deliveryPayContainer: View
    private lateinit var hourlyPayWidget: PayWidgetView
    private lateinit var deliveryPayText: TextView

    private lateinit var mxActionsView: MxActionsView
    private lateinit var customerActionsView: CustomerActionsView
    private lateinit var instructionsView: InstructionsView
    private lateinit var orderItemsView: OrderItemsView
    private lateinit var addressInstructionsView: AddressInstructionsView
    private lateinit var goingToStoreActionView: GoingToStoreActionView
    private lateinit var ordersOfferedAtArrivalView: BannerInstructionsView

    /**
     * The host activity is null while the fragment is detached.
     */
    private val callbackHost = object : DropoffCallbackHost {
        override val hostActivity: Activity? get() = activity
        override val fragmentManager: FragmentManager? get() = parentFragmentManager
        override val childFragmentManager: FragmentManager? get() = this@GoingToStoreFragment.childFragmentManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before getViewModel, which reads the lateinit viewModelFactory and
        // would throw if it were still unset.
        DoorDashApp.getInstance().appComponent.injectGoingToStoreFragment(this)
        // instantiate viewModel
        getViewModel()
        // The observer is added to the fragment's own lifecycle, not the view lifecycle, so it
        // outlives view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on onAttach having already assigned viewModel, since Android calls onAttach
        // before onCreate.
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_go_to_store, container, false)

        // bindViews and the observers use viewModel and viewLifecycleOwner, so they run after
        // onAttach and inside view creation, and again whenever the view is recreated.
        bindViews(view)
        setupBottomSheet(view)
        observeViewState()
        observeToastAndNavigation()

        return view
    }

    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager may already hold a MapFragment under this
        // tag, so a second one is added only when none is found.
        if (childFragmentManager.findFragmentByTag("MapFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_container, MapFragment.newInstance(), "MapFragment")
                .commit()
        }
        // Reads back the id stored by newInstance; it is null if the fragment was built without
        // newInstance.
        val currentOrderId = arguments?.getString("delivery-id")
        viewModel.start(currentOrderId)
    }

    override fun getViewModel(): MapViewModel {
        // Creates the view model on first call only, under a fixed key, so calls from onAttach and
        // from map code return the same instance.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(
                this,
                viewModelFactory
            ).get(
                "com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreViewModel",
                GoingToStoreViewModel::class.java
            )
        }
        return viewModel
    }

    private fun showHourlyPayWidget(uiModel: PayWidgetUiModel) {
        hourlyPayWidget.visibility = View.VISIBLE
        hourlyPayWidget.setUiState(uiModel)
        // The click listener is replaced on each emission; tapping the widget forwards to
        // onSubmitClicked.
        hourlyPayWidget.setOnClickListener {
            viewModel.onSubmitClicked()
        }
    }

    private fun observeToastAndNavigation() {
        viewModel.errorLiveData.observe(viewLifecycleOwner, {
            // A toast is shown only when getContentIfNotHandled yields a message; otherwise the
            // emission is ignored.
            it.getContentIfNotHandled()?.let { errorMessage ->
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
        })

        // Navigation starts from one of three paths: either dialog button, or directly when
        // OverlayPermissionDialog.show returns false. Both buttons launch the same navigation, so
        // the choice made does not change the destination. Nothing happens if the context is null.
        viewModel.getAddressNavigationEvents().observe(viewLifecycleOwner, { mapLocation ->
            mapLocation.getContentIfNotHandled()?.let { safeEvent ->
                context?.let { ctx ->
                    val expectedStarted = OverlayPermissionDialog.show(
                        ctx,
                        parentFragmentManager,
                        object : FloatingWidgetListener {
                            override fun onPositiveClick() {
                                launchNavigation(safeEvent)
                            }

                            override fun onNegativeClick() {
                                launchNavigation(safeEvent)
                            }
                        })
                    if (!expectedStarted) {
                        launchNavigation(safeEvent)
                    }
                }
            }
        })
    }

    private fun observeViewState() {
        viewModel.toolbarTitleLiveData.observe(viewLifecycleOwner, { uiState ->
            updateActionBar(uiState)
        })
        viewModel.earningsLiveData.observe(viewLifecycleOwner, { earningsText ->
            setDashPayText(earningsText)
        })
        viewModel.payAmountLiveData.observe(viewLifecycleOwner, { payAmount ->
            setDeliveryPayText(payAmount)
        })
        // Any bonus emission hides the delivery pay container, whatever its value, and
        // setDeliveryPayText may show it again later.
        viewModel.getBonusLiveData().observe(viewLifecycleOwner, {
            deliveryPayContainer.visibility = View.GONE
        })
        viewModel.getOfferedAtArrival().observe(viewLifecycleOwner, { showAlert ->
            ordersOfferedAtArrivalView.visibility = if (showAlert) View.VISIBLE else View.GONE
        })
        viewModel.getPayWidgetLiveData().observe(viewLifecycleOwner, { data ->
            showHourlyPayWidget(data)
        })
        // Hides the hourly widget that showHourlyPayWidget made visible.
        viewModel.getNoBonusLiveData().observe(viewLifecycleOwner, {
            hourlyPayWidget.visibility = View.GONE
        })
        viewModel.getRefreshReason().observe(viewLifecycleOwner, {
            // When consumeHandledState returns true the emission is skipped, so the information
            // sheet is not shown for it.
            if (it.consumeHandledState()) return@observe
            HourlyPayInformationFragment.show(childFragmentManager)
        })
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.container)
        dashPayText = view.findViewById(R.id.running_total_pay)
        deliveryPayContainer = view.findViewById(R.id.delivery_pay_container)
        deliveryPayText = view.findViewById(R.id.current_order_pay)
        mxActionsView = view.findViewById(R.id.mx_contact_view)
        // Each subview gets the shared callbackHost, so dialogs and fragments it opens use this
        // fragment's activity and fragment managers.
        mxActionsView.bind(callbackHost, viewLifecycleOwner, viewModel.mxActionsViewModelDelegate)
        customerActionsView = view.findViewById(R.id.customer_contact_view)
        customerActionsView.bindViewModel(callbackHost, viewLifecycleOwner, viewModel.customerActionsDelegate)
        addressInstructionsView = view.findViewById(R.id.address_instructions_view)
        addressInstructionsView.bind(callbackHost, viewLifecycleOwner, viewModel)
        instructionsView = view.findViewById(R.id.instructions_view)
        instructionsView.bindModel(callbackHost, viewLifecycleOwner, viewModel)
        orderItemsView = view.findViewById(R.id.order_items_view)
        orderItemsView.observeModel(viewLifecycleOwner, viewModel)
        goingToStoreActionView = view.findViewById(R.id.go_to_store_action_view)
        goingToStoreActionView.bind(callbackHost, viewLifecycleOwner, viewModel)
        ordersOfferedAtArrivalView = view.findViewById(R.id.orders_offered_at_arrival_view)
        hourlyPayWidget = view.findViewById(R.id.hourly_pay_widget)
    }

    private fun setupBottomSheet(view: View) {
        val bottomSheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from<View>(view.findViewById<NestedScrollView>(R.id.bottom_sheet_scrolling_container))

        bottomSheetContainer = view.findViewById(R.id.bottom_sheet_container)
        bottomSheetContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener on its first call means the map padding is sent only once,
                // after the first layout. For a peek height of 200 the padding is MapPadding(0, 0,
                // 0, 200).
                bottomSheetContainer.removeOnLayoutChangeListener(this)
                viewModel.setMapPadding(
                    MapPadding(0, 0, 0, bottomSheetBehavior.peekHeight)
                )
            }
        })
        // Taps on the container expand the sheet only when it is collapsed.
        bottomSheetContainer.setOnClickListener(BottomSheetToggleListener(bottomSheetBehavior))
    }

    private fun launchNavigation(safeEvent: MapLocationEvent) {
        // If the fragment is detached, activity is null and no navigation is launched.
        activity?.let { activity ->
            if (safeEvent.doUseLatLng) {
                mapLauncher.navigateToCoordinates(
                    activity,
                    safeEvent.lat,
                    safeEvent.lng,
                    safeEvent.deliveryId
                )
            } else if (safeEvent.addressNavigationString.isNotEmpty()) {
                mapLauncher.navigateToAddress(
                    activity,
                    safeEvent.addressNavigationString,
                    safeEvent.deliveryId
                )
            }
        }
    }

    private fun updateActionBar(uiState: ActionBarViewState) {
        activity?.let { activity ->
            (activity as? AppCompatActivity)?.supportActionBar?.let {
                it.title = uiState.title
                it.subtitle = uiState.subtitle
            }
        }
    }

    private fun setDashPayText(dashPayText: String) {
        this.dashPayText.text = dashPayText
    }

    private fun setDeliveryPayText(deliveryPay: String?) {
        // A null amount hides the whole container. A value such as "$7.50" shows the container
        // with that text.
        if (deliveryPay == null) {
            deliveryPayContainer.visibility = View.GONE
        } else {
            deliveryPayContainer.visibility = View.VISIBLE
            deliveryPayText.text = deliveryPay
        }
    }
}
