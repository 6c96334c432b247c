/*
 * Shows a dialog where the user picks start and end times for a new dash from two spinners and
 * confirms it. show() puts the time slot and starting-point name into the fragment arguments and
 * makes the caller the target fragment. onCreateDialog injects dependencies and binds an
 * EditTimeSlotPresenter to either saved state or those arguments. The presenter drives the dialog
 * through the EditTimeSlotView methods, and each spinner pick is passed back to it. The positive
 * button asks the presenter to apply the selection, and showTimeSlot hands a confirmed slot to the
 * target fragment when that fragment implements CreateDashListener.
 */
package com.brarilio.driverapp.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.ResultCallback;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.core.telemetry.ScheduleDashTelemetry;
import com.brarilio.driverapp.ui.dashboardV2.DateTimeSpinnerAdapter;
import com.brarilio.driverapp.ui.schedule.EditTimeSlotPresenter;
import com.brarilio.driverapp.ui.schedule.EditTimeSlotView;
import com.brarilio.driverapp.util.DayKey;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.Date;
import java.util.List;

@Instrumented
public class CreateDashDialogFragment extends DialogFragment implements EditTimeSlotView, TraceFieldInterface {

    /**
     * Package-private so CreateDashDialogFragmentInjector can assign them; both are null until
     * injection runs in onCreateDialog.
     */
    ScheduleDashTelemetry dashManager;
    EditTimeSlotPresenter schedulePresenter;
    Spinner startSpinner;
    Spinner endSpinner;
    TextView startPointText;

    public static void show(TimeSlotAtSp timeSlotAtSp, String startingPointName, Fragment callingFragment) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_TIME_SLOT", timeSlotAtSp);
        args.putString("EXTRA_START_POINT_NAME", startingPointName);

        CreateDashDialogFragment createDashDialogFragment = new CreateDashDialogFragment();
        createDashDialogFragment.setArguments(args);
        // The caller becomes the target fragment, which showTimeSlot later checks for a
        // CreateDashListener.
        createDashDialogFragment.setTargetFragment(callingFragment, 0);
        createDashDialogFragment.show(callingFragment.getFragmentManager(), "CreateDashDialogFragment");
    }

    private void onStartTimeSelected(Date startTime) {
        schedulePresenter.setNewStartTime(startTime);
    }

    private void onEndTimeSelected(Date endTime) {
        schedulePresenter.setNewEndTime(endTime);
    }

    /**
     * Each pick is converted to a Date and passed to the callback; a null item at the picked
     * position is skipped.
     */
    private void populateSpinner(List<DayKey> timeSlots, Spinner spinner, Date selectedTime, ResultCallback<Date> callback) {
        final DateTimeSpinnerAdapter adapter =
                new DateTimeSpinnerAdapter(getActivity(), timeSlots, DateTimeSpinnerAdapter.DisplayMode.DATE_AND_TIME);
        adapter.setDropDownViewResource(R.layout.view_spinner_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final DayKey timeSlotDateTime = adapter.getItem(position);

                if (timeSlotDateTime != null) {
                    callback.onResult(timeSlotDateTime.day.toDate());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The original time is found in the list through DayKey equality, so the spinner opens on
        // the slot being edited.
        spinner.setSelection(adapter.getPosition(new DayKey(selectedTime)));
    }

    @Override
    public void showTimeIntervals(List<? extends DayKey> timeSlots, TimeSlotAtSp originalTimeSlot) {
        // Both spinners share one list; the start spinner preselects the original start time and
        // the end spinner the original end time.
        populateSpinner((List<DayKey>) timeSlots, startSpinner, originalTimeSlot.getStartDateTime().toDate(), this::onStartTimeSelected);
        populateSpinner((List<DayKey>) timeSlots, endSpinner, originalTimeSlot.getEndDateTime().toDate(), this::onEndTimeSelected);
    }

    @Override
    public void showTimeSlot(TimeSlotAtSp timeSlotAtSp) {
        // Without a CreateDashListener target, the confirmed slot is not delivered anywhere.
        if (getTargetFragment() instanceof CreateDashListener) {
            ((CreateDashListener) getTargetFragment()).onTimeSlotConfirmed(timeSlotAtSp);
        }
    }

    @Override
    public void showStartingPointName(String address) {
        startPointText.setText(getString(R.string.edit_dash_dialog_starting_point_format, address));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first, since schedulePresenter is null before this call.
        DoorDashApp.getInstance().getAppComponent().inject(this);

        final View view
                = View.inflate(getActivity(), R.layout.dialog_create_dash, null);

        // Looked up before bindView, so the views exist if the presenter calls back into this
        // dialog while binding.
        startSpinner = view.findViewById(R.id.startEditSpinner);
        endSpinner = view.findViewById(R.id.endEditSpinner);
        startPointText = view.findViewById(R.id.spTextView);

        // On first creation there is no saved state, so the presenter reads the show() arguments;
        // after recreation it reads what saveState stored.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        schedulePresenter.bindView(this, savedInstanceState);

        final AlertDialog.Builder alertBuilder
                = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);

        alertBuilder.setView(view);
        // The selection is applied before the create-dash event is tracked.
        alertBuilder.setPositiveButton(R.string.edit_dash_button_create_dash, (dialog, which) -> {
            schedulePresenter.applyTimeSelection();
            dashManager.trackScheduleCreateDash();
        });
        alertBuilder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dismiss());

        return alertBuilder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gives the presenter the bundle it is rebound from when the dialog is recreated.
        schedulePresenter.saveState(outState);
    }

    @Override
    public void showNoTimeSlotError() {
        Toast.makeText(getContext(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
    }

    public interface CreateDashListener {
        void onTimeSlotConfirmed(TimeSlotAtSp timeslot);
    }
}
