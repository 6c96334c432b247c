/*
 * Keeps a local database cache of dasher shifts in step with the remote dash API and answers shift
 * and time-slot queries. Cache reads go through shiftDao inside Singles subscribed on the io
 * scheduler, and a missing row becomes InvalidStateRuntimeException. Most mutating API calls pass
 * their ShiftResponse through updateSingleShiftValueInCache, which upserts inside a transaction
 * and then returns the re-read row. A full fetch replaces the cache and stamps the fetch time both
 * in memory and as a "refresh_shifts" action-time row; isRefreshNeeded reads that stamp, and
 * clearCache wipes it. Time-slot lookups map responses to domain slots sorted by start time.
 */
package com.brarilio.driverapp.delivery2

import android.location.Location
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.theme.toDateTimeOrNull
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.ActionTimeEntity
import com.brarilio.driverapp.core.database.entities.ShiftEntity
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.ShiftSummaryData
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.core.models.network.response.ShiftCheckInResponse
import com.brarilio.driverapp.core.models.network.response.ShiftResponse
import com.brarilio.driverapp.core.models.network.response.TimeSlotAtSpResponse
import com.brarilio.driverapp.delivery.errors.InvalidStateRuntimeException
import com.brarilio.driverapp.delivery.errors.MessageRuntimeFiveException
import com.brarilio.driverapp.mapper.ShiftMapper2
import com.brarilio.driverapp.mapper.SummaryMapper2
import com.brarilio.driverapp.mapper.TimeSlotMapper
import com.brarilio.driverapp.util.DateProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.Minutes
import retrofit2.HttpException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * updateTimeReference is shared by three methods: replaceShiftCache writes it, clearCache resets
 * it to null, and isRefreshNeeded reads it before falling back to the database row.
 */
