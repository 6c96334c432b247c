/*
 * Builds one RatingRowData per rating metric on the ratings screen, from DasherRating or
 * CompletionRatingViewState values, the Dasher's display name and localized strings. Each public
 * builder fills a fresh row with a numeric ratingType, a formatted value, titles, a description
 * and a level key. It then turns that key into a display label with ratingLevelLabel, and most
 * builders pick context text by the same key. The Application passed in serves as the Context for
 * every string lookup, and the GlobalVariableManager is read only for the dropoff-window minutes
 * in the on-time-to-consumer tips. The delivery-issues and claim-rate builders can return null, so
 * callers must handle a missing row.
 */
package com.brarilio.driverapp.ui.ratings;

import android.app.Application;
import android.content.Context;
import android.text.SpannableStringBuilder;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.DasherRating;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.util.RatingUtils;

public class RatingRowFactory {
    /**
     * Level keys matched by ratingLevelLabel and by the contextText branches. The comparisons use
     * these exact strings, so a key outside this set gets an empty label and no context text.
     */
    private static final String PERFECT = "perfect";
    private static final String GOOD = "good";
    private static final String MEDIUM = "medium";
    private static final String LOW = "low";
    private static final String VERY_LOW = "very_low";
    private static final String NO_DATA = "no_data";

    /**
     * The Application object is kept as the Context for all getString and plural lookups.
     */
    private final Context context;
    /**
     * Read only for the dropoff-window minutes formatted into the on-time-to-consumer tips text.
     */
    private final GlobalVariableManager ratingsRepository;

    public RatingRowFactory(
            GlobalVariableManager ratingsRepository,
            Application application
    ) {
        this.ratingsRepository = ratingsRepository;
        this.context = application;
    }

    /**
     * Acceptance row, ratingType 2. The value comes from acceptanceRateText and the level key from
     * RatingUtils.getRatingTitle. contextText is set only for perfect, good and medium keys; for
     * any other key this method leaves it unset.
     */
    public RatingRowData buildAcceptanceRow(DasherRating dasherRating, Dasher dasher) {
        RatingRowData acceptanceRate = new RatingRowData();

        acceptanceRate.ratingType = 2;
        acceptanceRate.ratingValue = acceptanceRateText(context, dasherRating);
        acceptanceRate.subtitle = context.getString(R.string.rating_title_acceptance_rating);
        acceptanceRate.toolbarTitle = acceptanceRate.subtitle;
        acceptanceRate.description = context.getString(R.string.rating_acceptance_rate_description);
        acceptanceRate.ratingLevelKey = RatingUtils.getRatingTitle(dasherRating);
        acceptanceRate.ratingLevel = ratingLevelLabel(acceptanceRate.ratingLevelKey);
        // isPositive is true when fewer than 25 recent deliveries were completed: 24 gives true,
        // 25 gives false.
        acceptanceRate.isPositive = isBelowThreshold(dasherRating.getRecentDeliveriesCompleted());

        // The name shown in context text is the first name, unless localized names exist with a
        // non-empty abbreviated formal name, which then takes precedence. The completion, customer
        // and on-time builders repeat the same choice.
        String subtitle = dasher.getFirstName();
        if (dasher.getLocalizedNames() != null && !dasher.getLocalizedNames().getFormalNameAbbreviated().isEmpty()) {
            subtitle = dasher.getLocalizedNames().getFormalNameAbbreviated();
        }

        if (acceptanceRate.ratingLevelKey.equals(PERFECT)) {
            acceptanceRate.contextText = context.getString(R.string.rating_acceptance_rate_perfect, subtitle);
        } else if (acceptanceRate.ratingLevelKey.equals(GOOD)) {
            acceptanceRate.contextText = context.getString(R.string.rating_acceptance_rate_high, subtitle);
        } else if (acceptanceRate.ratingLevelKey.equals(MEDIUM)) {
            acceptanceRate.contextText = context.getString(R.string.rating_acceptance_rate_medium, subtitle);
        }

        acceptanceRate.tipsBodyText = context.getString(R.string.rating_acceptance_rate_tips);
        return acceptanceRate;
    }

