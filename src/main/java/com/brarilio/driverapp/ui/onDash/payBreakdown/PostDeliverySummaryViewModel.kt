/*
 * Turns one delivery's pay summary and assignment status into screen state for the post-delivery
 * pay screen. setDeliveryId stores the id and starts fetchPostDeliverySummary, which waits for
 * both network results together, then publishes the status, the ordered breakdown rows with
 * package and tip-cap flags, and any lateness warning through LiveData. The row builders append in
 * a fixed order into one shared mutable list. showTipsInfo is written while rows are built and
 * read later by showTipInfo, so it only has a real value after a summary has been published.
 * Calling fetchPostDeliverySummary before setDeliveryId yields only a generic error event.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.DistanceFormatter
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary
import com.brarilio.driverapp.core.models.domain.DeliveryEffort
import com.brarilio.driverapp.core.models.domain.DeliveryPaySummary
import com.brarilio.driverapp.core.models.domain.ExtremeLateness
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.PostAssignmentStatus
import com.brarilio.driverapp.core.models.domain.hasAnyMonetaryPay
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.DateHelper
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles

/**
 * Collaborators come in through the constructor: taskManager supplies both network Singles, the
 * preference store holds a per-delivery flag keyed by delivery id, and mainScheduler is where
 * zipped results are observed.
 */
