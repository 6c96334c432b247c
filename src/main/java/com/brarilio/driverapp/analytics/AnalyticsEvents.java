/*
 * Turns driver-app screen views, taps and delivery milestones into named analytics events, each
 * made of an event name and an optional map of string keys to values. initBiLogger builds an
 * AndroidBiLogger and stores it in a static holder. Every send path reads that logger back through
 * requireValue, and initBiLogger is the only method here that sets it. Public methods build a
 * HashMap from their arguments, often through small private builders such as putDeliveryUuid,
 * buildTaskParams or buildNavParams, then pass it to sendEvent (trackEvent), sendLoggedEvent
 * (trackTimedEvent) or sendLog (trackEventNow). Several event names are shared by more than one
 * method, and a result, action, type or destination value tells them apart.
 */
package com.brarilio.driverapp.analytics;

import android.content.Context;
import android.location.Location;

import com.brarilio.android.experiment.Experiment;
import com.brarilio.android.navigation.common.enums.NavigationEventType;
import com.brarilio.android.navigation.common.models.LatLng;
import com.brarilio.android.telemetry.types.EventSignal;
import com.brarilio.android.telemetry.types.SignalGroup;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.bypass.BypassType;
import com.brarilio.driverapp.core.models.domain.Announcement;
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary;
import com.brarilio.driverapp.core.models.domain.DeliveryEffort;
import com.brarilio.driverapp.core.models.domain.DeliveryPaySummary;
import com.brarilio.driverapp.core.models.domain.Distance;
import com.brarilio.driverapp.core.models.domain.ExtremeLateness;
import com.brarilio.driverapp.core.models.domain.PackageDetails;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.enums.AccountChangeType;
import com.brarilio.driverapp.core.models.enums.BusyLevel;
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType;
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType;
import com.brarilio.driverapp.delivery.DownloadStatus;
import com.brarilio.driverapp.delivery.errors.DeliveryErrorType;
import com.brarilio.driverapp.engagement.analytics.AndroidBiLogger;
import com.brarilio.driverapp.engagement.appinfo.Holder;
import com.brarilio.driverapp.notification.NotificationAction;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.common.handoff.LocationType;
import com.brarilio.driverapp.ui.onDash.DashStatusResolver;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DxCommunicationState;
import com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationEvent;
import com.brarilio.driverapp.ui.theme.ThemeMode;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.MapLauncherEventPayload;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so there is no instance state; the only shared state is the logger
 * holder below, and every method only builds a fresh map and hands it on.
 */
public class AnalyticsEvents {
    /**
     * Process-wide slot for the logger. It is filled once initBiLogger runs, and read by
     * sendEvent, sendLoggedEvent, sendLog, logMessage and identifyUser; no other method here
     * writes to it.
     */
    private static final Holder<AndroidBiLogger> logger = new Holder<>("BILogger");

    /**
     * Sends the push type under key type exactly as passed, including null, since HashMap accepts
     * null values; viewEarningsAdjustmentPush uses the same key for the matching view event.
     */
    public static void clickEarningsAdjustmentPush(String pushType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", pushType);
        sendEvent("m_click_earnings_adjustment_push", params);
    }

    /**
     * Carries only the delivery uuid. When the uuid is null or empty, putDeliveryUuid leaves the
     * map empty, and the event still goes out with an empty map rather than a null one.
     */
    public static void droppingOffFirstTimeShown(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dropping_off_first_time_shown", params);
    }

    /**
     * Success counterpart of idCheckManualSelectNotValid; no validity flags are attached, only the
     * uuid when one is present.
     */
    public static void idCheckManualSelectValid(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_id_check_manual_select_valid", params);
    }

    /**
     * Strips the chat channel prefix before logging. Because delivery_uuid is put directly rather
     * than through putDeliveryUuid, the key is always present, holding either the remaining id or
     * the empty default; message id, body and a fixed type value are added as given.
     */
    public static void chatPushReceived(String deliveryUuid, String messageId, String dasherMessage) {
        Map<String, Object> params = new HashMap<>();

        // Chat channel ids carry a "cx-dx-" prefix in front of the delivery uuid
        String modifiedDeliveryUUid = "";
        // Worked example: "cx-dx-1234" becomes "1234", because substring(6) skips exactly the six
        // prefix characters. A null id, or one without the prefix such as "1234", keeps the empty
        // default instead.
        if (deliveryUuid != null && deliveryUuid.startsWith("cx-dx-")) {
            modifiedDeliveryUUid = deliveryUuid.substring(6);
        }

        params.put("delivery_uuid", modifiedDeliveryUUid);
        params.put("message_id", messageId);
        params.put("message_body", dasherMessage);
        params.put("type", "push_sent_to_dx");
        sendEvent("m_chat_push_received", params);
    }

    public static void qualifyForFastPayScreen() {
        sendSimpleEvent("m_qualify_for_fast_pay_screen");
    }

    /**
     * locationType must be non-null because getValue() is called on it. Its value goes under
     * m_parking_location_type, a key that carries the m_ prefix used elsewhere for event names;
     * the success and prompt methods use the same key.
     */
    public static void parkingDetailsSubmitFailure(String deliveryUuid, String errorMessage, LocationType locationType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("error_message", errorMessage);
        params.put("m_parking_location_type", locationType.getValue());
        sendEvent("m_parking_details_submit_failure", params);
    }