    /**
     * Completion row, ratingType 3. Unlike the other builders, it takes its value, description and
     * level key already prepared from the CompletionRatingViewState instead of formatting them
     * from DasherRating.
     */
    public RatingRowData buildCompletionRow(CompletionRatingViewState completionRatingViewState, Dasher dasher) {
        RatingRowData completionRate = new RatingRowData();

        completionRate.ratingType = 3;
        completionRate.ratingValue = completionRatingViewState.getCompletionRate();
        completionRate.subtitle = context.getString(R.string.rating_title_completion_rating);
        completionRate.toolbarTitle = completionRate.subtitle;
        completionRate.description = completionRatingViewState.getCompletionRatingsDeactivationDesc();
        completionRate.ratingLevelKey = completionRatingViewState.getCompletionRatingLevel();
        completionRate.ratingLevel = ratingLevelLabel(completionRate.ratingLevelKey);

        completionRate.isPositive = isBelowThreshold(completionRatingViewState.getRecentDeliveriesCompleted());

        String subtitle = dasher.getFirstName();
        if (dasher.getLocalizedNames() != null && !dasher.getLocalizedNames().getFormalNameAbbreviated().isEmpty()) {
            subtitle = dasher.getLocalizedNames().getFormalNameAbbreviated();
        }

        // There is no default branch, so any key other than perfect, good or medium leaves
        // contextText unset.
        switch (completionRate.ratingLevelKey) {
            case PERFECT:
                completionRate.contextText = context.getString(R.string.rating_completion_rate_perfect, subtitle);
                break;
            case GOOD:
                completionRate.contextText = context.getString(R.string.rating_completion_rate_high, subtitle);
                break;
            case MEDIUM:
                completionRate.contextText = context.getString(R.string.rating_completion_rate_medium, subtitle);
                break;
        }

        completionRate.tipsBodyText = context.getString(R.string.rating_completion_rate_tips);
        return completionRate;
    }

    /**
     * Customer row, ratingType 1. Unlike most rows, its toolbar title uses a separate string from
     * its subtitle. The level key comes from RatingUtils.getRatingDetail, and the caller's
     * isHighlighted flag is copied onto the row.
     */
    public RatingRowData buildCustomerRow(DasherRating dasherRating, Dasher dasher, boolean isHighlighted) {
        RatingRowData customerRate = new RatingRowData();

        customerRate.ratingType = 1;
        customerRate.ratingValue = customerRatingText(context, dasherRating);
        customerRate.subtitle = context.getString(R.string.rating_title_customer_rating);
        customerRate.toolbarTitle = context.getString(R.string.rating_customer_rating_type);
        customerRate.description = context.getString(R.string.rating_customer_rate_description);
        customerRate.ratingLevelKey = RatingUtils.getRatingDetail(dasherRating);
        customerRate.ratingLevel = ratingLevelLabel(customerRate.ratingLevelKey);

        customerRate.isPositive = isBelowThreshold(dasherRating.getRecentDeliveriesCompleted());

        String subtitle = dasher.getFirstName();
        if (dasher.getLocalizedNames() != null && !dasher.getLocalizedNames().getFormalNameAbbreviated().isEmpty()) {
            subtitle = dasher.getLocalizedNames().getFormalNameAbbreviated();
        }

        if (customerRate.ratingLevelKey.equals(PERFECT)) {
            customerRate.contextText = context.getString(R.string.rating_customer_perfect_rating_text, subtitle);
        } else if (customerRate.ratingLevelKey.equals(GOOD)) {
            customerRate.contextText = context.getString(R.string.rating_customer_high_rating_text, subtitle);
        } else if (customerRate.ratingLevelKey.equals(MEDIUM)) {
            customerRate.contextText = context.getString(R.string.rating_customer_medium_rating_text, subtitle);
        }

        customerRate.tipsBodyText = context.getString(R.string.rating_customer_rate_tips);
        customerRate.isHighlighted = isHighlighted;
        return customerRate;
    }

