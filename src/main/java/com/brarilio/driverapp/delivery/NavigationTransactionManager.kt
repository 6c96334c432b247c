/*
 * Wraps the navigation repository: it fetches a correlation outcome on the injected scheduler,
 * reads the current correlation id, records pickup or dropoff transactions for a delivery by step
 * status, and stores, reads or clears the list of active transit delivery ids.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery2.NavigationRepository
import com.brarilio.driverapp.tasks.enums.StepStatus
import io.reactivex.Scheduler
import io.reactivex.Single

class NavigationTransactionManager(
    private val repo: NavigationRepository,
    private val ioScheduler: Scheduler
) {

    open fun checkAndInitialize(): Single<OutcomeStatus> {
        return repo.fetchCorrelationOutcome()
            .subscribeOn(ioScheduler)
    }

    fun getCurrentDeliveryId(): String? {
        return repo.getCorrelationId()
    }

    /**
     * PICKING_UP records a pickup transaction, and DROPPING_OFF and RETURNING both record a
     * dropoff transaction; any other status only logs and stores nothing.
     */
    fun persistDeliveryState(state: StepStatus, deliveryId: String) {
        when (state) {
            StepStatus.PICKING_UP -> removePickupDelivery(deliveryId)
            StepStatus.DROPPING_OFF -> removeDropOffDelivery(deliveryId)
            StepStatus.RETURNING -> removeDropOffDelivery(deliveryId)
            else -> {
                Logger.info("NavigationTransactionManager", "Unknown delivery state to persist")
            }
        }
    }

    private fun removeDropOffDelivery(deliveryId: String) {
        repo.addDropoffTransaction(deliveryId)
    }

    private fun removePickupDelivery(deliveryId: String) {
        repo.addPickupTransaction(deliveryId)
    }

    /**
     * toList gives callers a List whatever collection type the repository returns.
     */
    fun getPersistedDeliveryIds(): List<String> {
        return repo.getActiveTransitDeliveries().toList()
    }

    fun saveDeliveryIds(deliveryIds: List<String>) {
        repo.addActiveTransitDeliveries(deliveryIds)
    }

    fun clearAll() {
        repo.clearStoredKeys()
    }
}
