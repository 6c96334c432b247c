/*
 * Builds the summary text for a dialog that confirms unassigning one delivery of a package, and
 * emits close or unassign events from the user's choice. The host sets the delivery id first.
 * onResume then loads the current dash and, in parallel, the delivery, the active deliveries and
 * the dasher status. onPause disposes those loads, so the next onResume starts them again. The
 * summary sets the pay kept against the pay lost and adds the completion rate when the status
 * holds one; confirm and cancel log analytics with whatever delivery and dash have loaded.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.DasherRating
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3

class UnassignPackageViewModel(
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    companion object {
        private const val TAG = "UnassignPackageDialogViewModel"
    }

    /**
     * Set only by loadUnassignDetails; it stays null until that load returns a delivery, and it is
     * reset when the id changes.
     */
    private var selectedDelivery: Delivery? = null
    /**
     * Holds the current dash from loadDasherInfo, or null when that request fails; it is passed to
     * analytics as it stands.
     */
    private var dasher: ScheduledDelivery? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * sumOtherPay also reads this to skip the current delivery.
     */
    private var deliveryId: String? = null

    private val _summary = MutableLiveData<String>()
    val summary: LiveData<String> = _summary

    private val _errorMessage = MutableLiveData<String>()
    fun getErrorMessage(): LiveData<String> = _errorMessage

    /**
     * The Event wrapper makes each close consumed once; its payload is always null.
     */
    private val _closeEvents = MutableLiveData<Event<Any?>>()
    val closeEvents: LiveData<Event<Any?>> = _closeEvents

    private val _unassignEvents = MutableLiveData<Event<Delivery>>()
    val unassignEvents: LiveData<Event<Delivery>> = _unassignEvents

    /**
     * Stores the id; a new id drops the previous delivery's details. A null or empty id posts the
     * generic error at once, but the details are loaded later in onResume.
     */
    fun setDeliveryId(id: String?) {
        // An id equal to the stored one, including null after null, keeps the details already
        // loaded.
        if (id != deliveryId) {
            selectedDelivery = null
            // This uses value rather than postValue, so setDeliveryId must be called on the main
            // thread.
            _summary.value = null
        }
        deliveryId = id
        if (id.isNullOrEmpty()) {
            _errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
        }
    }

    fun dismissUnassign() {
        val delivery = selectedDelivery
        if (delivery != null) {
            // dasher may still be null here if the dash has not loaded yet or its request failed.
            AnalyticsEvents.helpUnassignTapCancel(delivery, dasher)
        }
        // Closes whether or not the delivery was loaded.
        _closeEvents.postValue(Event(null as Any?))
    }

    fun confirmUnassign() {
        // Until a delivery has loaded, confirming neither logs nor emits anything.
        selectedDelivery?.let {
            AnalyticsEvents.helpUnassignTapContinue(it, dasher)
            _unassignEvents.postValue(Event(it))
        }
    }

    fun closeDialog() {
        _closeEvents.postValue(Event(null as Any?))
    }

    private fun loadUnassignDetails(deliveryId: String) {
        // zip waits for all three sources and emits once; an error from any of them goes to the
        // error handler.
        compositeDisposable.add(
            Single.zip(
                taskManager.getDeliveryOnce(deliveryId),
                taskManager.activeDeliveries,
                dasherStateManager.dasherStatus,
                OutcomeCombiner
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (deliveryOutcome, deliveries, dasherRatingOutcome) ->
                        selectedDelivery = deliveryOutcome.value

                        // A missing delivery in the outcome shows the retry message, while a
                        // missing rating only drops the rate from the text.
                        val delivery = selectedDelivery
                        if (delivery != null) {
                            buildUnassignMessage(delivery, deliveries, dasherRatingOutcome.value)
                        } else {
                            Logger.verbose(TAG, "Unable to get delivery in UnassignPackageDialog %s", deliveryOutcome.error)
                            _errorMessage.postValue(
                                resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)
                            )
                        }
                    },
                    {
                        // Errors raised by the streams themselves get the plain generic message,
                        // unlike the missing-delivery case.
                        Logger.verbose(TAG, "Unable to get delivery in UnassignPackageDialog %s", it)
                        _errorMessage.postValue(resourceProvider.getString(R.string.error_generic))
                    }
                )
        )
    }

    private fun buildUnassignMessage(delivery: Delivery, deliveries: List<Delivery>, dasherRating: DasherRating?) {
        // The delivery's pay within the package, shown as displayPay in every message variant.
        val monetaryFields = delivery.packageDetails.packageActualPayMonetaryFields
        val displayPay = monetaryFields.getDisplayString()

        // The count is passed twice: once to pick the plural form and once as the format argument.
        val displayCount = resourceProvider.getQuantityText(
            R.plurals.timeline_order_count,
            delivery.packageDetails.packageDeliveryCount,
            delivery.packageDetails.packageDeliveryCount
        )

        // Active deliveries that share the package id; the current delivery is included only if it
        // is active.
        val packageOrders = deliveries.filter {
            it.packageDetails.packageId == delivery.packageDetails.packageId
        }

        // With more than one order, the rest of the package stays assigned, so the text shows the
        // pay still earned from them; otherwise it shows the offered pay that is lost. For
        // example, orders A (current), B and C give B's plus C's offered pay as remaining.
        val message = if (packageOrders.size > 1) {
            // Scaling the current pay by zero gives the starting total for the sum.
            val remainingPay = sumOtherPay(packageOrders, monetaryFields * 0)
            if (dasherRating != null) {
                resourceProvider.getFormattedString(
                    R.string.delivery_packages_unassign_remaining_pay_with_completion_format,
                    displayCount,
                    displayPay,
                    remainingPay.getDisplayString(),
                    formatRateIfUnassigned(dasherRating)
                )
            } else {
                resourceProvider.getFormattedString(
                    R.string.delivery_packages_unassign_remaining_pay_format,
                    displayCount,
                    displayPay,
                    remainingPay.getDisplayString()
                )
            }
        } else {
            // For a single order, the pay lost is this delivery's own offered pay.
            val displayMissedPay = delivery.dasherOfferedPayMonetaryFields.getDisplayString()
            if (dasherRating != null) {
                resourceProvider.getFormattedString(
                    R.string.delivery_packages_unassign_missed_pay_with_completion_format,
                    displayCount,
                    displayPay,
                    displayMissedPay,
                    formatRateIfUnassigned(dasherRating)
                )
            } else {
                resourceProvider.getFormattedString(
                    R.string.delivery_packages_unassign_missed_pay_format,
                    displayCount,
                    displayPay,
                    displayMissedPay
                )
            }
        }

        // Posted on every load, so each resume refreshes the text.
        _summary.postValue(message)
    }

    /**
     * The rate is a fraction scaled to a percentage, so 0.9 becomes 90.0 before formatting.
     */
    private fun formatRateIfUnassigned(dasherRating: DasherRating): String {
        return resourceProvider.getFormattedString(
            R.string.self_help_unassign_rate_value,
            dasherRating.expectedCompleteRateIfUnassigned * 100
        )
    }

    /**
     * Runs alongside loadUnassignDetails and nothing waits for it, so analytics may still see a
     * null dasher.
     */
    private fun loadDasherInfo() {
        compositeDisposable.add(
            dashManager.requireCurrentDash()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dasher = it
                    },
                    {
                        dasher = null
                    }
                )
        )
    }

    // Adds the offered pay of every package delivery other than the current one to the start amount.
    private fun sumOtherPay(packageDeliveries: List<Delivery>, start: MonetaryFields): MonetaryFields {
        var totalPay = start
        packageDeliveries.forEach {
            // Compares against the stored id, not the id of the delivery passed to
            // buildUnassignMessage.
            if (it.id != deliveryId) {
                totalPay += it.dasherOfferedPayMonetaryFields
            }
        }

        return totalPay
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun onPause() {
        // Disposes in-flight loads so their results are dropped while paused; onResume starts them
        // again.
        compositeDisposable.clear()
    }

    fun onResume() {
        // With no id set, nothing loads, so setDeliveryId has to come before this.
        deliveryId?.let {
            loadDasherInfo()
            loadUnassignDetails(it)
        }
    }

    /**
     * Packs the three zipped results into a Triple so the subscriber can destructure them.
     */
    private object OutcomeCombiner : Function3<Outcome<Delivery>, List<Delivery>, Outcome<DasherRating>,
        Triple<Outcome<Delivery>, List<Delivery>, Outcome<DasherRating>>> {
        override fun apply(t1: Outcome<Delivery>, t2: List<Delivery>, t3: Outcome<DasherRating>) = Triple(t1, t2, t3)
    }
}
