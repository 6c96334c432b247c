package com.brarilio.driverapp.api;

import com.brarilio.android.core.Outcome;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.api.errors.ErrorConverters;
import com.brarilio.driverapp.core.collections.MultiValueMap;
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse;
import com.brarilio.driverapp.core.models.network.response.WeekEarningDetailsResponse;
import com.brarilio.driverapp.core.models.network.response.WeeksCompositeEarningsResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType;
import com.brarilio.driverapp.util.DateUtils;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Wraps the payment and earnings endpoints. Each call passes the raw Retrofit result to
 * ApiResultMapper along with the endpoint's path template and HTTP method.
 */
public class PaymentApiClient {

    private final Retrofit retrofit;
    private final ApiResultMapper responseAdapter;

    private PaymentEndpoints paymentEndpoints;

    public PaymentApiClient(Retrofit retrofit, ApiResultMapper responseAdapter) {
        this.retrofit = retrofit;
        // Endpoints are created once and reused by every call. The retrofit field is also kept
        // because createBankAccount passes it to ErrorConverters.
        paymentEndpoints = retrofit.create(PaymentEndpoints.class);
        this.responseAdapter = responseAdapter;
    }

    /**
     * Sends a request to the server to create the bank account with the stripe token provided in
     * for the payment account id in the params
     *
     * @return the payment account response if success, an error otherwise
     */
    public Single<PaymentAccountResponse> createBankAccount(final String stripeToken, final String dasherId, String paymentAccountId) {
        final Map<String, Object> requestBody = new HashMap<>();
        // enable_mfa is always sent as true and target_type is always "dasher"; only stripe_token
        // and target_id come from the arguments.
        requestBody.put("enable_mfa", true);
        requestBody.put("stripe_token", stripeToken);
        requestBody.put("target_type", "dasher");
        requestBody.put("target_id", dasherId);

        return paymentEndpoints.postBankAccount(paymentAccountId, requestBody)
                .flatMap(result -> responseAdapter.toSingle(result, "/v1/payment_accounts/{payment_account_id}/bank_accounts/", HttpMethodType.POST))
                .onErrorResumeNext(throwable -> {
                    // HTTP errors are converted to the API's error types where possible
                    Throwable error = null;
                    // Non-HTTP failures pass through unchanged. For HTTP failures, error-code
                    // extraction is tried only on a 401. Non-field extraction is then tried on any
                    // status if nothing was found, and the original throwable is kept if both
                    // return null.
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        if (httpException.code() == 401) {
                            error = ErrorConverters.extractErrorCode(retrofit, httpException);
                        }
                        if (error == null) {
                            error = ErrorConverters.extractNonFieldError(retrofit, httpException);
                        }
                    }
                    return Single.error(error != null ? error : throwable);
                });
    }

    /**
     * Call to fetch the weekly earnings trend summary
     */
    public Single<Outcome<WeeksCompositeEarningsResponse>> getWeeklyEarningsTrend() {
        DateTime currentWeek = DateTime.now();
        // start_time is built from the value derived from the current week with 6, and end_time
        // from the current week itself. Both go through DateUtils.formatIso8601.
        AbstractInstant trailing = currentWeek.minusWeeks(6);

        final Map<String, Object> queryParams = new MultiValueMap<>();
        queryParams.put("start_time", DateUtils.formatIso8601(trailing.toDate()));
        queryParams.put("end_time", DateUtils.formatIso8601(currentWeek.toDate()));
        queryParams.put("weekly_trend", true);
        return paymentEndpoints.fetchWeeklyEarningsTrend(queryParams)
                .flatMap(result -> responseAdapter.toOutcomeSingle(result, "/v1/dashers/me/earnings_weekly/",HttpMethodType.GET));
    }

    /**
     * Call to fetch the weekly earnings summary
     */
    public Single<Outcome<WeeksCompositeEarningsResponse>> getWeeklyEarnings() {
        return paymentEndpoints.fetchWeeklyEarnings()
                .flatMap(result -> responseAdapter.toOutcomeSingle(result, "/v3/dasher/earnings_weekly/",HttpMethodType.GET));
    }

    /**
     * Fetches a single Week's Dasher earnings data
     *
     * @param weekStartDateToFetch the start of the week for which weekly earnings are viewed.
     * @param weekEndDateToFetch   the end of the week for which weekly earnings are viewed.
     */
    public Single<WeekEarningDetailsResponse> getEarningsWeekView(Date weekStartDateToFetch, Date weekEndDateToFetch) {

        final Map<String, Object> queryParams = new MultiValueMap<>();

        // Both dates go through the same formatter, so callers pass plain Dates. Nothing here
        // checks that the start comes before the end.
        queryParams.put("week_start_date", DateUtils.formatIso8601(weekStartDateToFetch));
        queryParams.put("week_end_date", DateUtils.formatIso8601(weekEndDateToFetch));

        return paymentEndpoints.fetchEarningsWeekView(queryParams)
                .flatMap(result -> responseAdapter.toSingle(result, "/v1/dashers/me/earnings_week_view/",HttpMethodType.GET));
    }

    /**
     * Fetches the payment account
     *
     * @return the paymentAccount if success, an error otherwise
     */
    public Single<PaymentAccountResponse> getPaymentAccount(String paymentAccountId) {
        // Every payment-account fetch sends the fixed query value extra=stripe_account.
        return paymentEndpoints.fetchPaymentAccount(paymentAccountId, "stripe_account")
                .flatMap(result -> responseAdapter.toSingle(result, "/v1/payment_accounts/{payment_account_id}/",HttpMethodType.GET));
    }

    /**
     * Get information related to the banking and debit card.
     *
     * @return {@link PayoutConfigResponse} if success, an error otherwise
     */
    public Single<PayoutConfigResponse> getPayoutConfig() {
        return paymentEndpoints.fetchPayoutConfig()
                .flatMap(result -> responseAdapter.toSingle(result, "/v3/dasher/me/payout_config/",HttpMethodType.GET));
    }

    /**
     * Sends a request to the server to update a payment account
     *
     * @return the payment account response for the updated account if success,
     * an error otherwise
     */
    public Single<PaymentAccountResponse> updatePaymentAccount(Map<String, Object> params, String paymentAccountId) {
        return paymentEndpoints.patchPaymentAccount(paymentAccountId, params)
                .flatMap(result -> responseAdapter.toSingle(result, "/v1/payment_accounts/{payment_account_id}/",HttpMethodType.PATCH));
    }

    /**
     * Sends a request to the server to create a payment account using params in the map
     *
     * @return the payment account response if success, an error otherwise
     */
    public Single<PaymentAccountResponse> createPaymentAccount(Map<String, Object> params, String dasherId) {
        // These puts change the caller's map in place and overwrite any target_type or target_id
        // it already holds. A map that rejects put will fail here before any request is made.
        params.put("target_type", "dasher");
        params.put("target_id", dasherId);
        return paymentEndpoints.postPaymentAccount(params)
                .flatMap(result -> responseAdapter.toSingle(result, "/v1/payment_accounts/",HttpMethodType.POST));
    }

    /**
     * Posts with no body to the upgrade_recipient path of the given account and maps the result
     * the same way as the other single-result calls.
     */
    public Single<PaymentAccountResponse> upgradeRecipient(String paymentAccountId) {
        return paymentEndpoints.postUpgradeRecipient(paymentAccountId)
                .flatMap(result -> responseAdapter.toSingle(result, "/v1/payment_accounts/{payment_account_id}/upgrade_recipient/",HttpMethodType.POST));
    }

    private interface PaymentEndpoints {

        @GET("/v1/dashers/me/earnings_weekly/")
        Single<Result<WeeksCompositeEarningsResponse>> fetchWeeklyEarningsTrend(
                @QueryMap Map<String, Object> queryParams);

        @GET("/v3/dasher/earnings_weekly/")
        Single<Result<WeeksCompositeEarningsResponse>> fetchWeeklyEarnings();

        @GET("/v1/dashers/me/earnings_week_view/")
        Single<Result<WeekEarningDetailsResponse>> fetchEarningsWeekView(
                @QueryMap Map<String, Object> queryParams);

        @GET("/v1/payment_accounts/{payment_account_id}/")
        Single<Result<PaymentAccountResponse>> fetchPaymentAccount(
                @Path(value = "payment_account_id") String id, @Query("extra") String extra);

        @GET("/v3/dasher/me/payout_config/")
        Single<Result<PayoutConfigResponse>> fetchPayoutConfig();

        @PATCH("/v1/payment_accounts/{payment_account_id}/")
        Single<Result<PaymentAccountResponse>> patchPaymentAccount(
                @Path(value = "payment_account_id") String id,
                @Body Map<String, Object> jsonBody);

        @POST("/v1/payment_accounts/")
        Single<Result<PaymentAccountResponse>> postPaymentAccount(
                @Body Map<String, Object> jsonBody);

        @POST("/v1/payment_accounts/{payment_account_id}/bank_accounts/")
        Single<Result<PaymentAccountResponse>> postBankAccount(
                @Path("payment_account_id") String paymentAccountId,
                @Body Map<String, Object> bankAccountRequest);

        @POST("/v1/payment_accounts/{payment_account_id}/upgrade_recipient/")
        Single<Result<PaymentAccountResponse>> postUpgradeRecipient(
                @Path(value = "payment_account_id") String paymentAccountId);
    }
}
