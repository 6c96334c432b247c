/*
 * Keeps a local database of the driver's active deliveries in step with the delivery and package
 * APIs, and exposes the results as RxJava Singles and Completables. Most of these turn errors into
 * Outcome or OutcomeEmpty failures instead of failing the stream. Actions such as confirm, pick
 * up, drop off or claim call the API and write the returned times into the delivery row through a
 * save helper that only logs whether a row changed; many then re-read the delivery through
 * getCachedDelivery. Full delivery payloads go through cacheDeliveryResponse, which upserts the
 * row, replaces its child rows and runs syncActiveDeliveries inside one transaction, recomputing
 * flags and the task table. Database-only reads run in a map over Single.just(dasherDatabase), so
 * the work happens on subscription, on the subscriber's thread.
 */
package com.brarilio.driverapp.delivery2

import android.graphics.Bitmap
import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.api.PackageApi
import com.brarilio.driverapp.api.S3UploadApi
import com.brarilio.driverapp.api.http.StaticUrlMatcher
import com.brarilio.driverapp.checkout.error.ChainedRuntimeException
import com.brarilio.driverapp.checkout.error.InvalidStateFailure
import com.brarilio.driverapp.task.mapping.toTaskEntity
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.DasherEquipmentEntity
import com.brarilio.driverapp.core.database.entities.DeliveryAgreementsEntity
import com.brarilio.driverapp.core.database.entities.DeliveryContactEntity
import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import com.brarilio.driverapp.core.database.entities.DeliveryItemEntity
import com.brarilio.driverapp.core.database.entities.DeliveryStopType
import com.brarilio.driverapp.core.database.entities.InstructionPreference
import com.brarilio.driverapp.core.database.entities.LocationCoordinateEntity
import com.brarilio.driverapp.core.database.entities.TaskEntity
import com.brarilio.driverapp.core.models.domain.ActiveDeliveryIdSets
import com.brarilio.driverapp.core.models.domain.CateringSetupData
import com.brarilio.driverapp.core.models.domain.CommunicationLog
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.DeliveryReturnInfo
import com.brarilio.driverapp.core.models.domain.LocationCoordinate
import com.brarilio.driverapp.core.models.domain.PostAssignmentStatus
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.domain.UnattendedDeliveryPhotoData
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.models.enums.FulfillmentType
import com.brarilio.driverapp.core.models.enums.PickupStage
import com.brarilio.driverapp.core.models.network.response.DeliveryArrivedAtCxResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryArrivedAtMxResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryDropOffConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryEscalationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryOrderPlacedResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryPickUpConfirmationResponse
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.core.models.network.response.PackageAcceptResponse
import com.brarilio.driverapp.mapper.DeliveryMapper2
import com.brarilio.driverapp.mapper.DeliveryMapper3
import com.brarilio.driverapp.mapper.DeliveryMapper4
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper
import com.brarilio.driverapp.mapper.ScanItemMapper
import com.brarilio.driverapp.delivery.errors.InvalidStateMessageException
import com.brarilio.driverapp.delivery.errors.MessageOnlyException
import com.brarilio.driverapp.repositories.ActiveDeliveryErrorLogger
import com.brarilio.driverapp.repositories.ActiveIdSetOutcomeOnError
import com.brarilio.driverapp.repositories.AllZoneIdsOutcome
import com.brarilio.driverapp.repositories.BatchedListErrorLogger
import com.brarilio.driverapp.repositories.CacheClearErrorLogger
import com.brarilio.driverapp.repositories.CacheClearedLogger
import com.brarilio.driverapp.repositories.CateringSetupOutcome
import com.brarilio.driverapp.repositories.CateringSetupOutcomeOnError
import com.brarilio.driverapp.repositories.ClaimOrderOutcomeOnError
import com.brarilio.driverapp.repositories.ClaimOrderOutcomeOnErrorSimple
import com.brarilio.driverapp.repositories.ClaimOrderOutcomeWithEscalation
import com.brarilio.driverapp.repositories.ClaimStatusOnError
import com.brarilio.driverapp.repositories.ClearZonesStatus
import com.brarilio.driverapp.repositories.DeliveriesOutcomeOnError
import com.brarilio.driverapp.repositories.DeliveriesOutcomeOnErrorIt
import com.brarilio.driverapp.repositories.EmptyStringListOnError
import com.brarilio.driverapp.repositories.EmptyStringListOnErrorIt
import com.brarilio.driverapp.repositories.ErrorSwallowingPredicate
import com.brarilio.driverapp.repositories.LocationsOutcomeOnError
import com.brarilio.driverapp.repositories.RatingsSubmitErrorLogger
import com.brarilio.driverapp.repositories.ReceiptNotificationErrorLogger
import com.brarilio.driverapp.repositories.SettingsTasksOutcome
import com.brarilio.driverapp.repositories.SortedDeliveriesOutcome
import com.brarilio.driverapp.repositories.StatusFailureOnError
import com.brarilio.driverapp.repositories.StatusFailureOnErrorF
import com.brarilio.driverapp.repositories.StatusFailureOnErrorH
import com.brarilio.driverapp.repositories.StatusFailureOnErrorIt
import com.brarilio.driverapp.repositories.StatusFailureOnErrorJ
import com.brarilio.driverapp.repositories.StatusFailureOnErrorLogged
import com.brarilio.driverapp.repositories.StatusFailureOnErrorSimple
import com.brarilio.driverapp.repositories.StringListOutcomeOnError
import com.brarilio.driverapp.repositories.StringListOutcomeOnErrorAlt
import com.brarilio.driverapp.repositories.TaskOutcomeOnError
import com.brarilio.driverapp.repositories.UnconfirmedDeliveriesOutcomeOnError
import com.brarilio.driverapp.repositories.UnconfirmedIdsOutcomeOnError
import com.brarilio.driverapp.repositories.ZoneDeliveryIdsByStage
import com.brarilio.driverapp.repositories.ZoneIdsOutcome
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.PhotoCaptureLocation
import com.brarilio.driverapp.ui.onDash.LeaveOrderPhotoEventsInfo
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import com.brarilio.driverapp.util.DasherCurrencyUtils
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * Per-instance state lives only in lastDeliveryId and lastShiftInfo. Everything else is read from
 * the database or the preference store, so two instances would share stored data but not that
 * in-memory state.
 */
