/*
 * A RecyclerView adapter that turns deliveries into flat rows of day headers and delivery items.
 * showDeliveries groups deliveries by the start of their estimated pickup day, sorts days
 * ascending and each day by pay, logs an analytics event and refreshes; updateItems shows them
 * ungrouped in the given order. Each row's type picks its view holder and bind branch, delivery
 * rows forward taps to the ItemActionListener from the constructor, and configure sets the
 * selectable flag and listener used by tier message rows.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.common.ItemActionListener;
import com.brarilio.driverapp.ui.schedule.dashQualification.TierMessageViewHolder;
import com.brarilio.driverapp.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids, returned by each row's getType and used to pick both the layout and the bind
     * branch.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_DELIVERY = 1;
    private static final int VIEW_TYPE_TIER_MESSAGE = 2;

    /**
     * Rows in display order; setItems and setGroupedItems rebuild it in place, and their callers
     * follow with notifyDataSetChanged.
     */
    private List<ListItem> items = new ArrayList<>();
    private boolean selectable;
    private ItemActionListener callbacks;
    private ListAdapterListener listener;

    interface ListAdapterListener extends TierMessageViewHolder.TierMessageListener {

    }

    public DeliveryListAdapter(ItemActionListener callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Flat mode: one DeliveryItem per delivery and no headers; null leaves the list empty.
     */
    private void setItems(@Nullable List<Delivery> values) {
        items.clear();

        if (values == null) {
            return;
        }

        for (Delivery d : values) {
            items.add(new DeliveryItem(d));
        }
    }

    private void setGroupedItems(@Nullable List<Delivery> values) {
        items.clear();

        // Keyed by the day returned by DateUtils.startOfDay, so deliveries picked up on the same
        // day share one list.
        Map<Date, List<Delivery>> map = new HashMap<>();

        if (values != null) {
            for (Delivery d : values) {
                Date day = DateUtils.startOfDay(d.getEstimatedPickupTime());
                List<Delivery> list = map.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                }

                list.add(d);
                map.put(day, list);
            }

            // Sorting the keys puts the days in chronological order, since HashMap iteration order
            // is undefined.
            List<Date> days = new ArrayList<>(map.keySet());
            Collections.sort(days);
            for (Date day : days) {
                items.add(new DateHeaderItem(day));

                List<Delivery> dayGroup = map.get(day);
                // Highest guaranteed pay first, then highest on-time bonus
                Collections.sort(dayGroup, (o1, o2) -> {
                    // Differences are taken as o2 minus o1, which gives descending order: with pay
                    // 900 for o1 and 1200 for o2, one is 300, positive, so o2 comes first; on
                    // equal pay the on-time bonus difference decides the same way, and 0 leaves
                    // them tied.
                    MonetaryFields one = o2.getGuaranteedPayForDriveDeliveryMonetaryFields().minus(o1.getGuaranteedPayForDriveDeliveryMonetaryFields());
                    MonetaryFields two = o2.getDasherConfirmAtConsumerOnTimeBonusMonetaryFields().minus(o1.getDasherConfirmAtConsumerOnTimeBonusMonetaryFields());

                    return one.getUnitAmount() != 0 ? one.getUnitAmount() : two.getUnitAmount();
                });

                // map.get(day) returns the list that was just sorted, so the rows follow the pay
                // order.
                for (Delivery d : map.get(day)) {
                    items.add(new DeliveryItem(d));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Nullable
    public ListItem getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public void showDeliveries(List<Delivery> items) {
        setGroupedItems(items);

        // Counts deliveries with a positive preferred-by-store bonus; null bonuses are skipped.
        int tBonus = 0;
        if (items != null) {
            for (Delivery d : items) {
                MonetaryFields bonus = d.getDasherPreferredByStoreBonusMonetaryFields();
                if (bonus != null && bonus.getUnitAmount() > 0) {
                    tBonus += 1;
                }
            }
        }

        // A null list reports 0 deliveries and 0 bonuses.
        AnalyticsEvents.viewPreassignList(items != null ? items.size() : 0, tBonus);
        notifyDataSetChanged();
    }

    public void updateItems(List<Delivery> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /**
     * Only stores the values; they are read when rows are next created or bound.
     */
    public void configure(boolean selectable, ListAdapterListener listener) {
        this.selectable = selectable;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows reuse the starting-points layout; any type other than header or delivery
        // gets a tier message row.
        if (viewType == VIEW_TYPE_DELIVERY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_delivery_item, parent, false);

            return new DeliveryViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_preassign_starting_points, parent, false);
            return new DayHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_preassign_tiering_wait_item, parent, false);
            // The listener field is read at tap time, so it reflects the latest configure call.
            view.setOnClickListener(v -> listener.onTierInfoClick());


            return new TierMessageViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (items.isEmpty()) return;

        ListItem item = getItem(position);
        if (item.getType() == VIEW_TYPE_HEADER) {
            Context context = viewHolder.itemView.getContext();
            DayHeaderViewHolder hHolder = (DayHeaderViewHolder) viewHolder;
            Date day = ((DateHeaderItem) item).date;
            // The header text joins a relative day description and an abbreviated month and day
            // through a string resource format.
            String dayLabel = context.getString(R.string.separator_day_and_date,
                    DateUtils.describeDay(context, day),
                    DateUtils.formatAbbrevMonthDay(day));
            hHolder.nameView.setText(dayLabel);
        } else if (item.getType() == VIEW_TYPE_DELIVERY) {
            DeliveryViewHolder dHolder = (DeliveryViewHolder) viewHolder;

            final Delivery delivery = ((DeliveryItem) item).delivery;
            dHolder.bind(delivery);
            // The position is read when the row is tapped, not when it is bound, so it stays
            // current after rows move.
            dHolder.itemView.setOnClickListener((v) -> callbacks.onItemAction(v, dHolder.getAdapterPosition(), delivery.getId()));
        } else if (item.getType() == VIEW_TYPE_TIER_MESSAGE) {
            TierMessageViewHolder holder = (TierMessageViewHolder) viewHolder;
            // The current selectable flag decides which tier message is shown.
            holder.setTierMessage(selectable);
        }
    }


    private interface ListItem {
        int getType();
    }

    private static class DateHeaderItem implements ListItem {
        private final Date date;

        private DateHeaderItem(Date date) {
            this.date = date;
        }

        @Override
        public int getType() {
            return VIEW_TYPE_HEADER;
        }
    }

    private static class DeliveryItem implements ListItem {
        private final Delivery delivery;

        private DeliveryItem(Delivery delivery) {
            this.delivery = delivery;
        }

        @Override
        public int getType() {
            return VIEW_TYPE_DELIVERY;
        }
    }

    public static class DayHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public DayHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.preassign_starting_point_name);
        }
    }
}
