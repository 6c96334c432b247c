/*
 * Works out which payment banner, if any, the pickup screen shows, and turns taps on its button
 * into pay-click events. loadPaymentComponent first decides whether the virtual red card is usable
 * by checking an experiment flag, then the Dasher state, then wallet provisioning through the
 * TapAndPayClient. It then picks a banner for the delivery on the main scheduler and publishes it.
 * Every banner chosen logs a payment-method impression. setTapAndPayClient must be called before
 * loading, or the card always counts as disabled.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState
import com.brarilio.driverapp.core.models.enums.ContactMethod
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.WalletTokenProvisioner
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.bannerinstructionsactionview.BannerInstructionsActionUiModel
import com.brarilio.driverapp.ui.bannerinstructionsactionview.BannerInstructionsActionViewModel
import com.brarilio.driverapp.util.ResourceProvider
import com.google.android.gms.tapandpay.TapAndPayClient
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles

/**
 * Determines what banner in the payment component view should be shown to the Dasher based on
 * the virtual red card, delivery type and order protocol status.
 */
class PaymentComponentViewModel(
    private val resourceProvider: ResourceProvider,
    private val telemetry: FulfillmentComponentTelemetry,
    private val dasherStateManager: DasherStateManager,
    private val virtualRedCardManager: WalletTokenProvisioner,
    private val experimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : BannerInstructionsActionViewModel(), PaymentComponentModel {

    /**
     * Stays null until setTapAndPayClient is called; while it is null, fetchRedCardStatus reports
     * false without asking the wallet.
     */
    private var tapAndPayClient: TapAndPayClient? = null
    private val disposables = CompositeDisposable()

    /**
     * Written only by onPayWithRedCardClick and exposed read-only through payClick, which
     * PaymentComponentView forwards to its callbacks.
     */
    private val mutablePayClick = MutableLiveData<OneTimeEvent<Unit>>()
    override val payClick: LiveData<OneTimeEvent<Unit>>
        get() = mutablePayClick

    /**
     * Checks run in a fixed order and the first match wins, so a Dasher-placed order with no place
     * time gets the Dasher-place banner even if it would also pass the unassigned or offline
     * checks. Returns null only when no earlier case matches and the delivery needs no payment
     * card.
     */
    private fun createUiModel(
        delivery: Delivery,
        isRedCardEnabled: Boolean
    ): BannerInstructionsActionUiModel? {

        val labelString = resourceProvider.getFormattedString(
            R.string.pick_up_payment_subtotal_label,
            delivery.subtotalMonetaryFields.getDisplayString()
        )

        // Button text exists only when the card is both required and enabled. For example, if the
        // card is required but the red card is disabled, the text is null and the card branches
        // hide the button.
        val actionText: String? = if (delivery.isRequiresPaymentCard && isRedCardEnabled) {
            resourceProvider.getString(R.string.pick_up_payment_action_text)
        } else {
            null
        }

        // This case applies only while actualOrderPlaceTime is unset; once it has a value, the
        // later checks decide.
        if (delivery.orderProtocol == ContactMethod.DASHER_PLACE &&
            delivery.actualOrderPlaceTime == null
        ) {
            // The card-paid variant shows the pay button when the red card is enabled; the plain
            // variant never shows it.
            return if (delivery.isRequiresPaymentCard) {
                trackPaymentMethod(delivery.id, "red_card_dasher_placed", delivery.subtotal)

                buildUiModel(
                    iconLogoResId = R.drawable.ic_dasher_place,
                    primaryText = resourceProvider.getString(R.string.pick_up_order_place_red_card_header),
                    secondaryText = resourceProvider.getString(R.string.pick_up_order_place_red_card_body),
                    labelString = labelString,
                    showPrimaryActionButton = isRedCardEnabled,
                    actionText = actionText
                )
            } else {
                trackPaymentMethod(delivery.id, "dasher_placed", delivery.subtotal)

                buildUiModel(
                    iconLogoResId = R.drawable.ic_dasher_place,
                    primaryText = resourceProvider.getString(R.string.pick_up_order_place_header),
                    secondaryText = resourceProvider.getString(R.string.pick_up_order_place_body),
                    labelString = labelString,
                    showPrimaryActionButton = false,
                    actionText = actionText
                )
            }
        }

        // The button stays hidden here even when actionText was computed as non-null.
        if (DeliveryLabels.isUnassignedPickup(delivery)) {
            trackPaymentMethod(delivery.id, "order_being_placed", delivery.subtotal)

            return buildUiModel(
                iconLogoResId = R.drawable.ic_order_placed,
                primaryText = resourceProvider.getString(R.string.pick_up_order_being_placed_header),
                secondaryText = resourceProvider.getString(R.string.pick_up_order_being_placed_body),
                labelString = labelString,
                showPrimaryActionButton = false,
                actionText = actionText
            )
        }

        // Reuses the red-card Dasher-place texts and logs under the same telemetry tag as the
        // first card-paid branch.
        if (DeliveryLabels.isOfflinePayment(delivery)) {
            trackPaymentMethod(delivery.id, "red_card_dasher_placed", delivery.subtotal)

            return buildUiModel(
                iconLogoResId = R.drawable.ic_dasher_place,
                primaryText = resourceProvider.getString(R.string.pick_up_order_place_red_card_header),
                secondaryText = resourceProvider.getString(R.string.pick_up_order_place_red_card_body),
                labelString = labelString,
                showPrimaryActionButton = isRedCardEnabled,
                actionText = actionText
            )
        }

        // Any remaining delivery that needs no card gets no banner, and loadPaymentComponent
        // publishes this null as it is.
        if (!delivery.isRequiresPaymentCard) {
            return null
        }

        trackPaymentMethod(delivery.id, "red_card", delivery.subtotal)

        return buildUiModel(
            iconLogoResId = R.drawable.ic_red_card,
            primaryText = resourceProvider.getString(R.string.pick_up_red_card_header),
            secondaryText = resourceProvider.getString(R.string.pick_up_red_card_body),
            labelString = labelString,
            showPrimaryActionButton = isRedCardEnabled,
            actionText = actionText
        )
    }

    /**
     * Every banner shares the same primary action, so any visible button calls
     * onPayWithRedCardClick, whichever case built the banner.
     */
    private fun buildUiModel(
        iconLogoResId: Int?,
        primaryText: String,
        secondaryText: String?,
        labelString: String?,
        showPrimaryActionButton: Boolean,
        actionText: String?
    ): BannerInstructionsActionUiModel {
        return BannerInstructionsActionUiModel(
            icon = iconLogoResId,
            title = primaryText,
            description = secondaryText,
            label = labelString,
            actionText = actionText,
            doShowPrimaryActionButton = showPrimaryActionButton,
            onPrimaryActionClick = { onPayWithRedCardClick() }
        )
    }

    /**
     * Every provisioning state other than Provisioned maps to false. Errors from the provisioner
     * are caught by the onErrorReturn in redCardStatus.
     */
    private fun fetchRedCardStatus(): Single<Outcome<Boolean>> {
        return tapAndPayClient?.let { tapAndPayClient ->
            virtualRedCardManager.fetchProvisioningState(tapAndPayClient).map {
                Outcome.success(it.value is WalletProvisioningState.Provisioned)
            }
        } ?: Single.just(Outcome.success(false))
    }

    /**
     * amount is the raw Int subtotal of the delivery, sent with the protocol tag under the
     * payment_method / at_store impression.
     */
    private fun trackPaymentMethod(orderId: String, orderProtocol: String, amount: Int) {
        val value = mapOf(
            "order_protocol" to orderProtocol,
            "amount" to amount
        )

        telemetry.trackViewImpression(
            "payment_method",
            "at_store",
            orderId,
            value
        )
    }

    /**
     * Fetches the experiment flag and the Dasher state together, and queries the wallet only when
     * both allow it. A null experiment value is not treated as false here, so with the Dasher flag
     * on, the chain still falls through to fetchRedCardStatus. Any error in the chain becomes
     * success(false), so subscribers never receive an error.
     */
    fun redCardStatus(): Single<Outcome<Boolean>> = Singles
        .zip(
            experimentHelper.getBooleanExperiment("android_virtual_red_card"),
            dasherStateManager.getDasherState()
        )
        .flatMap { (isRedCardEnabledRes, dasherValue) ->
            if (isRedCardEnabledRes.value == false || !dasherValue.isVirtualPurchaseCardEnabled) {
                Single.just(Outcome.success(false))
            } else {
                fetchRedCardStatus()
            }
        }
        .onErrorReturn {
            Outcome.success(false)
        }

    // region ViewModel callbacks
    private fun onPayWithRedCardClick() {
        // The click is logged before the event is posted. postValue lets this run off the main
        // thread, but several posts made before dispatch collapse into the last one.
        AnalyticsEvents.payWithGooglePayClick()
        mutablePayClick.postValue(OneTimeEvent(Unit))
    }
    // endregion

    fun loadPaymentComponent(delivery: Delivery) {
        // Each call adds a new subscription and recomputes the banner, so repeated loads also
        // repeat the telemetry impression.
        disposables.add(
            redCardStatus()
                .observeOn(mainScheduler)
                .subscribe { isRedCardEnabledRes ->
                    val isRedCardEnabled = isRedCardEnabledRes.value == true
                    // A null outcome value counts as disabled, because only an explicit true
                    // passes the check above.
                    val uiModel = createUiModel(delivery, isRedCardEnabled)
                    publishUiModel(uiModel)
                }
        )
    }

    fun dispose() {
        // A disposed CompositeDisposable disposes anything added to it later, so
        // loadPaymentComponent calls made after this deliver nothing.
        disposables.dispose()
    }

    fun setTapAndPayClient(tapAndPayClient: TapAndPayClient) {
        // A client set after a load affects only later loads, not one already in flight.
        this.tapAndPayClient = tapAndPayClient
    }
}
