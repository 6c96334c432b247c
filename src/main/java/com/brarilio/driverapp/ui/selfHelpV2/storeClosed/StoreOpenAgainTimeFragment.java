/*
 * Lets the user choose when a closed store opens again: later today through a time picker, or on a
 * later day through a date picker. The fragment implements StoreOpenAgainTimeView and leaves every
 * decision to a presenter that it creates in its constructor. Radio changes, picked dates and
 * times, and action button clicks all go to that presenter. The view methods let the presenter set
 * the radio labels, open either picker, show a warning, and move the host activity to step 2.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.driverapp.R;

import java.util.Calendar;

public class StoreOpenAgainTimeFragment extends BaseDoorDashFragment
    implements StoreOpenAgainTimeView {
  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.action_button)
  Button actionButton;
  @BindView(R.id.radio_button_later_today)
  RadioButton radioButtonLaterToday;
  @BindView(R.id.radio_button_on_a_later_day)
  RadioButton radioButtonOnALaterDay;

  /**
   * DatePicker gives the month zero-based, as Calendar does, so the presenter receives 0 for
   * January.
   */
  private DatePickerDialog.OnDateSetListener dateSetListener =  new DatePickerDialog.OnDateSetListener() {
    public void onDateSet(DatePicker view, int year, int month, int day) {
      presenter.onDateSelected(year, month, day);
    }
  };
  /**
   * hour is always 0–23 here, even though the dialog below shows a 12-hour clock.
   */
  private TimePickerDialog.OnTimeSetListener timeSetListener = (view, hour, minute) -> {
    this.presenter.onTimeSelected(hour, minute);
  };

  private StoreOpenAgainTimePresenter presenter;

  public StoreOpenAgainTimeFragment() {
    presenter = new StoreOpenAgainTimePresenterImpl();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View binding = inflater.inflate(R.layout.fragment_store_open_again_time, container, false);
    // updateActionButtonState and the radio listener below read radioGroup and actionButton, so
    // they run only after the layout's views are bound.
    bindViews(binding);
    presenter.attach(this, getContext(), getScreenName());
    // No option is checked yet, so getCheckedRadioButtonId returns -1 and the button starts
    // disabled.
    updateActionButtonState();
    radioGroup.setOnCheckedChangeListener(
        (group, checkedId) -> {
          presenter.onCheckedChanged(group, checkedId);
        });
    return binding;
  }

  @Override
  public boolean shouldShowToolbar() {
    return true;
  }

  public void showTimePicker() {
    Calendar mcurrentTime = Calendar.getInstance();
    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
    int minute = mcurrentTime.get(Calendar.MINUTE);
    // The picker opens at the current time; false selects 12-hour display with AM/PM.
    TimePickerDialog mTimePicker =
        new TimePickerDialog(
            getContext(),
            timeSetListener,
            hour,
            minute,
            false);
    mTimePicker.setTitle(getString(R.string.store_open_again_time_picker_title));
    mTimePicker.setOnShowListener(dialogInterface -> {
      // A dialog's buttons exist only once it is shown, so the Cancel button is hidden in the show
      // listener rather than before show().
      mTimePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
    });
    mTimePicker.show();
  }

  public void showDatePicker() {
    int year, month, day;
    final Calendar calendar = Calendar.getInstance();

    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    day = calendar.get(Calendar.DAY_OF_MONTH);
    // The picker opens on today's date. With the minimum set below, at 10:00 on a Monday the
    // earliest day offered is Tuesday, since 36 hours later is Tuesday 22:00.
    DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), dateSetListener, year, month, day);
    // earliest selectable date is 36 hours from now
    mDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis() + (1000L * 60 * 60 * 36));
    mDatePicker.setOnShowListener(
        dialogInterface ->
            mDatePicker
                .getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setVisibility(View.GONE));
    mDatePicker.show();
  }

  public void setRadioLabels() {
    radioButtonLaterToday.setText(R.string.store_open_again_option_later_today);
    radioButtonOnALaterDay.setText(R.string.store_open_again_option_on_a_later_day);
  }

  public void setLaterTodayLabel(String time) {
    radioButtonLaterToday.setText(time);
  }

  public void setLaterOnDateLabel(String date) {
    radioButtonOnALaterDay.setText(date);
  }

  public void showTimePickerWarning() {
    // The button stays disabled until updateActionButtonState runs again with an option checked.
    actionButton.setEnabled(false);
    Toast toast =
        Toast.makeText(getContext(), R.string.store_open_again_time_picker_warning_msg, Toast.LENGTH_LONG);
    toast.show();
  }

  @OnClick(R.id.action_button)
  public void onActionButtonClicked() {
    presenter.onActionButtonClicked();
  }

  public void updateActionButtonState() {
    int id = radioGroup.getCheckedRadioButtonId();
    // Any checked button has a non-negative id, so the action is allowed only once an option is
    // picked.
    actionButton.setEnabled(id >= 0);
  }

  /**
   * The cast throws ClassCastException if the fragment is hosted by any activity other than
   * StoreClosedActivity.
   */
  public void navigateToConfirmation() {
    ((StoreClosedActivity) getActivity()).goToStep(2);
  }
}
