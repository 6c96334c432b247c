/*
 * Shows a position in a delivery queue by switching one inflated layout between a check-in screen,
 * a waiting screen and a newer waiting screen. A delivery id given to newInstance reaches the view
 * model in onCreate. The view model then publishes queue states, error messages and navigation
 * targets. The fragment looks up all its views in onCreateView and only subscribes in
 * onViewCreated, so every render finds its fields assigned. A tap on the direction icon asks the
 * view model for a hotspot, which comes back through separate live data and opens the map.
 */
package com.brarilio.driverapp.ui.onDash.queue

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsView
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.util.NavigationLauncher
import com.brarilio.driverapp.util.NavigationTarget

import javax.inject.Inject

class ShadowDeliveryQueueFragment : BaseDialogFragment() {
    /**
     * Both fields stay unset until the component injects them in onCreate, and reading them before
     * that throws.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelFactory<ShadowDeliveryQueueViewModel>
    @Inject internal lateinit var mapLauncher: NavigationLauncher

    companion object Factory {
        /**
         * The id goes into the arguments bundle, which the framework keeps across recreation, so
         * onCreate can read it back after a configuration change too.
         */
        fun newInstance(deliveryId: String): ShadowDeliveryQueueFragment {
            val bundle = Bundle().apply {
                putString(ARG_DELIVERY_ID, deliveryId)
            }
            return ShadowDeliveryQueueFragment().apply {
                this.arguments = bundle
            }
        }

