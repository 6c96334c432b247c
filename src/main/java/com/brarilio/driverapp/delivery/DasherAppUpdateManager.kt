/*
 * Decides whether the app must block for an update, only warn, or carry on, by zipping
 * remote-config version data with Play in-app update info and, when a timed block is due, checking
 * the dasher's shifts so a checked-in dasher gets a warning instead. checkAppVersion resets the
 * shared showFlexibleUpdate flag on subscribe and may set it again, and shouldShowFlexibleUpdate
 * reads it afterwards, so that read is only meaningful after a check has completed. The update
 * starters reuse a given AppUpdateInfo or fetch it again, then hand it to the repository and
 * translate the outcome into a DownloadStatus. observeInstallStatus maps Play install states to
 * DownloadStatus and throttles progress events.
 */
package com.brarilio.driverapp.delivery

import android.app.Activity
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.DasherAppUpdateHelper
import com.brarilio.driverapp.core.database.entities.ShiftEntity
import com.brarilio.driverapp.core.models.domain.AppVersionInformation
import com.brarilio.driverapp.mapper.ShiftMapper2
import com.brarilio.driverapp.delivery2.AppUpdateRepository
import com.brarilio.driverapp.delivery2.ShiftRepository
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.firstValidShift
import com.brarilio.driverapp.util.isCheckedIn
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A bundle of RC (remote config) and GPl (Google Play Library) to provide logical layer for checking App version.
 */
