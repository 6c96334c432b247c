/*
 * Loads one delivery for the early-assign detail view and shows its time window. attach must be
 * called before onResume, because onResume reads the lateinit view and deliveryId that attach
 * stores. onResume pairs the delivery with the current dasher state and keeps both in fields. On
 * the main thread it then shows the window and clears loading, or shows an error. onDismiss only
 * forwards to the optional DismissListener.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.ItemRepository
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.BasePresenter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class EarlyAssignPresenterImpl(
    private val earlyAssignOrdersDataSource: ItemRepository,
    private val dasherStateManager: DasherStateManager
) : BasePresenter(), EarlyAssignPresenter {

    private lateinit var view: EarlyAssignView
    private lateinit var deliveryId: String
    private var delivery: Delivery? = null

    private var dasher: Dasher? = null
    /**
     * Optional; when it is null, onDismiss does nothing.
     */
    private var listener: DismissListener? = null

    override fun attach(view: EarlyAssignView, listener: DismissListener?, deliveryId: String) {
        this.view = view
        this.listener = listener
        this.deliveryId = deliveryId
    }

    override fun onDismiss() {
        listener?.onDismissed()
    }

    override fun onResume() {
        view.setLoading(true)
        // The delivery reaches the success callback only once both the delivery source and the
        // dasher state have emitted, because zipWith waits for a value from each.
        disposables.add(
            earlyAssignOrdersDataSource.getDelivery(deliveryId)
                // Keeps the dasher aside and passes the delivery on
                .zipWith(dasherStateManager.dasherState.toMaybe(),
                    BiFunction<Delivery, Dasher, Delivery> { d1, d2 ->
                        dasher = d2
                        d1
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ delivery ->
                    this.delivery = delivery
                    val d1 = DeliveryLabels.getRelevantDate(delivery)
                    val d2 = delivery.dynamicDeliveryTime
                    // The window is shown only when both the relevant date and the dynamic
                    // delivery time exist; if either is null nothing is shown, but loading is
                    // still cleared.
                    if (d1 != null && d2 != null) {
                        view.showTimeWindow(d1, d2)
                    }
                    view.setLoading(false)
                }, { error ->
                    Logger.logError(error, "Error getting pre-assign delivery")
                    view.showError()
                })
        )
    }

    override fun onError() {
        view.showError()
    }
}
