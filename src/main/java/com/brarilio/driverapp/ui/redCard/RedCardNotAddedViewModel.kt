/*
 * Holds the state and actions behind the red-card bottom sheet: it turns taps into events and, for
 * the wallet path, asks WalletTokenProvisioner for a PushTokenizeRequest. Results leave through
 * LiveData. The tokenize request and the two physical-card steps are wrapped in LiveEvent, which
 * the sheet checks before acting, while the text choice and errors are posted as plain values. One
 * provisioning subscription is kept at a time and disposed in onCleared.
 */
package com.brarilio.driverapp.ui.redCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.WalletTokenProvisioner
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.util.LiveEvent
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class RedCardNotAddedViewModel : ViewModel {

    private val virtualRedCardManager: WalletTokenProvisioner;
    private val mainScheduler: Scheduler;
    /**
     * Holds only the latest provisioning subscription; each addCardToWallet call with a device id
     * replaces it.
     */
    private var disposable: Disposable? = null;
    private val tokenizeRequestEvent: MutableLiveData<LiveEvent<PushTokenizeRequest>>;
    private val physicalTextEvent: MutableLiveData<Unit>;
    private val virtualTextEvent: MutableLiveData<Unit>;
    private val requestPhysicalCardEvent: MutableLiveData<LiveEvent<Unit>>;
    private val registerPhysicalCardEvent: MutableLiveData<LiveEvent<Unit>>;
    private val errorEvent: MutableLiveData<Throwable>;

    public constructor(
        virtualRedCardManager: WalletTokenProvisioner,
        mainScheduler: Scheduler
    ) {
        this.tokenizeRequestEvent = MutableLiveData<LiveEvent<PushTokenizeRequest>>();
        this.physicalTextEvent = MutableLiveData<Unit>();
        this.virtualTextEvent = MutableLiveData<Unit>();
        this.requestPhysicalCardEvent = MutableLiveData<LiveEvent<Unit>>();
        this.registerPhysicalCardEvent = MutableLiveData<LiveEvent<Unit>>();
        this.errorEvent = MutableLiveData<Throwable>();
        this.virtualRedCardManager = virtualRedCardManager;
        this.mainScheduler = mainScheduler;
    }

    override fun onCleared() {
        this.disposable?.dispose();

        super.onCleared();
    }

    public fun addCardToWallet(deviceId: String?, stableHardwareId: String, cardToken: String) {
        AnalyticsEvents.addToGooglePayClick()

        // With a null deviceId nothing is requested and no event or error is posted; only the
        // analytics click is recorded.
        if (deviceId != null)
        {
            // Disposing first drops any earlier request's result, so only the latest tap can post
            // a tokenize request or an error.
            this.disposable?.dispose();

            this.disposable = virtualRedCardManager.createPushTokenizeRequest(deviceId, stableHardwareId, cardToken)
                .observeOn(this.mainScheduler)
                .subscribeBy { outcome ->
                        val request = outcome.value
                        // A success without a value is treated as an error: it is logged and
                        // outcome.error is posted as it stands.
                        if (outcome.isSuccess && request != null) {
                            tokenizeRequestEvent.postValue(LiveEvent(request));
                        } else {
                            Logger.logError(outcome.error);
                            errorEvent.postValue(outcome.error);
                        }
                    };
        }
    }

    public fun onRegisterPhysicalCardSuccess() {
        // A new LiveEvent per call gives each success its own handled state, which the sheet
        // checks before it navigates.
        registerPhysicalCardEvent.postValue(LiveEvent(Unit));
    }

    public fun onRequestPhysicalCard() {
        AnalyticsEvents.cantUseVirtualCardClick()

        // A new LiveEvent per tap lets the sheet launch the physical-card activity once for each
        // tap.
        requestPhysicalCardEvent.postValue(LiveEvent(Unit));
    }

    public fun updateBottomSheetText(isCardVirtual: Boolean) {
        AnalyticsEvents.virtualCardModalLoad()

        // Example: isCardVirtual true posts to virtualTextEvent, so the sheet shows the virtual
        // title and description; false selects the physical texts.
        if (isCardVirtual) {
            virtualTextEvent.postValue(Unit);
        } else {
            physicalTextEvent.postValue(Unit);
        }
    }

    public fun getErrorLiveData(): LiveData<Throwable> {
        return this.errorEvent;
    }

    public fun getRegisterPhysicalCardLiveData(): LiveData<LiveEvent<Unit>> {
        return this.registerPhysicalCardEvent;
    }

    public fun getRequestPhysicalCardLiveData(): LiveData<LiveEvent<Unit>> {
        return this.requestPhysicalCardEvent;
    }

	public fun getTokenizeRequestLiveData(): LiveData<LiveEvent<PushTokenizeRequest>> {
        return this.tokenizeRequestEvent;
    }

	public fun getPhysicalTextLiveData(): LiveData<Unit> {
		return this.physicalTextEvent;
	}

    public fun getVirtualTextLiveData(): LiveData<Unit> {
        return this.virtualTextEvent;
    }
}