    /**
     * Returns null when there are no delivery issues, so no row is shown. Both Boolean flags are
     * unboxed in the conditions, so callers must pass non-null values.
     */
    public RatingRowData buildDeliveryIssuesRow(DasherRating rating, Boolean deliveryVerificationV3Enabled, Boolean extremeLatenessEnabled) {
        if (rating.getNumDeliveryIssues() == 0) { return null; }

        // Branch choice with a nonzero issue count: v3 true and lateness false gives the
        // plural-titled issues row; lateness true gives the extreme-lateness row whatever v3 is;
        // both false gives null.
        if (deliveryVerificationV3Enabled && !extremeLatenessEnabled) {
            RatingRowData issuesRate = new RatingRowData();
            issuesRate.ratingType = 10;
            // The value is the raw issue count, for example 3 becomes the text "3", with no
            // percent formatting.
            issuesRate.ratingValue = String.valueOf(rating.getNumDeliveryIssues());
            issuesRate.subtitle = deliveryIssuesTitle(context, rating, extremeLatenessEnabled);
            issuesRate.toolbarTitle = issuesRate.subtitle;
            issuesRate.description = context.getString(R.string.rating_delivery_issues_description);
            // Any positive count maps to very_low.
            issuesRate.ratingLevelKey = deliveryIssuesLevel(rating);
            issuesRate.ratingLevel = ratingLevelLabel(issuesRate.ratingLevelKey);

            return issuesRate;
        } else if (extremeLatenessEnabled) {
            RatingRowData issueRate = new RatingRowData();
            issueRate.ratingType = 10;
            issueRate.ratingValue = String.valueOf(rating.getNumDeliveryIssues());
            issueRate.subtitle = deliveryIssuesTitle(context, rating, extremeLatenessEnabled);
            issueRate.toolbarTitle = issueRate.subtitle;
            issueRate.description = context.getString(R.string.rating_extreme_lateness_eligble_deliveries);
            issueRate.ratingLevelKey = deliveryIssuesLevel(rating);
            issueRate.ratingLevel = ratingLevelLabel(issueRate.ratingLevelKey);

            return issueRate;
        } else {
            return null;
        }
    }

    /**
     * Claim-rate row, ratingType 9. It returns null when no preassigned deliveries were claimed.
     * The completion score is passed to formatCountOrNoData as an integer that is already a
     * percentage, whereas the other percent rows scale a fraction by 100. The level key and the
     * tips body come straight from DasherRating.
     */
    public RatingRowData buildClaimRateRow(DasherRating rating) {
        if (rating.getPreassignClaimedDeliveryCount() == 0) { return null; }

        RatingRowData claimRate = new RatingRowData();

        claimRate.ratingType = 9;
        claimRate.ratingValue = formatCountOrNoData(context, rating.getPreassignCompletionScore());
        claimRate.subtitle = context.getString(R.string.rating_drive_title_completion_rate);
        claimRate.description = context.getString(R.string.rating_drive_claim_rate_description);
        claimRate.toolbarTitle = claimRate.subtitle;
        claimRate.ratingLevelKey = rating.getPreassignQualityLevel();
        claimRate.ratingLevel = ratingLevelLabel(claimRate.ratingLevelKey);
        claimRate.tipsTitleText = context.getString(R.string.rating_drive_claim_rate_tip_title);
        claimRate.tipsBodyText = rating.getPreassignEligibilityDescription();

        int claimedDeliveryCount = rating.getPreassignClaimedDeliveryCount();
        int completedDeliveryCount = rating.getPreassignCompletedDeliveryCount();
        // Each count is formatted into its sentence, and then the digits of that same count are
        // bolded inside it. For example, a claimed count of 12 bolds the substring "12".
        String claimedText = context.getString(R.string.rating_claimed_drive_delivery_count_text, claimedDeliveryCount);
        String completedText = context.getString(R.string.rating_completed_drive_delivery_count_text, completedDeliveryCount);

        CharSequence boldClaimText = FormatUtils.boldSubstring(claimedText, String.valueOf(claimedDeliveryCount));
        CharSequence boldCompletedText = FormatUtils.boldSubstring(completedText, String.valueOf(completedDeliveryCount));

        // statistics is built in a fixed order: the bolded claimed line, the separator string,
        // then the bolded completed line.
        claimRate.statistics = new SpannableStringBuilder()
                .append(boldClaimText)
                .append(context.getString(R.string.separator_section_lf))
                .append(boldCompletedText);

        return claimRate;
    }

