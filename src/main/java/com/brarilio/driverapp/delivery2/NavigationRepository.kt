/*
 * Keeps delivery-tracking state in the preference store, with each feature gated by a cached
 * experiment flag. It tracks three things: a set of deliveries in active transit, pickup and
 * dropoff transaction ids that are reported and cleared when the step status changes, and a
 * time-limited correlation id with the delivery ids registered under it. A correlation id is a
 * random UUID whose creation time is stored under the id itself, and it is replaced once it is
 * older than the TTL or its delivery list empties. New delivery ids are merged with the stored
 * ones and sent to the correlation API on the io scheduler. They are saved only after the server
 * completes, and a new registration disposes the previous one.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory
import com.brarilio.android.navigation.common.models.DeliveryStepLocation
import com.brarilio.driverapp.api.CorrelationApi
import com.brarilio.driverapp.core.models.domain.DeliveryCompleteEvent
import com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.tasks.enums.StepStatus
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import java.util.UUID

class NavigationRepository(
    transactionRecorder: ReportingNavigatorFactory<in DeliveryStepLocation<*>>,
    private val sharedPreferencesHelper: PreferenceStore,
    private val experimentHelper: DasherExperimentHelper,
    private val correlationApi: CorrelationApi,
    private val ioScheduler: Scheduler,
    private val geoCorrelationTelemetry: GeoCorrelationTelemetry
) {
    /**
     * The constructor accepts a factory consuming any supertype of DeliveryStepLocation; the
     * unchecked cast gives the field the invariant type used by pickup and dropoff.
     */
    @Suppress("UNCHECKED_CAST")
    private val transactionRecorder: ReportingNavigatorFactory<DeliveryStepLocation<*>> =
        transactionRecorder as ReportingNavigatorFactory<DeliveryStepLocation<*>>

    /**
     * Latest correlation registration; appendDeliveryIds checks it to tell whether a request is
     * still running, and syncDeliveryIds disposes it before starting another.
     */
    private var disposable: Disposable? = null

    // The ids sent by the registration in flight, saved only once the server accepts them
    private var pendingDeliveryIds: List<String> = emptyList()

    /**
     * Returns a mutable copy so callers can modify it and write it back; it is empty when the flag
     * is off or the key was never written.
     */
    fun getActiveTransitDeliveries(): MutableSet<String> {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_IAN_TRANSACTION_ID, false)) return mutableSetOf()

        return if (sharedPreferencesHelper.contains2(DELIVERIES_IN_ACTIVE_TRANSIT)) {
            sharedPreferencesHelper.getStringSet2(DELIVERIES_IN_ACTIVE_TRANSIT).toMutableSet()
        } else {
            mutableSetOf()
        }
    }

    /**
     * Read-modify-write of the stored set, so ids already present collapse instead of duplicating.
     */
    fun addActiveTransitDeliveries(deliveryIds: List<String>) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_IAN_TRANSACTION_ID, false)) return

        val activeTransitDeliveryIdSet = getActiveTransitDeliveries()
        activeTransitDeliveryIdSet.addAll(deliveryIds)
        sharedPreferencesHelper.putStringSet(DELIVERIES_IN_ACTIVE_TRANSIT, activeTransitDeliveryIdSet)
    }

    /**
     * Reads the stored id lazily on subscription and generates a new one when it is missing, blank
     * or expired; it emits success either way.
     */
    fun fetchCorrelationOutcome(): Single<OutcomeEmpty> {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_GEO_CORRELATION_API, false)) {
            return Single.just(OutcomeEmpty.success())
        }
        return Single.fromCallable {
            sharedPreferencesHelper.getStringOr(
                CORRELATION_ID,
                ""
            )
        }.flatMap { correlationId ->
            if (!isCorrelationFresh(correlationId)) {
                generateCorrelationId()
            }
            Single.just(OutcomeEmpty.success())
        }
    }

    /**
     * Only the pointer to the current correlation id is removed, so the next getCorrelationId call
     * generates a new id; the per-id timestamp and the delivery set keyed by the old id stay
     * stored.
     */
    fun clearStoredKeys() {
        // Ian transactions
        sharedPreferencesHelper.remove(KEY_IAN_PICKUP_TRANSACTION)
        sharedPreferencesHelper.remove(KEY_IAN_DROPOFF_TRANSACTION)

        // Correlation id keys
        sharedPreferencesHelper.remove(CORRELATION_ID)
        sharedPreferencesHelper.remove(DELIVERIES_IN_ACTIVE_TRANSIT)
    }

    /**
     * Order matters: the id is removed first so that finishing the last delivery empties the list
     * and rolls over to a new correlation id. Active transit removal is gated by its own flag.
     */
    fun onDeliveryCompleted(completeEvent: DeliveryCompleteEvent) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_GEO_CORRELATION_API, false)) return

        geoCorrelationTelemetry.trackDeliveryComplete(
            type = completeEvent.eventType.name,
            deliveryUuid = completeEvent.deliveryId
        )

        // Remove the delivery id that is complete from the current correlation id session
        removeCompletedDelivery(completeEvent)
        // If there are no more deliveries available, regenerate the correlation id
        regenerateCorrelationIdIfEmpty()
        // Remove the delivery id from active deliveries
        removeActiveTransitDelivery(completeEvent.deliveryId)
    }

    /**
     * Example: stored {a}, a request still running with [a, b], new [c]; [a, a, b, c] is sent and,
     * on completion, saved as the set {a, b, c}.
     */
    fun addDeliveryIds(deliveryIds: List<String>) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_GEO_CORRELATION_API, false)) return

        val allDeliveryIds = appendDeliveryIds(deliveryIds)
        syncDeliveryIds(allDeliveryIds)
    }

    /**
     * Despite being a getter, this writes a new id and timestamp when the stored one is stale; the
     * empty default is never fresh.
     */
    fun getCorrelationId(): String {
        val correlationId = sharedPreferencesHelper.getStringOr(CORRELATION_ID, "")

        return if (!isCorrelationFresh(correlationId))
            generateCorrelationId()
        else
            correlationId
    }

    /**
     * Queued ids are reported when the state reaches DROPPING_OFF or RETURNING.
     */
    fun addDropoffTransaction(deliveryId: String) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_ANX_REPORTING, false)) return

        val dropoffTransaction = getDropoffTransactions()
        dropoffTransaction.add(deliveryId)
        sharedPreferencesHelper.putStringSet(KEY_IAN_DROPOFF_TRANSACTION, dropoffTransaction)
    }

    /**
     * Queued ids are reported when the state reaches PICKING_UP.
     */
    fun addPickupTransaction(deliveryId: String) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_ANX_REPORTING, false)) return

        val pickupTransaction = getPickupTransactions()
        pickupTransaction.add(deliveryId)
        sharedPreferencesHelper.putStringSet(KEY_IAN_PICKUP_TRANSACTION, pickupTransaction)
    }

    fun onDeliveryStateChanged(state: StepStatus) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_ANX_REPORTING, false)) return

        // PICKING_UP reports pickups, DROPPING_OFF and RETURNING report dropoffs, and any other
        // state only logs.
        when (state) {
            StepStatus.PICKING_UP -> reportPickupTransactions()
            StepStatus.DROPPING_OFF,
            StepStatus.RETURNING -> reportDropoffTransactions()
            else -> Logger.info(TAG, "Unknown delivery state to report")
        }
    }

    /**
     * Extracts the dropoff transaction stored in SharedPreferences by [addDropoffTransaction].
     * If found, the transaction will be reported by the [ReportingNavigatorFactory].
     */
    private fun reportDropoffTransactions() {
        val dropoffTransactions = getDropoffTransactions().toList()

        if (dropoffTransactions.isEmpty()) return

        // The stored set is cleared only on success, so after a failure the same ids are sent
        // again on the next matching state change.
        if (transactionRecorder.dropoff(null, dropoffTransactions).isSuccess) {
            clearDropoffTransactions()
        }
    }

    /**
     * Extracts the pickup transaction stored in SharedPreferences by [addPickupTransaction].
     * If found, the transaction will be reported by the [ReportingNavigatorFactory].
     */
    private fun reportPickupTransactions() {
        val pickupTransactions = getPickupTransactions().toList()

        if (pickupTransactions.isEmpty()) return

        // Same rule as for dropoffs: the ids are cleared only if the recorder reports success.
        if (transactionRecorder.pickup(null, pickupTransactions).isSuccess) {
            clearPickupTransactions()
        }
    }

    private fun getDropoffTransactions(): MutableSet<String> =
        sharedPreferencesHelper.getStringSet2(KEY_IAN_DROPOFF_TRANSACTION).toMutableSet()

    private fun getPickupTransactions(): MutableSet<String> =
        sharedPreferencesHelper.getStringSet2(KEY_IAN_PICKUP_TRANSACTION).toMutableSet()

    private fun removeCompletedDelivery(completeEvent: DeliveryCompleteEvent) {
        val deliveryId = completeEvent.deliveryId
        if (isDeliveryIdPresent(deliveryId)) {
            removeDeliveryId(deliveryId)
        }
    }

    /**
     * If the current id has expired, getCorrelationDeliveryIds generates a new one whose list is
     * empty, so only the pending and new ids are registered.
     */
    private fun appendDeliveryIds(deliveryIds: List<String>): MutableList<String> {
        val allDeliveryIds = getCorrelationDeliveryIds()
        // A registration still in flight is cancelled by the next one, so its ids go out again.
        if (disposable?.isDisposed == false) allDeliveryIds.addAll(pendingDeliveryIds)
        allDeliveryIds.addAll(deliveryIds)
        return allDeliveryIds
    }

    /**
     * Called after a completed delivery's id is removed, so an empty list starts a fresh
     * correlation session.
     */
    private fun regenerateCorrelationIdIfEmpty() {
        if (getCorrelationDeliveryIds().isEmpty()) {
            generateCorrelationId()
        }
    }

    // PRIVATE util methods

    private fun clearDropoffTransactions() {
        sharedPreferencesHelper.putStringSet(KEY_IAN_DROPOFF_TRANSACTION, emptySet())
    }

    private fun clearPickupTransactions() {
        sharedPreferencesHelper.putStringSet(KEY_IAN_PICKUP_TRANSACTION, emptySet())
    }

    /**
     * The timestamp is stored under the UUID string itself as the key, which is where
     * isCorrelationFresh reads it back.
     */
    private fun generateCorrelationId(): String {
        val correlationId = UUID.randomUUID().toString()
        sharedPreferencesHelper.remove(CORRELATION_ID)
        sharedPreferencesHelper.putString2(CORRELATION_ID, correlationId)
        // Add the timestamp for the correlation id
        sharedPreferencesHelper.putLong(correlationId, DateTimeUtils.currentTimeMillis())
        return correlationId
    }

    /**
     * The ids live under CORRELATION_ID + "." + id, and the list is a copy of a stored set, so it
     * has no duplicates and no guaranteed order.
     */
    private fun getCorrelationDeliveryIds(): MutableList<String> {
        val correlationId = getCorrelationId()

        return sharedPreferencesHelper.getStringSet2(
            CORRELATION_ID + "." + correlationId
        ).toMutableList()
    }

    /**
     * -1 marks a null or blank id or a missing timestamp, and any of these counts as stale.
     */
    private fun isCorrelationFresh(correlationId: String?): Boolean {
        val timeStamp = when {
            correlationId.isNullOrBlank() -> -1L
            else -> sharedPreferencesHelper.getLong2(correlationId, -1L)
        }

        if (timeStamp == -1L) {
            return false
        }
        // A correlation id is fresh until its TTL has passed since it was stored
        val timeStampLocalDateTime = DateTime(timeStamp)
        return timeStampLocalDateTime.plusHours(CORRELATION_ID_TTL_HOURS).isAfterNow
    }

    private fun isDeliveryIdPresent(deliveryId: String): Boolean {
        return getCorrelationDeliveryIds().contains(deliveryId)
    }

    /**
     * A null key writes nothing; duplicate ids collapse when the list becomes a set.
     */
    private fun saveDeliveryIds(key: String?, deliveryIds: List<String>) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_GEO_CORRELATION_API, false)) return

        if (key == null) {
            return
        }
        val safeKey = CORRELATION_ID + "." + key

        sharedPreferencesHelper.putStringSet(safeKey, deliveryIds.toSet())
    }

    private fun syncDeliveryIds(deliveryIds: List<String>?) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_GEO_CORRELATION_API, false)) return

        // A null argument falls back to the stored list; an empty list sends no request.
        val ids: List<String> = deliveryIds ?: getCorrelationDeliveryIds()
        if (ids.isEmpty()) return

        // Get the current correlation Id, generating a new one if needed
        val correlationId = getCorrelationId()

        // Disposing first means a completion from an older request cannot save its ids;
        // appendDeliveryIds has already folded those ids into this request.
        disposable?.dispose()
        pendingDeliveryIds = ids
        disposable = correlationApi.registerCorrelation(correlationId, ids)
            .subscribeOn(ioScheduler)
            .doOnComplete {
                // Ids are saved under the correlation id captured when the request started, even
                // if the current id has changed by the time it completes.
                saveDeliveryIds(correlationId, ids)
            }
            .onErrorComplete()
            .subscribe()
    }

    private fun removeDeliveryId(deliveryId: String) {
        val ids = getCorrelationDeliveryIds()
        // remove returns false when the id is absent, and then nothing is written.
        if (ids.remove(deliveryId)) {
            saveDeliveryIds(getCorrelationId(), ids)
        }
    }

    private fun removeActiveTransitDelivery(deliveryId: String) {
        if (!experimentHelper.getCachedBoolean(ANDROID_ENABLE_IAN_TRANSACTION_ID, false)) return

        val allActiveDeliveries = getActiveTransitDeliveries()

        // An empty set skips the write because there is nothing to remove.
        if (allActiveDeliveries.isNotEmpty()) {
            allActiveDeliveries.remove(deliveryId)
            sharedPreferencesHelper.putStringSet(DELIVERIES_IN_ACTIVE_TRANSIT, allActiveDeliveries)
        }
    }

    companion object {
        private const val TAG: String = "NavigationTransactionRepository"
        private const val KEY_IAN_DROPOFF_TRANSACTION: String = "NavigationRepository.KEY_IAN_DROPOFF_TRANSACTION"
        private const val KEY_IAN_PICKUP_TRANSACTION: String = "NavigationRepository.KEY_IAN_PICKUP_TRANSACTION"
        private const val CORRELATION_ID = "NavigationRepository.CORRELATION_ID"
        private const val DELIVERIES_IN_ACTIVE_TRANSIT: String = "NavigationRepository.DELIVERIES_IN_ACTIVE_TRANSIT"
        /**
         * Age in hours after which isCorrelationFresh treats a correlation id as stale.
         */
        private const val CORRELATION_ID_TTL_HOURS = 6
        private const val ANDROID_ENABLE_GEO_CORRELATION_API = "android_geo_correlation_api"
        private const val ANDROID_ENABLE_IAN_TRANSACTION_ID = "an_ian_transaction_id"
        private const val ANDROID_ENABLE_ANX_REPORTING = "an_ian_transaction_recorder"
    }
}
