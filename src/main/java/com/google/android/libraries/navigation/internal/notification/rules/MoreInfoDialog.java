/*
 * Resolves a notification id to its category object through a static table filled once at class
 * load, then reads channels, content parameters, a channel policy template and notification info
 * from that category. Each instance holds an id, a trigger mode and an auto-enabled flag taken
 * from a DialogSpec at construction, all in final fields. buildOptions, getContent, createTrigger
 * and getNotificationInfo all go through findCategory, so an id with no category gives a default
 * selector or null. Display decisions read the assistive navigation state of a ConfigSettings
 * passed in on each call rather than any stored state. Several public methods return fixed values
 * and are not final, so a subclass can change their answers, and those answers feed the final
 * methods isEnabledFor and shouldShow.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

import com.google.android.libraries.navigation.internal.codes.Numbered;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.keys.NotificationKeys;
import com.google.android.libraries.navigation.internal.navproto.ActionProtos;
import com.google.android.libraries.navigation.internal.proto.TabProtos;
import com.google.android.libraries.navigation.internal.notification.rules.NotificationType;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.ew;

/**
 * All instance fields are final, and the static lookups such as getAllNotificationIds need no
 * instance.
 */
public class MoreInfoDialog {
    /**
     * Key used for every category lookup; it is public and final, so callers may read it, but an
     * instance never switches to another type.
     */
    public final int notificationId;

    /**
     * Taken once from the spec and only returned by isAutoEnabled; nothing else in this class
     * reads it, so it has no effect on buildOptions or createTrigger.
     */
    private final boolean autoEnabled;
    /**
     * createTrigger reads this through getTriggerMode rather than directly, so an override of
     * getTriggerMode takes precedence over the stored value.
     */
    private final TriggerMode triggerMode;
    // Category of each known notification type, keyed by the type's number.
    private static final eg<Integer, ChallengeRule2> categoryByType;