    /**
     * Confirmed-at-store row, ratingType 5. isPositive is true under 10 lifetime drive deliveries
     * (9 gives true, 10 gives false). RatingUtils.getRatingSummary sets the level key, and
     * confirmedAtStoreSubtitle calls it again to choose the context text.
     */
    public RatingRowData buildConfirmedAtStoreRow(DasherRating rating) {
        RatingRowData confirmedAtStore = new RatingRowData();

        confirmedAtStore.ratingType = 5;
        confirmedAtStore.ratingValue = confirmedAtStoreRateText(context, rating);
        confirmedAtStore.subtitle = context.getString(R.string.rating_drive_title_confirmed_at_store_rate);
        confirmedAtStore.description = context.getString(R.string.rating_drive_confirmed_at_store_description);
        confirmedAtStore.isPositive = rating.getDriveLifeTimeDeliveryCount() < 10;

        confirmedAtStore.toolbarTitle = confirmedAtStore.subtitle;
        confirmedAtStore.ratingLevelKey = RatingUtils.getRatingSummary(rating);
        confirmedAtStore.ratingLevel = ratingLevelLabel(confirmedAtStore.ratingLevelKey);
        confirmedAtStore.contextText = confirmedAtStoreSubtitle(rating);
        confirmedAtStore.tipsBodyText = context.getString(R.string.rating_drive_confirmed_at_store_tips);
        confirmedAtStore.iconResId = R.drawable.drive_on_time_explanation;

        return confirmedAtStore;
    }

    /**
     * Same fields as buildConfirmedAtStoreRow except the tips body, which uses the v2 tips string.
     */
    public RatingRowData buildConfirmedAtStoreRowV2(DasherRating rating) {
        RatingRowData confirmedAtStore = new RatingRowData();

        confirmedAtStore.ratingType = 5;
        confirmedAtStore.ratingValue = confirmedAtStoreRateText(context, rating);
        confirmedAtStore.subtitle = context.getString(R.string.rating_drive_title_confirmed_at_store_rate);
        confirmedAtStore.description = context.getString(R.string.rating_drive_confirmed_at_store_description);
        confirmedAtStore.isPositive = rating.getDriveLifeTimeDeliveryCount() < 10;

        confirmedAtStore.toolbarTitle = confirmedAtStore.subtitle;
        confirmedAtStore.ratingLevelKey = RatingUtils.getRatingSummary(rating);
        confirmedAtStore.ratingLevel = ratingLevelLabel(confirmedAtStore.ratingLevelKey);
        confirmedAtStore.contextText = confirmedAtStoreSubtitle(rating);
        confirmedAtStore.tipsBodyText = context.getString(R.string.rating_drive_confirmed_at_store_tips_v2);
        confirmedAtStore.iconResId = R.drawable.drive_on_time_explanation;

        return confirmedAtStore;
    }

    /**
     * Drive deliveries-count row, ratingType 6. The value is the lifetime drive delivery count as
     * a plain integer. The key is no_data, and ratingLevel is not filled in here, unlike rows that
     * call ratingLevelLabel.
     */
    public RatingRowData buildDeliveriesCountRow(DasherRating rating) {
        RatingRowData recentDeliveries = new RatingRowData();

        recentDeliveries.ratingType = 6;
        recentDeliveries.ratingValue = String.valueOf(rating.getDriveLifeTimeDeliveryCount());
        recentDeliveries.subtitle = context.getString(R.string.ratings_drive_title_deliveries_count);
        recentDeliveries.description = context.getString(R.string.ratings_drive_deliveries_count_description);
        recentDeliveries.ratingLevelKey = NO_DATA;

        return recentDeliveries;
    }

