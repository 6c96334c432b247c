/*
 * RecyclerView adapter that shows one header row followed by one row per delivery. Tapping a
 * delivery's name or instructions fetches the current task list once, picks the first incomplete
 * task for that delivery and swaps SectionSelfHelpFragment into the activity's R.id.fragment
 * container. The dash state it passes depends on the task's action and on whether the driver has
 * been confirmed at the customer. One lookup is tracked at a time in taskSubscription, and that
 * lookup is disposed when a new tap arrives or when the adapter is detached.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.driverapp.tasks.Task;
import java.util.NoSuchElementException;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.common.HeaderViewHolder;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaskPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header only ever sits at position 0; every other position uses VIEW_TYPE_INFO (see
     * getItemViewType).
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_INFO = 2;

    private final List<Delivery> orders;
    private final FragmentActivity activity;
    private final TaskManager orderRepository;

    /**
     * Holds the pending task lookup, if any. openTask replaces it and onDetachedFromRecyclerView
     * disposes it.
     */
    private Disposable taskSubscription;

    DasherExperimentHelper analyticsTracker;

    TaskPickerAdapter(FragmentActivity activity, List<Delivery> orders, TaskManager orderRepository) {
        DoorDashApp.getInstance().getAppComponent().inject(this);
        this.activity = activity;
        this.orders = orders;
        this.orderRepository = orderRepository;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemViewType puts the header at position 0, so this cast matches the holder built by
        // onCreateViewHolder.
        if (position == 0) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.setHeaderText(activity.getString(R.string.self_help_picker_title));

        } else {
            final OrderInfoViewHolder holder = (OrderInfoViewHolder) viewHolder;
            // Subtracts one to skip the header row: position 1 reads orders.get(0) and position 3
            // reads orders.get(2).
            final Delivery delivery = orders.get(position - 1);

            // Holds the delivery's display name, which becomes the first format argument of the
            // instructions string.
            String itemCount = DeliveryLabels.getDisplayName(delivery);
            holder.setRestaurantName(DeliveryLabels.getLocationName(delivery));

            holder.setInstructions(activity.getString(R.string.self_help_picker_order_instructions,
                    itemCount,
                    DateUtils.formatTime12(delivery.getDynamicDeliveryTime())));

            // Listeners are set again on every bind, so a recycled holder always opens the
            // delivery it currently shows.
            holder.restaurantNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTask(delivery);
                }
            });

            holder.instructionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTask(delivery);
                }
            });
        }
    }

    private void openTask(final Delivery delivery) {

        // Disposing the earlier lookup means two quick taps cannot both finish and both commit a
        // fragment.
        if (taskSubscription != null) {
            taskSubscription.dispose();
        }

        // firstOrError takes only the task list current at the moment of the tap, then ends. An
        // empty stream surfaces as an error, and the error callback only logs it.
        taskSubscription = orderRepository.observeTasks().firstOrError()
                .map(tasks -> {
                    // Returns the first task that matches this delivery's id and is not complete.
                    // Earlier completed tasks for the same delivery are skipped.
                    for (Task task : tasks) {
                        if (task.getDeliveryId().equals(delivery.getId()) && !task.isComplete()) return task;
                    }
                    // The thrown exception goes to the error callback below, which only logs it,
                    // so the screen stays as it is.
                    throw new NoSuchElementException("No open task for delivery " + delivery.getId());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task -> {
                    // Task state 3 is a return, state 1 is a pickup, anything else is a drop-off.
                    SectionSelfHelpFragment fragment = SectionSelfHelpFragment.newInstance(
                            task.getAction() == 3 ? DashState.DASH_STATE_DROPPING_OFF_GOING_TO_RETURN
                                    : task.getAction() == 1 ? DashState.DASH_STATE_PICKING_UP
                                    : delivery.getDasherConfirmedAtConsumerTime() != null
                                            ? DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER
                                            : DashState.DASH_STATE_DROPPING_OFF_GOING_TO_CUSTOMER,
                            task.getId());

                    // The dash state is chosen by precedence. For example, action 2 with a
                    // confirmed-at-consumer time set gives DROPPING_OFF_AT_CUSTOMER; action 2
                    // without that time gives GOING_TO_CUSTOMER.
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

                    transaction.replace(R.id.fragment, fragment);
                    // The replace is not added to the back stack, so Back does not return to the
                    // list that was replaced.
                    transaction.commit();
                }, throwable -> Logger.verbose("TaskPickerAdapter", "Failed to retrieve task"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // getItemViewType only produces these two types, so the default branch is never reached.
        switch (type) {
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.view_header,
                        parent,
                        false));
            case VIEW_TYPE_INFO:
                return new OrderInfoViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.view_order_info, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_INFO;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row. An empty orders list still shows the header alone.
        return orders.size() + 1;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Stops a pending lookup from committing a fragment transaction after this adapter has
        // left the RecyclerView.
        if (taskSubscription != null) {
            taskSubscription.dispose();
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Looks up both text views once, at construction, so bind calls only set text and listeners.
     */
    public static class OrderInfoViewHolder extends RecyclerView.ViewHolder {

        TextView restaurantNameView;
        TextView instructionsView;

        OrderInfoViewHolder(View itemView) {
            super(itemView);

            restaurantNameView = (TextView) itemView.findViewById(R.id.restaurant_name);
            instructionsView = (TextView) itemView.findViewById(R.id.instructions);
        }

        public void setInstructions(String text) {
            instructionsView.setText(text);
        }

        public void setRestaurantName(String text) {
            restaurantNameView.setText(text);
        }
    }
}