    /**
     * Plain pause with a free-form reason; pauseWithCountdown sends the same reason key under its
     * own event name.
     */
    public static void pause(String pauseReason) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", pauseReason);
        sendEvent("m_pause", params);
    }

    /**
     * Builds the same five keys as sendOrderStateEvent but under a caller-chosen event name;
     * delivery must be non-null. is_alcohol and display_alcohol_tag both come from
     * getOrderCartContainsAlcohol, and consumer_id_verified is true for any verification type
     * other than NONE.
     */
    public static void orderSignatureAlcoholEvent(String eventName, Delivery delivery) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, delivery.getId());
        params.put("signature_required", delivery.isSignatureRequired());
        params.put("is_alcohol", delivery.getOrderCartContainsAlcohol());
        params.put("consumer_id_verified", delivery.getCxAgeVerification() != CxAgeVerificationType.NONE);
        params.put("display_alcohol_tag", delivery.getOrderCartContainsAlcohol());
        sendEvent(eventName, params);
    }

    /**
     * detail_type is free text from the caller; nothing here checks it against a fixed set.
     */
    public static void timelineDetail(String detailType) {
        Map<String, Object> params = new HashMap<>();
        params.put("detail_type", detailType);
        sendEvent("m_timeline_detail", params);
    }

    public static void viewOrderDeclineConfirmPage() {
        sendSimpleEvent("m_view_order_decline_confirm_page");
    }

    /**
     * The combined period and challenge type goes under type and the tapped action under button;
     * the event name, unlike the method name, says click.
     */
    public static void weeklyMoreInfoHalfsheetButton(String periodTypeAndChallengeType, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", periodTypeAndChallengeType);
        params.put("button", action);
        sendEvent("m_click_weekly_more_info_halfsheet", params);
    }

    /**
     * Uuid-only event; an absent uuid yields an empty map, not a skipped event.
     */
    public static void droppingOffView(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dropping_off_view", params);
    }

    public static void idCheckTapManualSelect(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_id_check_tap_manual_select", params);
    }

    public static void inAppChatTooltipTap() {
        sendSimpleEvent("m_in_app_chat_tooltip_tap");
    }

    public static void transferInProgress() {
        sendSimpleEvent("m_transfer_in_progress");
    }

    /**
     * Same layout as parkingDetailsSubmitFailure without error_message; locationType must be
     * non-null.
     */
    public static void parkingDetailsSubmitSuccess(String deliveryUuid, LocationType locationType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("m_parking_location_type", locationType.getValue());
        sendEvent("m_parking_details_submit_success", params);
    }

    /**
     * Shares the reason key with pause, so reports can compare the two events field for field.
     */
    public static void pauseWithCountdown(String pauseReason) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", pauseReason);
        sendEvent("m_pause_with_countdown", params);
    }

    public static void tapEarningsInsight() {
        sendSimpleEvent("m_tap_earnings_insight");
    }

    /**
     * Writes delivery_uuid directly instead of through putDeliveryUuid, so a null or empty uuid is
     * still sent under the key.
     */
    public static void timelineDetailTapMakeCurrentTask(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery_uuid", deliveryUuid);
        sendEvent("m_timeline_detail_tap_make_current_task", params);
    }

    /**
     * Both counts are autoboxed to Integer as given; nothing here checks that preferredCount stays
     * within totalCount.
     */
    public static void viewPreassignList(int totalCount, int preferredCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("total_count", totalCount);
        params.put("preferred_count", preferredCount);
        sendEvent("m_view_preassign_list", params);
    }

    public static void weeklyMoreInfo(String periodTypeAndChallengeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", periodTypeAndChallengeType);
        sendEvent("m_click_weekly_more_info", params);
    }

    /**
     * The three flags are boxed Booleans stored as objects, so a null flag is sent as a null value
     * rather than false; the success flag is stored under result. unattendedVerificationTakePhoto
     * builds the same map for the take-photo step.
     */
    public static void unattendedVerificationSubmitPhoto(String deliveryUuid, Boolean isContactless, Boolean isSuccessful, Boolean isUnifiedDropoff) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("result", isSuccessful);
        params.put("is_unified_dropoff", isUnifiedDropoff);
        sendEvent("m_dasher_unattended_delivery_verification_submit_photo", params);
    }

    /**
     * Error details and uuid only; a missing uuid drops that key while error_details is written
     * even when null.
     */
    public static void idCheckScanError(String errorDetails, String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_details", errorDetails);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_id_check_scan_error", params);
    }

    public static void inAppChatTooltipView() {
        sendSimpleEvent("m_in_app_chat_tooltip_view");
    }

    /**
     * is_treatment is fixed to false here and in the tap-back and tap-yes variants, so the three
     * events carry the same value; delivery_uuid bypasses putDeliveryUuid and is sent even when
     * null.
     */
    public static void goToRestaurantAreYouSure(String deliveryUuid, boolean isSoftGeofence) {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery_uuid", deliveryUuid);
        params.put("is_treatment", false);
        params.put("is_soft_geofence", isSoftGeofence);
        sendEvent("m_go_to_restaurant_are_you_sure", params);
    }

    /**
     * Prompt-shown counterpart of the two parking submit events, with the same location-type key;
     * locationType must be non-null.
     */
    public static void parkingPromptShown(String deliveryUuid, LocationType locationType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("m_parking_location_type", locationType.getValue());
        sendEvent("m_parking_prompt_shown", params);
    }

    public static void ttsEngineInstallFail() {
        sendSimpleEvent("m_tts_engine_install_fail");
    }

    /**
     * Passes a null map straight to sendEvent, which is exactly what sendSimpleEvent would do for
     * this name.
     */
    public static void tapEarningsIcon() {
        sendEvent("m_tap_earnings_icon", null);
    }

    public static void timelineDetailTapBack() {
        sendEvent("m_timeline_detail_tap_back", null);
    }

    /**
     * Starts from buildDeliveryUuidMap, so preferred_bonus_cents is added to a map that may or may
     * not already hold delivery_uuid.
     */
    public static void viewPreassignPreferredBonus(String deliveryUuid, int amount) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        params.put("preferred_bonus_cents", amount);

        sendEvent("m_view_preassign_preferred_bonus", params);
    }

    public static void weeklyBannerLearnMore() {
        sendSimpleEvent("m_click_weekly_banner_learn_more");
    }

    /**
     * Shares m_dasher_completed_unattended_delivery with dasherCompletedUnattendedDeliverySuccess;
     * only result (false here, true there) separates them.
     */
    public static void dasherCompletedUnattendedDeliveryFailure(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", false);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dasher_completed_unattended_delivery", params);
    }

    /**
     * Each flag is added only when true, so a false flag shows up as a missing key rather than a
     * false value. Both Booleans must be non-null, because the if conditions auto-unbox them and
     * unboxing null throws a NullPointerException.
     */
    public static void idCheckScanNotValid(String deliveryUuid, Boolean isUnderAge, Boolean isExpired) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (isUnderAge) {
            params.put("is_underage", true);
        }
        if (isExpired) {
            params.put("is_expired", true);
        }
        sendEvent("m_id_check_scan_not_valid", params);
    }

    /**
     * Logged under the shared navigation_event name. event_name holds the NavigationEventType enum
     * object itself, and traveled_route is attached only when a route list is supplied; distance
     * and step strings are written even when null.
     */
    public static void navigationEventWithRoute(NavigationEventType navigationEventName, String deliveryUuid, String deliveryStep, String totalDistance,
                                                List<LatLng> traveledRoute) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("event_name", navigationEventName);
        params.put("delivery_step", deliveryStep);
        params.put("total_distance", totalDistance);
        if (traveledRoute != null) {
            params.put("traveled_route", traveledRoute);
        }
        sendEvent("navigation_event", params);
    }

    /**
     * Tap-back step of the go-to-restaurant confirmation; same fixed is_treatment value, without
     * the geofence flag.
     */
    public static void goToRestaurantAreYouSureTapBack(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery_uuid", deliveryUuid);
        params.put("is_treatment", false);
        sendEvent("m_go_to_restaurant_are_you_sure_tap_back", params);
    }

    public static void playedDriveOnboardingVideo() {
        sendSimpleEvent("m_played_drive_onboarding_video");
    }

    public static void ttsEngineInstallPending() {
        sendSimpleEvent("m_tts_engine_install_pending");
    }

    /**
     * One of several parameterless events that call sendEvent with null directly instead of going
     * through sendSimpleEvent; the result is the same.
     */
    public static void endDash() {
        sendEvent("m_end_dash", null);
    }

    public static void doneDashingModalTapCancel() {
        sendEvent("m_done_dashing_modal_tap_cancel", null);
    }

    /**
     * seconds_late is added after the optional uuid; the int is boxed as given, and zero or
     * negative values are sent unchanged.
     */
    public static void viewPreassignStoreEtaDialog(String deliveryUuid, int secondsLate) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);

        params.put("seconds_late", secondsLate);

        sendEvent("m_view_preassign_store_eta_dialog", params);
    }

    /**
     * type is the caller's delivery type string; it sits beside the uuid, which is omitted when
     * missing.
     */
    public static void droppingOffCompleteDelivery(String deliveryType, String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", deliveryType);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dropping_off_complete_delivery", params);
    }

    /**
     * result is fixed to true; see dasherCompletedUnattendedDeliveryFailure for the false case
     * under the same event name.
     */
    public static void dasherCompletedUnattendedDeliverySuccess(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", true);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dasher_completed_unattended_delivery", params);
    }

    public static void idCheckScanValid(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_id_check_scan_valid", params);
    }

    /**
     * Uses the shared navigation_event name with a fixed string event_name and no delivery id;
     * inAppCommsShownNavigation and the three conversion prompt methods follow the same pattern.
     */
    public static void inAppCommsAcceptedNavigation() {
        Map<String, Object> params = new HashMap<>();
        params.put("event_name", "in_app_comms_accepted");
        sendEvent("navigation_event", params);
    }

    /**
     * Confirm step of the go-to-restaurant check; delivery_uuid is put directly, so null is sent
     * as a value.
     */
    public static void goToRestaurantAreYouSureTapYes(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery_uuid", deliveryUuid);
        params.put("is_treatment", false);
        sendEvent("m_go_to_restaurant_are_you_sure_tap_yes", params);
    }

    public static void tapLearnMorePostDelivery() {
        sendSimpleEvent("m_tap_learn_more_post_delivery");
    }

    /**
     * Uuid-only event fired before the unassign reason is chosen; unassignTapUnassign carries the
     * reason itself.
     */
    public static void unassignWhy(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_unassign_why", params);
    }

    /**
     * Delegates to buildExtendableParams with no starting map, so a null scheduledDelivery
     * produces an empty map rather than null.
     */
    public static void endDashDialogTapEndDash(ScheduledDelivery scheduledDelivery) {
        sendEvent("m_end_dash_dialog_tap_end_dash", buildExtendableParams(scheduledDelivery, null));
    }

    public static void doneDashingModalTapEndDash() {
        sendEvent("m_done_dashing_modal_tap_end_dash", null);
    }

    /**
     * Both values are strings, so any numeric formatting has already happened at the call site.
     */
    public static void viewRatingsDcacOnTimeRate(String value, String quality) {
        Map<String, Object> params = new HashMap<>();
        params.put("value", value);
        params.put("quality", quality);
        sendEvent("m_view_ratings_dcac_on_time_rate", params);
    }

    /**
     * Coordinates are added only when a Location is given. throwable must be non-null because its
     * message is read unconditionally, and a throwable without a message gives a null error value.
     */
    public static void confirmArrivalAtCxFailed(String deliveryUuid,
                                                Location location,
                                                boolean autoConfirmed,
                                                Throwable throwable) {

        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        params.put("error", throwable.getMessage());
        params.put("is_auto_confirm", autoConfirmed);
        sendEvent("m_confirm_arrival_at_cx_failed", params);
    }

    /**
     * timestamp comes from System.currentTimeMillis() at the moment of the call, not from the
     * delivery record. The Boolean and String arguments go in as given, nulls included, and the
     * success flag lands under result.
     */
    public static void deliveryComplete(String deliveryUuid, Boolean isContactless, Boolean isEnhancedCxNotAvailable, String deliveryLocation, String deliveryLocationDescription, Boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("timestamp", System.currentTimeMillis());
        params.put("enhanced_cx_not_avail", isEnhancedCxNotAvailable);
        params.put("delivery_location", deliveryLocation);
        params.put("delivery_location_description", deliveryLocationDescription);
        params.put("result", isSuccessful);
        sendEvent("m_delivery_complete", params);
    }

    /**
     * Creates the logger that every send path here relies on: a SignalGroup with a fixed id and
     * description, an AndroidBiLogger bound to the context and the enabled flag, then a
     * logRegistration call on it.
     */
    public static void initBiLogger(Context context, boolean isEnabled) {
        SignalGroup<EventSignal> eventSignalGroup = new SignalGroup<>("dx-android-deprecated-analytics",
                "BI logs for Dx android");
        AndroidBiLogger biLogger = new AndroidBiLogger(context, isEnabled, eventSignalGroup);
        biLogger.logRegistration();
        // Stored last, after logRegistration has returned, so the holder never gets a logger whose
        // registration call has not run.
        logger.setValue(biLogger);
    }

    /**
     * Shown counterpart of inAppCommsAcceptedNavigation on the same navigation_event name.
     */
    public static void inAppCommsShownNavigation() {
        Map<String, Object> params = new HashMap<>();
        params.put("event_name", "in_app_comms_shown");
        sendEvent("navigation_event", params);
    }

    /**
     * Uuid-only tap event from the arrival error screen; tapCxConfirmArrivalErrorGotIt and
     * cxConfirmArrivalErrorView share the same shape.
     */
    public static void tapCxConfirmArrivalErrorNeedHelp(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_tap_cx_confirm_arrival_error_need_help", params);
    }

    /**
     * Flattens a DeliveriesPaySummary into one nested map: per-delivery pay fields keyed by uuid,
     * the total, lateness details, effort and an optional description. summary, and every
     * monetary-fields getter used in the loop, must return non-null objects, because getUnitAmount
     * is called on each without a check.
     */
    public static void postDeliveryScreen(DeliveriesPaySummary summary, boolean isShowPaySummary) {
        Map<String, Object> params = new HashMap<>();

        // Outer map from delivery uuid to that delivery's field map. Two summaries with the same
        // uuid collide and the later one overwrites the earlier; a null uuid is still a legal
        // HashMap key.
        Map<String, Map<String, Object>> deliveriesSummariesMap = new HashMap<>();

        params.put("show_pay_summary", isShowPaySummary);

        for (DeliveryPaySummary deliveryPaySummary : summary.getDeliveriesSummary()) {
            Map<String, Object> deliveryPaySummaryMap = new HashMap<>();
            deliveryPaySummaryMap.put("delivery_pay_header", deliveryPaySummary.getDeliveryPayHeader());
            deliveryPaySummaryMap.put("show_doordash_contribution_pay",
                    deliveryPaySummary.getShowDoorDashContributionOnly());
            deliveryPaySummaryMap.put("doordash_contribution_pay", deliveryPaySummary.getTotalDoorDashContribution());
            deliveryPaySummaryMap.put("base_pay",
                    deliveryPaySummary.getBasePayMonetaryFields().getUnitAmount());
            deliveryPaySummaryMap.put("guarantee_amount",
                    deliveryPaySummary.getGuaranteedPayMonetaryFields().getUnitAmount());
            deliveryPaySummaryMap.put("peak_pay",
                    deliveryPaySummary.getPeakPayMonetaryFields().getUnitAmount());
            deliveryPaySummaryMap.put("busy_pay",
                    deliveryPaySummary.getBusyPayMonetaryFields().getUnitAmount());
            deliveryPaySummaryMap.put("pre_tip_amount",
                    deliveryPaySummary.getPreTipAmountMonetaryFields().getUnitAmount());
            deliveryPaySummaryMap.put("is_pre_tippable", deliveryPaySummary.isPreTippable());
            deliveryPaySummaryMap.put("is_post_tipping_ever_eligible", deliveryPaySummary.isPostTippingEverEligible());
            // Boolean encoded as the strings "1" for true and "0" for false, the same encoding
            // viewDashEarningsScreen uses for pay_details_version_shown.
            deliveryPaySummaryMap.put("pay_details_version", deliveryPaySummary.isPayDetailsV1() ? "1" : "0");
            deliveryPaySummaryMap.put("dasher_offered_pay",
                    deliveryPaySummary.getDasherOfferedPayMonetaryFields().getUnitAmount());
            deliveryPaySummaryMap.put("is_high_ar_incentive_shown", deliveryPaySummary.isHighAcceptanceRateIncentiveEligible());

            // Inside each entry the uuid key follows the putDeliveryUuid rule, while the outer map
            // on the next line keys on the raw value regardless.
            putDeliveryUuid(deliveryPaySummaryMap, deliveryPaySummary.getDeliveryUuid());
            deliveriesSummariesMap.put(deliveryPaySummary.getDeliveryUuid(), deliveryPaySummaryMap);
        }

        params.put("delivery_pay_summary", deliveriesSummariesMap);

        params.put("total", summary.getTotalAmount().getUnitAmount());

        // With lateness data, each pick-up and drop-off field is copied only when non-null.
        // Without it, both minutes-late keys are forced to 0 and the time keys are left out.
        // Example: 12 minutes late to the store and nothing else gives pick_up_minutes_late=12 and
        // no drop_off keys.
        ExtremeLateness extremeLateness = summary.getExtremeLateness();
        if (extremeLateness != null) {
            if (extremeLateness.getMinutesLateToStore() != null) {
                params.put("pick_up_minutes_late", extremeLateness.getMinutesLateToStore());
            }
            if (extremeLateness.getScheduledTimeAtStore() != null) {
                params.put("pick_up_scheduled_time", extremeLateness.getScheduledTimeAtStore());
            }
            if (extremeLateness.getActualTimeAtStore() != null) {
                params.put("pick_up_actual_time", extremeLateness.getActualTimeAtStore());
            }

            if (extremeLateness.getMinutesLateToCustomer() != null) {
                params.put("drop_off_minutes_late", extremeLateness.getMinutesLateToCustomer());
            }
            if (extremeLateness.getScheduledTimeAtCustomer() != null) {
                params.put("drop_off_scheduled_time", extremeLateness.getScheduledTimeAtCustomer());
            }
            if (extremeLateness.getActualTimeAtCustomer() != null) {
                params.put("drop_off_actual_time", extremeLateness.getActualTimeAtCustomer());
            }
        } else {
            params.put("pick_up_minutes_late", 0);
            params.put("drop_off_minutes_late", 0);
        }

        // duration is sent whenever an effort object exists; distance_in_meters only when that
        // effort also holds a Distance, converted by DistanceFormatter.toMeters.
        DeliveryEffort summaryEffort = summary.getSummaryEffort();
        if (summaryEffort != null) {
            params.put("duration", summaryEffort.getDuration());

            Distance distance = summaryEffort.getDistance();
            if (distance != null) {
                params.put("distance_in_meters", DistanceFormatter.toMeters(distance));
            }
        }

        // Only the exact empty string is filtered out; a null description fails the equals test
        // and is therefore put as a null value.
        if (!"".equals(summary.getSummaryDescriptionText())) {
            params.put("pay_summary_description", summary.getSummaryDescriptionText());
        }

        sendEvent("m_post_delivery_screen", params);
    }

    public static void showedDriveOnboardingModal() {
        sendSimpleEvent("m_showed_drive_onboarding_modal");
    }

    /**
     * Same parameter builder as endDashDialog and highDdrPrompt, so the extend-dash prompt events
     * carry matching keys.
     */
    public static void highDdrPromptTapExtendDash(ScheduledDelivery scheduledDelivery) {
        sendEvent("m_high_ddr_prompt_tap_extend_dash", buildExtendableParams(scheduledDelivery, null));
    }

    /**
     * utm_medium is written even when null; referralTab, referralMessage and
     * lookForOrdersTapReferFriends use the same key.
     */
    public static void timelineTapReferFriends(String utmMedium) {
        Map<String, Object> params = new HashMap<>();
        params.put("utm_medium", utmMedium);
        sendEvent("m_timeline_tap_refer_friends", params);
    }

    public static void viewRatingsAcceptanceRatePage() {
        sendSimpleEvent("m_view_ratings_acceptance_rate_page");
    }

    /**
     * Success twin of confirmArrivalAtCxFailed without the error key; coordinates appear only when
     * a Location is given.
     */
    public static void confirmArrivalAtCxSuccess(String deliveryUuid, Location location, boolean autoConfirmed) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        params.put("is_auto_confirm", autoConfirmed);
        sendEvent("m_confirm_arrival_at_cx_success", params);
    }

    /**
     * One of four methods writing m_barcode_items_submit_event. result is "error" here and in
     * barcodeItemsSubmitFailure, and "success" in barcodeItemsSubmitSuccess and
     * barcodeItemsSubmitSuccessEvent. This error variant and barcodeItemsSubmitSuccess also carry
     * dx_notes.
     */
    public static void barcodeItemsSubmitError(String deliveryUuid, String dxNotes, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("dx_notes", dxNotes);
        params.put("error_message", errorMessage);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_barcode_items_submit_event", params);
    }

    /**
     * m_start_location is shared by the cancelled, error and success variants; result separates
     * them, and type is written in all three.
     */
    public static void startLocationCancelled(String type) {
        Map<String, Object> params = new HashMap<>();

        params.put("result", "cancelled");
        params.put("type", type);

        sendEvent("m_start_location", params);
    }

    /**
     * Conversion prompt confirm tap, reported as a navigation_event with a fixed event_name and no
     * other keys.
     */
    public static void conversionPromptConfirmTapped() {
        Map<String, Object> params = new HashMap<>();
        params.put("event_name", "conversion_prompt_confirm_tapped");
        sendEvent("navigation_event", params);
    }

    public static void tapCxConfirmArrivalErrorGotIt(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_tap_cx_confirm_arrival_error_got_it", params);
    }

    public static void promosPageTapLearnMore() {
        sendSimpleEvent("m_promos_page_tap_learn_more");
    }

    /**
     * buildDeliveryUuidMap returns an empty map when the uuid is missing, so the skip is still
     * recorded.
     */
    public static void skipPostDeliveryRating(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        sendEvent("m_skip_post_delivery_rating", params);
    }

    /**
     * buildNavParams drops store_id when storeId is null and sp_id when scheduledDelivery is null,
     * so any of the three keys can be absent.
     */
    public static void goToDropoffTapCallMerchant(String deliveryUuid, String storeId, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_go_to_dropoff_tap_call_merchant", buildNavParams(deliveryUuid, storeId, scheduledDelivery));
    }

    public static void timelineTapAdjustEndTime() {
        sendEvent("m_timeline_tap_adjust_end_time", null);
    }

    public static void viewRatingsCompletionRatePage() {
        sendSimpleEvent("m_view_ratings_completion_rate_page");
    }

    /**
     * Package fields are written unconditionally; a null packageId or storeId is sent as a null
     * value while the uuid follows putDeliveryUuid.
     */
    public static void orderTapConfirmDecline(String deliveryUuid, String storeId, String packageId, int packageDeliveryCount) {

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, deliveryUuid);
        params.put("store_id", storeId);
        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);

        sendEvent("m_order_tap_confirm_decline", params);
    }

    /**
     * Success variant carrying the notes; barcodeItemsSubmitSuccessEvent sends the same result
     * without dx_notes.
     */
    public static void barcodeItemsSubmitSuccess(String deliveryUuid, String dxNotes) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        params.put("dx_notes", dxNotes);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_barcode_items_submit_event", params);
    }

    /**
     * Error variant of m_start_location; the message is written even when null.
     */
    public static void startLocationError(String errorMessage, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("type", type);
        params.put("error_message", errorMessage);

        sendEvent("m_start_location", params);
    }

    /**
     * Cancel tap of the conversion prompt on the shared navigation_event name.
     */
    public static void conversionPromptCancelTapped() {
        Map<String, Object> params = new HashMap<>();
        params.put("event_name", "conversion_prompt_cancel_tapped");
        sendEvent("navigation_event", params);
    }

    /**
     * gift_contact has three states: "recipient" for true, "gifter" for false, and absent for
     * null. delivery_step is always written, even when null.
     */
    public static void dasherInstructionsCallTapped(String deliveryUuid, Boolean isGiftRecipient, String deliveryStep) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("delivery_step", deliveryStep);
        if (isGiftRecipient != null) {
            params.put("gift_contact", isGiftRecipient ? "recipient" : "gifter");
        }
        sendEvent("m_dasher_instructions_call_tapped", params);
    }

    public static void promosPageView() {
        sendSimpleEvent("m_promos_page_view");
    }

    /**
     * No delivery id here, unlike the success variant; the failure message goes under reason and
     * the batch flag under batched.
     */
    public static void goToRestaurantSlideAfterArrivalFailure(boolean isBatched, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("batched", isBatched);
        params.put("reason", message);
        sendEvent("m_go_to_restaurant_slide_after_arrival_failure", params);
    }

    public static void goToRestaurantTapFooter() {
        sendEvent("m_go_to_restaurant_tap_footer", null);
    }

    /**
     * index and numTasksLeft are recorded as given. delivery_uuid bypasses putDeliveryUuid, so it
     * is present even when null; timelineTapMerchant sends the same keys under its own name.
     */
    public static void timelineTapCustomer(int index, int numTasksLeft, String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("num_tasks_left", numTasksLeft);
        params.put("delivery_uuid", deliveryUuid);
        sendEvent("m_timeline_tap_customer", params);
    }

    public static void viewRatingsCustomerRatingPage() {
        sendSimpleEvent("m_view_ratings_customer_rating_page");
    }

    /**
     * delivery must be non-null; its id and restaurant id feed buildNavParams, so store_id is left
     * out when the restaurant id is null.
     */
    public static void helpUnassignTapContinue(Delivery delivery, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_unassign_tap_continue", buildNavParams(delivery.getId(), delivery.getRestaurantId(), scheduledDelivery));
    }

    /**
     * is_contactless is a boxed Boolean and is sent as null when the caller has no value.
     */
    public static void dasherTapUnattendedDeliveryComplete(String deliveryUuid, Boolean isContactless) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        sendEvent("m_dasher_tap_unattended_delivery_complete", params);
    }

    /**
     * The three permission booleans are written every time; coordinates only when a Location was
     * actually obtained.
     */
    public static void startLocationSuccess(boolean hasFineLocation, boolean hasCoarseLocation, boolean hasBackgroundLocation, String type, Location location) {
        Map<String, Object> params = new HashMap<>();

        params.put("result", "success");
        params.put("type", type);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        params.put("access_fine_location", hasFineLocation);
        params.put("access_coarse_location", hasCoarseLocation);
        params.put("access_background_location", hasBackgroundLocation);

        sendEvent("m_start_location", params);
    }

    /**
     * Impression event for the conversion prompt, completing the shown, confirm and cancel set on
     * navigation_event.
     */
    public static void conversionPromptViewImpression() {
        Map<String, Object> params = new HashMap<>();
        params.put("event_name", "conversion_prompt_view_impression");
        sendEvent("navigation_event", params);
    }

    /**
     * Wrapper that passes null for the gift flag, so gift_contact is never included in this event.
     */
    public static void dasherInstructionsCallTappedWithStep(String deliveryId, String deliveryStep) {
        dasherInstructionsCallTapped(deliveryId, null, deliveryStep);
    }

    public static void promosPageEmpty() {
        sendSimpleEvent("m_promos_page_empty");
    }

    /**
     * Success twin of goToRestaurantSlideAfterArrivalFailure, carrying the uuid instead of a
     * reason.
     */
    public static void goToRestaurantSlideAfterArrivalSuccess(boolean isBatched, String deliveryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("batched", isBatched);
        putDeliveryUuid(params, deliveryId);
        sendEvent("m_go_to_restaurant_slide_after_arrival_success", params);
    }

    /**
     * buildTaskParams supplies delivery_uuid only when the task has a store, and sp_id only when
     * scheduledDelivery is non-null.
     */
    public static void helpTapHelpCenter(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_tap_help_center", buildTaskParams(task, scheduledDelivery));
    }

    public static void dashOptionsTapEndDash() {
        sendEvent("m_dash_options_tap_end_dash", null);
    }

    public static void viewRatingsPage() {
        sendSimpleEvent("m_view_ratings_page");
    }

    /**
     * Used by both branches of newOrderTapDeclineConfirm; all three values are always written, so
     * a null packageId appears as a null value.
     */
    private static Map<String, Object> buildPackageParams(int spId, String packageId, int packageDeliveryCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("sp_id", spId);
        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);
        return params;
    }

    /**
     * Take-photo step with the same keys as unattendedVerificationSubmitPhoto; null flags become
     * null values.
     */
    public static void unattendedVerificationTakePhoto(String deliveryUuid, Boolean isContactless, Boolean isSuccessful, Boolean isUnifiedDropoff) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("result", isSuccessful);
        params.put("is_unified_dropoff", isUnifiedDropoff);
        sendEvent("m_dasher_unattended_delivery_verification_take_photo", params);
    }

    /**
     * Goes through sendLog (trackEventNow) instead of sendEvent; this and fastUpdateLocationError
     * are the only callers of sendLog.
     */
    public static void updateLocationError(String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        sendLog("m_update_location", params);
    }

    /**
     * Satellite toggle reported on the shared navigation_event name, with the enum object under
     * event_name.
     */
    public static void navigationEventSatelliteMode(NavigationEventType navigationEventName, String deliveryUuid, boolean isSatelliteModeEnabled) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("event_name", navigationEventName);
        params.put("is_satellite_mode", isSatelliteModeEnabled);
        sendEvent("navigation_event", params);
    }

    /**
     * Call and text secondary-contact events share this layout, with delivery_step written even
     * when null.
     */
    public static void dasherSecondaryContactCall(String deliveryUuid, String deliveryStep) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("delivery_step", deliveryStep);
        sendEvent("m_dasher_secondary_contact_call", params);
    }

    /**
     * Both strings go in as given, nulls included; scheduleErrorAlertOnPeakPayDetails uses the
     * same error key pair.
     */
    public static void promosPageErrorAlert(String errorMessage, String errorReason) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_message", errorMessage);
        params.put("error_reason", errorReason);
        sendEvent("m_promos_page_error_alert", params);
    }

    /**
     * delivery_uuid is put directly here, unlike the success and failure variants, so a null uuid
     * is sent as a value.
     */
    public static void goToRestaurantSlideAfterArrival(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery_uuid", deliveryUuid);
        sendEvent("m_go_to_restaurant_slide_after_arrival", params);
    }

    public static void driveInAppTippingTapHelp() {
        sendSimpleEvent("m_drive_inapp_tipping_tap_help");
    }

    public static void dashOptionsTapPauseOrders() {
        sendEvent("m_dash_options_tap_pause_orders", null);
    }

    public static void referPageView() {
        sendEvent("m_refer_page_view", null);
    }

    /**
     * Every key is optional: the uuid through putDeliveryUuid, store_id and sp_id only when
     * non-null. Example: ("d1", null, 7) gives {delivery_uuid=d1, sp_id=7}.
     */
    private static Map<String, Object> buildDeliveryStoreParams(String deliveryUuid, String storeId, Integer spId) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (storeId != null) {
            params.put("store_id", storeId);
        }
        if (spId != null) {
            params.put("sp_id", spId);
        }
        return params;
    }

    public static void tapBackChallengeEarnings() {
        sendSimpleEvent("m_tap_back_challenge_earnings");
    }

    /**
     * A null action is replaced with NotificationAction.NONE before logging, so
     * notification_action is always present; the enum object itself is stored, whereas
     * orderAcceptDeclineModalAppeared stores its name() string. errorType must be non-null, and
     * shift_id appears only when non-null.
     */
    public static void orderAcceptDeclineModalError(String deliveryUuid,
                                                    String shiftId,
                                                    NotificationAction notificationAction,
                                                    DeliveryErrorType errorType) {

        if (notificationAction == null) {
            notificationAction = NotificationAction.NONE;
        }

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, deliveryUuid);
        if (shiftId != null) {
            params.put("shift_id", shiftId);
        }

        params.put("notification_action", notificationAction);
        params.put("error", errorType.getValue());

        // Sent through sendLoggedEvent, so it reaches trackTimedEvent rather than trackEvent.
        sendLoggedEvent("m_order_accept_decline_modal_error", params);
    }

    /**
     * Copies each optional field of the NavigationEvent only when its getter returns non-null, so
     * missing data drops the key instead of sending null; event_name is the only key always
     * written.
     */
    public static void navigationEventInTransit(NavigationEvent navigationEvent) {
        Map<String, Object> params = new HashMap<>();

        params.put("event_name", navigationEvent.getNavigationEventType());
        if (navigationEvent.getProvider() != null) {
            params.put("provider", navigationEvent.getProvider());
        }

        if (navigationEvent.getSecondsToWaypoint() != null) {
            params.put("seconds_to_waypoint", navigationEvent.getSecondsToWaypoint());
        }

        if (navigationEvent.getMetersToWaypoint() != null) {
            params.put("meters_to_waypoint", navigationEvent.getMetersToWaypoint());
        }

        if (navigationEvent.getDelayCategory() != null) {
            params.put("delay_category", navigationEvent.getDelayCategory());
        }

        if (navigationEvent.getLightingMode() != null) {
            params.put("lighting_mode", navigationEvent.getLightingMode());
        }

        if (navigationEvent.getTravelMode() != null) {
            params.put("travel_mode", navigationEvent.getTravelMode());
        }

        if (navigationEvent.getCurrentLat() != null) {
            params.put("current_lat", navigationEvent.getCurrentLat());
        }

        if (navigationEvent.getCurrentLng() != null) {
            params.put("current_lng", navigationEvent.getCurrentLng());
        }

        if (navigationEvent.getWaypointLat() != null) {
            params.put("waypoint_lat", navigationEvent.getWaypointLat());
        }

        if (navigationEvent.getWaypointLng() != null) {
            params.put("waypoint_lng", navigationEvent.getWaypointLng());
        }
        if (navigationEvent.getNextDestinationPrintableAddress() != null) {
            params.put("next_destination_printable_address", navigationEvent.getNextDestinationPrintableAddress());
        }
        // delivery_uuid is put directly here, so a non-null but empty id is kept, unlike the
        // putDeliveryUuid rule used elsewhere.
        if (navigationEvent.getDeliveryId() != null) {
            params.put("delivery_uuid", navigationEvent.getDeliveryId());
        }
        if (navigationEvent.getDeliveryStatus() != null) {
            params.put("delivery_status", navigationEvent.getDeliveryStatus());
        }
        if (navigationEvent.getVehicleCategoryId() != null) {
            params.put("vehicle_category_id", navigationEvent.getVehicleCategoryId());
        }
        if (navigationEvent.getVehicleId() != null) {
            params.put("vehicle_id", navigationEvent.getVehicleId());
        }
        if (navigationEvent.getPlaceId() != null) {
            params.put("place_id", navigationEvent.getPlaceId());
        }
        // Key names differ from the getters from here on: card_swipe_up_education_shown,
        // by_user_button_click and navigate_to_latlng, so trace these by key name in reports.
        if (navigationEvent.getDidSeeFirstTimeSwipeUp() != null) {
            params.put("card_swipe_up_education_shown", navigationEvent.getDidSeeFirstTimeSwipeUp());
        }
        if (navigationEvent.getDidUserClickToExpandCollapse() != null) {
            params.put("by_user_button_click", navigationEvent.getDidUserClickToExpandCollapse());
        }
        if (navigationEvent.isVoiceGuidanceEnabled() != null) {
            params.put("is_voice_guidance_enabled", navigationEvent.isVoiceGuidanceEnabled());
        }
        if (navigationEvent.getShouldNavigateToLatLng() != null) {
            params.put("navigate_to_latlng", navigationEvent.getShouldNavigateToLatLng());
        }
        sendEvent("navigation_event", params);
    }

    /**
     * Text counterpart of dasherSecondaryContactCall with the same keys.
     */
    public static void dasherSecondaryContactText(String deliveryUuid, String deliveryStep) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("delivery_step", deliveryStep);
        sendEvent("m_dasher_secondary_contact_text", params);
    }

    /**
     * The first slot is a primitive int and always sent; the second and third are boxed and added
     * only when present, so a page with one promo carries only first_shown_sp_id.
     */
    public static void promosPageLoaded(boolean doesHavePromos,
                                        int spIdOfFirstShownPromo,
                                        Integer spIdOfSecondShownPromo,
                                        Integer spIdOfThirdShownPromo) {

        Map<String, Object> params = new HashMap<>();
        params.put("has_promos", doesHavePromos);
        params.put("first_shown_sp_id", spIdOfFirstShownPromo);
        if (spIdOfSecondShownPromo != null) {
            params.put("second_shown_sp_id", spIdOfSecondShownPromo);
        }
        if (spIdOfThirdShownPromo != null) {
            params.put("third_shown_sp_id", spIdOfThirdShownPromo);
        }
        sendEvent("m_promos_page_loaded", params);
    }

    /**
     * Masking code, masked number and error text are written even when null;
     * smsLaunchMessagingSuccess has the same layout without error.
     */
    public static void smsLaunchMessagingFailure(String deliveryUuid, String orderMaskingSequence, String phoneNumber, String localizedMessage) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("masking_code", orderMaskingSequence);
        params.put("masked_number", phoneNumber);
        params.put("error", localizedMessage);
        sendEvent("m_sms_launch_messaging_failure", params);
    }

    public static void webviewSettingsHelpTapped() {
        sendSimpleEvent("m_webview_settings_help_tapped");
    }

    /**
     * Merchant counterpart of timelineTapCustomer with identical keys.
     */
    public static void timelineTapMerchant(int index, int numTasksLeft, String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("num_tasks_left", numTasksLeft);
        params.put("delivery_uuid", deliveryUuid);
        sendEvent("m_timeline_tap_merchant", params);
    }

    public static void helpSomethingElsePageView() {
        sendEvent("m_help_something_else_page_view", null);
    }

    /**
     * Single-key map, used only by homeDashNowPromptTapDashUntil.
     */
    private static Map<String, Object> buildHeatParams(String heatText) {
        Map<String, Object> params = new HashMap<>();
        params.put("heat", heatText);
        return params;
    }

    /**
     * Sends the whole contacts list under emails in one event, not one event per address.
     */
    public static void inviteEmail(List<String> contacts) {
        Map<String, Object> params = new HashMap<>();
        params.put("emails", contacts);
        sendEvent("m_invite_email", params);
    }

    /**
     * Every argument is written, shift and package ids even when null; the pay amounts are boxed
     * ints taken as given.
     */
    public static void orderAcceptDeclinePayDetailsShown(String deliveryUuid,
                                                         String shiftId,
                                                         String packageId,
                                                         int packageDeliveryCount,
                                                         int actualPay,
                                                         int cateringSetupPay,
                                                         int onTimeBonusPay,
                                                         boolean isPreTippable,
                                                         boolean isPostTippingEverEligible) {

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, deliveryUuid);
        params.put("shift_id", shiftId);
        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);

        params.put("actual_pay", actualPay);

        params.put("catering_setup_pay", cateringSetupPay);

        params.put("on_time_bonus_pay", onTimeBonusPay);

        params.put("is_pre_tippable", isPreTippable);

        params.put("is_post_tipping_ever_eligible", isPostTippingEverEligible);

        sendEvent("m_order_accept_decline_pay_details_shown", params);
    }

    /**
     * eventPayload must be non-null. App, type and deep link are always written; the delivery id
     * and destination coordinates only when non-null.
     */
    public static void navigationThirdPartyOpen(MapLauncherEventPayload eventPayload) {
        Map<String, Object> params = new HashMap<>();
        params.put("navigation_app", eventPayload.getNavigationApp());
        params.put("navigation_type", eventPayload.getNavigationType());
        params.put("deep_link", eventPayload.getDeepLink());
        if (eventPayload.getDeliveryId() != null) {
            params.put("delivery_uuid", eventPayload.getDeliveryId());
        }
        if (eventPayload.getDestinationLocationLatLng() != null) {
            params.put("destination_location_lat_lng", eventPayload.getDestinationLocationLatLng());
        }
        sendEvent("m_navigation_third_party_open", params);
    }

    /**
     * Same gift_contact encoding as dasherInstructionsCallTapped; num_unread_messages is added
     * only when a count is given, and delivery_step is always written.
     */
    public static void dasherInstructionsMessageTapped(String deliveryUuid, Boolean isGiftRecipient, String deliveryStep, Integer unreadMessageCount) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (isGiftRecipient != null) {
            params.put("gift_contact", isGiftRecipient ? "recipient" : "gifter");
        }
        if (unreadMessageCount != null) {
            params.put("num_unread_messages", unreadMessageCount);
        }
        params.put("delivery_step", deliveryStep);
        sendEvent("m_dasher_instructions_message_tapped", params);
    }

    public static void receivedProactivePayPush(String amountShown) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount_shown", amountShown);
        sendEvent("m_received_proactive_pay_push", params);
    }

    /**
     * Success counterpart of smsLaunchMessagingFailure.
     */
    public static void smsLaunchMessagingSuccess(String deliveryUuid, String orderMaskingSequence, String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("masking_code", orderMaskingSequence);
        params.put("masked_number", phoneNumber);
        sendEvent("m_sms_launch_messaging_success", params);
    }

    public static void homeTab() {
        sendEvent("m_home_tab", null);
    }

    public static void dashOptionsToggleStopOrdersOff() {
        sendEvent("m_dash_options_toggle_stop_orders_off", null);
    }

    /**
     * putSideOfId writes side_of_id even when null; the other license view and upload events share
     * this helper.
     */
    public static void viewLicenseCapture(String sideOfId) {
        HashMap<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        sendEvent("m_view_license_capture", params);
    }

    /**
     * Returns an empty map when scheduledDelivery is null. Otherwise duration comes from
     * DateUtils.hoursBetween over the scheduled start and end times, and sp_name from the starting
     * point name.
     */
    private static Map<String, Object> buildEarningsParams(ScheduledDelivery scheduledDelivery) {
        Map<String, Object> params = new HashMap<>();
        if (scheduledDelivery != null) {
            params.put("duration", DateUtils.hoursBetween(scheduledDelivery.getScheduledStartTime(), scheduledDelivery.getScheduledEndTime()));
            params.put("sp_id", scheduledDelivery.getTipCount());
            params.put("sp_name", scheduledDelivery.getStartingPointName());
        }
        return params;
    }

    /**
     * Passes the caller's map straight through without adding keys, so whatever the caller built
     * is what gets logged.
     */
    public static void emulationDetected(Map<String, Object> params) {
        sendEvent("m_emulation_detected", params);
    }

    /**
     * delivery and its PackageDetails must be non-null. The two distances are boxed Doubles, and a
     * null one is sent as a null value.
     */
    public static void orderAcceptDeclineRouteShown(Delivery delivery,
                                                    Double routeDistanceMeters,
                                                    Double prevRouteDistanceMeters) {

        PackageDetails packageDetails = delivery.getPackageDetails();

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, delivery.getId());
        params.put("shift_id", delivery.getShiftId());
        params.put("package_id", packageDetails.getPackageId());
        params.put("package_delivery_count", packageDetails.getPackageDeliveryCount());
        params.put("is_route", delivery.isRoute());
        params.put("is_batched", delivery.isBatched());
        params.put("route_distance_meters", routeDistanceMeters);
        params.put("prev_route_distance_meters", prevRouteDistanceMeters);

        sendEvent("m_order_accept_decline_route_shown", params);
    }

    /**
     * Maps three NavigationApp constants to fixed display strings and leaves mapping_service out
     * for any other constant, while source is always written. A null mappingService throws a
     * NullPointerException at the switch, because a switch on a null enum does that in Java.
     */
    public static void selectMappingService(DoorDashApp.NavigationApp mappingService, String source) {
        String mappingServiceStr;

        switch (mappingService) {
            case MP_GOOGLE_NAVIGATION:
                mappingServiceStr = "In App Navigation";
                break;
            case MP_GOOGLE_MAPS:
                mappingServiceStr = "Google";
                break;
            case MP_WAZE:
                mappingServiceStr = "Waze";
                break;
            default:
                mappingServiceStr = null;
        }

        Map<String, Object> params = new HashMap<>();
        if (mappingServiceStr != null) {
            params.put("mapping_service", mappingServiceStr);
        }
        params.put("source", source);

        sendEvent("m_select_mapping_service", params);
    }

    /**
     * Wrapper that fixes the gift flag to null, so gift_contact never appears; the unread count
     * still follows the null check.
     */
    public static void dasherInstructionsMessageTappedWithStep(String deliveryId, String deliveryStep, Integer unreadMessageCount) {
        dasherInstructionsMessageTapped(deliveryId, null, deliveryStep, unreadMessageCount);
    }

    /**
     * shift_id is omitted when null, while both booleans are always written; sent through
     * sendLoggedEvent.
     */
    public static void receivedGcmDeliveryAssignment(String deliveryUuid,
                                                     String shiftId,
                                                     boolean isSilent,
                                                     boolean isBackground) {

        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (shiftId != null) {
            params.put("shift_id", shiftId);
        }

        params.put("silent", isSilent);

        params.put("app_backgrounded", isBackground);

        sendLoggedEvent("m_received_gcm_delivery_assignment_event", params);
    }

    /**
     * The failure message goes under error_string, the key the payment and license failure events
     * also use.
     */
    public static void submitDirectDepositWithFailure(String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_string", errorMessage);
        sendEvent("m_submit_direct_deposit_with_failure", params);
    }

    public static void joinBetaTab() {
        sendEvent("m_join_beta_tab", null);
    }

    public static void dashOptionsToggleStopOrdersOn() {
        sendEvent("m_dash_options_toggle_stop_orders_on", null);
    }

    /**
     * All six values are written as given; the long times are passed through without unit
     * conversion here.
     */
    public static void viewWeeklyEarnings(long weekStart, long weekEnd, int weeklyEarnings, int dashCount, long activeTime, long totalDuration) {
        Map<String, Object> params = new HashMap<>();
        params.put("week_start", weekStart);
        params.put("week_end", weekEnd);
        params.put("weekly_earnings", weeklyEarnings);
        params.put("num_dashes", dashCount);
        params.put("active_time", activeTime);
        params.put("dash_time", totalDuration);
        sendEvent("m_view_weekly_earnings", params);
    }

    /**
     * Boxes the int read from scheduledDelivery only when one exists, so a null scheduledDelivery
     * becomes a null spId and buildDeliveryStoreParams omits sp_id.
     */
    private static Map<String, Object> buildNavParams(String uuid, String storeId, ScheduledDelivery scheduledDelivery) {
        return buildDeliveryStoreParams(uuid, storeId, scheduledDelivery == null ? null : Integer.valueOf(scheduledDelivery.getTipCount()));
    }

    /**
     * A null experiment still sends the event, with an empty map.
     */
    public static void encounterAbTest(Experiment experiment) {
        Map<String, Object> params = new HashMap<>();
        if (experiment != null) {
            params.put("experiment_name", experiment.getName());
            params.put("experiment_value", experiment.getValue());
            params.put("experiment_analytics_key", experiment.getAnalyticsKey());
        }
        sendEvent("m_encounter_ab_test", params);
    }

    /**
     * Most values come from arguments, but shift_id and seconds_remaining_to_confirm are read from
     * delivery, which must be non-null. notification_action is always a string: the action's
     * name(), or NONE's name when the action is null.
     */
    public static void orderAcceptDeclineModalAppeared(Delivery delivery,
                                                       String packageId,
                                                       int packageDeliveryCount,
                                                       int packageRemainingDeliveryCount,
                                                       int packageCompletedDeliveryCount,
                                                       int totalDeliveryCount,
                                                       int secondsTotalToConfirmCurrent,
                                                       int secondsMaxToConfirm,
                                                       boolean isCashOrder,
                                                       boolean isRoute,
                                                       boolean isShopAndDeliver,
                                                       boolean hasAlcoholFlag,
                                                       boolean hasConsumerIdValidated,
                                                       NotificationAction notificationAction) {

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, delivery.getId());

        params.put("shift_id", delivery.getShiftId());
        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);
        params.put("package_remaining_delivery_count", packageRemainingDeliveryCount);
        params.put("package_completed_delivery_count", packageCompletedDeliveryCount);
        params.put("total_delivery_count", totalDeliveryCount);

        params.put("is_cash_order", isCashOrder);

        params.put("is_shop_and_deliver", isShopAndDeliver);

        params.put("is_route", isRoute);

        params.put("seconds_remaining_to_confirm", delivery.getDasherAcceptAssignmentRemainingSeconds());
        params.put("seconds_total_to_confirm_current", secondsTotalToConfirmCurrent);
        params.put("seconds_max_to_confirm", secondsMaxToConfirm);

        params.put("display_alcohol_tag", hasAlcoholFlag);
        params.put("consumer_id_verified", hasConsumerIdValidated);

        if (notificationAction != null) {
            params.put("notification_action", notificationAction.name());
        } else {
            params.put("notification_action", NotificationAction.NONE.name());
        }

        sendLoggedEvent("m_order_accept_decline_modal_appeared", params);
    }

    /**
     * Reaches the logger's trackEventNow; the location error methods are its only callers.
     */
    private static void sendLog(String eventName, Map<String, Object> params) {
        logger.requireValue()
                .trackEventNow(eventName, params);
    }

    public static void tapDropOffTasksContactSupport(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_tap_drop_off_tasks_contact_support", params);
    }

    /**
     * Sent through sendLoggedEvent; the message text is written even when null.
     */
    public static void receivedGcmDeliveryUpdate(String deliveryUuid, String messageContext) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("notification_message", messageContext);
        sendLoggedEvent("m_received_gcm_delivery_update_event", params);
    }

    public static void submitDirectDepositWithSuccess() {
        sendSimpleEvent("m_submit_direct_deposit_with_success");
    }

    public static void webviewSettingsLogoutTapped() {
        sendSimpleEvent("m_webview_settings_logout_tapped");
    }

    /**
     * error_message is attached only when non-null, after the optional uuid; sent through
     * sendLoggedEvent.
     */
    public static void unableMarkDeliveryLocationShown(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        if (errorMessage != null) {
            params.put("error_message", errorMessage);
        }
        sendLoggedEvent("m_unable_mark_delivery_location_shown", params);
    }

    public static void viewWeeklyBanner(String periodTypeAndBannerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", periodTypeAndBannerId);
        sendEvent("m_view_weekly_banner", params);
    }

    public static void tapTransferFastPayButton() {
        sendSimpleEvent("m_tap_transfer_fast_pay_button");
    }

    /**
     * Shares m_escalate_cx_not_avail with escalateCxNotAvailSuccess; result "error" versus
     * "success" separates them.
     */
    public static void escalateCxNotAvailFailure(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        params.put("result", "error");
        sendEvent("m_escalate_cx_not_avail", params);
    }

    /**
     * All values are written unconditionally, nulls included, and the event goes through
     * sendLoggedEvent.
     */
    public static void orderTimeoutEvent(String deliveryUuid,
                                         String storeId,
                                         String shiftId,
                                         String packageId,
                                         int packageDeliveryCount,
                                         boolean isPackage,
                                         boolean isShopAndDeliver) {

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, deliveryUuid);
        params.put("store_id", storeId);
        params.put("shift_id", shiftId);
        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);
        params.put("is_package", isPackage);
        params.put("is_shop_and_deliver", isShopAndDeliver);

        sendLoggedEvent("m_order_timeout_event", params);
    }

    /**
     * String form of the bypass type plus an optional uuid; bypassStateByType sends the same event
     * name from a BypassType, without a uuid.
     */
    public static void bypassState(String bypassType, String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("bypass_type", bypassType);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_bypass_state", params);
    }

    /**
     * Both Booleans are boxed and may be sent as null values.
     */
    public static void tapDropOffTasksDismiss(String deliveryUuid,
                                              Boolean isCustomerFound,
                                              Boolean isContactless) {

        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_customer_found", isCustomerFound);
        params.put("is_contactless", isContactless);

        sendEvent("m_tap_drop_off_tasks_dismiss", params);
    }

    /**
     * delivery must be non-null; store, payment-card and error-prone fields are all read from it.
     */
    public static void pickupOrder(boolean hasBatch, Delivery delivery) {
        Map<String, Object> params = new HashMap<>();
        params.put("batched", hasBatch);
        putDeliveryUuid(params, delivery.getId());
        params.put("store_id", delivery.getRestaurantId());
        params.put("payment_card_required", delivery.isRequiresPaymentCard());
        params.put("is_error_prone", delivery.isErrorProne());

        sendEvent("m_pickup_order", params);
    }

    public static void directDepositWithUnverified() {
        sendSimpleEvent("m_direct_deposit_with_unverified");
    }

    /**
     * A null delivery still sends the event, with an empty map; otherwise the state comes from
     * DashStatusResolver.resolveStatusCode.
     */
    public static void pauseTapTimeline(Delivery delivery) {

        Map<String, Object> params = new HashMap<>();

        if (delivery != null) {
            putDeliveryUuid(params, delivery.getId());
            params.put("state", DashStatusResolver.resolveStatusCode(delivery));
        }

        sendEvent("m_pause_tap_timeline", params);
    }

    /**
     * Shares buildEarningsParams with deleteDashEvent, so edit and delete events carry the same
     * keys.
     */
    public static void editDashEvent(ScheduledDelivery scheduledDelivery) {
        sendEvent("m_edit_dash_event", buildEarningsParams(scheduledDelivery));
    }

    public static void viewInsightsGraph() {
        sendSimpleEvent("m_view_insights_graph");
    }

    public static void createPaymentAccountWithFailure() {
        sendSimpleEvent("m_create_payment_account_with_failure");
    }

    /**
     * Success twin of escalateCxNotAvailFailure under the same event name.
     */
    public static void escalateCxNotAvailSuccess(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        params.put("result", "success");
        sendEvent("m_escalate_cx_not_avail", params);
    }

    /**
     * One of four thin wrappers over sendOrderEvent, with orderConfirmedEventFailure,
     * orderConfirmedEventSuccess and orderTapDecline; they differ only in event name.
     */
    public static void orderConfirmedEvent(Delivery delivery,
                                           String packageId,
                                           int packageDeliveryCount,
                                           boolean isPackage,
                                           NotificationAction notificationAction) {
        sendOrderEvent("m_order_confirmed_event", delivery, packageId, packageDeliveryCount, isPackage, notificationAction);
    }

    /**
     * Generic uuid-only event; sendEventForDelivery does the same with the arguments in the
     * opposite order, so check which one a call site uses.
     */
    public static void sendDeliveryEvent(String eventName, String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent(eventName, params);
    }

    public static void tapPostDeliveryDismissButton() {
        sendEvent("m_tap_post_delivery_dismiss_button", null);
    }

    public static void dashOver() {
        sendEvent("m_dash_over", null);
    }

    /**
     * Shares m_catering_food_setup_submit_photo with the success variant; result and error_message
     * separate them.
     */
    public static void cateringFoodSetupSubmitPhotoFailure(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_catering_food_setup_submit_photo", params);
    }

    /**
     * sp_id appears only when scheduledDelivery is non-null; otherwise an empty map is sent.
     */
    public static void helpTapNotGettingDelivs(ScheduledDelivery scheduledDelivery) {
        Map<String, Object> params = new HashMap<>();
        if (scheduledDelivery != null) {
            params.put("sp_id", scheduledDelivery.getTipCount());
        }
        sendEvent("m_help_tap_not_getting_delivs", params);
    }

    // Adds the delivery uuid only when one is present
    private static void putDeliveryUuid(Map<String, Object> params, String value) {
        // Methods that call params.put("delivery_uuid", ...) directly skip this test, so they can
        // send a null or empty value where methods routed through here drop the key.
        if (!FormatUtils.isNullOrEmpty(value)) {
            params.put("delivery_uuid", value);
        }
    }

    /**
     * referral_link_id is optional; the other three values are written as given, and
     * isChallengeActive is boxed and may be null.
     */
    public static void homeDashNowImpression(Boolean isChallengeActive, int challengeAmount, String spName, String referralLinkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("active_challenge", isChallengeActive);
        params.put("challenge_amount", challengeAmount);
        params.put("sp_name", spName);
        if (referralLinkId != null) {
            params.put("referral_link_id", referralLinkId);
        }
        sendEvent("m_home_dash_now_impression", params);
    }

    public static void createPaymentAccountWithSuccess() {
        sendSimpleEvent("m_create_payment_account_with_success");
    }

    public static void expandDriveOnboardingFaq(int row) {
        Map<String, Object> params = new HashMap<>();
        params.put("row", row);
        sendEvent("m_expand_drive_onboarding_faq", params);
    }

    /**
     * Failure variant of the order-confirmed events, built by sendOrderEvent.
     */
    public static void orderConfirmedEventFailure(Delivery delivery,
                                                  String packageId,
                                                  int packageDeliveryCount,
                                                  boolean isPackage,
                                                  NotificationAction notificationAction) {
        sendOrderEvent("m_order_confirmed_event_failure", delivery, packageId, packageDeliveryCount, isPackage, notificationAction);
    }

    public static void openWithGooglePayClick() {
        sendSimpleEvent("m_open_with_google_pay_click");
    }

    /**
     * Sent through sendLoggedEvent, unlike its success counterpart deliveryIssuesPageSucceeded,
     * which goes through sendSimpleEvent.
     */
    public static void deliveryIssuesPageFailed(String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", msg);
        sendLoggedEvent("m_delivery_issues_page_failed", params);
    }

    public static void goToRestaurant() {
        sendEvent("m_go_to_restaurant", null);
    }

    /**
     * Success twin of cateringFoodSetupSubmitPhotoFailure, with no error key.
     */
    public static void cateringFoodSetupSubmitPhotoSuccess(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_catering_food_setup_submit_photo", params);
    }

    /**
     * inputText must be non-null because its length is computed. Both the text and its character
     * count are logged; for example "Left at door" gives input_text_length 12.
     */
    public static void contactlessFlowTapComplete(String deliveryUuid, Boolean isContactless, String inputText, Boolean isInputTextOverridden) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("input_text", inputText);
        params.put("input_text_length", inputText.length());
        params.put("input_text_overridden", isInputTextOverridden);
        sendEvent("m_dx_contactless_flow_tap_complete_delivery", params);
    }

    /**
     * Only whether a payment account id exists is logged, as a boolean under payment_account_id.
     */
    public static void updatePaymentAccountWithFailure(String errorString, boolean hasPaymentAccountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_string", errorString);
        params.put("payment_account_id", hasPaymentAccountId);
        sendEvent("m_update_payment_account_with_failure", params);
    }

    /**
     * Nothing is sent when imageId is null or only whitespace; trim() before isEmpty() turns "  "
     * into an empty string. imageUrl is written even when null.
     */
    public static void imagesViewerImageImpression(String imageId, String imageUrl) {
        if (imageId != null && !imageId.trim().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("image_id", imageId);
            params.put("image_url", imageUrl);
            sendEvent("m_dx_images_viewer_image_impression", params);
        }
    }

    /**
     * Starts empty and adds each key only when its source exists, so a null task and a null
     * scheduledDelivery give an empty map.
     */
    private static Map<String, Object> buildTaskParams(Task task, ScheduledDelivery scheduledDelivery) {
        Map<String, Object> params = new HashMap<>();
        // The store check gates only the uuid; a task without a store still yields sp_id when
        // scheduledDelivery is given.
        if (task != null && task.getStore() != null) {
            putDeliveryUuid(params, task.getDeliveryId());
        }
        if (scheduledDelivery != null) {
            params.put("sp_id", scheduledDelivery.getTipCount());
        }
        return params;
    }

    /**
     * Shares m_dropping_off_show_footer with droppingOffShowFooterTap; type "expand" versus "tap"
     * separates them.
     */
    public static void droppingOffShowFooterExpand(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", "expand");
        sendEvent("m_dropping_off_show_footer", params);
    }

    /**
     * Success variant of the order-confirmed events, built by sendOrderEvent.
     */
    public static void orderConfirmedEventSuccess(Delivery delivery,
                                                  String packageId,
                                                  int packageDeliveryCount,
                                                  boolean isPackage,
                                                  NotificationAction notificationAction) {
        sendOrderEvent("m_order_confirmed_event_success", delivery, packageId, packageDeliveryCount, isPackage, notificationAction);
    }

    /**
     * Uses sendOrderStateEvent, so delivery must be non-null and the four order-state flags are
     * attached.
     */
    public static void orderAcceptanceAlcoholInterstitialView(Delivery delivery) {
        sendOrderStateEvent("m_order_acceptance_alcohol_interstitial_view", delivery);
    }

    public static void deliveryIssuesPageSucceeded() {
        sendSimpleEvent("m_delivery_issues_page_succeeded");
    }

    public static void dashOnMa() {
        sendEvent("m_dash_on_ma", null);
    }

    /**
     * Records only whether each id was present, as booleans, next to the error text.
     */
    public static void submitLicenseInfoWithFailure(String errorString, boolean hasPaymentAccountId, boolean hasFileId) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_string", errorString);
        params.put("payment_account_id", hasPaymentAccountId);
        params.put("file_id", hasFileId);
        sendEvent("m_submit_license_info_with_failure", params);
    }

    /**
     * Completion step of the hand-to-customer flow; contactlessHandedOrderToCustomer is the start
     * step with the same keys.
     */
    public static void contactlessHandedOrderToCustomerComplete(String deliveryUuid, Boolean isContactless) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        sendEvent("m_dx_contactless_flow_handed_order_to_customer_complete", params);
    }

    public static void updatePaymentAccountWithSuccess() {
        sendSimpleEvent("m_update_payment_account_with_success");
    }

    public static void voiceInstructionsSettingsSelected() {
        sendSimpleEvent("m_voice_instructions_settings_selected");
    }

    /**
     * Empty map for a null vehicle; otherwise only the vehicle type name is sent.
     */
    private static Map<String, Object> buildVehicleParams(Vehicle vehicle) {
        Map<String, Object> params = new HashMap<>();
        if (vehicle != null) {
            params.put("vehicle_type", vehicle.getVehicleTypeName());
        }
        return params;
    }

    public static void goToRestaurantExpandFooter() {
        sendEvent("m_go_to_restaurant_expand_footer", null);
    }

    /**
     * Decline tap routed through sendOrderEvent, so it reaches sendLoggedEvent with the same keys
     * as the confirm events.
     */
    public static void orderTapDecline(Delivery delivery,
                                       String packageId,
                                       int packageDeliveryCount,
                                       boolean isPackage,
                                       NotificationAction notificationAction) {
        sendOrderEvent("m_order_tap_decline", delivery, packageId, packageDeliveryCount, isPackage, notificationAction);
    }

    public static void orderPhysicalCardClick() {
        sendSimpleEvent("m_order_physical_card_click");
    }

    public static void tapDropOffTasksReturn(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_tap_drop_off_tasks_return", params);
    }

    public static void pickupMultipleOrders() {
        sendEvent("m_pickup_multiple_orders", null);
    }

    public static void submitLicenseInfoWithSuccess() {
        sendSimpleEvent("m_submit_license_info_with_success");
    }

    public static void contactlessHandedOrderToCustomer(String deliveryUuid, Boolean isContactless) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        sendEvent("m_dx_contactless_flow_handed_order_to_customer", params);
    }

    /**
     * error_string is added only when a message exists; a null message sends an empty map.
     */
    public static void upgradeToManagedAccountWithFailure(String errMessage) {
        Map<String, Object> params = new HashMap<>();
        if (errMessage != null) {
            params.put("error_string", errMessage);
        }
        sendEvent("m_upgrade_to_managed_account_with_failure", params);
    }

    /**
     * Each instruction string is added only when FormatUtils.isNullOrEmpty returns false for it,
     * the same test putDeliveryUuid applies to the uuid.
     */
    public static void waitSurveyBannerImpression(String deliveryUuid, String arrivingInstructions, String arrivedInstructions) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (!FormatUtils.isNullOrEmpty(arrivingInstructions)) {
            params.put("arriving_instructions", arrivingInstructions);
        }
        if (!FormatUtils.isNullOrEmpty(arrivedInstructions)) {
            params.put("arrived_instructions", arrivedInstructions);
        }
        sendEvent("m_dx_wait_survey_banner_impression", params);
    }

    /**
     * Shares m_cx_signature_submit_event with cxSignatureSubmitSuccess; result separates them.
     */
    public static void cxSignatureSubmitFailure(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_cx_signature_submit_event", params);
    }

    public static void expandInstructionsAtStore(String instructions) {
        Map<String, Object> params = new HashMap<>();
        params.put("instructions", instructions);
        sendEvent("m_expand_instructions_at_store", params);
    }

    /**
     * Builds the order event for confirm, confirm-success, confirm-failure and tap-decline.
     * shift_id, store_id and notification_action are optional, while the three order flags are
     * read from delivery, which must be non-null. Sent through sendLoggedEvent.
     */
    private static void sendOrderEvent(String eventName,
                                       Delivery delivery,
                                       String packageId,
                                       int packageDeliveryCount,
                                       boolean isPackage,
                                       NotificationAction notificationAction) {

        Map<String, Object> params = new HashMap<>();

        if (delivery.getShiftId() != null) {
            params.put("shift_id", delivery.getShiftId());
        }
        if (delivery.getRestaurantId() != null) {
            params.put("store_id", delivery.getRestaurantId());
        }

        if (notificationAction != null) {
            // Stores the enum object itself, not its name(), and only when non-null, so no NONE
            // default is applied here.
            params.put("notification_action", notificationAction);
        }
        params.put("is_shadow_delivery", delivery.isAdShadow());

        putDeliveryUuid(params, delivery.getId());

        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);

        params.put("is_package", isPackage);

        params.put("is_cash_order", delivery.hasCashOnDelivery());

        params.put("is_shop_and_deliver", delivery.isShopAndDeliver());

        sendLoggedEvent(eventName, params);
    }

    /**
     * Every flag and id is written unconditionally; sent through sendLoggedEvent.
     */
    public static void orderPackageUnsupportedTypes(String deliveryUuid,
                                                    String shiftId,
                                                    String packageId,
                                                    int packageDeliveryCount,
                                                    boolean isCashOrder,
                                                    boolean isRoute,
                                                    boolean isAlcohol,
                                                    boolean isShadow) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("shift_id", shiftId);
        params.put("package_id", packageId);
        params.put("package_delivery_count", packageDeliveryCount);
        params.put("is_cash_order", isCashOrder);
        params.put("is_route", isRoute);
        params.put("is_alcohol", isAlcohol);
        params.put("is_shadow", isShadow);

        sendLoggedEvent("m_order_package_contains_unsupported_types", params);
    }

    public static void tapConfirmDropOffConfirm(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);

        sendEvent("m_tap_confirm_drop_off_confirm", params);
    }

    /**
     * Paired with pickupFirstItemSelected, which logs the same item_count key when the first item
     * is ticked.
     */
    public static void pickupAllItemsSelected(String deliveryUuid, int itemCount) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("item_count", itemCount);
        sendEvent("m_pickup_all_items_selected", params);
    }

    /**
     * Failure twin of submitPostDeliveryRatingSuccess; both carry only the optional uuid.
     */
    public static void submitPostDeliveryRatingFailure(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        sendEvent("m_submit_post_delivery_rating_failure", params);
    }

    public static void contactlessTapRetakePhoto(String deliveryUuid, Boolean isContactless) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        sendEvent("m_dx_contactless_flow_tap_re_take_a_photo", params);
    }

    public static void upgradeToManagedAccountWithSuccess() {
        sendSimpleEvent("m_upgrade_to_managed_account_with_success");
    }

    public static void waitSurveyHalfSheetImpression(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dx_wait_survey_half_sheet_impression", params);
    }

    public static void cxSignatureSubmitSuccess(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_cx_signature_submit_event", params);
    }

    /**
     * A null url is replaced with the literal "unknown" so the key is always meaningful; error is
     * written as given.
     */
    public static void webviewLoadError(String url, String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", error);
        params.put("url", url == null ? "unknown" : url);
        sendEvent("m_webview_load_error", params);
    }

    /**
     * shift_id and seconds_remaining_to_confirm are always written, is_cash_order only when
     * non-null; sent through sendLoggedEvent.
     */
    public static void orderAcceptDeclineModalNotified(String deliveryUuid,
                                                       String shiftId,
                                                       boolean hasActions,
                                                       boolean isAppBackgrounded,
                                                       Boolean isCashOrder,
                                                       float secondsRemainingToConfirm) {

        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, deliveryUuid);

        params.put("shift_id", shiftId);

        params.put("has_actions", hasActions);

        params.put("app_backgrounded", isAppBackgrounded);

        if (isCashOrder != null) {
            params.put("is_cash_order", isCashOrder);
        }

        params.put("seconds_remaining_to_confirm", secondsRemainingToConfirm);

        // Constant true on every notified event; no argument controls it.
        params.put("is_new_pay_model_ui", true);

        sendLoggedEvent("m_order_accept_decline_modal_notified", params);
    }

    public static void payWithGooglePayClick() {
        sendSimpleEvent("m_pay_with_google_pay_click");
    }

    public static void tapConfirmDropOffDismiss(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);

        sendEvent("m_tap_confirm_drop_off_dismiss", params);
    }

    public static void connectivityIssueEvent() {
        sendEvent("m_connectivity_issue_event", null);
    }

    /**
     * Success twin of submitPostDeliveryRatingFailure.
     */
    public static void submitPostDeliveryRatingSuccess(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        sendEvent("m_submit_post_delivery_rating_success", params);
    }

    public static void contactlessTapTakePhoto(String deliveryUuid, Boolean isContactless) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        sendEvent("m_dx_contactless_flow_tap_take_a_photo", params);
    }

    public static void viewLicenseClickContinue(String sideOfId) {
        HashMap<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        sendEvent("m_view_license_click_continue", params);
    }

    public static void waitSurveyTooltipReminder(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dx_wait_survey_tooltip_reminder", params);
    }

    /**
     * The only sendLoggedEvent call in this class that passes a null map.
     */
    public static void postCxWaitSubmitSuccess() {
        sendLoggedEvent("m_post_cx_wait_submit_success", null);
    }

    public static void webviewOnboardingFailToInflate() {
        sendSimpleEvent("m_webview_onboarding_fail_to_inflate");
    }

    public static void tapRedCardPopupSubmitButton() {
        sendSimpleEvent("m_tap_red_card_popup_submit_button");
    }

    /**
     * bypassType must be non-null because getTypeName() is called on it; no delivery id is
     * attached, unlike bypassState.
     */
    public static void bypassStateByType(BypassType bypassType) {
        Map<String, Object> params = new HashMap<>();
        params.put("bypass_type", bypassType.getTypeName());
        sendEvent("m_bypass_state", params);
    }

    /**
     * tapSadRating sends the same single key under its own name.
     */
    public static void tapHappyRating(boolean isUnifiedDropoff) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_unified_dropoff", isUnifiedDropoff);
        sendEvent("m_tap_happy_rating", params);
    }

    public static void pickupOrderCheckAllItemsModal(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_pickup_order_check_all_items_modal", params);
    }

    public static void submitPreviousDirectDeposit() {
        sendSimpleEvent("m_submit_previous_direct_deposit");
    }

    public static void ontimeRatingRowTapped() {
        sendSimpleEvent("m_ontime_rating_row_tapped");
    }

    public static void viewLicenseClickSkip(String sideOfId) {
        HashMap<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        sendEvent("m_view_license_click_skip", params);
    }

    /**
     * lookingForOrdersChallenge sends the same two keys under its own event name.
     */
    public static void extraEarningsView(String challengeName, int challengeProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("challenge_name", challengeName);
        params.put("challenge_progress", challengeProgress);
        sendEvent("m_extra_earnings_view", params);
    }

    /**
     * The two BusyLevel values are stored as enum objects; the new-promos flag becomes
     * "new_promos" or "promos".
     */
    public static void homeHeatmapLoaded(int spIdOfDasherLocation, BusyLevel spBusyness, int spIdNearby,
                                         BusyLevel spBusynessNearby, boolean hasNewPromos, String mappingService) {
        Map<String, Object> params = new HashMap<>();
        params.put("sp_id_of_dasher_location", spIdOfDasherLocation);
        params.put("sp_busyness", spBusyness);
        params.put("sp_id_nearby", spIdNearby);
        params.put("sp_busyness_nearby", spBusynessNearby);
        params.put("promos_icon_type", hasNewPromos ? "new_promos" : "promos");
        params.put("mapping_service", mappingService);
        sendEvent("m_home_heatmap_loaded", params);
    }

    /**
     * Fast variant of updateLocationError, also routed through sendLog.
     */
    public static void fastUpdateLocationError(String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        sendLog("m_fast_update_location", params);
    }

    public static void addToGooglePayClick() {
        sendSimpleEvent("m_add_to_google_pay_click");
    }

    public static void addRedCardPopupError(String errorDescription) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", errorDescription);
        sendEvent("m_add_red_card_popup_error", params);
    }

    public static void tapSadRating(boolean isUnifiedDropoff) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_unified_dropoff", isUnifiedDropoff);
        sendEvent("m_tap_sad_rating", params);
    }

    public static void pickupOrderDoubleCheckAllItemsModal(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_pickup_order_double_check_all_items_modal", params);
    }

    /**
     * reason is written even when null, next to the optional uuid.
     */
    public static void unassignTapUnassign(String deliveryUuid, String reason) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("reason", reason);
        sendEvent("m_unassign_tap_unassign", params);
    }

    public static void helpTapOrderNotPlaced(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_tap_order_not_placed", buildTaskParams(task, scheduledDelivery));
    }

    public static void viewLicenseClickUpload(String sideOfId) {
        HashMap<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        sendEvent("m_view_license_click_upload", params);
    }

    /**
     * nextBoostLevels is put as the list itself, so its order is whatever the caller passes.
     */
    public static void dashNowPanelImpression(int spId,
                                              int boost,
                                              List<Integer> nextBoostLevels,
                                              boolean isDashNowButtonEnabled,
                                              boolean isNavigateButtonEnabled,
                                              boolean isScheduleButtonEnabled) {

        Map<String, Object> params = new HashMap<>();
        params.put("sp_id_of_panel", spId);
        params.put("current_boost", boost);
        params.put("next_boosts", nextBoostLevels);
        params.put("dash_now_button", isDashNowButtonEnabled);
        params.put("navigate_button", isNavigateButtonEnabled);
        params.put("schedule_button", isScheduleButtonEnabled);

        sendEvent("m_dash_now_panel_impression", params);
    }

    public static void enterDebitCardInfoFailure() {
        sendSimpleEvent("m_enter_debit_card_info_failure");
    }

    /**
     * reason_code is written even when null.
     */
    public static void addToGooglePayFailure(String reasonCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason_code", reasonCode);
        sendEvent("m_add_to_google_pay_failure", params);
    }

    public static void addRedCardPopupSuccess() {
        sendSimpleEvent("m_add_red_card_popup_success");
    }

    public static void customerIdVerificationTapUnder21(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_customer_id_verification_tap_under_21", params);
    }

    public static void pickupOrderDoubleMultiplesModal(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_pickup_order_double_multiples_modal", params);
    }

    /**
     * Same null-url rule as webviewLoadError: a null url becomes "unknown".
     */
    public static void webviewLoadSuccess(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url == null ? "unknown" : url);
        sendEvent("m_webview_load_success", params);
    }

    public static void webviewNavbarMenuTapped() {
        sendSimpleEvent("m_webview_navbar_menu_tapped");
    }

    /**
     * side_of_id goes in through putSideOfId before error_string; both may be null.
     */
    public static void uploadLicenseWithFailure(String errorMessage, String sideOfId) {
        Map<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        params.put("error_string", errorMessage);
        sendEvent("m_upload_license_with_failure", params);
    }

    /**
     * The Date objects are put into the map as they are; no formatting is done here.
     */
    public static void homeShowAlreadyScheduledDashModal(String dashId, Date scheduledStartTime, Date scheduledEndTime, Date currentTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("dash_id", dashId);
        params.put("dash_scheduled_start_time", scheduledStartTime);
        params.put("dash_scheduled_end_time", scheduledEndTime);
        params.put("current_time", currentTime);
        sendEvent("m_home_show_already_scheduled_dash_modal", params);
    }

    public static void enterDebitCardInfoSuccess() {
        sendSimpleEvent("m_enter_debit_card_info_success");
    }

    public static void addToGooglePaySuccess(String tokenId) {
        Map<String, Object> params = new HashMap<>();
        params.put("token_id", tokenId);
        sendEvent("m_add_to_google_pay_success", params);
    }

    /**
     * Event name lacks the m_ prefix carried by the names around it.
     */
    public static void redCardAutoFundFailed() {
        sendSimpleEvent("red_card_auto_fund_failed");
    }

    public static void customerIdVerificationTapConfirmAge(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_customer_id_verification_tap_confirm_age", params);
    }

    /**
     * Same key as pickupAllItemsSelected, logged when the first item is selected.
     */
    public static void pickupFirstItemSelected(String deliveryUuid, int itemCount) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("item_count", itemCount);
        sendEvent("m_pickup_first_item_selected", params);
    }

    /**
     * Shares m_catering_food_setup_take_photo with the success variant; result separates them.
     */
    public static void cateringFoodSetupTakePhotoFailure(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_catering_food_setup_take_photo", params);
    }

    /**
     * Uuid-only tap; buildDeliveryUuidMap gives an empty map when the uuid is missing.
     */
    public static void tapPreassign(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);

        sendEvent("m_tap_preassign", params);
    }

    /**
     * Raw request and result codes from the camera activity are logged unchanged, with the side of
     * the ID.
     */
    public static void openCameraOnActivityResults(int resultCode, int requestCode, String sideOfId) {
        Map<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        params.put("result_code", resultCode);
        params.put("request_code", requestCode);
        sendEvent("m_open_camera_on_activity_results", params);
    }

    public static void homeShowErrorAlert(String errorTitle, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("error_title", errorTitle);
        params.put("error_message", errorMessage);
        sendEvent("m_home_show_error_alert", params);
    }

    public static void fastPayTransferError() {
        sendSimpleEvent("m_fast_pay_transfer_error");
    }

    /**
     * alcoholEventType must be non-null because toString() is called on it.
     */
    public static void idCheckAbandonView(String deliveryUuid, AlcoholEventType alcoholEventType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("alcohol_event_type", alcoholEventType.toString());
        sendEvent("m_id_check_abandon_view", params);
    }

    public static void redCardDeclined(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        sendEvent("m_red_card_declined", params);
    }

    public static void editDropOffTasksAddDescription(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_edit_drop_off_tasks_add_description", params);
    }

    /**
     * The gcm type string and silent flag are written as given.
     */
    public static void receivedGcmEvent(String gcmType, boolean isSilent) {

        Map<String, Object> params = new HashMap<>();
        params.put("gcm_type", gcmType);
        params.put("silent", isSilent);

        sendEvent("m_received_gcm_event", params);
    }

    /**
     * Success twin of cateringFoodSetupTakePhotoFailure.
     */
    public static void cateringFoodSetupTakePhotoSuccess(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_catering_food_setup_take_photo", params);
    }

    public static void tapProactivePayPush(String amountShown) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount_shown", amountShown);
        sendEvent("m_tap_proactive_pay_push", params);
    }

    public static void viewLicenseOpenCamera(String sideOfId) {
        HashMap<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        sendEvent("m_view_license_open_camera", params);
    }

    /**
     * Adds to a caller-supplied map, or to a fresh one when params is null; every caller here
     * passes null. With a null scheduledDelivery the map comes back without any added keys.
     */
    private static Map<String, Object> buildExtendableParams(ScheduledDelivery scheduledDelivery, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (scheduledDelivery != null) {
            params.put("sp_id", scheduledDelivery.getTipCount());
            params.put("seconds_extendable", DateUtils.hoursBetween(scheduledDelivery.getScheduledEndTime(), scheduledDelivery.getCompletedTime()));
        }
        return params;
    }

    /**
     * Event name has no m_ prefix; both locations are free-form strings.
     */
    public static void dasherOutsideDefaultSp(String oldDashLocation, String newDashLocation) {
        Map<String, Object> params = new HashMap<>();
        params.put("dash_old_location", oldDashLocation);
        params.put("dash_new_location", newDashLocation);
        sendEvent("is_dasher_outside_default_sp", params);
    }

    public static void tapUpdateDirectDeposit() {
        sendSimpleEvent("m_tap_update_direct_deposit");
    }

    /**
     * Public helper also used by the alcohol interstitial, alcohol reminder, arrive display-ID
     * info, geofence info, ID check help, scan back and scan help events. delivery must be
     * non-null.
     */
    public static void sendOrderStateEvent(String eventName, Delivery delivery) {
        Map<String, Object> params = new HashMap<>();

        putDeliveryUuid(params, delivery.getId());
        params.put("signature_required", delivery.isSignatureRequired());
        params.put("is_alcohol", delivery.getOrderCartContainsAlcohol());
        params.put("consumer_id_verified", delivery.getCxAgeVerification() != CxAgeVerificationType.NONE);
        params.put("display_alcohol_tag", delivery.getOrderCartContainsAlcohol());

        sendEvent(eventName, params);
    }

    public static void registerPhysicalCardClick() {
        sendSimpleEvent("m_register_physical_card_click");
    }

    /**
     * delivery must be non-null; spId may be null, in which case buildDeliveryStoreParams leaves
     * sp_id out. Sent through sendLoggedEvent.
     */
    public static void receivedAssignmentEvent(Delivery delivery,
                                               Integer spId,
                                               boolean isBackground) {
        Map<String, Object> params = buildDeliveryStoreParams(delivery.getId(), delivery.getRestaurantId(), spId);

        params.put("app_backgrounded", isBackground);

        params.put("seconds_remaining_to_confirm", delivery.getDasherAcceptAssignmentRemainingSeconds());
        sendLoggedEvent("m_received_assignment_event", params);
    }

    /**
     * delivery_uuid is put directly, so a null uuid is still sent as a value.
     */
    public static void timeline(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("delivery_uuid", deliveryUuid);
        sendEvent("m_timeline", params);
    }

    public static void accountTab() {
        sendEvent("m_account_tab", null);
    }

    public static void tapProactivePayTextLink() {
        sendSimpleEvent("m_tap_proactive_pay_text_link");
    }

    public static void viewLicensePickPhoto() {
        sendSimpleEvent("m_view_license_pick_photo");
    }

    /**
     * Returns the same map for chaining, though every caller here ignores the result.
     */
    private static Map<String, Object> putSideOfId(Map<String, Object> params, String sideOfIdValue) {
        params.put("side_of_id", sideOfIdValue);
        return params;
    }

    public static void homeShowScheduledDash(String dashId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dash_id", dashId);
        sendEvent("m_home_show_scheduled_dash", params);
    }

    public static void fastPayGetStatusFailed() {
        sendSimpleEvent("m_fast_pay_get_status_failed");
    }

    /**
     * Like sendOrderStateEvent but adds store_id and leaves out display_alcohol_tag; delivery must
     * be non-null.
     */
    public static void alcoholOrderPickupDisplay(Delivery delivery) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, delivery.getId());
        params.put("signature_required", delivery.isSignatureRequired());
        params.put("store_id", delivery.getRestaurantId());
        params.put("is_alcohol", delivery.getOrderCartContainsAlcohol());
        params.put("consumer_id_verified", delivery.getCxAgeVerification() != CxAgeVerificationType.NONE);
        sendEvent("m_alcohol_order_pickup_display", params);
    }

    /**
     * Reaches the logger's trackTimedEvent; the order accept/decline, assignment, timeout and
     * drop-off check events go through here.
     */
    private static void sendLoggedEvent(String eventName, Map<String, Object> params) {
        logger.requireValue()
                .trackTimedEvent(eventName, params);
    }

    public static void helpOrderQuestion(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_order_question", buildTaskParams(task, scheduledDelivery));
    }

    /**
     * The allTasksComplete flag is logged under all_checked.
     */
    public static void dasherPlaceSlideAfterOrderPlaced(boolean allTasksComplete) {
        Map<String, Object> params = new HashMap<>();
        params.put("all_checked", allTasksComplete);
        sendEvent("m_dasher_place_slide_after_order_placed", params);
    }

    public static void notificationsTapAnnouncement() {
        sendEvent("m_notifications_tap_announcement", null);
    }

    /**
     * All five values are written as given; the date and time arrive as preformatted strings.
     */
    public static void tapPromosPeakPay(int peakPaySpId, int payCampaignId, String peakPayActiveDate, String peakPayStartTime, int peakPayAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("peak_pay_sp_id", peakPaySpId);
        params.put("pay_campaign_id", payCampaignId);
        params.put("peak_pay_active_date", peakPayActiveDate);
        params.put("peak_pay_start_time", peakPayStartTime);
        params.put("peak_pay_amount", peakPayAmount);
        sendEvent("m_tap_promos_peak_pay", params);
    }

    public static void uploadLicenseWithSuccess(String sideOfId) {
        HashMap<String, Object> params = new HashMap<>();
        putSideOfId(params, sideOfId);
        sendEvent("m_upload_license_with_success", params);
    }

    public static void addStartingPoint() {
        sendEvent("m_add_starting_point", null);
    }

    public static void homeTapAnnouncementButton() {
        sendEvent("m_home_tap_announcement_button", null);
    }

    public static void tapSetupFastPay() {
        sendSimpleEvent("m_tap_setup_fast_pay");
    }

    public static void arriveCxDisplayIdInfoExit() {
        sendSimpleEvent("m_arrive_cx_display_ID_info_exit");
    }

    /**
     * isTimeout picks between two event names with the same uuid map; unassignedEventSuccess
     * mirrors this choice for success.
     */
    public static void unassignedEventFailure(String deliveryUUid, boolean isTimeout) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUUid);
        if (isTimeout) {
            sendEvent("m_order_timeout_unassigned_event_failure", params);
        } else {
            sendEvent("m_order_accept_decline_unassigned_event_failure", params);
        }
    }

    public static void rewardsLearnMoreButtonTap() {
        sendSimpleEvent("m_rewards_learn_more_button_tap");
    }

    public static void helpSomethingElseWebForm() {
        sendEvent("m_help_something_else_web_form", null);
    }

    public static void pickUpInstructionsImageTap() {
        sendEvent("m_pick_up_instructions_image_tap", null);
    }

    public static void helpTapOrderQuestion(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_tap_order_question", buildTaskParams(task, scheduledDelivery));
    }

    /**
     * fileSize and the result flag are boxed and may be sent as null values.
     */
    public static void unattendedUploadPhotoToAws(String deliveryUuid, Boolean isContactless, Long fileSize, String fileType, Boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("size", fileSize);
        params.put("file_type", fileType);
        params.put("result", isSuccessful);
        sendEvent("m_unattended_delivery_upload_photo_to_aws", params);
    }

    public static void homeTapNotifications(int numberBell) {
        Map<String, Object> params = new HashMap<>();
        params.put("number_bell", numberBell);
        sendEvent("m_home_tap_notifications", params);
    }

    /**
     * spTag is the BusyLevel enum object, stored under sp_tag.
     */
    public static void tapSpMap(String spName, BusyLevel spTag, int spIncentive) {
        Map<String, Object> params = new HashMap<>();
        params.put("sp_name", spName);
        params.put("sp_tag", spTag);
        params.put("sp_incentive", spIncentive);

        sendEvent("m_tap_sp_map", params);
    }

    public static void tapSetupDirectDeposit() {
        sendSimpleEvent("m_tap_setup_direct_deposit");
    }

    public static void arriveCxDisplayIdHelpTap() {
        sendSimpleEvent("m_arrive_cx_display_ID_help_tap");
    }

    /**
     * Success mirror of unassignedEventFailure, choosing between the timeout and accept/decline
     * names.
     */
    public static void unassignedEventSuccess(String deliveryUUid, boolean isTimeout) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUUid);
        if (isTimeout) {
            sendEvent("m_order_timeout_unassigned_event_success", params);
        } else {
            sendEvent("m_order_accept_decline_unassigned_event_success", params);
        }
    }

    public static void rewardsPageFetchedRewardsStatusSuccess() {
        sendSimpleEvent("m_rewards_page_fetched_rewards_status_success");
    }

    public static void referEmail() {
        sendEvent("m_refer_email", null);
    }

    public static void helpOrderQuestionTapCall(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_order_question_tap_call", buildTaskParams(task, scheduledDelivery));
    }

    public static void ratingTab() {
        sendEvent("m_rating_tab", null);
    }

    /**
     * error is added only when a message exists, while size and result are always written, nulls
     * included.
     */
    public static void deliveryWithSignatureUploadImage(String deliveryUuid, Long fileSize, String errorMessage, Boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("size", fileSize);

        if (errorMessage != null) {
            params.put("error", errorMessage);
        }
        params.put("result", isSuccessful);
        sendEvent("m_delivery_with_signature_upload_image_to_aws", params);
    }

    /**
     * A null downloadStatus is logged as the string "null" rather than left out; the same rule
     * appears in the other three app-update methods.
     */
    public static void appUpdateFlexibleShownError(DownloadStatus downloadStatus, String errorMessage) {
        String status = downloadStatus == null ? "null" : downloadStatus.getValue();
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        params.put("app_update_status", status);
        sendEvent("m_app_update_flexible_shown", params);
    }

    /**
     * Every value is a boxed type written as given, so missing coordinates appear as null values;
     * homeTapSchedule takes primitives instead.
     */
    public static void homeTapNavigate(Integer startingPointId, Double lat, Double lng, Double currentLat, Double currentLng) {
        Map<String, Object> params = new HashMap<>();
        params.put("starting_point_id", startingPointId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("current_lat", currentLat);
        params.put("current_lng", currentLng);
        sendEvent("m_home_tap_navigate", params);
    }

    public static void tapUpdateFastPay() {
        sendSimpleEvent("m_tap_update_fast_pay");
    }

    /**
     * Uses sendOrderStateEvent, so delivery must be non-null.
     */
    public static void arriveCxDisplayIdInfoTap(Delivery delivery) {
        sendOrderStateEvent("m_arrive_cx_display_ID_info_tap", delivery);
    }

    public static void virtualCardModalLoad() {
        sendSimpleEvent("m_virtual_card_modal_load");
    }

    public static void rewardsPatchRewardTierUpdateViewedFailure(String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", error);
        sendEvent("m_rewards_patch_reward_tier_update_viewed_failure", params);
    }

    public static void referFacebook() {
        sendEvent("m_refer_facebook", null);
    }

    /**
     * Old and new starting point ids plus the dasher id; updateDefaultStartingPointDashNow sends
     * the same keys under its own name.
     */
    public static void updateDefaultStartingPointDashPanel(int oldStartingPoint, int newStartingPoint, String dasherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("new_starting_point_id", newStartingPoint);
        params.put("old_starting_point_id", oldStartingPoint);
        params.put("dasher_id", dasherId);
        sendEvent("m_update_default_starting_point_dash_panel", params);
    }

    public static void tapRatingsAcceptanceRate() {
        sendSimpleEvent("m_tap_ratings_acceptance_rate");
    }

    public static void fastPayTransferNotAvailable(String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        sendEvent("m_fast_pay_transfer_not_available", params);
    }

    /**
     * Success variant of m_app_update_flexible_shown; result separates it from
     * appUpdateFlexibleShownError.
     */
    public static void appUpdateFlexibleShown(DownloadStatus downloadStatus) {
        String status = downloadStatus == null ? "null" : downloadStatus.getValue();
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        params.put("app_update_status", status);
        sendEvent("m_app_update_flexible_shown", params);
    }

    public static void tapPeakPayPanel(String spName, int boost) {
        Map<String, Object> params = new HashMap<>();
        params.put("sp_name", spName);
        params.put("boost_value", boost);

        sendEvent("m_tap_peak_pay_panel", params);
    }

    public static void enterDebitCardInfo() {
        sendSimpleEvent("m_enter_debit_card_info");
    }

    public static void appBackgrounded() {
        sendSimpleEvent("m_app_backgrounded");
    }

    /**
     * result is "success" or "error" from the flag; error_message is written in both cases, even
     * when null.
     */
    public static void loginDasherInit(boolean isSuccess, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", isSuccess ? "success" : "error");
        params.put("error_message", errorMessage);
        sendEvent("m_login_dasher_init", params);
    }

    public static void rewardsPageLoaded() {
        sendSimpleEvent("m_rewards_page_loaded");
    }

    public static void referMessenger() {
        sendEvent("m_refer_messenger", null);
    }

    /**
     * is_preferred is added after the optional uuid.
     */
    public static void tapClaimPreassignDelivery(String deliveryUuid, boolean isPreferred) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        params.put("is_preferred", isPreferred);

        sendEvent("m_tap_claim_preassign_delivery", params);
    }

    public static void tapRatingsCompletionRate() {
        sendSimpleEvent("m_tap_ratings_completion_rate");
    }

    public static void tapUseFastPay() {
        sendSimpleEvent("m_tap_use_fast_pay");
    }

    /**
     * Error variant of m_app_update_immediate_shown, with the same "null" string rule for a
     * missing status.
     */
    public static void appUpdateImmediateShownError(DownloadStatus downloadStatus, String errorMessage) {
        String status = downloadStatus == null ? "null" : downloadStatus.getValue();
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        params.put("app_update_status", status);
        sendEvent("m_app_update_immediate_shown", params);
    }

    public static void homeTapProactiveIncentivesButton() {
        sendEvent("m_home_tap_proactive_incentives_button", null);
    }

    /**
     * Shares m_floating_widget_content with floatingWidgetOpen; action "close" versus "open"
     * separates them.
     */
    public static void floatingWidgetClose() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "close");
        sendEvent("m_floating_widget_content", params);
    }

    public static void appForegrounded() {
        sendSimpleEvent("m_app_foregrounded");
    }

    /**
     * Same result encoding as loginDasherInit.
     */
    public static void loginInitialAuthToken(boolean isSuccess, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", isSuccess ? "success" : "error");
        params.put("error_message", errorMessage);
        sendEvent("m_login_initial_auth_token", params);
    }

    public static void rewardsPageErrorAlert(String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", error);
        sendEvent("m_rewards_page_error_alert", params);
    }

    public static void referSms() {
        sendEvent("m_refer_sms", null);
    }

    /**
     * Coordinates only when a Location is given; dasher_id is always written.
     */
    public static void driveAutoTextFlowTapConfirm(String deliveryUuid, String dasherId, Location location) {
        Map<String, Object> params = new HashMap<>();
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        putDeliveryUuid(params, deliveryUuid);
        params.put("dasher_id", dasherId);
        sendEvent("m_drive_auto_text_flow_tap_confirm", params);
    }

    /**
     * isBatched only picks the event name; both branches send identical package params from
     * buildPackageParams.
     */
    public static void newOrderTapDeclineConfirm(int spId,
                                                 boolean isBatched,
                                                 String packageId,
                                                 int packageDeliveryCount) {

        if (isBatched) {
            sendEvent("m_new_batched_order_tap_decline_confirm", buildPackageParams(spId, packageId, packageDeliveryCount));
        } else {
            sendEvent("m_new_order_tap_decline_confirm", buildPackageParams(spId, packageId, packageDeliveryCount));
        }
    }

    public static void tapQualifyForFastPayBanner() {
        sendSimpleEvent("m_tap_qualify_for_fast_pay_banner");
    }

    /**
     * Success variant of m_app_update_immediate_shown.
     */
    public static void appUpdateImmediateShown(DownloadStatus downloadStatus) {
        String status = downloadStatus == null ? "null" : downloadStatus.getValue();
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        params.put("app_update_status", status);
        sendEvent("m_app_update_immediate_shown", params);
    }

    public static void homeTapResume(int startingPointId) {
        Map<String, Object> params = new HashMap<>();
        params.put("starting_point_id", startingPointId);
        sendEvent("m_home_tap_resume", params);
    }

    public static void floatingWidgetOpen() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "open");
        sendEvent("m_floating_widget_content", params);
    }

    /**
     * themeMode must be non-null because getTypeName() is called on it.
     */
    public static void appThemeSelection(ThemeMode themeMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("theme_type", themeMode.getTypeName());
        sendEvent("m_dx_app_theme_selection", params);
    }

    public static void lookingForOrdersTapChallenges() {
        sendSimpleEvent("m_looking_for_orders_tap_challenges");
    }

    public static void rewardsFeedbackButtonTap() {
        sendSimpleEvent("m_rewards_feedback_button_tap");
    }

    public static void referTwitter() {
        sendEvent("m_refer_twitter", null);
    }

    /**
     * Dash-now twin of updateDefaultStartingPointDashPanel with identical keys.
     */
    public static void updateDefaultStartingPointDashNow(int oldStartingPoint, int newStartingPoint, String dasherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("new_starting_point_id", newStartingPoint);
        params.put("old_starting_point_id", oldStartingPoint);
        params.put("dasher_id", dasherId);
        sendEvent("m_update_default_starting_point_dash_now", params);
    }

    public static void tapReferFriendsPromosPage(int referrerAmount, int refereeAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("referrer_amount", referrerAmount);
        params.put("referree_amount", refereeAmount);
        sendEvent("m_tap_refer_friends_promos_page", params);
    }

    public static void tapSetUpFastPayBanner() {
        sendSimpleEvent("m_tap_set_up_fast_pay_banner");
    }

    /**
     * Shares m_token_retry_result with tokenRetryResultSuccess; result "backend_failure" versus
     * "success" separates them.
     */
    public static void tokenRetryBackendFailure(String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "backend_failure");
        params.put("error_message", errorMessage);
        sendEvent("m_token_retry_result", params);
    }

    public static void homeDashNowTapChallenge() {
        sendSimpleEvent("m_home_dash_now_tap_challenge");
    }

    public static void floatingWidgetOpenInApp() {
        sendSimpleEvent("m_floating_widget_open_in_app");
    }

    public static void cantUseVirtualCardClick() {
        sendSimpleEvent("m_cant_use_virtual_card_click");
    }

    public static void lookingForOrdersChallenge(String challengeName, int challengeProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("challenge_name", challengeName);
        params.put("challenge_progress", challengeProgress);
        sendEvent("m_looking_for_orders_challenge", params);
    }

    public static void rewardsTopDasherModalShown() {
        sendSimpleEvent("m_rewards_top_dasher_modal_shown");
    }

    public static void referralCompletionImpression() {
        sendSimpleEvent("m_referral_completion_impression");
    }

    public static void tapConfirmUnassignPreassign(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);

        sendEvent("m_tap_confirm_unassign_preassign", params);
    }

    public static void referralTab(String utmMedium) {
        Map<String, Object> params = new HashMap<>();
        params.put("utm_medium", utmMedium);
        sendEvent("m_referral_tab", params);
    }

    public static void viewEarningsViewBankDetail() {
        sendSimpleEvent("m_view_earnings_view_bank_detail");
    }

    /**
     * The try count is logged as given; nothing here caps or resets it.
     */
    public static void tokenRetryOnUnauthorized(int numberOfTries) {
        Map<String, Object> params = new HashMap<>();
        params.put("try_number", numberOfTries);
        sendEvent("m_token_retry_on_unauthorized", params);
    }

    /**
     * Shares m_home_dash_now_tap_collapse with homeDashNowTapExpandOpen; action "collapse" versus
     * "open" separates them.
     */
    public static void homeDashNowTapCollapse() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "collapse");
        sendEvent("m_home_dash_now_tap_collapse", params);
    }

    public static void floatingWidgetRecycle() {
        sendSimpleEvent("m_floating_widget_recycle");
    }

    public static void cxConfirmArrivalErrorView(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_cx_confirm_arrival_error_view", params);
    }

    public static void lookForOrdersTapReferFriends(String utmMedium) {
        Map<String, Object> params = new HashMap<>();
        params.put("utm_medium", utmMedium);
        sendEvent("m_look_for_orders_tap_refer_friends", params);
    }

    public static void rewardsShowDetailsClickInAccount() {
        sendSimpleEvent("m_rewards_show_details_click_in_account");
    }

    public static void referralCompletionTapGotIt() {
        sendSimpleEvent("m_referral_completion_tap_got_it");
    }

    /**
     * A null task leaves out the uuid; dasher_id is written even when null. helpPhoneButtonClicked
     * has the same shape.
     */
    public static void helpChatButtonClicked(Task task, String dasherId) {
        Map<String, Object> params = new HashMap<>();
        if (task != null) {
            putDeliveryUuid(params, task.getDeliveryId());
        }
        params.put("dasher_id", dasherId);
        sendEvent("m_help_chat_button_clicked", params);
    }

    /** The on-dash chat button was tapped on the named screen; status is the controller's chatStatus(). */
    public static void chatClicked(String deliveryUuid, String screen, String status) {
        Map<String, Object> params = new HashMap<>();
        // The uuid is omitted when missing, while screen and chat_status are written even when
        // null.
        putDeliveryUuid(params, deliveryUuid);
        params.put("screen", screen);
        params.put("chat_status", status);
        sendEvent("m_chat_clicked", params);
    }

    public static void webviewNavbarRefreshTapped() {
        sendSimpleEvent("m_webview_navbar_refresh_tapped");
    }

    public static void help() {
        sendEvent("m_help", null);
    }

    /**
     * Success variant of m_token_retry_result, with no error message.
     */
    public static void tokenRetryResultSuccess() {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        sendEvent("m_token_retry_result", params);
    }

    /**
     * Same event name as homeDashNowTapCollapse, told apart only by action "open".
     */
    public static void homeDashNowTapExpandOpen() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "open");
        sendEvent("m_home_dash_now_tap_collapse", params);
    }

    public static void floatingWidgetShow() {
        sendSimpleEvent("m_floating_widget_show");
    }

    public static void contactlessDeliveryStepsView(String deliveryUuid, Boolean isContactless) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        sendEvent("m_dx_contactless_flow_delivery_steps_view", params);
    }

    public static void referralMessage(String utmMedium) {
        Map<String, Object> params = new HashMap<>();
        params.put("utm_medium", utmMedium);
        sendEvent("m_referral_message", params);
    }

    public static void idCheckTapScan(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_id_check_tap_scan", params);
    }

    /**
     * Both keys are optional, so an event with neither value sends an empty map.
     */
    public static void referralProgressImpression(String referralLinkId, Integer currentDeliveries) {
        Map<String, Object> params = new HashMap<>();
        if (referralLinkId != null) {
            params.put("referral_link_id", referralLinkId);
        }
        if (currentDeliveries != null) {
            params.put("current_deliveries", currentDeliveries);
        }
        sendEvent("m_referral_progress_impression", params);
    }

    public static void helpPhoneButtonClicked(Task task, String dasherId) {
        Map<String, Object> params = new HashMap<>();
        if (task != null) {
            putDeliveryUuid(params, task.getDeliveryId());
        }
        params.put("dasher_id", dasherId);
        sendEvent("m_help_phone_button_clicked", params);
    }

    public static void pauseTapResumeDash() {
        sendEvent("m_pause_tap_resume_dash", null);
    }

    /**
     * A null announcement still sends the event, with an empty map; announcementTapDone uses the
     * same title and id keys.
     */
    public static void viewAnnouncement(Announcement announcement) {
        Map<String, Object> params = new HashMap<>();
        if (announcement != null) {
            params.put("name", announcement.getTitle());
            params.put("id", announcement.getId());
        }
        sendEvent("m_view_announcement", params);
    }

    /**
     * Error variant without dx_notes, under the shared m_barcode_items_submit_event name.
     */
    public static void barcodeItemsSubmitFailure(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "error");
        params.put("error_message", errorMessage);
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_barcode_items_submit_event", params);
    }

    public static void homeDashNowTapReferral() {
        sendSimpleEvent("m_home_dash_now_tap_referral");
    }

    /**
     * Shares m_floating_widget_switch_to with floatingWidgetSwitchToItems; destination separates
     * them.
     */
    public static void floatingWidgetSwitchToDeliveryInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("destination", "delivery_info");
        sendEvent("m_floating_widget_switch_to", params);
    }

    /**
     * All four flags are primitives and always written.
     */
    public static void accountUpdate(boolean isSuccess, boolean isSameFirstName, boolean isSameLastName, boolean isSameNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_success", isSuccess);
        params.put("is_same_first_name", isSameFirstName);
        params.put("is_same_last_name", isSameLastName);
        params.put("is_same_number", isSameNumber);
        sendEvent("m_account_update", params);
    }

    /**
     * activity must be non-null because getValue() is called on it; every twoFa method here has
     * this requirement.
     */
    public static void twoFaBlockedPageGetHelp(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_blocked_page_get_help", params);
    }

    public static void rewardsTopDasherModalTappedSeeYourRewardsButton() {
        sendSimpleEvent("m_rewards_top_dasher_modal_tapped_see_your_rewards_button");
    }

    public static void removeStartingPoint() {
        sendEvent("m_remove_starting_point", null);
    }

    public static void contactSupport() {
        sendEvent("m_contact_support", null);
    }

    public static void dasherInstructionsDirectionsTapped() {
        sendEvent("m_dasher_instructions_directions_tapped", null);
    }

    public static void viewInputDirectDeposit() {
        sendSimpleEvent("m_view_input_direct_deposit");
    }

    /**
     * Success variant without dx_notes under the shared barcode event name.
     */
    public static void barcodeItemsSubmitSuccessEvent(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("result", "success");
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_barcode_items_submit_event", params);
    }

    public static void dashNowEmptyTimeSlot() {
        sendSimpleEvent("m_dash_now_empty_time_slot");
    }

    public static void floatingWidgetSwitchToItems() {
        Map<String, Object> params = new HashMap<>();
        params.put("destination", "items");
        sendEvent("m_floating_widget_switch_to", params);
    }

    /**
     * Uses sendOrderStateEvent, so delivery must be non-null.
     */
    public static void droppingOffAlcoholReminderView(Delivery delivery) {
        sendOrderStateEvent("m_dropping_off_alcohol_reminder_view", delivery);
    }

    public static void twoFaContactSupport(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_contact_support", params);
    }

    /**
     * surveyType must be non-null because getValue() is called on it; the other survey methods
     * share this requirement.
     */
    public static void selfHelpSurveyClick(String deliveryUuid, AddressFeedbackType surveyType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", surveyType.getValue());
        sendEvent("m_self_help_survey_click", params);
    }

    /**
     * Event name uses the mobile_dx prefix rather than m_; unknownUrlWebviewError and
     * driveLaunchingWebview do the same.
     */
    public static void debitWebviewError(String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", error);
        sendEvent("mobile_dx_dasher_debit_webview_error_webview", params);
    }

    public static void idCheckCxDobMatchSupport(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dx_id_check_cx_dob_match_dx_dob_dialog_tap_support", params);
    }

    public static void tapScheduleTab() {
        sendEvent("m_tap_schedule_tab", null);
    }

    /**
     * pay_details_version is the raw int, while pay_details_version_shown is "1" or "0" from the
     * Boolean and is left out when that Boolean is null.
     */
    public static void viewDashEarningsScreen(int dashTotalEarnings, int numDeliveries, int payDetailsVersion, Boolean isPayDetailsV1) {
        Map<String, Object> params = new HashMap<>();
        params.put("dash_total_earnings", dashTotalEarnings);
        params.put("num_deliveries", numDeliveries);
        params.put("pay_details_version", payDetailsVersion);
        if (isPayDetailsV1 != null) {
            params.put("pay_details_version_shown", isPayDetailsV1 ? "1" : "0");
        }
        sendEvent("m_view_dash_earnings_screen", params);
    }

    /**
     * Failure twin of callLaunchPhoneSuccess; all values are written even when null.
     */
    public static void callLaunchPhoneFailure(String deliveryUuid, String maskingCode, String maskedNumber, String error) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("masking_code", maskingCode);
        params.put("masked_number", maskedNumber);
        params.put("error", error);
        sendEvent("m_call_launch_phone_failure", params);
    }

    public static void home() {
        sendSimpleEvent("m_home");
    }

    /**
     * Shares m_floating_widget_tap_address with floatingWidgetTapAddressPickup; address separates
     * them.
     */
    public static void floatingWidgetTapAddressDropoff() {
        Map<String, Object> params = new HashMap<>();
        params.put("address", "dropoff");
        sendEvent("m_floating_widget_tap_address", params);
    }

    /**
     * Generic reason event; sendEventWithReasonField builds the same map.
     */
    public static void sendReasonEvent(String eventName, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        sendEvent(eventName, params);
    }

    public static void twoFaPageGetHelp(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_page_get_help", params);
    }

    /**
     * surveyType must be non-null; is_action_cancel is boxed and may be null.
     */
    public static void surveyCancel(String deliveryUuid, AddressFeedbackType surveyType, Boolean isActionCancel) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", surveyType.getValue());
        params.put("is_action_cancel", isActionCancel);
        sendEvent("m_survey_cancel", params);
    }

    public static void unknownUrlWebviewError(String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", error);
        sendEvent("mobile_dx_drive_unknown_url_webview", params);
    }

    public static void homeTapCurrentLocation() {
        sendEvent("m_home_tap_current_location", null);
    }

    /**
     * The peak pay times arrive as preformatted strings and are logged unchanged.
     */
    public static void scheduleDashOnPeakPayDetails(int peakPayScheduleSpId,
                                                    String peakPayActivationTime,
                                                    String peakPayActiveUntilTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("peak_pay_sp_id", peakPayScheduleSpId);
        params.put("peak_pay_activation_time", peakPayActivationTime);
        params.put("peak_pay_active_until_time", peakPayActiveUntilTime);
        sendEvent("m_tap_schedule_dash_button_on_peak_pay_details", params);
    }

    public static void driveAutoTextFlowViewConfirm(String deliveryUuid, String dasherId) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("dasher_id", dasherId);
        sendEvent("m_drive_auto_text_flow_view_confirm_screen", params);
    }

    public static void callLaunchPhoneSuccess(String deliveryUuid, String maskingCode, String maskedNumber) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("masking_code", maskingCode);
        params.put("masked_number", maskedNumber);
        sendEvent("m_call_launch_phone_success", params);
    }

    /**
     * Event name is chosen by the caller; both lists are put as given, and null lists are sent as
     * null values.
     */
    public static void sendChallengeEvent(String eventName, String challengeName, int challengeAmount, int challengeProgress,
                                          int challengeDeliveryNum, String challengeDates, List<String> eligibleStartingPoints,
                                          List<String> submarkets) {
        Map<String, Object> params = new HashMap<>();
        params.put("challenge_name", challengeName);
        params.put("challenge_amount", challengeAmount);
        params.put("challenge_progress", challengeProgress);
        params.put("challenge_delivery_num", challengeDeliveryNum);
        params.put("challenge_dates", challengeDates);
        params.put("eligible_starting_points", eligibleStartingPoints);
        params.put("submarket_list", submarkets);
        sendEvent(eventName, params);
    }

    public static void floatingWidgetTapAddressPickup() {
        Map<String, Object> params = new HashMap<>();
        params.put("address", "pickup");
        sendEvent("m_floating_widget_tap_address", params);
    }

    /**
     * Sends the named event with a null map rather than an empty one.
     */
    public static void sendSimpleEvent(String name) {
        sendEvent(name, null);
    }

    /** Sends the event with its reason under "reason". */
    public static void sendEventWithReasonField(String name, String reason) {
        // Same effect as sendReasonEvent.
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        sendEvent(name, params);
    }

    public static void twoFaPageResendCode(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_page_resend_code", params);
    }

    public static void surveyChatSupportClick(String deliveryUuid, AddressFeedbackType surveyType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", surveyType.getValue());
        sendEvent("m_survey_chat_support_click", params);
    }

    /**
     * reason is recorded only when scheduledDelivery is non-null, so a null scheduledDelivery
     * drops the reason too and sends an empty map.
     */
    public static void helpNotGettingDelivs(ScheduledDelivery scheduledDelivery, String reason) {
        Map<String, Object> delivParams = new HashMap<>();
        if (scheduledDelivery != null) {
            delivParams.put("sp_id", scheduledDelivery.getTipCount());
            delivParams.put("reason", reason);
        }
        sendEvent("m_help_not_getting_delivs", delivParams);
    }

    /**
     * is_unified_dropoff is fixed to true here, with no argument behind it.
     */
    public static void tapCustomerUnavailable(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_unified_dropoff", true);
        sendEvent("m_tap_customer_unavailable", params);
    }

    /**
     * Primitive coordinates, so all three keys always hold a value.
     */
    public static void homeTapSchedule(int startingPointId, double lat, double lng) {
        Map<String, Object> params = new HashMap<>();
        params.put("starting_point_id", startingPointId);
        params.put("lat", lat);
        params.put("lng", lng);
        sendEvent("m_home_tap_schedule", params);
    }

    public static void driveClaimRatingDetailsViewed() {
        sendSimpleEvent("m_drive_claim_rating_details_viewed");
    }

    public static void unassignTapCancel(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_unassign_tap_cancel", params);
    }

    /**
     * Logged under dasher_delivery_event with a fixed event_type of "drop_off_check"; coordinates
     * appear only when a Location is given. Sent through sendLoggedEvent.
     */
    public static void dropOffCheckEvent(String deliveryUUid,
                                         Location location,
                                         boolean success,
                                         boolean autoConfirmed,
                                         boolean isLocalDelivery,
                                         boolean isUnifiedDropoff) {

        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUUid);
        params.put("event_type", "drop_off_check");
        params.put("is_drop_off_check_ok", success);
        params.put("is_local", isLocalDelivery);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        params.put("is_auto_confirm", autoConfirmed);
        params.put("is_unified_dropoff", isUnifiedDropoff);
        sendLoggedEvent("dasher_delivery_event", params);
    }

    public static void floatingWidgetTapNotification() {
        sendSimpleEvent("m_floating_widget_tap_floating_widget_notification");
    }

    /**
     * Reaches the logger's trackEvent; the great majority of event methods here end in this call.
     */
    private static void sendEvent(String eventName, Map<String, Object> params) {
        logger.requireValue().trackEvent(eventName, params);
    }

    public static void twoFaBlockedPageLoad(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_blocked_page_load", params);
    }

    public static void surveyChatSupportDoneClick(String deliveryUuid, AddressFeedbackType surveyType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", surveyType.getValue());
        sendEvent("m_survey_chat_support_done_click", params);
    }

    /**
     * error is added only when non-null, while result is always written.
     */
    public static void deliveryWithSignatureAwsLink(String deliveryUuid, String errorMessage, Boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (errorMessage != null) {
            params.put("error", errorMessage);
        }
        params.put("result", isSuccessful);
        sendEvent("m_delivery_with_signature_request_aws_link", params);
    }

    public static void tapDashEarnings() {
        sendSimpleEvent("m_tap_dash_earnings");
    }

    public static void tapStartYourDashSuccess(boolean isPushNotificationsEnabled) {
        Map<String, Object> params = new HashMap<>();
        params.put("push_notifications_enabled", isPushNotificationsEnabled);
        sendEvent("m_tap_start_your_dash_success", params);
    }

    public static void viewDynamicPayModelDashDeliveries(String dashId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dash_id", dashId);
        sendEvent("m_view_dynamic_pay_model_dash_deliveries", params);
    }

    /**
     * Cancel counterpart of helpUnassignTapContinue; delivery must be non-null.
     */
    public static void helpUnassignTapCancel(Delivery delivery, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_unassign_tap_cancel", buildNavParams(delivery.getId(), delivery.getRestaurantId(), scheduledDelivery));
    }

    public static void contactlessDobMatchDxDob(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dx_id_check_cx_dob_match_dx_dob", params);
    }

    public static void floatingWidgetTapSubtotal() {
        sendSimpleEvent("m_floating_widget_tap_subtotal_text");
    }

    /**
     * Uses sendOrderStateEvent, so delivery must be non-null.
     */
    public static void geofenceDisplayIdInfoView(Delivery delivery) {
        sendOrderStateEvent("m_geofence_display_ID_info_view", delivery);
    }

    public static void twoFaPageLoadFailure(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_page_load_failure", params);
    }

    public static void surveyImpression(String deliveryUuid, AddressFeedbackType surveyType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", surveyType.getValue());
        sendEvent("m_survey_impression", params);
    }

    /**
     * Primitive flags, unlike the boxed flags in the other unattended-delivery methods, so they
     * can never be null here.
     */
    public static void unattendedRequestAwsLink(String deliveryUuid, boolean isContactless, boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("result", isSuccessful);
        sendEvent("m_unattended_delivery_request_aws_link", params);
    }

    public static void homeTapDashNow(int startingPointId, boolean wasNotBusyButTappableDueToTopDasher) {
        Map<String, Object> params = new HashMap<>();
        params.put("starting_point_id", startingPointId);
        params.put("was_not_busy_but_tappable_due_to_top_dasher", wasNotBusyButTappableDueToTopDasher);
        sendEvent("m_home_tap_dash_now", params);
    }

    public static void helpOrderQuestionTapText(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_order_question_tap_text", buildTaskParams(task, scheduledDelivery));
    }

    /**
     * Both durations are logged as given; viewWeeklyEarnings uses the same active_time and
     * dash_time keys.
     */
    public static void viewEarningsScreen(long activeTime, long dashTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("active_time", activeTime);
        params.put("dash_time", dashTime);
        sendEvent("m_view_earnings_screen", params);
    }

    public static void cancelDriveOnboardingModal() {
        sendSimpleEvent("m_cancel_drive_onboarding_modal");
    }

    /**
     * The raw error int is logged unchanged under param_google_api_error_int.
     */
    public static void debugGooglePlayServicesNoRepairQuit(int googleApiError) {
        Map<String, Object> params = new HashMap<>();
        params.put("param_google_api_error_int", googleApiError);
        sendEvent("m_debug_google_play_services_no_repair_quit", params);
    }

    public static void floatingWidgetTapVoiceInstructions() {
        sendSimpleEvent("m_floating_widget_tap_voice_instructions");
    }

    /**
     * Uses sendOrderStateEvent, so delivery must be non-null.
     */
    public static void idCheckHelpView(Delivery delivery) {
        sendOrderStateEvent("m_id_check_help_view", delivery);
    }

    public static void twoFaPageLoad(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_page_load", params);
    }

    public static void surveySubmit(String deliveryUuid, AddressFeedbackType surveyType) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", surveyType.getValue());
        sendEvent("m_survey_submit", params);
    }

    /**
     * Logs the peak pay starting point under sp_id, not under the peak_pay_sp_id key used by the
     * neighbouring peak pay events.
     */
    public static void scheduleErrorAlertOnPeakPayDetails(int peakPayScheduleSpId, String errorMessage, String errorReason) {
        Map<String, Object> params = new HashMap<>();
        params.put("sp_id", peakPayScheduleSpId);
        params.put("error_message", errorMessage);
        params.put("error_reason", errorReason);
        sendEvent("m_schedule_error_alert_on_peak_pay_details", params);
    }

    /**
     * Thin wrapper over buildHeatParams, so the only key is heat.
     */
    public static void homeDashNowPromptTapDashUntil(String heatText) {
        sendEvent("m_home_dash_now_prompt_tap_dash_until", buildHeatParams(heatText));
    }

    /**
     * Address and image ids are written even when null; the uuid follows putDeliveryUuid.
     */
    public static void dropOffAddressImagesThumbnailTapped(String deliveryUuid, String addressId, String imageId) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("address_id", addressId);
        params.put("image_id", imageId);
        sendEvent("m_dx_drop_off_address_images_thumbnail_tapped", params);
    }

    public static void viewEarningsBanner(String bannerType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", bannerType);
        sendEvent("m_view_earnings_banner", params);
    }

    public static void postDeliveryChallengeTapContinue() {
        sendSimpleEvent("m_post_delivery_challenge_tap_continue");
    }

    /**
     * Delete counterpart of editDashEvent, with the same buildEarningsParams keys.
     */
    public static void deleteDashEvent(ScheduledDelivery scheduledDelivery) {
        sendEvent("m_delete_dash_event", buildEarningsParams(scheduledDelivery));
    }

    public static void forcedDashCheckout() {
        sendEvent("m_forced_dash_checkout", null);
    }

    public static void manualAssign() {
        sendEvent("m_manual_assign", null);
    }

    /**
     * delivery must be non-null; unlike sendOrderStateEvent, only signature_required and the
     * chosen help option are added.
     */
    public static void idCheckHelpSelect(Delivery delivery, String helpOptionTapped) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, delivery.getId());
        params.put("signature_required", delivery.isSignatureRequired());
        params.put("help_option_tapped", helpOptionTapped);
        sendEvent("m_id_check_help_select", params);
    }

    public static void twoFaSendCodeViaEmail(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_send_code_via_email", params);
    }

    /**
     * communicationState must be non-null; receivedInformationForDriveOrder sends the same four
     * keys under its own name.
     */
    public static void callCustomerForDriveOrder(DxCommunicationState communicationState) {
        Map<String, Object> params = new HashMap<>();
        params.put("communication_type_call", communicationState.getHasDxCalledCx());
        params.put("communication_type_text", communicationState.getHasDxTextedCx());
        params.put("enforce_dx_contact_cx", communicationState.getShouldEnforceDxContactCx());
        params.put("cx_instructions_present", communicationState.getHasCxInstructions());
        sendEvent("tap_call_customer_for_drive_cl_order", params);
    }

    public static void schedulePromoPeakPay(int peakPayScheduleSpId, String scheduledShiftId) {
        Map<String, Object> params = new HashMap<>();
        params.put("peak_pay_sp_id", peakPayScheduleSpId);
        params.put("scheduled_shift_id", scheduledShiftId);
        sendEvent("m_schedule_promo_peak_pay", params);
    }

    public static void ratingRowDeliveryIssuesTapped() {
        sendSimpleEvent("m_rating_row_delivery_issues_tapped");
    }

    /**
     * A null scheduledDelivery sends an empty map; otherwise sp_id and a DateUtils.hoursBetween
     * value from the scheduled end to the chosen end time are added.
     */
    public static void extendDashTapSelectTime(ScheduledDelivery scheduledDelivery, Date endtime) {
        Map<String, Object> params = new HashMap<>();
        if (scheduledDelivery != null) {
            params.put("sp_id", scheduledDelivery.getTipCount());
            params.put("seconds_extended", DateUtils.hoursBetween(scheduledDelivery.getScheduledEndTime(), endtime));
        }
        sendEvent("m_extend_dash_tap_select_time", params);
    }

    public static void viewEarningsAdjustmentPush(String pushType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", pushType);
        sendEvent("m_view_earnings_adjustment_push", params);
    }

    public static void checkNetworkInternetStatus(boolean isSuccess) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_success", isSuccess);
        sendEvent("m_check_network_internet_status", params);
    }

    /**
     * result is "success" or "error" from the flag, with error_message written in both cases.
     */
    public static void deliveryDropoffLocationResult(String deliveryUuid, boolean isSuccess, String errorMessage, boolean isUnifiedDropoff) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("result", isSuccess ? "success" : "error");
        params.put("error_message", errorMessage);
        params.put("is_unified_dropoff", isUnifiedDropoff);
        sendEvent("delivery_dropoff_location_result", params);
    }

    /**
     * Same whitespace guard as imagesViewerImageImpression: a null or blank imageId sends nothing.
     */
    public static void imagesViewerImageReloadTapped(String imageId, String imageUrl) {
        if (imageId != null && !imageId.trim().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("image_id", imageId);
            params.put("image_url", imageUrl);
            sendEvent("m_dx_images_viewer_image_reload_tapped", params);
        }
    }

    public static void idCheckScanBack(Delivery delivery) {
        sendOrderStateEvent("m_id_check_scan_back", delivery);
    }

    public static void twoFaSendCodeViaText(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_send_code_via_text", params);
    }

    public static void receivedInformationForDriveOrder(DxCommunicationState communicationState) {
        Map<String, Object> params = new HashMap<>();
        params.put("communication_type_call", communicationState.getHasDxCalledCx());
        params.put("communication_type_text", communicationState.getHasDxTextedCx());
        params.put("enforce_dx_contact_cx", communicationState.getShouldEnforceDxContactCx());
        params.put("cx_instructions_present", communicationState.getHasCxInstructions());
        sendEvent("tap_received_information_for_drive_cl_order", params);
    }

    /**
     * Delegates to buildVehicleParams, so a null vehicle sends an empty map.
     */
    public static void homeSelectVehicleType(Vehicle vehicle) {
        sendEvent("m_home_select_vehicle_type", buildVehicleParams(vehicle));
    }

    /**
     * is_on_dash is boxed and may be sent as null.
     */
    public static void tapPostTipPush(String deliveryUuid, Boolean isOnDash) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_on_dash", isOnDash);
        sendEvent("m_tap_post_tip_push", params);
    }

    public static void tapWeeklyEarnings() {
        sendSimpleEvent("m_tap_weekly_earnings");
    }

    /**
     * day_of_week is the Calendar constant for today in the default time zone, from 1 for Sunday
     * to 7 for Saturday; a Wednesday call logs 4.
     */
    public static void viewEarningsInsight(String insight) {
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        Map<String, Object> params = new HashMap<>();
        params.put("insight_text", insight);
        params.put("day_of_week", dayOfWeek);
        sendEvent("m_view_earnings_insight", params);
    }

    public static void checkNetworkServerStatus(boolean isSuccess) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_success", isSuccess);
        sendEvent("m_check_network_server_status", params);
    }

    /**
     * Same title and id keys as viewAnnouncement; a null announcement sends an empty map.
     */
    public static void announcementTapDone(Announcement announcement) {
        Map<String, Object> params = new HashMap<>();
        if (announcement != null) {
            params.put("name", announcement.getTitle());
            params.put("id", announcement.getId());
        }
        sendEvent("m_announcement_tap_done", params);
    }

    /**
     * Uuid-only starting map for methods that add more keys afterwards; empty when the uuid is
     * null or empty.
     */
    private static Map<String, Object> buildDeliveryUuidMap(String value) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, value);
        return params;
    }

    public static void idCheckScanHelp(Delivery delivery) {
        sendOrderStateEvent("m_id_check_scan_help", delivery);
    }

    /**
     * Verify-failure step; error is written even when null, and activity must be non-null.
     */
    public static void twoFaPageVerifyFailure(AccountChangeType activity, String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        params.put("error", error);
        sendEvent("m_2fa_page_action_verify_failure", params);
    }

    public static void unassignEvent(String deliveryUUid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUUid);
        sendEvent("m_unassign_event", params);
    }

    /**
     * Both Booleans are boxed and may be sent as null values.
     */
    public static void unattendedPassPhotoLink(String deliveryUuid, Boolean isContactless, Boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("result", isSuccessful);
        sendEvent("m_unattended_delivery_pass_photo_link", params);
    }

    public static void tapDismissPeakPayDetails() {
        sendSimpleEvent("m_tap_dismiss_peak_pay_details");
    }

    public static void contactlessDobMatchTryAgain(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dx_id_check_cx_dob_match_dx_dob_dialog_tap_try_again", params);
    }

    /**
     * View counterpart of weeklyMoreInfoHalfsheetButton, with only the type key.
     */
    public static void viewWeeklyMoreInfoHalfsheet(String periodTypeAndChallengeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", periodTypeAndChallengeType);
        sendEvent("m_view_weekly_more_info_halfsheet", params);
    }

    public static void checkNetworkSettingsSelected() {
        sendSimpleEvent("m_check_network_settings_selected");
    }

    public static void confirmDropOffView(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_confirm_drop_off_view", params);
    }

    /**
     * Shared by dropOffSuccessEvent and dropOffFailEventWithLocation, so both carry the same
     * location keys and the enhanced_cx_shown flag.
     */
    private static Map<String, Object> buildDropOffParams(String deliveryUuid, String deliveryLocation, String deliveryLocationDescription, boolean isEnhancedCxViewed) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("enhanced_cx_shown", isEnhancedCxViewed);
        params.put("delivery_location", deliveryLocation);
        params.put("delivery_location_description", deliveryLocationDescription);
        return params;
    }

    public static void idCheckScanTimeoutExit() {
        sendSimpleEvent("m_id_check_scan_timeout_exit");
    }

    public static void twoFaPageVerify(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_page_action_verify", params);
    }

    public static void waitSurveyClick(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_dx_wait_survey_click", params);
    }

    /**
     * error is optional, result always written; same pattern as the other delivery-with-signature
     * events.
     */
    public static void deliveryWithSignatureInfoSubmit(String deliveryUuid, String errorMessage, Boolean isSuccessful) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (errorMessage != null) {
            params.put("error", errorMessage);
        }
        params.put("result", isSuccessful);
        sendEvent("m_delivery_with_signature_info_submit", params);
    }

    public static void tapDismissPromosPage() {
        sendSimpleEvent("m_tap_dismiss_promos_page");
    }

    /**
     * Task-based help event; see buildTaskParams for when each key appears.
     */
    public static void helpTapUnassign(Task task, ScheduledDelivery scheduledDelivery) {
        sendEvent("m_help_tap_unassign", buildTaskParams(task, scheduledDelivery));
    }

    public static void endDashDialog(ScheduledDelivery scheduledDelivery) {
        sendEvent("m_end_dash_dialog", buildExtendableParams(scheduledDelivery, null));
    }

    public static void checkNetworkStartTest() {
        sendSimpleEvent("m_check_network_start_test");
    }

    /**
     * Shares m_drop_off_fail_event with dropOffFailEventWithLocation; this variant has no location
     * fields.
     */
    public static void dropOffFailEvent(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        if (errorMessage != null) {
            params.put("error_message", errorMessage);
        }
        sendEvent("m_drop_off_fail_event", params);
    }

    public static void getMaskedNumberFailure(String deliveryUuid, String maskingCode, String error) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("masking_code", maskingCode);
        params.put("error", error);
        sendEvent("m_get_masked_number_failure", params);
    }

    public static void idCheckScanTimeoutDisplay() {
        sendSimpleEvent("m_id_check_scan_timeout_display");
    }

    public static void twoFaPageVerifySuccess(AccountChangeType activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity.getValue());
        sendEvent("m_2fa_page_action_verify_success", params);
    }

    /**
     * is_action_cancel is boxed and may be null; surveyCancel adds a survey type to the same
     * shape.
     */
    public static void waitSurveyCancel(String deliveryUuid, Boolean isActionCancel) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_action_cancel", isActionCancel);
        sendEvent("m_dx_wait_survey_cancel", params);
    }

    /**
     * Passes free text straight to the logger's logMessage; no event name or map is involved.
     */
    public static void logMessage(String message) {
        logger.requireValue().logMessage(message);
    }

    public static void driveClaimRatingRowTapped() {
        sendSimpleEvent("m_drive_claim_rating_row_tapped");
    }

    public static void driveAutoTextFlowTapUnassign(String deliveryUuid, String dasherId) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("dasher_id", dasherId);
        sendEvent("m_drive_auto_text_flow_tap_unassign", params);
    }

    public static void highDdrPrompt(ScheduledDelivery scheduledDelivery) {
        sendEvent("m_high_ddr_prompt", buildExtendableParams(scheduledDelivery, null));
    }

    /**
     * error_message is written even when null, unlike dropOffFailEvent, which checks it first.
     */
    public static void claimedPreassignFailed(String deliveryUuid, String errorMessage) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);
        params.put("error_message", errorMessage);
        sendEvent("m_claimed_preassign_failed", params);
    }

    /**
     * Starts from buildDropOffParams and adds error_message only when non-null.
     */
    public static void dropOffFailEventWithLocation(String deliveryUuid, String deliveryLocation, String deliveryLocationDescription, String errorMessage, boolean isEnhancedCxViewed) {
        Map<String, Object> params = buildDropOffParams(deliveryUuid, deliveryLocation, deliveryLocationDescription, isEnhancedCxViewed);
        if (errorMessage != null) {
            params.put("error_message", errorMessage);
        }
        sendEvent("m_drop_off_fail_event", params);
    }

    /**
     * contact_mode and the masked number are written as given; getMaskedNumberFailure has no
     * masked number.
     */
    public static void getMaskedNumberSuccess(String deliveryUuid, String maskingCode, String maskedNumber, String contactMode) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("masking_code", maskingCode);
        params.put("masked_number", maskedNumber);
        params.put("contact_mode", contactMode);
        sendEvent("m_get_masked_number_success", params);
    }

    public static void contactlessImageSource(String deliveryUuid, Boolean isContactless, String source) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("is_contactless", isContactless);
        params.put("source", source);
        sendEvent("m_dx_contactless_flow_image_source", params);
    }

    public static void mockLocationDetected() {
        sendSimpleEvent("m_mock_location_detected");
    }

    /**
     * surveyKeys is put as the list itself; input_text appears only when notes are given.
     */
    public static void pickupSurveyInfo(String deliveryUuid, String storeId, String dasherId, List<String> surveyKeys, String notes) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("store_id", storeId);
        params.put("dasher_id", dasherId);
        params.put("survey_keys", surveyKeys);

        if (notes != null) {
            params.put("input_text", notes);
        }
        sendEvent("m_dx_pickup_survey_info", params);
    }

    /**
     * Passes the four identity strings straight to the logger; no map is built.
     */
    public static void identifyUser(String username, String email, String name, String phone) {
        logger.requireValue().identifyUser(username, email, name, phone);
    }

    /**
     * Same map as sendDeliveryEvent, with the uuid first and the event name second.
     */
    public static void sendEventForDelivery(String deliveryUuid, String eventName) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent(eventName, params);
    }

    public static void tapUnassignPreassign(String deliveryUuid) {
        Map<String, Object> params = buildDeliveryUuidMap(deliveryUuid);

        sendEvent("m_tap_unassign_preassign", params);
    }

    public static void viewInputLicenseInfo() {
        sendSimpleEvent("m_view_input_license_info");
    }

    /**
     * The uuid map is built inline; a missing uuid sends an empty map.
     */
    public static void claimedPreassign(String deliveryUuid) {
        sendEvent("m_claimed_preassign", buildDeliveryUuidMap(deliveryUuid));
    }

    /**
     * Success counterpart of dropOffFailEventWithLocation, with no error key.
     */
    public static void dropOffSuccessEvent(String deliveryUuid, String deliveryLocation, String deliveryLocationDescription, boolean isEnhancedCxViewed) {
        sendEvent("m_drop_off_success_event", buildDropOffParams(deliveryUuid, deliveryLocation, deliveryLocationDescription, isEnhancedCxViewed));
    }

    public static void pauseTapGoToReferrals() {
        sendEvent("m_pause_tap_go_to_referrals", null);
    }

    /**
     * homeTabMessagesView sends the same count key for the view event.
     */
    public static void homeTabMessagesTap(int unreadMessageCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("num_unread_messages", unreadMessageCount);
        sendEvent("m_home_tab_messages_tap", params);
    }

    public static void fastPayTransferScreen() {
        sendSimpleEvent("m_fast_pay_transfer_screen");
    }

    public static void driveLaunchingWebview() {
        sendSimpleEvent("mobile_dx_drive_launching_webview");
    }

    public static void goToRestaurantShowFooter() {
        sendEvent("m_go_to_restaurant_show_footer", null);
    }

    /**
     * Tap variant of m_dropping_off_show_footer; type "tap" separates it from
     * droppingOffShowFooterExpand.
     */
    public static void droppingOffShowFooterTap(String deliveryUuid) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        params.put("type", "tap");
        sendEvent("m_dropping_off_show_footer", params);
    }

    public static void tapEditBankAccount() {
        sendSimpleEvent("m_tap_edit_bank_account");
    }

    /**
     * sp_id is a String here, while other methods log it as an int.
     */
    public static void lookForOrders(String spId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sp_id", spId);
        sendEvent("m_look_for_orders", params);
    }

    public static void clickEarningsBanner(String bannerType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", bannerType);
        sendEvent("m_click_earnings_banner", params);
    }

    /**
     * type and source are written even when null; the uuid follows putDeliveryUuid.
     */
    public static void dropOffTasksView(String type, String deliveryUuid, String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        putDeliveryUuid(params, deliveryUuid);
        params.put("source", source);
        sendEvent("m_drop_off_tasks_view", params);
    }

    /**
     * Same true-only flag rule as idCheckScanNotValid; both Booleans must be non-null, because the
     * if conditions unbox them.
     */
    public static void idCheckManualSelectNotValid(String deliveryUuid, Boolean isUnderAge, Boolean isExpired) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        if (isUnderAge) {
            params.put("is_underage", true);
        }
        if (isExpired) {
            params.put("is_expired", true);
        }
        sendEvent("m_id_check_manual_select_not_valid", params);
    }

    public static void homeTabMessagesView(int unreadMessageCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("num_unread_messages", unreadMessageCount);
        sendEvent("m_home_tab_messages_view", params);
    }

    public static void payoutMethods() {
        sendSimpleEvent("m_payout_methods");
    }

    /**
     * Primitive coordinates, so both keys always hold a number.
     */
    public static void openMapDriveOnboardingModal(double latitude, double longitude) {
        Map<String, Object> params = new HashMap<>();
        params.put("lat", latitude);
        params.put("lng", longitude);
        sendEvent("m_open_map_drive_onboarding_modal", params);
    }

    /**
     * delivery must be non-null; state comes from DashStatusResolver.resolveStatusCode, as in
     * pauseTapTimeline.
     */
    public static void orderSummary(Delivery delivery) {
        Map<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, delivery.getId());
        params.put("state", DashStatusResolver.resolveStatusCode(delivery));
        sendEvent("m_order_summary", params);
    }

    public static void tapDroppingOffMap(String deliveryUuid) {
        HashMap<String, Object> params = new HashMap<>();
        putDeliveryUuid(params, deliveryUuid);
        sendEvent("m_tap_dropping_off_map", params);
    }

    public static void tapSettingsVehicle() {
        sendEvent("m_tap_settings_vehicle", null);
    }

    public static void ontimeRatingDetailsViewed() {
        sendSimpleEvent("m_ontime_rating_details_viewed");
    }
}