    /**
     * On-time-to-consumer row, ratingType 7. RatingUtils.getRatingComment supplies the level key,
     * and onTimeToConsumerSubtitle uses it again for the context text. The tips string is
     * formatted with the dropoff-window start delta minutes from ratingsRepository.
     */
    public RatingRowData buildOnTimeToConsumerRow(DasherRating rating) {
        RatingRowData onTimeToConsumer = new RatingRowData();

        onTimeToConsumer.ratingType = 7;
        onTimeToConsumer.ratingValue = onTimeToConsumerRateText(context, rating);
        onTimeToConsumer.subtitle = context.getString(R.string.rating_drive_title_on_time_to_consumer_rate);
        onTimeToConsumer.description = context.getString(R.string.rating_drive_on_time_to_consumer_rate_description);
        onTimeToConsumer.isPositive = rating.getDriveLifeTimeDeliveryCount() < 10;

        onTimeToConsumer.toolbarTitle = onTimeToConsumer.subtitle;
        onTimeToConsumer.ratingLevelKey = RatingUtils.getRatingComment(rating);
        onTimeToConsumer.ratingLevel = ratingLevelLabel(onTimeToConsumer.ratingLevelKey);
        onTimeToConsumer.contextText = onTimeToConsumerSubtitle(rating);
        onTimeToConsumer.tipsBodyText = context.getString(R.string.rating_drive_on_time_to_consumer_tips, ratingsRepository.getDropoffWindowStartDeltaMinutes());
        onTimeToConsumer.iconResId = R.drawable.ontime_dropoff_illustration;

        return onTimeToConsumer;
    }

    /**
     * Same as buildOnTimeToConsumerRow except that the tips minutes come from
     * getDropoffWindowStartDeltaMinutesFallback.
     */
    public RatingRowData buildOnTimeToConsumerRowV2(DasherRating rating) {
        RatingRowData onTimeToConsumer = new RatingRowData();

        onTimeToConsumer.ratingType = 7;
        onTimeToConsumer.ratingValue = onTimeToConsumerRateText(context, rating);
        onTimeToConsumer.subtitle = context.getString(R.string.rating_drive_title_on_time_to_consumer_rate);
        onTimeToConsumer.description = context.getString(R.string.rating_drive_on_time_to_consumer_rate_description);
        onTimeToConsumer.isPositive = rating.getDriveLifeTimeDeliveryCount() < 10;

        onTimeToConsumer.toolbarTitle = onTimeToConsumer.subtitle;
        onTimeToConsumer.ratingLevelKey = RatingUtils.getRatingComment(rating);
        onTimeToConsumer.ratingLevel = ratingLevelLabel(onTimeToConsumer.ratingLevelKey);
        onTimeToConsumer.contextText = onTimeToConsumerSubtitle(rating);
        onTimeToConsumer.tipsBodyText = context.getString(R.string.rating_drive_on_time_to_consumer_tips, ratingsRepository.getDropoffWindowStartDeltaMinutesFallback());
        onTimeToConsumer.iconResId = R.drawable.ontime_dropoff_illustration;

        return onTimeToConsumer;
    }

    /**
     * On-time row, ratingType 8. The value, the category key and the level label all come
     * ready-made from DasherRating instead of ratingLevelLabel. The default branch covers low and
     * every other category with a message that takes no name.
     */
    public RatingRowData buildOnTimeRow(DasherRating dasherRating, Dasher dasher) {
        RatingRowData onTimeRate = new RatingRowData();

        onTimeRate.ratingType = 8;
        onTimeRate.ratingValue = dasherRating.getOnTimeRatingScoreDisplayText();
        onTimeRate.subtitle = context.getString(R.string.rating_title_on_time_rating);
        onTimeRate.toolbarTitle = onTimeRate.subtitle;
        onTimeRate.description = context.getString(R.string.rating_on_time_rating_description);
        onTimeRate.ratingLevelKey = dasherRating.getOnTimeRatingCategory();
        onTimeRate.ratingLevel = dasherRating.getOnTimeRatingCategoryDisplayText();

        String subtitle = dasher.getFirstName();
        if (dasher.getLocalizedNames() != null && !dasher.getLocalizedNames().getFormalNameAbbreviated().isEmpty()) {
            subtitle = dasher.getLocalizedNames().getFormalNameAbbreviated();
        }

        switch (onTimeRate.ratingLevelKey) {
            case PERFECT:
                onTimeRate.contextText = context.getString(R.string.rating_on_time_rating_perfect, subtitle);
                break;
            case GOOD:
                onTimeRate.contextText = context.getString(R.string.rating_on_time_rating_high, subtitle);
                break;
            case MEDIUM:
                onTimeRate.contextText = context.getString(R.string.rating_on_time_rating_medium, subtitle);
                break;
            default:
                onTimeRate.contextText = context.getString(R.string.rating_on_time_rating_low);
                break;
        }

        onTimeRate.tipsBodyText = context.getString(R.string.rating_on_time_rate_tips);
        return onTimeRate;
    }

