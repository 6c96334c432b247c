/*
 * Feeds a RecyclerView with an optional referral banner row followed by one row per announcement.
 * The banner takes position 0 only when shouldShowReferral holds, and every announcement position
 * then shifts down by one. The fragment pushes state through the three setters, and each setter
 * calls notifyDataSetChanged, so the banner can appear or vanish without further bookkeeping.
 * Tapping the banner starts ReferralActivity. Tapping an announcement calls the presenter and
 * opens AnnouncementDialog for that announcement's id.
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

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.Announcement;
import com.brarilio.driverapp.ui.referrals.ReferralActivity;
import com.brarilio.driverapp.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

class AnnouncementAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    private final AnnouncementsPresenter presenter;
    private List<Announcement> items = new ArrayList<>();

    /**
     * Starts as GONE with null text, so no banner row exists until a non-GONE visibility and a
     * non-empty text have both been set.
     */
    private int referralVisibility = View.GONE;
    private String referralText = null;

    AnnouncementAdapter(FragmentActivity activity, AnnouncementsPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Both conditions must hold: a visible setting with empty or null text still yields no banner
     * row.
     */
    private boolean shouldShowReferral() {
        return referralVisibility != View.GONE && !TextUtils.isEmpty(referralText);
    }

    @Override
    public int getItemCount() {
        // Example: three announcements with the banner shown give 4 rows, and without it 3.
        return items.size() + (shouldShowReferral() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the banner and type 1 an announcement; onCreateViewHolder maps these codes
        // back to layouts, so the two methods must agree.
        if (position == 0 && shouldShowReferral()) {
            return 0;
        } else {
            return 1;
        }
    }

    void setAnnouncements(List<Announcement> announcements) {
        // Copies the list so later changes to the caller's list cannot alter rows behind the
        // adapter's back; a null argument throws in the ArrayList constructor.
        items = new ArrayList<>(announcements);
        notifyDataSetChanged();
    }

    void setReferralText(String text) {
        referralText = text;
        notifyDataSetChanged();
    }

    void setReferralVisibility(int visibility) {
        referralVisibility = visibility;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Announcement rows subtract the banner offset: with the banner shown, position 1 binds
        // items[0], and without it position 0 does.
        if (holder instanceof ReferralViewHolder) {
            ((ReferralViewHolder) holder).bind();
        } else if (holder instanceof AnnouncementViewHolder) {
            ((AnnouncementViewHolder) holder).bind(items.get(position - (shouldShowReferral() ? 1 : 0)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            View referralsContainer = inflater.inflate(R.layout.referral_button, viewGroup, false);
            return new ReferralViewHolder(referralsContainer);
        } else {
            View announcementsContainer = inflater.inflate(R.layout.view_announcement_v2, viewGroup, false);
            return new AnnouncementViewHolder(announcementsContainer);
        }
    }

    public class ReferralViewHolder extends RecyclerView.ViewHolder {
        TextView referralTextView;
        View referralContainer;

        ReferralViewHolder(View view) {
            super(view);
            referralTextView = view.findViewById(R.id.referral_button_banner_text_view);
            referralContainer = view.findViewById(R.id.referral_button_container);
            // The listener uses the outer adapter's activity, so one banner click always starts
            // ReferralActivity from the hosting screen.
            referralContainer.setOnClickListener(v -> {
                Intent intent = new Intent(activity, ReferralActivity.class);
                activity.startActivity(intent);
            });
        }

        public void bind() {
            // Same test as shouldShowReferral; when it fails the container is hidden instead of
            // showing stale text.
            if (referralVisibility == View.GONE || TextUtils.isEmpty(referralText)) {
                referralContainer.setVisibility(View.GONE);
            } else {
                referralTextView.setText(referralText);
                referralContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView icon;
        TextView titleView;
        TextView dateView;
        Announcement announcement;

        AnnouncementViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.announcement_container);
            // Open announcement detail dialog when an item is clicked
            container.setOnClickListener(v -> {
                presenter.onReferralButtonClicked();
                // Reads the announcement field set by bind, so a recycled holder opens whichever
                // item it currently shows; clicks before the first bind would find it null.
                AnnouncementDialog.showAnnouncement(activity.getSupportFragmentManager(), announcement.getId());
            });
            icon = view.findViewById(R.id.announcement_icon);
            titleView = view.findViewById(R.id.announcement_title);
            dateView = view.findViewById(R.id.announcement_date);
        }

        public void bind(Announcement announcement) {
            this.announcement = announcement;
            titleView.setText(announcement.getTitle());

            // The creation time is formatted with its year by DateUtils, and every row gets the
            // same fixed icon.
            dateView.setText(DateUtils.formatDateWithYear(announcement.getCreationTime()));
            icon.setImageResource(R.drawable.ic_announcement_black);
        }
    }
}
