/*
 * Builds the early-assign list from deliveries and renders three kinds of rows: date headers,
 * delivery rows and a tiering-wait footer. setOrders groups deliveries by calendar day under date
 * headers, sorts each day, counts bonus deliveries for analytics and, when a selected date is set,
 * appends a footer. setFlatOrders lists the deliveries with no headers or footer. The items list
 * is the only state the RecyclerView reads, and each item's getType picks both the holder that is
 * created and the way it is bound. configure must run before setOrders for the footer to appear,
 * and the footer uses the listener it sets.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.time.TimeFormatter;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.common.ItemClickListener;
import com.brarilio.driverapp.ui.schedule.preassign.tieringwait.TieringWaitHolder;
import com.brarilio.driverapp.util.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EarlyAssignOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: each ListItem returns one, and onCreateViewHolder maps it to a layout and
     * holder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DELIVERY = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Both build methods rebuild this list in place; the RecyclerView is notified only after the
     * rebuild.
     */
    private List<ListItem> items = new ArrayList<>();
    private boolean preassignEnabled;
    /**
     * When null, grouped lists get neither the extra tomorrow header nor the footer.
     */
    private Date selectedDate;

    private ItemClickListener clickListener;
    /**
     * Set by configure; the footer's click handler and its holder both use it.
     */
    private OrderActionListener listener;

    public EarlyAssignOrdersAdapter(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOrders(List<Delivery> deliveries) {
        buildGroupedItems(deliveries);
        // Counts deliveries with a positive bonus. For example, bonuses of 0, 200 and 50 log 3
        // shown and 2 with a bonus; a null list logs 0 and 0.
        int bonusDeliveries = 0;
        if (deliveries != null) {
            for (Delivery delivery : deliveries) {
                if (delivery.bonusAmount > 0) {
                    bonusDeliveries++;
                }
            }
        }
        Analytics.logEarlyAssignOrdersShown(deliveries != null ? deliveries.size() : 0, bonusDeliveries);
        // Full refresh, since the whole item list was replaced.
        notifyDataSetChanged();
    }

    public void setFlatOrders(List<Delivery> deliveries) {
        buildFlatItems(deliveries);
        notifyDataSetChanged();
    }

    private void buildFlatItems(List<Delivery> deliveries) {
        // A null list leaves the adapter empty; flat mode adds no headers or footer.
        items.clear();
        if (deliveries == null) {
            return;
        }
        for (Delivery deliveryItem : deliveries) {
            items.add(new DeliveryItem(deliveryItem));
        }
    }

    private void buildGroupedItems(List<Delivery> deliveries) {

        items.clear();
        // Deliveries keyed by the start of their scheduled day, so deliveries at 9:00 and 18:00 on
        // the same day share one key.
        final Map<Date, List<Delivery>> orders = new HashMap<>();
        // Defaults to now, so with no deliveries the tomorrow-header check below treats the list
        // as ending today.
        Date lastItem = new Date();
        if (deliveries != null) {
            for (Delivery deliveryItem : deliveries) {
                Date itemDay = TimeFormatter.startOfDay(deliveryItem.scheduledTime);
                List<Delivery> order = orders.get(itemDay);
                // The first delivery of a day creates that day's list; the put below repeats for
                // every delivery but only adds a key the first time.
                if (order == null) {
                    order = new ArrayList<>();
                }
                order.add(deliveryItem);
                orders.put(itemDay, order);
            }

            /* Grouping of deliveries by day */
            List<Date> dates = new ArrayList<>(orders.keySet());
            // HashMap keys have no order, so the dates are sorted ascending to list days in order,
            // which makes the last one the latest day.
            Collections.sort(dates);
            if (!dates.isEmpty()) {
                lastItem = dates.get(dates.size() - 1);
            }

            for (final Date date : dates) {
                items.add(new DateHeaderItem(date));

                // Sort the orders so that higher paying ones are first
                Collections.sort(
                        orders.get(date),
                        new Comparator<Delivery>() {
                            @Override
                            public int compare(Delivery o1, Delivery o2) {
                                // Pay descending, then priority descending as a tiebreak. Pays of
                                // 800 and 1000 put 1000 first; two at 1000 with priorities 1 and 3
                                // put priority 3 first.
                                if (o2.payAmount - o1.payAmount != 0) {
                                    return o2.payAmount - o1.payAmount;
                                }
                                return o2.priority - o1.priority;
                            }
                        });

                // Add each order to the collection
                for (Delivery deliveryItem : orders.get(date)) {
                    items.add(new DeliveryItem(deliveryItem));
                }
            }
        }

        // Also runs for a null or empty list, where lastItem is still now, so the result is a
        // tomorrow header followed by the footer.
        if (selectedDate != null) {
            // If no day after today is listed, add a header for tomorrow before the footer
            if (!TimeFormatter.isAfterToday(lastItem)) {
                // The header date is now plus 24 hours rather than the start of a day; the header
                // shows only its day and short date.
                items.add(new DateHeaderItem(TimeFormatter.addHours(new Date(), 24)));
            }
            items.add(new FooterItem());
        }
    }

    /**
     * Only stores the values. It neither rebuilds the items nor notifies the RecyclerView, so call
     * it before setOrders for a new selected date to take effect.
     */
    public void configure(Date selectedDate, boolean preassignEnabled, OrderActionListener listener) {
        this.selectedDate = selectedDate;
        this.preassignEnabled = preassignEnabled;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // Type ids come from getItemViewType; any type other than delivery or header gets the
        // footer layout.
        if (itemType == TYPE_DELIVERY) {
            View view =
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.list_delivery_item, viewGroup, false);
            return new EarlyAssignOrderHolder(view);
        } else if (itemType == TYPE_HEADER) {
            View header =
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(
                                    R.layout.fragment_preassign_starting_points,
                                    viewGroup,
                                    false);
            return new PreAssignStartingPointHolder(header);
        } else { // FOOTER
            View view =
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.list_preassign_tiering_wait_item, viewGroup, false);
            // Both the row click and the holder use listener, so configure must have set it before
            // a footer is created.
            view.setOnClickListener(v -> listener.onTieringWaitClicked());
            return new TieringWaitHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding while the list is empty.
        if (items.isEmpty()) {
            return;
        }

        // The item's type decides which holder cast is used; it matches the holder because
        // getItemViewType reads the same item.
        ListItem item = getItem(position);
        if (item.getType() == TYPE_HEADER) {
            Context context = holder.itemView.getContext();
            PreAssignStartingPointHolder preAssignStartingPointHolder =
                    (PreAssignStartingPointHolder) holder;
            Date date = ((DateHeaderItem) item).date;

            // The header text joins the formatted day name and the short date through a string
            // resource.
            String separatorText =
                    context.getString(
                            R.string.separator_day_and_date,
                            TimeFormatter.formatDay(context, date),
                            TimeFormatter.formatShortDate(date));

            preAssignStartingPointHolder.startingPoint.setText(separatorText);
        } else if (item.getType() == TYPE_DELIVERY) {
            EarlyAssignOrderHolder scheduledDeliveryHolder = (EarlyAssignOrderHolder) holder;
            Delivery delivery = ((DeliveryItem) item).delivery;

            scheduledDeliveryHolder.bind(delivery);
            // The click listener is attached again on every bind so it captures this row's
            // delivery id.
            scheduledDeliveryHolder.itemView.setOnClickListener(
                    view ->
                            clickListener.onItemClick(
                                    view, scheduledDeliveryHolder.m(), delivery.id));
        } else if (item.getType() == TYPE_FOOTER) {
            TieringWaitHolder footerHolder = (TieringWaitHolder) holder;
            // The footer shows state from configure: the selected date and whether pre-assign is
            // enabled.
            footerHolder.bind(selectedDate, preassignEnabled);
        }
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    public ListItem getItem(int position) {
        if (position < 0 || (position >= items.size())) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItem, this indexes directly and expects a valid position.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Header row for one day; date is the start of that day, or now plus 24 hours for the added
     * tomorrow header.
     */
    private class DateHeaderItem implements ListItem {

        private final Date date;

        private DateHeaderItem(Date date) {
            this.date = date;
        }

        @Override
        public int getType() {
            return TYPE_HEADER;
        }
    }

    /**
     * Delivery row wrapping one delivery, bound by EarlyAssignOrderHolder.
     */
    private class DeliveryItem implements ListItem {
        private final Delivery delivery;

        private DeliveryItem(Delivery delivery) {
            this.delivery = delivery;
        }

        @Override
        public int getType() {
            return TYPE_DELIVERY;
        }
    }

    /**
     * Footer row with no data of its own; its holder binds from selectedDate and preassignEnabled.
     */
    private class FooterItem implements ListItem {
        @Override
        public int getType() {
            return TYPE_FOOTER;
        }
    }

    /**
     * Common type for list entries; getType doubles as the RecyclerView view type.
     */
    private interface ListItem {
        int getType();
    }

    /**
     * Narrows the tiering-wait listener to the callback that the footer click uses.
     */
    interface OrderActionListener extends TieringWaitHolder.TieringWaitListener {
        @Override
        void onTieringWaitClicked();
    }

    /**
     * Holder for date header rows, inflated from the starting points layout; its one text view
     * shows the day label.
     */
    public class PreAssignStartingPointHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.preassign_starting_point_name)
        TextView startingPoint;

        public PreAssignStartingPointHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
