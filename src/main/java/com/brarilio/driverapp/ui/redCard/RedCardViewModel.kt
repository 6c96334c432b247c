/*
 * Drives the red-card wallet flow: it calls WalletTokenProvisioner and DasherStateManager, gets Rx
 * single outcomes back, and turns each result into a post on one of many LiveData fields. The view
 * reads these through read-only getters. Provisioning-state results depend on the pushProvisioning
 * flag. startProvisioning and startPushProvisioning set that flag before fetching, while the retry
 * and refresh methods reuse whatever value it already holds. Each one-off request keeps its own
 * Disposable, which a new call replaces. State fetches go into a shared CompositeDisposable, and
 * onCleared releases both kinds.
 */
package com.brarilio.driverapp.ui.redCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.DeviceWalletInfo
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState.DeviceNotAvailable
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState.FailedToGetDigitalWalletToken
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState.NoActiveRedCard
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState.NoActiveWallet
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState.Provisioned
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState.ReadyForProvisioning
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.WalletTokenProvisioner
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Only the WalletTokenProvisioner results are moved to mainScheduler. The DasherStateManager
 * subscriptions are not moved, so every result is published with postValue, which accepts calls
 * from any thread.
 */
class RedCardViewModel(
    private var dasherStateManager: DasherStateManager,
    private var virtualRedCardManager: WalletTokenProvisioner,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Each holds the latest subscription of one method, and that method disposes it before
     * starting a new request. A result from the older request therefore cannot be posted after the
     * newer one starts.
     */
    private var setCardDisposable: Disposable? = null
    private var markLostDisposable: Disposable? = null
    private var cardInfoDisposable: Disposable? = null
    private var tokenizeDisposable: Disposable? = null

    /**
     * Decides how a NoActiveRedCard state is reported: success when true, card error when false.
     */
    private var pushProvisioning: Boolean = false

    /**
     * Fields without OneTimeEvent hold state, and LiveData hands the last value to each new
     * observer.
     */
    private val cardErrorLiveData = MutableLiveData<NoActiveRedCard>()
    private val successLiveData = MutableLiveData<Unit>()
    private val provisionedLiveData = MutableLiveData<ReadyForProvisioning>()
    private val deviceStateLiveData = MutableLiveData<Provisioned>()
    private val virtualCardLiveData = MutableLiveData<RedCardInfo>()
    private val secondaryCardLiveData = MutableLiveData<RedCardInfo>()
    /**
     * Fields wrapped in OneTimeEvent carry actions. Each post makes a fresh wrapper, even for
     * Unit, so two identical actions stay distinct.
     */
    private val pushTokenizeRequests = MutableLiveData<OneTimeEvent<PushTokenizeRequest>>()
    private val addedToWalletLiveData = MutableLiveData<OneTimeEvent<Unit>>()
    private val lostCardLiveData = MutableLiveData<OneTimeEvent<String>>()
    private val pushEnabledLiveData = MutableLiveData<OneTimeEvent<Boolean>>()
    private val dismissLiveData = MutableLiveData<OneTimeEvent<Unit>>()
    private val acknowledgeLiveData = MutableLiveData<OneTimeEvent<Unit>>()
    private val retryLiveData = MutableLiveData<OneTimeEvent<Unit>>()
    private val resetLiveData = MutableLiveData<OneTimeEvent<Unit>>()
    private val errorLiveData = MutableLiveData<Throwable?>()
    /**
     * Pairs the failure with the string resource id the view should show for it.
     */
    private val errorMessageLiveData = MutableLiveData<Pair<Throwable?, Int>>()

    /**
     * Used only by observeRedCardState. Its subscriptions accumulate, so overlapping calls can
     * each post a result.
     */
    private val disposables = CompositeDisposable()

    val pushTokenizeRequestsLiveData: LiveData<OneTimeEvent<PushTokenizeRequest>>
        get() = pushTokenizeRequests

    val resetSignal: LiveData<OneTimeEvent<Unit>>
        get() = resetLiveData

    val addedLiveData: LiveData<OneTimeEvent<Unit>>
        get() = addedToWalletLiveData

    val errorSignal: LiveData<Throwable?>
        get() = errorLiveData

    val errorMessageSignal: LiveData<Pair<Throwable?, Int>>
        get() = errorMessageLiveData

    val pushEnabledSignal: LiveData<OneTimeEvent<Boolean>>
        get() = pushEnabledLiveData

    val dismissSignal: LiveData<OneTimeEvent<Unit>>
        get() = dismissLiveData

    val lostCardLiveDataSignal: LiveData<OneTimeEvent<String>>
        get() = lostCardLiveData

    val acknowledgeSignal: LiveData<OneTimeEvent<Unit>>
        get() = acknowledgeLiveData

    val virtualCardSignal: LiveData<RedCardInfo>
        get() = virtualCardLiveData

    val secondaryCardSignal: LiveData<RedCardInfo>
        get() = secondaryCardLiveData

    val deviceStateSignal: LiveData<Provisioned>
        get() = deviceStateLiveData

    val provisionedSignal: LiveData<ReadyForProvisioning>
        get() = provisionedLiveData

    val successSignal: LiveData<Unit>
        get() = successLiveData

    val cardErrorSignal: LiveData<NoActiveRedCard>
        get() = cardErrorLiveData

    val retrySignal: LiveData<OneTimeEvent<Unit>>
        get() = retryLiveData

    /**
     * Fetches the current provisioning state and routes it by type to exactly one signal. A failed
     * outcome, or a successful one with no value, goes to errorLiveData instead.
     */
    private fun observeRedCardState(tapAndPayClient: TapAndPayClient) {
        disposables.add(
            virtualRedCardManager.fetchProvisioningState(tapAndPayClient)
                .observeOn(mainScheduler)
                .subscribeBy(onSuccess = { outcome ->
                    val result = outcome.value
                    if (outcome.isSuccess && result != null) {
                        when (result) {
                            is NoActiveWallet -> {
                                // A NoActiveWallet that still has card info is reported as
                                // ReadyForProvisioning with the same device wallet info. Without
                                // card info it becomes a NoActiveRedCard card error.
                                result.redCardInfo?.let { redCardInfo ->
                                    provisionedLiveData.postValue(
                                        ReadyForProvisioning(result.deviceWalletInfo, redCardInfo)
                                    )
                                } ?: run {
                                    cardErrorLiveData.postValue(NoActiveRedCard(result.deviceWalletInfo))
                                }
                            }
                            is NoActiveRedCard -> {
                                // Example: after startPushProvisioning, a NoActiveRedCard result
                                // posts to successSignal. After startProvisioning, the same result
                                // posts to cardErrorSignal.
                                if (pushProvisioning) {
                                    successLiveData.postValue(Unit)
                                } else {
                                    cardErrorLiveData.postValue(result)
                                }
                            }
                            is ReadyForProvisioning -> {
                                provisionedLiveData.postValue(result)
                            }
                            is Provisioned -> {
                                deviceStateLiveData.postValue(result)
                            }
                            is FailedToGetDigitalWalletToken -> {
                                // The error is posted first and the card info second. An observer
                                // of errorSignal therefore sees the failure before the card update
                                // arrives.
                                errorLiveData.postValue(Throwable(result.error))
                                // A virtual card goes to secondaryCardSignal, and any other card
                                // goes to virtualCardSignal.
                                if (result.redCardInfo.isVirtualCard) {
                                    secondaryCardLiveData.postValue(result.redCardInfo)
                                } else {
                                    virtualCardLiveData.postValue(result.redCardInfo)
                                }
                            }
                            is DeviceNotAvailable -> {
                                // With card info, the card goes to virtualCardSignal. With none,
                                // successSignal fires.
                                result.redCardInfo?.let { redCardInfo ->
                                    virtualCardLiveData.postValue(redCardInfo)
                                } ?: run {
                                    successLiveData.postValue(Unit)
                                }
                            }
                        }
                    } else {
                        errorLiveData.postValue(outcome.throwable)
                    }
                })
        )
    }

    fun logResultCode(resultCode: String) {
        AnalyticsEvents.addToGooglePayFailure(
            resultCode
        )
    }

    fun onTokenSaved(token: String?) {
        AnalyticsEvents.addToGooglePaySuccess(
            token
        )
        resetLiveData.postValue(OneTimeEvent(Unit))
    }

    /**
     * Fetches the virtual card and pairs it with the given device info as ReadyForProvisioning. A
     * successful outcome with a null card posts nothing at all.
     */
    fun observeCardInfo(deviceWalletInfo: DeviceWalletInfo) {
        cardInfoDisposable?.dispose()

        cardInfoDisposable = virtualRedCardManager.fetchVirtualCard()
            .observeOn(mainScheduler)
            .subscribeBy(onSuccess = { outcome ->
                val result = outcome.value
                if (outcome.isSuccess) {
                    if (result != null) {
                        provisionedLiveData.postValue(ReadyForProvisioning(deviceWalletInfo, result))
                    }
                } else {
                    errorLiveData.postValue(outcome.throwable)
                }
            })
    }

    fun acknowledgeCardLost() {
        dismissLiveData.postValue(OneTimeEvent(Unit))
    }

    /**
     * Fetches the locale and emits it as the lost-card event. A failure or a null locale goes to
     * errorLiveData.
     */
    fun markRedCardLost() {
        markLostDisposable?.dispose()

        markLostDisposable = dasherStateManager.fetchLocale().subscribeBy(onSuccess = { outcome ->
            val result = outcome.value
            if (outcome.isSuccess && result != null) {
                lostCardLiveData.postValue(OneTimeEvent(result))
            } else {
                errorLiveData.postValue(outcome.throwable)
            }
        })
    }

    /**
     * Clears the push flag, so a NoActiveRedCard result is shown as a card error.
     */
    fun startProvisioning(tapAndPayClient: TapAndPayClient) {
        AnalyticsEvents.addRedCardPopupSuccess()
        pushProvisioning = false
        observeRedCardState(tapAndPayClient)
    }

    fun setPushProvisioning(provisioning: Boolean) {
        pushProvisioning = provisioning
    }

    /**
     * Keeps the current pushProvisioning value, so a retry is reported the same way as the attempt
     * before it.
     */
    fun retryProvisioning(tapAndPayClient: TapAndPayClient) {
        observeRedCardState(tapAndPayClient)
    }

    fun onProvisionStarted(tapAndPayClient: TapAndPayClient) {
        observeRedCardState(tapAndPayClient)
    }

    fun acknowledgeProvisioned() {
        AnalyticsEvents.openWithGooglePayClick()
        acknowledgeLiveData.postValue(OneTimeEvent(Unit))
    }

    /**
     * Sets the flag before fetching, so this fetch reports NoActiveRedCard as success.
     */
    fun startPushProvisioning(tapAndPayClient: TapAndPayClient) {
        pushProvisioning = true
        observeRedCardState(tapAndPayClient)
    }

    /**
     * The click is logged and any pending request is disposed even when walletId is null. A null
     * walletId then returns without making a new request.
     */
    fun requestPushTokenize(walletId: String?, hardwareId: String, cardToken: String) {
        AnalyticsEvents.addToGooglePayClick()
        tokenizeDisposable?.dispose()
        walletId ?: return

        tokenizeDisposable = virtualRedCardManager
            .createPushTokenizeRequest(walletId, hardwareId, cardToken)
            .observeOn(mainScheduler)
            .subscribeBy(onSuccess = { outcome ->
                val result = outcome.value
                if (outcome.isSuccess && result != null) {
                    // The built request is handed to the view as a one-shot event.
                    pushTokenizeRequests.postValue(OneTimeEvent(result))
                } else {
                    errorLiveData.postValue(outcome.throwable)
                }
            })
    }

    /**
     * Clears the DasherStateManager cache before fetching the state again, and keeps the current
     * push flag.
     */
    fun refreshCardState(tapAndPayClient: TapAndPayClient) {
        dasherStateManager.clearCache()
        observeRedCardState(tapAndPayClient)
    }

    fun reportPushEnabled(enabled: Boolean) {
        AnalyticsEvents.cantUseVirtualCardClick()
        pushEnabledLiveData.postValue(OneTimeEvent(enabled))
    }

    fun setRedCardState(delightNumber: String, lastFour: String) {

        AnalyticsEvents.tapRedCardPopupSubmitButton()
        setCardDisposable?.dispose()
        // The outcome is not moved to mainScheduler, so posting goes through postValue.
        setCardDisposable = dasherStateManager.setCard(delightNumber, lastFour).subscribeBy(onSuccess = { outcome ->
            if (outcome.isSuccess) {
                // On success the cache is cleared before addedLiveData fires, so observers
                // reacting to it can reload the card state.
                dasherStateManager.clearCache()
                addedToWalletLiveData.postValue(OneTimeEvent(Unit))
            } else {
                // On failure the error is logged with its localized message, then posted with the
                // extended set-card error string.
                AnalyticsEvents.addRedCardPopupError(outcome.throwable.localizedMessage)
                errorMessageLiveData.postValue(Pair(outcome.throwable, R.string.red_card_error_set_card_extended))
            }
        })
    }

    /**
     * Posts to retrySignal rather than dismissSignal, so the view handles this action as a retry.
     */
    fun dismissCard() {
        retryLiveData.postValue(OneTimeEvent(Unit))
    }

    fun retryPushProvisioning(tapAndPayClient: TapAndPayClient) {
        observeRedCardState(tapAndPayClient)
    }

    /**
     * The per-request disposables are disposed one by one. clear() disposes every state fetch held
     * by the composite.
     */
    override fun onCleared() {
        tokenizeDisposable?.dispose()
        cardInfoDisposable?.dispose()
        markLostDisposable?.dispose()
        setCardDisposable?.dispose()
        disposables.clear()
        super.onCleared()
    }
}
