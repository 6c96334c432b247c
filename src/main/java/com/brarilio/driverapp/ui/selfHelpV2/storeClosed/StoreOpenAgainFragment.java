/*
 * Screen where the user says when the closed store will reopen. The fragment only draws the radio
 * options and pickers. Every choice goes to StoreOpenAgainPresenterImpl, which writes the option
 * key and reopen time into the shared StoreClosureData and calls back to update labels, show
 * pickers or warn. Submit stays disabled until an option is checked, and tapping it moves to the
 * photo screen (screen 2).
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brarilio.driverapp.R;

import java.util.Calendar;

public class StoreOpenAgainFragment extends StoreClosedBaseFragment implements StoreOpenAgainView {

    private StoreOpenAgainPresenter presenter = new StoreOpenAgainPresenterImpl();

    private RadioGroup optionGroup;
    private Button submitButton;

    private RadioButton laterTodayButton;
    private RadioButton laterDayButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_store_open_again_time, container, false);
        optionGroup = view.findViewById(R.id.radio_group);
        submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(c -> onSubmitClicked());

        laterTodayButton = view.findViewById(R.id.radio_button_later_today);
        laterDayButton = view.findViewById(R.id.radio_button_on_a_later_day);

        // init runs before the checked-change listener is attached, so the presenter has its view
        // and data before the first callback arrives.
        presenter.init(this, getContext(), getStoreClosureData());
        updateSubmitEnabled();
        optionGroup.setOnCheckedChangeListener((group, checkedId) -> presenter.onCheckedChanged(group, checkedId));

        return view;
    }

    private void onSubmitClicked() {
        presenter.onBackClicked();
    }

    @Override
    public void updateSubmitEnabled() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so the button is enabled
        // only once an option is selected.
        final boolean enable = optionGroup.getCheckedRadioButtonId() >= 0;
        submitButton.setEnabled(enable);
    }

    @Override
    public void navigateToTakePhoto() {
        ((StoreClosedActivity) getActivity()).navigateTo(2);
    }

    @Override
    public void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The false argument selects a 12-hour clock with AM/PM. The picker opens on the current
        // hour and minute, and its result goes to presenter.onTimeSet.
        final TimePickerDialog dialog = new TimePickerDialog(getContext(), timeSetListener, hour, minute, false);
        dialog.setTitle(getString(R.string.store_open_again_time_picker_title));
        // Hides the negative button once the dialog is on screen; the button does not exist before
        // then, which is why this runs in the show listener.
        dialog.setOnShowListener((DialogInterface arg0) -> dialog.getButton(TimePickerDialog.BUTTON_NEGATIVE).setVisibility(View.GONE));
        dialog.show();
    }

    @Override
    public void showTimeWarning() {
        // Submit stays disabled until updateSubmitEnabled runs again on the next checked-option
        // change.
        submitButton.setEnabled(false);
        Toast.makeText(getContext(), R.string.store_open_again_time_picker_warning_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLaterTodayTime(String time) {
        laterTodayButton.setText(time);
    }

    @Override
    public void showDatePicker() {
        final Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new DatePickerDialog(getContext(), dateSetListener, year, month, day);
        // Days before the one containing now plus 36 hours are disabled. For example, at 20:00 on
        // day 1 the minimum is 08:00 on day 3, so days 1 and 2 are greyed out.
        dialog.getDatePicker().setMinDate(c.getTimeInMillis() + 36 * AlarmManager.INTERVAL_HOUR); // 1.5 days from now
        dialog.setOnShowListener((DialogInterface arg0) -> dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setVisibility(View.GONE));

        dialog.show();
    }

    @Override
    public void showLaterDayLabel(String label) {
        laterDayButton.setText(label);
    }

    @Override
    public void setDefaultLabels() {
        laterDayButton.setText(R.string.store_open_again_option_on_a_later_day);
        laterTodayButton.setText(R.string.store_open_again_option_later_today);
    }

    /**
     * Both listeners forward only the picked numbers; the month is zero-based, as DatePicker
     * reports it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (DatePicker view, int year, int month, int day) ->
            presenter.onDateSet(year, month, day);

    private TimePickerDialog.OnTimeSetListener timeSetListener = (TimePicker view, int hour, int minute) ->
            presenter.onTimeSet(hour, minute);
}
