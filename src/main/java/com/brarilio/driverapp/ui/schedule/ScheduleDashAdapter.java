/*
 * Feeds one RecyclerView with sections stacked in order: one card for all scheduled dashes, then a
 * pre-assign block (a header, up to two early orders or one placeholder or wait row, and an
 * optional footer), then a run of rows for each starting point (a header, its time slots and a
 * spacer), then a status footer. Setters store data and call notifyDataSetChanged. getItemCount
 * and getItemViewType recompute the layout from the same section counts on each call, and
 * onBindViewHolder maps a position back to its data through those counts. Row clicks go to the
 * AdapterListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Dash;
import com.brarilio.driverapp.models.domain.StartingPoint;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.network.TimeSlotResponse;
import com.brarilio.driverapp.util.Analytics;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrderHolder;
import com.brarilio.driverapp.ui.schedule.preassign.tiering.TieringWaitHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ScheduleDashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  // view types
  private static final int TYPE_SCHEDULED_DASHES = 0;
  /**
   * The values only need to be distinct keys shared by getItemViewType and onCreateViewHolder;
   * their numeric order carries no meaning.
   */
  private static final int TYPE_PRE_ASSIGN_HEADER = 1;
  private static final int TYPE_PRE_ASSIGN_EARLY_DELIVERY = 2;
  private static final int TYPE_PRE_ASSIGN_PLACEHOLDER = 3;
  private static final int TYPE_TIER_WAIT_PLACEHOLDER = 5;
  private static final int TYPE_PRE_ASSIGN_FOOTER = 4;
  private static final int TYPE_STARTING_POINT_HEADER = 6;
  private static final int TYPE_TIME_SLOT = 7;
  private static final int TYPE_DUMMY_FOOTER = 8;
  private static final int TYPE_LOADING_FOOTER = 9;
  private static final int TYPE_ERROR_FOOTER = 10;
  private static final int TYPE_NO_PRE_ASSIGN_WARNING = 11;

  // footer modes
  public static final int FOOTER_GONE = 0;
  /**
   * The mode picks the last row: GONE drops it from getItemCount, LOADED shows the no-time-slots
   * warning, LOADING shows a progress bar and ERROR shows a retry row.
   */
  public static final int FOOTER_LOADED = 1;
  public static final int FOOTER_LOADING = 2;
  public static final int FOOTER_ERROR = 3;

  // click callbacks from list items
  public interface AdapterListener extends TieringWaitHolder.TieringWaitListener {
    /**
     * Each method is called from a row click: time slot rows, the drive intro layout, the retry
     * button, early order rows and the pre-assign footer.
     */
    void onTimeSlotClick(TimeSlotResponse timeSlot);
    void onDriveIntroClick();
    void onRetryClick();
    void onOrderClick(Delivery delivery);
    void onPreassignFooterClick();
  }

  /**
   * Only whether this is empty affects the layout; the whole list goes to a single card row.
   */
  private List<Dash> scheduledDashes;

  /**
   * Only the first two orders are shown. When the list is non-empty, they replace the placeholder
   * row in the pre-assign block.
   */
  private List<Delivery> earlyAssignOrders;

  // number of deliveries shown in the preassign footer
  private Integer numDeliveries;

  // time slots grouped by starting point
  private List<List<TimeSlotResponse>> timeSlotGroups;

  /**
   * When this is non-null and there are no early orders, the pre-assign placeholder row becomes a
   * tiering wait row.
   */
  private Date tieringWaitTime;

  /**
   * Unboxed when the wait row binds, so it must be set whenever tieringWaitTime is.
   */
  private Boolean tieringWaitEnabled;

  /**
   * When true, the pre-assign header shows the drive intro and the block has no footer row.
   */
  private boolean driveIntroVisible;

  /**
   * When false, the whole pre-assign block takes no rows.
   */
  private boolean preassignVisible;

  // starting points keyed by id
  private ConcurrentHashMap<Integer, StartingPoint> startingPoints = new ConcurrentHashMap<>();

  /**
   * Starts at LOADING, so a new adapter with no data shows one row, the progress bar.
   */
  private int footerState = FOOTER_LOADING;

  private AdapterListener listener;

  private AbstractToolbarActivity activity;

  public ScheduleDashAdapter(AdapterListener listener, AbstractToolbarActivity activity) {
    this.listener = listener;
    this.activity = activity;
    // Injection runs after the listener and activity fields are assigned.
    DoorDashApp.getInstance().getAppComponent().inject(this);
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each layout is inflated with attachToRoot false, because RecyclerView adds the row view to
    // the parent itself.
    if (viewType == TYPE_SCHEDULED_DASHES) {
      View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_scheduled_dashes_card, parent, false);
      return new ScheduledDashesCardHolder(itemView, parent.getContext(), activity, false);
    } else if (viewType == TYPE_PRE_ASSIGN_PLACEHOLDER) {
      View placeholderView = LayoutInflater.from(parent.getContext())
                                 .inflate(R.layout.fragment_scheduler_preassign_list_empty_state, parent, false);
      return new PlaceholderHolder(placeholderView);
    } else if (viewType == TYPE_TIER_WAIT_PLACEHOLDER) {
      final View itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_preassign_tiering_wait_item, parent, false);
      return new TieringWaitHolder(itemView, listener);
    } else if (viewType == TYPE_PRE_ASSIGN_HEADER) {
      View headerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_preassign_deliveries_header, parent, false);
      return new PreassignHeaderHolder(headerView);
    } else if (viewType == TYPE_PRE_ASSIGN_FOOTER) {
      View footerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_preassign_deliveries_footer, parent, false);
      // The whole footer row forwards clicks to the listener.
      return new PreassignFooterHolder(footerView, view -> listener.onPreassignFooterClick());
    } else if (viewType == TYPE_STARTING_POINT_HEADER) {
      View itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_starting_point_header, parent, false);
      return new StartingPointHeaderHolder(itemView);
    } else if (viewType == TYPE_PRE_ASSIGN_EARLY_DELIVERY) {
      View deliveryView = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.list_delivery_item, parent, false);
      return new EarlyAssignOrderHolder(deliveryView);
    } else if (viewType == TYPE_TIME_SLOT) {
      View itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_time_slot, parent, false);
      return new TimeSlotHolder(itemView);
    } else if (viewType == TYPE_DUMMY_FOOTER) {
      View footerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_scheduler_footer, parent, false);
      return new PlaceholderHolder(footerView);
    } else if (viewType == TYPE_LOADING_FOOTER) {
      View footerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_progress_bar, parent, false);
      return new PlaceholderHolder(footerView);
    } else if (viewType == TYPE_ERROR_FOOTER) {
      View footerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_error_retry, parent, false);
      return new ErrorHolder(footerView);
    } else if (viewType == TYPE_NO_PRE_ASSIGN_WARNING) {
      View itemView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_no_time_slots_warning, parent, false);
      return new PlaceholderHolder(itemView);
    }
    return null;
  }

  @Override
  public void c(RecyclerView.ViewHolder holder) {
    super.c(holder);
    // After the superclass step, a scheduled dashes card holder is disposed; other holder types
    // pass through unchanged.
    if (holder instanceof ScheduledDashesCardHolder) {
      ((ScheduledDashesCardHolder) holder).dispose();
    }
  }

  private int getScheduledDashCount() {
    // One card shows all dashes, so the count is 0 or 1, never the list size.
    return (scheduledDashes == null || scheduledDashes.size() == 0) ? 0 : 1;
  }

  private int getEarlyAssignCount() {
    if (!preassignVisible) {
      return 0;
    }

    // Orders past the second are never shown.
    int dummyOrderCount = earlyAssignOrders == null ? 0 : Math.min(earlyAssignOrders.size(), 2);
    // Example with the drive intro hidden: 5 orders give min(5,2)=2, so 2+2=4 rows (header, two
    // orders, footer); 0 orders give max(0,1)+2=3 rows (header, placeholder, footer). With the
    // drive intro shown there is no footer and no placeholder, so 0 orders give only the header.
    return driveIntroVisible ? dummyOrderCount + 1 : Math.max(dummyOrderCount, 1) + 2;
  }

  private int getTimeSlotRowCount() {
    if (timeSlotGroups == null || timeSlotGroups.size() == 0) {
      return 0;
    }
    int rowCount = 0;
    for (List<TimeSlotResponse> timeSlots : timeSlotGroups) {
      // Each non-empty group takes a header, its slots and a spacer, so groups of 3 and 2 slots
      // give 5+4=9 rows. Empty groups add nothing, which matches setTimeSlots dropping them.
      if (timeSlots.size() > 0) {
        rowCount = rowCount + timeSlots.size() + 2;
      }
    }
    return rowCount;
  }

  // add 1 for footer
  @Override
  public int getItemCount() {
    return getScheduledDashCount() + getEarlyAssignCount() + getTimeSlotRowCount() + (footerState == FOOTER_GONE
                                                                                          ? 0 : 1);
  }

  @Override
  public int getItemViewType(int position) {
    // The bounds split positions into sections. With 1 card, 3 pre-assign rows and 9 slot rows:
    // position 0 is the card, 1 to 3 are pre-assign, 4 to 12 are time slot rows, and 13 is the
    // status footer.
    int firstPreAssignOrder = getScheduledDashCount();
    int lastPreAssignOrder = firstPreAssignOrder + getEarlyAssignCount();
    int lastShift = lastPreAssignOrder + getTimeSlotRowCount();
    if (position < firstPreAssignOrder) {
      return TYPE_SCHEDULED_DASHES;
    }

    if (position < lastPreAssignOrder) {
      if (position == firstPreAssignOrder) {
        return TYPE_PRE_ASSIGN_HEADER;
      }

      // With the drive intro hidden, the block's last row is its footer. The rows in between are
      // all early orders if any exist; otherwise they are all wait rows or all placeholders.
      if (!driveIntroVisible && position == lastPreAssignOrder - 1) {
        return TYPE_PRE_ASSIGN_FOOTER;
      }

      if (earlyAssignOrders != null && earlyAssignOrders.size() != 0) {
        return TYPE_PRE_ASSIGN_EARLY_DELIVERY;
      }

      if (tieringWaitTime != null) {
        return TYPE_TIER_WAIT_PLACEHOLDER;
      }

      return TYPE_PRE_ASSIGN_PLACEHOLDER;
    }

    if (position < lastShift) {
      // lastPreAssignOrder now moves along as each group's start. For groups of 3 and 2 starting
      // at 4: 4 is a header, 5 to 7 are slots, 8 is a spacer, 9 is a header, 10 and 11 are slots,
      // and 12 is a spacer.
      for (List<TimeSlotResponse> timeSlots : timeSlotGroups) {
        if (position == lastPreAssignOrder) {
          return TYPE_STARTING_POINT_HEADER;
        }
        if (position < lastPreAssignOrder + timeSlots.size() + 1) {
          return TYPE_TIME_SLOT;
        }
        lastPreAssignOrder += timeSlots.size() + 1;
        if (position == lastPreAssignOrder) {
          return TYPE_DUMMY_FOOTER;
        }
        lastPreAssignOrder += 1;
      }
    } else if (footerState == FOOTER_LOADING) {
      return TYPE_LOADING_FOOTER;
    } else if (footerState == FOOTER_LOADED) {
      return TYPE_NO_PRE_ASSIGN_WARNING;
    } else if (footerState == FOOTER_ERROR) {
      return TYPE_ERROR_FOOTER;
    }
    return -1;
  }

  private StartingPoint getStartingPointAt(final int position) {
    // index counts from the first time slot section row. Each group spans its size+2 rows, and
    // prev is where the current group's header sits. onBindViewHolder calls this for header rows,
    // where index equals prev, and the group's first slot supplies the starting point id.
    int index = position - getScheduledDashCount() - getEarlyAssignCount();
    if (index < 0) {
      return null;
    }
    int prev = 0;
    for (final List<TimeSlotResponse> timeSlotResponses : timeSlotGroups) {
      if (index - prev < timeSlotResponses.size()) {
        // setTimeSlots keeps only non-empty groups, so get(0) always has an element.
        return startingPoints.get(timeSlotResponses.get(0).startingPoint);
      }
      prev += timeSlotResponses.size() + 2;
    }
    return null;
  }

  private TimeSlotResponse getTimeSlotAt(int position) {
    // prev starts at 1 to skip the header, so interval-prev is the slot's index in its group. With
    // groups of 3 and 2 and interval 6: 5<3 fails, prev becomes 6, and slot 0 of the second group
    // is returned.
    int interval = position - getScheduledDashCount() - getEarlyAssignCount();
    int prev = 1;
    if (prev > interval) {
      return null;
    }
    for (final List<TimeSlotResponse> timeSlots : timeSlotGroups) {
      if (interval - prev < timeSlots.size()) {
        return timeSlots.get(interval - prev);
      }
      prev += timeSlots.size() + 2;
    }
    return null;
  }

  public void setScheduledDashes(List<Dash> scheduledDashes) {
    // Copied, so later changes to the caller's list do not alter the layout.
    this.scheduledDashes = new ArrayList<>(scheduledDashes);
    notifyDataSetChanged();
  }

  public void setDriveIntroVisible(boolean visible) {
    driveIntroVisible = visible;
    notifyDataSetChanged();
  }

  public void setPreassignVisible(boolean visible) {
    preassignVisible = visible;
    notifyDataSetChanged();
  }

  public void setFooterState(int footerState) {
    this.footerState = footerState;
    notifyDataSetChanged();
  }

  public void setNumDeliveries(int numDeliveries) {
    // A set count hides the header's minimum pay text and shows the number in the footer; null,
    // the initial value, does the reverse.
    this.numDeliveries = numDeliveries;
    notifyDataSetChanged();
  }

  public void setEarlyAssignOrders(final List<Delivery> earlyAssignOrders) {
    // Stored without copying, unlike the dashes and time slots.
    this.earlyAssignOrders = earlyAssignOrders;
    notifyDataSetChanged();
  }

  public void setTimeSlots(List<List<TimeSlotResponse>> timeSlots, List<StartingPoint> startingPoints) {
    // A null list keeps the previous map. A non-null list replaces it, and a later duplicate id
    // overwrites an earlier one.
    if (startingPoints != null) {
      this.startingPoints.clear();
      for (StartingPoint startingPoint : startingPoints) {
        this.startingPoints.put(startingPoint.getId(), startingPoint);
      }
    }

    if (timeSlots != null) {
      // Each non-empty group is copied one level deep, so later edits to the caller's lists cannot
      // shift positions. Empty groups take no rows and are not kept.
      this.timeSlotGroups = new ArrayList<>();
      for (List<TimeSlotResponse> timeSlot : timeSlots) {
        if (timeSlot.size() > 0) {
          this.timeSlotGroups.add(new ArrayList<>(timeSlot));
        }
      }
    } else {
      this.timeSlotGroups = null;
    }
    notifyDataSetChanged();
  }

  public void reset() {
    // Clears the data lists and returns to the loading footer, so the list shows the progress bar
    // plus the pre-assign block if it is still visible. Starting points, the delivery count, the
    // tiering values and the visibility flags are kept.
    scheduledDashes = null;
    earlyAssignOrders = null;
    timeSlotGroups = null;
    footerState = FOOTER_LOADING;
    notifyDataSetChanged();
  }

  public void setTieringWait(final Date startTime, final Boolean waitState) {
    // Unlike the other setters, this does not call notifyDataSetChanged, so the new values appear
    // only at a later notify or rebind.
    tieringWaitTime = startTime;
    tieringWaitEnabled = waitState;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final int viewType = getItemViewType(position);

    if (viewType == TYPE_SCHEDULED_DASHES) {
      final ScheduledDashesCardHolder holder = (ScheduledDashesCardHolder) viewHolder;
      holder.setDashes(scheduledDashes);
      holder.observeDashChanges();
    } else if (viewType == TYPE_PRE_ASSIGN_EARLY_DELIVERY) {
      // Subtracting the card count and 1 for the pre-assign header gives the order index: with one
      // card, position 2 reads order 0.
      final Delivery delivery = earlyAssignOrders.get(position - getScheduledDashCount() - 1);
      final EarlyAssignOrderHolder holder = (EarlyAssignOrderHolder) viewHolder;
      holder.bind(delivery);
      // Set on every bind because a reused holder may now show a different delivery.
      holder.itemView.setOnClickListener(v -> {
        Analytics.logEarlyAssignOrderClick(delivery.id, viewHolder.m());
        listener.onOrderClick(delivery);
      });

    } else if (viewType == TYPE_TIER_WAIT_PLACEHOLDER) {
      TieringWaitHolder holder = (TieringWaitHolder) viewHolder;
      boolean enabled = tieringWaitEnabled;
      holder.bind(tieringWaitTime, enabled);
    } else if (viewType == TYPE_STARTING_POINT_HEADER) {
      final StartingPoint startingPoint = getStartingPointAt(position);
      if (startingPoint != null) {
        final StartingPointHeaderHolder holder = (StartingPointHeaderHolder) viewHolder;
        holder.bind(startingPoint);
      }
    } else if (viewType == TYPE_TIME_SLOT) {
      final TimeSlotResponse timeSlot = getTimeSlotAt(position);
      if (timeSlot != null) {
        final TimeSlotHolder holder = (TimeSlotHolder) viewHolder;
        // false selects the plain start-end range text, without the starting point name that the
        // group header shows.
        holder.bind(timeSlot, false);
      }
    } else if (viewType == TYPE_PRE_ASSIGN_FOOTER) {
      final PreassignFooterHolder holder = (PreassignFooterHolder) viewHolder;
      if (numDeliveries == null) {
        holder.numDeliveriesView.setVisibility(View.GONE);
      } else {
        holder.numDeliveriesView.setVisibility(View.VISIBLE);
        holder.numDeliveriesView.setText(String.valueOf(numDeliveries));
      }
    } else if (viewType == TYPE_PRE_ASSIGN_HEADER) {
      final PreassignHeaderHolder holder = (PreassignHeaderHolder) viewHolder;

      // The two layouts are shown one at a time, driven by the same flag.
      holder.driveIntroLayout.setVisibility(driveIntroVisible ? View.VISIBLE : View.GONE);
      holder.headingLayout.setVisibility(driveIntroVisible ? View.GONE : View.VISIBLE);
      if (numDeliveries == null) {
        holder.minimumPay.setVisibility(View.VISIBLE);
      } else {
        holder.minimumPay.setVisibility(View.GONE);
      }
    }
  }

  public class TimeSlotHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.time_slot_description)
    TextView timeSlotDescription;

    TimeSlotHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(final TimeSlotResponse timeSlot, final boolean multipleStartingPoints) {
      // The h:mm a pattern gives 12-hour times such as 9:05 PM in the default locale.
      SimpleDateFormat df = new SimpleDateFormat("h:mm a");
      Context context = itemView.getContext();

      // Set on each bind so a reused holder reports the slot it now shows.
      itemView.setOnClickListener(view -> listener.onTimeSlotClick(timeSlot));

      String timeSlotText = null;
      if (multipleStartingPoints) {

        String startingPoint = "";

        // An unknown starting point id leaves the name empty.
        if (startingPoints.containsKey(timeSlot.startingPoint)) {
          startingPoint = startingPoints.get(timeSlot.startingPoint).getName();
        }

        timeSlotText = context.getString(R.string.scheduled_dash_list_time_at_starting_point,
                                         df.format(timeSlot.startTime), startingPoint);
      } else {
        timeSlotText = context.getString(R.string.separator_dash_format_strings_spaced,
                                         df.format(timeSlot.startTime),
                                         df.format(timeSlot.endTime));
      }
      // a different day of month means the slot ends on a later day, also across month ends
      if (timeSlot.endTime.getDate() != timeSlot.startTime.getDate()) {
        timeSlotText = context.getString(R.string.scheduled_dash_list_range_next_day, timeSlotText);
      }
      timeSlotDescription.setText(timeSlotText);
    }
  }

  public class StartingPointHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.starting_point_name)
    TextView startingPointName;

    StartingPointHeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(final StartingPoint startingPoint) {
      startingPointName.setText(startingPoint.getName());
    }
  }

  /**
   * Used for the pre-assign placeholder, the spacer after each time slot group, the loading footer
   * and the no-time-slots warning, none of which are bound.
   */
  public class PlaceholderHolder extends RecyclerView.ViewHolder {
    public PlaceholderHolder(View itemView) {
      super(itemView);
    }
  }

  public class PreassignHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.heading_layout)
    LinearLayout headingLayout;

    @BindView(R.id.minimum_pay)
    TextView minimumPay;

    @BindView(R.id.drive_intro_layout)
    LinearLayout driveIntroLayout;

    public PreassignHeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Reached through the debounced click listener that ButterKnife sets on the drive intro
     * layout.
     */
    @OnClick(R.id.drive_intro_layout) public void onClickDriveIntro() {
      listener.onDriveIntroClick();
    }
  }

  public class PreassignFooterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.num_deliveries)
    TextView numDeliveriesView;

    PreassignFooterHolder(View itemView, View.OnClickListener callback) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(callback);
    }
  }

  public class ErrorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.retry_button)
    Button errorButton;

    ErrorHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Must follow ButterKnife.bind, which assigns errorButton.
      errorButton.setOnClickListener(view -> listener.onRetryClick());
    }
  }
}