class ShiftRepository(
    private val dasherApi: DasherService,
    bypassRepository: BypassStateRepository, // injected but not used
    private val dasherDatabase: DasherDatabase,
    private val dateProvider: DateProvider
) {

    // records the last time we fetched shifts, initializes to null upon a new instance of the app
    private var updateTimeReference: AtomicReference<DateTime?> = AtomicReference<DateTime?>(null)

    /**
     * Error consumer for clearCache's fire-and-forget deletion; it only logs, so a failed wipe
     * never reaches the caller.
     */
    private object ClearShiftCacheErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Logger.logError(e, "Failed to clear shift cache")
        }
    }

    /**
     * Completion action for the clearCache deletion, which only logs the outcome.
     */
    private object ClearShiftsAction : Action {
        override fun run() {
            Logger.info("ShiftRepository", "Deleted all shifts from db")
        }
    }

    /**
     * The memory stamp is cleared at once, but the deletion runs later on io, so rows may still
     * exist when this returns. Both the memory stamp and the "refresh_shifts" row end up gone, so
     * isRefreshNeeded then sees null in both places and reports true.
     */
    fun clearCache() {
        updateTimeReference.set(null)
        Completable.fromAction(Action {
            dasherDatabase.shiftDao().deleteAllShifts()
            dasherDatabase.actionTimeDao().deleteAll()
        }).subscribeOn(Schedulers.io())
            .subscribe(ClearShiftsAction, ClearShiftCacheErrorHandler)
    }

    /**
     * Because of subscribeOn, the DAO query in map runs on an io thread at subscription time
     * rather than when this method is called.
     */
    fun getAllCachedShifts(): Single<List<ShiftEntity>> {
        return Single.just(dasherDatabase)
            .subscribeOn(Schedulers.io())
            .map { dasherDatabase.shiftDao().getAllShifts() }
    }

    /**
     * A null from getLatestShift is turned into an error, so subscribers never receive an empty
     * value.
     */
    fun getLatestCachedShift(): Single<ShiftEntity> {
        return Single.just(dasherDatabase)
            .subscribeOn(Schedulers.io())
            // fails when no shift is cached
            .flatMap { db ->
                db.shiftDao().getLatestShift()
                    ?.let { Single.just(it) }
                    ?: Single.error(InvalidStateRuntimeException())
            }
    }

    /**
     * Same lookup rule as getLatestCachedShift but keyed by dashId; createShift relies on it to
     * fail when the upserted row can't be read back.
     */
    fun getCachedShiftByDashId(dashId: String): Single<ShiftEntity> {
        return Single.just(dasherDatabase)
            .subscribeOn(Schedulers.io())
            .flatMap {
                it.shiftDao().getShift(dashId)?.let { shift ->
                    Single.just(shift)
                } ?: Single.error(InvalidStateRuntimeException())
            }
    }

    fun getShiftDetail(dashId: String): Single<ShiftEntity?> {
        return dasherApi.getDash(dashId)
            .subscribeOn(Schedulers.io())
            .map(::updateSingleShiftValueInCache)
            .onErrorResumeNext { error: Throwable ->
                if (error is HttpException && error.code() == 404) {
                    Single.error<ShiftEntity?>(InvalidStateRuntimeException())
                } else {
                    Single.error<ShiftEntity?>(error)
                }
            }
    }

    /**
     * Maps the summary response to domain data without touching the cache; 404 is translated the
     * same way as in getShiftDetail.
     */
    fun getShiftSummary(shiftId: String): Single<ShiftSummaryData> {
        return dasherApi.getDashDetails(shiftId)
            .map { shiftSummaryResponse ->
                SummaryMapper2.toDomainItem(shiftSummaryResponse)
            }
            .onErrorResumeNext { error: Throwable ->
                if (error is HttpException && error.code() == 404) {
                    Single.error<ShiftSummaryData>(InvalidStateRuntimeException())
                } else {
                    Single.error<ShiftSummaryData>(error)
                }
            }
    }

    /**
     * This Single never signals onError: a failed request is logged with the ids and time window
     * and then returned as Outcome.error. Successes come back sorted by start time.
     */
    fun getAvailableTimeSlotsForPoints(
        startTime: DateTime,
        endTime: DateTime,
        startingPointIds: Collection<Int>,
        limit: Int?,
        ignorePersonalCapacity: Boolean = false
    ): Single<Outcome<List<TimeSlotAtSp>>> {
        return dasherApi.getTimeSlots(startingPointIds, limit, startTime, endTime, ignorePersonalCapacity)
            .map(OutcomeTimeSlotsMapper)
            .onErrorReturn(
                AvailableTimeSlotsErrorMapper(
                    startingPointIds,
                    startTime,
                    endTime
                )
            )
    }

    /**
     * Same query with ignorePersonalCapacity left at its false default.
     */
    fun getAvailableTimeSlotsForStartingPoints(
        startTime: DateTime,
        endTime: DateTime,
        startingPointIds: Collection<Int>,
        limit: Int?
    ): Single<Outcome<List<TimeSlotAtSp>>> {
        return getAvailableTimeSlotsForPoints(startTime, endTime, startingPointIds, limit)
    }

    /**
     * The returned list is read back from the database after the replace, so callers see stored
     * rows rather than the raw response.
     */
    fun fetchAllShifts(): Single<List<ShiftEntity>> {
        return dasherApi.dashes.map { response ->
            replaceShiftCache(response)
            dasherDatabase.shiftDao().getAllShifts()
        }
    }

    /**
     * Each shift is upserted on its own, without the prepare/finish bracket or a fetch-time stamp.
     * Shifts whose re-read returns null are dropped by mapNotNull.
     */
    fun fetchMostRecentShifts(): Single<List<ShiftEntity>> {
        return dasherApi.latestDash.map { response ->
            response.mapNotNull {
                updateSingleShiftValueInCache(it)
            }
        }
    }

    fun getAvailableTimeSlots(
        scheduledStartTime: Date,
        date: Date?,
        startingPointId: Int,
        limit: Int?
    ): Single<List<TimeSlotAtSp>> {
        val scheduledTimeSlot = DateTime(scheduledStartTime).withTimeAtStartOfDay()
        // The window runs from midnight of scheduledStartTime to 04:00 on the day after date. For
        // example, a date on Tuesday ends the window at Wednesday 04:00. Joda treats a null date
        // as the current instant.
        val endTimeSlot = DateTime(date).withTimeAtStartOfDay().plusDays(1).plusHours(4)

        // Unlike getAvailableTimeSlotsForPoints, errors here propagate as onError rather than as
        // an Outcome.
        return dasherApi.getTimeSlots(
            listOf(startingPointId),
            limit,
            scheduledTimeSlot,
            endTimeSlot,
            false
        )
            .subscribeOn(Schedulers.io())
            .map<List<TimeSlotAtSp>>(TimeSlotsMapper)
    }

    /**
     * The in-memory stamp is checked first; the database row covers the first check after an app
     * restart. The comparison uses whole minutes and a strict greater-than, so a fetch 11 minutes
     * old needs a refresh while one exactly 10 minutes old does not. With no stamp anywhere, the
     * answer is true.
     */
    fun isRefreshNeeded(): Single<Boolean> {
        return Single.just(updateTimeReference)
            .subscribeOn(Schedulers.io())
            .flatMap<Boolean> { atomicReference: AtomicReference<DateTime?> ->
                // we first check the memory reference
                var lastShiftFetch: DateTime? = atomicReference.get()

                // however, if we don't have a value in memory,
                // then we have not made a request for shifts this app session
                // so we need to get the last time we fetched (can be null, meaning we just fetch the shifts at this point)
                if (lastShiftFetch == null) {
                    lastShiftFetch = dasherDatabase.actionTimeDao().getActionTime("refresh_shifts")
                        ?.time
                        .toDateTimeOrNull
                }

                // a refresh is needed when the last fetch is more than 10 minutes old
                val isNeeded = lastShiftFetch?.let { lastFetch ->
                    Minutes.minutesBetween(lastFetch, DateTime.now()).getMinutes() > 10
                } ?: true
                Single.just(isNeeded)
            }
    }

    /**
     * Mapping happens outside the transaction and only the upsert happens inside it. The id must
     * be non-null, because the row is re-read by that id afterwards.
     */
    private fun updateSingleShiftValueInCache(shiftResponse: ShiftResponse): ShiftEntity? {
        val shiftEntityToUpsert = ShiftMapper2.toDbShift(shiftResponse)
        dasherDatabase.runInTransaction(Runnable {
            upsertShiftEntity(shiftEntityToUpsert)
        })

        // Returning the re-read row means callers see the stored state, including the active flag
        // set by upsertShiftEntity.
        return dasherDatabase.shiftDao().getShift(shiftResponse.id!!)
    }

    private fun replaceShiftCache(response: List<ShiftResponse>) {
        // One fetchTime is captured up front, so the memory stamp and the stored action time hold
        // the same instant.
        val fetchTime: Date = dateProvider.getNow()
        val entitiesToInsert: List<ShiftEntity> = toCacheEntities(response)

        dasherDatabase.runInTransaction(Runnable {
            // The prepare call, every upsert, the finish call and the timestamp writes all run in
            // one runInTransaction block.
            dasherDatabase.shiftDao().prepareShiftReplace()
            entitiesToInsert.forEach {
                upsertShiftEntity(it)
            }
            dasherDatabase.shiftDao().finishShiftReplace()
            updateTimeReference.set(DateTime(fetchTime.time))
            dasherDatabase.actionTimeDao().insertActionTime(
                ActionTimeEntity(
                    "refresh_shifts",
                    fetchTime
                )
            )
        })
    }

    /**
     * Shared by the single-shift and bulk paths. The existence check picks insert or update, and
     * on update the caller's entity object itself is mutated.
     */
    private fun upsertShiftEntity(entity: ShiftEntity) {
        if (dasherDatabase.shiftDao().getShift(entity.id) == null) {
            dasherDatabase.shiftDao().insertShift(entity)
        } else {
            // an already cached shift is stored as inactive
            entity.active = false
            dasherDatabase.shiftDao().updateShift(entity)
        }
    }

    /**
     * Produces one entity per response, in the same order; an empty response yields an empty list.
     */
    private fun toCacheEntities(response: List<ShiftResponse>): List<ShiftEntity> {
        val entities = mutableListOf<ShiftEntity>()
        for (shift in response) {
            entities.add(ShiftMapper2.toDbShift(shift))
        }

        return entities
    }

    /**
     * The check-in request carries only the location's latitude and longitude. The reply's
     * check-in time is then written to the cached shift.
     */
    fun checkInForShift(shiftId: String, location: Location): Single<ShiftEntity?> {
        return publishCheckInData(shiftId, location.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .map { response ->
                applyCheckInResponse(shiftId, response)
            }
    }

    private fun applyCheckInResponse(shiftId: String, response: ShiftCheckInResponse): ShiftEntity? {
        val newCheckInTime = response.checkInTime

        dasherDatabase.runInTransaction(Runnable {
            // A response with a null checkInTime throws here, which fails the Single.
            dasherDatabase.shiftDao().updateCheckInTime(shiftId, newCheckInTime!!)
        })

        // Returns null if the shift was not in the cache, since updateCheckInTime is still
        // attempted by id.
        return dasherDatabase.shiftDao().getShift(shiftId)
    }

    private fun publishCheckInData(
        shiftId: String,
        latitude: Double,
        longitude: Double
    ): Single<ShiftCheckInResponse> {
        return dasherApi.checkInDash(shiftId, latitude, longitude)
    }

    /**
     * Passes the API status straight through and leaves the cache unchanged.
     */
    fun checkOutShift(shiftId: String): Single<OutcomeStatus> {
        return dasherApi.checkOutDash(shiftId)
    }

    /**
     * Runs synchronously on the caller's thread. A found shift gets checkOutTime set and its row
     * deleted, then is mapped to the domain model. The early return inside let exits the function.
     * A missing shift is logged and returned as Outcome.error rather than thrown.
     */
    fun takeShiftFromCache(shiftId: String): Outcome<ScheduledDelivery> {
        return dasherDatabase.shiftDao().getShift(shiftId)?.let {
            it.checkOutTime = Date()

            dasherDatabase.shiftDao().deleteShift(shiftId)
            return Outcome.Companion.success(ShiftMapper2.toDomainShift(it))
        } ?: MessageRuntimeFiveException(shiftId).also {
            Logger.logError(it, "Current cache: %s", shiftId)
        }.let { Outcome.Companion.error(it) }
    }

    /**
     * Same take-and-delete logic as takeShiftFromCache, but a missing shift becomes Single.error
     * instead of Outcome.error. There is no subscribeOn, so the DAO work runs on the subscribing
     * thread.
     */
    fun getShiftFromCacheAsync(shiftId: String): Single<Outcome<ScheduledDelivery>> {
        return Single.just(dasherDatabase)
            .flatMap(Function<DasherDatabase, Single<Outcome<ScheduledDelivery>>> { db ->
                db.shiftDao().getShift(shiftId)?.let {
                    it.checkOutTime = Date()

                    dasherDatabase.shiftDao().deleteShift(shiftId)

                    Single.just(
                        Outcome.Companion.success(
                            ShiftMapper2.toDomainShift(it)
                        )
                    )
                } ?: MessageRuntimeFiveException(shiftId).also {
                    Logger.logError(
                        it,
                        "Current cache: %s",
                        shiftId
                    )
                }.let { Single.error(it) }
            })
    }

    /**
     * The slot's starting point id is sent as a string. After caching, the row is read back
     * through getCachedShiftByDashId, so an unreadable row fails with InvalidStateRuntimeException
     * instead of emitting null.
     */
    fun createShift(
        dasherId: String,
        autoAcceptMinutes: Int,
        timeSlot: TimeSlotAtSp,
        isMarketAutoAcceptEnabled: Boolean,
        isRecurring: Boolean
    ): Single<ShiftEntity?> {
        return dasherApi
            .createDash(
                dasherId,
                autoAcceptMinutes,
                timeSlot.startingPointId.toString(),
                timeSlot.startDateTime,
                timeSlot.endDateTime,
                isMarketAutoAcceptEnabled,
                isRecurring
            )
            .subscribeOn(Schedulers.io())
            .flatMap<ShiftEntity?> { response: ShiftResponse ->
                updateSingleShiftValueInCache(response)
                getCachedShiftByDashId(response.id!!)
            }
    }

    fun deleteShift(shiftId: String): Single<Outcome<ShiftEntity>> {
        return dasherApi.cancelDash(shiftId)
            .subscribeOn(Schedulers.io())
            .toSingle(Callable<Outcome<ShiftEntity>> {
                // The cached row is read before deletion so it can be returned. An absent row
                // yields Outcome.error, and both network failures and callable failures are turned
                // into Outcome.error by ErrorToOutcomeMapper.
                val shift = dasherDatabase.shiftDao().getShift(shiftId)

                dasherDatabase.shiftDao().deleteShift(shiftId)

                shift
                    ?.let { Outcome.Companion.success(it) }
                    ?: Outcome.Companion.error(InvalidStateRuntimeException())
            }).onErrorReturn(ErrorToOutcomeMapper)
    }

    /**
     * Sends the new start and end times, then caches and returns the updated shift.
     */
    fun editShift(shiftId: String, startTime: DateTime, endTime: DateTime): Single<ShiftEntity?> {
        return dasherApi.updateDash(shiftId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .map(::updateSingleShiftValueInCache)
    }

    /**
     * Sends the new end date, then caches and returns the updated shift.
     */
    fun extendShift(shiftId: String, extendUntil: Date): Single<ShiftEntity?> {
        return dasherApi.extendDash(shiftId, extendUntil)
            .subscribeOn(Schedulers.io())
            .map(::updateSingleShiftValueInCache)
    }

    /**
     * Caches and returns the server's paused shift state.
     */
    fun pauseShift(shiftId: String): Single<ShiftEntity?> {
        return dasherApi.pauseDash(shiftId)
            .subscribeOn(Schedulers.io())
            .map(::updateSingleShiftValueInCache)
    }

    /**
     * Caches and returns the server's resumed shift state.
     */
    fun resumeShift(shiftId: String): Single<ShiftEntity?> {
        return dasherApi.resumeDash(shiftId)
            .subscribeOn(Schedulers.io())
            .map(::updateSingleShiftValueInCache)
    }

    /**
     * Sorts slots by ascending startDateTime for getAvailableTimeSlots.
     */
    private object TimeSlotsMapper :
        Function<List<TimeSlotAtSpResponse>, List<TimeSlotAtSp>> {
        override fun apply(timeSlots: List<TimeSlotAtSpResponse>): List<TimeSlotAtSp> {
            return TimeSlotMapper
                .mapTimeSlots(timeSlots)
                .sortedWith(compareBy { it.startDateTime })
        }
    }

    /**
     * Wraps the ascending-by-start list in Outcome.success for the Outcome-returning slot query.
     */
    private object OutcomeTimeSlotsMapper :
        Function<List<TimeSlotAtSpResponse>, Outcome<List<TimeSlotAtSp>>> {
        override fun apply(timeSlots: List<TimeSlotAtSpResponse>): Outcome<List<TimeSlotAtSp>> {
            return Outcome.Companion.success(
                TimeSlotMapper
                    .mapTimeSlots(timeSlots)
                    .sortedWith(TimeSlotComparator())
            )
        }

        private class TimeSlotComparator : Comparator<TimeSlotAtSp> {
            override fun compare(o1: TimeSlotAtSp, o2: TimeSlotAtSp): Int {
                return compareValues(o1.startDateTime, o2.startDateTime)
            }
        }
    }

    /**
     * Holds the request parameters so that the failure log names the starting points and the time
     * window.
     */
    private class AvailableTimeSlotsErrorMapper(
        private val startingPointIds: Collection<Int>,
        private val startTime: DateTime,
        private val endTime: DateTime
    ) : Function<Throwable, Outcome<List<TimeSlotAtSp>>> {
        override fun apply(error: Throwable): Outcome<List<TimeSlotAtSp>> {
            Logger.logError(
                error,
                "getMyAvailableTimeSlots failed for $startingPointIds [$startTime, $endTime]"
            )
            return Outcome.Companion.error(error)
        }
    }

    /**
     * Wraps any throwable in Outcome.error so that deleteShift's Single always succeeds.
     */
    private object ErrorToOutcomeMapper : Function<Throwable, Outcome<ShiftEntity>> {
        override fun apply(error: Throwable): Outcome<ShiftEntity> {
            return Outcome.Companion.error(error)
        }
    }
}
