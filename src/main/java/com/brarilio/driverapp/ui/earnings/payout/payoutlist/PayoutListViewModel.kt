/*
 * Loads payouts, arranges them into grouped list rows, and exposes the rows along with loading,
 * empty-state and navigation signals as LiveData. Each refreshPayouts call subscribes to the
 * payout manager and delivers results on mainScheduler. The result is turned into an account row,
 * an optional fast-pay row, then failed, pending and remaining groups, each with a heading.
 * Subscriptions collect in one CompositeDisposable that is cleared in onCleared.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.enums.PayoutStatus
import com.brarilio.driverapp.delivery.DasherPayoutManager
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutItemMapper.toAccountHeader
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutItemMapper.toPayoutItemInformation
import com.brarilio.driverapp.ui.earnings.payout.payoutlist.PayoutItemMapper.toPayoutListDetailHeader
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class PayoutListViewModel(
    private val dasherPayoutManager: DasherPayoutManager,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Set true when the subscription starts and false after each result is handled.
     */
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData

    private val payoutItemsData = MutableLiveData<List<PayoutListItem>>()
    val payoutItems: LiveData<List<PayoutListItem>> get() = payoutItemsData

    private val navigateBackData = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> get() = navigateBackData

    /**
     * Carries the payout id the view should open, wrapped in Event.
     */
    private val payoutDetailData = MutableLiveData<Event<String>>()
    val payoutDetailEvent: LiveData<Event<String>> get() = payoutDetailData

    private val emptyStateData = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> = emptyStateData

    private val disposables = CompositeDisposable()

    /**
     * Each call adds another subscription to disposables. Earlier ones are only disposed together
     * in onCleared.
     */
    fun refreshPayouts(isFastPay: Boolean, amountMonetaryFields: MonetaryFields) {
        loadPayouts(isFastPay, amountMonetaryFields)
    }

    fun navigateBack() {
        navigateBackData.postValue(Event(Unit))
    }

    fun openPayoutDetail(payoutId: String) {
        payoutDetailData.postValue(Event(payoutId))
    }

    private fun loadPayouts(isFastPay: Boolean, displayAmount: MonetaryFields) {
        // Only an onNext handler is given. The outcome object reports success and the payout list
        // itself, instead of the stream signalling an error.
        disposables += dasherPayoutManager.getPayouts()
            .observeOn(mainScheduler)
            .doOnSubscribe {
                loadingData.postValue(true)
            }
            .subscribe { outcome ->
                val payouts = outcome.value
                // Failure, a null list and an empty list all lead to the empty branch.
                if (outcome.isSuccess && !payouts.isNullOrEmpty()) {
                    emptyStateData.postValue(false)
                    payoutItemsData.postValue(
                        createPayoutListItems(
                            payouts = payouts,
                            isFastPay = isFastPay,
                            displayAmount = displayAmount.getDisplayString()
                        )
                    )
                } else {
                    // Even when empty, the list still gets the account row showing the amount,
                    // with a null subtitle because there is no first payout.
                    emptyStateData.postValue(true)
                    payoutItemsData.postValue(
                        createPayoutListItems(
                            payouts = emptyList(),
                            isFastPay = false,
                            displayAmount = displayAmount.getDisplayString()
                        )
                    )
                }
                loadingData.postValue(false)
            }
    }

    /**
     * The header's subtitle date comes from the first payout in the order received, not from the
     * grouped order.
     */
    private fun createPayoutListItems(payouts: List<DasherPayoutData>, isFastPay: Boolean, displayAmount: String): List<PayoutListItem> {
        val payoutListItems = mutableListOf<PayoutListItem>()
        // Add Header
        payoutListItems.add(
            toAccountHeader(
                amountText = displayAmount,
                displayAmount = payouts.firstOrNull(),
                resourceProvider = resourceProvider
            )
        )
        // Add Fast Pay
        if (payouts.isNotEmpty()) {
            // The fast-pay row is skipped for an empty list whatever isFastPay says.
            if (isFastPay) {
                payoutListItems.add(PayoutListItem.FastPay(id = "fast_pay"))
            }
            payoutListItems.addAll(createSectionItems(payouts))
        }
        return payoutListItems
    }

    /**
     * For example, A failed, B pending, C and D paid gives heading(A), A, heading(B), B,
     * heading(C), C, D. Within each group, payouts keep their input order.
     */
    private fun createSectionItems(dasherPayouts: List<DasherPayoutData>): List<PayoutListItem> {
        val desiredOrderDasherPayouts = mutableListOf<PayoutListItem>()

        // The group heading reuses the first payout's id and data, so getHeaderRes picks the
        // heading from that payout.
        with(dasherPayouts.filter { payoutData -> payoutData.isFailedPayout }) {
            firstOrNull()?.let {
                desiredOrderDasherPayouts.add(toPayoutListDetailHeader(it))
            }
            desiredOrderDasherPayouts.addAll(
                map {
                    toPayoutItemInformation(it)
                }
            )
        }

        // A payout that is failed and whose status contains the pending type shows in both this
        // group and the failed group.
        with(dasherPayouts.filter { payoutData -> payoutData.status.contains(PayoutStatus.PENDING.type) }) {
            firstOrNull()?.let {
                desiredOrderDasherPayouts.add(toPayoutListDetailHeader(it))
            }

            desiredOrderDasherPayouts.addAll(
                map {
                    toPayoutItemInformation(it)
                }
            )
        }

        // This filter is the complement of the two above, so every payout lands in at least one
        // group.
        with(dasherPayouts.filter { !it.isFailedPayout && !it.status.contains(PayoutStatus.PENDING.type) }) {
            firstOrNull()?.let {
                desiredOrderDasherPayouts.add(toPayoutListDetailHeader(it))
            }
            desiredOrderDasherPayouts.addAll(
                map {
                    toPayoutItemInformation(it)
                }
            )
        }

        return desiredOrderDasherPayouts
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every load subscription still pending, so no result is posted after the
        // view model is gone.
        disposables.clear()
    }
}
