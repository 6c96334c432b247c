/*
 * Serves driver announcements from a local database table that acts as a cache over the
 * announcements API, and returns every result as an Outcome or OutcomeStatus value. The list
 * queries first call hasCacheExpired. When it answers true, they fetch from the API, rewrite the
 * table through cacheAnnouncements and then read the table back; otherwise they read the table
 * directly. The cacheLoaded flag is shared state: cacheAnnouncements sets it, clearCache resets
 * it, and while it is false the cache counts as expired. Database work runs inside map steps of
 * Single.just chains, so it happens on subscription, and each chain turns thrown errors into
 * failure values through small Function objects.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.AnnouncementApi
import com.brarilio.driverapp.checkout.error.ChainedRuntimeException
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.database.entities.AnnouncementEntity
import com.brarilio.driverapp.core.models.domain.Announcement
import com.brarilio.driverapp.core.models.network.response.AnnouncementResponse
import com.brarilio.driverapp.mapper.AnnouncementMapper
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicReference

class AnnouncementRepository(
    private val announcementApi: AnnouncementApi,
    private val dasherDatabase: DasherDatabase
) {
    /**
     * Starts false for each new instance, so the first list request on a fresh repository always
     * goes to the API.
     */
    val cacheLoaded = AtomicReference(false)

    fun getAnnouncement(announcementId: String): Single<Outcome<Announcement>> {
        // The lookup runs inside map when the Single is subscribed. A missing row gives a failure
        // Outcome from the mapper itself; only thrown errors reach the error handler.
        return Single.just(dasherDatabase)
            .map(GetAnnouncementMapper(announcementId))
            .onErrorReturn(GetAnnouncementErrorHandler(announcementId))
    }

    fun getAnnouncements(dasherId: String): Single<Outcome<List<Announcement>>> {
        // Any error not handled further in, chiefly from the API request, ends in
        // GetAnnouncementsErrorHandler, which returns a failure without logging it.
        return hasCacheExpired()
            .flatMap {
                // Refresh the cache from the API before reading when it has expired
                if (it.value == true) {
                    announcementApi.getAnnouncements(dasherId)
                        .flatMap { response ->
                            cacheAnnouncements(response)
                        }
                        .flatMap {
                            loadAnnouncementsFromCache()
                        }
                } else {
                    loadAnnouncementsFromCache()
                }
            }
            .onErrorReturn(GetAnnouncementsErrorHandler)
    }

    fun getHighPriorityAnnouncements(dasherId: String): Single<Outcome<List<Announcement>>> {
        return hasCacheExpired()
            .flatMap {
                // Same refresh-then-read flow as getAnnouncements, but the final read returns only
                // the rows from getUnreadHighPriorityMessages.
                if (it.value == true) {
                    announcementApi.getAnnouncements(dasherId)
                        .flatMap { response ->
                            cacheAnnouncements(response)
                        }
                        .flatMap {
                            loadHighPriorityAnnouncementsFromCache()
                        }
                } else {
                    loadHighPriorityAnnouncementsFromCache()
                }
            }
            .onErrorReturn(HighPriorityAnnouncementsErrorHandler)
    }

    fun markAnnouncementAsRead(announcementId: String): Single<Outcome<Announcement>> {
        return Single.just(dasherDatabase)
            .map(MarkAnnouncementReadMapper(announcementId))
            .onErrorReturn(MarkAnnouncementReadErrorHandler(announcementId))
    }

    fun clearCache(): Single<OutcomeStatus> {
        return Single.just(dasherDatabase)
            .map {
                // The delete runs before the flag is cleared. If the delete throws, cacheLoaded
                // keeps its old value and the handler returns a failure status.
                val dao = dasherDatabase.announcementDao()
                dao.deleteAllAnnouncements()
                cacheLoaded.set(false)
                OutcomeStatus.success()
            }
            .onErrorReturn(ClearCacheErrorHandler)
    }

    fun cacheAnnouncements(responseList: List<AnnouncementResponse>): Single<OutcomeStatus> {
        return Single.just(dasherDatabase)
            .map {
                val dao = it.announcementDao()

                // Keep the read state of announcements already in the cache
                val announcementsList = ArrayList<AnnouncementEntity>()
                // Each id's read state is looked up before the delete below; deleting first would
                // lose every stored read flag. For example, a cached row with id a that is marked
                // read stays read when a arrives again, while a new id gets whatever
                // isAnnouncementRead returns for a row that is not there.
                responseList.forEach { announcementResponse ->
                    dao.isAnnouncementRead(announcementResponse.id).let { isRead ->
                        announcementsList.add(
                            AnnouncementMapper.toEntity(
                                announcementResponse,
                                isRead
                            )
                        )
                    }
                }

                // Replaces the whole table, so announcements missing from this response drop out
                // of the cache. An empty response leaves the table empty, which hasCacheExpired
                // then reports as expired.
                dao.deleteAllAnnouncements()
                dao.insertAnnouncements(announcementsList)

                // Reached only when both writes returned without throwing.
                cacheLoaded.set(true)
                OutcomeStatus.success()
            }
            .onErrorReturn(AnnouncementsCacheErrorHandler)
    }

    private fun loadAnnouncementsFromCache(): Single<Outcome<List<Announcement>>> {
        return Single.just(dasherDatabase)
            .map(CachedAnnouncementsMapper)
            .onErrorReturn(LoadAnnouncementsErrorHandler)
    }

    private fun loadHighPriorityAnnouncementsFromCache(): Single<Outcome<List<Announcement>>> {
        return Single.just(dasherDatabase)
            .map(HighPriorityAnnouncementsMapper)
            .onErrorReturn(HighPriorityLoadErrorHandler)
    }

    private fun hasCacheExpired(): Single<Outcome<Boolean>> {

        // The cache counts as expired until it has been filled once, or when it is empty
        if (!cacheLoaded.get()) {
            return Single.just(Outcome.success(true))
        }
        // Once the cache has been loaded, expiry depends only on whether the table holds rows; no
        // time or age is checked.
        return Single.just(dasherDatabase)
            .map(CacheEmptyMapper)
            .onErrorReturn(HasCacheExpiredErrorHandler)
    }

    private class GetAnnouncementMapper(
        private val id: String
    ) : Function<DasherDatabase, Outcome<Announcement>> {
        override fun apply(dasherDatabase: DasherDatabase): Outcome<Announcement> {
            val dao = dasherDatabase.announcementDao()
            val announcement = dao.findAnnouncement(id)
            // A missing id produces a failure value directly, so nothing is logged for it.
            if(null != announcement) {
                return Outcome.success(AnnouncementMapper.toAnnouncement(announcement))
            } else {
                return Outcome.failure(ChainedRuntimeException("Failed to find announcement with $id."))
            }
        }
    }
    /**
     * Maps the full table with no filter.
     */
    private object CachedAnnouncementsMapper: Function<DasherDatabase, Outcome<List<Announcement>>> {
        override fun apply(dasherDatabase: DasherDatabase): Outcome<List<Announcement>> {
            val announcementsCache = dasherDatabase.announcementDao().getAllAnnouncements()
            val list = AnnouncementMapper.toAnnouncement(announcementsCache)
            return Outcome.success(list)
        }
    }

    private object HighPriorityAnnouncementsMapper: Function<DasherDatabase, Outcome<List<Announcement>>> {
        override fun apply(dasherDatabase: DasherDatabase): Outcome<List<Announcement>> {
            val announcementsCache = dasherDatabase.announcementDao().getUnreadHighPriorityMessages()
            val list = AnnouncementMapper.toAnnouncement(announcementsCache)
            return Outcome.success(list)
        }
    }

    private class MarkAnnouncementReadMapper(
        private val id: String
    ) : Function<DasherDatabase, Outcome<Announcement>> {
        override fun apply(dasherDatabase: DasherDatabase): Outcome<Announcement> {
            val dao = dasherDatabase.announcementDao()
            // Updates first and then reads the row back, so the returned announcement carries the
            // new read state. An unknown id updates 0 rows and gives a failure value that is not
            // logged.
            val updatedRows = dao.markAnnouncementRead(id)
            val announcement = dao.findAnnouncement(id)
            if( updatedRows > 0 && null != announcement ) {
                return Outcome.success(AnnouncementMapper.toAnnouncement(announcement))
            } else {
                return Outcome.failure(ChainedRuntimeException("Failed to mark announcement with $id as read."))
            }
        }
    }

    private object CacheEmptyMapper: Function<DasherDatabase, Outcome<Boolean>> {
        override fun apply(dasherDatabase: DasherDatabase): Outcome<Boolean> {
            // Fetches every row only to test whether the table is empty.
            val hasCounterCacheExpired = dasherDatabase.announcementDao().getAllAnnouncements().isEmpty()
            return if(hasCounterCacheExpired) {
                Outcome.success(true)
            } else {
                Outcome.success(false)
            }
        }
    }

    private object ClearCacheErrorHandler: Function<Throwable, OutcomeStatus> {
        override fun apply(throwable: Throwable): OutcomeStatus {
            Logger.logError(throwable, "clearCache for announcements failed.")
            return OutcomeStatus.failure(throwable)
        }
    }
    private object AnnouncementsCacheErrorHandler: Function<Throwable, OutcomeStatus> {
        override fun apply(throwable: Throwable): OutcomeStatus {
            Logger.logError(throwable, "Failed to update Announcements to cache.")
            return OutcomeStatus.failure(throwable)
        }
    }

    private class GetAnnouncementErrorHandler(
        private val id: String
    ) : Function<Throwable, Outcome<Announcement>> {
        override fun apply(throwable: Throwable): Outcome<Announcement> {
            Logger.logError(throwable, "Failed to mark announcement with $id as read.")
            return Outcome.failure(throwable)
        }
    }

    private class MarkAnnouncementReadErrorHandler(
        private val id: String
    ) : Function<Throwable, Outcome<Announcement>> {
        override fun apply(throwable: Throwable): Outcome<Announcement> {
            Logger.logError(throwable, "Failed to mark announcement with $id as read.")
            return Outcome.failure(throwable)
        }
    }

    /**
     * Errors from the inner cache reads are logged and turned into values before they get here, so
     * this mostly sees unlogged API errors.
     */
    private object GetAnnouncementsErrorHandler : Function<Throwable, Outcome<List<Announcement>>> {
        override fun apply(throwable: Throwable): Outcome<List<Announcement>> {
            return Outcome.failure(throwable)
        }
    }

    private object LoadAnnouncementsErrorHandler : Function<Throwable, Outcome<List<Announcement>>> {
        override fun apply(throwable: Throwable): Outcome<List<Announcement>> {
            Logger.logError(throwable, "Failed to get Announcements from cache.")
            return Outcome.failure(throwable)
        }
    }

    /**
     * Same role as GetAnnouncementsErrorHandler for the high-priority chain: it returns the
     * failure without logging.
     */
    private object HighPriorityAnnouncementsErrorHandler : Function<Throwable, Outcome<List<Announcement>>> {
        override fun apply(throwable: Throwable): Outcome<List<Announcement>> {
            return Outcome.failure(throwable)
        }
    }

    private object HighPriorityLoadErrorHandler : Function<Throwable, Outcome<List<Announcement>>> {
        override fun apply(throwable: Throwable): Outcome<List<Announcement>> {
            Logger.logError(throwable, "Failed to get high priority Announcements from cache.")
            return Outcome.failure(throwable)
        }
    }

    private object HasCacheExpiredErrorHandler : Function<Throwable, Outcome<Boolean>> {
        override fun apply(throwable: Throwable): Outcome<Boolean> {
            Logger.logError(throwable, "hasCacheExpired for announcements failed.")
            // Returns success(true) rather than a failure, so a database error during the check
            // forces a refetch from the API instead of failing the whole request.
            return Outcome.success(true)
        }
    }
}
