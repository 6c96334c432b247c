/*
 * Shows the referral screen as a RecyclerView. update asks ReferralItemBuilder for rows: a header,
 * then either a no-invites row or an optional stats row followed by one row per invite, and
 * redraws. getItemViewType maps each row class to a number, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the row back to its class and binds it.
 * The header holder wires its share buttons to the ReferralShareHelper, and the stats holder uses
 * the same helper for its info dialog.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.ReferralTextProvider;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails;
import com.brarilio.driverapp.core.models.domain.ReferralData;
import com.brarilio.driverapp.ui.referrals.EmailReferralActivity;
import com.brarilio.driverapp.ui.referrals.ReferralInfoDialog;
import com.brarilio.driverapp.ui.referrals.ReferralShareHelper;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ResourceProvider;

import java.util.List;
import org.joda.time.DateTime;

public class ReferralAdapter extends RecyclerView.Adapter {

    private FragmentActivity activity;
    private ReferralItemBuilder itemBuilder;
    /**
     * Null until update runs; getItemCount treats null as empty.
     */
    private List<ReferralItem> items;
    private ReferralShareHelper actions;


    public ReferralAdapter(FragmentActivity activity, ReferralItemBuilder itemBuilder, ReferralShareHelper actions) {
        this.activity = activity;
        this.itemBuilder = itemBuilder;
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These numbers must match onCreateViewHolder: 0 header, 1 stats, 2 invite, 3 no invites.
        ReferralItem item = items.get(position);
        if (item instanceof HeaderItem) {
            return 0;
        } else if (item instanceof StatsItem) {
            return 1;
        } else if (item instanceof InviteItem) {
            return 2;
        } else if (item instanceof NoInvitesItem) {
            return 3;
        }
        // Any other item class falls back to the default view type, 0.
        return super.getItemViewType(position);
    }

    public void update(ReferralProgramDetails referralDetails, List<ReferralData> invitedReferrals) {
        // Replaces the whole list and redraws every row; there is no per-row change tracking.
        items = itemBuilder.buildItems(referralDetails, invitedReferrals);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        // Dispatches on the holder's class. onCreateViewHolder picked that class from the same
        // view type, so the cast of the row matches it.
        if (viewHolder instanceof InviteViewHolder) {
            InviteViewHolder inviteViewHolder = (InviteViewHolder) viewHolder;
            InviteItem inviteItem = (InviteItem) items.get(index);
            inviteViewHolder.bind(inviteItem.invite);
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            HeaderItem headerItem = (HeaderItem) items.get(index);
            headerViewHolder.bind(headerItem.referral);
        } else if (viewHolder instanceof StatsViewHolder) {
            StatsViewHolder statsViewHolder = (StatsViewHolder) viewHolder;
            statsViewHolder.bind((StatsItem) items.get(index));
        } else if (viewHolder instanceof NoInvitesViewHolder) {
            NoInvitesViewHolder noInvitesViewHolder = (NoInvitesViewHolder) viewHolder;
            noInvitesViewHolder.bind(((NoInvitesItem) items.get(index)).referral);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        if (viewType == 2) {
            View view = inflater.inflate(R.layout.referral_invite_row, parent, false);
            return new InviteViewHolder(view, activity);
        }
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.referral_header_row, parent, false);
            // Each header holder gets its own ResourceProvider, built from the application
            // instance rather than from the activity.
            ResourceProvider r = new ResourceProvider(DoorDashApp.getInstance());
            return new HeaderViewHolder(view, activity, actions, r);
        }
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.referral_stats_row, parent, false);
            return new StatsViewHolder(view, activity, actions);
        }
        // Type 3 and any unmatched type get the no-invites row.
        View view = inflater.inflate(R.layout.referral_no_invite_row, parent, false);
        return new NoInvitesViewHolder(view);
    }

    /**
     * Binds one referral: name, bonus, delivery progress and a status line whose text and colors
     * depend on whether the invite is completed, expired or in progress.
     */
    public static class InviteViewHolder extends RecyclerView.ViewHolder {
        Context activity;
        TextView nameView;
        TextView bonusView;
        TextView statusView;
        TextView inviteStatusView;
        ColorStateList defaultNameColors;
        ColorStateList defaultBonusColors;

        public InviteViewHolder(View itemView, Context activity) {
            super(itemView);
            this.activity = activity;
            nameView = itemView.findViewById(R.id.referee_name);
            bonusView = itemView.findViewById(R.id.referral_bonus);
            statusView = itemView.findViewById(R.id.referee_status);
            inviteStatusView = itemView.findViewById(R.id.invite_status);
            // The default colors are saved once so that bind can restore them. A recycled holder
            // may still carry the gray or positive color of the item it showed before.
            defaultNameColors = nameView.getTextColors();
            defaultBonusColors = bonusView.getTextColors();
        }

        /**
         * Expired only when an expiry time exists and is before the value from DateTime.now().toDate(); a
         * referral with no expiry is never expired.
         */
        private boolean isExpired(ReferralData referralData) {

            return referralData.getExpiresAt() != null && referralData.getExpiresAt().before(DateTime.now().toDate());
        }

        public void bind(ReferralData referralData) {
            nameView.setText(referralData.getDisplayName());
            nameView.setTextColor(defaultNameColors);
            bonusView.setTextColor(defaultBonusColors);
            // Bonus text is only written when bonus fields exist; otherwise it is cleared.
            if (referralData.getReferrerBonusMonetaryFields() != null) {
                bonusView.setText(referralData.getReferrerBonusMonetaryFields().getDisplayString(true));
            } else {
                bonusView.setText("");
            }

            // When not completed, the deadline shows the expiry day, or the separator string when
            // there is no expiry, followed by expired or in-progress text. Each status string gets
            // the referee's delivery count and the target count.
            if (referralData.getCompletedAt() == null) {
                String deadlineText;
                if (referralData.getExpiresAt() != null) {
                    deadlineText = DateUtils.formatMonthDay(referralData.getExpiresAt());
                } else {
                    deadlineText = activity.getString(R.string.separator_dash_dash);
                }
                // An expired invite grays out both name and bonus with the theme's
                // colorControlNormal.
                if (isExpired(referralData)) {
                    statusView.setText(activity.getString(R.string.referral_item_referee_status_expired, referralData.getRefereeNumDeliveries(), referralData.getTargetNumDeliveries()));
                    nameView.setTextColor(ContextExtensionsKt.getColorFromAttr(activity, R.attr.colorControlNormal));
                    bonusView.setTextColor(ContextExtensionsKt.getColorFromAttr(activity, R.attr.colorControlNormal));
                    inviteStatusView.setText(activity.getString(R.string.referral_item_invite_status_expired, deadlineText));
                } else {
                    statusView.setText(activity.getString(R.string.referral_item_referee_status_in_progress, referralData.getRefereeNumDeliveries(), referralData.getTargetNumDeliveries()));
                    inviteStatusView.setText(activity.getString(R.string.referral_item_invite_status_expires, deadlineText));
                }
            } else {
                // When completed, the status shows the completion date and the bonus turns
                // textColorPositive; expiry is not checked on this path.
                statusView.setText(activity.getString(R.string.referral_item_referee_status_completed, referralData.getRefereeNumDeliveries(), referralData.getTargetNumDeliveries()));
                String completedText = DateUtils.formatMonthDay(referralData.getCompletedAt());
                bonusView.setTextColor(ContextExtensionsKt.getColorFromAttr(activity, R.attr.textColorPositive));
                inviteStatusView.setText(activity.getString(R.string.referral_item_invite_status_completed, completedText));
            }
        }
    }

    /**
     * Shows the stats line with the earnings and the completed count highlighted, plus an info
     * icon.
     */
    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        FragmentActivity activity;
        View infoIcon;
        TextView statsView;

        public StatsViewHolder(View itemView, FragmentActivity activity, ReferralShareHelper helper) {
            super(itemView);
            this.activity = activity;
            statsView = itemView.findViewById(R.id.stats);
            infoIcon = itemView.findViewById(R.id.info_icon);
            // The dialog gets the bonus fields of the helper's referral at click time, not those
            // of the bound item. It is shown through the activity's support fragment manager.
            infoIcon.setOnClickListener(v -> {
                ReferralInfoDialog infoDialog = ReferralInfoDialog.newInstance(helper.getReferral().getReferrerBonusMonetaryFields());
                infoDialog.show(activity.getSupportFragmentManager(), "ReferralInviteAdapter");

            });
        }

        public void bind(StatsItem item) {
            String earningsText = item.earnings.getDisplayString(true);
            String countText = Integer.toString(item.completedCount);

            String statsText = activity.getString(R.string.referral_item_stats, earningsText, countText);
            // The span offsets are fixed arithmetic on the text lengths. With earningsText
            // "$50.00" (6 characters) and count "3", the earnings span runs from 14 to 21 and the
            // count span from 26 to 27. The formatted string must reach these offsets or setSpan
            // throws IndexOutOfBoundsException.
            int earningStart = 14;
            int earningEnd = earningsText.length() + 1 + earningStart;
            int completedStart = earningEnd + 5;
            int completedEnd = completedStart + countText.length();
            Spannable str = new SpannableString(statsText);
            // Both spans use the theme's textColorPositive, and their end indexes are exclusive.
            str.setSpan(new ForegroundColorSpan(ContextExtensionsKt.getColorFromAttr(activity, R.attr.textColorPositive)), earningStart, earningEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextExtensionsKt.getColorFromAttr(activity, R.attr.textColorPositive)), completedStart, completedEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            statsView.setText(str);
        }
    }

    public static class NoInvitesViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionView;

        public NoInvitesViewHolder(View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.referral_description);
        }

        /**
         * INVISIBLE hides the description but keeps its space, so the row height is the same
         * whether or not the bonus is zero.
         */
        public void bind(ReferralProgramDetails referralDetails) {
            if (referralDetails.getReferrerBonus() == 0) {
                descriptionView.setVisibility(View.INVISIBLE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;

        View emailButton;
        View facebookButton;
        View twitterButton;
        View messengerButton;

        private ReferralShareHelper actions;
        private Activity activity;
        private ResourceProvider resourceProvider;

        /**
         * The click listeners are set once here, not in bind, because they use only the holder's
         * activity and helper, never the bound item.
         */
        public HeaderViewHolder(View itemView, Activity activity, ReferralShareHelper actions, ResourceProvider resourceProvider) {
            super(itemView);
            this.activity = activity;
            this.actions = actions;
            this.resourceProvider = resourceProvider;
            titleView = itemView.findViewById(R.id.referral_offer_title);
            descriptionView = itemView.findViewById(R.id.referral_offer_description);
            emailButton = itemView.findViewById(R.id.email_container);
            facebookButton = itemView.findViewById(R.id.facebook_container);
            twitterButton = itemView.findViewById(R.id.twitter_container);
            messengerButton = itemView.findViewById(R.id.messenger_container);
            bindShareButtons();
        }

        /**
         * Each button logs its analytics event before acting. Email opens EmailReferralActivity,
         * and the other three call the share helper.
         */
        private void bindShareButtons() {
            twitterButton.setOnClickListener(v -> {
                AnalyticsEvents.referTwitter();
                actions.shareToTwitter(activity);
            });

            emailButton.setOnClickListener(v -> {
                AnalyticsEvents.referEmail();
                activity.startActivity(new Intent(activity, EmailReferralActivity.class));
            });

            facebookButton.setOnClickListener(v -> {
                AnalyticsEvents.referFacebook();
                actions.shareLink(activity);
            });

            messengerButton.setOnClickListener(v -> {
                AnalyticsEvents.referMessenger();
                actions.shareWithFacebook(activity);
            });
        }

        /**
         * Title and description text come from ReferralTextProvider, using the bonus amount, with
         * deliveries required and days allotted added for the description. Both views are made
         * visible on every bind.
         */
        public void bind(ReferralProgramDetails referralDetails) {

            MonetaryFields amount = referralDetails.getReferrerBonusMonetaryFields();

            descriptionView.setText(ReferralTextProvider.referralHeaderDetails(resourceProvider, amount, referralDetails.getNumDeliveriesRequired(), referralDetails.getDaysAllotted()));
            titleView.setText(ReferralTextProvider.referralHeaderTitle(resourceProvider, amount));
            titleView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
        }
    }
}