    static {
        // Filled entirely inside this static initializer, which runs before the class can be used.
        // Each line below passes a type's number together with the category that type belongs to.
        final ei<Integer, ChallengeRule2> mapBuilder = new ei<>();
        // Keys are boxed type numbers, not NotificationType values, so a raw int id from
        // notificationId finds these entries by its numeric value.
        mapBuilder.a(Integer.valueOf(NotificationType.ANNOUNCEMENTS.number), ChallengeRule2.NEW_ON_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.AREA_TRAFFIC.number), ChallengeRule2.TRAFFIC_IN_YOUR_AREA);
        // The warm-up variant is filed under COMMUTE_PROFILE rather than the TRAFFIC_IN_YOUR_AREA
        // category used on the line above, so it gets that category's channels and policy.
        mapBuilder.a(Integer.valueOf(NotificationType.AREA_TRAFFIC_WARM_UP.number), ChallengeRule2.COMMUTE_PROFILE);
        mapBuilder.a(Integer.valueOf(NotificationType.AT_A_PLACE_SAMPLE.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.BUSINESS_LISTINGS.number), ChallengeRule2.YOUR_BUSINESS);
        // Many types share one category; here two business types both resolve to YOUR_BUSINESS and
        // therefore return identical channels, content and templates.
        mapBuilder.a(Integer.valueOf(NotificationType.INSIGHTS_BUSINESS_NOTIFICATION.number), ChallengeRule2.YOUR_BUSINESS);
        mapBuilder.a(Integer.valueOf(NotificationType.BUSINESS_OWNER_HOURS.number), ChallengeRule2.MESSAGES_FROM_MERCHANT);
        mapBuilder.a(Integer.valueOf(NotificationType.COMMUTE_SETUP.number), ChallengeRule2.COMMUTE_PROFILE);
        mapBuilder.a(Integer.valueOf(NotificationType.CONTRIBUTION_IMPACT_MILESTONE.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.DESKTOP_CALL.number), ChallengeRule2.MAPS_FEATURES_URGENT);
        mapBuilder.a(Integer.valueOf(NotificationType.NAVIGATION_START_DRIVING_MODE.number), ChallengeRule2.YOUR_COMMUTE);
        mapBuilder.a(Integer.valueOf(NotificationType.EDIT_PUBLISHED.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.EMPLOYEE_HOURS.number), ChallengeRule2.PLACES_YOU_VISITED);
        mapBuilder.a(Integer.valueOf(NotificationType.FOOD_REMINDER.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.IN_APP_SHARE.number), ChallengeRule2.MESSAGES_FROM_MERCHANT);
        mapBuilder.a(Integer.valueOf(NotificationType.IN_APP_SURVEY.number), ChallengeRule2.YOUR_FEEDBACK);
        mapBuilder.a(Integer.valueOf(NotificationType.JOURNEY_SHARING_ARRIVAL_NOTIFICATION_RECEIVED.number), ChallengeRule2.GOOGLE_LOCATION_SHARING_FRIENDS);
        // Most local-discovery types, including each ONBOARD_BY_NOTIF variant, go to
        // NEW_TRENDING_PLACES. The at-a-place, saved-place-nearby and welcome-to-destination types
        // go to NEARBY_PLACES_EVENTS instead.
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_AT_A_PLACE.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_FOODIE_FAVORITE.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_FOODIE_FAVORITE_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_NEWLY_OPENED_PLACES_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_NEW_POST.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_NEW_POST_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_PERSONALIZED_RECOMMENDATION.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_PERSONALIZED_RECOMMENDATION_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_PLACES_IN_THE_NEWS.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_PUBLIC_LIST.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_PUBLIC_LIST_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_SAVED_PLACE_NEARBY.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_TRAVEL.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_TRAVEL_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_TRENDING_PLACES.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_TRENDING_PLACES_ONBOARD_BY_NOTIF.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_UPCOMING_EVENTS.number), ChallengeRule2.NEW_TRENDING_PLACES);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_DISCOVERY_WELCOME_TO_DESTINATION.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_EVENT.number), ChallengeRule2.TRAFFIC_FROM_NEARBY_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCAL_GUIDES_PERKS.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.SHARED_LOCATION_RECEIVED.number), ChallengeRule2.GOOGLE_LOCATION_SHARING_FRIENDS);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCATION_SHARING_ONGOING_BURSTING.number), ChallengeRule2.GOOGLE_LOCATION_SHARING_UPDATES);
        mapBuilder.a(Integer.valueOf(NotificationType.SHARED_LOCATION_REQUEST.number), ChallengeRule2.GOOGLE_LOCATION_SHARING_YOU);
        // This entry and the salvage-and-rescue type below share MAPS_FEATURES_DEBUG with
        // navigation session donation and transit track sending.
        mapBuilder.a(Integer.valueOf(NotificationType.LOCATION_SHARING_DEBUG.number), ChallengeRule2.MAPS_FEATURES_DEBUG);
        mapBuilder.a(Integer.valueOf(NotificationType.LOCATION_SHARING_USER_SALVAGE_AND_RESCUE.number), ChallengeRule2.MAPS_FEATURES_DEBUG);
        mapBuilder.a(Integer.valueOf(NotificationType.MADDEN_GROWTH.number), ChallengeRule2.SERVICES_AVAILABLE_BOOKING);
        mapBuilder.a(Integer.valueOf(NotificationType.MAPS_BADGES.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.BUSINESS_MESSAGE_FROM_MERCHANT.number), ChallengeRule2.MESSAGES_FROM_MERCHANT);
        mapBuilder.a(Integer.valueOf(NotificationType.BUSINESS_MESSAGE_FROM_CUSTOMER.number), ChallengeRule2.MESSAGES_FROM_CUSTOMER);
        mapBuilder.a(Integer.valueOf(NotificationType.BUSINESS_MESSAGING_MERCHANT_UNRESPONSIVE_SUMMARY.number), ChallengeRule2.YOUR_BUSINESS);
        // Navigation prompts and status share NAVIGATION_PRIORITY_BASED, while the transit
        // departure alarm further down uses NAVIGATION_URGENT; changing a category changes every
        // type filed under it.
        mapBuilder.a(Integer.valueOf(NotificationType.NAVIGATION_PROMPTS.number), ChallengeRule2.NAVIGATION_PRIORITY_BASED);
        mapBuilder.a(Integer.valueOf(NotificationType.NAVIGATION_STATUS.number), ChallengeRule2.NAVIGATION_PRIORITY_BASED);
        mapBuilder.a(Integer.valueOf(NotificationType.NAVIGATION_DONATE_SESSION.number), ChallengeRule2.MAPS_FEATURES_DEBUG);
        mapBuilder.a(Integer.valueOf(NotificationType.NEW_BUSINESS_REVIEW.number), ChallengeRule2.YOUR_BUSINESS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFF_ROUTE.number), ChallengeRule2.MAPS_FEATURES_URGENT);
        // Every OFFLINE_ entry from here down to the multi-trip one maps to OFFLINE_MAPS, so all
        // of them share channels, content and channel policy.
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_APP_UPGRADE.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_BACKEND_CLEARED_ERROR.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_COVERAGE_LOST.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_DOWNLOAD.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_DOWNLOAD_FAILED.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_DOWNLOAD_SUCCESS.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_DYNAMIC_PADDING.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_MAP_EXPIRED.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_REGION_EXPIRING_SOON.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_TRIP_REGION_EXPIRED.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_TRIP_REGION_EXPIRING_SOON.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_UNUSED_REGION_EXPIRED.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_UNUSED_REGION_EXPIRING_SOON.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_ONBOARDING_PROMPT.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_RECOMMENDATION_FROM_GEOMETRY_CHANGE.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_RECOMMENDED_REGIONS_CHANGED.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_REGION_PARTLY_REPLACED_FROM_GEOMETRY_CHANGE.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_REGION_REPLACED_FROM_GEOMETRY_CHANGE.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_REGION_SOURCES_GONE.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_TRIPS.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_UPCOMING_TRIP.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_CURRENT_TRIP.number), ChallengeRule2.OFFLINE_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.OFFLINE_MUTLI_UPCOMING_TRIPS.number), ChallengeRule2.OFFLINE_MAPS);
        // Parking payment expiry is grouped with the two saved-parking types under
        // PARKING_LOCATION.
        mapBuilder.a(Integer.valueOf(NotificationType.SAVED_PARKING_LOCATION.number), ChallengeRule2.PARKING_LOCATION);
        mapBuilder.a(Integer.valueOf(NotificationType.SAVED_PARKING_LOCATION_EXPIRE_TIME.number), ChallengeRule2.PARKING_LOCATION);
        mapBuilder.a(Integer.valueOf(NotificationType.PARKING_PAYMENT_SESSION_EXPIRATION.number), ChallengeRule2.PARKING_LOCATION);
        mapBuilder.a(Integer.valueOf(NotificationType.PEOPLE_FOLLOW_NEW_FOLLOWER.number), ChallengeRule2.YOUR_PROFILE_AND_FOLLOWING);
        mapBuilder.a(Integer.valueOf(NotificationType.PEOPLE_FOLLOW_NEW_REQUEST.number), ChallengeRule2.YOUR_PROFILE_AND_FOLLOWING);
        mapBuilder.a(Integer.valueOf(NotificationType.PHOTO_TAKEN.number), ChallengeRule2.SHARE_TAG_PHOTOS);
        mapBuilder.a(Integer.valueOf(NotificationType.GEO_PHOTO_UPLOADS.number), ChallengeRule2.SHARE_TAG_PHOTOS);
        mapBuilder.a(Integer.valueOf(NotificationType.PLACE_LIST_JOINED.number), ChallengeRule2.GROUP_PLANNING);
        mapBuilder.a(Integer.valueOf(NotificationType.PLACE_QA.number), ChallengeRule2.PLACES_YOU_VISITED);
        mapBuilder.a(Integer.valueOf(NotificationType.PLACE_QA_MERCHANT.number), ChallengeRule2.MESSAGES_FROM_MERCHANT);
        mapBuilder.a(Integer.valueOf(NotificationType.REVIEW_AT_A_PLACE_PLACE_REMOVED_FROM_TIMELINE.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.POST_CONTRIBUTION_IMPACT.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.POST_INLINE_REVIEW_THANKS.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.POST_PHOTO_VIEWS.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.POST_PLACE_QA_BEST_ANSWER.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.POST_PLACE_QA_LIKE.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.REENGAGEMENT_CATEGORICAL_SEARCH_REOPENED_BUSINESS.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.REENGAGEMENT_PLACESHEET_REOPENED_BUSINESS.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.REENGAGEMENT_CATEGORICAL_SEARCH_TAKEOUT.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.REENGAGEMENT_PLACESHEET_TAKEOUT.number), ChallengeRule2.NEARBY_PLACES_EVENTS);
        mapBuilder.a(Integer.valueOf(NotificationType.REVIEW_AT_A_PLACE.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.REVIEW_AT_A_PLACE_SUBMISSION_FAILURE.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.REVIEW_REPLY.number), ChallengeRule2.MESSAGES_FROM_MERCHANT);
        mapBuilder.a(Integer.valueOf(NotificationType.RIDDLER.number), ChallengeRule2.PLACES_YOU_VISITED);
        mapBuilder.a(Integer.valueOf(NotificationType.SEND_TO_PHONE.number), ChallengeRule2.MAPS_FEATURES_URGENT);
        mapBuilder.a(Integer.valueOf(NotificationType.SERVICE_RECOMMENDATION.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.SERVICE_RECOMMENDATION_POST_INTERACTION.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.SET_ALIAS.number), ChallengeRule2.COMMUTE_PROFILE);
        mapBuilder.a(Integer.valueOf(NotificationType.SOCIAL_PLANNING_PLACE_ADDED.number), ChallengeRule2.GROUP_PLANNING);
        mapBuilder.a(Integer.valueOf(NotificationType.SOCIAL_PLANNING_PLACE_REACTION.number), ChallengeRule2.GROUP_PLANNING);
        mapBuilder.a(Integer.valueOf(NotificationType.SOCIAL_PLANNING_GROUP_SUMMARY.number), ChallengeRule2.GROUP_PLANNING);
        mapBuilder.a(Integer.valueOf(NotificationType.TIMELINE_RECEIPTS_PARSED.number), ChallengeRule2.GOOGLE_MAPS_TIMELINE);
        mapBuilder.a(Integer.valueOf(NotificationType.TIMELINE_VISIT_CONFIRMATION.number), ChallengeRule2.GOOGLE_MAPS_TIMELINE);
        mapBuilder.a(Integer.valueOf(NotificationType.TIMELINE_WARM_WELCOME.number), ChallengeRule2.GOOGLE_MAPS_TIMELINE);
        mapBuilder.a(Integer.valueOf(NotificationType.TODO_LIST.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        mapBuilder.a(Integer.valueOf(NotificationType.TODO_PHOTO.number), ChallengeRule2.SHARE_TAG_PHOTOS);
        mapBuilder.a(Integer.valueOf(NotificationType.TODO_REVIEW.number), ChallengeRule2.SUGGESTION_WRITE_REVIEW);
        // Transit types are split: departure alarms get NAVIGATION_URGENT, guidance and rerouting
        // get MAPS_FEATURES_URGENT, station, station feedback and schematic map get
        // TRANSIT_INFO_MAPS, and guidance questions get YOUR_AREA_ROADS_TRIPS.
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_COMMUTE_BOARDS_DEPARTURE_ALARM_NOTIFICATION.number), ChallengeRule2.NAVIGATION_URGENT);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_GUIDANCE.number), ChallengeRule2.MAPS_FEATURES_URGENT);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_GUIDANCE_QUESTIONS.number), ChallengeRule2.YOUR_AREA_ROADS_TRIPS);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_REROUTING.number), ChallengeRule2.MAPS_FEATURES_URGENT);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_SCHEMATIC_MAP.number), ChallengeRule2.TRANSIT_INFO_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_SEND_TRACK.number), ChallengeRule2.MAPS_FEATURES_DEBUG);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_STATION.number), ChallengeRule2.TRANSIT_INFO_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.TRANSIT_STATION_FEEDBACK.number), ChallengeRule2.TRANSIT_INFO_MAPS);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_FACTUAL_IMPACT_ADD_A_PLACE.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_FACTUAL_IMPACT_LOCATION_EDIT.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_FACTUAL_IMPACT_PHONE_NUMBER_EDIT.number), ChallengeRule2.LIKES_MILESTONES_BADGES);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_HOME_STREET.number), ChallengeRule2.YOUR_AREA_ROADS_TRIPS);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_PHOTO_BECAME_PLACE_HERO_IMAGE.number), ChallengeRule2.YOUR_AREA_ROADS_TRIPS);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_POST_TRIP_QUESTIONS.number), ChallengeRule2.YOUR_AREA_ROADS_TRIPS);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_TASKS_NEARBY_NEED.number), ChallengeRule2.YOUR_AREA_ROADS_TRIPS);
        mapBuilder.a(Integer.valueOf(NotificationType.UGC_TASKS_NEARBY_PLACE_REMINDER.number), ChallengeRule2.YOUR_AREA_ROADS_TRIPS);
        mapBuilder.a(Integer.valueOf(NotificationType.UPDATE_COMMUTE_TRAVEL_MODE.number), ChallengeRule2.COMMUTE_PROFILE);
        mapBuilder.a(Integer.valueOf(NotificationType.VANAGON_PROMO.number), ChallengeRule2.COMMUTE_PROFILE);

        // The table built here is the only source for getCategory, getAllNotificationIds and every
        // getter derived from a category, so adding a notification type means adding a line above.
        categoryByType = mapBuilder.a();
    }

    /**
     * Reads the id, trigger mode and auto-enabled flag from the spec once. The int and boolean are
     * stored as values, so later changes behind the spec's getters do not reach this instance.
     */
    public MoreInfoDialog(DialogSpec builder) {
        this.notificationId = builder.getNotificationId();
        this.triggerMode = builder.getTriggerMode();
        this.autoEnabled = builder.isAutoEnabled();
    }

    /**
     * True only when assistive navigation is enabled and this id is not in its extras. An id
     * listed in extras makes it false, and a disabled state makes it false whatever the extras
     * hold.
     */
    private final boolean isSuppressedFor(ConfigSettings settings) {
        return settings.getAssistiveNavState().enabled && !settings.getAssistiveNavState().extras.contains(this.notificationId);
    }

    // True when one of the requested tabs has the number of this notification's tab.
    private final boolean matchesRequestedAction(ConfigSettings settings) {
        // With no tabs in the state the loop body never runs, and the result is false.
        for (TabProtos.Tab tab : settings.getAssistiveNavState().tabs) {
            // The info lookup does not depend on the tab, so every iteration resolves the same
            // category. A null info or a null tab number means no tab can match.
            NotificationInfo notificationInfo = findInfo(this.notificationId);
            Numbered number = notificationInfo == null ? null : notificationInfo.tab;
            // Compares the tab's position field with the notification's tab number. For example, a
            // requested tab with position 3 matches an info whose tab has number 3, and the first
            // match ends the loop.
            if (number != null && tab.position == number.getNumber()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exposes the key set of the static table, which holds the number of each type registered in
     * the static initializer, cast to ew.
     */
    public static ew<Integer> getAllNotificationIds() {
        return (ew<Integer>) categoryByType.keySet();
    }

    /**
     * Resolves this instance's id through the static table. A null result means there is no
     * category, and callers such as getTemplate check for it.
     */
    public ChallengeRule2 getCategory() {
        return findCategory(this.notificationId);
    }

    /**
     * The int id is boxed to Integer for the lookup, matching the boxed keys used when the table
     * was filled.
     */
    private static ChallengeRule2 findCategory(int notificationId) {
        return categoryByType.get(notificationId);
    }

    /**
     * The base version returns null for any settings, so getActionFor yields null unless a
     * subclass overrides this.
     */
    public ChallengeRule createAction(ConfigSettings settings) {
        return null;
    }

    /**
     * Starts from ChannelSelector.createDefault() and replaces its channels only when the category
     * exists, has channels, and isEnabled() is true. Otherwise, for example for an id with no
     * category, the default selector is built unchanged.
     */
    public ChannelSelector buildOptions() {
        ChallengeRule2 challengeRule = findCategory(notificationId);
        // Checks the category for null first, so a missing category cannot throw when its channels
        // are read.
        dy<Channel> channel = challengeRule == null ? null : challengeRule.channels;
        ChannelSelectorBuilder builder = ChannelSelector.createDefault();
        if (channel != null && this.isEnabled()) builder.setChannels(channel);
        return builder.build();
    }

    /**
     * Returns the category's channel parameters directly, or null when the id has no category.
     * Unlike buildOptions, it does not consult isEnabled.
     */
    public ChannelParams getContent() {
        ChallengeRule2 challengeRule = findCategory(notificationId);
        if (challengeRule == null) return null;
        else return challengeRule.channelParams;
    }

    /**
     * The base rule allows every settings object. isEnabledFor combines it with isEnabled, so
     * overriding it is how a subclass restricts by config.
     */
    public boolean isAllowed(ConfigSettings settings) {
        return true;
    }

    public boolean isAutoEnabled() {
        return this.autoEnabled;
    }

    /**
     * Delegates to createAction and reads the kind from the returned rule. A null from
     * createAction, as in the base class, gives a null kind rather than an exception.
     */
    public ActionProtos.Action.Kind getActionFor(ConfigSettings settings) {
        ChallengeRule rule = createAction(settings);
        if (rule != null) return rule.getActionKind();
        return null;
    }

    /**
     * Builds the per-id channel state in three steps: reject a DISABLED mode, work out the auto
     * flag, then require a policy template from the category. Either rejection returns null.
     */
    public ChannelState createTrigger() {
        TriggerMode triggerMode = getTriggerMode();
        if (triggerMode == TriggerMode.DISABLED) return null;

        // Any mode other than DISABLED and AUTO_TRIGGERED gives false here, so the state is still
        // created but is marked as not auto-triggered.
        boolean autoTriggered = triggerMode == TriggerMode.AUTO_TRIGGERED;
        ChannelPolicy template = getTemplate();
        // An id without a category, or a category whose policy is null, returns null here even
        // when the trigger mode allows triggering.
        if (template == null) return null;

        // The state receives, in order, a key built from the id by NotificationKeys.forId, the
        // auto flag, and the policy template taken from the category.
        return new ChannelState(NotificationKeys.forId(notificationId), autoTriggered, template);
    }

    /**
     * Reads the channelPolicy field of the category that getCategory finds for the stored id.
     */
    private ChannelPolicy getTemplate() {
        ChallengeRule2 category = getCategory();
        if (category == null) return null;
        return category.channelPolicy;
    }


    /**
     * createTrigger reads the mode through this method, so an override changes which branch it
     * takes.
     */
    public TriggerMode getTriggerMode() {
        return this.triggerMode;
    }

    /**
     * Uses the same lookup that matchesRequestedAction repeats for each tab; the result is null
     * when the id has no category.
     */
    public NotificationInfo getNotificationInfo() {
        return findInfo(this.notificationId);
    }

    /**
     * Static, so matchesRequestedAction and getNotificationInfo share one path from id to info: id
     * to category, then the category's notificationInfo field.
     */
    private static NotificationInfo findInfo(int notificationId) {
        ChallengeRule2 category = findCategory(notificationId);
        if (category == null) return null;
        return category.notificationInfo;
    }


    /**
     * Final, but both of its parts can be overridden. With the base isEnabled and isAllowed it is
     * true for any config.
     */
    public final boolean isEnabledFor(ConfigSettings config) {

        // isEnabled is evaluated first, and when it is false, isAllowed is never called.
        return this.isEnabled() && this.isAllowed(config);
    }

    public final boolean shouldShow(ConfigSettings settings) {
        // The three checks are ORed with short-circuiting in this order, so a true isUrgent skips
        // the assistive state, and the tab loop runs only when both earlier checks are false. For
        // example, assistive navigation enabled with extras lacking this id gives true without
        // looking at tabs, while enabled with the id in extras falls through to the tab match.
        return isUrgent(settings) || isSuppressedFor(settings) || matchesRequestedAction(settings);
    }

    /**
     * The base value is true. buildOptions checks it before attaching channels, and isEnabledFor
     * checks it before isAllowed.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * The base value is false, so shouldShow depends only on the assistive checks unless a
     * subclass overrides this.
     */
    public boolean isUrgent(ConfigSettings config) {
        return false;
    }

    /**
     * The base value is false, and nothing in this class reads it, so its effect depends on
     * callers.
     */
    public boolean isRepeatable() {
        return false;
    }
}