    /**
     * Lifetime deliveries row, ratingType 4. It shows the overall lifetime delivery count rather
     * than the drive-only count, and uses the key no_data.
     */
    public RatingRowData buildLifetimeDeliveriesRow(DasherRating rating) {
        RatingRowData lifetimeDeliveries = new RatingRowData();

        lifetimeDeliveries.ratingType = 4;
        lifetimeDeliveries.ratingValue = String.valueOf(rating.getLifeTimeDeliveryCount());
        lifetimeDeliveries.subtitle = context.getString(R.string.rating_title_total_lifetime_deliveries);
        lifetimeDeliveries.description = context.getString(R.string.rating_total_lifetime_deliveries_description);
        lifetimeDeliveries.ratingLevelKey = NO_DATA;

        return lifetimeDeliveries;
    }

    /**
     * A positive count gives very_low; zero or a negative count gives perfect.
     */
    private String deliveryIssuesLevel(DasherRating rating) {
        if (rating.getNumDeliveryIssues() > 0) {
            return VERY_LOW;
        } else {
            return PERFECT;
        }
    }

    /**
     * With extremeLateness set, the title is a fixed string. Otherwise the plural resource is
     * chosen by issue count; in English, 1 picks the singular form and 3 the plural form. No
     * format arguments are passed.
     */
    private String deliveryIssuesTitle(Context context, DasherRating rating, boolean extremeLateness) {
        if (extremeLateness) {
            return context.getString(R.string.rating_extreme_lateness_contract_violations);
        } else {
            return context.getResources().getQuantityString(R.plurals.rating_title_delivery_issues_rating, rating.getNumDeliveryIssues());
        }
    }

    /**
     * Picks context text by summary key. medium and low include the deactivation threshold as a
     * percent, while very_low, no_data or any unknown key give an empty string.
     */
    private String confirmedAtStoreSubtitle(DasherRating rating) {
        String ratingSummary = RatingUtils.getRatingSummary(rating);
        switch (ratingSummary) {
            case PERFECT:
                return context.getString(R.string.rating_drive_confirmed_at_store_on_time_perfect);
            case GOOD:
                return context.getString(R.string.rating_drive_confirmed_at_store_on_time_high);
            case MEDIUM:
                return context.getString(R.string.rating_drive_confirmed_at_store_on_time_medium, formatPercent(context, rating));
            case LOW:
                return context.getString(R.string.rating_drive_confirmed_at_store_on_time_low, formatPercent(context, rating));
            default:
                return "";
        }
    }

    /**
     * The threshold is a fraction, scaled by 100 and truncated by the int cast, so 0.857 gives 85
     * rather than 86.
     */
    private String formatPercent(Context context, DasherRating rating) {
        return context.getString(R.string.number_format_decimal_percent, ((int) (rating.getDriveOnTimeRateDeactivationThreshold() * 100)));
    }

    /**
     * Follows the same key-to-text pattern as confirmedAtStoreSubtitle but keyed by
     * RatingUtils.getRatingComment. It uses the same deactivation threshold for the medium and low
     * messages.
     */
    private String onTimeToConsumerSubtitle(DasherRating rating) {
        String ratingComment = RatingUtils.getRatingComment(rating);
        switch (ratingComment) {
            case PERFECT:
                return context.getString(R.string.rating_drive_on_time_to_consumer_on_time_perfect);
            case GOOD:
                return context.getString(R.string.rating_drive_on_time_to_consumer_on_time_high);
            case MEDIUM:
                return context.getString(R.string.rating_drive_on_time_to_consumer_on_time_medium, formatPercent(context, rating));
            case LOW:
                return context.getString(R.string.rating_drive_on_time_to_consumer_on_time_low, formatPercent(context, rating));
            default:
                return "";
        }
    }

