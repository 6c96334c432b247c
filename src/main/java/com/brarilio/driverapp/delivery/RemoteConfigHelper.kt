/*
 * Wraps a RemoteConfig instance so the rest of the app reads each remote flag as an RxJava Single
 * carrying an Outcome, never as a bare value. Each property getter builds a fresh chain on every
 * read. The chain asks remoteConfig for one key by type, moves the work to the io scheduler, and
 * maps the raw Outcome to either a success with the value or a logged failure carrying the
 * lookup's error. String keys holding JSON are handed to parsers or Gson before being wrapped.
 * initializeDefaults seeds fallback values for most keys, fetchRemoteConfig starts a fetch and
 * activate, and configUpdates passes refresh statuses through.
 */
package com.brarilio.driverapp.delivery

import android.content.Context
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.android.remoteconfig.RemoteConfig
import com.brarilio.driverapp.core.models.domain.AppVersionInformation
import com.brarilio.driverapp.core.models.domain.DeviceFilter
import com.brarilio.driverapp.core.models.domain.StartingPoints
import com.brarilio.driverapp.core.models.network.response.AppVersionResponse
import com.brarilio.driverapp.mapper.CountsMapper
import com.brarilio.driverapp.parsers.DeviceFilterParser
import com.brarilio.driverapp.parsers.DropOffMarkersParser
import com.brarilio.driverapp.parsers.VehicleRegistrationStartingPointsParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state beyond remoteConfig; every result is produced on demand when a property is read
 * or a method is called.
 */
class RemoteConfigHelper(private val remoteConfig: RemoteConfig) {

    /**
     * Keys looked up in remote config; initializeDefaults registers its defaults under these same
     * names, so renaming one here changes both the lookup and its default.
     */
    private companion object {
        const val MIN_VERSION_CODE = "min_version_code"
        const val LATEST_VERSION_CODE = "latest_version_code"
        const val LATEST_VERSION_BLOCK_TIMEOUT = "latest_version_block_timeout"
        const val IS_JOIN_BETA_ENABLED = "enable_join_beta"
        const val IS_DASHER_REWARDS_V1_ENABLED = "enable_dasher_rewards_v1"
        const val IS_DX_POST_TIPS_ENABLED = "enable_dx_post_tips"
        const val ENABLE_COMMANDO_MODE_BYPASS = "enable_commando_mode_bypass"
        const val BYPASS_STATUS_REFRESH_INTERVAL = "bypass_status_refresh_interval"
        const val DX_REFERRALS_ENABLED_FLAG = "enable_referral_visibility"

        const val ELAPSE_TIME_TO_BLOCK_REQUESTS_AFTER_429_STATUS = "elapse_time_to_block_requests_after_429_status"
        const val TOKEN_VERIFICATION_INTERVAL_MINUTES = "token_verification_interval_minutes"
        const val POLLING_MULTIPLIER_FLAG = "polling_multiplier"
        const val DROPOFF_MARKERS_FLAG = "dropoff_markers"
        const val DEVICE_FILTER_FLAG = "device_filter"
        const val FORCE_IAN_KEY = "force_ian_key"
        const val VEHICLE_REQ_STARTING_POINTS = "vehicle_registration_starting_points"
        const val NAV_BUILDING_NUMBER_DISTANCE = "android_inapp_nav_building_numbers_distance"
        const val NAV_BUILDING_NUMBER_ZOOM = "android_inapp_nav_building_numbers_zoom"
        const val FIFO_ENABLED_STARTING_POINTS = "fifo_enabled_starting_points"
    }

