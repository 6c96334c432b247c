/*
 * Renders one list row that stacks a shift view for each scheduled delivery, and keeps that row in
 * step with delete and edit results. setScheduledDashes copies the incoming list and calls
 * renderShifts, which rebuilds every child view from that copy. observeDashUpdates subscribes on
 * the main thread to DashManager's delete and edit subjects; on success it patches the local copy,
 * and every outcome shows a toast and re-renders. clearSubscriptions drops both subscriptions.
 * ShiftViewHolder formats one shift and opens its edit screen on tap.
 */
package com.brarilio.driverapp.ui.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.ShiftUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public class ScheduledDashViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private rather than private so ScheduledDashInjector can assign it; the same holds
     * for navigator.
     */
    DashManager scheduleService;
    ScheduleDashTelemetry navigator;

    /**
     * Holds both subject subscriptions from observeDashUpdates so clearSubscriptions can dispose
     * them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private LinearLayout shiftContainer;
    private Context context;
    private AbstractToolbarActivity activity;
    /**
     * Private copy owned by this holder; it stays null until setScheduledDashes runs, so
     * renderShifts and both outcome handlers need that call first.
     */
    private List<ScheduledDelivery> scheduledDashes;
    private boolean showDayNames;
    private List<ShiftViewHolder> shiftViews;

    ScheduledDashViewHolder(View itemView, Context context, AbstractToolbarActivity activity, boolean showDayNames) {
        super(itemView);
        shiftContainer = itemView.findViewById(R.id.scheduled_list_layout);
        // Injection runs here, before any method of the holder can use scheduleService or
        // navigator.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        shiftViews = new ArrayList<>();
        this.context = context;
        this.showDayNames = showDayNames;
        this.activity = activity;
    }

    private void renderShifts() {
        // The container and shiftViews are both emptied first, so re-rendering after a delete or
        // edit never leaves old rows behind.
        shiftContainer.removeAllViews();
        shiftViews.clear();
        for (ScheduledDelivery scheduledDash : scheduledDashes) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_scheduled_shift, shiftContainer, false);
            shiftContainer.addView(v);
            shiftViews.add(new ShiftViewHolder(v, scheduledDash));
        }
    }

    /**
     * Each call adds two more subscriptions, so calling it again without clearSubscriptions in
     * between makes every outcome toast and re-render twice.
     */
    public void observeDashUpdates() {
        disposables.add(scheduleService.getDeletedDashIdSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    // Every outcome, success or failure, clears a toolbar host's progress and then re-renders.
                    if (activity != null) {
                        activity.showContent();
                    }
                    if (outcome.isSuccess()) {
                        Toast.makeText(context, R.string.schedule_dash_msg_delete_dash_success, Toast.LENGTH_SHORT).show();
                        for (ScheduledDelivery scheduledDash : scheduledDashes) {
                            if (scheduledDash.getId().equals(outcome.getValue())) {
                                // Removing inside the for-each works only because break ends the
                                // loop at once; another iteration would throw
                                // ConcurrentModificationException. An id that matches nothing
                                // leaves the list unchanged but still re-renders.
                                scheduledDashes.remove(scheduledDash);
                                break;
                            }
                        }
                    } else {
                        String errMsg = ErrorMessages.getMessage(outcome.getError());
                        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                    }
                    renderShifts();
                }));

        disposables.add(scheduleService.getEditSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    if (activity != null) {
                        activity.showContent();
                    }
                    if (outcome.isSuccess()) {
                        ScheduledDelivery updatedDash = outcome.getValue();
                        Toast.makeText(context, R.string.schedule_dash_msg_edit_dash_success, Toast.LENGTH_SHORT).show();
                        for (ScheduledDelivery scheduledDash : scheduledDashes) {
                            if (scheduledDash.getId().equals(updatedDash.getId())) {
                                // The replacement is inserted at the matched index before
                                // remove(scheduledDash) runs, and break again stops the iteration
                                // right after the list changes.
                                int index = scheduledDashes.indexOf(scheduledDash);
                                scheduledDashes.add(index, updatedDash);
                                scheduledDashes.remove(scheduledDash);
                                break;
                            }
                        }
                    } else {
                        String errMsg = ErrorMessages.getMessage(outcome.getError());
                        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();

                    }
                    renderShifts();
                }));
    }

    /**
     * clear() disposes the subscriptions but keeps the CompositeDisposable usable, so
     * observeDashUpdates can subscribe again later.
     */
    public void clearSubscriptions() {
        disposables.clear();
    }

    public void setScheduledDashes(List<ScheduledDelivery> scheduledDashes) {
        // Copying means later deletions and edits change only this holder's list, not the
        // caller's; a null argument throws here.
        this.scheduledDashes = new ArrayList<>(scheduledDashes);
        renderShifts();
    }

    /**
     * Inner, not static, because it reads the outer holder's context, showDayNames and navigator.
     */
    public class ShiftViewHolder {
        TextView timeRangeView;
        TextView locationView;
        TextView ordersCountView;

        public ShiftViewHolder(View itemView, ScheduledDelivery scheduledDash) {
            this.timeRangeView = itemView.findViewById(R.id.shift_time_range);
            this.locationView = itemView.findViewById(R.id.shift_location);
            this.ordersCountView = itemView.findViewById(R.id.number_of_scheduled_orders);

            AbstractInstant timeRangeSlot = new DateTime(scheduledDash.getScheduledStartTime());
            SimpleDateFormat dayOfMonth = new SimpleDateFormat(DateUtils.localizedPattern("M/d"));
            SimpleDateFormat timeFormat = new SimpleDateFormat(DateUtils.localizedPattern("h:mma"));

            String startTime;
            String endTime;
            String shiftTimeRange;

            // The M/d day prefix appears only when showDayNames is on and the shift does not start
            // today in local time: a shift starting tomorrow shows its date and times, while one
            // starting today shows only its times. Lowercasing turns an h:mma result such as
            // 9:00AM into 9:00am.
            if (showDayNames && !timeRangeSlot.toDateTime().toLocalDate().equals(DateTime.now().toLocalDate())) {
                startTime = timeFormat.format(scheduledDash.getScheduledStartTime());
                endTime = timeFormat.format(scheduledDash.getScheduledEndTime());
                shiftTimeRange = context.getString(R.string.separator_day_and_start_end_times,
                        dayOfMonth.format(scheduledDash.getScheduledStartTime()), startTime, endTime).toLowerCase();
            } else {
                startTime = timeFormat.format(scheduledDash.getScheduledStartTime());
                endTime = timeFormat.format(scheduledDash.getScheduledEndTime());
                shiftTimeRange = context.getString(R.string.separator_dash_format_strings_spaced,
                        startTime, endTime).toLowerCase();
            }

            // The shift ends on a different calendar day than it starts
            if (scheduledDash.getScheduledEndTime().getDate() != scheduledDash.getScheduledStartTime().getDate()) {
                // getDate() compares day values only, and the range built above, with or without
                // its day prefix, becomes the argument of the next-day string.
                shiftTimeRange = context.getString(R.string.scheduled_dash_list_range_next_day, shiftTimeRange);
            }

            timeRangeView.setText(shiftTimeRange);

            String locationName = scheduledDash.getStartingPointName();
            locationView.setText(locationName);

            // The count shows only when the delivery has items and ShiftUtils reports it as not
            // checked in. The item count is both the plural selector and the format argument, so 3
            // picks the plural form and prints 3.
            if (scheduledDash.getItemCount() > 0 && !ShiftUtils.isCheckedIn(scheduledDash)) {
                ordersCountView.setText(context.getResources().
                        getQuantityString(R.plurals.scheduled_dash_count_scheduled_orders,
                                scheduledDash.getItemCount(), scheduledDash.getItemCount()));
                ordersCountView.setVisibility(View.VISIBLE);
            } else {
                ordersCountView.setVisibility(View.GONE);
            }


            // Telemetry is recorded before the edit screen opens; the view's own context starts
            // the activity, with the delivery id as its only input.
            itemView.setOnClickListener(view -> {
                navigator.trackTapCalendarScheduledDash();
                Context c = view.getContext();
                c.startActivity(EditDashActivity.createIntent(c, scheduledDash.getId()));
            });

        }
    }


}
