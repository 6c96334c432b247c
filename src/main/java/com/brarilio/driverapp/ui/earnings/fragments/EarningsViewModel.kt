/*
 * Backs the earnings screen by loading earnings, dasher state, experiment flags, payout config and
 * payout data with RxJava, then posting formatted results to LiveData streams the fragment
 * observes. loadDirectDebitState is the usual entry point: it stores the payout config, then
 * starts the bank warning, tips and balance, and earnings loads, which are disposed in onCleared.
 * When the earnings model is "prop22_ca" and the ballot experiment is on, prop22Active is set.
 * Payments, balance, chart, chart selection and payout presence then go to the prop22 streams.
 * User actions become one-shot Event values, and dismissed CTA ids persist in the preference
 * store.
 */
package com.brarilio.driverapp.ui.earnings.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.DateProvider
import com.brarilio.driverapp.analytics.DurationFormatter
import com.brarilio.driverapp.analytics.theme.toDateTime
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.domain.PayoutDateCalculator
import com.brarilio.driverapp.core.models.enums.PayoutConfigCtaActionType
import com.brarilio.driverapp.core.models.network.response.EarningsPotentialResponse
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.core.models.network.response.WeeklyEarningsInsightResponse
import com.brarilio.driverapp.core.models.network.response.WeeklyEarningsTrendResponse
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper
import com.brarilio.driverapp.delivery.DasherPayoutManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.WeeklyPayCache
import com.brarilio.driverapp.delivery.errors.PaymentAccountMissingException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.CurrencyFormatter
import com.brarilio.driverapp.models.domain.MonthlyPay
import com.brarilio.driverapp.models.domain.WeeklyPay
import com.brarilio.driverapp.ui.earnings.common.view.chart.weekly.WeekEarningsDataPoint
import com.brarilio.driverapp.ui.earnings.common.view.chart.weekly.WeeklyEarningsChartViewState
import com.brarilio.driverapp.ui.earnings.insights.EarningsInsightsViewState
import com.brarilio.driverapp.ui.earnings.payout.EarningsPayoutUIModel
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.util.WeeklyPayFormatter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.format.DateTimeFormat

/**
 * The schedulers are injected. loadEarningsData subscribes on ioScheduler, and every load observes
 * on mainScheduler except the currency lookup in postBalanceHeader, which applies no scheduler.
 */
