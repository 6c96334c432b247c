package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsTracker;
import com.brarilio.driverapp.models.network.AnnouncementResponse;
import com.brarilio.driverapp.util.TimeFormatter;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.squareup.picasso.Picasso;

/**
 * Dialog used to display an {@link AnnouncementResponse}.
 */
@Instrumented
public class AnnouncementDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Used as the tag when the adapter shows this dialog and as the log tag.
     */
    public static final String TAG = AnnouncementDialog.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the announcement and onCreateDialog reads it back.
     */
    private static final String ARG_KEY_ANNOUNCEMENT = "ARG_KEY_ANNOUNCEMENT";

    @BindView(R.id.announcement_creation_date)
    TextView creationDateView;

    @BindView(R.id.announcement_title)
    TextView titleView;

    @BindView(R.id.announcement_image)
    ImageView imageView;

    @BindView(R.id.announcement_body)
    TextView bodyView;

    private AnnouncementResponse announcement;
    private Unbinder unbinder;

    public static AnnouncementDialog newInstance(AnnouncementResponse announcement) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_KEY_ANNOUNCEMENT, announcement);

        AnnouncementDialog announcementDialog = new AnnouncementDialog();
        announcementDialog.m(args);
        return announcementDialog;
    }

    {
        // Runs for every construction of the dialog, however it is created, not only through
        // newInstance.
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments may be absent. announcement then stays null, and populateView logs an error
        // instead of binding.
        Bundle arguments = L0();
        if (arguments != null) {
            announcement = arguments.getParcelable(ARG_KEY_ANNOUNCEMENT);
        }

        FragmentActivity activity = G0();

        final View view = View.inflate(activity, R.layout.dialog_announcement, null);
        populateView(view, announcement);

        // The inflated view is used even if nothing was populated, so a null announcement shows an
        // empty layout with only the dismiss button.
        return new AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                .setView(view)
                .setPositiveButton(R.string.button_dismiss,
                        (dialog, which) -> AnalyticsTracker.trackAnnouncementDismissed(announcement))
                .create();
    }

    @Override
    public void y1() {
        super.y1();

        // Views are not bound when there was no announcement to show.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void populateView(View dialogView,
                              AnnouncementResponse announcement) {

        // Returns before binding, so unbinder stays null and nothing is tracked as viewed.
        if (announcement == null) {
            Logger.error(TAG, "Unable to set announcement dialog view because "
                    + "announcement is null.");
            return;
        }

        AnalyticsTracker.trackAnnouncementViewed(announcement);

        // Bound here, after the null check, rather than in onCreateDialog.
        unbinder = ButterKnife.bind(this, dialogView);

        creationDateView.setText(TimeFormatter.formatDate(announcement.createdAt));
        titleView.setText(announcement.title);
        bodyView.setText(announcement.body);

        String imageUrl = announcement.imageUrl;
        // A null or empty URL hides the image instead of leaving an empty slot.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get()
                    .load(imageUrl)
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void C1() {
        super.C1();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    protected void D1() {
        super.D1();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}
