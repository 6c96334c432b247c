/*
 * Holds the state of the fast pay earnings screen as LiveData fields that the screen observes.
 * Construction injects the managers and subscribes to four fastPayManager streams: pay status,
 * card results, direct deposit results and debit card results. Each pay status emission is cached
 * in fastPayState and spread over the visibility, balance and transfer error fields. Several
 * public methods start work on fastPayManager (refresh, add card, payout, pending registration),
 * while others read the cached state to pick a one-shot event or an analytics call. All
 * subscriptions share one CompositeDisposable, which is cleared with the view model.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.api.errors.ErrorCodeException
import com.brarilio.driverapp.core.models.domain.DebitCard
import com.brarilio.driverapp.core.models.domain.FastPayState
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.TransferStatus
import com.brarilio.driverapp.core.models.network.response.PaymentAmountResponse
import com.brarilio.driverapp.delivery.FastPayManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.errors.CreditCardFastPayException
import com.brarilio.driverapp.delivery.errors.PrepaidCardFastPayException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class FastPayViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Visibility and enabled flags are set together by updateVisibility for each pay status, and
     * refreshFastPay resets both to false until the next status arrives.
     */
    val fastPayVisible: MutableLiveData<Boolean> = MutableLiveData()
    val fastPayEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val directDepositSetup: MutableLiveData<Boolean> = MutableLiveData()
    val cardInputValid: MutableLiveData<Boolean> = MutableLiveData()

    val transferAvailable: MutableLiveData<Boolean> = MutableLiveData()

    val useFastPay: MutableLiveData<Boolean> = MutableLiveData()
    val availableBalance: MutableLiveData<MonetaryFields> = MutableLiveData()
    val pendingBalance: MutableLiveData<MonetaryFields> = MutableLiveData()
    val transferableBalance: MutableLiveData<MonetaryFields> = MutableLiveData()
    val feeBalance: MutableLiveData<MonetaryFields> = MutableLiveData()

    val fastPayDescription: MutableLiveData<String> = MutableLiveData()
    /**
     * Has no initializer, so it is assigned in init, and that assignment must come before
     * updateSetupDescription posts to it.
     */
    val setupDescription: MutableLiveData<String>

    /**
     * Event fields carry no payload; they are posted with null, so observers react to the emission
     * itself rather than to its value.
     */
    val setupEvent: MutableLiveData<String?> = MutableLiveData()
    val navigateEvent: MutableLiveData<String?> = MutableLiveData()
    val refreshEvent: MutableLiveData<String?> = MutableLiveData()
    val dismissEvent: MutableLiveData<String?> = MutableLiveData()
    val retryEvent: MutableLiveData<String?> = MutableLiveData()
    val clearEvent: MutableLiveData<String?> = MutableLiveData()
    val networkErrorEvent: MutableLiveData<String?> = MutableLiveData()
    val confirmEvent: MutableLiveData<String?> = MutableLiveData()
    val networkRetryEvent: MutableLiveData<String?> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * errorMessage carries ready text for card and payout failures, while errorResId carries a
     * string resource id chosen per pay status.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val errorResId: MutableLiveData<Int?> = MutableLiveData()
    val transferError: MutableLiveData<String?> = MutableLiveData()

    @Inject
    lateinit var fastPayManager: FastPayManager

    @Inject
    lateinit var globalVariableManager: GlobalVariableManager

    /**
     * Set only by a successful debit card result and read by fastPayReadyDescription; a failed
     * result leaves the last card in place.
     */
    private var debitCard: DebitCard? = null
    private val disposables = CompositeDisposable()
    /**
     * Resolved once in init so the subscription callbacks can reuse the text without going back to
     * the resources.
     */
    private val cardValuesInvalidMessage: String
    private val payoutFailedMessage: String

    // Null until the first fast pay state arrives
    private var fastPayState: FastPayState? = null

    init {
        // Injection must run first, because subscribeToFastPay and updateSetupDescription use the
        // lateinit managers, and reading them earlier throws.
        DoorDashApp.getInstance().appComponent.injectFastPayViewModel(this)
        cardValuesInvalidMessage = getStringResource(R.string.fast_pay_error_card_values_invalid)
        payoutFailedMessage = getStringResource(R.string.fast_pay_payout_failed_message)
        // The card-result callback reads cardValuesInvalidMessage, so both messages are assigned
        // before the subscriptions start.
        subscribeToFastPay()
        setupDescription = MutableLiveData()

        updateSetupDescription()
    }

    private fun updateSetupDescription() {
        // For example, a delay of 3 days selects the delay text formatted with 3, while 0 or a
        // negative value selects the plain setup text.
        val delayDays = globalVariableManager.getInstantPayDelayOnCcChangeDays()
        val description = if (delayDays > 0) {
            getFormattedString(R.string.fast_pay_debit_card_setup_with_delay_description, delayDays)
        } else {
            getStringResource(R.string.fast_pay_debit_card_setup_description)
        }
        setupDescription.postValue(description)
    }

    /**
     * Maps the pay status to four outcomes: hidden (ineligible or unknown), shown but disabled
     * (not qualified), shown and enabled only if direct deposit is set up (not set up), and fully
     * usable for every other status.
     */
    private fun updateVisibility(fastPayState: FastPayState) {
        val status = fastPayState.currentStatus
        Logger.info(TAG_FAST_PAY_VIEW_MODEL, "Set Fast pay visibility. Status: %d", status.toInt())
        when (status) {
            TransferStatus.INELIGIBLE, TransferStatus.UNKNOWN -> {
                fastPayVisible.postValue(false)
                fastPayEnabled.postValue(false)
                useFastPay.postValue(false)
                errorResId.postValue(R.string.fast_pay_earnings_page_not_eligible)
                fastPayDescription.postValue(getStringResource(R.string.direct_deposit_fast_pay_description))
            }
            TransferStatus.NOT_QUALIFIED_YET -> {
                fastPayVisible.postValue(true)
                fastPayEnabled.postValue(false)
                useFastPay.postValue(false)
                errorResId.postValue(R.string.fast_pay_earnings_page_not_qulified)
                fastPayDescription.postValue(getStringResource(R.string.direct_deposit_fast_pay_description))
            }
            TransferStatus.NOT_SETUP -> {
                fastPayVisible.postValue(true)
                fastPayEnabled.postValue(fastPayState.isDirectDepositSetup)
                useFastPay.postValue(false)
                errorResId.postValue(R.string.fast_pay_earnings_page_not_setup)
                updateQualifiedDescription()
            }
            else -> {
                fastPayVisible.postValue(true)
                fastPayEnabled.postValue(true)
                useFastPay.postValue(true)
                errorResId.postValue(R.string.fast_pay_earnings_page_use_fast_pay)
                // The ready text depends on debitCard, so a status that arrives before the first
                // debit card result shows the no-card wording.
                fastPayDescription.postValue(fastPayReadyDescription)
            }
        }
    }

    /**
     * Each field is pushed with postValue, so several states posted before the main thread runs
     * collapse to the last value seen by observers.
     */
    private fun updateMonetaryFields(fastPayState: FastPayState) {
        availableBalance.postValue(fastPayState.balanceMonetaryFields)
        pendingBalance.postValue(fastPayState.fastPayFeeMonetaryFields)
        // An in-progress total of 0 is not posted
        if (fastPayState.inProgressTotalMonetaryFields.unitAmount != 0) {
            transferableBalance.postValue(fastPayState.inProgressTotalMonetaryFields)
        }
        // Only TRANSFER_AVAILABLE counts as available; IN_PROGRESS and every unavailable status
        // post false.
        val isAvailable =
            fastPayState.currentStatus == TransferStatus.TRANSFER_AVAILABLE
        transferAvailable.postValue(isAvailable)
        feeBalance.postValue(fastPayState.transferTotalMonetaryFields)
    }

    private fun clearDebitCardEventPost() {
        clearEvent.postValue(null)
    }

    /**
     * Posts text only for the five unavailable statuses; any other status posts nothing, so
     * transferError keeps its previous text.
     */
    private fun updateTransferError(fastPayState: FastPayState) {
        when (fastPayState.currentStatus) {
            TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_BALANCE -> transferError.postValue(
                getStringResource(R.string.fast_pay_not_available_due_to_balance)
            )
            TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_BALANCE_LOWER_THAN_FEE -> transferError.postValue(
                getStringResource(R.string.fast_pay_not_available_due_to_less_than_fee)
            )
            TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_DEBIT_CARD -> transferError.postValue(
                getStringResource(R.string.fast_pay_not_available_due_to_debit_card)
            )
            TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_PREVIOUS_TRANSFER -> transferError.postValue(
                getStringResource(R.string.fast_pay_not_available_due_to_previous_transfer)
            )
            TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_RECENT_BANKING_CHANGE -> {
                // The day count is the same global delay used by the setup and qualified
                // descriptions, passed as the format argument.
                val text = getFormattedString(
                    R.string.fast_pay_not_available_due_to_debit_card_update,
                    globalVariableManager.getInstantPayDelayOnCcChangeDays()
                )
                transferError.postValue(text)
            }
            else -> {
            }
        }
    }

    private fun subscribeToFastPay() {
        // The state is cached before the updates run, so methods such as trackStateClick called
        // later see the same status that drove the UI.
        val subscribe = fastPayManager.payStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fastPayStatus: FastPayState ->
                fastPayState = fastPayStatus
                updateVisibility(fastPayStatus)
                updateMonetaryFields(fastPayStatus)
                updateTransferError(fastPayStatus)
            }
        disposables += subscribe

        val cardSubscription = fastPayManager.getCardResults()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cardResult: Outcome<DebitCard> ->
                if (cardResult.isSuccess) {
                    loading.postValue(false)
                    networkRetryEvent.postValue(null)
                } else if (cardResult.error is ErrorCodeException) {
                    networkErrorEvent.postValue(null)
                } else {
                    loading.postValue(false)
                    val error = cardResult.error
                    val errorMessage: String? = when (error) {
                        is CreditCardFastPayException -> {
                            getStringResource(R.string.fast_pay_error_credit_card_used)
                        }
                        is PrepaidCardFastPayException -> {
                            getStringResource(R.string.fast_pay_error_prepaid_card_used)
                        }
                        else -> {
                            // Any error that is not a credit or prepaid card error falls back to
                            // the generic invalid card text.
                            cardValuesInvalidMessage
                        }
                    }
                    this.errorMessage.postValue(errorMessage)
                }
            }
        disposables += cardSubscription

        val setupDisposable = fastPayManager.getDirectDepositResults()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hasSetupDirectDeposit: Boolean? ->
                this.directDepositSetup.postValue(
                    hasSetupDirectDeposit
                )
            }
        disposables += setupDisposable

        val debitCardDisposable = fastPayManager.getDebitCardResults()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { card: Outcome<DebitCard> ->
                if (card.isSuccess) {
                    // card.value is stored as it comes, so a success carrying null would set
                    // debitCard to null.
                    debitCard = card.value
                }
            }
        disposables += debitCardDisposable
    }

    /**
     * For example, a card whose last4 is "4242" formats the with-card text using "4242"; with no
     * card the fixed no-card text is used.
     */
    private val fastPayReadyDescription: String
        private get() {
            val card = debitCard
            return if (card == null) {
                getStringResource(R.string.fast_pay_ready_no_card_description)
            } else {
                getFormattedString(R.string.fast_pay_ready_with_card_description, card.last4)
            }
        }

    private fun getStringResource(@StringRes resId: Int): String {
        // Uses the application context, so strings resolve correctly whether or not a view is
        // attached.
        return getApplication<Application>().getString(resId)
    }

    private fun getFormattedString(@StringRes resId: Int, vararg args: Any?): String {
        return getApplication<Application>().getString(resId, *args)
    }

    /**
     * True for exactly the five TRANSFER_UNAVAILABLE statuses that updateTransferError gives text;
     * null yields false.
     */
    private fun isTransferUnavailable(currentTransferStatus: TransferStatus?): Boolean {
        return currentTransferStatus == TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_BALANCE || currentTransferStatus == TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_BALANCE_LOWER_THAN_FEE || currentTransferStatus == TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_DEBIT_CARD || currentTransferStatus == TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_PREVIOUS_TRANSFER || currentTransferStatus == TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_RECENT_BANKING_CHANGE
    }

    fun refreshFastPay() {
        val logMessage = "Start refresh"
        Logger.info(TAG_FAST_PAY_VIEW_MODEL, logMessage)
        // Hides and disables the section straight away; the next pay status emission from the
        // refresh sets the flags again.
        fastPayVisible.postValue(false)
        fastPayEnabled.postValue(false)
        fastPayManager.refreshDirectDeposit()
        // Passes true to refreshPayStatus; the meaning of the flag lies in FastPayManager.
        fastPayManager.refreshPayStatus(true)
        fastPayManager.refreshDebitCards()
    }

    /**
     * Sets loading before validation; on a valid card the request goes to fastPayManager.addCard
     * and its return value is not used here.
     */
    fun submitCard(cardNumber: String?, month: Int?, year: Int?, cardCVC: String) {
        loading.postValue(true)
        val debitcard = com.stripe.android.model.Card(cardNumber, month, year, cardCVC)
        // Currency is set only on the submitted card, not in validateCard, since validation checks
        // number, expiry and CVC alone.
        debitcard.setCurrency("USD")
        if (isCardValid(debitcard)) {
            AnalyticsEvents.enterDebitCardInfo()
            fastPayManager.addCard(getApplication(), debitcard)
        } else {
            errorMessage.postValue(cardValuesInvalidMessage)
        }
    }

    private fun isCardValid(card: com.stripe.android.model.Card): Boolean {
        // All three checks must pass, and they short-circuit left to right, so a bad number skips
        // the expiry and CVC checks.
        return card.validateNumber() && card.validateExpiryDate() && card.validateCVC()
    }

    private fun clearSetupEvent() {
        setupEvent.postValue(null)
    }

    private fun clearRefreshEvent() {
        AnalyticsEvents.fastPayTransferScreen()
        refreshEvent.postValue(null)
    }

    /**
     * Sends the qualify analytics event, then fires confirmEvent.
     */
    private fun clearNetworkRetryEvent() {
        AnalyticsEvents.qualifyForFastPayScreen()
        confirmEvent.postValue(null)
    }

    private fun clearRetryEvent() {
        // A null fastPayState gives the string "null" as the analytics argument through the safe
        // call.
        AnalyticsEvents.fastPayTransferNotAvailable(fastPayState?.currentStatus.toString())
        retryEvent.postValue(null)
    }

    private fun clearDismissEvent() {
        AnalyticsEvents.transferInProgress()
        dismissEvent.postValue(null)
    }

    /**
     * Does nothing before the first pay status; otherwise it tracks setup versus update and fires
     * setupEvent.
     */
    fun onSetupRequested() {
        if (fastPayState != null) {
            if (fastPayState!!.currentStatus == TransferStatus.NOT_SETUP) {
                AnalyticsEvents.tapSetupFastPay()
            } else {
                AnalyticsEvents.tapUpdateFastPay()
            }
            clearSetupEvent()
        }
    }

    fun validateCard(cardNumber: String?, month: Int?, year: Int?, cardCVC: String) {
        // Only updates cardInputValid for live feedback; it neither sets currency, touches loading
        // nor submits.
        val card = com.stripe.android.model.Card(cardNumber, month, year, cardCVC)
        if (isCardValid(card)) {
            cardInputValid.postValue(true)
        } else {
            cardInputValid.postValue(false)
        }
    }

    private fun updateQualifiedDescription() {
        val delayDays = globalVariableManager.getInstantPayDelayOnCcChangeDays()
        val description = if (delayDays > 0) {
            getFormattedString(R.string.fast_pay_qualified_with_delay_description, delayDays)
        } else {
            getStringResource(R.string.fast_pay_qualified_description)
        }
        fastPayDescription.postValue(description)
    }

    fun hideLoading() {
        loading.postValue(false)
    }

    /**
     * Analytics only, and a no-op until a pay status has been cached; statuses other than the
     * three named ones report their name.
     */
    fun trackStateClick() {
        if (fastPayState != null) {
            when (val state = fastPayState!!.currentStatus) {
                TransferStatus.TRANSFER_AVAILABLE -> {
                    AnalyticsEvents.tapTransferFastPayButton()
                }
                TransferStatus.NOT_SETUP -> {
                    AnalyticsEvents.tapSetUpFastPayBanner()
                }
                TransferStatus.NOT_QUALIFIED_YET -> {
                    AnalyticsEvents.tapQualifyForFastPayBanner()
                }
                else -> {
                    AnalyticsEvents.fastPayTransferNotAvailable(state.toString())
                }
            }
        }
    }

    /**
     * Chooses the analytics event from isDirectDepositSetup on the cached state and does nothing
     * when no state exists yet.
     */
    fun trackFastPayTap() {
        if (fastPayState != null) {
            if (fastPayState!!.isDirectDepositSetup) {
                AnalyticsEvents.tapUseFastPay()
            } else {
                AnalyticsEvents.tapSetUpFastPayBanner()
            }
        }
    }

    /**
     * Waits for one pay status emission through take(1), but routes on the cached fastPayState
     * status; the emitted value is only read for inProgressTotal.
     */
    fun handleFastPayRequest(shouldRefresh: Boolean) {
        val disposable = fastPayManager.payStatus
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe { fastPayStatus: FastPayState ->
                val status = if (fastPayState != null) fastPayState!!.currentStatus else null
                // The order matters: shouldRefresh false always gives retryEvent; for example,
                // true with IN_PROGRESS and an inProgressTotal of 1500 gives dismissEvent, 0 gives
                // clearEvent, and a null status falls through to retryEvent.
                if (!shouldRefresh || status == TransferStatus.INELIGIBLE) {
                    clearRetryEvent()
                } else if (status == TransferStatus.NOT_QUALIFIED_YET) {
                    clearNetworkRetryEvent()
                } else if (status == TransferStatus.NOT_SETUP) {
                    clearSetupEvent()
                } else if (shouldRefresh && status == TransferStatus.TRANSFER_AVAILABLE) {
                    clearRefreshEvent()
                } else if (shouldRefresh && status == TransferStatus.IN_PROGRESS) {
                    if (fastPayStatus.inProgressTotal != 0) clearDismissEvent() else clearDebitCardEventPost()
                } else if (isTransferUnavailable(status)) {
                    clearDebitCardEventPost()
                } else {
                    clearRetryEvent()
                }
            }
        // Adding it to disposables means a pending one-shot subscription is dropped if the view
        // model is cleared before any status arrives.
        disposables += disposable
    }

    fun createFastPay() {
        loading.postValue(true)
        AnalyticsEvents.tapTransferFastPayButton()
        // Loading is cleared in both branches; success logs the amount, assuming a value on
        // success, and fires dismissEvent, while failure posts the payout error.
        val disposable = fastPayManager.payout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { payment: Outcome<PaymentAmountResponse> ->
                if (payment.isSuccess) {
                    loading.postValue(false)
                    Logger.info(
                        TAG_FAST_PAY_VIEW_MODEL,
                        "Successful Fast Pay: %d",
                        payment.value!!.amount
                    )
                    clearDismissEvent()
                } else {
                    loading.postValue(false)
                    errorMessage.postValue(payoutFailedMessage)
                }
            }
        disposables += disposable
    }

    fun clearNavigateEvent() {
        navigateEvent.postValue(null)
    }

    fun syncLoading() {
        // loading mirrors the Boolean returned by retryPendingRegistration, so it turns on only
        // when that call reports work is pending.
        loading.postValue(fastPayManager.retryPendingRegistration())
    }

    override fun onCleared() {
        // clear disposes every subscription so callbacks stop posting to this view model, and
        // unlike dispose it leaves the container usable.
        disposables.clear()
    }

    companion object {
        private const val TAG_FAST_PAY_VIEW_MODEL = "FastPayViewModel"
    }
}
