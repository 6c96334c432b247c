/*
 * Holds server-side configuration values, fetched one name at a time through GlobalVariableApi,
 * and serves them through getters that fall back to fixed defaults until a value arrives.
 * refresh() requests every name in globalVariableNames on the io scheduler. Each successful
 * response is routed by name through setGlobalVariable into a matching nullable field. Failures
 * are logged and swallowed, so one bad name never stops the rest. When the batch settles, a
 * success OutcomeEmpty is pushed to refreshEventStream subscribers, while the fetch* methods
 * return a cached value at once or fetch that single name first.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FeatureFlags
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.api.GlobalVariableApi
import com.brarilio.driverapp.core.models.domain.UnassignReason
import com.brarilio.driverapp.util.ResourceProvider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Arrays
import java.util.Locale

// TODO add batching support to the api
class GlobalVariableManager(
    private val globalVariableApi: GlobalVariableApi,
    resourceProvider: ResourceProvider
) {

    companion object {
        /**
         * getUnassignReasons returns this reason when nothing usable is cached, so its callers
         * always get at least one choice.
         */
        val DEFAULT_UNASSIGN_REASON: UnassignReason by lazy { UnassignReason("other", "Something else") }
    }

    /**
     * Names requested by refresh(). A name updates state only if setGlobalVariable has a branch
     * for it; setGlobalVariable also handles names that the fetch* methods request on demand.
     */
    private val globalVariableNames = listOf(
        "DASHER_SELF_UNASSIGN_TIMELIMIT",
        "DASHER_SELF_UNASSIGN_PENALTY",
        "DASHER_UNASSIGN_REASONS_LOCALIZED",
        "DASHER_TASK_POLLING_PERIOD",
        "DASHER_MAX_SCHEDULING_DAYS",
        "DASHER_ACCEPT_TIMEOUT",
        "ORDER_NOT_PLACED_EXPERIENCE_LIVE",
        "EARLY_ASSIGN_DASH_START_PADDING_IN_MINUTES",
        "DRIVE_PREASSIGN_REVEAL_SUBMARKETS",
        "DRIVE_PREASSIGN_REVEAL_OVERRIDE_DASHER_IDS",
        "DRIVE_TIER_CUTOFF_SCORE",
        "DRIVE_TIER_CUTOFF_DELIVERY_COUNT",
        "INSTANT_PAY_DELAY_ON_CC_CHANGE_IN_DAYS",
        "DASHER_ATO_PREVENTION_THRESHOLD_IN_HOURS",
        "DASHER_PAY_BREAKDOWN_HELP_URL",
        "DASHER_PAY_BREAKDOWN_NO_TIPPING_HELP_URL",
        "ANDROID_DX_DROP_OFF_PHOTO_COMPRESSION_QUALITY",
        "STARTING_POINTS_NOT_ON_AUTO_CAPACITY_PLANNING",
        "CROSS_SP_UI_DASHER_AB_SUBMARKET_IDS",
        "CROSS_SP_UI_SUBMARKET_IDS"
    )

    /**
     * refresh() disposes this handle before starting a new batch, which cancels the pending
     * requests and the completion event of the earlier batch.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * These fallback URLs are built once at construction from string resources. They are returned
     * when the server value is missing, or for the first one also when it is blank.
     */
    private val defaultDasherPayBreakdownHelpUrlV1 = UrlUtils.buildUrl(resourceProvider.getString(R.string.url_help_earnings_details_v1))
    private val defaultDasherNoTippingPayBreakdownHelpUrlV1 = UrlUtils.buildUrl(resourceProvider.getString(R.string.url_help_earnings_details_no_tipping_model_v1))
    /**
     * fetchWebviewUrlHosts returns this one-entry list when the server value could not be fetched
     * or parsed.
     */
    private val defaultWebviewUrlHosts = listOf(UrlUtils.buildUrl(resourceProvider.getString(R.string.url_default_doordash)))

    // cached unassign reasons
    private var unassignReasons: List<UnassignReason>? = null

    /**
     * This field is written only through fetchCashOrderUnassignReasons, because its name is not
     * among those refresh() requests.
     */
    private var cashOrderUnassignReasons: List<UnassignReason>? = null

    /**
     * Each nullable field stays null until its name is fetched and parsed successfully. The public
     * getters map null to a default, so callers never see null.
     */
    private var selfUnassignPenaltySeconds: Int? = null

    private var selfUnassignTimeLimitSeconds: Int? = null

    private var taskPollingPeriodSeconds: Int? = null

    private var maxSchedulingDays: Int? = null

    private var acceptTimeoutSeconds: Int? = null

    private var orderNotPlacedExperienceLive: Boolean? = null
    private var earlyAssignDashStartPaddingMinutes: Int? = null

    private var driveTierCutoffScore: Int? = null
    private var driveTierCutoffDeliveryCount: Int? = null

    private var dropoffWindowStartDeltaMinutes: Int? = null
    private var instantPayDelayOnCcChangeDays: Int? = null
    private var atoPreventionThresholdHours: Int? = null

    private var dasherPayBreakdownHelpUrl: String? = null
    private var dasherNoTippingPayBreakdownHelpUrl: String? = null
    private var photoCompressionQuality: Double? = null
    private var dasherDebitWebviewAllowListUrls: List<String>? = null

    private var crossSpUiDasherAbSubmarketIds: List<Int>? = null
    private var crossSpUiSubmarketIds: List<Int>? = null

    /**
     * A PublishSubject replays nothing, so subscribers only hear about refreshes that finish after
     * they subscribe.
     */
    private val refreshEventUpdates = PublishSubject.create<OutcomeEmpty>()

    /**
     * Gson is built on the first parse and shared by every parse helper afterwards.
     */
    private val gson = lazy { Gson() }

    /**
     * This runs inside fetchValue's doOnSuccess. Any exception a parser throws, such as asInt on a
     * non-number, becomes that fetch's error, which is logged and swallowed, and the field keeps
     * its old value. Names with no branch are ignored.
     */
    private fun setGlobalVariable(name: String, jsonElement: JsonElement) {
        Logger.warn("GlobalVariableManager", "setGlobalVariable: %s ", name)
        // Each branch reads the shape its name is expected to have. For example,
        // DASHER_SELF_UNASSIGN_PENALTY as {"seconds": 600} stores 600, while
        // EARLY_ASSIGN_DASH_START_PADDING_IN_MINUTES must be a bare number.
        when (name) {
            "DASHER_UNASSIGN_REASONS_LOCALIZED" -> unassignReasons = parseUnassignReasons(jsonElement)
            "DASHER_CASH_ORDER_UNASSIGN_REASONS_LOCALIZED" -> cashOrderUnassignReasons = parseUnassignReasons(jsonElement)
            "DASHER_SELF_UNASSIGN_PENALTY" -> selfUnassignPenaltySeconds = parseIntegerField(jsonElement, "seconds")
            "DASHER_SELF_UNASSIGN_TIMELIMIT" -> selfUnassignTimeLimitSeconds = parseIntegerField(jsonElement, "seconds")
            "DASHER_TASK_POLLING_PERIOD" -> taskPollingPeriodSeconds = parseIntegerField(jsonElement, "seconds")
            "DASHER_MAX_SCHEDULING_DAYS" -> maxSchedulingDays = parseIntegerField(jsonElement, "days")
            "DASHER_ACCEPT_TIMEOUT" -> acceptTimeoutSeconds = parseIntegerField(jsonElement, "seconds")
            "ORDER_NOT_PLACED_EXPERIENCE_LIVE" -> orderNotPlacedExperienceLive = parseBoolean(jsonElement)
            "EARLY_ASSIGN_DASH_START_PADDING_IN_MINUTES" -> earlyAssignDashStartPaddingMinutes = parseInt(jsonElement)
            "DRIVE_PREASSIGN_REVEAL_OVERRIDE_DASHER_IDS" -> parseStringList(jsonElement) // TODO null safety
            "DRIVE_PREASSIGN_REVEAL_SUBMARKETS" -> jsonElement.asJsonObject
            "DRIVE_TIER_CUTOFF_SCORE" -> driveTierCutoffScore = parseInt(jsonElement)
            "DRIVE_TIER_CUTOFF_DELIVERY_COUNT" -> driveTierCutoffDeliveryCount = parseInt(jsonElement)
            "DRIVE_TARGET_DROPOFF_WINDOW_START_DELTA_IN_MINUTES" -> dropoffWindowStartDeltaMinutes = parseInt(jsonElement)
            "INSTANT_PAY_DELAY_ON_CC_CHANGE_IN_DAYS" -> instantPayDelayOnCcChangeDays = parseInt(jsonElement)
            "DASHER_ATO_PREVENTION_THRESHOLD_IN_HOURS" -> atoPreventionThresholdHours = parseInt(jsonElement)
            "DASHER_PAY_BREAKDOWN_HELP_URL" -> dasherPayBreakdownHelpUrl = parseString(jsonElement, "help_url")
            "DASHER_PAY_BREAKDOWN_NO_TIPPING_HELP_URL" -> dasherNoTippingPayBreakdownHelpUrl = parseString(jsonElement, "help_url")
            "ANDROID_DX_DROP_OFF_PHOTO_COMPRESSION_QUALITY" -> photoCompressionQuality = jsonElement.asDouble
            "DASHER_WEBVIEW_WHITELIST_URL_HOSTS" -> dasherDebitWebviewAllowListUrls = parseStringList(jsonElement)
            "STARTING_POINTS_NOT_ON_AUTO_CAPACITY_PLANNING" -> parseIntegerList(jsonElement) // TODO null safety
            "CROSS_SP_UI_DASHER_AB_SUBMARKET_IDS" -> crossSpUiDasherAbSubmarketIds = parseIntegerList(jsonElement)
            "CROSS_SP_UI_SUBMARKET_IDS" -> crossSpUiSubmarketIds = parseIntegerList(jsonElement)
        }
    }

    private fun parseBoolean(jsonElement: JsonElement) = jsonElement.asBoolean
    private fun parseInt(jsonElement: JsonElement) = jsonElement.asInt
    /**
     * Returns null when the field is absent, or when Gson raises ClassCastException or
     * IllegalStateException while reading it, for instance because the element is not an object.
     * Any other runtime exception is rethrown.
     */
    private fun parseString(jsonElement: JsonElement, fieldName: String): String? = try {
        jsonElement.asJsonObject.get(fieldName)?.asString
    } catch (e: RuntimeException) {
        when (e) {
            is ClassCastException,
            is IllegalStateException -> null
            else -> { throw e }
        }
    }

    /**
     * Deserializes the whole element as a string-to-int map and picks one key, so {"seconds": 45}
     * read with "seconds" gives 45. A missing key yields null, which the getter turns back into
     * its default.
     */
    private fun parseIntegerField(jsonElement: JsonElement, fieldName: String) =
        getGson().fromJson<Map<String, Int>>(jsonElement, object : TypeToken<Map<String, Int>>() {}.type)[fieldName]

    private fun parseIntegerList(jsonElement: JsonElement) =
        getGson().fromJson<List<Int>>(jsonElement, object : TypeToken<List<Int>>() {}.type)

    private fun parseStringList(jsonElement: JsonElement) =
        getGson().fromJson<List<String>>(jsonElement, object : TypeToken<List<String>>() {}.type)

    /**
     * Expects a list of objects that map a reason id to language-code/text pairs, e.g. [{"late":
     * {"en": "Running late"}}]. With device language "fr" and no "fr" entry the "en" text is used,
     * and an id with neither is dropped. The output keeps the JSON order.
     */
    private fun parseUnassignReasons(jsonElement: JsonElement): List<UnassignReason> {
        // language is the bare lowercase code without region, e.g. "en" for en_US, so the JSON
        // keys must be bare codes too.
        val locale = Locale.getDefault().language

        val unassignReasonsJson = getGson().fromJson<List<Map<String, Map<String, String>>>>(
            jsonElement,
            object : TypeToken<List<Map<String, Map<String, String>>>>() {}.type
        )
        val unassignReasons = mutableListOf<UnassignReason>()

        unassignReasonsJson.forEach { unassignReason ->
            unassignReason.entries.forEach {
                // fall back to English when the device language has no translation
                val localizedReason = it.value[locale] ?: it.value["en"]
                if (localizedReason != null) {
                    unassignReasons.add(UnassignReason(it.key, localizedReason))
                }
            }
        }
        return unassignReasons
    }

    /**
     * This and the getters that follow return the last fetched value, or the fixed default shown
     * while the field is unset.
     */
    fun isOrderNotPlacedExperienceLive(): Boolean {
        return orderNotPlacedExperienceLive ?: false
    }

    fun getSelfUnassignPenaltySeconds(): Int {
        return selfUnassignPenaltySeconds ?: 300
    }

    fun getEarlyAssignDashStartPaddingMinutes(): Int {
        return earlyAssignDashStartPaddingMinutes ?: 15
    }

    fun getDriveTierCutoffScore(): Int {
        return driveTierCutoffScore ?: 80
    }

    fun getDriveTierCutoffDeliveryCount(): Int {
        return driveTierCutoffDeliveryCount ?: 10
    }

    fun getDropoffWindowStartDeltaMinutes(): Int {
        return dropoffWindowStartDeltaMinutes ?: 20
    }

    /**
     * This reads the same field as getDropoffWindowStartDeltaMinutes and differs only in its
     * default, 10 instead of 20.
     */
    fun getDropoffWindowStartDeltaMinutesFallback(): Int {
        return dropoffWindowStartDeltaMinutes ?: 10
    }

    fun getInstantPayDelayOnCcChangeDays(): Int {
        return instantPayDelayOnCcChangeDays ?: 7
    }
    fun getAtoPreventionThresholdHours(): Int {
        return atoPreventionThresholdHours ?: 24
    }

    fun getPhotoCompressionQuality(): Double {
        return photoCompressionQuality ?: 1.0
    }

    /**
     * ignoreElement drops the value, and onErrorComplete turns any failure into completion, so
     * refresh and the andThen chains always proceed. doOnError must come before onErrorComplete,
     * or the error would never reach the logger.
     */
    private fun fetchValue(key: String): Completable {
        return globalVariableApi.getGlobalVariable(key)
            .doOnSuccess { jsonElement ->
                setGlobalVariable(key, jsonElement)
            }
            .doOnError(FetchFailureLogger(key))
            .ignoreElement()
            .onErrorComplete()
    }

    fun getTaskPollingPeriodSeconds(): Int {
        // While the flag is on, this returns 10 whatever was fetched.
        if (FeatureFlags.isEnabled()) {
            return 10
        }
        return taskPollingPeriodSeconds ?: 20
    }

    // TODO remove this, take it out of globalvariablemanager
    fun getMaxSchedulingDays(): Int {
        return maxSchedulingDays ?: 8
    }

    fun getPayBreakdownHelpUrl(): String {
        // A blank server value counts as unset here, unlike getNoTippingPayBreakdownHelpUrl, which
        // returns a blank string as it is.
        return if (dasherPayBreakdownHelpUrl.isNullOrBlank()) defaultDasherPayBreakdownHelpUrlV1 else dasherPayBreakdownHelpUrl!!
    }

    fun getNoTippingPayBreakdownHelpUrl(): String {
        return dasherNoTippingPayBreakdownHelpUrl ?: defaultDasherNoTippingPayBreakdownHelpUrlV1
    }

    private fun getGson(): Gson {
        return gson.value
    }

    private fun getCachedUnassignReasons(): List<UnassignReason> {
        return (this.unassignReasons ?: listOf()).toList() // returns by value
    }

    private fun getCachedCashOrderUnassignReasons(): List<UnassignReason> {
        return (this.cashOrderUnassignReasons ?: listOf()).toList() // returns by value
    }

    /**
     * flatMapCompletable subscribes to every fetch without waiting for the previous one, so all
     * requests are in flight together. Because fetchValue never errors, the completion lambda
     * fires once after every fetch has settled, even if all of them failed.
     */
    fun refresh() {
        Logger.warn("GlobalVariableManager", "refresh()")
        refreshDisposable?.dispose() // cancel stale refresh effort
        refreshDisposable =
            Observable.fromIterable(globalVariableNames)
                .flatMapCompletable { fetchValue(it) }
                .subscribeOn(Schedulers.io())
                .subscribe { refreshEventUpdates.onNext(OutcomeEmpty.success()) }
    }

    fun refreshEventStream(): Observable<OutcomeEmpty> {
        // Callers get an Observable they can subscribe to but cannot push events into.
        return refreshEventUpdates.serialize()
    }

    /**
     * The cache is checked when this is called, not when the result is subscribed. In the uncached
     * path, Single.defer reads the field only after fetchValue has written it. A failed fetch
     * still yields the one default reason through getUnassignReasons.
     */
    fun fetchUnassignReasons(): Single<List<UnassignReason>> {
        val unassignReasons = getCachedUnassignReasons()
        return if (unassignReasons.isNotEmpty()) {
            Single.just(unassignReasons)
        } else fetchValue("DASHER_UNASSIGN_REASONS_LOCALIZED").andThen(
            Single.defer {
                Single.just(getUnassignReasons())
            }
        )
    }

    /**
     * This returns the stored list itself rather than a copy, or a one-element list holding
     * DEFAULT_UNASSIGN_REASON when that list is null or empty.
     */
    fun getUnassignReasons(): List<UnassignReason> {
        var unassignReasons = this.unassignReasons
        if (unassignReasons == null || unassignReasons.isEmpty()) {
            unassignReasons = Arrays.asList(DEFAULT_UNASSIGN_REASON)
        }
        return unassignReasons
    }

    /**
     * Unlike getUnassignReasons, this supplies no default reason: unset or empty gives an empty
     * list.
     */
    fun getCashOrderUnassignReasons(): List<UnassignReason> {
        return when {
            cashOrderUnassignReasons.isNullOrEmpty() -> emptyList()
            else -> cashOrderUnassignReasons!!
        }
    }

    fun getDasherAbSubmarketIds(): List<Int> {
        return crossSpUiDasherAbSubmarketIds ?: emptyList()
    }

    fun getCrossSpUiSubmarketIds(): List<Int> {
        return crossSpUiSubmarketIds ?: emptyList()
    }

    /**
     * This follows the same cache-then-fetch pattern as fetchUnassignReasons, but a failed or
     * empty fetch yields an empty list.
     */
    fun fetchCashOrderUnassignReasons(): Single<List<UnassignReason>> {
        val cashOrderUnassignReasons = getCachedCashOrderUnassignReasons()
        return when {
            cashOrderUnassignReasons.isNotEmpty() -> Single.just(cashOrderUnassignReasons)
            else -> fetchValue("DASHER_CASH_ORDER_UNASSIGN_REASONS_LOCALIZED").andThen(Single.defer { Single.just(this.getCashOrderUnassignReasons()) })
        }
    }

    fun fetchWebviewUrlHosts(): Single<List<String>> {
        val dasherDebitWebviewAllowListUrls = this.dasherDebitWebviewAllowListUrls
        // The cache test is for null rather than emptiness, so an empty list from the server is
        // served as it is and never fetched again.
        return if (dasherDebitWebviewAllowListUrls != null) {
            Single.just(dasherDebitWebviewAllowListUrls)
        } else {
            fetchValue("DASHER_WEBVIEW_WHITELIST_URL_HOSTS")
                .andThen(
                    Single.defer {
                        Single.just(getDasherDebitWebviewAllowListUrlsValue())
                    }
                )
        }
    }

    private fun getDasherDebitWebviewAllowListUrlsValue(): List<String> {
        return dasherDebitWebviewAllowListUrls ?: defaultWebviewUrlHosts
    }
}
