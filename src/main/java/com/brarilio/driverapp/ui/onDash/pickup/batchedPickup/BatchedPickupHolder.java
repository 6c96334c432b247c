/*
 * Displays one row of the batched pickup list. bind stores the Delivery, shows the consumer's
 * first name and a pluralised item count, and styles the pickup button from the status code
 * computed by DashStatusResolver. Tapping the row or the button reports the bound delivery's id to
 * the PickupListener, so bind must have run before a click reaches notifyPickupRequested.
 */
package com.brarilio.driverapp.ui.onDash.pickup.batchedPickup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.onDash.DashStatusResolver;

public class BatchedPickupHolder extends RecyclerView.ViewHolder {
    private final Context context;

    @BindView(R.id.customer_name)
    TextView customerNameView;

    @BindView(R.id.num_items)
    TextView numItemsView;

    @BindView(R.id.check_image)
    ImageView checkImageView;

    @BindView(R.id.pickup_button)
    Button pickupButton;

    private PickupListener listener;
    private Delivery delivery;

    public interface PickupListener {
        void onPickupRequested(String deliveryId);
    }

    BatchedPickupHolder(View view, Context context, PickupListener listener) {
        super(view);
        ButterKnife.bind(this, view);

        this.context = context;
        this.listener = listener;

        // The row and its button share one handler, so both taps have exactly the same effect.
        view.setOnClickListener(v -> notifyPickupRequested());
        pickupButton.setOnClickListener(v -> notifyPickupRequested());
    }

    private void notifyPickupRequested() {
        // Relies on bind having set delivery; the id sent belongs to the delivery most recently
        // bound to this recycled holder.
        listener.onPickupRequested(delivery.getId());
    }

    public void bind(Delivery delivery) {
        this.delivery = delivery;

        int status = DashStatusResolver.resolveStatusCode(delivery);

        customerNameView.setText(delivery.getConsumerFirstName());

        // getQuantityString chooses the plural form from the first count and inserts the second
        // into it, so a count of 1 and a count of 4 can get different wording.
        numItemsView.setText(numItemsView.getContext().getResources().getQuantityString(R.plurals.items_count_generic_format, delivery.getItemCount(), delivery.getItemCount()));


        // status codes as returned by DashStatusResolver.resolveStatusCode
        if (status == 8) {
            // Status 8 gets green button text, a visible check image and the picked-up label;
            // every other status gets red text with the check hidden.
            pickupButton.setTextColor(
                    ContextCompat.getColor(context,
                            R.color.green));

            checkImageView.setVisibility(View.VISIBLE);
            pickupButton.setText(R.string.pickup_button_picked_up);
        } else {
            pickupButton.setTextColor(
                    ContextCompat.getColor(context,
                            R.color.red));

            checkImageView.setVisibility(View.GONE);

            // Codes 1, 3, 5 and 2 each get their own label, and any other code falls back to the
            // plain pick-up label.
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