class DasherAppUpdateManager(
    private val dasherAppUpdateRepository: AppUpdateRepository,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val shiftRepository: ShiftRepository,
    private val dasherAppUpdateHelper: DasherAppUpdateHelper
) {

    /**
     * Set to true only when a newer version exists but its blocking threshold is not yet reached.
     * It is cleared on every checkAppVersion subscription and when an immediate update starts. It
     * is atomic because writes happen on io scheduler threads.
     */
    private val showFlexibleUpdate = AtomicBoolean(false)
    /**
     * Time of the last DOWNLOADING event let through. It starts at 0, so the first progress event
     * always passes, and it is shared by every subscriber of observeInstallStatus.
     */
    private var lastProgressTimeMillis = 0L

    /**
     * Both sources are requested together through zip. Each one reports failure inside its
     * Outcome, so a failed source still reaches the decision logic, and a single unavailable
     * source does not short-circuit the check.
     */
    fun checkAppVersion(): Single<Outcome<AppUpdateStatus>> =
        Single.zip(
            remoteConfigHelper.versionInfo,
            fetchAppUpdateInfo()
        ) { appVersionInfo, appPlayStoreVersion ->

            Logger.warn(TAG, "checkAppVersion | received ${appVersionInfo.value} AppUpdateInfo(availableVersion=${appPlayStoreVersion.value?.availableVersionCode()})")
            // The pair is (remote config, Play), and the flatMap below swaps it into
            // calculateVersionCheckResult's (Play, remote config) parameter order.
            return@zip appVersionInfo to appPlayStoreVersion
        }
            .doOnSubscribe { showFlexibleUpdate.set(false) }
            .subscribeOn(Schedulers.io())
            .flatMap { calculateVersionCheckResult(it.second, it.first) }
            .doOnSuccess { Logger.warn(TAG, "checkAppVersion | ${it.value} emitted") }

    private fun calculateVersionCheckResult(
        playStoreOutcome: Outcome<AppUpdateInfo>,
        versionInfoOutcome: Outcome<AppVersionInformation>
    ): Single<Outcome<AppUpdateStatus>> {
        val versionInfo = versionInfoOutcome.value
        val appUpdateInfo = playStoreOutcome.value

        // A source counts as unavailable either when its Outcome failed or when it succeeded with
        // a null value.
        val isGPLUnsuccessful = !playStoreOutcome.isSuccess || appUpdateInfo == null
        val isRCUnsuccessful = !versionInfoOutcome.isSuccess || versionInfo == null

        // Only the case where both are missing returns early. With just one missing, the helper
        // defaults below fill in the gaps.
        if (isRCUnsuccessful && isGPLUnsuccessful) {
            Logger.error(TAG, "calculateVersionCheckCommandSingleResult :: UP_TO_DATE: RC and GPl version are unavailable")
            return Single.just(Outcome.success(AppUpdateStatus.UP_TO_DATE))
        }

        val availableVersionCode = appUpdateInfo?.availableVersionCode()
        // Without remote config, the helper's default version code is used, so a blocking check
        // can still run.
        val latestVersion = versionInfo?.latestVersion ?: dasherAppUpdateHelper.defaultVersionCode()
        val latestVersionCodeOnPlaystore = availableVersionCode
        val latestVersionBlockingThreshold = versionInfo?.latestVersionBlockTimeoutSec

        // The same default applies to the minimum version, so the support check below always has a
        // value.
        val minVersionCode = versionInfo?.minVersion ?: dasherAppUpdateHelper.defaultVersionCode()

        val isCurrentAppNotSupported = dasherAppUpdateHelper.isCurrentVersionNotSupported(minVersionCode)

        // This is given the raw remote-config latest version, which may be null, not the defaulted
        // latestVersion above.
        val isNewUpdateAvailable = dasherAppUpdateHelper.isNewUpdateAvailable(
            versionInfo?.latestVersion,
            latestVersionCodeOnPlaystore
        )

        Logger.warn(
            TAG, "calculateVersionCheckCommandSingleResult :: %s | %s | %s | %s | %s",
            "availableVersionCode: ${availableVersionCode ?: "UNKNOWN"}",
            "minVersionCode: ${versionInfo?.minVersion ?: "UNKNOWN"}",
            "latestVersionCode: ${versionInfo?.latestVersion ?: "UNKNOWN"}",
            "currentAppNotSupported: $isCurrentAppNotSupported",
            "newUpdateAvailable: $isNewUpdateAvailable"
        )

        // Checked in order. An unsupported version blocks regardless of Play data. A newer Play
        // version with no remote config or no threshold blocks immediately. A newer version past
        // its threshold blocks only if the dasher is not on a dash. A newer version within its
        // threshold gives UP_TO_DATE plus the flexible flag. Anything else is UP_TO_DATE.
        return when {
            isCurrentAppNotSupported -> return Single.just(
                Outcome.success(
                    AppUpdateStatus.BLOCKING_CURRENT_VERSION_NOT_SUPPORTED
                )
            )
            playStoreOutcome.isSuccess && appUpdateInfo != null && isNewUpdateAvailable -> {
                // On this path the shift lookup is skipped, so a dasher who is mid-dash still gets
                // the blocking status.
                if (isRCUnsuccessful || latestVersionBlockingThreshold == null) {
                    Single.just(
                        Outcome.success(
                            AppUpdateStatus.BLOCKING_UPDATE_FROM_PLAYSTORE_NEEDED.attachAppUpdateInfo(
                                appUpdateInfo
                            )
                        )
                    )
                } else {
                    // Uses the defaulted latestVersion together with the remote-config timeout in
                    // seconds.
                    val isBlockingUpdateNeeded = dasherAppUpdateHelper.isBlockingUpdateRequired(
                        latestVersion,
                        latestVersionBlockingThreshold
                    )
                    if (isBlockingUpdateNeeded) {
                        checkDasherStateOnUpdateAvailable(
                            AppUpdateStatus.BLOCKING_UPDATE_FROM_PLAYSTORE_NEEDED,
                            appUpdateInfo
                        )
                    } else {
                        // A side effect that shouldShowFlexibleUpdate reports later. The status
                        // itself stays UP_TO_DATE.
                        showFlexibleUpdate.set(true)
                        Single.just(
                            Outcome.success(AppUpdateStatus.UP_TO_DATE)
                        )
                    }
                }
            }
            else -> Single.just(Outcome.success(AppUpdateStatus.UP_TO_DATE))
        }
    }

    private fun checkDasherStateOnUpdateAvailable(
        status: AppUpdateStatus,
        appUpdateInfo: AppUpdateInfo
    ): Single<Outcome<AppUpdateStatus>> {
        Logger.warn(TAG, "checkDasherStateOnUpdateAvailableAndBlocked $status")
        return isCurrentlyOnDash()
            .subscribeOn(Schedulers.io())
            .map {
                // A null value is treated as not on a dash.
                val isOnDash = it.value ?: false
                // The blocking status is returned only when the shift lookup succeeded and the
                // dasher is not checked in. A failed lookup or a checked-in dasher yields
                // WARNING_UPDATE_AVAILABLE instead.
                if (it.isSuccess && !isOnDash) {
                    Outcome.success(status.attachAppUpdateInfo(appUpdateInfo))
                } else {
                    Outcome.success(AppUpdateStatus.WARNING_UPDATE_AVAILABLE)
                }
            }
            .onErrorReturn {
                // Errors also become the warning, so this Single never fails and never blocks on
                // an error.
                Outcome.success(AppUpdateStatus.WARNING_UPDATE_AVAILABLE)
            }
    }

    fun observeInstallStatus(): Observable<DownloadStatus> {
        return dasherAppUpdateRepository.getInstallStateUpdates()
            .map {
                when (it.installStatus()) {
                    // Both failure and cancellation surface to callers as FAILED.
                    InstallStatus.FAILED, InstallStatus.CANCELED -> {
                        DownloadStatus.FAILED
                    }
                    InstallStatus.DOWNLOADING -> DownloadStatus.DOWNLOADING
                    InstallStatus.DOWNLOADED -> DownloadStatus.READY_FOR_INSTALLATION
                    else -> DownloadStatus.UNDEFINED
                }
            }
            .filter {
                // Install states other than the four mapped above are dropped here rather than
                // emitted.
                it != DownloadStatus.UNDEFINED
            }
            .filter { downloadStatus ->
                return@filter when (downloadStatus) {
                    DownloadStatus.DOWNLOADING -> {
                        val now = DateUtils.now().time
                        // Let through at most one DOWNLOADING event per 3000 ms. For example, if
                        // one passes at t=10000, an event at t=11000 is dropped and the next at
                        // t=13000 passes. Non-downloading events always pass and do not reset the
                        // timer.
                        if (now - lastProgressTimeMillis >= MINIMAL_DOWNLOAD_PROGRESS_THRESHOLD_MS) {
                            lastProgressTimeMillis = now
                            true
                        } else {
                            false
                        }
                    }
                    else -> {
                        true
                    }
                }
            }
    }

    /**
     * Always performs an immediate update, with freshly fetched Play info.
     */
    fun startUpdate(activity: Activity, requestCode: Int): Single<Outcome<DownloadStatus>> {
        return startImmediateUpdate(activity, requestCode)
    }

    fun startImmediateUpdate(
        activity: Activity,
        requestCode: Int,
        appUpdateInfo: AppUpdateInfo? = null
    ): Single<Outcome<DownloadStatus>> =
        startUpdateFlow(UPDATE_TYPE_IMMEDIATE, activity, requestCode, appUpdateInfo)

    fun startFlexibleUpdate(
        activity: Activity,
        requestCode: Int,
        appUpdateInfo: AppUpdateInfo?
    ): Single<Outcome<DownloadStatus>> =
        startUpdateFlow(UPDATE_TYPE_FLEXIBLE, activity, requestCode, appUpdateInfo)

    fun completeUpdate() {
        dasherAppUpdateRepository.completeUpdate()
    }

    fun shouldShowFlexibleUpdate(): Single<Outcome<Boolean>> {
        // The flag's reference is captured here, and get() runs only when the map executes, so
        // subscribers see the value current at subscription time.
        return Single.just(showFlexibleUpdate)
            .subscribeOn(Schedulers.io())
            .map { Outcome.success(it.get()) }
    }

    private fun fetchAppUpdateInfo(): Single<Outcome<AppUpdateInfo>> {
        return dasherAppUpdateRepository.requestUpdateInfo()
            .subscribeOn(Schedulers.io())
    }

    private fun getDasherShifts(): Single<List<ShiftEntity>> {
        // The repository decides whether to refetch shifts from the network or read the cached
        // ones.
        return shiftRepository.isRefreshNeeded()
            .subscribeOn(Schedulers.io())
            .flatMap { hasCacheExpired ->
                when (hasCacheExpired) {
                    true -> {
                        Logger.warn(TAG, "Cache expired. Fetching a Dasher.")
                        shiftRepository.fetchAllShifts().subscribeOn(Schedulers.io())
                    }
                    else -> {
                        Logger.warn(
                            TAG,
                            "Cache valid. Calling shiftRepository#getCachedShifts()"
                        )
                        shiftRepository.getAllCachedShifts().subscribeOn(Schedulers.io())
                    }
                }
            }
    }

    private fun isCurrentlyOnDash(): Single<Outcome<Boolean>> =
        getDasherShifts()
            .subscribeOn(Schedulers.io())
            .map {
                val allShifts = ShiftMapper2.toDomainShifts(it)
                Logger.warn(TAG, "dashList $allShifts")
                val allShiftsValidShift = firstValidShift(allShifts)
                // With no valid shift, the dasher counts as not checked in.
                val isDasherCheckedIn = allShiftsValidShift?.let { shift -> isCheckedIn(shift) } ?: false

                // Mapping or lookup errors become Outcome.failure, which
                // checkDasherStateOnUpdateAvailable treats as a warning.
                Outcome.success(isDasherCheckedIn)
            }
            .onErrorReturn { error ->
                Outcome.failure(error)
            }

    private fun startUpdateFlow(
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int,
        appUpdateInfo: AppUpdateInfo?
    ): Single<Outcome<DownloadStatus>> {
        // Reuses the caller's AppUpdateInfo to avoid a second Play request. Otherwise it fetches a
        // new one.
        val appUpdateInfoSingle = appUpdateInfo?.let {
            Single.just(Outcome.success(appUpdateInfo))
        } ?: fetchAppUpdateInfo()

        return appUpdateInfoSingle
            .subscribeOn(Schedulers.io())
            .map { playStoreVersionOutcome ->
                val playStoreAppUpdateInfo = playStoreVersionOutcome.value
                if (playStoreVersionOutcome.isSuccess && playStoreAppUpdateInfo != null) {
                    // The install status is used only by the immediate flow, to decide whether
                    // starting a new update is needed.
                    val downloadStatus = playStoreAppUpdateInfo.installStatus()
                    Logger.warn(TAG, "startUpdateFlowForResult with status: $downloadStatus")
                    // Any type other than immediate, including the flexible value 0, takes the
                    // flexible path.
                    when (appUpdateType) {
                        UPDATE_TYPE_IMMEDIATE ->
                            startImmediateUpdateFlow(
                                activity = activity,
                                requestCode = requestCode,
                                appUpdateInfo = playStoreAppUpdateInfo,
                                updateStatus = downloadStatus
                            )
                        else ->
                            startFlexibleUpdateFlow(
                                activity = activity,
                                requestCode = requestCode,
                                appUpdateInfo = playStoreAppUpdateInfo
                            )
                    }
                } else {
                    // Missing Play info yields FAILED without the repository ever being asked to
                    // start an update.
                    DownloadStatus.FAILED
                }
            }
            .map { Outcome.success(it) }
            .onErrorReturn { Outcome.failure(it) }
    }

    private fun startFlexibleUpdateFlow(
        activity: Activity,
        requestCode: Int,
        appUpdateInfo: AppUpdateInfo
    ): DownloadStatus {
        // The repository's boolean result maps to INITIATED when true and FAILED otherwise. A
        // thrown error is turned into Outcome.failure by startUpdateFlow.
        val isUpdateAllowed = dasherAppUpdateRepository.startUpdate(
            appUpdateInfo,
            UPDATE_TYPE_FLEXIBLE,
            activity,
            requestCode
        )
        return if (isUpdateAllowed) {
            DownloadStatus.INITIATED
        } else {
            DownloadStatus.FAILED
        }
    }

    private fun startImmediateUpdateFlow(
        activity: Activity,
        requestCode: Int,
        appUpdateInfo: AppUpdateInfo,
        updateStatus: Int
    ): DownloadStatus {
        when (updateStatus) {
            // A new immediate update is started only when no install is in progress: the previous
            // one failed, was canceled, or its state is unknown.
            InstallStatus.FAILED,
            InstallStatus.CANCELED,
            InstallStatus.UNKNOWN ->
                return (
                    if (dasherAppUpdateRepository.startUpdate(
                            appUpdateInfo,
                            UPDATE_TYPE_IMMEDIATE,
                            activity,
                            requestCode
                        )
                    ) {
                        // Cleared so that a later shouldShowFlexibleUpdate does not offer a
                        // flexible update once an immediate one is underway.
                        clearFlexibleUpdateFlag()
                        DownloadStatus.INITIATED
                    } else DownloadStatus.FAILED
                    )
            // An already downloaded update only needs installing, so no new flow is started. Any
            // other state reports NOT_NEEDED.
            InstallStatus.DOWNLOADED ->
                return DownloadStatus.READY_FOR_INSTALLATION
            else ->
                return DownloadStatus.NOT_NEEDED
        }
    }

    private fun clearFlexibleUpdateFlag() {
        showFlexibleUpdate.set(false)
    }

    private companion object {
        const val TAG = "DasherAppUpdateManager"
        /**
         * Minimum gap between emitted DOWNLOADING events in observeInstallStatus.
         */
        const val MINIMAL_DOWNLOAD_PROGRESS_THRESHOLD_MS = 3000L
        /**
         * These values are passed to the repository's startUpdate, and startUpdateFlow compares
         * only against the immediate value.
         */
        const val UPDATE_TYPE_IMMEDIATE = 1
        const val UPDATE_TYPE_FLEXIBLE = 0
    }
}
