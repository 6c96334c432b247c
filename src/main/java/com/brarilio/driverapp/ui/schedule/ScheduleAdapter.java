/*
 * Feeds one RecyclerView with the whole schedule screen as a flat list of rows: an optional
 * scheduled-dashes card, an optional deliveries block, one block of time slots per starting point,
 * and a last row whose kind depends on footerState. Each setter stores its data and calls
 * notifyDataSetChanged. Every row lookup is recomputed from the current fields on each call, so
 * getItemCount, getItemViewType and onBindViewHolder must agree on the same section sizes.
 * onCreateViewHolder maps row kinds to holders, whose clicks go out through
 * ScheduleAdapterListener. The scheduled-dashes holder subscribes to updates when bound and drops
 * them when detached.
 */
package com.brarilio.driverapp.ui.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.StartingPoint;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.schedule.dashQualification.TierMessageViewHolder;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder;
import com.brarilio.driverapp.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks the hosting screen implements; on top of these it inherits the tier message
     * callbacks that TierMessageViewHolder calls.
     */
    public interface ScheduleAdapterListener extends TierMessageViewHolder.TierMessageListener {

        /**
         * Called when a time slot row is tapped, with the slot that row was bound to.
         */
        void onTimeSlotDetail(TimeSlotAtSp timeSlot);

        /**
         * Called when the collapsed deliveries footer row is tapped.
         */
        void onEarlyAssignRequested();

        /**
         * Called after a delivery row tap has been reported to telemetry.
         */
        void onDeliveryClicked(Delivery delivery);

        /**
         * Called from the intro layout of the deliveries heading.
         */
        void showDashSettings();

        /**
         * Called by the retry button in the error footer row.
         */
        void onRetryClicked();

        /**
         * Called from the screening layout of the deliveries heading.
         */
        void onDriveScreeningRequested();
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; only their
     * distinctness matters. E_FOOTER is the collapsed deliveries footer, while the E_FOOTER_* ids
     * are the list's last row, chosen from footerState.
     */
    private static final int E_HEADING = 1;
    private static final int E_DELIVERY = 2;
    private static final int E_FOOTER = 4;
    private static final int E_TIER_MSG = 5;
    private static final int E_STARTING_POINT = 6;
    private static final int E_TIME_SLOT = 7;
    private static final int E_EMPTY = 8;
    private static final int E_SCHEDULED_DASHES = 0;
    private static final int E_NO_DELIVERIES = 3;
    private static final int E_FOOTER_LOADING = 9;
    private static final int E_FOOTER_ERROR = 10;
    private static final int E_FOOTER_NO_TIMESLOTS = 11;

    /**
     * Receives row clicks; the inner holder classes reach it through the enclosing adapter.
     */
    private ScheduleAdapterListener listener;
    /**
     * May be null when the host is not a toolbar activity; it is only handed on to the
     * scheduled-dashes holder.
     */
    private AbstractToolbarActivity activity;

    /**
     * Starting points keyed by id. setTimeSlots rebuilds it, and the adapter reads it to label
     * group headers and slot rows.
     */
    private ConcurrentHashMap<Integer, StartingPoint> startingPoints = new ConcurrentHashMap<>();
    /**
     * One inner list per starting point. Groups are never empty once set through setTimeSlots, and
     * null means there are no time slot rows.
     */
    private List<List<TimeSlotAtSp>> timeSlots;

    private List<Delivery> deliveries;
    private ScheduleDashTelemetry dashManager;
    /**
     * Deliveries block flags: showDeliveries turns the block on, expanded drops its footer row,
     * and altHeading picks which expanded heading layout shows.
     */
    private boolean showDeliveries = false;
    private Boolean altHeading = false;
    /**
     * Starts as loading, so a progress row shows before any data arrives; FOOTER_STATE_NONE
     * removes the last row entirely.
     */
    private int footerState = FooterViewHolder.FOOTER_STATE_LOADING;
    /**
     * Null until setDeliveryCount is called. While null, the heading shows the minimum pay text
     * and the footer hides the count.
     */
    private Integer deliveryCount;
    private boolean expanded = false;
    /**
     * Passed as is to tier message rows; may be null.
     */
    private Boolean showTiering;
    private List<ScheduledDelivery> scheduledDashes;

    public ScheduleAdapter(ScheduleAdapterListener listener, AbstractToolbarActivity activity, ScheduleDashTelemetry manager) {
        this.listener = listener;
        this.activity = activity;
        this.dashManager = manager;
        // Asks the application's dependency graph to inject into this adapter.
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Counts each starting point group as its slots plus two rows, a header above and a spacer
     * below; empty groups add nothing. Example: groups of 3 and 2 slots give 5 + 4 = 9 rows.
     */
    private int getTimeSlotRowCount() {
        int slots = 0;
        if (timeSlots != null && timeSlots.size() != 0) {
            for (List<TimeSlotAtSp> slot : timeSlots) {
                if (slot.size() > 0) {
                    slots += slot.size() + 2;
                }
            }
        }
        return slots;
    }

    /**
     * Maps a list position to the slot it shows by walking the groups. index is the offset into
     * the time slot section, and spIndex is the offset of the current group's first slot, starting
     * at 1 to skip the first header. Example with groups of 3 and 2 and no rows above: position 6
     * gives local 5, too large for the first group, so spIndex moves to 1 + 3 + 2 = 6 and local 0
     * returns the second group's first slot. It is only called for positions typed E_TIME_SLOT.
     */
    private TimeSlotAtSp getTimeSlotAt(int position) {
        int index = position - getScheduledDashRowCount() - getDeliveryRowCount();
        int spIndex = 1;
        // Positions before the first slot row, including the first group's header, have no slot.
        if (spIndex > index) {
            return null;
        }

        for (List<TimeSlotAtSp> slot : timeSlots) {
            int local = index - spIndex;
            if (local < slot.size()) {
                return slot.get(local);
            }
            spIndex += slot.size() + 2;
        }
        return null;
    }

    /**
     * Sizes the deliveries block: a heading, at most two deliveries, and a footer while collapsed,
     * with one empty-state row when the list is null or empty. Example: 5 deliveries collapsed
     * give 2 + 2 = 4 rows (heading, two deliveries, footer); none collapsed give 1 + 2 = 3
     * (heading, empty state, footer); 3 expanded give 2 + 1 = 3 (heading, two deliveries).
     */
    private int getDeliveryRowCount() {
        if (!showDeliveries) {
            return 0;
        }
        int size = 0;
        if (deliveries != null) {
            size = Math.min(deliveries.size(), 2);
        }
        if (expanded) {
            size++;
            return size + 0;
        } else {
            // A collapsed block keeps at least one row between heading and footer, so the empty
            // state has a place.
            return Math.max(size, 1) + 2;
        }
    }

    /**
     * Finds the group whose header or slots cover the position and returns that group's starting
     * point, looked up by the id on its first slot. spIndex sits at each group's header. With
     * groups of 3 and 2, position 5 is not below 3, so spIndex moves to 5 and the second group's
     * point is returned. The result is null when the id is missing from startingPoints.
     */
    private StartingPoint getStartingPointAt(int position) {
        int index = position - getScheduledDashRowCount() - getDeliveryRowCount();
        if (index < 0) {
            return null;
        }
        int spIndex = 0;
        for (List<TimeSlotAtSp> slot : timeSlots) {
            if (index - spIndex < slot.size()) {
                return startingPoints.get(slot.get(0).getStartingPointId());
            }
            spIndex += slot.size() + 2;
        }
        return null;
    }

    /**
     * All scheduled dashes share a single card, so this is one row or none.
     */
    private int getScheduledDashRowCount() {
        return scheduledDashes != null && scheduledDashes.size() != 0
                ? 1
                : 0;
    }

    /**
     * Keeps the caller's list as is; only its first two entries are ever shown.
     */
    public void setDeliveries(List<Delivery> deliveries) {
        this.deliveries = deliveries;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer row exists in every footer state except FOOTER_STATE_NONE.
        return getScheduledDashRowCount() + getDeliveryRowCount() + getTimeSlotRowCount() + (footerState == FooterViewHolder.FOOTER_STATE_NONE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {

        int scheduledDashesRows = getScheduledDashRowCount();
        int deliveryRows = getDeliveryRowCount();
        int timeRows = getTimeSlotRowCount();

        if (position < scheduledDashesRows) {
            return E_SCHEDULED_DASHES;
        } else if (position < scheduledDashesRows + deliveryRows) {
            //Delivery rows
            if (position == scheduledDashesRows) {
                // The block's first row is the heading.
                return E_HEADING;
            } else if (!expanded && position == scheduledDashesRows + deliveryRows - 1) {
                // Only a collapsed block ends in a footer row.
                return E_FOOTER;
            } else if (deliveries != null && deliveries.size() != 0) {
                return E_DELIVERY;
            } else {
                // Rows between heading and footer show the empty state when there is nothing to
                // list.
                return E_NO_DELIVERIES;
            }
        } else if (position < deliveryRows + scheduledDashesRows + timeRows) {
            // count tracks the position of the current group's header. Each group takes a header,
            // its slots and a spacer, matching getTimeSlotRowCount.
            int count = deliveryRows + scheduledDashesRows;
            //Time rows
            for (List<TimeSlotAtSp> slot : timeSlots) {
                if (position == count) {
                    return E_STARTING_POINT;
                }
                count++;
                if (position < count + slot.size()) {
                    return E_TIME_SLOT;
                }
                count += slot.size();
                if (position == count) {
                    // The row after a group's last slot is the spacer that separates groups.
                    return E_EMPTY;
                }
                count++;
            }
        } else {
            // Past every section, the row is the list footer, picked from footerState.
            if (footerState == FooterViewHolder.FOOTER_STATE_NO_TIMESLOTS) {
                return E_FOOTER_NO_TIMESLOTS;
            } else if (footerState == FooterViewHolder.FOOTER_STATE_LOADING) {
                return E_FOOTER_LOADING;
            } else if (footerState == FooterViewHolder.FOOTER_STATE_ERROR) {
                return E_FOOTER_ERROR;
            }
        }
        // Reached for positions outside every section, or for a footer state not listed above.
        return -1;
    }

    /**
     * Empties the dashes, deliveries and time slots and puts the list back into the loading
     * footer. The deliveries flags, deliveryCount and startingPoints keep their values.
     */
    public void clear() {
        scheduledDashes = null;
        deliveries = null;
        timeSlots = null;
        footerState = FooterViewHolder.FOOTER_STATE_LOADING;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position so each cast below matches the holder that
        // onCreateViewHolder made for that type.
        final int type = getItemViewType(position);
        if (type == E_SCHEDULED_DASHES) {
            ScheduledDashViewHolder vh = (ScheduledDashViewHolder) holder;
            vh.setScheduledDashes(scheduledDashes);
            // The subscription lasts until onViewDetachedFromWindow clears it.
            vh.observeDashUpdates();
        } else if (type == E_DELIVERY) {
            // Subtracting one skips the heading row: with no dashes card, position 1 holds the
            // first delivery.
            final Delivery delivery = deliveries.get(position - getScheduledDashRowCount() - 1);
            DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) holder;
            deliveryViewHolder.bind(delivery);
            deliveryViewHolder.itemView.setOnClickListener(v -> {
                // Read at click time, so the tracked index is the row's current position, not the
                // one it had when bound.
                int index = holder.getAdapterPosition();
                dashManager.trackTapPreassignOnDailyPreview(delivery.getId(), index);
                listener.onDeliveryClicked(delivery);
            });
        } else if (type == E_TIER_MSG) {
            ((TierMessageViewHolder) holder).setTierMessage(showTiering);
        } else if (type == E_STARTING_POINT) {
            // Null when the group's id has no starting point in the map; the row then keeps
            // whatever it showed before.
            StartingPoint sp = getStartingPointAt(position);
            if (sp != null) {
                ((StartingPointViewHolder) holder).bind(sp);
            }
        } else if (type == E_TIME_SLOT) {
            TimeSlotAtSp tsp = getTimeSlotAt(position);
            if (tsp != null) {
                ((TimeSlotViewHolder) holder).bind(tsp, false);
            }
        } else if (type == E_FOOTER) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Without a count the number is hidden; in that case the heading shows minimum pay
            // instead.
            if (deliveryCount == null) {
                footer.deliveryCountView.setVisibility(View.GONE);
            } else {
                footer.deliveryCountView.setVisibility(View.VISIBLE);
                footer.deliveryCountView.setText(String.valueOf(deliveryCount));
            }
        } else if (type == E_HEADING) {
            HeadingViewHolder vh = (HeadingViewHolder) holder;
            // Only the layout picked by altHeading is shown while expanded; the other one is
            // hidden.
            if (altHeading) {
                vh.driveScreeningLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
                vh.driveIntroLayout.setVisibility(View.GONE);
            } else {
                vh.driveIntroLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
                vh.driveScreeningLayout.setVisibility(View.GONE);
            }
            // The plain heading shows only while collapsed.
            vh.headingLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);

            if (deliveryCount == null) {
                vh.minimumPay.setVisibility(View.VISIBLE);
            } else {
                vh.minimumPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == E_SCHEDULED_DASHES) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_scheduled_dashes_card, parent, false);
            vh = new ScheduledDashViewHolder(v, parent.getContext(), activity, false);
        } else if (viewType == E_NO_DELIVERIES) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_scheduler_preassign_list_empty_state, parent, false);
            // One plain holder class serves every row that needs no binding: no deliveries,
            // spacer, loading and no time slots.
            vh = new EmptyViewHolder(row);
        } else if (viewType == E_TIER_MSG) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_preassign_tiering_wait_item, parent, false);
            vh = new TierMessageViewHolder(row, listener);
        } else if (viewType == E_HEADING) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_preassign_deliveries_header, parent, false);
            vh = new HeadingViewHolder(row);
        } else if (viewType == E_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_preassign_deliveries_footer, parent, false);
            // Tapping anywhere on the collapsed footer asks the listener for early assignment.
            vh = new FooterViewHolder(v, view -> listener.onEarlyAssignRequested());
        } else if (viewType == E_STARTING_POINT) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_starting_point_header, parent, false);
            vh = new StartingPointViewHolder(row);
        } else if (viewType == E_DELIVERY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_delivery_item, parent, false);
            vh = new DeliveryViewHolder(v);
        } else if (viewType == E_TIME_SLOT) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_time_slot, parent, false);
            vh = new TimeSlotViewHolder(row);
        } else if (viewType == E_EMPTY) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_scheduler_footer, parent, false);
            vh = new EmptyViewHolder(row);
        } else if (viewType == E_FOOTER_LOADING) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_progress_bar, parent, false);
            vh = new EmptyViewHolder(row);
        } else if (viewType == E_FOOTER_ERROR) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_error_retry, parent, false);
            vh = new RetryViewHolder(row);
        } else if (viewType == E_FOOTER_NO_TIMESLOTS) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_no_time_slots_warning, parent, false);
            vh = new EmptyViewHolder(row);
        }
        return vh;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the card's update subscriptions that onBindViewHolder started.
        if (holder instanceof ScheduledDashViewHolder) {
            ((ScheduledDashViewHolder) holder).clearSubscriptions();
        }
    }

    /**
     * Holds the collapsed deliveries footer. Its FOOTER_STATE_* constants are also the values
     * setFooterState expects for the list's last row.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public static final int FOOTER_STATE_NONE = 0;
        public static final int FOOTER_STATE_NO_TIMESLOTS = 1;
        public static final int FOOTER_STATE_LOADING = 2;
        public static final int FOOTER_STATE_ERROR = 3;

        TextView deliveryCountView;

        FooterViewHolder(View v, View.OnClickListener listener) {
            super(v);
            deliveryCountView = v.findViewById(R.id.num_deliveries);
            v.setOnClickListener(listener);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so it can read the adapter's listener and startingPoints.
     */
    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        TextView description;

        TimeSlotViewHolder(View row) {
            super(row);
            description = row.findViewById(R.id.time_slot_description);
        }

        /**
         * Builds a formatter on each bind from the localized form of an hour-and-minute pattern,
         * then sets the text to either a start-end range or a start time at a starting point. The
         * slot is captured for the click callback, and a missing starting point gives an empty
         * name.
         */
        public void bind(final TimeSlotAtSp timeSlot, boolean showStartingPoint) {
            String dateFormat = "h:mm a";
            SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.localizedPattern(dateFormat));
            final Context context = itemView.getContext();
            itemView.setOnClickListener(view -> ScheduleAdapter.this.listener.onTimeSlotDetail(timeSlot));

            String label;
            if (showStartingPoint) {
                String startingPointName = "";
                if (startingPoints.containsKey(timeSlot.getStartingPointId())) {
                    startingPointName = startingPoints.get(timeSlot.getStartingPointId()).getName();
                }
                label = context.getString(R.string.scheduled_dash_list_time_at_starting_point, formatter.format(timeSlot.getStartDateTime().toDate()), startingPointName);
            } else {
                label = context.getString(R.string.separator_dash_format_strings_spaced, formatter.format(timeSlot.getStartDateTime().toDate()), formatter.format(timeSlot.getEndDateTime().toDate()));
            }
            // Slots ending on a later day than they start get the next-day label
            if (timeSlot.getEndDateTime().getYear() > timeSlot.getStartDateTime().getYear()
                    || timeSlot.getEndDateTime().getDayOfYear() > timeSlot.getStartDateTime().getDayOfYear()) {
                // The year test covers a slot that starts on a year's last day: from Dec 31 11 PM
                // to Jan 1 1 AM the day of year falls to 1, but the year rises. The next-day text
                // wraps the label already built.
                label = context.getString(R.string.scheduled_dash_list_range_next_day, label);
            }
            description.setText(label);
        }
    }

    /**
     * Shows a starting point's name as the header of its group.
     */
    public static class StartingPointViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        StartingPointViewHolder(View row) {
            super(row);
            name = row.findViewById(R.id.starting_point_name);
        }

        public void bind(StartingPoint startingPoint) {
            name.setText(startingPoint.getName());
        }
    }

    /**
     * Deliveries heading with three layouts whose visibility onBindViewHolder sets from expanded
     * and altHeading; the two clickable layouts forward to the listener.
     */
    public class HeadingViewHolder extends RecyclerView.ViewHolder {
        LinearLayout headingLayout;
        LinearLayout driveIntroLayout;
        LinearLayout driveScreeningLayout;
        TextView minimumPay;

        public HeadingViewHolder(View row) {
            super(row);
            headingLayout = row.findViewById(R.id.heading_layout);
            minimumPay = row.findViewById(R.id.minimum_pay);
            driveIntroLayout = row.findViewById(R.id.drive_intro_layout);
            driveIntroLayout.setOnClickListener(v -> onDriveIntroClicked());
            driveScreeningLayout = row.findViewById(R.id.drive_screening_layout);
            driveScreeningLayout.setOnClickListener(v -> onDriveScreeningClicked());
        }

        void onDriveIntroClicked() {
            listener.showDashSettings();
        }

        void onDriveScreeningClicked() {
            listener.onDriveScreeningRequested();
        }
    }

    /**
     * Error footer row; its button asks the listener to reload.
     */
    public class RetryViewHolder extends RecyclerView.ViewHolder {
        Button retryButton;

        RetryViewHolder(View row) {
            super(row);
            retryButton = row.findViewById(R.id.retry_button);
            retryButton.setOnClickListener(view -> listener.onRetryClicked());
        }

    }

    /**
     * Takes a FooterViewHolder.FOOTER_STATE_* value; FOOTER_STATE_NONE removes the footer row.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds startingPoints only when a list is given, so null keeps the previous map. Each slot
     * group is copied and empty groups are dropped. This keeps the walks in getItemViewType,
     * getTimeSlotAt and getStartingPointAt, which count every group they see, in step with
     * getTimeSlotRowCount.
     */
    public void setTimeSlots(List<List<TimeSlotAtSp>> timeSlots, List<StartingPoint> startingPoints) {
        if (startingPoints != null) {
            this.startingPoints.clear();
            for (StartingPoint sp : startingPoints) {
                this.startingPoints.put(sp.getId(), sp);
            }
        }

        if (timeSlots != null) {
            this.timeSlots = new ArrayList<>();
            for (List<TimeSlotAtSp> slot : timeSlots) {
                if (!slot.isEmpty()) {
                    this.timeSlots.add(new ArrayList<>(slot));
                }
            }
        } else {
            this.timeSlots = null;
        }
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void setAltHeading(boolean altHeading) {
        this.altHeading = altHeading;
        notifyDataSetChanged();
    }

    public void setShowDeliveries(boolean show) {
        this.showDeliveries = show;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the value is read the next time a tier message row binds.
     */
    public void setShowTiering(Boolean showTiering) {
        this.showTiering = showTiering;
    }

    /**
     * Copies the list, so later changes by the caller don't show until this is called again.
     */
    public void setScheduledDashes(List<ScheduledDelivery> scheduledDashes) {
        this.scheduledDashes = new ArrayList<>(scheduledDashes);
        notifyDataSetChanged();
    }

    /**
     * Boxed into deliveryCount. Once set it stays non-null, since clear leaves it alone.
     */
    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
        notifyDataSetChanged();
    }
}