        /**
         * Key shared by newInstance and onCreate; both must use it for the id to arrive.
         */
        private const val ARG_DELIVERY_ID: String = "arg-delivery-id"
    }

    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView

    private lateinit var addressGroup: Group
    private lateinit var addressLine1TextView: TextView
    private lateinit var addressLine2TextView: TextView
    private lateinit var addressSubpremiseTextView: TextView

    private lateinit var checkInCodeGroup: Group
    private lateinit var checkInCodeTextView: TextView

    private lateinit var deliveryHandoffIcon: ImageView
    private lateinit var liveWaitTimeTextView: TextView

    /**
     * The views from here down to the scroll container serve only the AwaitingOrderV2 screen. The
     * fields above serve the check-in and older waiting screens.
     */
    private lateinit var queuePositionText: TextView
    private lateinit var estimatedWaitTimeText: TextView
    private lateinit var compensationInstructions: BannerInstructionsView

    private lateinit var waitingForOrderScrollContainer: View

    private lateinit var viewModel: ShadowDeliveryQueueViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Labels the bar before any state arrives. The host must be an AppCompatActivity for the
        // cast in setActionBarTitle to succeed.
        setActionBarTitle(getString(R.string.shadow_delivery_queue_check_in_for_orders))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the factory lookup below, because viewModelFactory is
        // lateinit.
        DoorDashApp.getInstance().appComponent.injectShadowDeliveryQueueFragment(this)

        // Scoped to this fragment, so the same view model instance is returned when the fragment
        // is recreated after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ShadowDeliveryQueueViewModel::class.java]

        // With no arguments or no id, nothing is loaded. When an id is present, loadDelivery runs
        // on each onCreate, including after recreation.
        arguments?.getString(ARG_DELIVERY_ID)?.let { deliveryId ->
            viewModel.loadDelivery(deliveryId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView = inflater.inflate(R.layout.fragment_shadow_delivery_queue, container, false)

        // Every lateinit view field is assigned here, before onViewCreated starts observing, so
        // renderQueueState never reads an unset field.
        titleTextView = layoutView.findViewById(R.id.titleTextView)
        descriptionTextView = layoutView.findViewById(R.id.descriptionTextView)

        addressGroup = layoutView.findViewById(R.id.addressGroup)
        addressLine1TextView = layoutView.findViewById(R.id.addressLine1TextView)
        addressLine2TextView = layoutView.findViewById(R.id.addressLine2TextView)
        addressSubpremiseTextView = layoutView.findViewById(R.id.addressSubpremiseTextView)

        checkInCodeGroup = layoutView.findViewById(R.id.checkInCodeGroup)
        checkInCodeTextView = layoutView.findViewById(R.id.checkInCodeTextView)
        deliveryHandoffIcon = layoutView.findViewById(R.id.deliveryHandoffIcon)
        liveWaitTimeTextView = layoutView.findViewById(R.id.liveWaitTimeTextView)

        // Because of the safe call, no listener is set if the layout lacks this view. The tap's
        // result returns through hotspotLiveData, not as a return value.
        layoutView.findViewById<View>(R.id.addressDirectionIconBackground)?.setOnClickListener {
            viewModel.publishHotspot()
        }

        queuePositionText = layoutView.findViewById(R.id.queue_position_text)
        estimatedWaitTimeText = layoutView.findViewById(R.id.estimated_wait_time_text)
        compensationInstructions = layoutView.findViewById(R.id.additional_compensation_instructions)

        waitingForOrderScrollContainer = layoutView.findViewById(R.id.waiting_for_order_scroll_container)

        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setActionBarTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    private fun observeViewModel() {
        // Tying each observer to viewLifecycleOwner stops updates when the view is destroyed and
        // restarts them with a fresh view. LiveData hands its latest value to the new observer,
        // which redraws the current state.
        viewModel.queueState.observe(viewLifecycleOwner, Observer { queueState ->
            renderQueueState(queueState)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            showToast(message)
        })
        viewModel.hotspotLiveData.observe(viewLifecycleOwner, Observer { hotspot ->
            openMap(hotspot)
        })
    }

    private fun openMap(target: NavigationTarget) {
        mapLauncher.navigateTo(activity as Activity, target, null)
    }

    /**
     * Each branch sets the visibility of the same seven views: the title, description, address
     * group, check-in group, handoff icon, scroll container and compensation banner. This means
     * that switching from any state to any other leaves nothing from the earlier screen showing.
     */
    private fun renderQueueState(queueState: QueueState) {
        when (queueState) {
            is QueueState.CheckIn -> {
                setActionBarTitle(getString(R.string.shadow_delivery_queue_check_in_for_orders))

                titleTextView.text = getString(R.string.shadow_delivery_queue_confirmation_code)
                descriptionTextView.text = getString(R.string.shadow_delivery_queue_enter_code_instructions)

                checkInCodeTextView.text = queueState.checkInCode

                // The minute count both picks the plural form and fills its placeholder. In
                // English, 1 selects the singular form and 5 the plural one.
                liveWaitTimeTextView.text = resources.getQuantityString(
                    R.plurals.shadow_delivery_queue_num_minutes,
                    queueState.queueTimeMinutes,
                    queueState.queueTimeMinutes)

                queueState.addressInfo.let {
                    addressLine1TextView.text = it.line1
                    addressLine2TextView.text = it.line2
                    // Visibility follows the flag alone, not whether subpremise is null. A null
                    // subpremise with the flag true shows an empty line.
                    addressSubpremiseTextView.visibility = if (it.doShowSubpremise) View.VISIBLE else View.GONE
                    addressSubpremiseTextView.text = it.subpremise
                    addressGroup.visibility = View.VISIBLE
                }

                checkInCodeGroup.visibility = View.VISIBLE
                deliveryHandoffIcon.visibility = View.GONE

                titleTextView.visibility = View.VISIBLE
                descriptionTextView.visibility = View.VISIBLE

                waitingForOrderScrollContainer.visibility = View.GONE
                compensationInstructions.visibility = View.GONE
            }
            is QueueState.AwaitingOrder -> {
                setActionBarTitle(getString(R.string.shadow_delivery_queue_wait_for_order))

                // The position is passed as a format argument, so the string resource decides how
                // the number is worded.
                titleTextView.text = getString(
                    R.string.shadow_delivery_queue_youre_in_line,
                    queueState.queuePosition
                )

                // The same plural rule applies: the minute count selects the form and is also the
                // inserted value.
                descriptionTextView.text = resources.getQuantityString(
                    R.plurals.shadow_delivery_queue_recieve_order_estimate,
                    queueState.queueTimeMinutes,
                    queueState.queueTimeMinutes)

                addressGroup.visibility = View.GONE
                checkInCodeGroup.visibility = View.GONE
                deliveryHandoffIcon.visibility = View.VISIBLE

                titleTextView.visibility = View.VISIBLE
                descriptionTextView.visibility = View.VISIBLE

                waitingForOrderScrollContainer.visibility = View.GONE
                compensationInstructions.visibility = View.GONE
            }

            is QueueState.AwaitingOrderV2 -> {
                setActionBarTitle(getString(R.string.shadow_delivery_queue_wait_for_order))

                // These texts arrive already formatted, so unlike the older waiting state no
                // plural or format resources are used.
                queuePositionText.text = queueState.queuePositionText
                estimatedWaitTimeText.text = queueState.estimatedWaitTimeText

                // When the flag is false, the banner is only hidden. It keeps whatever title and
                // description an earlier state gave it.
                if (queueState.doShowAdditionalCompensation) {
                    compensationInstructions.setTitle(queueState.compensationTitle)
                    compensationInstructions.setDescription(queueState.compensationDescription)
                    compensationInstructions.visibility = View.VISIBLE
                } else {
                    compensationInstructions.visibility = View.GONE
                }

                // The scroll container is the only screen body shown here. The shared title and
                // description are hidden because this state does not fill them.
                waitingForOrderScrollContainer.visibility = View.VISIBLE
                titleTextView.visibility = View.GONE
                descriptionTextView.visibility = View.GONE

                checkInCodeGroup.visibility = View.GONE
                addressGroup.visibility = View.GONE

                deliveryHandoffIcon.visibility = View.GONE
            }
        }
    }

    private fun showToast(message: String) {
        // Uses the host activity as the context and shows the view model's message for the long
        // duration.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
