/*
 * Shows one task of the active dash timeline. bind picks an icon, status text, name and deliver-by
 * time from the task type and from whether it is the next delivery. A tap opens either the
 * accept/decline screen or a task detail dialog. The holder keeps the task from the last bind for
 * the click handler. It also keeps the adapter's full list, which it uses for the first-item
 * divider check and for the task count sent with analytics.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.formatting.TimeFormatter;
import com.brarilio.driverapp.tasks.DasherTask;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.util.Analytics;
import com.brarilio.driverapp.util.DeliveryHelper;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;

import java.util.List;

public class ActiveTaskHolderV2 extends RecyclerView.ViewHolder {

    @BindView(R.id.task_symbol) ImageView taskSymbol;
    @BindView(R.id.task_name) TextView taskName;
    @BindView(R.id.deliver_time) TextView deliveryTimeView;
    @BindView(R.id.task_description) TextView taskDescription;
    @BindView(R.id.task_divider) View taskDivider;

    /**
     * Gives the deliver-by time for type 2 and 3 rows; filled by the inject call in the
     * constructor, not by this class.
     */
    DeliveryHelper timeEstimator;

    private AbstractToolbarActivity activity;
    private List<DasherTask> items;
    private DasherTask timelineItem;

    ActiveTaskHolderV2(View itemView, AbstractToolbarActivity activity, List<DasherTask> items) {
        super(itemView);
        this.activity = activity;
        this.items = items;

        ButterKnife.bind(this, itemView);

        DoorDashApp.getInstance().getAppComponent().inject(this);

        itemView.setOnClickListener(v -> onItemClicked());
    }

    private void onItemClicked() {
        // Type 1 is tracked as a pickup click; every other type, including 2 and 3, is tracked as
        // a drop-off click, and both send the list size.
        if (timelineItem.getType() == 1) {
            Analytics.trackPickupTaskClicked(m(), items.size());
        } else {
            Analytics.trackDropoffTaskClicked(m(), items.size());
        }

        // A task without a delivery skips the accept/decline check and opens the detail dialog.
        Delivery delivery = timelineItem.getDelivery();
        // a delivery that has not been accepted yet opens the accept/decline screen
        if (delivery != null && delivery.acceptance == null) {
            AcceptDeclineActivity.start(activity, delivery.id,
                    com.brarilio.driverapp.tracking.events.offer.OfferSource.NONE);
        } else {
            TaskDetailDialog.newInstance(timelineItem)
                    .show(activity.getSupportFragmentManager(), TaskDetailDialog.class.getSimpleName());
        }

    }

    public void bind(DasherTask item, boolean isLastItem, boolean isNextDelivery) {
        timelineItem = item;

        // Only the row holding the list's first task changes its divider: it is shown when that
        // row is also the last item and hidden otherwise. Other rows leave the divider as it is.
        if (items.indexOf(item) == 0) {
            taskDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        }
        String displayName = null;
        Delivery delivery = item.getDelivery();
        // Starts as the selected restaurant icon, and each branch keeps or replaces it. For
        // example, type 3 with isNextDelivery false switches to the unselected restaurant icon.
        int mId = R.drawable.ic_timeline_restaurant_selected;
        // Type 3 uses restaurant icons with the return-order status, the customer name and the
        // deliver-by time.
        if (item.getType() == 3) {
            if (!isNextDelivery) {
                mId = R.drawable.ic_timeline_restaurant_unselected;
            }
            taskSymbol.setImageResource(mId);

            taskDescription.setText(R.string.dropoff_instructions_return_order_status);
            if (delivery != null) {
                displayName = delivery.getCustomerName();
                String timeText = TimeFormatter.formatTime(timeEstimator.getDeliverByTime(delivery));

                this.deliveryTimeView.setText(deliveryTimeView.getContext().getString(R.string.timeline_adapter_delivery_deliver_by_time, timeText));
            } else {
                this.deliveryTimeView.setText("");
            }
        } else if (item.getType() == 2) {
            if (isNextDelivery) {
                mId = R.drawable.ic_timeline_customer_selected;
            } else {
                mId = R.drawable.ic_timeline_customer_unselected;
            }
            taskSymbol.setImageResource(mId);

            taskDescription.setText(R.string.dropoff_instructions_deliver_status);
            if (delivery != null) {
                displayName = delivery.getCustomerName();
                String timeText = TimeFormatter.formatTime(timeEstimator.getDeliverByTime(delivery));
                this.deliveryTimeView.setText(deliveryTimeView.getContext().getString(R.string.timeline_adapter_delivery_deliver_by_time, timeText));
            } else {
                this.deliveryTimeView.setText("");
            }
        } else {
            if (!isNextDelivery) {
                mId = R.drawable.ic_timeline_restaurant_unselected;
            }
            taskSymbol.setImageResource(mId);

            taskDescription.setText(R.string.go_to_restaurant_status);
            displayName = delivery != null ? delivery.getStoreName() : null;
            this.deliveryTimeView.setText("");
        }
        // A null or empty name, for example when delivery is null, shows the no-name placeholder
        // instead.
        if (TextUtils.isEmpty(displayName)) {
            taskName.setText(R.string.timeline_adapter_delivery_no_name_value);
        } else {
            taskName.setText(displayName);
        }
    }
}
