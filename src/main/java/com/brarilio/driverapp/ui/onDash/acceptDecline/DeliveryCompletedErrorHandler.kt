/*
 * RxJava error consumer that logs delivery-completed stream failures at verbose level, passing the
 * throwable itself to the logger.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import com.brarilio.android.logging.Logger
import io.reactivex.functions.Consumer

internal object DeliveryCompletedErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = Logger.verbose("AcceptDeclineViewModel",
        "Failed operation from deliveryCompletedObservable", t)
}
