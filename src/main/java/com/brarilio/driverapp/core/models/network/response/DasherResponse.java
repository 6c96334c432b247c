/*
 * Gson model for the dasher profile sent by the server, grouped into identity, ranking, referral,
 * purchase card and status sections. Gson fills the public fields from the snake_case keys named
 * in each SerializedName. Primitive fields fall back to 0 or false when a key is missing, while
 * boxed Boolean fields stay null, so callers can tell an absent flag from an explicit false.
 * Nested objects such as submarket info, phone components and the purchase card are separate
 * response types and may be null.
 */
package com.brarilio.driverapp.core.models.network.response;

import com.brarilio.android.i18n.localizednames.LocalizedNamesResponse;
import com.brarilio.driverapp.core.expansion.ExpandableType;
import com.brarilio.driverapp.core.models.enums.ItemPosition;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@ExpandableType
public class DasherResponse {

    @SerializedName("id")
    public String id;

    /**
     * market_id, submarket and default_starting_point_id are ints, so a missing key reads as 0
     * rather than null.
     */
    @SerializedName("market_id")
    public int marketId;

    @SerializedName("submarket")
    public int submarket;

    @SerializedName("submarket_info")
    public SubmarketInfoResponse submarketInfo;

    @SerializedName("default_starting_point_id")
    public int defaultStartingPointId;

    @SerializedName("stripe_managed_account_required")
    public boolean stripeManagedAccountRequired;

    @SerializedName("payment_account")
    public String paymentAccount;

    @SerializedName("country_shortname")
    public String countryShortname;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    /**
     * Alternative name forms kept alongside the plain first and last names; null when the server
     * omits them.
     */
    @SerializedName("localized_names")
    public LocalizedNamesResponse localizedNames;

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number_components")
    public PhoneNumberComponentsResponse phoneNumberComponents;

    @SerializedName("is_on_latest_tos_version")
    public boolean isOnLatestTosVersion;

    @SerializedName("early_access_days_threshold")
    public int earlyAccessDaysThreshold;

    @SerializedName("is_early_access")
    public boolean isEarlyAccess;

    @SerializedName("date_of_birth")
    public Date dateOfBirth;

    @SerializedName("drive_quality_tier")
    public String driveQualityTier;

    // --------------------------------------------------------------------------------
    //       Ranking
    // --------------------------------------------------------------------------------

    @SerializedName("rewards_tier")
    public ItemPosition rewardsTier;

    @SerializedName("needs_to_view_reward_tier_update")
    public boolean needsToViewRewardTierUpdate;

    /**
     * Boxed, so three states are possible: true, false, or null when the server did not send the
     * key.
     */
    @SerializedName("is_first_delivery_complete")
    public Boolean isFirstDeliveryComplete;

    // --------------------------------------------------------------------------------
    //      Invite Friends Fields
    // --------------------------------------------------------------------------------

    @SerializedName("is_eligible_for_referral")
    public Boolean isEligibleForReferral;

    @SerializedName("should_show_referral_visibility")
    public Boolean shouldShowReferralVisibility;

    @SerializedName("applicant_unique_link")
    public String applicantUniqueLink;

    @SerializedName("enabled_promo_push_notifications")
    public Boolean enabledPromoPushNotifications;

    /**
     * Kept as a raw string; nothing here maps it to a fixed set of values.
     */
    @SerializedName("earnings_model")
    public String earningsModel;

    // --------------------------------------------------------------------------------
    //      Purchase Card
    // --------------------------------------------------------------------------------

    @SerializedName("purchase_card")
    public PurchaseCardResponse purchaseCard;

    /**
     * Separate from purchaseCard.isVirtual: this flag sits on the dasher, the other on the card
     * object, and the two are read independently.
     */
    @SerializedName("is_virtual_purchase_card_enabled")
    public boolean isVirtualPurchaseCardEnabled;

    // --------------------------------------------------------------------------------
    //      Status
    // --------------------------------------------------------------------------------

    @SerializedName("is_active")
    public Boolean isActive;

    @SerializedName("is_announcements_enabled")
    public Boolean isAnnouncementsEnabled;

    /**
     * Selection and activation are reported as two distinct primitive flags, and both read false
     * when missing.
     */
    @SerializedName("is_selected_for_drive_orders")
    public boolean isSelectedForDriveOrders;

    @SerializedName("is_activated_for_drive_orders")
    public boolean isActivatedForDriveOrders;

    @SerializedName("needs_supplemental_onboarding_user_experience")
    public Boolean needsSupplementalOnboardingUserExperience;

    @SerializedName("has_urgent_issue")
    public Boolean hasUrgentIssue;

    @SerializedName("can_receive_red_card_deliveries")
    public Boolean canReceiveRedCardDeliveries;
}