    /**
     * Any result of fetchAndActivate is discarded here; refresh statuses are exposed separately
     * through configUpdates.
     */
    fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
    }

    /**
     * Passes remoteConfig's refresh statuses through unchanged; a new Observable is requested on
     * every read of the property.
     */
    val configUpdates: Observable<OutcomeStatus>
        get() = remoteConfig.observeRefreshEvents()

    /**
     * Reads three keys on io threads and combines them through zip, so the combiner runs only
     * after all three sources have emitted.
     */
    val versionInfo: Single<Outcome<AppVersionInformation>>
        get() {
            return Single.zip(
                remoteConfig.observeString(MIN_VERSION_CODE).subscribeOn(Schedulers.io()),
                remoteConfig.observeString(LATEST_VERSION_CODE).subscribeOn(Schedulers.io()),
                remoteConfig.observeString(LATEST_VERSION_BLOCK_TIMEOUT).subscribeOn(Schedulers.io())
            ) { minVersionOutcome, latestVersionOutcome, latestVersionBlockTimeoutOutcome ->

                when {
                    // Failures are checked in a fixed order: if both the minimum and latest
                    // lookups fail, the caller sees only the minimum lookup's error.
                    !minVersionOutcome.isSuccess -> {
                        return@zip Outcome.failure<AppVersionInformation>(minVersionOutcome.error)
                    }
                    !latestVersionOutcome.isSuccess -> {
                        return@zip Outcome.failure<AppVersionInformation>(latestVersionOutcome.error)
                    }
                    !latestVersionBlockTimeoutOutcome.isSuccess -> {
                        return@zip Outcome.failure<AppVersionInformation>(
                            latestVersionBlockTimeoutOutcome.error
                        )
                    }
                    else -> {
                        // All three outcomes are successes at this point; their values go as-is
                        // into AppVersionResponse, and CountsMapper.toCounts turns that into the
                        // returned AppVersionInformation.
                        val appVersionResponse = AppVersionResponse(
                            minVersionOutcome.value,
                            latestVersionOutcome.value,
                            latestVersionBlockTimeoutOutcome.value
                        )
                        return@zip Outcome.success<AppVersionInformation>(
                            CountsMapper.toCounts(
                                appVersionResponse
                            )
                        )
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .onErrorReturn { error ->
                    Logger.logError(error, "Failed to fetch app version")
                    // Any exception from a source or from the combiner becomes a failure Outcome,
                    // so this Single does not end in an error; among the getters, only this one
                    // and getDropoffMarkers have an onErrorReturn.
                    Outcome.failure(error)
                }
        }

    val pollingMultiplier: Single<Outcome<Double>>
        get() = remoteConfig.observeDouble(POLLING_MULTIPLIER_FLAG)
            .subscribeOn(Schedulers.io())
            .map { outcome ->
                val multiplier = outcome.value

                when {
                    // A value below 1 counts as a failure even when the fetch succeeded. For
                    // example, 0.5 gives a failure Outcome, while 1.0 (the registered default) and
                    // 2.5 pass through as successes.
                    !outcome.isSuccess || multiplier == null || multiplier < 1 -> {
                        Logger.logError(
                            outcome.error,
                            "Failed to fetch $POLLING_MULTIPLIER_FLAG"
                        )
                        Outcome.failure<Double>(outcome.error)
                    }
                    else -> Outcome.success(multiplier)
                }
            }

    val bypassStatusRefreshInterval: Single<Outcome<Long>>
        get() {
            // Success needs both a successful lookup and a non-null value; otherwise the lookup's
            // error is logged and forwarded. The other Long and Boolean getters repeat this check,
            // apart from the two building-number getters.
            return remoteConfig.observeLong(BYPASS_STATUS_REFRESH_INTERVAL)
                .subscribeOn(Schedulers.io())
                .map { longOutcome ->
                    val refreshInterval = longOutcome.value

                    if (!longOutcome.isSuccess || refreshInterval == null) {
                        Logger.logError(
                            longOutcome.error,
                            "Failed to fetch $BYPASS_STATUS_REFRESH_INTERVAL"
                        )
                        Outcome.failure<Long>(longOutcome.error)
                    } else {
                        Outcome.success(refreshInterval)
                    }
                }
        }

    val navBuildingNumbersDistance: Single<Outcome<Long>>
        get() {
            // The value alone decides the result: any non-null value becomes a success, even if
            // the outcome is not marked successful, and a null value becomes a failure carrying
            // the lookup's error.
            return remoteConfig.observeLong(NAV_BUILDING_NUMBER_DISTANCE)
                .subscribeOn(Schedulers.io())
                .map { longOutcome ->
                    longOutcome.value?.let { distance -> Outcome.success(distance) }
                        ?: run {
                            Logger.logError(
                                longOutcome.error,
                                "Failed to fetch $NAV_BUILDING_NUMBER_DISTANCE"
                            )
                            Outcome.failure<Long>(longOutcome.error)
                        }
                }
        }

    /**
     * Unlike the property getters, this takes the context and address id that DropOffMarkersParser
     * needs, so markers are parsed per address on each call.
     */
    fun getDropoffMarkers(
        context: Context,
        addressID: String
    ): Single<Outcome<List<MarkerConfig>>> {
      // Any exception thrown inside this chain, including one from the parser, is caught by the
      // trailing onErrorReturn and becomes a success with an empty list, so callers see no markers
      // rather than a failure.
      return remoteConfig.observeString(DROPOFF_MARKERS_FLAG)
            .subscribeOn(Schedulers.io())
            .map { outcome ->
                val rawString = outcome.value
                when {
                    // A failed lookup or blank text yields a failure Outcome; only non-blank text
                    // reaches the parser.
                    !outcome.isSuccess || rawString.isNullOrBlank() -> {
                        Logger.logError(outcome.error, "Failed to fetch $DROPOFF_MARKERS_FLAG")
                        Outcome.failure<List<MarkerConfig>>(outcome.error)
                    }
                    else -> Outcome.success(DropOffMarkersParser.parseMarkers(context, rawString, addressID))
                }
            }
            .onErrorReturn { Outcome.success(emptyList()) }
    }

    /**
     * Uses the same success-and-non-null check as the other Boolean getters.
     */
    val isCommandoModeBypassEnabled: Single<Outcome<Boolean>>
        get() {
            return remoteConfig.observeBoolean(ENABLE_COMMANDO_MODE_BYPASS)
                .subscribeOn(Schedulers.io())
                .map { longOutcome ->
                    val commandoModeBypass = longOutcome.value
                    if (!longOutcome.isSuccess || commandoModeBypass == null) {
                        Logger.logError(
                            longOutcome.error,
                            "Failed to fetch $ENABLE_COMMANDO_MODE_BYPASS"
                        )
                        Outcome.failure<Boolean>(longOutcome.error)
                    } else {
                        Outcome.success(commandoModeBypass)
                    }
                }
        }

    /**
     * Gives two kinds of result: failure when the fetch fails, the text is blank or the JSON does
     * not parse to a list, and a list of ids when it does.
     */
    val fifoEnabledStartingPoints: Single<Outcome<List<Int>>?>
        get(){
            return remoteConfig.observeString(FIFO_ENABLED_STARTING_POINTS)
                .subscribeOn(Schedulers.io())
                .map { stringOutcome ->
                    val fifoStartingPointsRaw = stringOutcome.value

                    return@map when {
                        !stringOutcome.isSuccess || fifoStartingPointsRaw.isNullOrBlank() -> {
                            Logger.logError(stringOutcome.error, "Failed to fetch $FIFO_ENABLED_STARTING_POINTS")
                            Outcome.failure<List<Int>>(stringOutcome.error)
                        }

                        else -> {
                            // A new Gson is built for every emission; FifoStartingPointsTypeToken
                            // supplies the List<Int> type, which type erasure would otherwise hide
                            // from Gson.
                            val gsonInstance = Gson()
                            val listType = FifoStartingPointsTypeToken().type

                            // For example, "[3, 7]" yields [3, 7], and the default "[]" yields an
                            // empty list, which still counts as success. "abc" throws
                            // JsonSyntaxException, which is logged and turned into null. Only
                            // JsonSyntaxException is caught, so any other exception from Gson ends
                            // the Single with an error.
                            val fifoEnabledStartingPointsIds: List<Int>? = try {
                                gsonInstance.fromJson<List<Int>>(fifoStartingPointsRaw, listType)
                            } catch (jsonSyntaxException: JsonSyntaxException) {
                                Logger.logError(jsonSyntaxException, "Failed to deserialize $fifoStartingPointsRaw")
                                null
                            }
                            // Here malformed or null JSON gives a failure Outcome.
                            if (fifoEnabledStartingPointsIds == null) {
                                Outcome.failure<List<Int>>(stringOutcome.error)
                            } else {
                                Outcome.success(fifoEnabledStartingPointsIds)
                            }
                        }
                    }
                }
        }

    val forceIanKey: Single<Outcome<String>>
        get() {
            // When the lookup succeeds and the text is not blank, the raw string is returned
            // unchanged; whitespace-only text is treated the same as a missing value.
            return remoteConfig.observeString(FORCE_IAN_KEY)
                .subscribeOn(Schedulers.io())
                .map { stringOutcome ->
                    val ianRaw = stringOutcome.value

                    return@map when {
                        !stringOutcome.isSuccess || ianRaw.isNullOrBlank() -> {
                            Logger.logError(stringOutcome.error, "Failed to fetch $FORCE_IAN_KEY")
                            Outcome.failure<String>(stringOutcome.error)
                        }
                        else -> Outcome.success(ianRaw)
                    }
                }
        }

    val isDasherRewardsV1Enabled: Single<Outcome<Boolean>>
        get() {
            return remoteConfig.observeBoolean(IS_DASHER_REWARDS_V1_ENABLED)
                .subscribeOn(Schedulers.io())
                .map { booleanOutcome ->
                    val isEnabled = booleanOutcome.value
                    if (!booleanOutcome.isSuccess || isEnabled == null) {
                        // This log message names the flag in prose rather than through its key
                        // constant, so a search of the logs for the key name will not find it; the
                        // next two Boolean getters do the same.
                        Logger.logError(booleanOutcome.error, "Failed to fetch isDasherRewardsV1Enabled flag")
                        Outcome.failure<Boolean>(booleanOutcome.error)
                    } else {
                        Outcome.success(isEnabled)
                    }
                }
        }

    val isDxPostTipsEnabled: Single<Outcome<Boolean>>
        get() {
            return remoteConfig.observeBoolean(IS_DX_POST_TIPS_ENABLED)
                .subscribeOn(Schedulers.io())
                .map { booleanOutcome ->
                    val isEnabled = booleanOutcome.value
                    if (!booleanOutcome.isSuccess || isEnabled == null) {
                        Logger.logError(booleanOutcome.error, "Failed to fetch dx post tips enabled flag")
                        Outcome.failure<Boolean>(booleanOutcome.error)
                    } else {
                        Outcome.success(isEnabled)
                    }
                }
        }

    val isJoinBetaEnabled: Single<Outcome<Boolean>>
        get() {
            return remoteConfig.observeBoolean(IS_JOIN_BETA_ENABLED)
                .subscribeOn(Schedulers.io())
                .map { booleanOutcome ->
                    val isEnabled = booleanOutcome.value
                    if (!booleanOutcome.isSuccess || isEnabled == null) {
                        Logger.logError(booleanOutcome.error, "Failed to fetch is join beta enabled")
                        Outcome.failure<Boolean>(booleanOutcome.error)
                    } else {
                        Outcome.success(isEnabled)
                    }
                }
        }

    val isReferralVisibilityEnabled: Single<Outcome<Boolean>>
        get() {
            return remoteConfig.observeBoolean(DX_REFERRALS_ENABLED_FLAG)
                .subscribeOn(Schedulers.io())
                .map { booleanOutcome ->
                    val isEnabled = booleanOutcome.value
                    if (!booleanOutcome.isSuccess || isEnabled == null) {
                        Logger.logError(booleanOutcome.error, "Failed to fetch $DX_REFERRALS_ENABLED_FLAG flag")
                        Outcome.failure<Boolean>(booleanOutcome.error)
                    } else {
                        Outcome.success(isEnabled)
                    }
                }
        }

    /**
     * Unlike pollingMultiplier, no lower bound applies here: 0 or a negative value is returned as
     * a success.
     */
    val tokenVerificationIntervalMinutes: Single<Outcome<Long>>
        get() {
            return remoteConfig.observeLong(TOKEN_VERIFICATION_INTERVAL_MINUTES)
                .subscribeOn(Schedulers.io())
                .map { longOutcome ->
                    val verificationInterval = longOutcome.value
                    if (!longOutcome.isSuccess || verificationInterval == null) {
                        Logger.logError(
                            longOutcome.error,
                            "Failed to fetch $TOKEN_VERIFICATION_INTERVAL_MINUTES"
                        )
                        Outcome.failure<Long>(longOutcome.error)
                    } else {
                        Outcome.success(verificationInterval)
                    }
                }
        }

    /**
     * Follows the same pattern as tokenVerificationIntervalMinutes but reads the 429 key, whose
     * registered default is 15.
     */
    val blockRequestsAfter429Interval: Single<Outcome<Long>>
        get() {
            return remoteConfig.observeLong(ELAPSE_TIME_TO_BLOCK_REQUESTS_AFTER_429_STATUS)
                .subscribeOn(Schedulers.io())
                .map { longOutcome ->
                    val verificationInterval = longOutcome.value
                    if (!longOutcome.isSuccess || verificationInterval == null) {
                        Logger.logError(
                            longOutcome.error,
                            "Failed to fetch $ELAPSE_TIME_TO_BLOCK_REQUESTS_AFTER_429_STATUS"
                        )
                        Outcome.failure<Long>(longOutcome.error)
                    } else {
                        Outcome.success(verificationInterval)
                    }
                }
        }

    val vehicleRegistrationStartingPoints: Single<Outcome<StartingPoints>>
        get() {
            return remoteConfig.observeString(VEHICLE_REQ_STARTING_POINTS)
                .subscribeOn(Schedulers.io())
                .map { stringOutcome ->
                    val rawAppVersionInformation = stringOutcome.value
                    // Blank or failed lookups fail. Otherwise the text goes to
                    // VehicleRegistrationStartingPointsParser, and the StartingPoints it returns
                    // is wrapped as a success. There is no onErrorReturn, so a parser exception
                    // ends the Single with an error.
                    when {
                        !stringOutcome.isSuccess || rawAppVersionInformation.isNullOrBlank() -> {
                            Logger.logError(
                                stringOutcome.error,
                                "Failed to fetch $VEHICLE_REQ_STARTING_POINTS"
                            )
                            Outcome.failure<StartingPoints>(stringOutcome.error)
                        }
                        else -> {
                            VehicleRegistrationStartingPointsParser.parseStartingPoints(
                                rawAppVersionInformation
                            )
                            Outcome.success(
                                VehicleRegistrationStartingPointsParser.parseStartingPoints(
                                    rawAppVersionInformation
                                )
                            )
                        }
                    }
                }
        }

    val navBuildingNumbersZoom: Single<Outcome<Long>>
        get() {
            // As in navBuildingNumbersDistance, only whether the value is null decides the result;
            // isSuccess is not consulted.
            return remoteConfig.observeLong(NAV_BUILDING_NUMBER_ZOOM)
                .subscribeOn(Schedulers.io())
                .map { longOutcome ->
                    val zoomValue = longOutcome.value
                    if (zoomValue == null) {
                        Logger.logError(longOutcome.error, "Failed to fetch $NAV_BUILDING_NUMBER_ZOOM")
                        Outcome.failure<Long>(longOutcome.error)
                    } else {
                        Outcome.success(zoomValue)
                    }
                }
        }
    val deviceFilter: Single<Outcome<DeviceFilter>>
        get() {
            return remoteConfig.observeString(DEVICE_FILTER_FLAG)
                .subscribeOn(Schedulers.io())
                .map { stringOutcome ->
                    val deviceFilterJson = stringOutcome.value
                    when {
                        // Only the error is logged here, with no message naming the key. The
                        // registered default "{}" is not blank, so it is handed to
                        // DeviceFilterParser rather than failing here.
                        !stringOutcome.isSuccess || deviceFilterJson.isNullOrBlank() -> {
                            Logger.logError(stringOutcome.error)
                            Outcome.failure<DeviceFilter>(stringOutcome.error)
                        }
                        else -> {
                            val deviceFilters =
                                DeviceFilterParser.parseDeviceFilters(deviceFilterJson)
                            Outcome.success(deviceFilters)
                        }
                    }
                }
        }

    // Registers default values for all keys unless remote config is already configured
    fun initializeDefaults() {
        if (!RemoteConfig.isConfigured()) {
            // Sixteen keys receive defaults here; the dropoff-marker key and both navigation
            // building-number keys are not listed.
            RemoteConfig.configure {
                putLong(MIN_VERSION_CODE, 400)
                putLong(LATEST_VERSION_CODE, 400)
                putLong(LATEST_VERSION_BLOCK_TIMEOUT, 0)
                putBoolean(IS_JOIN_BETA_ENABLED, false)
                putBoolean(IS_DASHER_REWARDS_V1_ENABLED, false)
                putBoolean(IS_DX_POST_TIPS_ENABLED, false)
                // This is the only Boolean key given a true default; every other Boolean default
                // here is false.
                putBoolean(ENABLE_COMMANDO_MODE_BYPASS,  true)
                putLong(BYPASS_STATUS_REFRESH_INTERVAL, 600)
                putBoolean(DX_REFERRALS_ENABLED_FLAG, false)
                putLong(ELAPSE_TIME_TO_BLOCK_REQUESTS_AFTER_429_STATUS, 15)
                putLong(TOKEN_VERIFICATION_INTERVAL_MINUTES, 10)
                // 1.0 is the smallest value that pollingMultiplier accepts as a success.
                putDouble(POLLING_MULTIPLIER_FLAG, 1.0)
                putString(DEVICE_FILTER_FLAG, "{}")
                putString(FORCE_IAN_KEY, "")
                putString(VEHICLE_REQ_STARTING_POINTS, "{}")
                // "[]" parses to an empty list, so fifoEnabledStartingPoints gives a success with
                // no ids rather than a failure.
                putString(FIFO_ENABLED_STARTING_POINTS, "[]")
                developerMode = false
            }
        }
    }
}