class EarningsViewModel(
  private val bankAccountManager: OrderRepository,
  private val dasherStateManager: DasherStateManager,
  private val dasherPayoutManager: DasherPayoutManager,
  private val remoteConfigHelper: RemoteConfigHelper,
  private val payCache: WeeklyPayCache,
  private val resourceProvider: ResourceProvider,
  private val weeklyEarningsModelHelper: WeeklyPayFormatter,
  private val durationUtils: DurationFormatter,
  private val timeHelper: DateProvider,
  private val experimentHelper: DasherExperimentHelper,
  private var sharedPreferencesHelper: PreferenceStore,
  private val payoutsTelemetry: PayoutsTelemetry,
  private val mainScheduler: Scheduler,
  private val ioScheduler: Scheduler
) : ViewModel() {

  /**
   * Holds each one-shot load: earnings, tips and balance, bank warning and currency lookup.
   * Repeated loads add new entries rather than replacing old ones, and onCleared clears them all.
   */
  private val disposables = CompositeDisposable()
  /**
   * Holds only the direct-debit load. Setting a new subscription disposes the previous one, so
   * calling loadDirectDebitState again cancels an earlier call still in flight.
   */
  private val subscriptions = SerialDisposable()

  private val loadingState = MutableLiveData<Boolean>()
  private val balance = MutableLiveData<String>()
  private val weeklyTotal = MutableLiveData<String>()
  private val dialog = MutableLiveData<Event<Any?>>()
  private val warning = MutableLiveData<String>()
  private val emptyState = MutableLiveData<Any?>()
  private val error = MutableLiveData<Event<String?>>()
  /**
   * Carries (monthIndex, weekIndex) for the standard chart.
   */
  private val chartSelection = MutableLiveData<Event<Pair<Int, Int>>>()
  private val payments = MutableLiveData<List<MonthlyPay>>()
  private val emptyStateSignal = MutableLiveData<Any>()
  private val weeklyChart = MutableLiveData<WeeklyEarningsChartViewState>()
  private val headerAmount = MutableLiveData<String>()
  private val subAmount = MutableLiveData<String>()
  private val hasPayout = MutableLiveData<Boolean>()
  private val insights = MutableLiveData<Event<EarningsInsightsViewState>>()
  private val payoutRefresh = MutableLiveData<Event<Unit>>()
  private val promoShown = MutableLiveData<Event<Boolean>>()
  /**
   * Read-only view of promoShown, which is set to true when the ballot path applies.
   */
  private val promoFlag: LiveData<Event<Boolean>> = promoShown
  private val payoutEvent = MutableLiveData<Event<Boolean>>()
  private val payoutEventSource: LiveData<Event<Boolean>> = payoutEvent
  private val prop22Payments = MutableLiveData<List<MonthlyPay>>()
  /**
   * The first value says whether to show fast pay; the second, whether to show tips (the ballot
   * flag).
   */
  private val payoutVisibility = MutableLiveData<Pair<Boolean, Boolean>>()
  private val payoutVisibilitySource: LiveData<Pair<Boolean, Boolean>> = payoutVisibility
  private val ctaState =
    MutableLiveData<Pair<PayoutConfigResponse.EmbeddedCta, Boolean>>()
  private val ctaSource: LiveData<Pair<PayoutConfigResponse.EmbeddedCta, Boolean>> = ctaState
  private val promoData = MutableLiveData<Pair<PayoutConfigResponse.FooterCta, Boolean>>()
  private val promoDataSource: LiveData<Pair<PayoutConfigResponse.FooterCta, Boolean>> = promoData
  private val prop22Chart = MutableLiveData<WeeklyEarningsChartViewState>()
  private val prop22Balance = MutableLiveData<String>()
  private val prop22HasPayout = MutableLiveData<Boolean>()
  private val prop22ChartSelection = MutableLiveData<Event<Pair<Int, Int>>>()
  private val footerClick = MutableLiveData<Event<Unit>>()
  private val navigate = MutableLiveData<Event<Unit>>()
  private val payoutRow = MutableLiveData<EarningsPayoutUIModel>()
  private val tips = MutableLiveData<Event<Boolean>>()
  /**
   * Posted with null whenever post-tips or payout balance is enabled; observers react to the
   * emission, not the value.
   */
  private val refreshSignal = MutableLiveData<Any?>()

  /**
   * Every poster checks this to choose between the standard and prop22 streams. Only
   * loadEarningsData assigns it, and only to true, so it must be set before payments and charts
   * are posted.
   */
  private var prop22Active = false
  /**
   * One-shot flag: when true, the next positive payout amount resets the chart selection to (0,
   * 0), and the flag is then cleared.
   */
  private var refreshPending = false
  /**
   * Copied from the payout config's shouldShowFastPay in loadEarningsData. It stays false until
   * then, and onTipsOpened reports it.
   */
  private var fastPayEnabled = false
  /**
   * Set by loadDirectDebitState. It is null when direct debit is disabled or the status load
   * fails; in that case emitPayoutState asks for a payout list refresh.
   */
  private var payoutResponse: PayoutConfigResponse? = null

  /**
   * LiveData emitting non-null for success with the header string
   */
  val balanceLiveData: LiveData<String> get() = balance

  /**
   * Emits the first formatted duration of the current week followed by a separator
   */
  val headerAmountLiveData: LiveData<String> get() = headerAmount

  /**
   * LiveData emitting non-null for success with the warning text (if any)
   */
  val warningLiveData: LiveData<String> get() = warning

  /**
   * Emits the formatted range of the current week
   */
  val weeklyTotalLiveData: LiveData<String> get() = weeklyTotal

  /**
   * Emits the second formatted duration of the current week
   */
  val subAmountLiveData: LiveData<String> get() = subAmount

  /**
   * Emits whether the earnings are loading
   */
  val loadingStateLiveData: LiveData<Boolean> get() = loadingState

  /**
   * Triggers the CTA
   */
  val ctaLiveData: LiveData<Pair<PayoutConfigResponse.EmbeddedCta, Boolean>> get() = ctaSource

  /**
   * Used to hide fast pay if needed
   */
  val payoutVisibilityLiveData: LiveData<Pair<Boolean, Boolean>> get() = payoutVisibilitySource

  /**
   * Triggers the promo card
   */
  val promoDataLiveData: LiveData<Pair<PayoutConfigResponse.FooterCta, Boolean>> get() = promoDataSource

  /**
   * Controls the display of insights
   */
  val insightsLiveData: LiveData<Event<EarningsInsightsViewState>> get() = insights

  /**
   * Emits the state used by the weekly chart
   */
  val weeklyChartLiveData: LiveData<WeeklyEarningsChartViewState> get() = weeklyChart

  /**
   * Used for P22 updates
   */
  val prop22ChartLiveData: LiveData<WeeklyEarningsChartViewState> get() = prop22Chart

  /**
   * Receives true when loadEarningsData finds that the ballot path does not apply.
   */
  val payoutEventSourceLiveData: LiveData<Event<Boolean>> get() = payoutEventSource

  /**
   * Emits when there is no warning to show
   */
  val emptyPayoutLiveData: LiveData<Any?> get() = emptyState

  /**
   * Emits the target of a web view action, or null
   */
  val errorLiveData: LiveData<Event<String?>> get() = error

  /**
   * Emits when a help topics action is clicked
   */
  val footerClickLiveData: LiveData<Event<Unit>> get() = footerClick

  /**
   * Triggers the payout list refresh
   */
  val payoutRefreshLiveData: LiveData<Event<Unit>> get() = payoutRefresh

  /**
   * Emits when the footer is clicked
   */
  val navigateLiveData: LiveData<Event<Unit>> get() = navigate

  /**
   * Emits whether fast pay is enabled when the transfers section opens
   */
  val tipsLiveData: LiveData<Event<Boolean>> get() = tips

  /**
   * Tracks weekly chart selection
   */
  val chartSelectionLiveData: LiveData<Event<Pair<Int, Int>>> get() = chartSelection

  /**
   * Handles Prop22 chart selection
   */
  val prop22ChartSelectionLiveData: LiveData<Event<Pair<Int, Int>>> get() = prop22ChartSelection

  /**
   * Emits when the earnings could not be loaded
   */
  val emptyStateLiveData: LiveData<Any> get() = emptyStateSignal

  /**
   * Emits a list of dasher's monthly pays
   */
  val paymentsLiveData: LiveData<List<MonthlyPay>> get() = payments

  /**
   * Emits a list of prop22 earnings
   */
  val prop22PaymentsLiveData: LiveData<List<MonthlyPay>> get() = prop22Payments

  /**
   * Carries the deposits label, the next payout date text and the failed-payout flag built by
   * postPayoutRow.
   */
  val payoutRowLiveData: LiveData<EarningsPayoutUIModel> get() = payoutRow

  val promoFlagLiveData: LiveData<Event<Boolean>> get() = promoFlag

  /**
   * Receives the balance header text instead of balanceLiveData while prop22Active is true.
   */
  val prop22BalanceLiveData: LiveData<String> get() = prop22Balance

  val refreshSignalLiveData: MutableLiveData<Any?> get() = refreshSignal

  val dialogLiveData: LiveData<Event<Any?>> get() = dialog

  /**
   * True only when the current week's amount is positive; false for zero-pay and unknown weeks.
   */
  val hasPayoutLiveData: LiveData<Boolean> get() = hasPayout

  /**
   * Same rule as hasPayoutLiveData, posted instead of it while prop22Active is true.
   */
  val prop22HasPayoutLiveData: LiveData<Boolean> get() = prop22HasPayout

  /**
   * Reloads the CTA state
   */
  fun refreshPayoutCta() = emitPayoutState()

  /**
   * Handles user interaction on the payout CTA
   */
  fun onPayoutActionClicked(action: PayoutConfigResponse.CtaAction) {
    // A target containing "payment" is labelled "bank_issue" for telemetry; anything else,
    // including a null target, is labelled "contact_support".
    val cta = when (action.target?.contains("payment")) {
      true -> "bank_issue"
      else -> "contact_support"
    }
    // Telemetry is sent only when the action has a target.
    action.target?.let { payoutsTelemetry.trackPrimaryButton("earnings_home", cta) }
    when (action.type) {
      // Web view actions hand their target to errorLiveData; other types go on to the help-topics
      // check below.
      PayoutConfigCtaActionType.WEBVIEW -> error.postValue(Event(action.target))
      else -> {
        // A null target is not true here, so it takes the else branch. That branch resets the
        // chart selection to (0, 0) and logs the banner click, and postChartSelection also logs
        // its own tap event.
        when (action.target?.contains("help-topics")) {
          true -> footerClick.postValue(Event(Unit))
          else -> postChartSelection(0, 0)
            .also { AnalyticsEvents.clickEarningsBanner("ballot_see_details") }
        }
      }
    }
  }

  /**
   * Persists dismissed CTA ids
   */
  fun dismissCta(ctaId: String) {
    payoutsTelemetry.trackDismiss("earnings_home")
    // The stored set is copied into a new mutable set before the id is added and written back.
    // Adding an id that is already present changes nothing.
    val dismissedIds = sharedPreferencesHelper.getStringSet2("sp-last-dismissed-cta-ids").toMutableSet()
    dismissedIds.add(ctaId)
    sharedPreferencesHelper.putStringSet("sp-last-dismissed-cta-ids", dismissedIds)
    AnalyticsEvents.clickEarningsBanner("ballot_dismiss")
  }

  /**
   * Handles a footer click
   */
  fun onFooterClicked() = navigate.postValue(Event(Unit))

  /**
   * Handles a tip event
   */
  fun onTipsOpened() {
    payoutsTelemetry.trackTransfersSection()
    // Reports the fast pay flag as last set by loadEarningsData, or false if no payout config has
    // arrived yet.
    tips.postValue(Event(fastPayEnabled))
  }

  /**
   * Updates payments when available
   */
  fun onPaymentsLoaded(paymentsList: List<PayData>, potentialList: List<EarningsPotentialResponse>?) {
    // The grouped months are cached and posted as one list. The same list feeds the current-week
    // lookup and the failed-week check.
    val weeklyPays = MonthlyPay.groupByMonth(paymentsList, potentialList)
    payCache.setWeeklyPays(weeklyPays)
    // Routes by prop22Active; loadEarningsData sets that flag before it calls this method.
    when (prop22Active) {
      true -> prop22Payments.postValue(weeklyPays)
      else -> payments.postValue(weeklyPays)
    }
    val currentWeek = findCurrentWeekPay(weeklyPays)
    // An empty list marks a zero-pay week, so the header shows a zero amount instead of dashes.
    postBalanceHeader(currentWeek, weeklyPays.isEmpty())
    // Any month whose maxWeekNumber equals 2 posts the FAILED warning; otherwise the warning is
    // left to loadBankInfoWarning.
    val hasFailedWeek = weeklyPays.any { it.maxWeekNumber == 2 }
    if (hasFailedWeek) {
      postWarningState(BankInfoStatus.FAILED)
    }
    logPayoutTelemetry(currentWeek)
  }

  /**
   * Resets the chart selection to the first entry
   */
  fun resetChartSelection() = postChartSelection(0, 0)

  /**
   * Sets whether the chart selection resets once a payout is shown
   */
  fun setPendingRefresh(active: Boolean) { refreshPending = active }

  /**
   * Loads the payout config when direct debit is enabled, then the rest of the screen
   */
  fun loadDirectDebitState() {
    subscriptions.set(
      experimentHelper.getBooleanExperiment("android_dx_enable_dasher_direct_debit")
        .flatMap {
          // When the experiment is off, a failure outcome is emitted so the subscriber still runs
          // and leaves payoutResponse null.
          if (it.value == true) bankAccountManager.loadStatuses()
          else Single.just(Outcome.failure(Exception("Dasher debit disabled. Returning 'null'.")))
        }
        .observeOn(mainScheduler)
        .subscribe { outcome ->
          payoutResponse = outcome.value
          // The other loads start only after the payout config is stored. They run independently,
          // so warning posts from the bank load and from onPaymentsLoaded can arrive in either
          // order, and the later one is what observers see.
          loadBankInfoWarning()
          loadTipsAndBalance()
          loadEarningsData()
        }
    )
  }

  /**
   * Formats the next payout date text based on the payout type
   */
  fun formatNextPayoutDate(payoutData: DasherPayoutData?): String {
    // Null data or a null payout type gets the next-Monday text, and so do types that match
    // neither check below.
    val payType = payoutData?.payoutType
    return when {
      payType == null -> resourceProvider.getFormattedString(
        R.string.payout_next_monday,
        DateUtils.formatWithPattern(PayoutDateCalculator.nextMonday(Date()), "MM/dd")
      )
      // This is checked before the direct or fast pay test, so a type matching both gets the
      // next-Monday text.
      PayoutDateCalculator.isRegularOrUnknown(payType) -> resourceProvider.getFormattedString(
        R.string.payout_next_monday,
        DateUtils.formatWithPattern(PayoutDateCalculator.nextMonday(Date()), "MM/dd")
      )
      // Direct or fast pay uses the daily text with the next business day, formatted as MM/dd.
      PayoutDateCalculator.isDirectOrFastPay(payType) -> resourceProvider.getFormattedString(
        R.string.payout_daily,
        DateUtils.formatWithPattern(PayoutDateCalculator.nextBusinessDay(Date()), "MM/dd")
      )
      else -> resourceProvider.getFormattedString(
        R.string.payout_next_monday,
        DateUtils.formatWithPattern(PayoutDateCalculator.nextMonday(Date()), "MM/dd")
      )
    }
  }

  /**
   * Retries the payout row
   */
  fun onRetryClicked() { emitPayoutState() }

  /**
   * Posts chart selection events
   */
  fun postChartSelection(monthIndex: Int, weekIndex: Int) {
    // The pair is wrapped in a one-shot Event so observers act on it only once.
    val pair = Pair(monthIndex, weekIndex)
    when (prop22Active) {
      true -> prop22ChartSelection.postValue(Event(pair))
      else -> chartSelection.postValue(Event(pair))
    }
    // Logged on every call, including resets from onPayoutActionClicked and flushPendingRefresh.
    AnalyticsEvents.tapWeeklyEarnings()
  }

  /**
   * Loads and binds earnings data
   */
  fun loadEarningsData() {
    // The subscriber sets this back to false once it has posted either the earnings or the empty
    // state.
    loadingState.postValue(true)
    // Zip waits for all four sources. A missing value in any Outcome becomes null, and the two
    // experiments default to false.
    disposables.add(
      Single.zip(
        bankAccountManager.loadItems(),
        dasherStateManager.dasherStateOrError,
        experimentHelper.getBooleanExperiment("android_prop22_updates2"),
        experimentHelper.getBooleanExperiment("android_dx_enable_dasher_direct_debit")
      ) { earningsOutcome, dasherOutcome, ballotOutcome, debitOutcome ->
        PaymentResultModel(
          earningsOutcome.value,
          dasherOutcome.value,
          ballotOutcome.value ?: false,
          debitOutcome.value ?: false
        )
      }
        .flatMap { results ->
          val trend = results.earnings?.trend
          // Only a trend with an update time triggers the summary fetch. The insights flag becomes
          // true when the summary value is before that time; otherwise the flag is left as it was.
          val latestTrendDate = (trend)?.updatedAt
          if (latestTrendDate != null) {
            bankAccountManager.loadSummary().map {
              results.copy(shouldShowInsightsUpdate = it.isBefore(latestTrendDate.time))
            }
          } else {
            Single.just(results)
          }
        }
        .flatMap { results ->
          if (results.dasher?.earningsModel == null || results.dasher.earningsModel != "prop22_ca" || !results.enableBallotPayUpdates) {
            if (!results.enableDxDebit) {
              // On this branch dasher state is refreshed here and again in the map below.
              dasherStateManager.forceRefresh()
              Single.just(results)
            } else {
              bankAccountManager.loadStatuses().map {
                val payOutResponse = it.value

                // A failed or empty status load keeps the earlier results instead of failing the
                // chain.
                if (payOutResponse != null && it.isSuccess) {
                  results.copy(payoutConfig = payOutResponse)
                } else {
                  results
                }
              }
            }
          } else {
            bankAccountManager.loadStatuses().map {
              val payOutResponse = it.value

              if (payOutResponse != null && it.isSuccess) {
                results.copy(payoutConfig = payOutResponse)
              } else {
                results
              }
            }
          }
        }
        .flatMap { results ->
          dasherPayoutManager.getPayout().map {
            // Payout data is attached only on success; otherwise postPayoutRow receives null and
            // shows the next-Monday text.
            val payoutData = it.value
            if (payoutData != null && it.isSuccess) {
              results.copy(payoutData = payoutData)
            } else {
              results
            }
          }
        }
        .map {
          // Runs for every result before the subscriber receives it.
          dasherStateManager.forceRefresh()
          it
        }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe { results ->
          val shouldShowBallot = results.dasher?.earningsModel == "prop22_ca" && results.enableBallotPayUpdates

          // prop22Active must be set before onPaymentsLoaded and postWeeklyChart below, since both
          // route by it. setValue requires the main thread, and this subscriber observes on
          // mainScheduler.
          if (!shouldShowBallot) {
            payoutEvent.setValue(Event(true))
          } else {
            prop22Active = true
            promoShown.setValue(Event(true))
          }

          val earnings = results.earnings
          // Without earnings, the empty state is shown and the header falls back to dashes,
          // because postBalanceHeader gets no week and no zero-pay flag.
          if (earnings != null) {
            val trend = earnings.trend
            onPaymentsLoaded(earnings.payments, earnings.weeklyEarningsPotential)
            loadingState.postValue(false)
            postWeeklyChart(trend)
            // True only when the summary fetch found that the trend is newer.
            if (results.shouldShowInsightsUpdate) {
              postInsights(trend?.insight, trend?.updatedAt)
            }
          } else {
            emptyStateSignal.postValue(Unit)
            loadingState.postValue(false)
            postBalanceHeader(null, false)
            AnalyticsEvents.sendSimpleEvent("m_view_earnings_failure")
          }
          // Without payout config, the fast pay, CTA and promo streams keep their earlier values.
          results.payoutConfig?.let { config ->
            fastPayEnabled = config.shouldShowFastPay ?: false
            // This cached flag is read synchronously, and when true it hides fast pay even if the
            // config allows it. For example, shouldShowFastPay true with the flag true posts
            // (false, shouldShowBallot).
            val fastPayExperimentEnabled = experimentHelper.getCachedBoolean("android_dx_hide_fast_pay_earnings", false)
            postVisibilityFlags(
              shouldShowFastPay = fastPayEnabled && !fastPayExperimentEnabled,
              shouldShowTips = shouldShowBallot
            )

            // prop22Active is passed as the second value of each pair.
            showCtaBanner(config.embeddedCtas, prop22Active)
            showPromotion(config.footerCtas, prop22Active)
          }

          // Posted on every result, with null payout data when that fetch failed.
          postPayoutRow(results.payoutData)
        }
    )
  }

  /**
   * Loads tips and balance
   */
  fun loadTipsAndBalance() {
    disposables.add(
      Single.zip(
        remoteConfigHelper.isDxPostTipsEnabled,
        dasherStateManager.dasherAvailability,
        BiFunction { isDxPostTipsEnabledResult, showPayoutBalanceResult ->
          Pair(
            isDxPostTipsEnabledResult,
            showPayoutBalanceResult
          )
        }
      )
        .observeOn(mainScheduler)
        .subscribe { (isDxPostTipsEnabledResult, showPayoutBalanceResult) ->
          val isDxPostTipsEnabled = isDxPostTipsEnabledResult.value == true
          // If either flag is true, the refresh signal is posted. If both are false, a failed
          // availability load is logged and nothing is posted.
          val showPayoutBalance = showPayoutBalanceResult.value == true
          when {
            isDxPostTipsEnabled || showPayoutBalance -> refreshSignal.postValue(null)
            else -> {
              if (!showPayoutBalanceResult.isSuccess) {
                Logger.logException(showPayoutBalanceResult.error)
              }
            }
          }
        }
    )
  }

  /**
   * Loads the bank information warning
   */
  fun loadBankInfoWarning() {
    disposables.add(
      bankAccountManager.loadActive()
        .observeOn(mainScheduler)
        .subscribe { outcome ->
          when {
            // A successful load shows the update-bank-info warning only when the account asks for
            // a banner; otherwise it clears the warning.
            outcome.isSuccess -> {
              val status = outcome.value?.takeIf { it.showWarningBanner }?.let { BankInfoStatus.UPDATE_BANK_INFO }
                ?: BankInfoStatus.NONE
              postWarningState(status)
            }
            // A missing payment account also clears the warning. Any other failure posts nothing,
            // leaving the previous warning in place.
            outcome.error is PaymentAccountMissingException -> {
              postWarningState(BankInfoStatus.NONE)
            }
          }
        }
    )
  }

  /**
   * Resolves a zero amount string in the right currency, then populates the header
   */
  fun postBalanceHeader(currentWeek: WeeklyPay?, zeroPayWeek: Boolean) {
    // With known earnings, times(0) yields a zero string in that week's currency without another
    // load. Otherwise the currency comes from the dasher's country through CurrencyCodeResolver.
    val currencySource = currentWeek?.totalEarnings?.let {
      Single.just(it.times(0).getDisplayString())
    } ?: observeCurrencyCode()
    // No scheduler is applied, so postPayHeader runs on whichever thread the source emits on; its
    // updates use postValue.
    disposables.add(
      currencySource.subscribe { currencyDisplayString ->
        postPayHeader(currentWeek, zeroPayWeek, currencyDisplayString)
      }
    )
  }

  /**
   * Populates the header with the correct formatting and messaging
   */
  private fun postPayHeader(
    currentWeek: WeeklyPay?,
    zeroPayWeek: Boolean,
    currencyDisplayString: String
  ) {
    // Prefers the monetary unit amount, then the plain total, and uses 0 when there is no current
    // week.
    val payAmount = currentWeek?.totalEarnings?.unitAmount ?: currentWeek?.totalAmount ?: 0
    // If the current week is null and zeroPayWeek is true, the zero currency string is shown. If
    // the week is null and zeroPayWeek is false, the dash placeholder is shown. A positive amount
    // without monetary fields is formatted by CurrencyFormatter.
    val currencyCode = when {
      payAmount > 0 && currentWeek?.totalEarnings != null -> currentWeek.totalEarnings.getDisplayString()
      payAmount > 0 -> CurrencyFormatter.formatCurrency(payAmount)
      zeroPayWeek -> currencyDisplayString
      else -> resourceProvider.getString(R.string.separator_dash_dash)
    }

    val currentWeekString = weeklyEarningsModelHelper.formatWeekRange(currentWeek)
    // The week range is posted only on the standard path; on the prop22 path weeklyTotal is left
    // unchanged.
    if (!prop22Active && currentWeekString != null) {
      weeklyTotal.postValue(currentWeekString)
    }
    postPayAmounts(currentWeek, zeroPayWeek)
    postPayoutPresence(payAmount, zeroPayWeek)
    // The balance text goes to the prop22 stream only while prop22Active is true.
    prop22Active.let {
      if (it) prop22Balance.postValue(currencyCode) else balance.postValue(currencyCode)
    }
  }

  /**
   * Posts the warning text for the given state, or clears it
   */
  fun postWarningState(warningState: BankInfoStatus) {
    // -1 marks NONE, which posts the empty-state signal instead of text; every other state maps to
    // a string resource.
    val warningStringRes = when (warningState) {
      BankInfoStatus.NONE -> -1
      BankInfoStatus.FAILED -> R.string.monthly_earnings_warning_failed_payment
      BankInfoStatus.NO_BANK_INFO -> R.string.monthly_earnings_warning_set_up_direct_deposit
      BankInfoStatus.UPDATE_BANK_INFO -> R.string.monthly_earnings_warning_update_payment_account
    }
    if (warningStringRes != -1) {
      warning.postValue(resourceProvider.getString(warningStringRes))
    } else {
      emptyState.postValue(null)
    }
  }

  /**
   * Applies data to the payout row of the earnings screen
   */
  fun postPayoutRow(payoutData: DasherPayoutData?) {
    val deposits = resourceProvider.getString(R.string.deposits_and_transfers)
    // A null payoutData still yields the next-Monday text, with isFailed false.
    val payDate = formatNextPayoutDate(payoutData)
    val isFailed = payoutData?.isFailedPayout ?: false
    val uiModel = EarningsPayoutUIModel(deposits, payDate, isFailed)
    payoutRow.postValue(uiModel)
  }

  /**
   * Builds a zero amount string in the currency of the Dasher's country
   */
  private fun observeCurrencyCode(): Single<String> {
    // flatMap passes the dasher Outcome to the resolver, which falls back to the device locale
    // when the dasher or its country is missing.
    return dasherStateManager.dasherStateOrError.flatMap(CurrencyCodeResolver)
  }

  /**
   * Finds the current week pay to match it to timestamp
   */
  private fun findCurrentWeekPay(payList: List<MonthlyPay>?): WeeklyPay? {
    // Only the first week of the first month is checked, so months and weeks are expected newest
    // first. That week is returned only if its range contains timeHelper.now().
    return if (payList.isNullOrEmpty()) {
      null
    } else {
      val mostRecentWeek = payList[0].weeklyPays[0]
      if (mostRecentWeek.containsDate(timeHelper.now())) {
        mostRecentWeek
      } else {
        null
      }
    }
  }

  /**
   * Posts amounts for delivery time and tip totals
   */
  private fun postPayAmounts(currentWeek: WeeklyPay?, zeroPayPeriod: Boolean) {
    if (currentWeek != null) {
      // totalWaitTime is in seconds and is converted to milliseconds before formatting. totalTips
      // is formatted as given, matching logPayoutTelemetry, which treats it as milliseconds.
      val deliveryTimeDisplay = durationUtils.formatHoursMinutes(
        TimeUnit.SECONDS.toMillis(currentWeek.totalWaitTime)
      )
      val tipsTotalDisplay = durationUtils.formatHoursMinutes(currentWeek.totalTips)
      // The trailing " . " separates this text from subAmount in the header; the other branches
      // keep the same shape.
      headerAmount.postValue("$deliveryTimeDisplay . ")
      subAmount.postValue(tipsTotalDisplay)
    } else if (zeroPayPeriod) {
      // A zero-pay period shows formatted zero durations rather than dashes.
      val zeroDeliveries = durationUtils.formatHoursMinutes(0)
      val zeroTips = durationUtils.formatHoursMinutes(0)
      headerAmount.postValue("$zeroDeliveries . ")
      subAmount.postValue(zeroTips)
    } else {
      val dashFormat = resourceProvider.getString(R.string.separator_dash_dash)
      headerAmount.postValue("$dashFormat . ")
      subAmount.postValue(dashFormat)
    }
  }

  /**
   * Posts whether a payout is available
   */
  private fun postPayoutPresence(payAmount: Int, zeroPayWeek: Boolean) {
    // The prop22 cases are checked first. On either path, only a positive amount posts true and
    // flushes a pending chart reset; zero-pay and unknown weeks both post false.
    when {
      prop22Active && payAmount > 0 -> {
        prop22HasPayout.postValue(true)
        flushPendingRefresh()
      }
      prop22Active && zeroPayWeek -> {
        prop22HasPayout.postValue(false)
      }
      prop22Active -> {
        prop22HasPayout.postValue(false)
      }
      payAmount > 0 -> {
        hasPayout.postValue(true)
        flushPendingRefresh()
      }
      zeroPayWeek -> {
        hasPayout.postValue(false)
      }
      else -> {
        hasPayout.postValue(false)
      }
    }
  }

  /**
   * Posts insights unless the insight is null or both its title and description are blank (&&
   * binds tighter than ||). A single missing field becomes an empty string.
   */
  private fun postInsights(insight: WeeklyEarningsInsightResponse?, latestTrendDate: Date?) {
    if (insight == null || insight.title.isNullOrBlank() && insight.description.isNullOrBlank()) {
      Logger.error("EarningsViewModel", "no insights data on update")
    } else {
      val title = insight.title ?: ""
      val description = insight.description ?: ""
      insights.postValue(
        Event(EarningsInsightsViewState(title, description, latestTrendDate))
      )
    }
  }

  /**
   * Builds the weekly earnings chart from the trend response
   */
  private fun postWeeklyChart(weeklyTrendResponse: WeeklyEarningsTrendResponse?) {
    // A failed or month-less response produces no data points, but the chart state is still posted
    // with its error message.
    val monthlyDataPoints = if (weeklyEarningsModelHelper.isSuccessful(weeklyTrendResponse) && weeklyTrendResponse?.months != null) {
      weeklyTrendResponse.months!!.toList()
    } else {
      emptyList()
    }

    val ids = ArrayList<WeekEarningsDataPoint>()
    val monthCount = monthlyDataPoints.size

    // Every other month gets a label, unless there are exactly two months
    fun shouldShowLabel(monthIndex: Int): Boolean = monthCount == 2 || monthIndex % 2 == 0

    // For example, four months label indices 0 and 2, exactly two months label both, and
    // unlabelled months carry an empty string.
    monthlyDataPoints.forEachIndexed { monthIndex, item ->
      val displayMonth = if (shouldShowLabel(monthIndex)) item.month.orEmpty() else ""

      item.weeklyDataPoints?.forEach {
        // Week number is whole days since the epoch divided by 7 using integer division, so a
        // weekStart 20 days after the epoch gives week 2. It is the sort key below.
        val weekNumber = TimeUnit.MILLISECONDS.toDays(it.weekStart!!.time) / 7

        val totalPay = it.totalEarningsAmountMonetaryFields?.let { fields ->
          MonetaryFieldsMapper.responseToDomainModel(fields)
        }
        val maximumValue = it.weekOverMinPotentialEarningAmtMonetaryField?.let { fields ->
          MonetaryFieldsMapper.responseToDomainModel(fields)
        }
        // When both exist, the mapped monetary unit amount wins over the raw potential amount.
        val potentialAmount = maximumValue?.unitAmount ?: it.weekOverMinPotentialEarningAmt

        // Potential-earnings fields are attached only on the prop22 path and only when the
        // potential is positive; otherwise both are null.
        if (prop22Active && potentialAmount != null && potentialAmount > 0) {
          ids.add(
            WeekEarningsDataPoint(
              weekNumber.toInt(),
              displayMonth,
              it.totalEarningsAmount,
              totalPay,
              it.weekOverMinPotentialEarningAmt,
              maximumValue,
              formatWeekRange(it.weekStart, it.weekEnd!!)
            )
          )
        } else {
          ids.add(
            WeekEarningsDataPoint(
              weekNumber.toInt(),
              displayMonth,
              it.totalEarningsAmount,
              totalPay,
              null,
              null,
              formatWeekRange(it.weekStart, it.weekEnd!!)
            )
          )
        }
      }
    }

    // Sort the data points by week number, from earliest to latest
    if (ids.size > 1) {
      // Ascending week number puts the earliest week first, whatever the month order in the
      // response.
      ids.sortBy { p -> p.weekNumber }
    }
    // The error text is empty on success.
    val weekTrendError = if (!weeklyEarningsModelHelper.isSuccessful(weeklyTrendResponse)) {
      weeklyEarningsModelHelper.getErrorMessage(weeklyTrendResponse)
    } else {
      ""
    }
    if (prop22Active) {
      prop22Chart.postValue(WeeklyEarningsChartViewState(weekTrendError, ids))
    } else {
      weeklyChart.postValue(WeeklyEarningsChartViewState(weekTrendError, ids))
    }
    AnalyticsEvents.viewInsightsGraph()
  }

  /**
   * Formats both dates with the shared DATE_FORMAT and fills them into the chart marker string.
   */
  private fun formatWeekRange(startDate: Date, endDate: Date): String {
    val chartStartDate = startDate.toDateTime().toString(DATE_FORMAT)
    val chartEndDate = endDate.toDateTime().toString(DATE_FORMAT)

    return resourceProvider.getFormattedString(
      R.string.earnings_weeks_chart_bar_marker_dates_format,
      chartStartDate,
      chartEndDate
    )
  }

  /**
   * Shows the first embedded CTA that has not been dismissed
   */
  private fun showCtaBanner(embeddedCtas: List<PayoutConfigResponse.EmbeddedCta>?, hasPayoutBalance: Boolean) {
    // A null list shows nothing and skips pruning.
    val ctas = embeddedCtas ?: return
    val dismissedCtaIds = sharedPreferencesHelper.getStringSet2("sp-last-dismissed-cta-ids")
    for (cta in ctas) {
      // Only the first CTA with a non-null, undismissed id is shown.
      if (cta.id != null && !dismissedCtaIds.contains(cta.id)) {
        ctaState.setValue(Pair(cta, hasPayoutBalance))
        break
      }
    }

    // For example, dismissed ids {a, x} with CTAs [a, b] show b and store {a}, because x no longer
    // appears in the list.
    if (dismissedCtaIds.isNotEmpty()) {
      pruneDismissedCtaIds(ctas, dismissedCtaIds)
    }
  }

  /**
   * Removes stale dismissed IDs that are no longer present in the active CTA list
   */
  private fun pruneDismissedCtaIds(
    embeddedCtas: List<PayoutConfigResponse.EmbeddedCta>?,
    dismissedCtaIds: Set<String>
  ) {
    // CTAs without an id are left out of the current set, so no dismissed id can match them.
    val currentCtaIds = hashSetOf<String>()
    embeddedCtas?.forEach { it.id?.let(currentCtaIds::add) }
    // The loop iterates the original set and removes from the copy, so the set being looped over
    // is never modified.
    val filteredDismissedCtaIds = HashSet(dismissedCtaIds)
    for (ctaId in dismissedCtaIds) {
      if (!currentCtaIds.contains(ctaId)) {
        filteredDismissedCtaIds.remove(ctaId)
      }
    }
    sharedPreferencesHelper.putStringSet(
      "sp-last-dismissed-cta-ids",
      filteredDismissedCtaIds
    )
  }

  /**
   * Shows the first footer CTA as the promo card
   */
  private fun showPromotion(footerCtas: List<PayoutConfigResponse.FooterCta>?, hasPayoutBalance: Boolean) {
    // Only the first footer CTA is used; a null or empty list leaves promoData unchanged.
    footerCtas?.firstOrNull()?.let {
      promoData.setValue(Pair(it, hasPayoutBalance))
    }
  }

  /**
   * Posts (showFastPay, showTips) with setValue, so callers must be on the main thread.
   */
  private fun postVisibilityFlags(shouldShowFastPay: Boolean, shouldShowTips: Boolean) {
    payoutVisibility.setValue(Pair(shouldShowFastPay, shouldShowTips))
  }

  /**
   * Sends the wait time unchanged and the tips converted from milliseconds to whole seconds, so
   * 90500 becomes 90. A missing week sends zeros.
   */
  private fun logPayoutTelemetry(currentWeek: WeeklyPay?) {
    val waitTime = currentWeek?.totalWaitTime ?: 0L
    val tips = currentWeek?.totalTips ?: 0L
    val tipsTotal = TimeUnit.MILLISECONDS.toSeconds(tips)
    AnalyticsEvents.viewEarningsScreen(waitTime, tipsTotal)
  }

  /**
   * When the stored config asks for dasher debit, a null web view target goes to errorLiveData.
   * Otherwise, including when no config was loaded, the payout list is asked to refresh.
   */
  private fun emitPayoutState() {
    when {
      payoutResponse?.shouldShowDasherDebit == true -> error.postValue(Event(null))
      else -> payoutRefresh.postValue(Event(Unit))
    }
  }

  /**
   * Resets the chart selection once per setPendingRefresh(true), then clears the flag so later
   * payouts do not reset it again.
   */
  private fun flushPendingRefresh() {
    if (refreshPending) {
      resetChartSelection()
      refreshPending = false
    }
  }

  fun trackBallotView() = AnalyticsEvents.viewEarningsBanner("ballot")

  /**
   * clear() disposes every load. Disposing the serial container also disposes any subscription set
   * on it later.
   */
  override fun onCleared() {
    disposables.clear()
    subscriptions.dispose()
  }

  companion object {
    /**
     * Built once from the localized "MMM d" pattern and shared by all instances.
     */
    private val DATE_FORMAT = DateTimeFormat.forPattern(DateUtils.localizedPattern("MMM d"))
  }
}
