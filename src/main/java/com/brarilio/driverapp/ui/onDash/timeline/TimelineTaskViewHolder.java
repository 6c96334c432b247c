/*
 * Shows one Task in the timeline list and reacts to taps on it. bind picks the icon, description,
 * time and name from the task's action code and its delivery, and stores the task for the click
 * handler. A tap logs a merchant or customer analytics event with the row position and list size,
 * then opens the accept/decline screen for a delivery the dasher has not confirmed, or a task
 * detail dialog otherwise. The items list comes from the constructor and is read for its size and
 * for index lookups.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.notification.NotificationAction;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineActivity;
import com.brarilio.driverapp.util.DateUtils;

import java.util.Date;
import java.util.List;

public class TimelineTaskViewHolder extends RecyclerView.ViewHolder {

    private AbstractToolbarActivity activity;
    /**
     * Shared list reference from the constructor; its size goes into the analytics events and
     * indexOf decides the divider in bind.
     */
    private List<Task> items;

    /**
     * Set by bind and read by the click handler, so a recycled holder acts on the task it last
     * showed.
     */
    private Task timelineItem;

    private ImageView taskSymbol;
    private TextView taskName;
    private TextView deliverTime;
    private TextView taskDescription;
    private View taskDivider;


    TimelineTaskViewHolder(View view, AbstractToolbarActivity activity, List<Task> items) {
        super(view);

        this.activity = activity;
        this.items = items;

        DoorDashApp.getInstance().getAppComponent().injectTimelineTaskViewHolder(this);

        // Registered once here; because the lambda reads timelineItem at tap time, later binds
        // need no new listener.
        view.setOnClickListener(view1 -> onItemClick());
        taskSymbol = view.findViewById(R.id.task_symbol);
        taskName = view.findViewById(R.id.task_name);
        deliverTime = view.findViewById(R.id.deliver_time);
        taskDescription = view.findViewById(R.id.task_description);
        taskDivider = view.findViewById(R.id.task_divider);
    }

    private void onItemClick() {
        Delivery delivery = timelineItem.getStore();
        String deliveryId = delivery != null ? delivery.getId() : null;

        // Action code 1 is logged as a merchant tap, and every other code as a customer tap.
        if (timelineItem.getAction() == 1) {
            AnalyticsEvents.timelineTapMerchant(getAdapterPosition(), items.size(), deliveryId);
        } else {
            AnalyticsEvents.timelineTapCustomer(getAdapterPosition(), items.size(), deliveryId);
        }

        // A delivery that has not been accepted yet opens the accept/decline screen.
        if (delivery != null && delivery.getDasherConfirmedTime() == null) {
            AcceptDeclineActivity.start(activity, delivery.getId(), NotificationAction.NONE);
        } else {
            TaskDetailDialog.newInstance(timelineItem)
                    .show(activity.getSupportFragmentManager(),
                            TaskDetailDialog.class.getSimpleName());
        }
    }

    public void bind(Task taskItem, boolean isLastItem, boolean isNextUp) {
        String name = null;
        timelineItem = taskItem;
        // Only the task at index 0 of items sets the divider, shown when isLastItem is true; other
        // rows, and tasks missing from the list with index -1, keep whatever visibility the
        // recycled view had.
        if (items.indexOf(taskItem) == 0) {
            taskDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        }

        Delivery delivery = taskItem.getStore();
        Date time = null;

        if (delivery != null) {
            name = DeliveryLabels.getDisplayName(delivery);
            time = delivery.getQuotedDeliveryTime();
        }

        // Codes 3 and 2 show a deliver-by time when a delivery exists and a blank time otherwise;
        // code 3 uses the restaurant icon with the return-order text and code 2 the customer icon
        // with the deliver text.
        if (taskItem.getAction() == 3) {
            taskSymbol.setImageResource(isNextUp ? R.drawable.ic_timeline_restaurant_selected : R.drawable.ic_timeline_restaurant_unselected);
            taskDescription.setText(R.string.dropoff_instructions_return_order_status);
            if (delivery == null) {
                deliverTime.setText("");
            } else {
                String timeStr = DateUtils.formatTime12(time);
                deliverTime.setText(deliverTime.getContext().getString(R.string.timeline_adapter_delivery_deliver_by_time, timeStr));
            }
        } else if (taskItem.getAction() == 2) {
            taskSymbol.setImageResource(isNextUp ? R.drawable.ic_timeline_customer_selected : R.drawable.ic_timeline_customer_unselected);
            taskDescription.setText(R.string.dropoff_instructions_deliver_status);
            if (delivery == null) {
                deliverTime.setText("");
            } else {
                String timeStr = DateUtils.formatTime12(time);
                deliverTime.setText(deliverTime.getContext().getString(R.string.timeline_adapter_delivery_deliver_by_time, timeStr));
            }
        } else {
            // Every other code is a go-to-restaurant row: the location name replaces the display
            // name and the time is always blank.
            taskSymbol.setImageResource(isNextUp ? R.drawable.ic_timeline_restaurant_selected : R.drawable.ic_timeline_restaurant_unselected);
            taskDescription.setText(R.string.go_to_restaurant_status);
            if (delivery != null) {
                name = DeliveryLabels.getLocationName(delivery);
            }
            deliverTime.setText("");
        }

        // A null or empty name, such as for a task without a delivery, shows the placeholder text.
        if (TextUtils.isEmpty(name)) {
            taskName.setText(R.string.timeline_adapter_delivery_no_name_value);
        } else {
            taskName.setText(name);
        }
    }
}
