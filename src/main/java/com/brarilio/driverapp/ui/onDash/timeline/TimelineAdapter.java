/*
 * Feeds a RecyclerView with up to five sections laid out one after another: a no-orders message
 * when there are no active tasks, a completed-pickups header when any task is completed, one row
 * per active task, an options header when any options exist, and the dash option rows. Each
 * section's size comes from a count method, and getItemCount, getItemViewType and onBindViewHolder
 * all derive positions from the same running sums, so the three must change together. setDash and
 * setTasks store new data and call refreshItems, which rebuilds the options and redraws the whole
 * list. The last tapped pause view and switch are kept so the owner can enable or disable them
 * later.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.common.ActionCallback;
import com.brarilio.driverapp.ui.common.TextViewHolder;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ShiftUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the dash timeline. The view type of an item follows from its position:
 * a no-orders message, a completed pickups header, the active tasks, an options header
 * and the dash options.
 */
public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private AbstractToolbarActivity activity;
    /**
     * Null until setDash; the option click handlers read this field when clicked, not when built.
     */
    private ScheduledDelivery dash;
    private TimelineAdapterListener listener;
    private List<Task> activeTasks;
    private Task currentTask;
    private List<Task> completedTasks;
    private List<TimelineOption> options;
    /**
     * Set only once the stop-after-dash toggle has been tapped; enableToggle and disableToggle do
     * nothing before that.
     */
    private Switch toggleSwitch;
    /**
     * The view of the last tapped pause option, used by enablePauseOption and disablePauseOption;
     * null before the first tap.
     */
    private View pauseView;

    TimelineAdapter(Context context, TimelineAdapterListener listener) {
        DoorDashApp.getInstance()
                .getAppComponent()
                .injectTimelineAdapter(this);

        this.context = context;
        // The same context is cast to AbstractToolbarActivity, so the constructor throws
        // ClassCastException for any other kind of context.
        this.activity = (AbstractToolbarActivity) context;
        this.listener = listener;
    }

    /**
     * Builds three options: pause orders, end dash and adjust end time. rebuildItems calls it only
     * when the dash is set and there are no active tasks.
     */
    private void addActiveDashActions(List<TimelineOption> options) {
        options.add(TimelineOption.createClickable(context.getString(R.string.timeline_adapter_pause_orders),
                null,
                R.drawable.ic_timeline_pause,
                v -> {
                    // Saved before the listener is told, so a disablePauseOption call made during
                    // onPauseOrders already reaches this view.
                    pauseView = v;
                    listener.onPauseOrders(dash);
                }));

        options.add(TimelineOption.createClickable(context.getString(R.string.button_end_dash),
                null,
                R.drawable.ic_timeline_end,
                v -> {
                    // The dash is checked again on click because setDash(null) may have cleared it
                    // after the options were built.
                    if (dash != null) {
                        listener.onEndDash(dash);
                    } else {
                        AnalyticsEvents.sendSimpleEvent("m_timeline_end_dash_missing_dash");
                        Toast.makeText(context, R.string.timeline_adapter_dash_cannot_be_ended, Toast.LENGTH_LONG).show();
                    }
                }));

        // The subtitle is the scheduled end time formatted when the options are built, so it
        // changes only on the next rebuild.
        options.add(TimelineOption.createClickable(context.getString(R.string.timeline_dash_option_extend_dash),
                DateUtils.formatTime12(dash.getScheduledEndTime()),
                R.drawable.ic_timeline_time,
                v -> {
                    AnalyticsEvents.timelineTapAdjustEndTime();
                    if (dash == null) {
                        Toast.makeText(context, R.string.timeline_pause_dash_ended_message, Toast.LENGTH_LONG).show();
                    } else {
                        // Progress is shown only when ShiftUtils.isInvalidRange returns true for
                        // the dash; otherwise a toast says the dash cannot be extended.
                        if (ShiftUtils.isInvalidRange(dash)) {
                            activity.showOnDashProgress();
                        } else {
                            Toast.makeText(context, R.string.timeline_adapter_dash_cannot_be_extended, Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Builds two options, a stop-orders-after-dash toggle and adjust end time, and is used when
     * there is at least one active task. Unlike the other builder, its adjust-end-time handler
     * does not check dash for null.
     */
    private void addScheduledDashActions(List<TimelineOption> options) {
        // The value is captured when the options are built. It sets the toggle's starting
        // state until the next rebuild.
        boolean isOnGoing = ShiftUtils.isUnclaimed(dash);
        options.add(TimelineOption.createToggleable(context.getString(R.string.timeline_dash_option_stop_orders_after_dash),
                R.drawable.ic_timeline_pause,
                isOnGoing,
                v -> {
                    toggleSwitch = (Switch) v;
                    // isChecked reflects the state after the tap, so checked reports enabled and
                    // unchecked reports disabled.
                    if (toggleSwitch.isChecked()) {
                        listener.onStopAfterDashEnabled(dash);
                    } else {
                        listener.onStopAfterDashDisabled(dash);
                    }
                }));

        options.add(TimelineOption.createClickable(context.getString(R.string.timeline_dash_option_extend_dash),
                DateUtils.formatTime12(dash.getScheduledEndTime()),
                R.drawable.ic_timeline_time,
                v -> {
                    AnalyticsEvents.timelineTapAdjustEndTime();
                    if (ShiftUtils.isInvalidRange(dash)) {
                        activity.showOnDashProgress();
                    } else {
                        Toast.makeText(context, R.string.timeline_adapter_dash_cannot_be_extended, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * With no dash, every list is emptied, which leaves only the no-orders row (1 + 0 + 0 + 0 +
     * 0). Otherwise the tasks and current task stay as setTasks left them and only the options are
     * rebuilt.
     */
    private void rebuildItems() {
        List<TimelineOption> options = new ArrayList<>();
        if (dash == null) {
            this.options = options;
            this.activeTasks = new ArrayList<>();
            this.completedTasks = new ArrayList<>();
            this.currentTask = null;
            return;
        }

        // getActiveTaskCount never returns a negative value, so one of the two branches always
        // runs.
        if (getActiveTaskCount() == 0) {
            addActiveDashActions(options);
        } else if (getActiveTaskCount() > 0) {
            addScheduledDashActions(options);
        }

        this.options = options;
    }

    private int getActiveTaskCount() {
        if (activeTasks == null) {
            return 0;
        }
        return activeTasks.size();
    }

    /**
     * At most one header row, and only when at least one task is completed; that row then shows
     * the completed count.
     */
    private int getCompletedHeaderCount() {
        if (completedTasks == null || completedTasks.size() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * The no-orders row appears exactly when there are no active tasks, with a null list counting
     * as none.
     */
    private int getNoOrdersCount() {
        if (activeTasks == null || activeTasks.size() == 0) {
            return 1;
        }
        return 0;
    }

    private int getOptionsHeaderCount() {
        if (getOptionCount() == 0) {
            return 0;
        }
        return 1;
    }

    private int getOptionCount() {
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    public void setDash(ScheduledDelivery dash) {
        this.dash = dash;
        refreshItems();
    }

    void setTasks(List<Task> activeTasks,
                  List<Task> completedTasks,
                  Task currentTask) {
        // Copies are stored so later changes to the caller's lists do not alter the rows. Both
        // lists must be non-null, as ArrayList's copy constructor throws NullPointerException on
        // null.
        this.activeTasks = new ArrayList<>(activeTasks);
        this.completedTasks = new ArrayList<>(completedTasks);
        this.currentTask = currentTask;
        refreshItems();
    }

    @Override
    public int getItemCount() {
        // Sums the section sizes; for example, with no active tasks, two completed tasks and a
        // dash, it is 1 + 1 + 0 + 1 + 3 = 6.
        return
                getNoOrdersCount()
                        + getCompletedHeaderCount()
                        + getActiveTaskCount()
                        + getOptionsHeaderCount()
                        + getOptionCount();
    }

    /**
     * 0: no orders message, 1: completed pickups header, 2: active task,
     * 3: options header, 4: dash option.
     */
    @Override
    public int getItemViewType(int position) {
        // Each check compares against the running total of the sections before it. In the six-row
        // example, position 0 gives 0, 1 gives 1, 2 gives 3 and 3 to 5 give 4; type 2 never occurs
        // there because there are no active tasks.
        if (position < getNoOrdersCount()) {
            return 0;
        }

        if (position < getNoOrdersCount()
                + getCompletedHeaderCount()) {
            return 1;
        }

        if (position < getNoOrdersCount()
                + getCompletedHeaderCount()
                + getActiveTaskCount()) {
            return 2;
        }

        if (position < getNoOrdersCount()
                + getCompletedHeaderCount()
                + getActiveTaskCount()
                + getOptionsHeaderCount()) {
            return 3;
        }
        if (position < getNoOrdersCount()
                + getCompletedHeaderCount()
                + getActiveTaskCount()
                + getOptionsHeaderCount()
                + getOptionCount()) {
            return 4;
        }

        // Reached only for a position at or past getItemCount().
        return -1;
    }

    void disablePauseOption() {
        if (pauseView != null) {
            pauseView.setClickable(false);
        }
    }

    void disableToggle() {
        if (toggleSwitch != null) {
            toggleSwitch.setClickable(false);
        }
    }

    void enablePauseOption() {
        if (pauseView != null) {
            pauseView.setClickable(true);
        }
    }

    void enableToggle() {
        if (toggleSwitch != null) {
            toggleSwitch.setClickable(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int positionType = getItemViewType(position);

        // Type 3, the options header, gets no binding here.
        if (positionType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(context.getString(R.string.timeline_no_orders_message_title),
                    context.getString(R.string.timeline_no_orders_message_description));
        } else if (positionType == 1) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            String text = context.getResources().getQuantityString(R.plurals.timeline_pickup_completed_count,
                    completedTasks.size(),
                    completedTasks.size());
            textViewHolder.setText(text);
        } else if (positionType == 2) {

            // Subtracting the rows above gives the index into activeTasks; with one completed task
            // and no no-orders row, position 1 maps to task 0.
            int taskIndex = position - getNoOrdersCount() - getCompletedHeaderCount();

            TimelineTaskViewHolder timelineTaskViewHolder = (TimelineTaskViewHolder) holder;
            Task task = activeTasks.get(taskIndex);
            // The last argument marks the row whose task equals currentTask.
            timelineTaskViewHolder.bind(task, position >= 2, task.equals(currentTask));
        } else if (positionType == 4) {

            // The four subtractions leave the index into options; in the six-row example, position
            // 3 becomes 3 - 1 - 1 - 0 - 1 = 0, the first option.
            position -= getNoOrdersCount();
            position -= getCompletedHeaderCount();
            position -= getActiveTaskCount();
            position -= getOptionsHeaderCount();

            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            TimelineOption option = options.get(position);
            // An option whose type is neither CLICKABLE nor TOGGLEABLE is not bound.
            if (option.type == OptionType.CLICKABLE) {
                optionViewHolder.bindClickable(
                        option.title,
                        option.subtitle,
                        option.iconRes,
                        option.listener);
            } else if (option.type == OptionType.TOGGLEABLE) {
                optionViewHolder.bindToggleable(
                        option.title,
                        option.iconRes,
                        option.checked,
                        option.listener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values match getItemViewType; any other value, such as -1, yields null.
        if (viewType == 0) {
            View headerView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_title_and_description, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == 1) {
            View headerView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_text_view_grey, parent, false);
            return new TextViewHolder(headerView);
        } else if (viewType == 2) {
            View activeTaskView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_active_task_v2, parent, false);
            // The holder receives the activeTasks list held at creation time; setTasks later
            // replaces the field with a new list.
            return new TimelineTaskViewHolder(activeTaskView, activity, activeTasks);
        } else if (viewType == 3) {
            View headerView =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_timeline_options_header, parent, false);
            return new TextViewHolder(headerView);
        } else if (viewType == 4) {
            View optionsView =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_dash_option, parent, false);
            return new OptionViewHolder(optionsView);
        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders that implement ActionCallback get onAction when their view is recycled.
        if (holder instanceof ActionCallback) {
            ((ActionCallback) holder).onAction();
        }
    }

    void refreshItems() {
        rebuildItems();
        // A full notifyDataSetChanged is used because a change in one section shifts the positions
        // of every section after it.
        notifyDataSetChanged();
    }

    public interface TimelineAdapterListener {
        void onStopAfterDashDisabled(ScheduledDelivery dash);

        void onStopAfterDashEnabled(ScheduledDelivery dash);

        void onEndDash(ScheduledDelivery dash);

        void onPauseOrders(ScheduledDelivery dash);
    }
}
