/*
 * Connects a RatingsFragment to its fifteen layout views and releases them again through Unbinder.
 * The constructor looks each view up by id in source, casts it to the field's class and assigns it
 * to the fragment, after which the fragment's show and hide methods can use those fields. unbind
 * nulls the same fifteen fields. After unbind the instance keeps no target, so a second call
 * throws.
 */
package com.brarilio.driverapp.ui.ratings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class RatingsFragment_ViewBinding implements Unbinder {
    private RatingsFragment target;

    public RatingsFragment_ViewBinding(RatingsFragment target, View source) {
        this.target = target;

        // contentContainer is fetched as a plain View, so only its presence is checked and not its
        // class.
        target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
        // A missing id or a mismatched class throws here with the quoted field name in the
        // message, so every row, group and text view must exist in the layout passed as source.
        target.customerRating = Utils.findRequiredViewAsType(source, R.id.customer_rating, "field 'customerRating'", RatingsRowView.class);
        target.acceptanceRate = Utils.findRequiredViewAsType(source, R.id.acceptance_rate, "field 'acceptanceRate'", RatingsRowView.class);
        target.completionRate = Utils.findRequiredViewAsType(source, R.id.completion_rate, "field 'completionRate'", RatingsRowView.class);
        target.onTimeOrEarlyRateContainer = Utils.findRequiredViewAsType(source, R.id.on_time_group, "field 'onTimeOrEarlyRateContainer'", Group.class);
        target.onTimeOrEarlyRateView = Utils.findRequiredViewAsType(source, R.id.on_time_or_early_rate, "field 'onTimeOrEarlyRateView'", RatingsRowView.class);
        target.totalDeliveries = Utils.findRequiredViewAsType(source, R.id.total_deliveries, "field 'totalDeliveries'", RatingsRowView.class);
        target.driveOrdersContainerGroup = Utils.findRequiredViewAsType(source, R.id.drive_container_group, "field 'driveOrdersContainerGroup'", Group.class);
        target.driveRatingGroup = Utils.findRequiredViewAsType(source, R.id.drive_rating_group, "field 'driveRatingGroup'", Group.class);
        target.driveConfirmedAtStoreRate = Utils.findRequiredViewAsType(source, R.id.drive_confirmed_at_store_rate, "field 'driveConfirmedAtStoreRate'", RatingsRowView.class);
        target.driveOnTimeToConsumerRate = Utils.findRequiredViewAsType(source, R.id.drive_on_time_to_consumer_rate, "field 'driveOnTimeToConsumerRate'", RatingsRowView.class);
        target.lifetimeDriveDeliveries = Utils.findRequiredViewAsType(source, R.id.lifetime_drive_deliveries, "field 'lifetimeDriveDeliveries'", RatingsRowView.class);
        target.driveClaimRate = Utils.findRequiredViewAsType(source, R.id.drive_claim_rate, "field 'driveClaimRate'", RatingsRowView.class);
        target.driveIneligibleDescription = Utils.findRequiredViewAsType(source, R.id.drive_not_eligible_description, "field 'driveIneligibleDescription'", AppCompatTextView.class);
        target.driveIneligibleGroup = Utils.findRequiredViewAsType(source, R.id.drive_ineligible_group, "field 'driveIneligibleGroup'", Group.class);
    }

    @Override
    public void unbind() {
        RatingsFragment target = this.target;
        // Checking and then clearing this.target before the fields are touched allows unbind to
        // run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's show and hide methods would dereference null,
        // so they must not run after unbinding.
        target.contentContainer = null;
        target.customerRating = null;
        target.acceptanceRate = null;
        target.completionRate = null;
        target.onTimeOrEarlyRateContainer = null;
        target.onTimeOrEarlyRateView = null;
        target.totalDeliveries = null;
        target.driveOrdersContainerGroup = null;
        target.driveRatingGroup = null;
        target.driveConfirmedAtStoreRate = null;
        target.driveOnTimeToConsumerRate = null;
        target.lifetimeDriveDeliveries = null;
        target.driveClaimRate = null;
        target.driveIneligibleDescription = null;
        target.driveIneligibleGroup = null;
    }
}
