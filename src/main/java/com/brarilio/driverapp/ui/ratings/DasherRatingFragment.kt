/*
 * Shows the dasher's ratings screen as a dialog fragment, filling rating rows from a
 * RatingsViewModel built with an injected factory. Control runs from onAttach (inject, then fetch
 * the view model) to onViewCreated (find views, subscribe to the view model's LiveData streams,
 * log the page view, ask the view model to load). After that, observer callbacks bind general
 * ratings, drive ratings, ineligibility text, the loading indicator and errors. Optional rows and
 * dividers are made visible in code once their data arrives. Tapping a row opens an explanation,
 * customer-rating or delivery-issues screen, often after notifying the view model.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.core.Event
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesScreen

class DasherRatingFragment : BaseDialogFragment() {

    /**
     * Assigned by the app component in onAttach, and it must be set before the view model is
     * requested there.
     */
    lateinit var viewModelFactory: ViewModelFactory<RatingsViewModel>

    /**
     * Obtained through ViewModelProviders.of(this, ...), so it is scoped to this fragment rather
     * than to its view, and it outlives view recreation.
     */
    private lateinit var viewModel: RatingsViewModel

    // Bind views
    private lateinit var customerRating: RatingsRowView
    private lateinit var acceptanceRate: RatingsRowView
    private lateinit var completionRate: RatingsRowView
    private lateinit var onTimeOrEarlyRate: RatingsRowView
    private lateinit var totalDeliveries: RatingsRowView
    private lateinit var driveClaimRate: RatingsRowView
    private lateinit var driveConfirmedAtStoreRate: RatingsRowView
    private lateinit var driveOnTimeToConsumerRate: RatingsRowView
    private lateinit var lifetimeDriveDeliveries: RatingsRowView
    private lateinit var deliveryIssuesRateView: RatingsRowView

    /**
     * Dividers sit next to their rows and are shown along with them when the row's data is
     * present.
     */
    private lateinit var driveConfirmedAtStoreDivider: View
    private lateinit var driveOnTimeToConsumerDivider: View
    private lateinit var onTimeRatingDivider: View
    private lateinit var deliveryIssuesDivider: View
    private lateinit var totalDeliveriesDivider: View
    private lateinit var lifetimeDriveDeliveriesDivider: View

    /**
     * These two views are filled and shown only when the view model emits a message.
     */
    private lateinit var driveNotEligibleTitle: AppCompatTextView
    private lateinit var driveIneligibleDescription: AppCompatTextView

    private lateinit var driveRatingTitle: AppCompatTextView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must come first because the next statement reads viewModelFactory, and an
        // unset lateinit would throw UninitializedPropertyAccessException.
        DoorDashApp.getInstance().appComponent.injectDasherRatingFragment(this)

        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RatingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dasher_rating_fragment, container, false)
    }

    override fun onDestroyView() {
        // Tells the host to stop showing progress so it does not stay up after this view is gone.
        // The view model is notified before the base class tears the view down.
        hideLoading()
        viewModel.logRatingsTap()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume so the host's title shows the ratings label while this
        // screen is in front.
        activity?.title = getString(R.string.nav_ratings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up before observers are attached, because every observer callback
        // writes to these lateinit fields.
        bindViews(view)
        observeViewModel()

        AnalyticsEvents.viewRatingsPage()

        // This starts the load, and its results arrive through the observers registered above,
        // which is why it runs after observeViewModel.
        viewModel.onResume()
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again for a new one. Each value is wrapped in an Event, and content is bound
        // only when getContentIfNotHandled returns it.
        viewModel.ratings.observe(viewLifecycleOwner, Observer<Event<GeneralOrderRatingViewState>> { event ->
            event.getContentIfNotHandled()?.let {
                bindRatings(it)
            }
        })

        viewModel.summary.observe(viewLifecycleOwner, Observer<Event<DriveOrderRatingsViewState>> { event ->
            event.getContentIfNotHandled()?.let {
                bindDriveRatings(it)
            }
        })

        viewModel.messages.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
            event.getContentIfNotHandled()?.let {
                // A message fills the drive-ineligibility description and shows both it and its
                // title. Nothing in this fragment hides them again.
                driveIneligibleDescription.text = it
                driveNotEligibleTitle.visibility = View.VISIBLE
                driveIneligibleDescription.visibility = View.VISIBLE
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let { isLoading ->
                if (isLoading) {
                    // true shows the host's progress display and false restores its content, so
                    // the two calls must stay paired.
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer<Event<String>> { event ->
            event.getContentIfNotHandled()?.let {
                // Error text is handed to showError inherited from BaseDialogFragment.
                showError(it)
            }
        })
    }

    /**
     * Called from onViewCreated, it must run before any binding method, and the ids must exist in
     * dasher_rating_fragment.
     */
    private fun bindViews(view: View) {
        customerRating = view.findViewById(R.id.customer_rating)
        acceptanceRate = view.findViewById(R.id.acceptance_rate)
        completionRate = view.findViewById(R.id.completion_rate)
        totalDeliveriesDivider = view.findViewById(R.id.total_delivery_count_divider)
        totalDeliveries = view.findViewById(R.id.total_deliveries)
        driveClaimRate = view.findViewById(R.id.drive_claim_rate)
        deliveryIssuesRateView = view.findViewById(R.id.delivery_issues_rate)
        deliveryIssuesDivider = view.findViewById(R.id.total_delivery_issues_count_divider)
        onTimeRatingDivider = view.findViewById(R.id.on_time_rating_divider)
        onTimeOrEarlyRate = view.findViewById(R.id.on_time_or_early_rate)
        driveNotEligibleTitle = view.findViewById(R.id.drive_not_eligible_title)
        driveIneligibleDescription = view.findViewById(R.id.drive_not_eligible_description)
        driveRatingTitle = view.findViewById(R.id.drive_rating_title)
        driveConfirmedAtStoreRate = view.findViewById(R.id.drive_confirmed_at_store_rate)
        driveConfirmedAtStoreDivider = view.findViewById(R.id.drive_confirm_at_store_divider)
        driveOnTimeToConsumerRate = view.findViewById(R.id.drive_on_time_to_consumer_rate)
        driveOnTimeToConsumerDivider = view.findViewById(R.id.drive_on_time_to_consumer_divider)
        lifetimeDriveDeliveries = view.findViewById(R.id.lifetime_drive_deliveries)
        lifetimeDriveDeliveriesDivider = view.findViewById(R.id.lifetime_drive_deliveries_divider)
    }

    /**
     * This fills the three fixed drive rows, each opening an explanation for its own data when
     * tapped, and then adds the optional claim-rate row.
     */
    private fun bindDriveRatings(state: DriveOrderRatingsViewState) {
        // Bind confirmed at store rate, on time to consumer rate and lifetime drive deliveries
        driveConfirmedAtStoreRate.setData(state.driveConfirmedAtStoreRate)
        driveConfirmedAtStoreRate.setOnClickListener {
            openRatingExplanationDetails(state.driveConfirmedAtStoreRate)
        }

        driveOnTimeToConsumerRate.setData(state.driveOnTimeToConsumerRate)
        driveOnTimeToConsumerRate.setOnClickListener {
            openRatingExplanationDetails(state.driveOnTimeToConsumerRate)
        }

        lifetimeDriveDeliveries.setData(state.lifetimeDriveDeliveries)
        lifetimeDriveDeliveries.setOnClickListener {
            openRatingExplanationDetails(state.lifetimeDriveDeliveries)
        }

        // The claim-rate row is optional and is shown only for a non-null value. A later state
        // with null leaves the row as it was.
        if (state.driveClaimRate != null) {
            driveClaimRate.setData(state.driveClaimRate)
            driveClaimRate.setOnClickListener {
                // The view model is notified before the explanation screen opens.
                viewModel.openLateHelp()
                openRatingExplanationDetails(state.driveClaimRate)
            }
            driveClaimRate.visibility = View.VISIBLE
        }

        // The drive section is made visible only after its rows hold data, so rows are not shown
        // empty.
        showDriveRatingSections()
    }

    private fun showDriveRatingSections() {
        // Show the drive rating title, rows and dividers
        driveRatingTitle.visibility = View.VISIBLE
        driveConfirmedAtStoreRate.visibility = View.VISIBLE
        driveConfirmedAtStoreDivider.visibility = View.VISIBLE
        driveOnTimeToConsumerRate.visibility = View.VISIBLE
        driveOnTimeToConsumerDivider.visibility = View.VISIBLE
        lifetimeDriveDeliveries.visibility = View.VISIBLE
        lifetimeDriveDeliveriesDivider.visibility = View.VISIBLE
    }

    private fun bindRatings(ratings: GeneralOrderRatingViewState) {
        // If the fragment is detached, this returns without binding, and every row keeps its
        // previous state.
        val context = context ?: return

        customerRating.setEndDrawable(context.getDrawable(R.drawable.ic_rating_star))

        customerRating.setData(ratings.customerRating)
        // Unlike the other rows, tapping the customer rating opens a dedicated details screen
        // instead of the generic explanation.
        customerRating.setOnClickListener {
            viewModel.trackRatingsDismiss()
            openCustomerRatingDetails()
        }

        acceptanceRate.setData(ratings.acceptanceRate)
        acceptanceRate.setOnClickListener {
            viewModel.openTipsHelp()
            openRatingExplanationDetails(ratings.acceptanceRate)
        }

        completionRate.setData(ratings.completionRate)
        completionRate.setOnClickListener {
            viewModel.openPolicyHelp()
            openRatingExplanationDetails(ratings.completionRate)
        }

        // The on-time row is optional and is made visible only when a rate is present.
        if (ratings.onTimeRate != null) {
            onTimeOrEarlyRate.visibility = View.VISIBLE
            onTimeOrEarlyRate.setData(ratings.onTimeRate)
            onTimeOrEarlyRate.setOnClickListener {
                viewModel.openCustomerHelp()
                openRatingExplanationDetails(ratings.onTimeRate)
            }
        }

        // The delivery-issues row and its divider appear together only when a rate is present, and
        // a tap opens the issues list instead of an explanation.
        if (ratings.deliveryIssuesRate != null) {
            deliveryIssuesRateView.visibility = View.VISIBLE
            deliveryIssuesDivider.visibility = View.VISIBLE
            deliveryIssuesRateView.setData(ratings.deliveryIssuesRate)
            deliveryIssuesRateView.setOnClickListener {
                viewModel.openStatsHelp()
                openDeliveryIssues()
            }
        }

        // The total-deliveries row and its divider are shown unconditionally whenever general
        // ratings arrive.
        totalDeliveriesDivider.visibility = View.VISIBLE
        totalDeliveries.visibility = View.VISIBLE
        totalDeliveries.setData(ratings.totalDeliveries)
        totalDeliveries.setOnClickListener {
            openRatingExplanationDetails(ratings.totalDeliveries)
        }
    }

    private fun openRatingExplanationDetails(data: RatingRowData) {
        // Does nothing when the fragment has no context, as do the two open methods below.
        context?.let {
            RatingExplanationActivity.start(it, data)
        }
    }

    private fun openDeliveryIssues() {
        context?.let {
            // Opens the delivery-issues flow directly at its list-of-issues screen.
            startActivity(DeliveryIssuesActivity.newIntent(it, DeliveryIssuesScreen.LIST_OF_ISSUES))
        }
    }

    private fun openCustomerRatingDetails() {
        context?.let {
            CustomerRatingDetailsActivity.start(it)
        }
    }

    /**
     * This casts the host to MainActivity, so a null activity turns the call into a no-op.
     */
    fun showLoading() {
        (activity as MainActivity?)?.showProgress(getString(R.string.progress_loading))
    }

    /**
     * onDestroyView also calls this, so a loading display never outlives the view.
     */
    fun hideLoading() {
        (activity as MainActivity?)?.showContent()
    }
}
