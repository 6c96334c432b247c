/*
 * Wraps the dasher REST endpoints behind RxJava Singles and Completables. Each public method
 * builds a query map or request body, calls the matching method of the private Retrofit interface,
 * and most then pass the wrapped Result to ApiResultMapper with the endpoint path and HTTP method,
 * getting back a typed Single, an Outcome or an OutcomeStatus. Private helpers build the dash
 * expansion and field-selection query maps that several calls share. User updates and payout card
 * addition also turn HTTP errors into error objects through ErrorConverters, which is why the
 * Retrofit instance is kept.
 */
package com.brarilio.driverapp.api;

import android.location.Location;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.api.errors.ErrorConverters;
import com.brarilio.driverapp.api.missingdata.DasherValidator;
import com.brarilio.driverapp.api.missingdata.DxRatingValidator;
import com.brarilio.driverapp.core.collections.MultiValueMap;
import com.brarilio.driverapp.core.expansion.FieldExpander;
import com.brarilio.driverapp.core.models.network.response.ContactInfoResponse;
import com.brarilio.driverapp.core.models.network.response.CommentResponse;
import com.brarilio.driverapp.core.models.network.response.DasherBalanceResponse;
import com.brarilio.driverapp.core.models.network.response.DasherIsOnLatestTOSResponse;
import com.brarilio.driverapp.core.models.network.response.DasherRatingResponse;
import com.brarilio.driverapp.core.models.network.response.DasherResponse;
import com.brarilio.driverapp.core.models.network.response.DasherRewardsStatusResponse;
import com.brarilio.driverapp.core.models.network.response.DasherTipsResponse;
import com.brarilio.driverapp.core.models.network.response.FastPayStatusResponse;
import com.brarilio.driverapp.core.models.network.response.HotZonesResponse;
import com.brarilio.driverapp.core.models.network.response.JobResponse;
import com.brarilio.driverapp.core.models.network.response.PaymentAmountResponse;
import com.brarilio.driverapp.core.models.network.response.PaymentCardResponse;
import com.brarilio.driverapp.core.models.network.response.ProjectedUnassignRatingResponse;
import com.brarilio.driverapp.core.models.network.response.PromoPushNotificationResponse;
import com.brarilio.driverapp.core.models.network.response.RatingDetailResponse;
import com.brarilio.driverapp.core.models.network.response.RestRequirementResponse;
import com.brarilio.driverapp.core.models.network.response.ShiftCheckInResponse;
import com.brarilio.driverapp.core.models.network.response.ShiftResponse;
import com.brarilio.driverapp.core.models.network.response.ShiftSummaryResponse;
import com.brarilio.driverapp.core.models.network.response.StartingPointResponse;
import com.brarilio.driverapp.core.models.network.response.StatusResponse;
import com.brarilio.driverapp.core.models.network.response.StoreClosedCheckResponse;
import com.brarilio.driverapp.core.models.network.response.TimeSlotAtSpResponse;
import com.brarilio.driverapp.core.models.network.response.UpdateLocaleResponse;
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry.HttpMethodType;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.engagement.appinfo.AppVersionInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class DasherService {
    /**
     * Kept after construction only so the ErrorConverters calls can read error bodies with the
     * same Retrofit setup that made the request.
     */
    private final Retrofit retrofit;
    private final DasherRetrofitApi api;
    /**
     * Converts each Retrofit Result into a Single of the body, an Outcome or an OutcomeStatus, and
     * is given the endpoint path and HTTP method for each call.
     */
    private final ApiResultMapper resultHandler;

    public DasherService(Retrofit retrofit, ApiResultMapper resultHandler)
    {
        this.retrofit = retrofit;
        this.resultHandler = resultHandler;
        // The interface proxy is created once and shared by every call; all endpoints resolve
        // against the base URL of the Retrofit instance passed in.
        this.api = retrofit.create(DasherRetrofitApi.class);
    }

    /**
     * Shared PATCH to the user record used by updateProfile and updatePromoPushNotification; logId
     * is passed through to the mapper alongside the path and method.
     */
    private Single<ContactInfoResponse> updateUser(Map<String, Object> body, String logId) {
        return api.updateUser(body)
                .flatMap(result -> resultHandler.toSingle(result, "v1/users/me/", HttpMethodType.PATCH, logId))
                .onErrorResumeNext(e -> {
                    Throwable result = e;

                    if (e instanceof HttpException) {
                        HttpException err = (HttpException) e;
                        // A 401 is converted to an error-code error, and every other status to the
                        // server's non-field error message.
                        if (err.code() == 401) {
                            result = ErrorConverters.extractErrorCode(retrofit, err);
                        } else {
                            result = ErrorConverters.extractNonFieldError(retrofit, err);
                        }
                    }
                    // If a converter returns null, for example when the body cannot be parsed, the
                    // original HttpException is emitted instead so the error is never lost.
                    return Single.error(result != null ? result : e);
                });
    }

    /**
     * Shared query for every endpoint that returns a ShiftResponse, so the dash comes back with
     * its starting point and vehicle type expanded and the listed extra fields filled in.
     */
    private Map<String, Object> getDashExpansions() {
        // A MultiValueMap is used instead of a HashMap because many values go under the same extra
        // key and two under expand; a HashMap would keep only the last value put for each key.
        Map<String, Object> options = new MultiValueMap<>();
        options.put("expand", "starting_point");
        options.put("extra", "auto_assign");
        options.put("extra", "total_pay");
        options.put("extra", "total_pay_monetary_fields");
        options.put("extra", "can_extend_until");
        options.put("extra", "current_manual_assign_interval");
        options.put("extra", "allowed_ma_seconds");
        options.put("extra", "remaining_ma_seconds");
        options.put("extra", "past_consecutive_unfulfilled_deliveries");
        options.put("extra", "num_preassigned_deliveries");
        options.put("extra", "is_waiting_for_expected_assignment");
        options.put("extra", "vehicle.vehicle_type");
        options.put("expand", "vehicle.vehicle_type");
        return options;
    }

    /**
     * Builds the rating query from the fields of DasherRatingResponse, adding drive to the
     * expansion set only when includeDrive is true; with false the set is empty and only the plain
     * field list is requested.
     */
    private static MultiValueMap<String, Object> buildRatingQuery(boolean includeDrive) {
        Set<String> expansions = new HashSet<>();
        if (includeDrive) {
            expansions.add("drive");
        }

        return FieldExpander.buildQueryParamsWithExpansions(DasherRatingResponse.class, expansions);
    }

    /**
     * Single-entry map, so the capacity is 1; asks the v3 dasher endpoint to include every
     * serializer field.
     */
    private Map<String, Object> getSerializerOptions() {
        Map<String, Object> options = new HashMap<>(1);
        options.put("provide_all_serializer_fields", true);
        return options;
    }

    /**
     * Starts from a fresh dash expansion map each call and adds limit 1, so getLatestDash asks for
     * at most one dash while getDashes uses the same expansions without a limit.
     */
    private Map<String, Object> getLimitedExpansions() {
        Map<String, Object> options = getDashExpansions();
        options.put("limit", 1);
        return options;
    }

    /**
     * Field list derived from DasherResponse, so adding a field to that model changes what
     * getDasher2 requests.
     */
    private Map<String, Object> getDasherQuery() {
        return FieldExpander.buildQueryParams(DasherResponse.class);
    }

    public Single<List<ShiftResponse>> getLatestDash() {
        return api
                .getDashes(getLimitedExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/dashes/", HttpMethodType.GET));
    }

    public Single<List<TimeSlotAtSpResponse>> getTimeSlots(Collection<Integer> startingPoints, Integer vehicleTypeId, DateTime start, DateTime end, boolean impromptu) {
        // Fails fast without a request when no starting point is given; the error is logged and
        // returned as an error Single rather than thrown.
        if (startingPoints.isEmpty()) {
            IllegalStateException e = new IllegalStateException("No Starting Points");
            Logger.logError(e);
            return Single.error(e);
        }

        // A null vehicle type falls back to 1 before being sent.
        int vehicleType = vehicleTypeId == null ? 1 : vehicleTypeId;

        MultiValueMap<String, Object> queryMap = new MultiValueMap<>();
        queryMap.put("start_time", start);
        queryMap.put("end_time", end);
        queryMap.put("impromptu_dash", impromptu);
        queryMap.put("vehicle_type", vehicleType);

        // Each id is added as a separate starting_points value, so ids 4 and 9 produce two
        // starting_points parameters holding "4" and "9".
        for (Integer starting_point_id : startingPoints) {
            queryMap.put("starting_points", String.valueOf(starting_point_id));
        }
        // The query map is merged with the dasher=me parameter already fixed in the endpoint path.
        return api.getTimeSlots(queryMap)
                .flatMap(result -> resultHandler.toSingle(result, "/v3/dasher/time_slots/?dasher=me", HttpMethodType.GET));
    }

    public Single<ProjectedUnassignRatingResponse> getProjectedUnassignRating(String deliveryId) {
        return api
                .getProjectedUnassignRating(deliveryId)
                .flatMap(result -> resultHandler.toSingle(result, "/v4/deliveries/{delivery_id}/projected_unassign_rating/", HttpMethodType.GET));
    }

    /**
     * Paged fetch: offset and page_size go through unchanged, so offset 20 with pageSize 10 asks
     * for comments 21 to 30.
     */
    public Single<CommentResponse> getRatingComments(final int offset, final int pageSize) {
        Map<String, Object> options = new HashMap<>();
        options.put("offset", offset);
        options.put("page_size", pageSize);

        return api.getRatingComments(options)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/rating_comment/", HttpMethodType.GET));
    }

    public Single<RatingDetailResponse> getRatingDetail() {
        return api.getRatingDetail()
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/rating_detail/", HttpMethodType.GET));
    }

    /**
     * A null category leaves the map empty, so the request carries no filter and the server picks
     * the default tips.
     */
    public Single<DasherTipsResponse> getRatingTips(String category) {
        Map<String, Object> options = new HashMap<>();
        if (category != null) {
            options.put("category", category);
        }

        return api
                .getRatingTips(options)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/rating_tips/", HttpMethodType.GET));
    }

    public Single<RestRequirementResponse> getRestRequirement() {
        return api
                .getRestRequirement()
                .flatMap(result -> resultHandler.toSingle(result, "/v3/dasher/rest_requirement/", HttpMethodType.GET));
    }

    public Single<ShiftResponse> getDash(String dashId) {
        return this.api
                .getDash(dashId, getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/{dash_id}/", HttpMethodType.GET));
    }

    /**
     * Hits the same dash URL as getDash but with its own smaller extra list and a summary response
     * type, so the two must stay separate.
     */
    public Single<ShiftSummaryResponse> getDashDetails(String dashId) {
        Map<String, Object> options = new MultiValueMap<>();
        options.put("extra", "total_pay");
        options.put("extra", "total_pay_monetary_fields");
        options.put("extra", "num_deliveries");
        options.put("extra", "has_extreme_lateness_issues");
        return api
                .getDashSummary(dashId, options)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/{dash_id}/", HttpMethodType.GET));
    }

    public Single<StartingPointResponse> getStartingPoint(int startingPointId) {
        MultiValueMap<String, Object> queryMap = FieldExpander.buildQueryParams(StartingPointResponse.class);

        return api
                .getStartingPoint(startingPointId, queryMap)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/starting_points/{starting_point_id}", HttpMethodType.GET));
    }

    /**
     * The PATCH outcome is mapped and then dropped with ignoreElement, so the Completable only
     * signals success or failure.
     */
    public Completable updateTierViewedAt(final String tierViewedAt) {
        Map<String, String> body = new HashMap<>();
        body.put("tier_update_viewed_at", tierViewedAt);

        return api.updateRewardTierStatus(body)
                .flatMap(result -> resultHandler.toVoidOutcomeSingle(result, "/v1/dashers/me/dasher_reward_tier_status/", HttpMethodType.PATCH))
                .ignoreElement();
    }

    /**
     * limit is sent as the string "50", capping the list at fifty starting points; dasher=me
     * scopes the list to the current dasher.
     */
    public Single<List<StartingPointResponse>> getStartingPoints() {
        Map<String, Object> queryMap = FieldExpander.buildQueryParams(StartingPointResponse.class);
        queryMap.put("dasher", "me");
        queryMap.put("limit", String.valueOf(50));

        return api
                .getStartingPoints(queryMap)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/starting_points/", HttpMethodType.GET));
    }

    /**
     * pauseDash and resumeDash send the dash expansions so the returned ShiftResponse has the same
     * shape as getDash.
     */
    public Single<ShiftResponse> pauseDash(final String dashId) {
        return api
                .pauseDash(dashId, getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/{dash_id}/pause/", HttpMethodType.POST));
    }

    /**
     * With a null location no lat or lng is sent and the request relies only on dasher=me from the
     * endpoint path.
     */
    public Single<List<StartingPointResponse>> getNearbyStartingPoints(Location location) {
        Map<String, Double> options = new HashMap<>();
        if (location != null) {
            options.put("lat", location.getLatitude());
            options.put("lng", location.getLongitude());
        }
        return api
                .getNearbyStartingPoints(options)
                .flatMap(result -> resultHandler.toSingle(result, "v3/dasher/starting_points/?dasher=me", HttpMethodType.GET));
    }

    public Single<ShiftResponse> resumeDash(final String dashId) {
        return api
                .resumeDash(dashId, getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/{dash_id}/resume/", HttpMethodType.POST));
    }

    /**
     * Returns an Outcome instead of a plain Single, so callers inspect success or failure in the
     * value rather than in the error path.
     */
    public Single<Outcome<StoreClosedCheckResponse>> isStoreClosed(final String storeId) {
        return api.isStoreClosed(storeId)
                .flatMap(result -> resultHandler.toOutcomeSingle(result, "/v3/dasher/is_store_closed", HttpMethodType.GET));
    }

    /**
     * Sends coordinates plus the device clock in milliseconds as time; the Completable from
     * Retrofit is returned directly without going through the result mapper.
     */
    public Completable updateDasherLocation(String dashId, Location location) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("lat", location.getLatitude());
        body.put("lng", location.getLongitude());
        body.put("time", System.currentTimeMillis());
        return api.updateLocation(dashId, body);
    }

    public Single<JobResponse> purchaseCard(final String delightNumber, final String lastFour) {
        Map<String, String> options = new HashMap<>();
        options.put("delight_number", delightNumber);
        options.put("last4", lastFour);
        return api
                .purchaseCard(options)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/purchase_card/", HttpMethodType.POST));
    }

    /**
     * Like updateTierViewedAt, the void outcome is discarded and only completion or error remains.
     */
    public Completable updateStartingPoint(final int spId) {
        Map<String, Object> options = new HashMap<>();
        options.put("starting_point", spId);
        return api
                .updateStartingPoint(options)
                .flatMap(result -> resultHandler.toVoidOutcomeSingle(result, "/v1/dashers/me/starting_points/", HttpMethodType.PATCH))
                .ignoreElement();
    }

    public Single<OutcomeStatus> updateEquipStatus(final String deliveryUuid, final String pizzaBagEquipStatus) {
        Map<String, Object> body = new HashMap<>();
        body.put("pizza_bag_equip_status", pizzaBagEquipStatus);
        body.put("delivery_uuid", deliveryUuid);
        return api
                .postEquipStatus(body)
                .flatMap(result -> resultHandler.toVoidOutcomeSingle(result, "/v1/dashers/me/equip_status/", HttpMethodType.POST));
    }

    /**
     * Registers the push token together with the app version from AppVersionInfo and a fixed
     * phone_os of android.
     */
    public Single<OutcomeStatus> updateDasherDevice(final String fcmId) {
        HashMap<String, String> options = new HashMap<>();
        options.put("fcm_id", fcmId);
        options.put("app_version", AppVersionInfo.getInstance().getVersionName());
        options.put("phone_os", "android");
        return api
                .updateDasher(options)
                .flatMap(result -> resultHandler.toVoidOutcomeSingle(result, "/v1/dashers/me/", HttpMethodType.PATCH));
    }

    /**
     * Also sends enable_mfa true with every profile change; errors go through the updateUser
     * conversion above.
     */
    public Single<ContactInfoResponse> updateProfile(String firstName, String lastName, String phoneNumber) {
        Map<String, Object> body = new HashMap<>();
        body.put("first_name", firstName);
        body.put("last_name", lastName);
        body.put("phone_number", phoneNumber);
        body.put("enable_mfa", true);
        return updateUser(body, "");
    }

    public Single<ContactInfoResponse> updatePromoPushNotification(final boolean promoIsActive) {
        Map<String, Object> body = new HashMap<>();
        body.put("enabled_promo_push_notifications", promoIsActive);

        return updateUser(body, "update_promo_push_notification");
    }

    /**
     * Same PATCH body as updatePromoPushNotification but to the dasher endpoint, returning an
     * Outcome and passing the same log id to the mapper.
     */
    public Single<Outcome<PromoPushNotificationResponse>> updatePromoPushSetting(final boolean promoIsActive) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("enabled_promo_push_notifications", promoIsActive);
        return api.updatePromoPushSetting(body)
                .flatMap(result -> resultHandler.toOutcomeSingle(result, "/v1/dashers/me/", HttpMethodType.PATCH, "update_promo_push_notification"));
    }

    /**
     * Only the language field of the response is emitted, so callers receive the language the
     * server stored.
     */
    public Single<String> updateLocalePreference(String languageCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("language", languageCode);
        return api
                .updateLocalePreference(body)
                .flatMap(result -> resultHandler.toSingle(result, "v1/users/me/user_locale_preference/", HttpMethodType.PATCH))
                .map(UpdateLocaleResponse::getLanguage);
    }

    /**
     * Requests only the show_available_balance field and unwraps it to a Boolean.
     */
    public Single<Boolean> getShowAvailableBalance() {
        return api
                .getShowAvailableBalance()
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/?fields=show_available_balance", HttpMethodType.GET))
                .map(DasherBalanceResponse::getShouldShowAvailableBalance);
    }

    /**
     * Coordinates are sent as strings, so lat 37.5 becomes "37.5" in the body.
     */
    public Single<ShiftCheckInResponse> checkInDash(String dashId, double lat, double lng) {
        Map<String, Object> request = new HashMap<>();
        request.put("lat", String.valueOf(lat));
        request.put("lng", String.valueOf(lng));

        return api.checkIn(dashId, request)
                .flatMap(result -> resultHandler.toSingle(result, "/v3/dashes/{dash_id}/check_in/", HttpMethodType.POST));
    }

    public Single<OutcomeStatus> checkOutDash(String dashId) {
        return api
                .checkOut(dashId)
                .flatMap(result -> resultHandler.toVoidOutcomeSingle(result, "/v1/dashes/{dash_id}/check_out/", HttpMethodType.POST));
    }

    /**
     * Start and end are formatted as ISO 8601 strings; the impromptu and ignore_caps flags are
     * sent only when true and are left out otherwise.
     */
    public Single<ShiftResponse> createDash(String dasherId, int vehicleType, String id, DateTime start, DateTime end, boolean impromptu, boolean ignoreCaps) {
        Map<String, Object> body = new HashMap<>();
        body.put("dasher", dasherId);
        body.put("scheduled_start_time", DateUtils.formatIso8601(start.toDate()));
        body.put("scheduled_end_time", DateUtils.formatIso8601(end.toDate()));
        body.put("starting_point", id);
        body.put("vehicle", vehicleType);

        if (impromptu) {
            body.put("is_impromptu_dash", true);
        }

        if (ignoreCaps) {
            body.put("ignore_caps", true);
        }

        return api
                .createDash(body, getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/", HttpMethodType.POST));
    }

    /**
     * Posts the token with enable_mfa true and asks for the PaymentCardResponse fields; its error
     * handling matches updateUser, turning a 401 into an error code and other HTTP failures into
     * the non-field error.
     */
    public Single<PaymentCardResponse> addPayoutCard(String stripeToken) {
        Map<String, Object> body = new HashMap<>();
        body.put("stripe_token", stripeToken);
        body.put("enable_mfa", true);
        MultiValueMap<String, Object> query = FieldExpander.buildQueryParams(PaymentCardResponse.class);
        return api.addPayoutCard(body, query)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/payout_cards/", HttpMethodType.POST))
                .onErrorResumeNext(e -> {
                    Throwable result = e;

                    if (e instanceof HttpException) {
                        HttpException err = (HttpException) e;
                        if (err.code() == 401) {
                            result = ErrorConverters.extractErrorCode(retrofit, err);
                        } else {
                            result = ErrorConverters.extractNonFieldError(retrofit, err);
                        }
                    }
                    return Single.error(result != null ? result : e);
                });
    }

    /**
     * amount is sent unchanged as amount_no_fee and the query requests the PaymentAmountResponse
     * fields.
     */
    public Single<PaymentAmountResponse> requestInstantPayout(final int amount) {
        Map<String, Object> body = new HashMap<>();
        body.put("amount_no_fee", amount);

        MultiValueMap<String, Object> query = FieldExpander.buildQueryParams(PaymentAmountResponse.class);
        return api.requestInstantPayout(body, query)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/instant_payouts/", HttpMethodType.POST));
    }

    public Single<JobResponse> removePurchaseCard() {
        return api
                .deletePurchaseCard()
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/purchase_card/", HttpMethodType.DELETE));
    }

    /**
     * Returns Retrofit's Completable directly, so a failed delete surfaces as a Completable error
     * without the result mapper.
     */
    public Completable cancelDash(final String dashId) {
        return api.deleteDash(dashId, getDashExpansions());
    }

    /**
     * Both times are reformatted to ISO 8601, as in createDash, before the PATCH.
     */
    public Single<ShiftResponse> updateDash(final String dashId, final DateTime start, final DateTime end) {
        Map<String, Object> body = new HashMap<>();
        body.put("scheduled_start_time", DateUtils.formatIso8601(start.toDate()));
        body.put("scheduled_end_time", DateUtils.formatIso8601(end.toDate()));

        return api
                .updateDash(dashId, body, getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/{dash_id}/", HttpMethodType.PATCH));
    }

    /**
     * The end Date object is put into the body as is and serialized by the Retrofit converter,
     * unlike updateDash, which formats its times itself.
     */
    public Single<ShiftResponse> extendDash(final String dashId, final Date endDate) {
        Map<String, Object> body = new HashMap<>();
        body.put("scheduled_end_time", endDate);

        return api
                .extendDash(dashId, body, getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashes/{dash_id}/extend/", HttpMethodType.POST));
    }

    public Single<OutcomeStatus> flagRatingComment(String cdrId) {
        return api
                .flagRatingComment(cdrId)
                .flatMap(result -> resultHandler.toVoidOutcomeSingle(result, "/v1/dashers/me/rating_comment/{cdr_id}/flag/", HttpMethodType.POST));
    }

    public Single<List<ShiftResponse>> getDashes() {
        return api
                .getDashes(getDashExpansions())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/dashes/", HttpMethodType.GET));
    }

    /**
     * The boolean picks the job_type query value: true gives assignment, false gives lost.
     */
    public Single<StatusResponse> getPurchaseCardJobStatus(final boolean isAssignment, final String jobId) {
        final String jobType = isAssignment ? "assignment" : "lost";

        return api
                .getPurchaseCardJobStatus(jobType, jobId)
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/purchase_card/job_status", HttpMethodType.GET));
    }


    /**
     * After mapping, DasherValidator runs as a side effect through doOnSuccess; the value passes
     * on unchanged, but an exception it throws becomes an error of the Single.
     */
    public Single<DasherResponse> getDasher2() {
        return api
                .getDasher(getDasherQuery())
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/", HttpMethodType.GET))
                .doOnSuccess(g -> DasherValidator.validate(g, "/v1/dashers/me/"));
    }

    /**
     * The rating query includes the drive expansion only when includeDrive is true;
     * DxRatingValidator then checks the result as a side effect.
     */
    public Single<DasherRatingResponse> getRating(final boolean includeDrive) {
        return api
                .getRating(buildRatingQuery(includeDrive))
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/rating/", HttpMethodType.GET))
                .doOnSuccess(f -> DxRatingValidator.validate(f, "/v1/dashers/me/rating/"));
    }

    /**
     * Fetches the v3 dasher record with every serializer field and validates it with the same
     * DasherValidator as getDasher2.
     */
    public Single<DasherResponse> getDasherMe() {
        return api
                .getDasherV3(getSerializerOptions())
                .flatMap(result -> resultHandler.toSingle(result, "/v3/dasher/me/", HttpMethodType.GET))
                .doOnSuccess(g -> DasherValidator.validate(g, "/v1/dashers/me/"));
    }

    /**
     * Asks for the single is_on_latest_tos_version field and unwraps it to a Boolean.
     */
    public Single<Boolean> isOnLatestTos() {
        return api
                .isOnLatestTos()
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/?fields=is_on_latest_tos_version", HttpMethodType.GET))
                .map(DasherIsOnLatestTOSResponse::isOnLatestTOSVersion);
    }

    public Single<DasherRewardsStatusResponse> getRewardTierStatus() {
        return api.getRewardTierStatus()
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/dasher_reward_tier_status/", HttpMethodType.GET));
    }

    public Single<List<PaymentCardResponse>> getPayoutCards() {
        return api.getPayoutCards(FieldExpander.buildQueryParams(PaymentCardResponse.class))
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/payout_cards/", HttpMethodType.GET));
    }

    public Single<FastPayStatusResponse> getInstantPayoutStatus() {
        return api.getInstantPayoutStatus(FieldExpander.buildQueryParams(FastPayStatusResponse.class))
                .flatMap(result -> resultHandler.toSingle(result, "/v1/dashers/me/instant_payouts/status/", HttpMethodType.GET));
    }

    public Single<HotZonesResponse> getHotspots(int spId, Double latitude, Double longitude) {
        return api
                .getHotspots("me", spId, latitude, longitude)
                .flatMap(result -> resultHandler.toSingle(result, "/v3/dasher/hotspots", HttpMethodType.GET));
    }


    /**
     * Private Retrofit interface; each method returns Single of Result, which holds either the
     * response or the I/O error, so network failures reach ApiResultMapper as values instead of
     * errors of the Single. The two Completable methods skip that wrapping.
     */
    private interface DasherRetrofitApi {
        @GET("/v1/dashers/me/")
        Single<Result<DasherResponse>> getDasher(@QueryMap Map<String, Object> queryMap);

        /**
         * An endpoint for updating dasher, dashers/me/
         */
        @PATCH("/v1/dashers/me/")
        Single<Result<Void>> updateDasher(@Body Map<String, String> body);

        /**
         * The v3 dasher record, read by getDasherMe with the serializer options as its query.
         */
        @GET("/v3/dasher/me/")
        Single<Result<DasherResponse>> getDasherV3(@QueryMap Map<String, Object> query);

        @GET("/v3/dasher/hotspots")
        Single<Result<HotZonesResponse>> getHotspots(
                @Query("dasher") String dasherId,
                @Query("starting_point_id") int id,
                @Query("lat") Double lat,
                @Query("lng") Double lng
        );

        @GET("/v3/dasher/rest_requirement/")
        Single<Result<RestRequirementResponse>> getRestRequirement();

        @GET("/v3/dasher/is_store_closed")
        Single<Result<StoreClosedCheckResponse>> isStoreClosed(
                @Query("store_id") String storeId
        );

        @GET("/v1/dashes/{dash_id}/")
        Single<Result<ShiftResponse>> getDash(@Path("dash_id") String dashId, @QueryMap Map<String, Object> query);

        @GET("/v1/starting_points/{starting_point_id}")
        Single<Result<StartingPointResponse>> getStartingPoint(@Path("starting_point_id") int id, @QueryMap Map<String, Object> query);

        @PATCH("/v1/dashers/me/dasher_reward_tier_status/")
        Single<Result<Void>> updateRewardTierStatus(@Body Map<String, String> body);

        @GET("/v1/starting_points/")
        Single<Result<List<StartingPointResponse>>> getStartingPoints(@QueryMap Map<String, Object> queryParams);

        @GET("/v1/dashers/me/dashes/")
        Single<Result<List<ShiftResponse>>> getDashes(@QueryMap Map<String, Object> query);

        @POST("/v1/dashes/{dash_id}/pause/")
        Single<Result<ShiftResponse>> pauseDash(@Path("dash_id") String dashId, @QueryMap Map<String, Object> query);

        @POST("/v1/dashes/{dash_id}/resume/")
        Single<Result<ShiftResponse>> resumeDash(@Path("dash_id") String dashId, @QueryMap Map<String, Object> query);

        /**
         * Unlike most paths this one has no leading slash, so Retrofit resolves it against the
         * base URL's path instead of the host root; its fixed dasher=me query is merged with the
         * map.
         */
        @GET("v3/dasher/starting_points/?dasher=me")
        Single<Result<List<StartingPointResponse>>> getNearbyStartingPoints(@QueryMap Map<String, Double> queryParams);

        @GET("/v1/dashers/me/rating_comment/")
        Single<Result<CommentResponse>> getRatingComments(@QueryMap Map<String, Object> queryParams);

        @GET("/v1/dashers/me/rating_tips/")
        Single<Result<DasherTipsResponse>> getRatingTips(@QueryMap Map<String, Object> queryParams);

        @GET("/v1/dashers/me/rating_detail/")
        Single<Result<RatingDetailResponse>> getRatingDetail();

        @PATCH("/v1/dashers/me/starting_points/")
        Single<Result<Void>> updateStartingPoint(@Body Map<String, Object> spId);

        @POST("/v1/dashers/me/equip_status/")
        Single<Result<Void>> postEquipStatus(@Body Map<String, Object> body);

        @PATCH("/v1/dashes/{dash_id}/")
        Single<Result<ShiftResponse>> updateDash(@Path("dash_id") String dashId, @Body Map<String, Object> body, @QueryMap Map<String, Object> query);

        /**
         * The dash expansions are sent as the query even though a Completable discards the
         * response body.
         */
        @DELETE("/v1/dashes/{dash_id}/")
        Completable deleteDash(@Path("dash_id") String dashId, @QueryMap Map<String, Object> query);

        @POST("/v1/dashes/{dash_id}/check_out/")
        Single<Result<Void>> checkOut(@Path("dash_id") String dashId);

        @POST("/v1/dashes/")
        Single<Result<ShiftResponse>> createDash(@Body Map<String, Object> query, @QueryMap Map<String, Object> query2);

        /**
         * Relative path with no leading slash, so it resolves under the base URL's path, as does
         * the locale preference endpoint.
         */
        @PATCH("v1/users/me/")
        Single<Result<ContactInfoResponse>> updateUser(@Body Map<String, Object> body);

        @GET("/v1/dashers/me/rating/")
        Single<Result<DasherRatingResponse>> getRating(@QueryMap Map<String, Object> body);

        @GET("/v4/deliveries/{delivery_id}/projected_unassign_rating/")
        Single<Result<ProjectedUnassignRatingResponse>> getProjectedUnassignRating(@Path("delivery_id") String deliveryId);


        @GET("/v1/dashers/me/dasher_reward_tier_status/")
        Single<Result<DasherRewardsStatusResponse>> getRewardTierStatus();

        @PATCH("/v1/dashers/me/")
        Single<Result<PromoPushNotificationResponse>> updatePromoPushSetting(@Body Map<String, Object> body);

        @GET("/v1/dashes/{dash_id}/")
        Single<Result<ShiftSummaryResponse>> getDashSummary(@Path("dash_id") String dashId, @QueryMap Map<String, Object> query);

        @POST("/v3/dashes/{dash_id}/check_in/")
        Single<Result<ShiftCheckInResponse>> checkIn(@Path("dash_id") String dashId, @Body Map<String, Object> body);

        /**
         * The fixed dasher=me in the path combines with the repeated starting_points values from
         * the map.
         */
        @GET("/v3/dasher/time_slots/?dasher=me")
        Single<Result<List<TimeSlotAtSpResponse>>> getTimeSlots(@QueryMap Map<String, Object> body);

        @POST("/v1/dashes/{dash_id}/extend/")
        Single<Result<ShiftResponse>> extendDash(@Path("dash_id") String dashId, @Body Map<String, Object> body, @QueryMap Map<String, Object> query);

        @POST("/v1/dashes/{dash_id}/update_location/")
        Completable updateLocation(@Path("dash_id") String dashId, @Body Map<String, Object> body);

        @PATCH("v1/users/me/user_locale_preference/")
        Single<Result<UpdateLocaleResponse>> updateLocalePreference(@Body Map<String, Object> body);

        @POST("/v1/dashers/me/rating_comment/{cdr_id}/flag/")
        Single<Result<Void>> flagRatingComment(@Path("cdr_id") String cdrId);

        @POST("/v1/dashers/me/purchase_card/")
        Single<Result<JobResponse>> purchaseCard(@Body Map<String, String> options);

        @GET("/v1/dashers/me/?fields=is_on_latest_tos_version")
        Single<Result<DasherIsOnLatestTOSResponse>> isOnLatestTos();

        @GET("/v1/dashers/me/?fields=show_available_balance")
        Single<Result<DasherBalanceResponse>> getShowAvailableBalance();

        @POST("/v1/dashers/me/payout_cards/")
        Single<Result<PaymentCardResponse>> addPayoutCard(@Body Map<String, Object> body, @QueryMap Map<String, Object> fieldExpansions);

        @DELETE("/v1/dashers/me/purchase_card/")
        Single<Result<JobResponse>> deletePurchaseCard();

        @GET("/v1/dashers/me/payout_cards/")
        Single<Result<List<PaymentCardResponse>>> getPayoutCards(@QueryMap Map<String, Object> queryParams);

        @POST("/v1/dashers/me/instant_payouts/")
        Single<Result<PaymentAmountResponse>> requestInstantPayout(@Body Map<String, Object> body, @QueryMap Map<String, Object> queryParams);

        @GET("/v1/dashers/me/purchase_card/job_status")
        Single<Result<StatusResponse>> getPurchaseCardJobStatus(@Query("job_type") String jobType, @Query("job_id") String jobId);

        @GET("/v1/dashers/me/instant_payouts/status/")
        Single<Result<FastPayStatusResponse>> getInstantPayoutStatus(@QueryMap Map<String, Object> queryParams);
    }
}