    /**
     * Shows no-data when there are no recent deliveries.
     */
    private String acceptanceRateText(Context context, DasherRating dasherRating) {
        if (dasherRating.getRecentDeliveryCount() == 0) {
            return context.getString(R.string.ratings_no_data_value);
        } else {
            // The rate fraction is scaled to a percent and truncated on the next line, so 0.92
            // shows 92. Only when both the rate and the lifetime count are zero does it show 100;
            // a zero rate with 5 lifetime deliveries still shows 0.
            float acceptRate = dasherRating.getAcceptRate() != 0.0f || dasherRating.getLifeTimeDeliveryCount() != 0 ? dasherRating.getAcceptRate() * 100f : 100f;

            return context.getString(R.string.number_format_decimal_percent, (int) acceptRate);
        }
    }

    /**
     * Shows no-data when there are no recent deliveries or the recent customer rating is exactly
     * 0.0. Any other rating goes through the two-decimal format string.
     */
    private String customerRatingText(Context context, DasherRating dasherRating) {
        if (dasherRating.getRecentDeliveryCount() == 0 || dasherRating.getNewRecentCustomerRating() == 0.0) {
            return context.getString(R.string.ratings_no_data_value);
        } else {
            return context.getString(R.string.number_format_float_two_decimals, dasherRating.getNewRecentCustomerRating());
        }
    }

    /**
     * Shows no-data with zero lifetime drive deliveries. Otherwise the rate fraction is scaled and
     * truncated, so 0.996 shows 99.
     */
    private String confirmedAtStoreRateText(Context context, DasherRating dasherRating) {
        if (dasherRating.getDriveLifeTimeDeliveryCount() == 0) {
            return context.getString(R.string.ratings_no_data_value);
        } else {
            return context.getString(R.string.number_format_decimal_percent, ((int) (dasherRating.getDriveConfirmedAtStoreOnTimeRate() * 100)));
        }

    }

    /**
     * Same rule as confirmedAtStoreRateText, applied to the on-time-to-consumer rate: no-data at
     * zero drive deliveries, otherwise the fraction is scaled by 100 and truncated.
     */
    private String onTimeToConsumerRateText(Context context, DasherRating dasherRating) {
        if (dasherRating.getDriveLifeTimeDeliveryCount() == 0) {
            return context.getString(R.string.ratings_no_data_value);
        } else {
            return context.getString(R.string.number_format_decimal_percent, ((int) (dasherRating.getDriveOnTimeToConsumerRate() * 100)));
        }
    }

    /**
     * The value is used as an already-scaled percent, so 87 shows 87 through the percent format.
     * Zero is treated as no data rather than 0 percent.
     */
    private String formatCountOrNoData(Context context, int value) {
        if (value == 0) {
            return context.getString(R.string.ratings_no_data_value);
        } else {
            return context.getString(R.string.number_format_decimal_percent, value);
        }
    }

    /**
     * Maps the six known keys to their localized labels and any other string to an empty label. It
     * calls equals on the argument, so the key must not be null.
     */
    protected String ratingLevelLabel(String ratingLevel) {
        if (ratingLevel.equals(PERFECT)) {
            return context.getString(R.string.rating_level_perfect);
        } else if (ratingLevel.equals(GOOD)) {
            return context.getString(R.string.rating_level_high);
        } else if (ratingLevel.equals(MEDIUM)) {
            return context.getString(R.string.rating_level_medium);
        } else if (ratingLevel.equals(LOW)) {
            return context.getString(R.string.rating_level_low);
        } else if (ratingLevel.equals(VERY_LOW)) {
            return context.getString(R.string.rating_level_very_low);
        } else if (ratingLevel.equals(NO_DATA)) {
            return context.getString(R.string.rating_level_no_data);
        }

        return "";
    }

    /**
     * Returns true below 25, so exactly 25 counts as not below.
     */
    protected boolean isBelowThreshold(int minimumDeliveries) {
        return minimumDeliveries < 25;
    }
}