class PostDeliverySummaryViewModel(
    private val taskManager: TaskManager,
    private val globalVariableManager: GlobalVariableManager,
    private val resourceProvider: ResourceProvider,
    private val sharedPreferencesHelper: PreferenceStore,
    private val mainScheduler: Scheduler,
    private val experimentHelper: DasherExperimentHelper
) : ViewModel() {

    /**
     * Holds every fetch subscription, so onCleared can dispose any request still in flight; each
     * fetch adds one more entry.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only through setDeliveryId; it is also the preference key for the show-pay-summary flag
     * that onPaySummaryDismissed removes.
     */
    private var deliveryId: String? = null
    /**
     * Overwritten once per delivery in addPayItems, so after a multi-delivery summary it reflects
     * only the last entry of deliveriesSummary; false until a summary is built.
     */
    private var showTipsInfo = false

    private val summaryLiveData = MutableLiveData<PayBreakdownViewState>()
    /**
     * A null is posted here when the pay summary fails, so observers must treat the emission
     * itself as the signal and ignore its value.
     */
    private val resetLiveData = MutableLiveData<Any>()

    /**
     * Single-use events, so a new observer after rotation does not reopen the tip help link or
     * show an error again.
     */
    private val tipMessageLiveData: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val errorLiveData: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val statusLiveData: MutableLiveData<OneTimeEvent<PostDeliveryStatusViewState?>> =
        MutableLiveData()
    private val warningLiveData: MutableLiveData<OneTimeEvent<ExtremeLatenessViewState?>> =
        MutableLiveData()

    /**
     * Set to true when the zipped request is subscribed and back to false when the paired result
     * arrives.
     */
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val tipMessage: LiveData<OneTimeEvent<String>> = tipMessageLiveData

    val resetSignal: LiveData<Any> = resetLiveData

    val status: LiveData<OneTimeEvent<PostDeliveryStatusViewState?>> = statusLiveData

    val warning: LiveData<OneTimeEvent<ExtremeLatenessViewState?>> = warningLiveData

    val loading: LiveData<Boolean> = loadingLiveData

    val summary: LiveData<PayBreakdownViewState> = summaryLiveData

    val errorMessage: LiveData<OneTimeEvent<String>> = errorLiveData

    /**
     * Called with isPackageDeliveryCompleted, so a completed package delivery gets the continue
     * label and every other case gets the got-it label.
     */
    private fun getDismissButtonText(isContinue: Boolean) = if (isContinue) {
        resourceProvider.getString(R.string.button_continue)
    } else {
        resourceProvider.getString(R.string.button_got_it)
    }

    /**
     * doShowPackageCompletedView is true only for a package delivery not yet completed. The tip
     * cap row is hidden when the cap is missing, when the package delivery is completed, or when
     * the cap is not below the total. For example, a non-package summary whose first delivery
     * offered 500 units and whose total is 700 units shows the cap, because 500 < 700; with an
     * offer of 700 it stays hidden.
     */
    private fun buildPackagesUiModel(deliveriesPaySummary: DeliveriesPaySummary): PackagesUiModel {
        val isPackageDeliveryCompleted =
            deliveriesPaySummary.packageDetails.isPackageDeliveryCompleted
        val isPackageDelivery = deliveriesPaySummary.packageDetails.isPackageDelivery
        val doShowPackageCompletedView = (isPackageDelivery && !isPackageDeliveryCompleted)
        // When the view is hidden the text is empty, so the view state never carries stale package
        // text.
        val packageCompletedText = if (doShowPackageCompletedView) {
            resourceProvider.getFormattedString(
                R.string.delivery_packages_post_delivery_package_completed,
                deliveriesPaySummary.packageDetails.packageActualPayMonetaryFields.getDisplayString()
            )
        } else ""

        // For a package delivery the cap is the package offered pay; otherwise it is the first
        // delivery's offered pay, and it is null when deliveriesSummary is empty, which hides the
        // cap row.
        val packageTipCapFields = if (isPackageDelivery) {
            // if it's a package delivery, return package tip cap
            deliveriesPaySummary.packageDetails.packageOfferedPayMonetaryFields
        } else {
            // otherwise, use the offered pay of the first delivery
            deliveriesPaySummary.deliveriesSummary.firstOrNull()?.dasherOfferedPayMonetaryFields
        }
        // The amount the cap is compared against: the package actual pay for package deliveries,
        // otherwise the summary total.
        val totalPayMonetaryFields = if (isPackageDelivery) {
            // if it's a package delivery, get the package amount
            deliveriesPaySummary.packageDetails.packageActualPayMonetaryFields
        } else {
            // otherwise, return the totalAmount
            deliveriesPaySummary.totalAmount
        }
        // Formatted even when the row ends up hidden, with a null argument when no cap fields
        // exist.
        val tipCapText = resourceProvider.getFormattedString(
            R.string.post_delivery_delivery_tip_cap,
            packageTipCapFields?.getDisplayString()
        )
        // isPackageDelivery && !doShowPackageCompletedView reduces to a completed package
        // delivery, so the cap is never shown once a package delivery is completed.
        val doShowTipCapView =
            !((isPackageDelivery && !doShowPackageCompletedView) || packageTipCapFields == null || packageTipCapFields.unitAmount >= totalPayMonetaryFields.unitAmount)

        return PackagesUiModel(
            doShowTipCapView = doShowTipCapView,
            tipCapText = tipCapText,
            doShowPackageCompletedView = doShowPackageCompletedView,
            packageCompletedText = packageCompletedText
        )
    }

    internal data class PackagesUiModel(
        val doShowTipCapView: Boolean = false,
        val tipCapText: String = "",
        val doShowPackageCompletedView: Boolean = false,
        val packageCompletedText: String = ""
    )

    /**
     * Maps lateness into one of three layouts: pickup-only, dropoff-only, or both. When lateness
     * is null, or both minute values are null, nothing is posted and the last warning value stays
     * in the LiveData.
     */
    private fun showLatenessWarning(lateness: ExtremeLateness?) {
        val extremeLatenessViewState: ExtremeLatenessViewState? = lateness?.let {
            if (it.minutesLateToStore != null && it.minutesLateToCustomer == null) {
                // Late only at the store: the warning plus expected and actual store times.
                ExtremeLatenessViewState(
                    doShowWarningOnly = false,
                    warning = resourceProvider.getFormattedString(
                        R.string.extreme_lateness_warning_pickup,
                        it.minutesLateToStore
                    ),
                    expectedText = resourceProvider.getString(R.string.extreme_lateness_expected_pickup),
                    expectedTimeText = DateHelper.timeStringLowercase(it.scheduledTimeAtStore),
                    arrivalText = resourceProvider.getString(R.string.extreme_lateness_store_arrival),
                    arrivalTimeText = DateHelper.timeStringLowercase(it.actualTimeAtStore)
                )
            } else if (it.minutesLateToStore == null && it.minutesLateToCustomer != null) {
                // Late only at the customer: the same layout, filled from the customer times.
                ExtremeLatenessViewState(
                    doShowWarningOnly = false,
                    warning = resourceProvider.getFormattedString(
                        R.string.extreme_lateness_warning_dropoff,
                        it.minutesLateToCustomer
                    ),
                    expectedText = resourceProvider.getString(R.string.extreme_lateness_expected_dropoff),
                    expectedTimeText = DateHelper.timeStringLowercase(it.scheduledTimeAtCustomer),
                    arrivalText = resourceProvider.getString(R.string.extreme_lateness_customer_arrival),
                    arrivalTimeText = DateHelper.timeStringLowercase(it.actualTimeAtCustomer)
                )
            } else if (it.minutesLateToStore != null && it.minutesLateToCustomer != null) {
                // Late at both stops: a single combined sentence carrying both minute counts and
                // no time rows.
                ExtremeLatenessViewState(
                    doShowWarningOnly = true,
                    warning = resourceProvider.getFormattedString(
                        R.string.extreme_lateness_warning_pickup_dropoff,
                        it.minutesLateToStore,
                        it.minutesLateToCustomer
                    )
                )
            } else {
                null
            }
        }

        extremeLatenessViewState?.let { warningLiveData.postValue(OneTimeEvent(it)) }
    }

    /**
     * Rows are appended in screen order: delivery details first, when effort exists, then the pay
     * block for each delivery. Package and tip-cap flags come from buildPackagesUiModel, so
     * addPayItems must run first because it also sets showTipsInfo.
     */
    private fun publishSummary(deliveriesPaySummary: DeliveriesPaySummary) {
        val payBreakdownItems = mutableListOf<PayBreakdownItem>()
        // Delivery Info
        deliveriesPaySummary.summaryEffort?.let { deliveryEffort ->
            addDeliveryDetails(payBreakdownItems, deliveryEffort)
        }

        addPayItems(payBreakdownItems, deliveriesPaySummary)

        val packagesUiModel = buildPackagesUiModel(deliveriesPaySummary)

        // The total always shows totalAmount, even for package deliveries whose tip cap was
        // compared against the package actual pay. The incentive view shows if any delivery is
        // eligible, and the higher-pay view shows whenever the description text is non-empty.
        val payBreakdownViewState = PayBreakdownViewState(
            payBreakdownList = payBreakdownItems.toList(),
            totalPayAmount = deliveriesPaySummary.totalAmount.getDisplayString(),
            doShowTipCapView = packagesUiModel.doShowTipCapView,
            tipCapText = packagesUiModel.tipCapText,
            doShowHighAcceptanceRateIncentiveView = deliveriesPaySummary.deliveriesSummary.any { it.isHighAcceptanceRateIncentiveEligible },
            highAcceptanceRateIncentiveText = resourceProvider.getString(R.string.post_delivery_high_acceptance_rate_incentive),
            dismissButtonText = getDismissButtonText(deliveriesPaySummary.packageDetails.isPackageDeliveryCompleted),
            doShowPackageCompletedView = packagesUiModel.doShowPackageCompletedView,
            packageCompletedText = packagesUiModel.packageCompletedText,
            doShowHigherPayView = deliveriesPaySummary.summaryDescriptionText.isNotEmpty(),
            higherPayText = deliveriesPaySummary.summaryDescriptionText
        )

        summaryLiveData.postValue(payBreakdownViewState)
    }

    /**
     * Adds a header, an optional distance row, an optional duration row and a closing divider, but
     * only when at least one of distance or duration is present.
     */
    private fun addDeliveryDetails(
        payBreakdownItems: MutableList<PayBreakdownItem>,
        deliveryEffort: DeliveryEffort
    ) {
        // skip if no effort details exist
        if (deliveryEffort.duration.isEmpty() && deliveryEffort.distance == null)
            return
        payBreakdownItems.add(
            PayBreakdownItem.Header(
                R.string.delivery_pay_breakdown_delivery_details
            )
        )

        deliveryEffort.distance?.let {
            // The formatted units go in the row's first slot and the numeric part in the second,
            // the reverse of the duration row below.
            val (distance, units) = DistanceFormatter.formatDistanceParts(it, resourceProvider)
            payBreakdownItems.add(PayBreakdownItem.MetaInfo(units, distance))
        }
        if (deliveryEffort.duration.isNotEmpty()) {
            payBreakdownItems.add(
                PayBreakdownItem.MetaInfo(
                    resourceProvider.getString(R.string.delivery_pay_breakdown_duration),
                    deliveryEffort.duration
                )
            )
        }

        payBreakdownItems.add(PayBreakdownItem.DividerItem())
    }

    /**
     * For each delivery, rows are appended in this order: an optional free-text header with a
     * divider, the pay title, either the contribution-only row or the base pay rows, the tip rows
     * when there is any monetary pay, and a closing divider.
     */
    private fun addPayItems(
        payBreakdownItems: MutableList<PayBreakdownItem>,
        deliveriesPaySummary: DeliveriesPaySummary
    ) {
        deliveriesPaySummary.deliveriesSummary.forEach { payBreakdown ->
            if (!payBreakdown.deliveryPayHeader.isBlank()) {
                payBreakdownItems.add(
                    PayBreakdownItem.OtherPayString(
                        title = payBreakdown.deliveryPayHeader,
                        amount = ""
                    )
                )
                payBreakdownItems.add(PayBreakdownItem.DividerItem())
            }

            payBreakdownItems.add(PayBreakdownItem.Header(R.string.delivery_pay_breakdown_pay_title))

            val totalDoorDashContribution = payBreakdown.totalDoorDashContribution

            // The contribution-only path needs both the flag and a non-null contribution; the flag
            // with a null contribution falls back to the full base pay rows.
            if (payBreakdown.showDoorDashContributionOnly && totalDoorDashContribution != null) {
                addDoorDashPay(payBreakdownItems, totalDoorDashContribution)
            } else {
                addBasePayItems(payBreakdownItems, payBreakdown)
            }

            // Reassigned on every iteration rather than accumulated, and read later by showTipInfo
            // to choose a help URL.
            showTipsInfo = payBreakdown.hasAnyMonetaryPay()

            if (showTipsInfo) {
                addTipItems(payBreakdownItems, payBreakdown)
            }

            payBreakdownItems.add(PayBreakdownItem.DividerItem())
        }
    }

    /**
     * The base pay row, labelled as return pay for return deliveries, is always added even when
     * its amount is zero. Peak, catering setup, on-time and busy pay rows are added only when
     * their unitAmount is strictly positive.
     */
    private fun addBasePayItems(
        payBreakdownItems: MutableList<PayBreakdownItem>,
        payBreakdown: DeliveryPaySummary
    ) {
        val basePayText =
            if (payBreakdown.isReturnDelivery) R.string.post_delivery_return_pay else R.string.delivery_pay_breakdown_base_pay_v1

        payBreakdownItems.add(
            PayBreakdownItem.OtherPay(
                basePayText,
                payBreakdown.basePayMonetaryFields.getDisplayString()
            )
        )

        val peakPayFields = payBreakdown.peakPayMonetaryFields
        if (peakPayFields.unitAmount > 0) {
            payBreakdownItems.add(
                PayBreakdownItem.OtherPay(
                    R.string.delivery_pay_breakdown_peak_pay,
                    peakPayFields.getDisplayString()
                )
            )
        }
        val cateringSetupPayFields = payBreakdown.earnedCateringSetupPayMonetaryFields
        if (cateringSetupPayFields.unitAmount > 0) {
            payBreakdownItems.add(
                PayBreakdownItem.OtherPay(
                    R.string.delivery_pay_breakdown_catering_setup_pay,
                    cateringSetupPayFields.getDisplayString()
                )
            )
        }
        val onTimeBonusFields = payBreakdown.driveOnTimeBonusMonetaryFields
        if (onTimeBonusFields.unitAmount > 0) {
            payBreakdownItems.add(
                PayBreakdownItem.OtherPay(
                    R.string.delivery_pay_breakdown_on_time_at_customer_pay,
                    onTimeBonusFields.getDisplayString()
                )
            )
        }
        val busyPayMonetaryFields = payBreakdown.busyPayMonetaryFields
        if (busyPayMonetaryFields.unitAmount > 0) {
            payBreakdownItems.add(
                PayBreakdownItem.OtherPay(
                    R.string.delivery_pay_breakdown_busy_pay,
                    busyPayMonetaryFields.getDisplayString()
                )
            )
        }
        val localMandatePayDetails = payBreakdown.localMandatePayDetails
        val localMandatePayLabel = localMandatePayDetails?.localMandatePayLabel
        val localMandatePayMonetaryFields = localMandatePayDetails?.localMandatePayMonetaryFields

        // A local mandate row needs details, monetary fields, a positive amount and a non-blank
        // label; missing any one of these drops the row silently.
        if (localMandatePayDetails != null &&
            localMandatePayMonetaryFields != null &&
            localMandatePayMonetaryFields.unitAmount > 0 && !localMandatePayLabel
                .isNullOrBlank()
        ) {
            payBreakdownItems.add(
                PayBreakdownItem.OtherPayString(
                    title = localMandatePayLabel,
                    amount = localMandatePayMonetaryFields.getDisplayString()
                )
            )
        }
    }

    /**
     * Skipped on the contribution-only path, so that path lists tip amounts without a tip heading.
     */
    private fun addTipTitle(
        payBreakdownItems: MutableList<PayBreakdownItem>,
        showDoorDashContributionOnly: Boolean
    ) {
        // no tip header when only the DoorDash contribution is shown
        if (showDoorDashContributionOnly) {
            return
        }
        payBreakdownItems.add(
            PayBreakdownItem.TipHeader(
                R.string.delivery_pay_breakdown_customer_tip_title
            )
        )
    }

    /**
     * Pre-tippable with the cached experiment flag on: a zero or negative tip on a delivery
     * eligible for post-tipping shows only the may-add-tips instruction, with no title and no
     * amount row; otherwise the title and tip row appear. With the flag off, the title and tip row
     * always appear, followed by the can-add instruction in that same zero-and-eligible case. When
     * not pre-tippable, only the post-tip instruction can appear.
     */
    private fun addTipItems(
        payBreakdownItems: MutableList<PayBreakdownItem>,
        payBreakdown: DeliveryPaySummary
    ) {
        if (payBreakdown.isPreTippable) {
            val tipFields = payBreakdown.tipAmountMonetaryFields
            // A cached experiment boolean that defaults to false, so without a cached value the
            // flag-off layout is used.
            if (experimentHelper.getCachedBoolean(
                    "android_dx_post_tips_acceptance_rate",
                    false
                )
            ) {
                if (tipFields.unitAmount <= 0 && payBreakdown.isPostTippingEverEligible) {
                    payBreakdownItems.add(
                        PayBreakdownItem.TipInstruction(
                            R.string.delivery_pay_breakdown_customers_may_add_tips_after_delivery
                        )
                    )
                } else {
                        addTipTitle(payBreakdownItems, payBreakdown.showDoorDashContributionOnly)
                    payBreakdownItems.add(
                        PayBreakdownItem.OtherPay(
                            R.string.delivery_pay_breakdown_customer_tip,
                            tipFields.getDisplayString()
                        )
                    )
                }
            } else {
                addTipTitle(payBreakdownItems, payBreakdown.showDoorDashContributionOnly)
                payBreakdownItems.add(
                    PayBreakdownItem.OtherPay(
                        R.string.delivery_pay_breakdown_customer_tip,
                        tipFields.getDisplayString()
                    )
                )
                // For example, a tip of 0 units on a post-tip-eligible delivery with the flag off
                // gives three rows: the title, the zero tip amount and this instruction.
                if (tipFields.unitAmount <= 0 && payBreakdown.isPostTippingEverEligible)
                    payBreakdownItems.add(
                        PayBreakdownItem.TipInstruction(
                            R.string.delivery_pay_breakdown_customers_can_add_tip_after_delivery
                        )
                    )
            }
        } else {
            // No tip amount row at all here; a delivery that is not post-tip eligible gets no tip
            // rows.
            if (payBreakdown.isPostTippingEverEligible) {
                payBreakdownItems.add(
                    PayBreakdownItem.TipInstruction(R.string.delivery_pay_breakdown_post_tip_only_instruction)
                )
            }
        }
    }

    /**
     * One row with the contribution total, which stands in for every base pay row of that
     * delivery.
     */
    private fun addDoorDashPay(
        payBreakdownItems: MutableList<PayBreakdownItem>,
        totalDoorDashContribution: MonetaryFields
    ) {
        payBreakdownItems.add(
            PayBreakdownItem.OtherPay(
                R.string.delivery_pay_breakdown_doordash_pay,
                totalDoorDashContribution.getDisplayString()
            )
        )
    }

    /**
     * Uses the stored deliveryId. With a null id it logs and posts a generic retry error, and
     * makes no request.
     */
    fun fetchPostDeliverySummary() {
        val id = deliveryId

        if (id == null) {
            Logger.verbose(
                "PostDeliverySummaryViewModel",
                "deliveryId cannot be null"
            )
            val errorString = resourceProvider.getString(R.string.error_generic_try_again)
            errorLiveData.postValue(OneTimeEvent(errorString))
            return
        }

        // A per-delivery preference flag, defaulting to false, that changes what getPaySummary is
        // asked for and is also reported with the screen analytics.
        val showPaySummary = sharedPreferencesHelper.getBoolean2(id, false)

        // Pay summary and assignment status are fetched together and handled as a pair
        val getSummarySingle: Single<Outcome<DeliveriesPaySummary>> =
            taskManager.getPaySummary(id, showPaySummary)
        val getScheduleSingle: Single<Outcome<PostAssignmentStatus>> =
            taskManager.getDeliveryStatus(id)
        // Zip emits only after both Singles succeed, so the loading flag and both results arrive
        // together on mainScheduler.
        disposables.add(
            Singles.zip(getSummarySingle, getScheduleSingle)
                .observeOn(mainScheduler)
                .doOnSubscribe { loadingLiveData.postValue(true) }
                .subscribe { (paySummaryOutcome, statusResult) ->
                    loadingLiveData.postValue(false)
                    // The status is published before the summary is checked, so it still appears
                    // when the pay summary failed.
                    publishAssignmentStatus(statusResult)

                    val summary = paySummaryOutcome.value
                    // A failed outcome or a missing value counts as failure: the error is logged,
                    // a reset is posted, and analytics, rows and the lateness warning are all
                    // skipped.
                    if (!paySummaryOutcome.isSuccess || summary == null) {
                        Logger.logError(
                            paySummaryOutcome.error,
                            "Failed to retrieve delivery: $id"
                        )
                        resetLiveData.postValue(null)
                        return@subscribe
                    }

                    // Fired only after a successful summary, once per fetch.
                    AnalyticsEvents.postDeliveryScreen(summary, showPaySummary)
                    publishSummary(summary)
                    showLatenessWarning(summary.extremeLateness)
                }
        )
    }

    /**
     * Chooses the tip help URL from showTipsInfo, which reflects the last delivery built, and
     * falls back to the no-tipping URL before any summary exists.
     */
    fun showTipInfo() {
        val tipMessageUrl = when {
            showTipsInfo -> globalVariableManager.getPayBreakdownHelpUrl()
            else -> globalVariableManager.getNoTippingPayBreakdownHelpUrl()
        }
        tipMessageLiveData.postValue(OneTimeEvent(tipMessageUrl))
        AnalyticsEvents.tapLearnMorePostDelivery()
    }

    /**
     * Removing the preference keyed by deliveryId means a later fetch for that id reads the
     * default false flag.
     */
    fun onPaySummaryDismissed() {
        AnalyticsEvents.tapPostDeliveryDismissButton()
        sharedPreferencesHelper.remove(deliveryId)
    }

    /**
     * Every call starts a new fetch, even for the same id, and a null id produces the error event.
     */
    fun setDeliveryId(id: String?) {
        deliveryId = id
        fetchPostDeliverySummary()
    }

    /**
     * Always posts one event. A failed or empty outcome gives the default view state; otherwise
     * each show flag follows whether its field is non-empty, and list entries are joined with the
     * separator resource, so ["A","B"] becomes A, separator, B.
     */
    internal fun publishAssignmentStatus(statusResult: Outcome<PostAssignmentStatus>) {
        val status = statusResult.value
        val viewState = if (statusResult.isSuccess && status != null) {
            val isTitleAvailable = status.statusTitle.isNotEmpty()
            val isDescriptionAvailable = status.statusDescription.isNotEmpty()
            val isFooterAvailable = status.statusFooter.isNotEmpty()
            val separator = resourceProvider.getString(R.string.separator_section_lf)

            PostDeliveryStatusViewState(
                statusTitle = status.statusTitle,
                statusDescription = status.statusDescription.joinToString(
                    separator = separator
                ),
                statusFooter = status.statusFooter.joinToString(
                    separator = separator
                ),
                doShowStatusTitle = isTitleAvailable,
                doShowStatusDescription = isDescriptionAvailable,
                doShowStatusFooter = isFooterAvailable
            )
        } else {
            PostDeliveryStatusViewState()
        }
        statusLiveData.postValue(OneTimeEvent(viewState))
    }

    override fun onCleared() {
        // Disposes any zip still in flight so its callback cannot post to LiveData after the
        // ViewModel is gone.
        disposables.clear()
    }
}
