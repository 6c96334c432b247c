/*
 * Renders one delivery as a row in the batched pickup list: its display name, a pluralized item
 * count, an optional order number, and a pickup button whose text and color depend on a status
 * code resolved from the delivery. A tap on the whole row and a tap on the button both report the
 * bound delivery's id to the listener given at construction. The click handler reads the delivery
 * stored by bind, so bind has to run before a tap is handled. Each bind sets every view it touches
 * because the holder is reused for other deliveries.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.onDash.DashStatusResolver;

public class BatchItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the id of the delivery whose row or button was tapped.
     */
    public interface BatchItemListener {
        void onPickupSelected(String deliveryId);
    }
    private final Context context;
    private BatchItemListener listener;
    /**
     * Delivery from the latest bind call, replaced on every rebind and read by
     * notifyPickupClicked.
     */
    private Delivery item;

    private TextView titleText;
    private TextView itemCountText;
    private ImageView checkImage;
    private Button pickupButton;
    private TextView orderNumberText;

    BatchItemViewHolder(View view,
                        Context androidContext,
                        BatchItemListener listener) {

        super(view);
        this.context = androidContext;
        this.listener = listener;
        // Row taps and button taps go to the same handler, so both report the same delivery id.
        view.setOnClickListener((v) -> notifyPickupClicked());
        titleText = view.findViewById(R.id.title_text);
        itemCountText = view.findViewById(R.id.num_items);
        checkImage = view.findViewById(R.id.check_image);
        pickupButton = view.findViewById(R.id.pickup_button);
        orderNumberText = view.findViewById(R.id.order_number);

        pickupButton.setOnClickListener((v) -> notifyPickupClicked());
    }

    /**
     * Reports the id of whatever delivery is bound at tap time, not the one bound when the
     * listener was attached.
     */
    private void notifyPickupClicked() {
        listener.onPickupSelected(item.getId());
    }

    /**
     * Stores the delivery first so later taps use it, then fills title, count, order number and
     * button from that delivery.
     */
    public void bind(Delivery info) {
        item = info;

        String label = DeliveryLabels.getDisplayName(item);
        int status = DashStatusResolver.resolveStatusCode(item);
        String orderNumber = item.getOrderId();

        titleText.setText(label);

        // getQuantityString picks the plural form from the count and also passes the count as the
        // format argument, so a count of 1 selects the singular form with 1 substituted in.
        itemCountText.setText(itemCountText.getContext().getResources().getQuantityString(R.plurals.items_count_generic_format, item.getItemCount(), item.getItemCount()));

        // A null order id hides the order line with GONE so it takes no space; the visible branch
        // sets VISIBLE again because a recycled row may have been hidden before.
        if (orderNumber != null) {
            String orderIdText = item.getOrderId();
            String fullId = context.getString(R.string.pick_up_order_number, orderIdText);
            orderNumberText.setText(fullId);

            orderNumberText.setVisibility(View.VISIBLE);
        } else {
            orderNumberText.setVisibility(View.GONE);
        }

        // we always need to set all of these things because we are recycling views
        if (status == 8) {
            // Status 8 alone gets the positive text color, a visible check mark and the picked-up
            // label; every other status resets the color and hides the check.
            pickupButton.setTextColor(ContextExtensionsKt.getColorFromAttr(context, R.attr.textColorPositive));
            checkImage.setVisibility(View.VISIBLE);
            // need to show "picked up" button
            pickupButton.setText(R.string.pickup_button_picked_up);
        } else {
            pickupButton.setTextColor(ContextExtensionsKt.getColorFromAttr(context, R.attr.colorAccentedPrimary));
            checkImage.setVisibility(View.GONE);
            // Maps the remaining codes to labels: 1 confirm at store, 3 place order, 5 being
            // placed, 2 not ready; any other code, for example 4, falls through to the plain
            // pick-up label.
            if (status == 1) {
                pickupButton.setText(R.string.pickup_button_confirm_at_store);
            } else if (status == 3) {
                pickupButton.setText(R.string.pickup_button_place_order);
            } else if (status == 5) {
                pickupButton.setText(R.string.pickup_button_being_placed);
            } else if (status == 2) {
                pickupButton.setText(R.string.pickup_button_not_ready);
            } else {
                pickupButton.setText(R.string.pickup_button_pick_up);
            }
        }
    }

}
