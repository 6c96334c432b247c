/*
 * Feeds a RecyclerView with a list of announcements, optionally preceded by one referral header
 * row. The header exists only while its visibility is not GONE and its text is non-empty. The row
 * type, the item count and the position mapping all use that same test, so a present header shifts
 * every announcement down by one. Each setter replaces its state and calls notifyDataSetChanged,
 * which redraws the whole list. Tapping a row notifies the listener, and tapping the header starts
 * the referral screen.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.network.AnnouncementResponse;
import com.brarilio.driverapp.ui.referrals.ReferralActivity;
import com.brarilio.driverapp.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

class AnnouncementsAdapter extends RecyclerView.Adapter {

    private List<AnnouncementResponse> announcements = new ArrayList<>();
    private final FragmentActivity activity;

    private final AnnouncementListener listener;
    /**
     * Starts as GONE with null text, so the list has no header until both setters have been called
     * with showing values.
     */
    private int referralButtonVisibility = View.GONE;
    private String referralText = null;

    AnnouncementsAdapter(FragmentActivity activity,
                         AnnouncementListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Type 0 is the referral header and appears only at position 0 while hasReferralButton holds.
     * Every other position is type 1, an announcement row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasReferralButton()) {
            return 0;
        }

        return 1;
    }

    private boolean hasReferralButton() {
        return referralButtonVisibility != View.GONE && !TextUtils.isEmpty(referralText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(inflater.inflate(R.layout.referral_button, parent, false));
            default:
                return new AnnouncementViewHolder(
                        inflater.inflate(R.layout.view_announcement_v2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.updateReferralButton();
        } else if (holder instanceof AnnouncementViewHolder) {
            // To account for referral button.
            AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) holder;
            // With the header present, position 3 maps to announcements index 2; without it, to
            // index 3.
            announcementViewHolder.bind(announcements.get(position - (hasReferralButton() ? 1 : 0)));
        }
    }

    /**
     * Any value other than View.GONE counts as shown, INVISIBLE included.
     */
    void setButtonVisibility(int visibility) {
        referralButtonVisibility = visibility;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 4 announcements with a header give 5 rows, while empty referral text keeps
        // the count at 4 whatever the visibility.
        return announcements.size() + (hasReferralButton() ? 1 : 0);
    }

    void setAnnouncements(List<? extends AnnouncementResponse> announcements) {
        // The adapter keeps its own copy, so later changes to the caller's list do not reach the
        // rows until setAnnouncements is called again.
        this.announcements = new ArrayList<>(announcements);
        notifyDataSetChanged();
    }

    void setReferralText(String text) {
        referralText = text;
        notifyDataSetChanged();
    }

    class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.announcement_date)
        TextView announcementDate;
        @BindView(R.id.announcement_title)
        TextView announcementTitle;
        @BindView(R.id.announcement_icon)
        ImageView announcementIcon;
        @BindView(R.id.announcement_container)
        ViewGroup announcementContainer;

        /**
         * Set in bind and read by the click listener, so a recycled holder acts on the row it
         * currently shows.
         */
        AnnouncementResponse announcement;

        AnnouncementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            announcementContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAnnouncementClicked();
                    AnnouncementDialog.newInstance(announcement).a(activity.getSupportFragmentManager(), AnnouncementDialog.TAG);
                }
            });
        }

        public void bind(AnnouncementResponse announcement) {
            this.announcement = announcement;
            announcementTitle.setText(announcement.title);
            announcementDate.setText(TimeFormatter.formatDateTime(announcement.createdAt));
            // Every announcement gets the same fixed drawable as its icon.
            announcementIcon.setImageResource(R.drawable.ic_announcement_black);
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.referral_button)
        TextView referralButton;
        @BindView(R.id.referral_button_container)
        View referralButtonContainer;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            referralButtonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ReferralActivity.class);
                    activity.startActivity(intent);
                }
            });
        }

        /**
         * Repeats the hasReferralButton test. The hidden branch leaves the previous text in the
         * TextView.
         */
        public void updateReferralButton() {
            if (referralButtonVisibility == View.GONE || TextUtils.isEmpty(referralText)) {
                referralButtonContainer.setVisibility(View.GONE);
            } else {
                referralButton.setText(referralText);
                referralButtonContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
