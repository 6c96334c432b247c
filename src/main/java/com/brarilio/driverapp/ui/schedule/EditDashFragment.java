/*
 * Shows one scheduled dash so the user can pick new start and end times from two spinners, save
 * them, delete the dash, or tap a delivery. The dash id comes from the arguments and is handed to
 * EditDashPresenter, whose subscriptions run from onResume to onPause and report back through the
 * EditDashView callbacks. The dash arrives first and only sets the action bar; each later delivery
 * or time-slot result rebuilds the spinners. Save and delete hide both buttons, show the progress
 * bar and call DashManager; success finishes the host activity with RESULT_OK, failure restores
 * the buttons and shows a toast.
 */
package com.brarilio.driverapp.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.dashboardV2.DateTimeSpinnerAdapter;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryListAdapter;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.DayKey;
import com.brarilio.driverapp.util.ShiftUtils;
import com.brarilio.driverapp.util.TimeSlotBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class EditDashFragment extends BaseDialogFragment implements EditDashPresenter.EditDashView {

    private static final String ARG_DASH_ID = "dash_id";

    /**
     * Created in onCreate; onResume and onPause switch its subscriptions on and off, so it must
     * exist before the first resume.
     */
    private EditDashPresenter presenter;

    private Spinner startTimeSpinner;
    private Spinner endTimeSpinner;
    private TextView scheduledDeliveryText;
    private View dividerView;
    private Button deleteButton;
    private Button saveButton;
    private ProgressBar progressBar;

    /**
     * Set by onDashLoaded; populateSpinners and updateActionBar do nothing while it is null.
     */
    private ScheduledDelivery dash;
    /**
     * Owned here and only cleared and refilled, never replaced, so the delivery click handler
     * indexes positions into the same list the adapter is given.
     */
    private List<Delivery> deliveries = new ArrayList<>();
    /**
     * Read again from the arguments in onCreate; both the save and the delete taps send this id.
     */
    private String dashId;
    /**
     * Current selections, null until populateSpinners first runs; the save tap refuses to proceed
     * while either is null and otherwise sends their day values.
     */
    private DayKey startTime;
    private DayKey endTime;

    @Inject
    DashManager editDashService;
    @Inject
    ScheduleDashTelemetry eventTracker2;

    private DeliveryListAdapter deliveryListAdapter;
    private DeliveryClickListener listener;
    /**
     * Null until onTimeSlotsLoaded; findTimeSlotFor treats null as no matching slot, so the
     * spinner ranges fall back to the dash's own scheduled times.
     */
    private List<TimeSlotAtSp> timeSlots;

    /**
     * dashId goes on the field and into the arguments, so it survives recreation, and reaches the
     * presenter in onCreate.
     */
    public static EditDashFragment newInstance(String dashId) {
        EditDashFragment fragment = new EditDashFragment();
        fragment.dashId = dashId;
        Bundle args = new Bundle();
        args.putString(ARG_DASH_ID, dashId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement DeliveryClickListener; otherwise a generic error toast
        // is shown and the host is closed instead of running without a click target.
        if (context instanceof DeliveryClickListener) {
            this.listener = (DeliveryClickListener) context;
        } else {
            Toast.makeText(getActivity(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills editDashService and eventTracker2, which the save and delete handlers set up in
        // onCreateView use.
        DoorDashApp.getInstance().getAppComponent().injectEditDashFragment(this);
        presenter = new EditDashPresenter(this);
        if (getArguments() != null) {
            // The arguments are read in preference to the field, because a fragment rebuilt by the
            // system has only them.
            dashId = getArguments().getString(ARG_DASH_ID);
        }
        // Must precede onResume, because subscribeToUpdates loads everything by this id.
        presenter.setDashId(dashId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_dash, container, false /* attachToRoot */);

        startTimeSpinner = view.findViewById(R.id.start_time_spinner);
        endTimeSpinner = view.findViewById(R.id.end_time_spinner);
        scheduledDeliveryText = view.findViewById(R.id.scheduled_delivery_text);
        dividerView = view.findViewById(R.id.edit_dash_divider_1);
        RecyclerView deliveryRecycler = view.findViewById(R.id.scheduled_delivery_recycler);
        deleteButton = view.findViewById(R.id.delete_button);
        saveButton = view.findViewById(R.id.save_button);
        progressBar = view.findViewById(R.id.progress_bar);

        // set up listeners
        deleteButton.setOnClickListener(v -> {
            eventTracker2.trackTapDeleteDash();
            // The buttons stay hidden until a delete outcome arrives through onDeleteSucceeded or
            // onDeleteFailed, which blocks repeated taps while the request runs.
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            editDashService.deleteDash(dashId);
        });

        saveButton.setOnClickListener(v -> {
            eventTracker2.trackTapSaveDash();
            // Both times stay null until populateSpinners has run for a loaded dash; saving then
            // only logs the miss and shows an error.
            if (startTime == null || endTime == null) {
                eventTracker2.trackSaveDashMissingSelectedTime();
                showError(getString(R.string.schedule_dash_msg_edit_dash_failure), null);
                return;
            }
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Only the day values of the chosen keys are sent; the result comes back through
            // onUpdateSucceeded or onUpdateFailed.
            editDashService.editDash(dashId, startTime.day, endTime.day);
        });

        deliveryListAdapter = new DeliveryListAdapter((v, position, clickType) -> {
            // listener is null after onDetach, so late clicks are dropped; position indexes the
            // fragment's deliveries list, which updateDeliveryList also passes to the adapter.
            if (listener != null) {
                listener.onDeliveryClicked(deliveries.get(position));
            }
        });
        deliveryRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        deliveryRecycler.setItemAnimator(new DefaultItemAnimator());
        deliveryRecycler.setAdapter(deliveryListAdapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the click handler no longer calls into a detached activity.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears all presenter subscriptions; onResume subscribes again and so reloads the dash,
        // deliveries and time slots.
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribeToUpdates();
    }

    /**
     * Runs on every delivery or time-slot result, rebuilds both adapters from scratch and resets
     * startTime and endTime to the dash's scheduled times, so a pick made before a later result is
     * replaced.
     */
    private void populateSpinners() {
        if (dash == null) {
            return;
        }

        // Start time spinner
        TimeSlotBuilder timeSlotBuilder = new TimeSlotBuilder();

        // These seed the selection so getPosition below can look up the current times in the new
        // lists.
        startTime = new DayKey(dash.getScheduledStartTime());
        endTime = new DayKey(dash.getScheduledEndTime());

        TimeSlotAtSp startTimeSlot = findTimeSlotFor(dash.getScheduledStartTime());
        // The start range begins at the start of the slot holding the scheduled start, or at the
        // scheduled start itself when no slot contains it, and ends at the scheduled end. Example:
        // slot 10:00–14:00 and dash 11:00–13:00 give 10:00 to 13:00.
        Date slotStartTime = startTimeSlot != null ? startTimeSlot.getStartDateTime().toDate() : dash.getScheduledStartTime();
        Date slotEndTime = endTime.day.toDate();

        List<DayKey> startTimes = timeSlotBuilder.buildSlots(slotStartTime, slotEndTime);
        // The exact scheduled start is passed to addSlot with the built list before the adapter is
        // made.
        timeSlotBuilder.addSlot(dash.getScheduledStartTime(), startTimes);

        DateTimeSpinnerAdapter startAdapter = new DateTimeSpinnerAdapter(getActivity(), startTimes, DateTimeSpinnerAdapter.DisplayMode.TIME);
        startAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        startTimeSpinner.setAdapter(startAdapter);
        startTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The user's pick replaces startTime, which the save tap reads.
                startTime = startAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
        //Select the currently used start time
        int startIndex = startAdapter.getPosition(startTime);
        startTimeSpinner.setSelection(startIndex);

        TimeSlotAtSp endTimeSlot = findTimeSlotFor(dash.getScheduledEndTime());
        // The end range starts from startTime as it stands here and is not rebuilt when the user
        // later picks another start; it runs to the end of the slot holding the scheduled end, or
        // to the scheduled end itself. With the example above: 11:00 to 14:00.
        slotStartTime = startTime.day.toDate();
        slotEndTime = endTimeSlot != null ? endTimeSlot.getEndDateTime().toDate() : dash.getScheduledEndTime();

        List<DayKey> endTimes = timeSlotBuilder.buildSlots(slotStartTime, slotEndTime);
        // endTime's own date goes to addSlot, as the start time did above.
        timeSlotBuilder.addSlot(endTime.day.toDate(), endTimes);

        // End time spinner

        DateTimeSpinnerAdapter endAdapter = new DateTimeSpinnerAdapter(getActivity(), endTimes, DateTimeSpinnerAdapter.DisplayMode.TIME);
        endAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        endTimeSpinner.setAdapter(endAdapter);
        endTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                endTime = endAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
        //Select the currently used endtime
        int endIndex = endAdapter.getPosition(endTime);
        endTimeSpinner.setSelection(endIndex);

        // The delivery list and its header are updated only while the dash is not checked in;
        // otherwise they keep their previous state.
        if (!ShiftUtils.isCheckedIn(dash)) {
            updateDeliveryList();
        }

    }

    /**
     * Without a host activity the result is dropped; otherwise the host gets RESULT_OK and closes,
     * after both save and delete success.
     */
    private void finishWithResult() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void updateActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // Nothing is shown until the dash is loaded, or when the host has no support action bar.
        if (dash == null || actionBar == null) {
            return;
        }

        // The title is the scheduled start's day description and abbreviated month-day, joined by
        // the separator_day_and_date string.
        actionBar.setTitle(getString(
                R.string.separator_day_and_date,
                DateUtils.describeDay(activity, dash.getScheduledStartTime()),
                DateUtils.formatAbbrevMonthDay(dash.getScheduledStartTime())));

        actionBar.setSubtitle(dash.getStartingPointName());
    }

    /**
     * EditDashPresenter.EditDashView
     */

    @Override
    public void onDeliveriesLoaded(List<Delivery> deliveries) {
        // Copies into the fragment's own list rather than keeping the caller's, so the click
        // handler and the adapter keep sharing one list.
        this.deliveries.clear();
        this.deliveries.addAll(deliveries);
        populateSpinners();
    }

    @Override
    public void onUpdateFailed(String message) {
        // Undoes the hiding done by the save tap so the user can retry.
        deleteButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateSucceeded() {
        finishWithResult();
    }

    @Override
    public void onDeleteFailed(String message) {
        // Undoes the hiding done by the delete tap so the user can retry.
        deleteButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteSucceeded() {
        finishWithResult();
    }

    @Override
    public void onDashLoaded(ScheduledDelivery dash) {
        // Only the action bar is updated here; the spinners wait for deliveries or time slots,
        // which the presenter requests right after this call.
        this.dash = dash;
        updateActionBar();
    }

    @Override
    public void onLoadError(String message) {
        // Load errors leave the buttons and the progress bar as they are.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeSlotsLoaded(List<TimeSlotAtSp> timeSlots) {
        // Stored before populateSpinners runs so that findTimeSlotFor can use it.
        this.timeSlots = timeSlots;
        populateSpinners();
    }

    private TimeSlotAtSp findTimeSlotFor(Date datetime) {
        if (timeSlots == null) {
            return null;
        }
        // Returns the first slot in list order whose range contains datetime, both ends included;
        // 14:00 matches a 10:00–14:00 slot even if a 14:00–18:00 slot follows it.
        for (TimeSlotAtSp slot : timeSlots) {
            if (datetime.compareTo(slot.getStartDateTime().toDate()) >= 0 && datetime.compareTo(slot.getEndDateTime().toDate()) <= 0) {
                return slot;
            }
        }
        return null;
    }
    /*
    Method will set the visibility of the edit dash page
     */
    @VisibleForTesting
    void updateDeliveryList() {
        // Show only if there are any deliveries
        if (deliveries.size() > 0) {
            scheduledDeliveryText.setVisibility(View.VISIBLE);
            scheduledDeliveryText.setText(R.string.schedule_dash_title_scheduled_delivery);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            scheduledDeliveryText.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // Runs whether or not the list is empty, so an empty result also reaches the adapter.
        deliveryListAdapter.updateItems(deliveries);
        deliveryListAdapter.notifyDataSetChanged();
    }

    /**
     * Host activities must implement this; onAttach closes the host otherwise.
     */
    public interface DeliveryClickListener {
        void onDeliveryClicked(Delivery delivery);
    }

}
