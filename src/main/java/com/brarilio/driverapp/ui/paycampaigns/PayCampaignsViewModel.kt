/*
 * Builds the pay campaign screen: referral earnings, whether challenges are active, and campaigns
 * grouped by starting point are combined into one ordered list of items and posted to LiveData.
 * Tapping a campaign runs loadPayCampaign, which stores it as the selection and posts a details
 * view state. onScheduleClicked then turns that stored selection into a time slot event, so it
 * only does something after a load has succeeded. All subscriptions are held in one
 * CompositeDisposable that is cleared in onCleared, and the list subscription sits in a
 * SerialDisposable so that each onResume replaces the previous one.
 */
package com.brarilio.driverapp.ui.paycampaigns

import com.brarilio.android.logging.Logger
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.ProactivePayCampaign
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.PayCampaignInteractor
import com.brarilio.driverapp.delivery.PayCampaignManager
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.delivery.errors.MessageRuntimeTwoException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.DasherChallengeItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.FuturePeakPayTextItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.NoPeakPayTextItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.PeakPayHeaderItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.PeakPayShiftItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.ReferralTextItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.StartingPointHeaderItem
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeLearnMoreFormatter
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.PayCampaignDetailsViewState
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.LocaleProvider
import com.brarilio.driverapp.util.LocalizedUrlBuilder
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Singles
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Exposes screen state only as read-only LiveData backed by private MutableLiveData fields, and
 * every update goes through postValue.
 */
