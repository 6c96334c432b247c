/*
 * Shows a driver's ratings and an optional drive section, acting as the view that RatingsPresenter
 * controls. onCreateView inflates the layout, binds the annotated fields, injects the presenter
 * and attaches itself. The presenter then calls the RatingsView methods to toggle loading, fill
 * rating rows, switch the drive section or show errors, and it follows the fragment's resume and
 * pause. The drive section is shown or hidden through three Group visibilities plus the claim-rate
 * row. Taps on rows go through one shared listener that logs an analytics event and opens the
 * explanation screen.
 */
package com.brarilio.driverapp.ui.ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.Analytics;
import com.brarilio.driverapp.experiments.ExperimentProvider;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.MainActivity;

public class RatingsFragment extends BaseFragment implements RatingsView {

    ExperimentProvider tracker;

    @BindView(R.id.content_container)
    View contentContainer;

    @BindView(R.id.customer_rating)
    RatingsRowView customerRating;

    @BindView(R.id.acceptance_rate)
    RatingsRowView acceptanceRate;

    @BindView(R.id.completion_rate)
    RatingsRowView completionRate;

    @BindView(R.id.on_time_group)
    Group onTimeOrEarlyRateContainer;

    @BindView(R.id.on_time_or_early_rate)
    RatingsRowView onTimeOrEarlyRateView;

    @BindView(R.id.total_deliveries)
    RatingsRowView totalDeliveries;

    @BindView(R.id.drive_container_group)
    Group driveOrdersContainerGroup;

    @BindView(R.id.drive_rating_group)
    Group driveRatingGroup;

    @BindView(R.id.drive_confirmed_at_store_rate)
    RatingsRowView driveConfirmedAtStoreRate;

    @BindView(R.id.drive_on_time_to_consumer_rate)
    RatingsRowView driveOnTimeToConsumerRate;

    @BindView(R.id.lifetime_drive_deliveries)
    RatingsRowView lifetimeDriveDeliveries;

    @BindView(R.id.drive_claim_rate)
    RatingsRowView driveClaimRate;

    @BindView(R.id.drive_not_eligible_description)
    AppCompatTextView driveIneligibleDescription;

    @BindView(R.id.drive_ineligible_group)
    Group driveIneligibleGroup;

    /**
     * Null until the inject call in onCreateView assigns it; onResume and onPause call it, so they
     * rely on onCreateView having run first.
     */
    public RatingsPresenter presenter;
    /**
     * One listener is shared by every bound row, and it reads the row data's type to choose the
     * analytics event.
     */
    private RatingClickListener clickListener = new RatingClickListener();

    public static RatingsFragment newInstance() {
        return new RatingsFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and the analytics event are set again on every resume, so each return to this
        // screen logs another ratings view.
        G0().setTitle(n(R.string.nav_ratings));
        Analytics.logRatingsViewed();
        presenter.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rating_fragment, container, false);
        bindViews(view);

        // Injection has to come before attachView because presenter is not set until this call.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void showLoading() {
        // The result is cast to MainActivity to reach its progress dialog; a null result skips the
        // dialog.
        AbstractToolbarActivity activity = (MainActivity) G0();
        if (activity != null) {
            activity.showProgressDialog(n(R.string.progress_loading));
        }
    }

    @Override
    public void hideLoading() {
        AbstractToolbarActivity activity = (MainActivity) G0();
        if (activity != null) {
            activity.hideProgressDialog();
        }
    }

    @Override
    public void hideDriveSection() {
        // Every drive element is set to GONE, including the claim-rate row, which showDriveRatings
        // also toggles on its own.
        driveOrdersContainerGroup.setVisibility(View.GONE);
        driveIneligibleGroup.setVisibility(View.GONE);
        driveRatingGroup.setVisibility(View.GONE);
        driveClaimRate.setVisibility(View.GONE);
    }

    @Override
    public void showDriveIneligible(String statusMessage) {
        // Keeps the outer drive container visible but swaps the ratings group for the ineligible
        // group, which carries statusMessage.
        driveIneligibleDescription.setText(statusMessage);
        driveOrdersContainerGroup.setVisibility(View.VISIBLE);
        driveRatingGroup.setVisibility(View.GONE);
        driveIneligibleGroup.setVisibility(View.VISIBLE);
        driveClaimRate.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        ((MainActivity) G0()).hideProgressDialog();
        super.onStop();
    }

    @Override
    public void showCustomerRatings(RatingRowData customerRatingData,
                                    RatingRowData acceptanceRateData, RatingRowData completionRateData,
                                    RatingRowData earlyRateData, RatingRowData totalDeliveriesData) {
        customerRating.bind(customerRatingData, clickListener);
        acceptanceRate.bind(acceptanceRateData, clickListener);
        completionRate.bind(completionRateData, clickListener);
        // A null earlyRateData hides the whole on-time group instead of binding the row, so the
        // presenter marks an absent on-time rate by passing null.
        if (earlyRateData != null) {
            onTimeOrEarlyRateContainer.setVisibility(View.VISIBLE);
            onTimeOrEarlyRateView.bind(earlyRateData, clickListener);
        } else {
            onTimeOrEarlyRateContainer.setVisibility(View.GONE);
        }
        // The delivery total is filled through setData rather than bind, so the shared click
        // listener is not handed to it here.
        totalDeliveries.setData(totalDeliveriesData);
        // The content container is made visible only after all rows have been filled.
        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDriveRatings(RatingRowData acceptedToArrivedData, RatingRowData arrivedToDeliverData,
                                 RatingRowData deliveriesLifetimeData, RatingRowData driveClaimRateData) {
        driveConfirmedAtStoreRate.bind(acceptedToArrivedData, clickListener);
        driveOnTimeToConsumerRate.bind(arrivedToDeliverData, clickListener);
        lifetimeDriveDeliveries.setData(deliveriesLifetimeData);
        // This follows the same null rule as the on-time rate: a null claim-rate hides that row,
        // and a non-null one is bound and shown.
        if (driveClaimRateData != null) {
            driveClaimRate.bind(driveClaimRateData, clickListener);
            driveClaimRate.setVisibility(View.VISIBLE);
        } else {
            driveClaimRate.setVisibility(View.GONE);
        }
        driveOrdersContainerGroup.setVisibility(View.VISIBLE);
        driveRatingGroup.setVisibility(View.VISIBLE);
        driveIneligibleGroup.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        displayError(errorMessage);
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    class RatingClickListener {

        // Logs the tapped rating type, then opens its explanation screen.
        void onRatingClicked(RatingRowData data) {
            // Type codes 9, 1, 2, 8 and 3 each log their own event; any other code logs nothing,
            // yet the explanation screen still opens below.
            switch (data.type) {
                case 9:
                    Analytics.logCustomerRatingClicked();
                    break;
                case 1:
                    Analytics.logAcceptanceRateClicked();
                    break;
                case 2:
                    Analytics.logCompletionRateClicked();
                    break;
                case 8:
                    Analytics.logDeliveryCountClicked();
                    break;
                case 3:
                    Analytics.logOnTimeRateClicked();
                    break;
            }
            // Opens the explanation screen with a() from the enclosing fragment and the tapped
            // row's data.
            RatingExplanationActivity.start(RatingsFragment.this.a(), data);
        }
    }
}
