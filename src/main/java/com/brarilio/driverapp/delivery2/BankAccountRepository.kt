/*
 * Wraps the payment API for creating, updating, upgrading and reading a driver's payment account,
 * and also serves weekly earnings, payout config and a locally stored insights date. Every
 * successful account call (create, update, upgrade, add bank account, fetch) passes its result to
 * cacheAccount, which keeps one account and the time it was stored. getPaymentAccount reads from
 * that cache while it holds the same id and is under 60 minutes old. The earnings and payout reads
 * turn failures into Outcome.error, so their Singles succeed even when the request fails.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.api.PaymentApiClient
import com.brarilio.driverapp.core.models.domain.WeekEarningDetails
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.mapper.PayDataMapper
import com.brarilio.driverapp.mapper.WeeksCompositeEarningsData
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.joda.time.DateTime

class BankAccountRepository(
    private val bankAccountApi: PaymentApiClient,
    private val preferencesHelper: PreferenceStore,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val experimentHelper: DasherExperimentHelper
) {

    /**
     * The last account returned by a successful account call; cacheAccount sets it together with
     * cacheTimestamp, and clearCache clears both.
     */
    private var paymentAccount: PaymentAccountResponse? = null
    private var cacheTimestamp: DateTime? = null

    fun postLegalAccount(params: Map<String, Any>, dasherId: String): Single<PaymentAccountResponse> {

        return bankAccountApi.createPaymentAccount(params, dasherId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // doOnSuccess and doOnError only observe the result, so the subscriber still
                // receives the account or the error unchanged.
                AnalyticsEvents.createPaymentAccountWithSuccess()
                cacheAccount(it)
            }
            .doOnError { AnalyticsEvents.createPaymentAccountWithFailure() }
    }

    fun patchLegalAccount(params: Map<String, Any>, dasherUUID: String?): Single<PaymentAccountResponse> {

        return bankAccountApi.updatePaymentAccount(params, dasherUUID)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                AnalyticsEvents.updatePaymentAccountWithSuccess()
                cacheAccount(it)
            }
            .doOnError {

                // Failure analytics record the server error detail and whether the request was
                // made without a dasher UUID.
                val serverError = retrofitErrorHelper.getServerErrorDetail(it)

                val inCompleteForm = FormatUtils.isNullOrEmpty(dasherUUID)

                AnalyticsEvents.updatePaymentAccountWithFailure(serverError, inCompleteForm)
            }
    }

    fun getPaymentAccount(paymentAccountId: String): Single<PaymentAccountResponse> {

        // For example, if account "A" was cached at 10:00, a request for "A" at 10:30 is answered
        // from the cache, while a request for "B", or for "A" at 11:01, goes to the API and
        // replaces the cache.
        if (paymentAccount != null && shouldRefresh(paymentAccountId).not())
        {
            return Single.just(paymentAccount!!)
        }
        else
        {
            return bankAccountApi.getPaymentAccount(paymentAccountId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { cacheAccount(it) }
        }
    }

    // Refresh unless the same account is cached and its cache window has not yet passed
    private fun shouldRefresh(paymentAccountId: String): Boolean {
        // The first clause handles a missing timestamp, so the `?: true` fallback is reached only
        // if the timestamp becomes null between the checks.
        return cacheTimestamp == null
                || paymentAccount?.id != paymentAccountId
                || (cacheTimestamp?.plusMinutes(60)?.isBefore(DateTime.now()) ?: true)
    }

    fun clearCache() {
        paymentAccount = null
        cacheTimestamp = null
    }

    private fun cacheAccount(account: PaymentAccountResponse) {
        paymentAccount = account
        cacheTimestamp = DateTime.now()
    }

    fun upgradeAccount(paymentAccountId: String): Single<PaymentAccountResponse> {

        return bankAccountApi.upgradeRecipient(paymentAccountId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                AnalyticsEvents.upgradeToManagedAccountWithSuccess()
                cacheAccount(it)
            }
            .doOnError {

                val serverError = retrofitErrorHelper.getServerErrorDetail(it)
                AnalyticsEvents.upgradeToManagedAccountWithFailure(serverError)
            }
    }

    fun addBankAccount(
        stripeId: String,
        ePayBankRoutingNumberToken: String?,
        ePayBankAccountUuid: String?

    ): Single<PaymentAccountResponse> {

        // Unlike the other account calls, this has no subscribeOn and sends no analytics, so it
        // runs on whatever scheduler the API client or caller provides.
        return bankAccountApi.createBankAccount(stripeId, ePayBankRoutingNumberToken, ePayBankAccountUuid)
            .doOnSuccess {
                cacheAccount(it)
            }
    }

    /**
     * onErrorReturn wraps any request or mapping failure in Outcome.error, so this Single never
     * signals an error itself.
     */
    fun getEarnings(weekStartDate: Date, weekEndDate: Date): Single<Outcome<WeekEarningDetails>> {
        return bankAccountApi.getEarningsWeekView(weekStartDate, weekEndDate)
            .map { response -> Outcome.success(PayDataMapper.toEarningsData(response = response)) }
            .onErrorReturn { Outcome.error(it) }
    }

    /**
     * The trend call emits an outcome of its own; a null value becomes Outcome.error carrying that
     * outcome's throwable, and stream errors are wrapped the same way.
     */
    private fun compositeBankAccount(): Single<Outcome<WeeksCompositeEarningsData>> {
        return bankAccountApi.getWeeklyEarningsTrend()
            .map { responseOutcome ->
                val form = responseOutcome.value
                if (form != null) {
                    Outcome.success(PayDataMapper.toCompositeEarnings(form))
                } else {
                    Outcome.error(responseOutcome.throwable)
                }
            }
            .onErrorReturn { Outcome.error(it) }
    }

    private fun compositePayoutAccount(): Single<Outcome<WeeksCompositeEarningsData>> {
        return bankAccountApi.getWeeklyEarnings()
            .map { responseOutcome ->
                val form = responseOutcome.value
                if (form != null) {
                    Outcome.success(PayDataMapper.toCompositeEarnings(form))
                } else {
                    Outcome.error(responseOutcome.throwable)
                }
            }
            .onErrorReturn { Outcome.error(it) }
    }

    /**
     * Only a true flag value selects the weekly-earnings route; false or null selects the trend
     * route. A failure in the experiment lookup is not caught here, so it reaches the subscriber
     * as an error.
     */
    fun getEarningsByExperiment(): Single<Outcome<WeeksCompositeEarningsData>> {
        return experimentHelper
            .getBooleanExperiment("android_dx_earnings_route_v3")
            .flatMap {

                /**
                 * if [it] is true that means we have to use [getWeeklyEarnings] API call
                 * Else we have to use [getWeeklyEarningsTrend] API call
                 */
                when (it.value) {
                    true -> compositePayoutAccount()
                    else -> compositeBankAccount()
                }
            }
    }

    fun getPayoutConfig(): Single<Outcome<PayoutConfigResponse>> {
        return bankAccountApi.getPayoutConfig()
            .map { Outcome.success(it) }
            .onErrorReturn { Outcome.error(it) }
    }

    /**
     * The preference is read when the Single is subscribed, inside map. A missing key gives 0,
     * which becomes the Unix epoch as a DateTime.
     */
    fun getLastInsightsDate(): Single<DateTime> {
        return Single
            .just(preferencesHelper)
            .map { sharedPrefs ->

                val dateInMillis = sharedPrefs.getLong2(
                    "latest_earnings_insights_date",
                    0L
                )

                DateTime(dateInMillis)
            }
    }

    fun saveInsightsDate(insightsDate: Date) {
        // Stored as epoch milliseconds under the same key that getLastInsightsDate reads.
        preferencesHelper.putLong("latest_earnings_insights_date", insightsDate.time)
    }

}
