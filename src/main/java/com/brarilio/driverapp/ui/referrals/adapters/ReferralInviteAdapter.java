/*
 * Lays out the referral screen as one list with four kinds of row: a header with the offer text
 * and share buttons, a stats line, one row per invite, and a row shown when there are no invites.
 * loadItems has a factory turn a summary and an invite list into the items, then redraws.
 * getItemViewType gives each item a code from 0 to 3, onCreateViewHolder uses that code to build
 * the matching holder, and onBindViewHolder picks the bind call by holder class and casts the item
 * to match. These three methods have to agree on the pairing of item classes, codes and holders.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.ReferralTextHelper;
import com.brarilio.driverapp.helpers.TimeFormatter;
import com.brarilio.driverapp.models.domain.ReferralInvite;
import com.brarilio.driverapp.models.domain.ReferralSummary;
import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.brarilio.driverapp.util.Analytics;
import com.brarilio.driverapp.util.OfferTextFormatter;
import com.brarilio.driverapp.ui.referrals.EmailReferralActivity;
import com.brarilio.driverapp.ui.referrals.ReferralInfoDialog;
import com.brarilio.driverapp.ui.referrals.ReferralShareHelper;

import java.util.List;

import org.joda.time.DateTime;

public class ReferralInviteAdapter extends RecyclerView.Adapter {

    private ReferralItemFactory itemFactory;

    /**
     * Used to inflate rows, look up strings and colors, start the email screen, and supply the
     * fragment manager for the info dialog.
     */
    private FragmentActivity activity;

    /**
     * Null until loadItems runs; getItemCount treats null as an empty list.
     */
    private List<ReferralListItem> items;

    private ReferralShareHelper shareHelper;

    public ReferralInviteAdapter(FragmentActivity activity, ReferralItemFactory itemFactory, ReferralShareHelper shareHelper) {
        this.activity = activity;
        this.itemFactory = itemFactory;
        this.shareHelper = shareHelper;
    }

    public void loadItems(ReferralSummary summary, List<ReferralInvite> invites) {
        items = itemFactory.createItems(summary, invites);
        notifyDataSetChanged();
    }

    /**
     * Shows the completed and total referral figures and opens an info dialog from its icon.
     */
    public static class ReferralStatsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stats)
        TextView statsView;

        @BindView(R.id.info_icon)
        View infoIcon;

        FragmentActivity activity;

        public ReferralStatsViewHolder(View itemView, FragmentActivity activity, ReferralShareHelper shareHelper) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.activity = activity;
            // The details are fetched from the share helper on each click, so the dialog shows
            // whatever the helper holds at that moment.
            infoIcon.setOnClickListener(view -> {
                ReferralInfoDialog.newInstance(shareHelper.getReferralInfo().getDetails()).show(activity.getSupportFragmentManager(), "ReferralInviteAdapter");
            });
        }

        public void bind(ReferralStatsItem stats) {
            // Integer division drops the remainder: an amount of 2599 shows as 25.
            String completed = Integer.toString(stats.amount / 100);
            String total = Integer.toString(stats.count);

            // fixed offsets of the two highlighted values within the formatted stats text
            int completedIndex = 1 + completed.length();
            int totalIndex = total.length();
            int afterCompletesIndex = completedIndex + 14;
            int totalStartIndex = afterCompletesIndex + 5;

            Spannable wordToSpan = new SpannableString(activity.getString(R.string.referral_item_stats, completed, total));
            wordToSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.green)), 14, afterCompletesIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            wordToSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.green)), totalStartIndex, totalIndex + totalStartIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            statsView.setText(wordToSpan);
        }
    }

    /**
     * Shows one invite: the referee's name, the bonus, how many of the required steps are done,
     * and the expiry or completion date.
     */
    public static class ReferralInviteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.referee_name)
        TextView refereeName;

        @BindView(R.id.referral_bonus)
        TextView referralBonus;

        @BindView(R.id.referee_status)
        TextView refereeStatus;

        @BindView(R.id.invite_status)
        TextView inviteStatus;

        Context context;

        /**
         * Taken from the inflated layout once, in the constructor, so bind can restore the
         * original colors after a grey or green row.
         */
        private ColorStateList defaultNameColors;

        private ColorStateList defaultBonusColors;

        public ReferralInviteViewHolder(View pictureView, Context context) {
            super(pictureView);
            ButterKnife.bind(this, pictureView);
            this.context = context;
            defaultNameColors = refereeName.getTextColors();
            defaultBonusColors = referralBonus.getTextColors();
        }

        private boolean isExpired(ReferralInvite invite) {
            // True only when an expiry date exists and is earlier than now; an invite without an
            // expiry never counts as expired.
            return invite.getExpiresAt() != null && invite.getExpiresAt().before(DateTime.now().toDate());
        }

        public void bind(ReferralInvite invite) {
            refereeName.setText(invite.getRefereeName());
            referralBonus.setText(MoneyFormatter.format(invite.getBonusAmount()));
            // Reset first because holders are recycled; without this, a grey expired row or a
            // green bonus would carry over to the next invite this holder shows.
            refereeName.setTextColor(defaultNameColors);
            referralBonus.setTextColor(defaultBonusColors);

            // if the referee hasn't completed yet
            if (invite.getCompletedAt() == null) {
                String expiryDate;
                // Without an expiry date, a separator string from the resources is shown where the
                // date would go.
                if (invite.getExpiresAt() != null) {
                    expiryDate = TimeFormatter.formatDate(invite.getExpiresAt());
                } else {
                    expiryDate = context.getString(R.string.separator_dash_dash);
                }

                // An unfinished invite is either expired (name and bonus in grey, with its expiry
                // date) or still in progress (with the date it expires); a completed invite
                // instead gets a green bonus and its completion date.
                if (isExpired(invite)) {
                    refereeStatus.setText(context.getString(R.string.referral_item_referee_status_expired, invite.getCompletedCount(), invite.getRequiredCount()));
                    refereeName.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                    referralBonus.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                    inviteStatus.setText(context.getString(R.string.referral_item_invite_status_expired, expiryDate));
                } else {
                    refereeStatus.setText(context.getString(R.string.referral_item_referee_status_in_progress, invite.getCompletedCount(), invite.getRequiredCount()));
                    inviteStatus.setText(context.getString(R.string.referral_item_invite_status_expires, expiryDate));
                }
            } else {
                refereeStatus.setText(context.getString(R.string.referral_item_referee_status_completed, invite.getCompletedCount(), invite.getRequiredCount()));
                String completedDate = TimeFormatter.formatDate(invite.getCompletedAt());
                referralBonus.setTextColor(ContextCompat.getColor(context, R.color.green));
                inviteStatus.setText(context.getString(R.string.referral_item_invite_status_completed, completedDate));
            }
        }
    }

    /**
     * Shows the offer title and description and starts one sharing flow per button.
     */
    public static class ReferralHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.referral_offer_title)
        TextView title;

        @BindView(R.id.referral_offer_description)
        TextView referralOfferDescription;

        @BindView(R.id.email_container)
        View emailIcon;

        @BindView(R.id.facebook_container)
        View facebookIcon;

        @BindView(R.id.twitter_container)
        View twitterIcon;

        @BindView(R.id.messenger_container)
        View messengerIcon;

        private Activity activity;

        private ReferralShareHelper shareHelper;

        private ReferralTextHelper textHelper;

        public ReferralHeaderViewHolder(View itemView, Activity activity, ReferralShareHelper shareHelper, ReferralTextHelper textHelper) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.activity = activity;
            this.shareHelper = shareHelper;
            this.textHelper = textHelper;
            setupShareButtons();
        }

        /**
         * Each button logs its own analytics event before acting; email opens the in-app email
         * screen, while the other three go through the share helper with the current activity.
         */
        private void setupShareButtons() {
            twitterIcon.setOnClickListener(view -> {
                Analytics.trackTwitterShareClicked();
                shareHelper.shareOnTwitter(activity);
            });

            emailIcon.setOnClickListener(view -> {
                Analytics.trackEmailShareClicked();
                Intent emailIntent = new Intent(activity, EmailReferralActivity.class);
                activity.startActivity(emailIntent);
            });

            facebookIcon.setOnClickListener(view -> {
                Analytics.trackFacebookShareClicked();
                shareHelper.shareOnFacebook(activity);
            });

            messengerIcon.setOnClickListener(view -> {
                Analytics.trackMessengerShareClicked();
                shareHelper.shareOnMessenger(activity);
            });
        }

        public void bind(ReferralSummary summary) {
            int numberOfFriends = summary.getNumberOfFriends();
            // Both texts are built from the number of friends, and the description also uses the
            // referrer and referee bonuses.
            referralOfferDescription.setText(OfferTextFormatter.formatDescription(textHelper, numberOfFriends, summary.getReferrerBonus(), summary.getRefereeBonus()));
            title.setText(OfferTextFormatter.formatTitle(textHelper, numberOfFriends));
            // The title and description are set visible only after their text is in place.
            title.setVisibility(View.VISIBLE);
            referralOfferDescription.setVisibility(View.VISIBLE);
        }
    }

    public static class ReferralNoInviteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.referral_description)
        TextView referralDescription;

        public ReferralNoInviteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ReferralSummary referralSummary) {
            // INVISIBLE rather than GONE, so the description keeps its space in the row when the
            // friend count is 0.
            if (referralSummary.getNumberOfFriends() == 0) {
                referralDescription.setVisibility(View.INVISIBLE);
            } else {
                referralDescription.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which item class the entry at this position is cast to; this
        // matches because the holder was created from the code getItemViewType gave that item.
        if (holder instanceof ReferralInviteViewHolder) {
            ((ReferralInviteViewHolder) holder).bind(((ReferralInviteItem) items.get(position)).invite);
        } else if (holder instanceof ReferralHeaderViewHolder) {
            ((ReferralHeaderViewHolder) holder).bind(((ReferralHeaderItem) items.get(position)).summary);
        } else if (holder instanceof  ReferralStatsViewHolder) {
            ((ReferralStatsViewHolder) holder).bind(((ReferralStatsItem) items.get(position)));
        } else if (holder instanceof  ReferralNoInviteViewHolder) {
            ((ReferralNoInviteViewHolder) holder).bind(((ReferralNoInviteItem) items.get(position)).summary);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ReferralListItem item = items.get(position);

        // The codes 0 to 3 must match the branches in onCreateViewHolder.
        if (item instanceof ReferralHeaderItem) {
            return 0;
        } else if (item instanceof  ReferralStatsItem) {
            return 1;
        } else if (item instanceof ReferralInviteItem) {
            return 2;
        } else if (item instanceof  ReferralNoInviteItem) {
            return 3;
        }
        // Any other item class falls back to the base adapter's view type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View v = LayoutInflater.from(activity).inflate(R.layout.referral_invite_row, parent, false);
            return new ReferralInviteViewHolder(v, activity);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(activity).inflate(R.layout.referral_header_row, parent, false);
            // Each header holder gets its own text helper, built on the application instance
            // rather than the activity.
            ReferralTextHelper referralTextHelper = new ReferralTextHelper(DoorDashApp.getInstance());
            return new ReferralHeaderViewHolder(v, activity, shareHelper, referralTextHelper);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(activity).inflate(R.layout.referral_stats_row, parent, false);
            return new ReferralStatsViewHolder(v, activity, shareHelper);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.referral_no_invite_row, parent, false);
            return new ReferralNoInviteViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
