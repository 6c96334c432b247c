/*
 * Reports delivery pickups and dropoffs to the Navigation SDK transaction recorder, which it
 * fetches lazily and caches. Both report methods return a status instead of throwing: a missing
 * recorder or a TransactionException is logged and becomes a failure.
 */
package com.brarilio.android.navigation.google

import android.app.Application
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory
import com.brarilio.android.navigation.common.models.DeliveryStepLocation
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.NavigationTransactionRecorder
import com.google.android.libraries.navigation.Waypoint
import java.util.concurrent.atomic.AtomicReference

/**
 * Reports pickups and dropoffs through the Navigation SDK transaction recorder.
 */
class TransactionRecorderAdapter(
    app: Application
) : ReportingNavigatorFactory<DeliveryStepLocation<out Waypoint>> {

    private val application = app
    private val transactionRecorderRef: AtomicReference<NavigationTransactionRecorder> =
        AtomicReference()

    override fun dropoff(
        area: DeliveryStepLocation<out Waypoint>?,
        id: List<String>
    ): OutcomeStatus {
        return try {
            // A null recorder is sent to the throw so that it takes the same logged-failure path
            // as a recorder error. A null area passes a null place to the recorder.
            getTransactionRecorder()?.dropoff(area?.place, id)
                ?: throw NavigationTransactionRecorder.TransactionException("null TransactionRecorder")
            OutcomeStatus.success()
        } catch (e: NavigationTransactionRecorder.TransactionException) {
            Logger.logError(e)
            OutcomeStatus.failure(e)
        }
    }

    override fun pickup(
        area: DeliveryStepLocation<out Waypoint>?,
        id: List<String>
    ): OutcomeStatus {
        return try {
            getTransactionRecorder()?.pickup(area?.place, id)
                ?: throw NavigationTransactionRecorder.TransactionException("null TransactionRecorder")
            OutcomeStatus.success()
        } catch (e: NavigationTransactionRecorder.TransactionException) {
            Logger.logError(e)
            OutcomeStatus.failure(e)
        }
    }

    /**
     * The method is synchronized so that concurrent first calls fetch and store the recorder only
     * once. If the SDK returns null, nothing is cached and the next call tries again.
     */
    @Synchronized
    fun getTransactionRecorder(): NavigationTransactionRecorder? {
        if (transactionRecorderRef.get() == null) {
            transactionRecorderRef.set(
                NavigationApi.getTransactionRecorder(application)
            )
        }
        return transactionRecorderRef.get()
    }
}