class DeliveryRepository(
    private val deliveryUuidApi: DeliveryApiService,
    private val packageApi: PackageApi,
    private val s3Api: S3UploadApi,
    private val dasherDatabase: DasherDatabase,
    private val sharedPrefsHelper: PreferenceStore,
    private val experimentHelper: DasherExperimentHelper
) {

    /**
     * In-memory id set by setLastDeliveryId and read only by getActiveTask, where it is used as a
     * task id. It is separate from the SP_LAST_DELIVERY_ID preference written by
     * saveLastDeliveryUpdate, and it starts null in every new instance.
     */
    private var lastDeliveryId: String? = null

    /**
     * Shift snapshot held in lastShiftInfo. updateShiftInfo compares shifts only by id, and
     * markStaleDeliveries reads only checkInTime; startingPointId is not read in this class.
     */
    data class RepoShiftInfo(
        val id: String,
        val checkInTime: Date,
        val startingPointId: Int
    )

    /**
     * updateShiftInfo uses getAndSet, which stores the new value and returns the replaced one in a
     * single atomic step. Its old/new comparison is therefore made against the exact value that
     * was overwritten, even when calls come from different threads.
     */
    private val lastShiftInfo: AtomicReference<RepoShiftInfo?> = AtomicReference(null)

    /**
     * Downloads one delivery, caches it with all child rows through cacheDeliveryResponse, and
     * records a per-delivery pay summary flag. onErrorReturn sits after map, so exceptions thrown
     * while caching also end as Outcome.error rather than as a stream error; getDelivery relies on
     * that.
     */
    private fun fetchAndCacheDelivery(deliveryId: String): Single<Outcome<DeliveryResponse>> {
        return deliveryUuidApi.getDeliveryExtras(deliveryId).map<Outcome<DeliveryResponse>> { response ->
            cacheDeliveryResponse(response)
            // The key is the delivery id itself. A null showPaySummary is stored as false, because
            // only an explicit true passes the == true check.
            sharedPrefsHelper.putBoolean(deliveryId, response.showPaySummary == true)
            Outcome.success(response)
        }.onErrorReturn { error ->
            Outcome.error(error)
        }
    }

    /**
     * Like the other save helpers, writes response fields into one delivery row and only logs the
     * outcome. Any positive update count counts as success. Zero means no row matched this id;
     * that is reported through Logger.logError and does not fail the caller's stream.
     */
    private fun saveArrivedAtCxResponse(deliveryId: String, responseData: DeliveryArrivedAtCxResponse) {
        val updateCount = dasherDatabase.deliveryDao
            .updateDasherConfirmedAtConsumerTime(id = deliveryId, dasherConfirmedAtConsumerTime = responseData.dasherConfirmedAtConsumerTime)
        if (updateCount > 0) {
            Logger.info(TAG, "DeliveryArrivedAtCxResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryArrivedAtCxResponse to db was unsuccessful for deliveryID: $deliveryId"))
        }
    }

    /**
     * The store arrival time and the order placer claimed time from the same response are written
     * in one update call.
     */
    private fun saveArrivedAtMxResponse(deliveryId: String, responseData: DeliveryArrivedAtMxResponse) {
        val updateCount = dasherDatabase.deliveryDao
            .updateArrivedAtStore(
                id = deliveryId,
                dasherConfirmedAtStoreTime = responseData.dasherConfirmedAtStoreTime,
                orderPlacerClaimedTime = responseData.orderPlacerClaimedTime
            )
        if (updateCount > 0) {
            Logger.info(TAG, "DeliveryArrivedAtMxResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryArrivedAtMxResponse to db was unsuccessful for deliveryID: $deliveryId"))
        }
    }

    /**
     * HipaaNamesQuery runs over deliveryIds when the Single is subscribed. onErrorReturn follows
     * map, so a failure of that query is handed to EmptyStringListOnError.
     */
    private fun filterHipaaRequiringDeliveryIds(deliveryIds: List<String>): Single<List<String>> {
        return Single.just(dasherDatabase).map(HipaaNamesQuery(deliveryIds)).onErrorReturn(EmptyStringListOnError())
    }

    private fun saveEscalationResponse(deliveryId: String, responseData: DeliveryEscalationResponse) {
        val customerUnavailableEscalatedAt = responseData.customerUnavailableEscalationTime
        // With no escalation time the method returns before any write or log, so the row keeps its
        // previous escalation values.
        if (customerUnavailableEscalatedAt == null) {
            return
        }
        // One possibly null seconds value feeds two columns: dasherWaitRemainingSeconds directly,
        // and estimatedPaymentTime through DeliveryMapper2.toDateOrNull.
        val escalatedBeforeCashoutSeconds = responseData.customerUnavailableWaitTimeSeconds?.toInt()
        val escalatedBeforeCashoutTime = DeliveryMapper2.toDateOrNull(escalatedBeforeCashoutSeconds)
        val updateCount = dasherDatabase.deliveryDao.updateEscalation(
            id = deliveryId,
            customerUnavailableEscalatedAt = customerUnavailableEscalatedAt,
            dasherWaitRemainingSeconds = escalatedBeforeCashoutSeconds,
            estimatedPaymentTime = escalatedBeforeCashoutTime
        )
        if (updateCount > 0) {
            Logger.info(TAG, "DeliveryEscalationResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryEscalationResponse to db was unsuccessful for deliveryID: $deliveryId"))
        }
    }

    /**
     * Stores actualDeliveryTime from the drop-off response. confirmDropOff calls this before
     * saving the update stamp and before sending analytics.
     */
    private fun saveDropOffConfirmationResponse(deliveryId: String, responseData: DeliveryDropOffConfirmationResponse) {
        val updateCount = dasherDatabase.deliveryDao.updateActualDeliveryTime(id = deliveryId, actualDeliveryTime = responseData.actualDeliveryTime)
        if (updateCount > 0) {
            Logger.info(TAG, "DeliveryDropOffConfirmationResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryDropOffConfirmationResponse to db was unsuccessful for deliveryId: $deliveryId"))
        }
    }

    /**
     * Both the confirmed time and the store arrival time returned by the confirm call are written
     * in a single update.
     */
    private fun saveConfirmationResponse(deliveryId: String, responseData: DeliveryConfirmationResponse) {
        val updateCount = dasherDatabase.deliveryDao.updateConfirmation(
            id = deliveryId,
            dasherConfirmedTime = responseData.dasherConfirmedTime,
            dasherConfirmedAtStoreTime = responseData.dasherConfirmedAtStoreTime
        )
        if (updateCount > 0) {
            Logger.info(TAG, "DeliveryConfirmationResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryConfirmationResponse to db was unsuccessful for deliveryID: $deliveryId"))
        }
    }

    private fun saveClaimResponse(deliveryId: String, claimedTime: Date, claimedProtocol: String) {
        // Unlike the helpers that accept any positive count, success here needs exactly one
        // updated row; a count of 2 is logged as an error too.
        if (dasherDatabase.deliveryDao.updateClaim(id = deliveryId, claimedTime = claimedTime, claimedProtocol = claimedProtocol) == 1) {
            Logger.info(TAG, "DeliveryClaimResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryClaimResponse to db was unsuccessful for deliveryId: $deliveryId"))
        }
    }

    /**
     * Stamps the accepted time on each mapped delivery that carries one and returns those ids.
     * Example: three mappings with one missing dasherConfirmedTime update two rows, return two ids
     * and log an error, because 2 != 3. A null mapping list gives a count of 0 and an empty
     * result, which is logged as success.
     */
    private fun saveAcceptedPackageDeliveries(packageId: String, responseData: PackageAcceptResponse): List<String> {
        val successfulDeliveryIds = mutableListOf<String>()
        responseData.deliveryMappings?.forEach { deliveryMapping ->
            val dasherAcceptedTime = deliveryMapping.dasherConfirmedTime
            if (dasherAcceptedTime != null) {
                val deliveryUuid = deliveryMapping.deliveryUuid ?: ""
                // The update count is not checked. An id joins the result as soon as the update
                // call returns, whether or not a row changed.
                dasherDatabase.deliveryDao.updateDasherAcceptedTime(deliveryUuid, dasherAcceptedTime)
                successfulDeliveryIds.add(deliveryUuid)
            }
        }

        val deliveryCount = responseData.deliveryMappings?.size ?: 0

        if (deliveryCount == successfulDeliveryIds.size) {
            Logger.info(TAG, "updateDeliveryOnDxPackageAcceptance to db successful for %d deliveries", successfulDeliveryIds.size)
        } else {
            Logger.logError(ChainedRuntimeException("updateDeliveryOnDxPackageAcceptance to db unsuccessful for packageID: $packageId"))
        }

        return successfulDeliveryIds
    }

    private fun saveOrderPlacedResponse(deliveryId: String, responseData: DeliveryOrderPlacedResponse) {
        // When the response has no actual place time, nothing is written or logged, and the
        // estimated pick-up time is dropped with it.
        val orderPlaceTime: Date? = responseData.actualOrderPlaceTime
        if (orderPlaceTime != null) {
            val updateCount =
                dasherDatabase.deliveryDao.updateOrderPlaced(id = deliveryId, actualOrderPlaceTime = orderPlaceTime, estimatedPickUpTime = responseData.estimatedPickUpTime)
            // Exactly one row must change for the write to be logged as successful.
            if (updateCount == 1) {
                Logger.info(TAG, "DeliveryOrderPlacedResponse to db was successful")
            } else {
                Logger.logError(ChainedRuntimeException("DeliveryOrderPlacedResponse to db was unsuccessful for deliveryId: $deliveryId"))
            }
        }
    }

    /**
     * confirmPickUp calls this before saveLastDeliveryUpdate. Success needs exactly one updated
     * row.
     */
    private fun savePickUpConfirmationResponse(deliveryId: String, responseData: DeliveryPickUpConfirmationResponse) {
        val updateCount = dasherDatabase.deliveryDao.updateActualPickUpTime(id = deliveryId, actualPickUpTime = responseData.actualPickUpTime)
        if (updateCount == 1) {
            Logger.info(TAG, "DeliveryPickUpConfirmationResponse to db was successful")
        } else {
            Logger.logError(ChainedRuntimeException("DeliveryPickUpConfirmationResponse to db was unsuccessful for deliveryId: $deliveryId"))
        }
    }

    /**
     * Rebuilds the domain Delivery from the cached row and the child tables filled by
     * cacheDeliveryResponse: contacts, items, the two instruction lists selected by preference,
     * equipment and agreement rows, plus a fallback currency taken from the stored payout. Any
     * exception from a DAO or the mapper is logged and returned as Outcome.error, so callers
     * receive a value instead of a throw.
     */
    private fun buildCachedDelivery(deliveryEntity: DeliveryEntity): Outcome<Delivery> {
        return try {
            val dId: String = deliveryEntity.id

            // Both contact queries read DeliveryContactEntity rows for the same delivery id, the
            // rows buildDeliveryStops produced when the delivery was cached.
            val deliveryStops: List<DeliveryContactEntity> = dasherDatabase.deliveryContactDao.getStoreContacts(dId)
            val deliveryExtras: List<DeliveryContactEntity> = dasherDatabase.deliveryContactDao.getContacts(dId)
            val deliveryItems: List<DeliveryItemEntity> = dasherDatabase.deliveryItemDao.getByDeliveryId(dId)
            val instructionDao = dasherDatabase.deliveryInstructionDao
            val pickupInstructions: List<String> = instructionDao
                .getInstructions(dId, InstructionPreference.ACCEPT_PRIMARY_INSTRUCTIONS)
            val productJourneyInstructions: List<String> = instructionDao
                .getInstructions(dId, InstructionPreference.ACCEPT_SECONDARY_INSTRUCTIONS)
            val deviceSpecs: List<DasherEquipmentEntity> = dasherDatabase.dasherEquipmentDao().getByDeliveryId(dId)
            val deliveryAgreementRequirements: List<DeliveryAgreementsEntity> = dasherDatabase
                .deliveryAgreementDao.getByDeliveryId(dId)
            // The currency comes from the stored payout rather than from the delivery row, and is
            // passed to the mapper as a fallback only.
            val dxCountryCode = DasherCurrencyUtils.getCurrencyCodeFromEntity(dasherDatabase.dasherDao().getPayout())

            val newDelivery: Delivery = DeliveryMapper2.toDeliveryDomain(
                entity = deliveryEntity,
                pickUpContacts = deliveryStops,
                dropOffContacts = deliveryExtras,
                items = deliveryItems,
                tags = pickupInstructions,
                paymentCategories = productJourneyInstructions,
                pizzaTags = deviceSpecs,
                instructions = deliveryAgreementRequirements,
                isBatch = experimentHelper.getCachedBoolean(CX_ID_VERIFICATION_EXP_NAME, false),
                fallbackCurrencyCode = dxCountryCode
            )

            Outcome.success(newDelivery)
        } catch (ex: Exception) {
            Logger.logException(ex, "Error in getCachedDelivery entity id: ${deliveryEntity.id}")
            Outcome.error(ex)
        }
    }

    fun createAlertForEvent(deliveryId: String, eventType: AlcoholEventType): Single<OutcomeEmpty> {
        // Only the error path is adapted. EventErrorHandler receives the event type and the
        // delivery id, so the failure outcome can carry both.
        return deliveryUuidApi.addDasherEvent(deliveryId, eventType).onErrorReturn(EventErrorHandler(eventType, deliveryId))
    }

    fun fetchCachedDelivery(deliveryId: String): Single<OutcomeEmpty> {
        // MarkParkingPromptAtPickup runs against the database when the Single is subscribed, not
        // when this method is called. Its failures go to ParkingPromptPickupErrorHandler with the
        // delivery id.
        return Single.just(dasherDatabase).map(MarkParkingPromptAtPickup(deliveryId)).onErrorReturn(ParkingPromptPickupErrorHandler(deliveryId))
    }

    fun createAlert(deliveryId: String): Single<OutcomeEmpty> {
        // Same shape as createAlertForEvent, but the endpoint takes no event type, and errors map
        // through AlcoholEventErrorHandler.
        return deliveryUuidApi.addAlcoholAgeEvent(deliveryId).onErrorReturn(AlcoholEventErrorHandler(deliveryId))
    }

    /**
     * Changes only the in-memory entity; syncActiveDeliveries persists it afterwards. The flag is
     * only ever switched on here, never cleared. It needs a non-null date, an assigned time
     * strictly before that date, and isDriveOrder true. Example: assigned at 10:00 with check-in
     * at 10:30 on a drive order sets the flag; assigned at 10:45 leaves it as it was.
     */
    fun markStaleDelivery(deliveryEntity: DeliveryEntity, date: Date?) {
        val dasherAssignedTime: Date? = deliveryEntity.dasherAssignedTime
        if (date != null && dasherAssignedTime != null && dasherAssignedTime.before(date) && deliveryEntity.isDriveOrder == true) {
            deliveryEntity.isPreassigned = true
        }
    }

    fun declinePackage(packageId: String, reason: String): Single<OutcomeEmpty> {
        // Local rows for the package are deleted only after the decline call succeeds. On failure
        // the cache is untouched and StatusFailureOnError supplies the outcome; a delete exception
        // also lands there.
        return packageApi.declinePackage(packageId, reason).map {
            dasherDatabase.deliveryDao.deleteByPackageId(packageId)
            OutcomeEmpty.success()
        }.onErrorReturn(StatusFailureOnError())
    }

    fun markStaleDeliveries(entityList: List<DeliveryEntity>) {
        // The check-in time is read once for the whole list. With no shift recorded it is null,
        // and markStaleDelivery then changes nothing.
        val shiftCheckinTime = lastShiftInfo.get()?.checkInTime
        for (entity in entityList) {
            markStaleDelivery(entity, shiftCheckinTime)
        }
    }

    fun deleteCachedDeliveries(deliveryIds: List<String>) {
        // Success means as many rows were deleted as ids were given. Example: three ids with one
        // not cached delete two rows, and 2 != 3 is logged only at verbose level.
        val rowsDeleted = dasherDatabase.deliveryDao.deleteByIds(deliveryIds)
        if (rowsDeleted == deliveryIds.size) {
            Logger.info(TAG, "delete cached delivery successful for ids: $deliveryIds")
        } else {
            Logger.verbose(TAG, "delete cached delivery unsuccessful for ids: $deliveryIds")
        }
    }

    fun postDasherReport(
        deliveryId: String,
        category: String,
        reason: String,
        otherDetails: String
    ): Single<OutcomeEmpty> {
        // Pass-through to the support endpoint. Only errors are converted, through
        // StatusFailureOnErrorF.
        return deliveryUuidApi.postDasherSupportRequest(deliveryId, category, reason, otherDetails).onErrorReturn(
            StatusFailureOnErrorF()
        )
    }

    fun deleteCachedDelivery(deliveryId: String) {
        // Exactly one deleted row counts as success; an uncached id is logged only at verbose
        // level.
        val rowsDeleted = dasherDatabase.deliveryDao.deleteById(deliveryId)
        if (rowsDeleted == 1) {
            Logger.info(TAG, "delete cached delivery successful for id: $deliveryId")
        } else {
            Logger.verbose(TAG, "delete cached delivery unsuccessful for id: $deliveryId")
        }
    }

    fun postDeliveryRatings(dasherId: String, deliveryId: String, isThumbsUp: Boolean, feedbackList: List<Int>, comment: String?): Completable {
        // Unlike most methods here, the error is not converted. RatingsSubmitErrorLogger runs as a
        // side effect, and the Completable still fails for the subscriber.
        return deliveryUuidApi.postDasherRating(dasherId, deliveryId, isThumbsUp, feedbackList, comment).doOnError(RatingsSubmitErrorLogger())
    }

    fun refreshActiveDeliveries(): Single<OutcomeEmpty> {
        // ClearZonesStatus runs against the database on subscription. updateShiftInfo subscribes
        // to this on the io scheduler when a shift ends or changes.
        return Single.just(dasherDatabase).map(ClearZonesStatus()).onErrorReturn(StatusFailureOnErrorH())
    }

    /**
     * Sends a received-assignment event for each delivery the DAO reports as pending receipt. Each
     * request is subscribed on the io scheduler and retried twice, so up to three attempts are
     * made. Only a success marks the row as receipt-confirmed. The method returns before any
     * request finishes and keeps no Disposable, so the requests cannot be cancelled from here.
     */
    fun notifyDeliveryReceipts() {
        val unconfirmedDeliveries = dasherDatabase.deliveryDao.getDeliveriesPendingReceipt()
        unconfirmedDeliveries.forEach { delivery ->
            if (delivery.shiftId != null) {
                deliveryUuidApi.addReceivedAssignmentEvent(delivery.id, delivery.shiftId!!)
                    .subscribeOn(Schedulers.io())
                    .retry(2L)
                    .subscribe({
                        // This runs on the io thread that delivered the response, so the database
                        // write happens off the caller's thread.
                        dasherDatabase.deliveryDao.markReceiptConfirmed(delivery.id)
                        Logger.info(TAG, "Successfully notified service of delivery receipt")
                    }, ReceiptNotificationErrorLogger())
            } else {
                Logger.verbose(TAG, "Shift ID on delivery is null", delivery.id)
            }
        }
    }

    fun escalateDelivery(deliveryId: String): Single<Outcome<Delivery>> {
        // On success it sends the analytics event, stores the escalation times, then returns the
        // re-read delivery. onErrorReturn follows map, so API failures and database exceptions
        // both go to ClaimOrderOutcomeWithEscalation.
        return deliveryUuidApi.escalateCustomerUnavailable(deliveryId).map<Outcome<Delivery>> {
            AnalyticsEvents.escalateCxNotAvailSuccess(deliveryId)
            saveEscalationResponse(deliveryId = deliveryId, responseData = it)
            getCachedDelivery(deliveryId)
        }.onErrorReturn(ClaimOrderOutcomeWithEscalation(deliveryId))
    }

    fun sendParkingDetails(
        deliveryId: String,
        addressId: String,
        parkingInputText: String,
        isPickupLocation: Boolean
    ): Single<OutcomeEmpty> {
        return deliveryUuidApi.sendParkingDetails(deliveryId, addressId, parkingInputText, isPickupLocation).map {
            // Only the side that was edited is updated: the pickup address prompt for a pickup
            // location, the delivery address prompt otherwise. If that part of the response is
            // missing, null is passed to the update.
            if (isPickupLocation) {
                dasherDatabase.deliveryDao
                    .updatePickupParkingPrompt(deliveryId = deliveryId, dasherParkingPromptText = it.pickupAddress?.parkingDetailsResponse?.promptInputText)
            } else {
                dasherDatabase.deliveryDao
                    .updateDropoffParkingPrompt(deliveryId = deliveryId, dasherParkingPromptText = it.deliveryAddress?.parkingDetailsResponse?.promptInputText)
            }
            OutcomeEmpty.success()
        }.onErrorReturn(StatusFailureOnErrorIt())
    }

    /**
     * Compares the ids the server lists as active for the shift with the cached delivery ids.
     * Example: cached {a, b} and active {b, c} give new {c}, deleted {a} and active {b, c}. The
     * sets are only reported; no rows are added or removed here.
     */
    fun getActiveDeliveries(shiftId: String): Single<Outcome<ActiveDeliveryIdSets>> {
        return deliveryUuidApi.getActiveDeliveries(shiftId).map<Outcome<ActiveDeliveryIdSets>> { responseList ->
            val activeIds = LinkedHashSet<String>()
            for (response in responseList) {
                activeIds.add(response.deliveryUuid ?: "")
            }
            val cachedIds = dasherDatabase.deliveryDao.getAll().map { it.id }
            val deletedIds = cachedIds.subtract(activeIds)
            val newIds = activeIds.subtract(cachedIds)
            Logger.debug(TAG, "new: %s, deleted: %s, active: %s", newIds, deletedIds, activeIds)
            Outcome.success(ActiveDeliveryIdSets(newIds, deletedIds, activeIds))
        }.onErrorReturn(ActiveIdSetOutcomeOnError())
    }

    fun updateShiftInfo(shiftInfo: RepoShiftInfo?) {
        // The new shift is stored before the comparison, so readers of lastShiftInfo already see
        // it while the refresh is starting.
        val previousShiftInfo = lastShiftInfo.getAndSet(shiftInfo)
        // refresh when the shift is cleared or replaced by another shift
        if (shiftInfo == null || previousShiftInfo != null && previousShiftInfo.id != shiftInfo.id) {
            // && binds tighter than ||. The first shift after none (previous null, new non-null)
            // and a repeat with the same id therefore do not refresh, while clearing refreshes
            // even if nothing was stored before. The refresh runs fire-and-forget on the io
            // scheduler, and its result is only logged.
            refreshActiveDeliveries()
                .subscribeOn(Schedulers.io())
                .subscribe(CacheClearedLogger(), CacheClearErrorLogger())
        }
    }

    fun setLastDeliveryId(lastId: String?) {
        // Only getActiveTask reads this value; it is not persisted.
        lastDeliveryId = lastId
    }

    fun getCateringDetails(deliveryId: String): Single<Outcome<CateringSetupData>> {
        // The raw verification response goes through CateringSetupOutcome, and any failure goes
        // through CateringSetupOutcomeOnError.
        return deliveryUuidApi.getCateringVerifications(deliveryId).map(CateringSetupOutcome()).onErrorReturn(CateringSetupOutcomeOnError())
    }

    /**
     * Flags each entity whose restaurantId matches that of another entity with a different id,
     * comparing every pair. Example: A and B at store r1 and C at r2 give A and B true and C
     * false. Kotlin == treats two null restaurantIds as equal, so those entities are flagged as
     * well. Each flag is reset to false first, so an entity that no longer shares a store is
     * cleared.
     */
    fun flagDuplicateDeliveries(entityList: List<DeliveryEntity>) {
        for (d1 in entityList) {
            d1.isSameStorePickup = false
            for (d2 in entityList) {
                if (d1.id != d2.id &&
                    d1.restaurantId == d2.restaurantId) {
                    d1.isSameStorePickup = true
                    break
                }
            }
        }
    }

    fun getCommunityDetails(deliveryId: String): Single<Outcome<CommunicationLog>> {
        // Pass-through with the log response mapped by NetworkResponseToResultMapper and errors by
        // ErrorToDeliveryResultMapper.
        return deliveryUuidApi.getCommunicationLog(deliveryId).map(NetworkResponseToResultMapper).onErrorReturn(ErrorToDeliveryResultMapper)
    }

    /**
     * After the server unassigns the delivery, the returned package pay is written through
     * updatePackagePay keyed by the package id. The delivery is then marked as having made its
     * confirmation choice. An exception in either write becomes the StatusFailureOnErrorJ outcome.
     */
    fun unassignDelivery(deliveryId: String, unassignReason: String): Single<OutcomeEmpty> {
        return deliveryUuidApi.unassignDelivery(deliveryId, unassignReason, false).map { response ->
            val currencyCode = DasherCurrencyUtils.getCurrencyCodeFromEntity(dasherDatabase.dasherDao().getPayout())

            val offeredPay = MonetaryFieldsMapper
                .responseToDomainModelOrDefault(response.packageDetails?.dasherPayDetails?.dasherOfferedPayMonetaryFields, currencyCode)

            val adjustedPayGross = MonetaryFieldsMapper
                .responseToDomainModelOrDefault(response.packageDetails?.dasherPayDetails?.actualPayMonetaryFields, currencyCode)

            dasherDatabase.deliveryDao.updatePackagePay(
                packageId = response.packageDetails?.packageId ?: "",
                remainingDeliveries = response.packageDetails?.remainingDeliveryCount ?: 0,
                completedDeliveries = response.packageDetails?.completedDeliveryCount ?: 0,
                totalPay = adjustedPayGross.unitAmount,
                basePay = adjustedPayGross.unitAmount,
                currencyCode = adjustedPayGross.currencyCode,
                displayString = adjustedPayGross.getDisplayString(),
                decimalPlaces = adjustedPayGross.decimalPlaces,
                originalTotalBasePay = response.packageDetails?.dasherPayDetails?.dasherOfferedPayMonetaryFields?.unitAmount ?: 0,
                originalTotalPay = offeredPay.unitAmount,
                originalCurrencyCode = offeredPay.currencyCode,
                originalDisplayString = offeredPay.getDisplayString(),
                originalDecimalPlaces = offeredPay.decimalPlaces
            )
            // This runs only after the pay update returns, so a failing pay write skips this mark.
            dasherDatabase.deliveryDao.markConfirmationChoiceMade(deliveryId)
            OutcomeEmpty.success()
        }.onErrorReturn(StatusFailureOnErrorJ())
    }

    fun getDasherRatings(): Single<Outcome<List<PostDeliveryFeedbackCategory>>> {
        // The category list is mapped by FeedbackCategoriesMapper, and errors by
        // FeedbackCategoriesErrorMapper.
        return deliveryUuidApi.getDasherRatingCategories().map(FeedbackCategoriesMapper).onErrorReturn(FeedbackCategoriesErrorMapper)
    }

    /**
     * Recomputes derived flags over all cached deliveries and persists them. The three flag passes
     * change only the in-memory entities; each entity is then written back, and
     * rebuildDeliveryTasks builds tasks from that same updated list. cacheDeliveryResponse calls
     * this inside its transaction after the upsert, so the new delivery is included.
     */
    fun syncActiveDeliveries() {
        val activeDeliveries = dasherDatabase.deliveryDao.getAll()
        setPendingFlags(activeDeliveries)
        markStaleDeliveries(activeDeliveries)
        flagDuplicateDeliveries(activeDeliveries)

        activeDeliveries.forEach { delivery ->
            dasherDatabase.deliveryDao.update(delivery)
        }

        rebuildDeliveryTasks(activeDeliveries)
    }

    fun getDeliveryDetails(deliveryId: String): Single<Outcome<DeliveriesPaySummary>> {
        // The API wraps its payload. A null value becomes an error outcome carrying the wrapper's
        // throwable, while a thrown error is handled by DeliveryPayErrorHandler.
        return deliveryUuidApi.getDeliveryWithParams(deliveryId).map<Outcome<DeliveriesPaySummary>> { result ->
            val response = result.value
            if (response != null) {
                val currencyCode = DasherCurrencyUtils.getCurrencyCodeFromEntity(dasherDatabase.dasherDao().getPayout())
                Outcome.success(DeliveryMapper4.mapDelivery(response, currencyCode))
            } else {
                Outcome.error(result.throwable)
            }
        }.onErrorReturn(DeliveryPayErrorHandler(deliveryId))
    }

    /**
     * Gets an upload URL, uploads the file, then posts the setup with submissionRequired false. A
     * failure at any step ends in DeliveryErrorResultMapper.
     */
    fun uploadDeliveryImage(deliveryId: String, imageFilePath: String, contentType: String): Single<Outcome<CateringSetupData>> {
        // Each step starts only after the previous one succeeds. The URL emitted by uploadFileToS3
        // becomes setupPhotoUrl, so the posted link is the validated upload URL, not the one
        // originally handed out.
        return deliveryUuidApi.getCateringVerificationPhotoUrls(deliveryId)
            .flatMap { deliveryImpressionData ->
                uploadFileToS3(
                    urlString = deliveryImpressionData.url ?: "",
                    filePath = imageFilePath,
                    contentType = contentType,
                    source = CATERING_SETUP_PHOTO_METHOD
                )
            }
            .flatMap {
                deliveryUuidApi.postCateringVerification(
                    deliveryId = deliveryId,
                    setupPhotoUrl = it.toString(),
                    setupWaived = false
                )
            }.map(DomainResponseResultMapper).onErrorReturn(DeliveryErrorResultMapper)
    }

    fun getDelivery(deliveryId: String): Single<Outcome<Delivery>> {
        // Always goes to the network first. After a successful fetch the freshly cached row is
        // read back instead of mapping the response directly, so local fields preserved by
        // upsertDeliveryEntity are included. No onErrorReturn is needed: fetchAndCacheDelivery
        // already converts errors and getCachedDelivery catches its own.
        return fetchAndCacheDelivery(deliveryId).map<Outcome<Delivery>> { result ->
            if (result.isSuccess) {
                getCachedDelivery(deliveryId)
            } else {
                Outcome.error(result.throwable)
            }
        }
    }

    fun postCateringCheckIn(deliveryId: String): Single<OutcomeEmpty> {
        // The check-in posts no photo URL and sets setupWaived to true, unlike the photo path in
        // uploadDeliveryImage.
        return deliveryUuidApi.postCateringVerification(deliveryId, null, true).map(ResponseToVoidResultMapper).onErrorReturn(
            DeliveryVoidErrorMapper
        )
    }

    fun getDeliveryPay(deliveryId: String): Single<Outcome<DeliveriesPaySummary>> {
        // Maps in two steps, first the response to a domain delivery with pay, then that to the
        // summary that is returned. Nothing here is cached.
        return deliveryUuidApi.getDeliveryDetailsV4(deliveryId).map<Outcome<DeliveriesPaySummary>> { deliveryPayResponse ->
            val currencyCode = DasherCurrencyUtils.getCurrencyCodeFromEntity(dasherDatabase.dasherDao().getPayout())
            val deliveryWithPay = DeliveryMapper3.toDomainDelivery(deliveryPayResponse, currencyCode)
            val delivery = DeliveryMapper3.toDeliverySummary(deliveryWithPay)
            Outcome.success(delivery)
        }.onErrorReturn(DeliveryPayFetchErrorHandler(deliveryId))
    }

    /**
     * Inserts a delivery seen for the first time. For a known id, several device-side fields are
     * copied from the stored row onto the new entity before the update, so a refresh from the
     * network does not overwrite them.
     */
    fun upsertDeliveryEntity(newDeliveryEntity: DeliveryEntity) {
        val currentDelivery: DeliveryEntity? =
            dasherDatabase.deliveryDao.getById(newDeliveryEntity.id)

        if (currentDelivery == null) {
            dasherDatabase.deliveryDao.insert(newDeliveryEntity)
        } else {
            // keep the locally stored values over the ones from the network
            newDeliveryEntity.isReceiptConfirmed = currentDelivery.isReceiptConfirmed
            newDeliveryEntity.isReturnInfoShown = currentDelivery.isReturnInfoShown
            newDeliveryEntity.isLeaveDeliveryLocationShown = currentDelivery.isLeaveDeliveryLocationShown

            newDeliveryEntity.deliveryLocation = currentDelivery.deliveryLocation
            newDeliveryEntity.deliveryLocationDescription = currentDelivery.deliveryLocationDescription

            val flowRestaurantIsDefault = currentDelivery.pickupAddress?.isParkingPromptShownOnStartup
            val flowConsumerIsDefault = currentDelivery.deliveryAddress?.isParkingPromptShownOnStartup

            // The stored flag is copied only when the new entity has that address; a null stored
            // value overwrites a non-null one from the network.
            newDeliveryEntity.pickupAddress?.isParkingPromptShownOnStartup = flowRestaurantIsDefault
            newDeliveryEntity.deliveryAddress?.isParkingPromptShownOnStartup = flowConsumerIsDefault

            newDeliveryEntity.isWaitingForTheCustomer = currentDelivery.isWaitingForTheCustomer
            newDeliveryEntity.isDropoffGeofenceAllowed = currentDelivery.isDropoffGeofenceAllowed

            // The update writes the whole merged entity, so every other column takes the network
            // value.
            dasherDatabase.deliveryDao.update(newDeliveryEntity)
        }
    }

    fun getDeliveryFlag(deliveryId: String): Single<Outcome<Boolean>> {
        // The receipts response becomes a Boolean outcome through HasAnyItemsMapper, and errors go
        // through ErrorToBooleanResultMapper.
        return deliveryUuidApi.getDeliveryReceipts(deliveryId).map(HasAnyItemsMapper).onErrorReturn(
            ErrorToBooleanResultMapper
        )
    }

    fun getPostAssignmentDetails(deliveryId: String): Single<Outcome<PostAssignmentStatus>> {
        // The summary is mapped by DeliveryStatusMapper. Failures go to DeliveryStatusErrorHandler
        // with the delivery id.
        return deliveryUuidApi.getPostAssignmentSummary(deliveryId).map(DeliveryStatusMapper).onErrorReturn(
            DeliveryStatusErrorHandler(deliveryId)
        )
    }

    /**
     * Rebuilds every cached delivery through getCachedDelivery. Deliveries that fail to build are
     * left out instead of failing the list, so the result can be shorter than the table, and an
     * empty table gives an empty success.
     */
    fun getAllCachedDeliveries(): Single<Outcome<List<Delivery>>> {
        return Single.just(dasherDatabase).map<Outcome<List<Delivery>>> { db ->
            val deliveries = mutableListOf<Delivery>()
            val deliveryEntities = db.deliveryDao.getAll()
            for (d1 in deliveryEntities) {
                val result = getCachedDelivery(d1.id)
                val delivery = result.value
                if (result.isSuccess && delivery != null) {
                    deliveries.add(delivery)
                }
            }
            Outcome.success(deliveries.toList())
        }.onErrorReturn(
            DeliveriesOutcomeOnError()
        ).doOnError(
            ActiveDeliveryErrorLogger()
        )
    }

    /**
     * Looks up the task whose id equals lastDeliveryId. It falls back to the first row of
     * getAllTasks when no id is set or no task has that id. With no tasks at all the result is an
     * error outcome.
     */
    fun getActiveTask(): Single<Outcome<TaskEntity>> {
        return Single.just(dasherDatabase).map<Outcome<TaskEntity>> { db ->
            val activeTaskId = lastDeliveryId
            var task: TaskEntity? = if (activeTaskId != null) {
                db.taskDao.getById(activeTaskId)
            } else {
                null
            }
            // fall back to the first stored task
            if (task == null) {
                val tasks = db.taskDao.getAllTasks()
                if (tasks.isNotEmpty()) {
                    task = tasks[0]
                }
            }
            if (task != null) {
                Outcome.success(task)
            } else {
                Outcome.error(MessageOnlyException("Could not find an active task"))
            }
        }.onErrorReturn(TaskOutcomeOnError())
    }

    /**
     * Pickup contacts are added first, then drop-off contacts, each tagged with its stop type. A
     * null response gives an empty list.
     */
    fun buildDeliveryStops(deliveryResponse: DeliveryResponse?): List<DeliveryContactEntity> {
        val stops = mutableListOf<DeliveryContactEntity>()
        if (deliveryResponse != null) {
            val entity = deliveryResponse.dasherPickUpContacts
            val deliveryId = deliveryResponse.deliveryUuid ?: ""
            stops.addAll(DeliveryMapper2.toContactEntities(contacts = entity, deliveryId = deliveryId, contactType = DeliveryStopType.PICKUP))

            stops.addAll(
                DeliveryMapper2.toContactEntities(deliveryResponse.dasherDropoffContacts, deliveryResponse.deliveryUuid ?: "", DeliveryStopType.DROPOFF)
            )
        }
        return stops
    }

    /**
     * Coordinates come from the response metadata. cacheDeliveryResponse replaces the stored
     * coordinates only when this list is non-empty.
     */
    fun buildDeliveryExtras(deliveryResponse: DeliveryResponse?): List<LocationCoordinateEntity> {
        if (deliveryResponse == null) {
            return emptyList()
        }
        return ScanItemMapper.toEntities(
            list = deliveryResponse.deliveryMetadataResponse?.locationCoordinateResponseResponse,
            deliveryId = deliveryResponse.deliveryUuid ?: ""
        )
    }

    /**
     * Reads the deliveries for one store and rebuilds each from the cache, dropping those that
     * fail to build. BatchedListErrorLogger only logs, so errors still reach the subscriber.
     * getBatchedDeliveriesOutcomeForRestaurant wraps this result in an Outcome.
     */
    fun getBatchedDeliveriesForRestaurant(restaurantId: String): Single<List<Delivery>> {
        return Single.fromCallable { dasherDatabase.deliveryDao.getByRestaurantId(restaurantId) }
            .map<List<Delivery>> { entityList ->
                val deliveries = mutableListOf<Delivery>()
                for (deliveryEntity in entityList) {
                    val delivery: Delivery? = getCachedDelivery(deliveryEntity.id).value
                    if (delivery != null) {
                        deliveries.add(delivery)
                    }
                }
                deliveries
            }.doOnError(BatchedListErrorLogger())
    }

    fun getBatchedDeliveriesOutcomeForRestaurant(restaurantId: String): Single<Outcome<List<Delivery>>> {
        // The inner Single has no error conversion of its own, so its failures and any from
        // SortedDeliveriesOutcome end in DeliveriesOutcomeOnErrorIt.
        return getBatchedDeliveriesForRestaurant(restaurantId).map(SortedDeliveriesOutcome()).onErrorReturn(DeliveriesOutcomeOnErrorIt())
    }

    fun getAllTasks(): Single<Outcome<List<TaskEntity>>> {
        // SettingsTasksOutcome runs against the database on subscription; failures become
        // ActiveTasksErrorMapper's outcome.
        return Single.just(dasherDatabase).map(SettingsTasksOutcome()).onErrorReturn(ActiveTasksErrorMapper)
    }

    fun updateDeliveryNotes(
        deliveryId: String,
        leaveFoodNote: String?,
        customerNoteUpdateType: String?
    ): Single<OutcomeEmpty> {
        // DeliveryFieldsUpdater receives the id and both note values and runs when the Single is
        // subscribed. Errors are handled by LeaveFoodUpdateErrorHandler with the delivery id.
        return Single.just(dasherDatabase).map(
            DeliveryFieldsUpdater(deliveryId, leaveFoodNote, customerNoteUpdateType)
        ).onErrorReturn(LeaveFoodUpdateErrorHandler(deliveryId = deliveryId))
    }

    fun getPendingTasks(): Single<Outcome<List<TaskEntity>>> {
        // AllTasksLoader reads the database on subscription; errors are mapped by
        // CompletedTasksErrorMapper.
        return Single.just(dasherDatabase).map(AllTasksLoader).onErrorReturn(
            CompletedTasksErrorMapper
        )
    }

    /**
     * Writes a full delivery payload into the cache. All mapping to entities happens before the
     * transaction; the upsert, the child-row replacement and the flag and task rebuild then commit
     * together. A missing dasherAssignedTime is only logged, and caching continues.
     */
    fun cacheDeliveryResponse(deliveryResponse: DeliveryResponse?) {
        if (deliveryResponse != null) {
            if (deliveryResponse.dasherAssignedTime == null) {
                Logger.logError(InvalidStateMessageException("DasherAssignedTime is null for delivery UUID ${deliveryResponse.deliveryUuid}"))
            }

            val currencyCode = DasherCurrencyUtils.getCurrencyCodeFromEntity(dasherDatabase.dasherDao().getPayout())
            val newEntity: DeliveryEntity = DeliveryMapper2.toDeliveryEntity(response = deliveryResponse, fallbackCurrencyCode = currencyCode)
            val deliveryStops = buildDeliveryStops(deliveryResponse)
            val recipientsExtras = buildDeliveryExtras(deliveryResponse)
            val instructions = DeliveryMapper2.toAcceptInstructionEntities(deliveryResponse)
            val deliveryItems = buildDeliveryItems(deliveryResponse)

            // Contacts and items are always cleared and rewritten, even to an empty list.
            // Coordinates, instructions, equipment and agreements are replaced only when the new
            // payload has some, so older rows of those kinds stay in place otherwise.
            dasherDatabase.runInTransaction(Runnable {
                upsertDeliveryEntity(newEntity)

                dasherDatabase.deliveryContactDao.deleteByDeliveryId(newEntity.id)
                dasherDatabase.deliveryContactDao.insertAll(deliveryStops)

                if (recipientsExtras.isNotEmpty()) {
                    val entity = dasherDatabase.locationCoordinateDao
                    entity.deleteByDeliveryId(newEntity.id)
                    entity.insertAll(recipientsExtras)
                }

                dasherDatabase.deliveryItemDao.deleteByDeliveryId(newEntity.id)
                dasherDatabase.deliveryItemDao.insertAll(deliveryItems)

                if (instructions.isNotEmpty()) {
                    val dao = dasherDatabase.deliveryInstructionDao
                    dao.deleteByDeliveryId(newEntity.id)
                    dao.insertAll(instructions)
                }

                val equipDxFor = deliveryResponse.dasherEquipments
                if (equipDxFor.isNullOrEmpty().not()) {
                    val deviceSpecs: List<DasherEquipmentEntity> = DeliveryMapper2.toFlagEntities(
                        newEntity.id,
                        equipDxFor!!
                    )
                    dasherDatabase.dasherEquipmentDao().deleteByDeliveryId(newEntity.id)
                    dasherDatabase.dasherEquipmentDao().insertAll(deviceSpecs)
                }

                val requiredAgreements = deliveryResponse.requiredAgreements
                if (requiredAgreements.isNullOrEmpty().not()) {
                    val deliveryAgreementRequirements: List<DeliveryAgreementsEntity> = DeliveryMapper2.toTagEntities(
                        newEntity.id,
                        requiredAgreements!!
                    )
                    dasherDatabase.deliveryAgreementDao.deleteByDeliveryId(newEntity.id)
                    dasherDatabase.deliveryAgreementDao.insertAll(deliveryAgreementRequirements)
                }

                // Runs inside the same transaction, so the recomputed flags and the rebuilt task
                // table are committed together with the new delivery.
                syncActiveDeliveries()
            })
        }

        // Runs even when the response is null, outside the transaction, and for every delivery
        // pending receipt, not only this one.
        notifyDeliveryReceipts()
    }

    fun abandonDelivery(deliveryId: String): Single<OutcomeEmpty> {
        // Pass-through; failures are mapped by ClaimStatusOnError with the delivery id.
        return deliveryUuidApi.abandonDelivery(deliveryId).onErrorReturn(ClaimStatusOnError(deliveryId))
    }

    /**
     * Numbers tasks in list order, with separate counters for completed and pending tasks.
     * Example: pending, done, pending, done get steps 0, 0, 1, 1. A null isComplete counts as
     * pending.
     */
    fun updateTaskPositions(tasks: List<TaskEntity>) {
        var priorityOrderIndex = 0
        var completedTaskOrderIndex = 0

        // completed and pending tasks are numbered separately
        tasks.forEach { task ->
            if (task.isComplete == true) {
                task.stepNumber = completedTaskOrderIndex
                completedTaskOrderIndex += 1
            } else {
                task.stepNumber = priorityOrderIndex
                priorityOrderIndex += 1
            }
        }
    }

    fun acceptPackage(packageId: String): Single<Outcome<List<String>>> {
        // Only ids whose rows received an accepted time are returned. A database exception becomes
        // StringListOutcomeOnError's outcome.
        return packageApi.acceptPackage(packageId).map<Outcome<List<String>>> { response ->
            val successfulDeliveryIds = saveAcceptedPackageDeliveries(packageId, response)
            Outcome.success(successfulDeliveryIds)
        }.onErrorReturn(StringListOutcomeOnError())
    }

    /**
     * Returns an error outcome when no row exists, and catches exceptions from the lookup. It
     * blocks on the database and is called inside many Rx map steps, so it runs on whichever
     * thread those Singles are subscribed on.
     */
    fun getCachedDelivery(deliveryId: String): Outcome<Delivery> {
        return try {
            val deliveryEntity: DeliveryEntity? = dasherDatabase.deliveryDao.getById(deliveryId)
            deliveryEntity?.let { buildCachedDelivery(deliveryEntity) }
                ?: Outcome.error(MessageOnlyException("delivery does not exist in database"))
        } catch (ex: Exception) {
            Logger.logException(ex, "Error in getCachedDelivery $deliveryId")
            Outcome.error(ex)
        }
    }

    /**
     * Turns the deliveries into tasks and replaces the whole task table. A return delivery yields
     * one task built with 3. An AD_SHADOW source yields one task built with 1. Any other delivery
     * yields tasks built with 1 and then 2. Step numbers come from updateTaskPositions, so list
     * order decides the positions.
     */
    fun rebuildDeliveryTasks(activeDeliveries: List<DeliveryEntity>) {
        val tasks = mutableListOf<TaskEntity>()
        for (delivery in activeDeliveries) {
            if (delivery.isReturnDelivery == true) {
                val returnTask: TaskEntity = toTaskEntity(delivery, 3)
                tasks.add(returnTask)
            } else {
                if (delivery.source == FulfillmentType.AD_SHADOW.value) {
                    val pickupTask: TaskEntity = toTaskEntity(delivery, 1)
                    tasks.add(pickupTask)
                } else {
                    val pickupTask: TaskEntity = toTaskEntity(delivery, 1)
                    val dropoffTask: TaskEntity = toTaskEntity(delivery, 2)
                    tasks.add(pickupTask)
                    tasks.add(dropoffTask)
                }
            }
        }
        updateTaskPositions(tasks)
        dasherDatabase.taskDao.replaceAll(tasks)
    }

    fun getDeliveryStatus(deliveryId: String): Single<Outcome<DeliveryReturnInfo>> {
        // DeliveryLookupLoader reads the database on subscription; errors are mapped by
        // DeliveryErrorLogger.
        return Single.just(dasherDatabase).map(DeliveryLookupLoader(deliveryId)).onErrorReturn(DeliveryErrorLogger)
    }

    fun submitLeaveOrderPhoto(
        deliveryId: String,
        leaveOrderPhotoEventsInfo: LeaveOrderPhotoEventsInfo,
        imageFilePath: String,
        photoCaptureLocation: PhotoCaptureLocation,
        alcoholAddressId: String?
    ): Single<Outcome<UnattendedDeliveryPhotoData>> {
        // Three steps run in sequence: fetch an upload URL, upload the photo, post the
        // verification. DeliveryErrorNotifier sees only failures of the first step, because its
        // doOnError sits before the flatMaps. OnDashErrorHandler converts a failure at any step.
        // Each analytics call is sent only after the step before it has succeeded.
        return deliveryUuidApi.getDeliveryPhotoUrls(deliveryId, leaveOrderPhotoEventsInfo.contentType)
            .doOnError(DeliveryErrorNotifier(deliveryId, leaveOrderPhotoEventsInfo))
            .flatMap { response ->
                AnalyticsEvents.unattendedRequestAwsLink(deliveryId, leaveOrderPhotoEventsInfo.isContactless, true)
                uploadFileToS3(
                    urlString = response.url ?: "",
                    filePath = imageFilePath,
                    contentType = leaveOrderPhotoEventsInfo.contentType,
                    source = UNATTENDED_DELIVERY_PHOTO_METHOD
                )
            }
            .flatMap { url ->
                AnalyticsEvents.unattendedUploadPhotoToAws(
                    deliveryId,
                    leaveOrderPhotoEventsInfo.isContactless,
                    leaveOrderPhotoEventsInfo.photoSize,
                    leaveOrderPhotoEventsInfo.photoType,
                    true
                )
                // The experiment flag on the capture location selects the V5 endpoint; both
                // endpoints receive the same arguments.
                if (photoCaptureLocation.isExperimentEnabled) {
                    deliveryUuidApi.postDeliveryVerificationV5(
                        deliveryId = deliveryId,
                        photoUrl = url.toString(),
                        photoCaptureLocation = photoCaptureLocation,
                        inputDescription = alcoholAddressId
                    )
                } else {
                    deliveryUuidApi.postDeliveryVerification(
                        deliveryId = deliveryId,
                        photoUrl = url.toString(),
                        photoCaptureLocation = photoCaptureLocation,
                        inputDescription = alcoholAddressId
                    )
                }
            }
            .map(
                OnDashResponseMapper(
                    deliveryId, leaveOrderPhotoEventsInfo
                )
            )
            .onErrorReturn(
                OnDashErrorHandler(
                    deliveryId, leaveOrderPhotoEventsInfo
                )
            )
    }

    fun getDeliveryTask(deliveryId: String): Single<Outcome<TaskEntity>> {
        // TaskLookupLoader finds the task by delivery id on subscription; errors are mapped by
        // IncompleteTaskErrorMapper.
        return Single.just(dasherDatabase).map(TaskLookupLoader(deliveryId)).onErrorReturn(IncompleteTaskErrorMapper)
    }

    /**
     * The URL is parsed before any Single exists, so a malformed string throws straight to the
     * caller. When this is called inside a flatMap, as in uploadDeliveryImage and
     * submitLeaveOrderPhoto, RxJava turns that throw into a stream error. The upload result then
     * passes through ValidateUrlFunction with the original string.
     */
    @Throws(MalformedURLException::class)
    fun uploadFileToS3(urlString: String, filePath: String, contentType: String, source: String): Single<URL> {
        val file = File(filePath)
        val isStaticUrl = StaticUrlMatcher.isStaticUrl(urlString)
        val s3Url = URL(urlString)
        // When StaticUrlMatcher matches, the upload is made without the content type; otherwise
        // the given contentType is sent.
        return (if (isStaticUrl) {
            s3Api.uploadFile(
                file = file,
                url = s3Url,
                source = source
            )
        } else {
            s3Api.uploadFile(
                file = file,
                url = s3Url,
                contentType = contentType,
                source = source
            )
        }).flatMap(ValidateUrlFunction(urlString))
    }

    fun getCustomerImage(imageUri: String): Single<Outcome<Bitmap>> {
        // The image is converted by BitmapResultMapper, and failures by MaskedIdPhotoErrorMapper.
        return deliveryUuidApi.getAgeVerificationImage(imageUri).map(BitmapResultMapper).onErrorReturn(MaskedIdPhotoErrorMapper)
    }

    fun getCachedDeliveryMap(): Single<Outcome<Map<String, DeliveryAddress>>> {
        // DeliveryAddressMapper builds the map from the database on subscription; errors go to
        // DeliveryAddressErrorHandler.
        return Single.just(dasherDatabase).map(DeliveryAddressMapper).onErrorReturn(DeliveryAddressErrorHandler)
    }

    fun getDxWaitTimes(deliveryId: String): Single<Outcome<List<SurveyQuestionChoiceData>>> {
        // The survey questions are mapped by SurveyQuestionsMapper, and errors by
        // SurveyQuestionsErrorHandler.
        return deliveryUuidApi.getPickupSurveyQuestions(deliveryId).map(SurveyQuestionsMapper).onErrorReturn(SurveyQuestionsErrorHandler)
    }

    /**
     * A null response gives an empty list. cacheDeliveryResponse always replaces the stored items
     * with this list, so an empty result clears them.
     */
    fun buildDeliveryItems(deliveryResponse: DeliveryResponse?): List<DeliveryItemEntity> {
        val items = mutableListOf<DeliveryItemEntity>()
        if (deliveryResponse != null) {
            items.addAll(
                DeliveryMapper2.toItemEntities(
                    itemResponses = deliveryResponse.items,
                    deliveryId = deliveryResponse.deliveryUuid ?: ""
                )
            )
        }
        return items
    }

    fun getLastDeliveryIdPref(): String? {
        // Reads the id written by saveLastDeliveryUpdate, which is separate from the in-memory
        // lastDeliveryId.
        return sharedPrefsHelper.getString3(SP_LAST_DELIVERY_ID)
    }

    fun getLastDeliveryUpdate(): DateTime? {
        val lastUpdate: Long = sharedPrefsHelper.getLong2(SP_LAST_DELIVERY_UPDATE, 0L)
        // A stored 0, the default when nothing was saved, gives null.
        return if (lastUpdate == 0L) {
            null
        } else {
            // The stored millis are placed in the zone that DateTime.now() reports, which is the
            // device default zone.
            val systemDateTime: DateTime = DateTime.now()
            val systemDateTimeZone: DateTimeZone? = systemDateTime.zone
            DateTime(lastUpdate, systemDateTimeZone)
        }
    }

    fun getDeliveryLineItems(deliveryId: String): Single<Outcome<List<LocationCoordinate>>> {
        // LocationCoordinatesMapper reads the coordinates for the delivery on subscription; errors
        // go to LocationsOutcomeOnError.
        return Single.just(dasherDatabase).map(LocationCoordinatesMapper(deliveryId)).onErrorReturn(
            LocationsOutcomeOnError()
        )
    }

    fun getDeliveryIdsForPackage(packageId: String): Single<Outcome<List<String>>> {
        // ZoneIdsOutcome reads the ids for the package on subscription; errors go to
        // StringListOutcomeOnErrorAlt.
        return Single.just(dasherDatabase).map(ZoneIdsOutcome(packageId)).onErrorReturn(
            StringListOutcomeOnErrorAlt()
        )
    }

    fun getSameStoreDeliveryIds(storeId: String, deliveryState: PickupStage): Single<List<String>> {
        // Returns a bare list rather than an Outcome; errors are turned into a list by
        // EmptyStringListOnErrorIt.
        return Single.just(dasherDatabase).map(ZoneDeliveryIdsByStage(storeId, deliveryState)).onErrorReturn(EmptyStringListOnErrorIt())
    }

    /**
     * Same-store ids are passed through the HIPAA filter; a failed filter lookup is handled by
     * EmptyStringListOnError instead of failing the chain.
     */
    fun getSameStoreDeliveryIdsFiltered(storeId: String, deliveryState: PickupStage): Single<List<String>> {
        // filterHipaaRequiringDeliveryIds receives the ids only after the first Single succeeds.
        return getSameStoreDeliveryIds(storeId, deliveryState)
            .flatMap(::filterHipaaRequiringDeliveryIds)
    }

    fun getLastShiftInfo(): RepoShiftInfo? {
        // Returns the stored reference itself. RepoShiftInfo has only val fields, so it cannot be
        // changed through that reference.
        return lastShiftInfo.get()
    }

    fun getUnconfirmedDeliveries(): Single<Outcome<List<Delivery>>> {
        // Turns the unconfirmed ids into cached deliveries. mapNotNull drops ids whose delivery
        // cannot be built, and an id outcome without a value passes on its throwable.
        return getUnconfirmedDeliveryIds().map<Outcome<List<Delivery>>> { idListOutcome ->
            val value: List<String>? = idListOutcome.value

            if (value != null) {
                Outcome.success(
                    value.mapNotNull { deliveryId -> getCachedDelivery(deliveryId).value }
                )
            } else {
                Outcome.error(idListOutcome.throwable)
            }
        }.onErrorReturn(UnconfirmedDeliveriesOutcomeOnError())
    }

    fun getUnconfirmedDeliveryIds(): Single<Outcome<List<String>>> {
        // AllZoneIdsOutcome reads the ids on subscription; errors go to
        // UnconfirmedIdsOutcomeOnError.
        return Single.just(dasherDatabase).map(AllZoneIdsOutcome()).onErrorReturn(UnconfirmedIdsOutcomeOnError())
    }

    fun claimDelivery(deliveryId: String): Single<Outcome<Delivery>> {
        return deliveryUuidApi.claimOrderPlace(deliveryId).map<Outcome<Delivery>> { response ->
            val claimedProtocol = response.orderProtocol
            val claimedTime = response.orderPlacerClaimedTime
            // Both orderProtocol and orderPlacerClaimedTime must be present. Otherwise nothing is
            // written, and the result is an error outcome while the stream still succeeds.
            if (claimedTime != null && claimedProtocol != null) {
                saveClaimResponse(deliveryId, claimedTime, claimedProtocol)
                getCachedDelivery(deliveryId)
            } else {
                Outcome.error(InvalidStateMessageException("DeliveryRepository: claimDeliveryOrder response is invalid"))
            }
        }.onErrorReturn(ClaimOrderErrorHandler(deliveryId))
    }

    fun confirmAgreement(
        deliveryId: String,
        accepted: Boolean,
        agreementType: String
    ): Single<OutcomeEmpty> {
        // Deletes the local agreement whose type the server echoes back, not the agreementType
        // argument, and does so inside a transaction. An exception there becomes
        // StatusFailureOnErrorSimple's outcome.
        return deliveryUuidApi.confirmAgreement(deliveryId, accepted, agreementType).map { responseData ->
            dasherDatabase.runInTransaction(Runnable {
                val type = DeliveryAgreementType.toDeliveryAgreementType(responseData.agreementType)
                dasherDatabase.deliveryAgreementDao.deleteAgreement(deliveryId, type)
            })
            OutcomeEmpty.success()
        }.onErrorReturn(StatusFailureOnErrorSimple())
    }

    fun isDeliveryMarked(deliveryId: String): Single<Boolean> {
        // Returns false when no row exists or isActive is null or false; query errors are mapped
        // by ErrorSwallowingPredicate.
        return Single.fromCallable {
            val entity = dasherDatabase.deliveryDao.getById(deliveryId)
            entity?.isActive == true
        }.onErrorReturn(ErrorSwallowingPredicate())
    }

    fun confirmArrivedAtCustomer(deliveryId: String): Single<OutcomeEmpty> {
        // Stores the consumer arrival time and then the update stamp. The save helper only logs
        // when no row matches, so the outcome stays success in that case.
        return deliveryUuidApi.confirmArrivedAtConsumer(deliveryId).map { responseData ->
            saveArrivedAtCxResponse(deliveryId, responseData)
            saveLastDeliveryUpdate(deliveryId)
            OutcomeEmpty.success()
        }.onErrorReturn(StatusFailureOnErrorLogged(deliveryId))
    }

    fun setPendingFlags(entityList: List<DeliveryEntity>) {
        // every delivery is marked batched as soon as one of them has pickup modal settings
        val batched = entityList.any { d1 -> d1.pickupModalSettings != null }
        // Every entity gets the same value, so isBatched is also cleared on all of them when none
        // has settings. An empty list changes nothing.
        for (d1 in entityList) {
            d1.isBatched = batched
        }
    }

    fun confirmDelivery(deliveryId: String): Single<Outcome<Delivery>> {
        // Local writes happen in this order: the confirmation choice flag, the update stamp, then
        // the confirmed times. The delivery is rebuilt last, so the returned Delivery reflects all
        // three.
        return deliveryUuidApi.confirmDasher(deliveryId).map<Outcome<Delivery>> { confirmationResponse ->
            dasherDatabase.deliveryDao.markConfirmationChoiceMade(deliveryId)
            saveLastDeliveryUpdate(deliveryId)
            saveConfirmationResponse(deliveryId, confirmationResponse)
            getCachedDelivery(deliveryId)
        }.onErrorReturn(ClaimOrderOutcomeOnError(deliveryId))
    }

    fun markDeliveryViewed(deliveryId: String): Single<OutcomeEmpty> {
        // MarkBarcodeScanStatusMapper runs against the database on subscription; errors become
        // ErrorToVoidResultMapper's outcome.
        return Single.just(dasherDatabase).map(MarkBarcodeScanStatusMapper(deliveryId)).onErrorReturn(
            ErrorToVoidResultMapper
        )
    }

    fun confirmArrivedAtMerchant(deliveryId: String): Single<Outcome<String>> {
        // On success this returns the delivery id itself rather than a re-read delivery.
        return deliveryUuidApi.confirmArrivedAtStore(deliveryId).map<Outcome<String>> { responseData ->
            saveArrivedAtMxResponse(deliveryId, responseData)
            saveLastDeliveryUpdate(deliveryId)
            Outcome.success(deliveryId)
        }.onErrorReturn(ErrorToStringResultMapper)
    }

    fun verifyDeliveryLocationShown(deliveryId: String): Completable {
        // Exactly one row must be marked. Any other count is logged, thrown as InvalidStateFailure
        // so the Completable fails, and logged again by LocationShownErrorLogger; the error still
        // reaches the subscriber.
        return Completable.fromCallable(Callable {
            val updateCount: Int = dasherDatabase.deliveryDao.markDeliveryLocationShown(deliveryId)
            if (updateCount != 1) {
                val errorMessage = "Abnormal number of deliveries ($updateCount) isDeliveryLocationShown field marked in DB"
                Logger.error(TAG, errorMessage)
                throw InvalidStateFailure(errorMessage)
            }
        }).doOnError(LocationShownErrorLogger(deliveryId))
    }

    fun confirmDropOff(
        deliveryId: String,
        isShiftSelected: Boolean,
        longitude: String?,
        latitude: String?,
        isUpfrontPayDelivery: Boolean
    ): Single<OutcomeEmpty> {
        // Analytics are sent only after the response has been stored and the update stamp saved.
        // Every argument is also handed to ConfirmDropOffErrorHandler for the failure path.
        return deliveryUuidApi.dropOff(deliveryId, longitude, latitude).map { dropOffResponse ->
            saveDropOffConfirmationResponse(deliveryId, dropOffResponse)
            saveLastDeliveryUpdate(deliveryId)
            AnalyticsEvents.dropOffSuccessEvent(deliveryId, longitude, latitude, isUpfrontPayDelivery)
            AnalyticsEvents.deliveryComplete(
                deliveryId,
                isShiftSelected,
                isUpfrontPayDelivery,
                longitude,
                latitude,
                true
            )
            OutcomeEmpty.success()
        }.onErrorReturn(ConfirmDropOffErrorHandler(deliveryId, longitude, latitude, isUpfrontPayDelivery, isShiftSelected))
    }

    fun countDeliveryRecords(deliveryId: String): Completable {
        // The Completable discards the update count from markReturnInfoShown, so zero matched rows
        // still completes. A thrown error is logged and passed on.
        return Completable.fromCallable(Callable<Int> {
            dasherDatabase.deliveryDao.markReturnInfoShown(deliveryId)
        }).doOnError(ReturnInfoShownErrorLogger(deliveryId))
    }

    fun confirmOrderPlaced(deliveryId: String): Single<Outcome<Delivery>> {
        // The update stamp is saved before the place time. The row changes only when the response
        // carries a place time; the delivery is re-read either way.
        return deliveryUuidApi.placeOrder(deliveryId).map<Outcome<Delivery>> { response ->
            saveLastDeliveryUpdate(deliveryId)
            saveOrderPlacedResponse(deliveryId, response)
            getCachedDelivery(deliveryId)
        }.onErrorReturn(PlaceOrderErrorHandler(deliveryId))
    }

    /**
     * Stores the current time in epoch millis together with the id, read back by
     * getLastDeliveryUpdate and getLastDeliveryIdPref. The arrival, confirm, order-placed, pick-up
     * and drop-off actions call this after a successful response.
     */
    fun saveLastDeliveryUpdate(deliveryId: String) {
        sharedPrefsHelper.putLong(SP_LAST_DELIVERY_UPDATE, DateTime.now().millis)
        sharedPrefsHelper.putString2(SP_LAST_DELIVERY_ID, deliveryId)
    }

    fun confirmPickUp(deliveryId: String): Single<Outcome<Delivery>> {
        // The pick-up time is stored before the update stamp, and the re-read delivery is
        // returned.
        return deliveryUuidApi.pickUpDelivery(deliveryId).map<Outcome<Delivery>> { response ->
            savePickUpConfirmationResponse(deliveryId, response)
            saveLastDeliveryUpdate(deliveryId)
            getCachedDelivery(deliveryId)
        }.onErrorReturn(ClaimOrderOutcomeOnErrorSimple(deliveryId))
    }

    fun removeDeliveryFromCache(deliveryId: String): Single<OutcomeEmpty> {
        // MarkDxWaitingStep runs against the database on subscription; errors become
        // BitmapVoidErrorMapper's outcome.
        return Single.just(dasherDatabase).map(MarkDxWaitingStep(deliveryId)).onErrorReturn(BitmapVoidErrorMapper)
    }

    fun confirmInLocation(deliveryId: String, location: Location): Single<Outcome<DeliveryGeofenceCheckResponse>> {
        // The geofence response is wrapped by ResponseResultMapper, and errors by
        // ErrorToFailureMapper; nothing is cached.
        return deliveryUuidApi.checkPickupGeofence(deliveryId, location).map(
            ResponseResultMapper
        ).onErrorReturn(ErrorToFailureMapper)
    }

    fun markDeliveryHandled(deliveryId: String): Single<OutcomeEmpty> {
        // GeofenceAllowedMarker updates the database on subscription, sharing the
        // StatusFailureOnError error mapping with declinePackage.
        return Single.just(dasherDatabase).map(GeofenceAllowedMarker(deliveryId)).onErrorReturn(StatusFailureOnError())
    }

    fun updateDeliveryLocation(deliveryId: String, location: Location): Single<Outcome<DeliveryGeofenceCheckResponse>> {
        // The drop-off geofence response is wrapped by ResponseWrapper, and failures by
        // ErrorToResultFailureMapper.
        return deliveryUuidApi.dropOffCheck(deliveryId, location).map(ResponseWrapper).onErrorReturn(ErrorToResultFailureMapper)
    }

    fun markDeliveryUpdated(deliveryId: String): Single<OutcomeEmpty> {
        // MarkParkingPromptAtDropoff runs on subscription, mirroring fetchCachedDelivery for the
        // drop-off side.
        return Single.just(dasherDatabase).map(MarkParkingPromptAtDropoff(deliveryId)).onErrorReturn(ParkingPromptDropoffErrorHandler(deliveryId))
    }

    /**
     * The SP_ keys link saveLastDeliveryUpdate with its two readers. The two photo method strings
     * are passed as the upload source in uploadFileToS3.
     */
    companion object {
        private const val TAG = "DeliveryRepository"
        private const val SP_LAST_DELIVERY_ID = "SP_LAST_DELIVERY_ID"
        private const val SP_LAST_DELIVERY_UPDATE = "SP_LAST_DELIVERY_UPDATE"
        private const val CX_ID_VERIFICATION_EXP_NAME = "android_dx_cx_id_verification"
        private const val CATERING_SETUP_PHOTO_METHOD = "catering_setup"
        private const val UNATTENDED_DELIVERY_PHOTO_METHOD = "unattended_flow"
    }
}