class PayCampaignsViewModel(
    private val referralManager: ReferralManager,
    private val payCampaignManager: PayCampaignManager,
    private val challengesManager: ChallengeDataSource,
    private val announcementManager: PayCampaignInteractor,
    private val resourceProvider: ResourceProvider,
    private val challengeBannerHelper: ChallengeLearnMoreFormatter,
    private val localeProvider: LocaleProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val dasherStateManager: DasherStateManager,
    private val localizedUrlHelper: LocalizedUrlBuilder
) : ViewModel() {
    /**
     * Set only when loadPayCampaign succeeds and read only by createTimeSlotAtSp; it is null until
     * the first successful load and again after onCleared.
     */
    private var selectedPayCampaign: ProactivePayCampaign? = null

    // action events
    private val _actionEvents = MutableLiveData<OneTimeEvent<Any>>()
    /**
     * emitActionEvent always posts OneTimeEvent(true) here, so observers get a bare trigger rather
     * than a meaningful payload.
     */
    val actionLiveData: LiveData<OneTimeEvent<Any>>
        get() = _actionEvents

    /**
     * Carries an index passed straight through from selectPeakPayIndex, with no range check
     * against the current list.
     */
    private val _peakPayIndexEvents = MutableLiveData<OneTimeEvent<Int>>()
    val peakPayIndexLiveData: LiveData<OneTimeEvent<Int>>
        get() = _peakPayIndexEvents

    /**
     * Emitted only by onScheduleClicked, and only while a campaign is selected.
     */
    private val _timeSlotEvents = MutableLiveData<OneTimeEvent<TimeSlotAtSp>>()
    val timeSlotLiveData: LiveData<OneTimeEvent<TimeSlotAtSp>>
        get() = _timeSlotEvents

    /**
     * Replaced as a whole on every combined emission in subscribeToPayCampaigns, never patched
     * item by item.
     */
    private val _campaignListLiveData = MutableLiveData<List<PayCampaignListItem>>()
    val campaignListLiveData: LiveData<List<PayCampaignListItem>>
        get() = _campaignListLiveData

    /**
     * Holds the details for the campaign most recently loaded by loadPayCampaign; a failed load
     * leaves the previous value in place.
     */
    private val _detailsLiveData = MutableLiveData<PayCampaignDetailsViewState>()
    val detailsLiveData: LiveData<PayCampaignDetailsViewState>
        get() = _detailsLiveData

    /**
     * Set to true when the list subscription starts and to false on each combined emission, so
     * later rebuilds post false again without a true in between.
     */
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * Posted only when loadPayCampaign gets a failed or empty outcome, always with the generic
     * try-again string.
     */
    private val _errorMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String>
        get() = _errorMessageLiveData

    private val disposables = CompositeDisposable()

    /**
     * set() disposes whatever subscription it held before, so calling onResume again does not
     * stack list subscriptions; adding it to disposables means onCleared disposes it too.
     */
    private val payCampaignsDisposable = SerialDisposable().also { disposables.add(it) }

    /** region: Lifecycle */
    override fun onCleared() {
        // Dropping the selection means a later onScheduleClicked takes the logged-error path
        // instead of using a stale campaign.
        selectedPayCampaign = null
        disposables.clear()
    }

    /**
     * Re-subscribes on every resume, so the list is rebuilt from fresh sources each time the
     * screen comes back.
     */
    fun onResume() {
        Logger.warn(TAG, "onResume")
        subscribeToPayCampaigns()
    }

    fun onScreenStarted() {
        Logger.warn(TAG, "onStart")
        announcementManager.savePayCampaignReadState()
    }

    /** endregion */

    fun handleDeeplink(bundle: Bundle?) {
        // A null bundle is ignored, and the tap is tracked only when the origin key marks the
        // deeplink as coming from a push.
        bundle?.let {
            val isDeeplinkFromPush: Boolean = NotificationExtras.DeeplinkOriginKey.DEEPLINK_ORIGIN_PUSH.getValue(it)

            if (isDeeplinkFromPush) {
                trackDeeplinkPush(it)
            }
        }
    }

    private fun trackDeeplinkPush(bundle: Bundle) {
        AnalyticsEvents.tapProactivePayPush(NotificationExtras.NotificationStringKey.DEEPLINK_PUSH_MESSAGE.getValue(bundle))
    }

    /**
     * The fetched referral program is used only for analytics through ReferralTrackingConsumer;
     * nothing is posted to the UI.
     */
    fun fetchReferralLink(utmMedium: String) {
        disposables.add(
            referralManager
                .getReferralProgram(utmMedium)
                .subscribe(ReferralTrackingConsumer)
        )
    }

    fun emitActionEvent() {
        _actionEvents.postValue(OneTimeEvent(true))
    }

    /**
     * With a map such as A to [c1, c2] and B to an empty list, this yields Header A, Shift c1,
     * Shift c2, Header B, NoPeakPay. An empty map yields just the single no-peak-pay item. A
     * failed outcome or one with no value logs the throwable and also yields that single item.
     */
    private fun buildPayCampaignItems(campaignsResult: Outcome<Map<String, List<ProactivePayCampaign>>>): List<PayCampaignListItem> {
        return campaignsResult.takeIf { it.isSuccess }?.value?.let { payCampaignsByStartingPointId ->
            if (payCampaignsByStartingPointId.isEmpty()) {
                AnalyticsEvents.promosPageEmpty()
                return@let emptyPeakPayList()
            }
            payCampaignsByStartingPointId.keys.flatMap { startingPointId ->
                mutableListOf<PayCampaignListItem>()
                    .apply {
                        add(StartingPointHeaderItem(startingPointId))
                        val payCampaigns = payCampaignsByStartingPointId[startingPointId]
                        if (payCampaigns.isNullOrEmpty()) {
                            addAll(emptyPeakPayList())
                        } else {
                            addAll(payCampaigns.map(::buildTimeSlotItem))

                            // Reports at most three starting point ids taken from the campaigns
                            // themselves, not from the map key; getOrNull gives null when the
                            // group has fewer than two or three campaigns. This fires once for
                            // each non-empty group.
                            val spFirstId: Int = payCampaigns[0].startingPointId
                            val spSecondId: Int? = payCampaigns.getOrNull(1)?.startingPointId
                            val spThirdId: Int? = payCampaigns.getOrNull(2)?.startingPointId
                            AnalyticsEvents.promosPageLoaded(true, spFirstId, spSecondId, spThirdId)
                        }
                    }
            }
        } ?: run {
            // Reached when the outcome failed or carried no value; the throwable's message is both
            // logged and sent as the error alert detail.
            campaignsResult.throwable.run {
                Logger.verbose(TAG, localizedMessage)
                AnalyticsEvents.promosPageErrorAlert("Pay Campaign timeSlots fetch unsuccessful", localizedMessage)
            }
            emptyPeakPayList()
        }
    }

    private fun emptyPeakPayList(): List<PayCampaignListItem> =
        listOf(NoPeakPayTextItem(resourceProvider.getString(R.string.pay_campaign_no_peak_pay_available_text)))

    /**
     * The date is the locale's full date of the activation time, the shift is the start-to-end
     * range from formatTimeRange, and the message is null when the amount is missing or zero.
     */
    private fun buildTimeSlotItem(payCampaign: ProactivePayCampaign): PeakPayShiftItem {

        val date = DateTimeFormat.fullDate().withLocale(localeProvider.getLocale())
            .print(payCampaign.activationTime)

        val shift = formatTimeRange(payCampaign.activationTime, payCampaign.activeUntilTime)
        val peakPayMessage = formatPeakPayAmount(payCampaign.amountMonetaryFields)
        val promoId = payCampaign.payCampaignId
        return PeakPayShiftItem(promoId, date, shift, peakPayMessage)
    }

    /**
     * combineLatest emits nothing until all three sources have emitted once, then rebuilds the
     * whole list whenever any source emits again. The referral source is a Single, so every
     * rebuild reuses its one value.
     */
    private fun subscribeToPayCampaigns() {
        payCampaignsDisposable.set(
            Observable.combineLatest(
                getReferralMonetaryFieldsSingle().toObservable(),
                payCampaignManager.getPayCampaignsByType(),
                challengesManager.observeActiveChallengeCount().toObservable(),
                Function3 { referralMonetary: Outcome<MonetaryFields>,
                            campaigns: Outcome<Map<String, List<ProactivePayCampaign>>>,
                            activeChallengesCount: Outcome<Boolean> ->
                    val result = mutableListOf<PayCampaignListItem>()
                    // Every builder runs on each emission; buildNextPeakPayItem calls
                    // getNextUpdateTime again each time rather than caching the result.
                    val referralItem = buildReferralItem(referralMonetary)
                    val learnMoreBannerItem = buildLearnMoreBanner(activeChallengesCount)
                    val subtitleItem = buildPeakPaySubtitle()
                    val payCampaignItems = buildPayCampaignItems(campaigns)
                    val nextTimeItem = buildNextPeakPayItem()
                    // The fixed order is: referral text if shown, challenge banner if present,
                    // peak pay subtitle, campaign items, then next-update text if shown.
                    if (referralItem.doShow) {
                        result.add(referralItem)
                    }
                    learnMoreBannerItem?.let {
                        result.add(it)
                        // Because this sits inside the combiner, the page-view event fires on
                        // every rebuild that includes the banner, not only once per visit.
                        AnalyticsEvents.promosPageView()
                    }
                    result.add(subtitleItem)
                    result.addAll(payCampaignItems)
                    if (nextTimeItem.doShow) {
                        result.add(nextTimeItem)
                    }
                    // The combiner always wraps its list in a success, so the isSuccess check
                    // below passes for every emission it produces.
                    Outcome.success(result)
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _loadingLiveData.postValue(true) }
                .subscribe { campaignsOutcome ->
                    _loadingLiveData.postValue(false)
                    // Posts only a success that carries a value; anything else leaves the current
                    // list unchanged, and the loading flag has already been cleared.
                    if (campaignsOutcome.isSuccess) {
                        campaignsOutcome.value?.let { items ->
                            _campaignListLiveData.postValue(items)
                        }
                    }
                }
        )
    }

    fun onInfoClicked() {
        AnalyticsEvents.tapDismissPromosPage()
    }

    fun selectPeakPayIndex(index: Int) {
        _peakPayIndexEvents.postValue(OneTimeEvent(index))
    }

    /**
     * Results are handled on the main thread. Failure keeps the previous selection and details and
     * posts a generic error. Success stores the selection, then posts details, then records
     * analytics with an amount of 0 when the amount fields are missing.
     */
    fun loadPayCampaign(promoId: Int) {
        disposables.add(
            payCampaignManager
                .getPayCampaignById(promoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { promoOutcome: Outcome<ProactivePayCampaign> ->
                    promoOutcome.value.let { payCampaign ->
                        if (!promoOutcome.isSuccess || payCampaign == null) {
                            Logger.logException(promoOutcome.throwable, promoOutcome.throwable.localizedMessage)
                            _errorMessageLiveData.postValue(
                                resourceProvider.getString(R.string.error_generic_try_again)
                            )
                            return@subscribe
                        }

                        // The selection has to be stored here, because onScheduleClicked builds
                        // its time slot from this value.
                        setSelectedPayCampaign(payCampaign)
                        buildPayCampaignDetails(payCampaign).let {
                            _detailsLiveData.postValue(it)
                        }

                        AnalyticsEvents.tapPromosPeakPay(
                            payCampaign.startingPointId,
                            payCampaign.payCampaignId,
                            payCampaign.activationTime.toString(),
                            payCampaign.activeUntilTime.toString(),
                            payCampaign.amountMonetaryFields?.unitAmount ?: 0
                        )
                    }
                }
        )
    }

    fun onCloseClicked() {
        AnalyticsEvents.tapDismissPeakPayDetails()
    }

    private fun setSelectedPayCampaign(selectedPayCampaign: ProactivePayCampaign) {
        this.selectedPayCampaign = selectedPayCampaign
    }

    /**
     * rate is null when the campaign has no amount fields, and it is passed to the format strings
     * in that state. The time range and short month-day are reused for the header, the description
     * and the button label.
     */
    private fun buildPayCampaignDetails(payCampaign: ProactivePayCampaign): PayCampaignDetailsViewState {
        val rate = payCampaign.amountMonetaryFields?.getDisplayString()
        val startEndTime = formatTimeRange(payCampaign.activationTime, payCampaign.activeUntilTime)
        val dateDay = DateUtils.formatMonthDayShort(payCampaign.activationTime)
        val header = resourceProvider.getFormattedString(
            R.string.pay_campaign_details_header_title, rate, startEndTime
        )
        val description = resourceProvider.getFormattedString(
            R.string.pay_campaign_details_description,
            rate,
            dateDay,
            startEndTime,
            payCampaign.startingPointName
        )
        val buttonLabel = resourceProvider.getFormattedString(
            R.string.pay_campaign_button_label_format, dateDay, startEndTime
        )
        // Destructures the Triple from buildCriteriaText into a visibility flag and two display
        // strings.
        val (criteriaVisible, criteriaText1, criteriaText2) = buildCriteriaText(payCampaign)
        return PayCampaignDetailsViewState(
            headerTitle = header,
            startingPointName = payCampaign.startingPointName,
            payCampaignDescription = description,
            doShowCriteria = criteriaVisible,
            criteriaOne = criteriaText1,
            criteriaTwo = criteriaText2,
            scheduleButtonText = buttonLabel
        )
    }

    /**
     * Only the first two rules are shown. Rules [r1, r2, r3] give (true, fmt(r1), fmt(r2)) and r3
     * is dropped, [r1] gives (true, fmt(r1), ""), and an empty list gives (false, "", "").
     */
    private fun buildCriteriaText(payCampaign: ProactivePayCampaign): Triple<Boolean, String, String> {
        var criteriaVisible = false
        var criteriaTextOne = ""
        var criteriaTextTwo = ""
        val rules = payCampaign.rules
        if (rules.isNotEmpty()) {
            criteriaVisible = true
            criteriaTextOne =
                resourceProvider.getFormattedString(R.string.pay_campaign_details_criteria_format, rules.first())
            if (rules.size > 1) {
                criteriaTextTwo =
                    resourceProvider.getFormattedString(R.string.pay_campaign_details_criteria_format, rules[1])
            }
        }
        return Triple(criteriaVisible, criteriaTextOne, criteriaTextTwo)
    }

    private fun buildPeakPaySubtitle(): PeakPayHeaderItem {
        val headerMessage = resourceProvider.getString(R.string.pay_campaign_peak_pay_sub_title)
        return PeakPayHeaderItem(headerMessage)
    }

    /**
     * When no campaign has been selected, nothing is emitted or tracked; only the error logged in
     * createTimeSlotAtSp remains.
     */
    fun onScheduleClicked() {
        val timeSlotAtSp = createTimeSlotAtSp()
        timeSlotAtSp?.let {
            _timeSlotEvents.postValue(OneTimeEvent(it))
            AnalyticsEvents.scheduleDashOnPeakPayDetails(
                it.startingPointId,
                it.startDateTime.toString(),
                it.endDateTime.toString()
            )
        }
    }

    private fun createTimeSlotAtSp(): TimeSlotAtSp? {
        // Copies the mutable property into a local val so that the let block works on one stable
        // value.
        val selectedPayCampaign = this.selectedPayCampaign
        return selectedPayCampaign?.let {
            // The slot spans exactly the campaign's activation time to its active-until time at
            // its starting point.
            TimeSlotAtSp(it.startingPointId, it.activationTime, it.activeUntilTime)
        } ?: run {
            Logger.logError(IllegalStateException("PayCampaignsViewModel - selectedPayCampaign is null"))
            null
        }
    }

    /**
     * Shown only when the outcome carries a value with a unitAmount above zero, displayed with
     * zero cents removed. Otherwise, for example when ReferralEligibilityMapper turned the result
     * into a failure, the item is hidden with empty text.
     */
    private fun buildReferralItem(referralMonetary: Outcome<MonetaryFields>): ReferralTextItem =
        referralMonetary.value?.let { monetaryFields ->
            if (monetaryFields.unitAmount > 0) {
                ReferralTextItem(
                    true,
                    resourceProvider.getFormattedString(
                        R.string.pay_campaign_referral_text, monetaryFields.getDisplayString(removeZeroCents = true)
                    )
                )
            } else ReferralTextItem(false, "")
        } ?: run { ReferralTextItem(false, "") }

    /**
     * The banner appears only when the value is exactly true; false or a missing value returns
     * null, and the list then has no banner.
     */
    private fun buildLearnMoreBanner(activeChallengesCount: Outcome<Boolean>): DasherChallengeItem? =
        if (activeChallengesCount.value == true) {
            val title = resourceProvider.getString(R.string.challenge_learn_more_default_title)
            val subtitle = resourceProvider.getString(R.string.challenge_learn_more_default_subtitle)
            val learnMoreText = resourceProvider.getString(R.string.challenge_learn_more_default_link_title)
            // Builds the help URL from a string resource and then appends the current locale
            // through the localized URL builder.
            val learnMoreUrl = UrlUtils.buildUrl(resourceProvider.getString(R.string.url_help_challenges))
            val url = localizedUrlHelper.appendLocaleParam(localeProvider.getLocale(), learnMoreUrl)
            DasherChallengeItem(
                title = title,
                subTitle = challengeBannerHelper.buildLearnMoreText(
                    subtitle,
                    learnMoreText
                ),
                linkUrl = url
            )
        } else null

    /**
     * zip waits for the experiment flag, the dasher state and the referral earnings, then
     * ReferralEligibilityMapper decides which outcome to pass on.
     */
    private fun getReferralMonetaryFieldsSingle(): Single<Outcome<MonetaryFields>> {
        return Singles
            .zip(
                experimentHelper.getBooleanExperiment(REFERRAL_EXPERIMENT_KEY),
                dasherStateManager.dasherStateOrError,
                referralManager.getReferralEarnings()
            )
            .map(ReferralEligibilityMapper)
    }

    /**
     * Shown only when getNextUpdateTime succeeds with a value, with time and month-day formatted
     * from it. Otherwise an error is logged and a hidden item with empty text is returned.
     */
    private fun buildNextPeakPayItem(): FuturePeakPayTextItem =
        payCampaignManager.getNextUpdateTime().takeIf {
            it.isSuccess
        }?.value?.let { dateTime ->
            FuturePeakPayTextItem(
                doShow = true,
                text = resourceProvider.getFormattedString(
                    R.string.pay_campaign_future_peak_pay_text,
                    DateUtils.formatTime12(dateTime.toDate()),
                    DateUtils.formatMonthDayShort(dateTime)
                )
            )
        } ?: run {
            Logger.logError(IllegalStateException("PayCampaignsViewModel nextPeakPayDateTime is null"))
            FuturePeakPayTextItem(false, "")
        }

    /**
     * Spaces are removed inside each printed time before the separator is added, then the whole
     * string is lowercased. If the formatter prints "9:00 AM" and "11:30 AM", the result is
     * "9:00am - 11:30am".
     */
    private fun formatTimeRange(startTime: DateTime, endTime: DateTime): String {
        val timeFormatter = DateTimeFormat.shortTime().withLocale(localeProvider.getLocale())
        return timeFormatter
            .print(startTime)
            .replace(" ", "")
            .plus(" - ")
            .plus(
                timeFormatter
                    .print(endTime)
                    .replace(" ", "")
            )
            .lowercase(localeProvider.getLocale())
    }

    /**
     * Returns null both when the fields are missing and when unitAmount is zero, so a zero amount
     * never shows a formatted message.
     */
    private fun formatPeakPayAmount(monetaryFields: MonetaryFields?): String? =
        monetaryFields?.let { fields ->
            if (fields.unitAmount == 0) null
            else resourceProvider.getFormattedString(
                R.string.pay_campaign_peak_pay_format,
                fields.getDisplayString()
            )
        }

    /**
     * Results by case: experiment true and dasher not eligible gives a failure. Experiment false
     * or missing passes the earnings outcome through unchanged, whatever the dasher state.
     * Experiment true and dasher eligible also passes it through. A failed dasher outcome counts
     * as not eligible.
     */
    private object ReferralEligibilityMapper :
        Function<Triple<Outcome<Boolean>, Outcome<Dasher>, Outcome<MonetaryFields>>, Outcome<MonetaryFields>> {
        override fun apply(
            outcomeTriple: Triple<Outcome<Boolean>, Outcome<Dasher>, Outcome<MonetaryFields>>
        ): Outcome<MonetaryFields> =
            outcomeTriple.let { (referralEnabled, dasher, referralMonetary) ->
                val isReferralEnabled = referralEnabled.value ?: false
                val isDasherEligible = dasher.run {
                    isSuccess && value?.isEligibleForReferral == true
                }

                return@apply if (isReferralEnabled && !isDasherEligible) {
                    Outcome.failure(MessageRuntimeTwoException("Not eligible for Referrals"))
                } else {
                    referralMonetary
                }
            }
    }

    /**
     * Failed outcomes are ignored. On success, missing referrer or referee bonus amounts are
     * reported as 0.
     */
    private object ReferralTrackingConsumer : Consumer<Outcome<ReferralProgramDetails>> {
        override fun accept(outcome: Outcome<ReferralProgramDetails>) {
            outcome.takeIf { it.isSuccess }?.value?.let { details ->
                AnalyticsEvents.tapReferFriendsPromosPage(
                    details.referrerBonusMonetaryFields?.unitAmount ?: 0,
                    details.refereeBonusMonetaryFields?.unitAmount ?: 0
                )
            }
        }
    }

    /**
     * TAG labels the log calls here, and REFERRAL_EXPERIMENT_KEY is the boolean experiment read by
     * getReferralMonetaryFieldsSingle.
     */
    companion object {
        private const val TAG = "PayCampaignsViewModel"
        private const val REFERRAL_EXPERIMENT_KEY = "android_hide_referral_exp"
    }
}
