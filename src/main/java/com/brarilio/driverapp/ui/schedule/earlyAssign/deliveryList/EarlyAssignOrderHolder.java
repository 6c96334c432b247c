/*
 * Fills one delivery row in the early-assign list with the starting point, pay, merchant name and
 * time window. For preferred deliveries it also shows a tag and, when there is a bonus, the pay
 * before the bonus, struck through. The constructor gets the window helper from the app component
 * and binds the views, so bind can run again each time the row is recycled.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.time.TimeFormatter;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.brarilio.driverapp.util.DeliveryHelper;

import java.util.Date;

import javax.inject.Inject;

public class EarlyAssignOrderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.bottom_row)
    TextView bottomRow;

    @BindView(R.id.guaranteed_pay)
    TextView guaranteedPay;

    @BindView(R.id.time_window)
    TextView timeWindow;

    @BindView(R.id.merchant_name)
    TextView merchantName;

    @BindView(R.id.preferred_tag)
    TextView preferredTag;

    @BindView(R.id.before_bonus_pay)
    TextView beforeBonusPay;

    @Inject
    DeliveryHelper windowHelper;

    public EarlyAssignOrderHolder(View itemView) {
        super(itemView);
        DoorDashApp.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Delivery order) {

        // Reset on every bind because recycled rows keep the previous delivery's visibility;
        // showPreferredBonus turns them back on.
        preferredTag.setVisibility(View.GONE);
        beforeBonusPay.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(order.startingPoint)) {
            bottomRow.setText(order.startingPoint);
        } else {
            // An empty or null starting point clears the text rather than leaving the previous
            // row's value, and logs an error with the delivery id.
            bottomRow.setText("");
            Logger.logError(
                    new IllegalStateException(
                            "delivery.startingPoint is null. delivery.id=" + order.id));
        }

        String pay = MoneyFormatter.format(order.payAmount);

        guaranteedPay.setText(pay);
        merchantName.setText(order.getMerchantName());

        Date windowStart = windowHelper.getWindowStart(order);
        Date windowEnd = windowHelper.getWindowEnd(order);

        String newText =
                TimeFormatter.formatTimeRange(
                        timeWindow.getContext(),
                        windowStart,
                        windowEnd, false);

        timeWindow.setText(newText);

        if (order.isPreferred) {
            showPreferredBonus(order);
        }
    }

    private void showPreferredBonus(Delivery order) {
        if (order.bonusAmount > 0) {
            // Shows the pay without the bonus: payAmount 1200 and bonusAmount 300 give 900 to
            // format. With no positive bonus the tag is still shown but the old pay stays hidden.
            String originalPayString = MoneyFormatter.format(order.payAmount - order.bonusAmount);
            beforeBonusPay.setText(originalPayString);
            beforeBonusPay.setPaintFlags(beforeBonusPay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            beforeBonusPay.setVisibility(View.VISIBLE);
        }
        preferredTag.setVisibility(View.VISIBLE);
    }
}
