/*
 * Fills one delivery row of the list with its starting point, guaranteed pay, merchant name and
 * time window. Because holders are reused, bind first hides the preferred tag and the
 * struck-through pre-bonus pay, and shows them again only for a preferred-dasher delivery through
 * showBeforeBonusPay.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.util.DateUtils;

import java.util.Date;

public class DeliveryViewHolder extends RecyclerView.ViewHolder {
    private TextView startingPointView;
    private TextView guaranteedPayView;
    private TextView timeWindowView;
    private TextView merchantNameView;
    private TextView preferredTagView;
    private TextView beforeBonusPayView;

    public DeliveryViewHolder(View itemView) {
        super(itemView);
        DoorDashApp.getInstance().getAppComponent().inject(this);
        startingPointView = itemView.findViewById(R.id.bottom_row);
        guaranteedPayView = itemView.findViewById(R.id.guaranteed_pay);
        timeWindowView = itemView.findViewById(R.id.time_window);
        merchantNameView = itemView.findViewById(R.id.merchant_name);
        preferredTagView = itemView.findViewById(R.id.preferred_tag);
        beforeBonusPayView = itemView.findViewById(R.id.before_bonus_pay);
    }

    /**
     * The pre-bonus price is the guaranteed pay minus the preferred-by-store bonus; e.g. 12.00 pay
     * with a 2.00 bonus shows 10.00 struck through. It appears only when both amounts exist and
     * the bonus is positive, while the preferred tag is shown whenever this method runs.
     */
    private void showBeforeBonusPay(Delivery delivery) {
        MonetaryFields total = delivery.getGuaranteedPayForDriveDeliveryMonetaryFields();
        MonetaryFields bonus = delivery.getDasherPreferredByStoreBonusMonetaryFields();

        if (total != null && bonus != null && bonus.getUnitAmount() > 0) {
            String beforeBonusStr = total.minus(bonus).getDisplayString();
            beforeBonusPayView.setText(beforeBonusStr);
            // The strike-through flag is OR-ed in so the view's other paint flags are kept.
            beforeBonusPayView.setPaintFlags(beforeBonusPayView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            beforeBonusPayView.setVisibility(View.VISIBLE);
        }

        preferredTagView.setVisibility(View.VISIBLE);
    }

    public void bind(Delivery delivery) {
        // reset these
        preferredTagView.setVisibility(View.GONE);
        beforeBonusPayView.setVisibility(View.GONE);

        // set start location
        String startPoint = delivery.getStartingPointName();
        if (!TextUtils.isEmpty(startPoint)) {
            startingPointView.setText(startPoint);
        } else {
            // When the name is empty, an error is logged and the view's text is cleared.
            startingPointView.setText(null);
            Logger.logError(new IllegalStateException("delivery.startingPoint is null. delivery.id=" + delivery.getId()));
        }

        // set pay
        String guaranteed = delivery.getGuaranteedPayForDriveDeliveryMonetaryFields().getDisplayString();
        guaranteedPayView.setText(guaranteed);

        // set merchant
        merchantNameView.setText(DeliveryLabels.getLocationName(delivery));

        // set window time
        Date end = delivery.getDynamicDeliveryTime();
        // The window runs from the date DeliveryLabels picks for this delivery to its dynamic
        // delivery time.
        Date start = DeliveryLabels.getRelevantDate(delivery);
        String window = DateUtils.formatTimeRange(timeWindowView.getContext(), start, end, false);
        timeWindowView.setText(window);

        // Only preferred-dasher deliveries get the tag and pre-bonus price; all others keep them
        // hidden by the reset at the top of bind.
        if (delivery.isPreferredDasher()) {
            showBeforeBonusPay(delivery);
        }
    }
}
