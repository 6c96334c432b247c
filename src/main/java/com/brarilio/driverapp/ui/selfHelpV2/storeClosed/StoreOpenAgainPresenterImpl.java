/*
 * Turns the reopen-time choices into StoreClosureData values. Each option change first clears the
 * stored time and labels, then records a fixed option key. For later today or a later day it also
 * opens a picker. The picker's result is formatted twice: as a localized label for the radio
 * button and as a US-locale timestamp with zone offset for storage.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.content.Context;
import android.widget.RadioGroup;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StoreOpenAgainPresenterImpl implements StoreOpenAgainPresenter {

    private Context context;
    private StoreOpenAgainView view;
    private StoreClosureData data;

    @Override
    public void init(StoreOpenAgainView view, Context context, StoreClosureData data) {
        this.view = view;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing first means that switching away from a timed option drops its earlier time, so
        // a stale time never sits beside a new option.
        resetSelection();
        // An id outside these five leaves the previous option key in place, but the time is still
        // cleared.
        switch (checkedId) {
            case R.id.radio_button_later_today:
                data.setSelectedOption("later_today");
                view.showTimePicker();
                break;
            case R.id.radio_button_tomorrow:
                data.setSelectedOption("tomorrow");
                break;
            case R.id.radio_button_on_a_later_day:
                data.setSelectedOption("on_a_later_day");
                view.showDatePicker();
                break;
            case R.id.radio_button_out_of_business:
                data.setSelectedOption("out_of_business");
                break;
            case R.id.radio_button_not_sure:
                data.setSelectedOption("not_sure");
                break;
        }

        view.updateSubmitEnabled();
    }

    private void resetSelection() {
        data.setOpenAgainTime("");
        view.setDefaultLabels();
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        // Midnight at the start of the chosen day. Milliseconds are not reset, but the persisted
        // format drops them anyway.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        final Date date = c.getTime();

        // Z writes the numeric offset, such as -0700, after the local midnight time, using US
        // digits whatever the device locale.
        final SimpleDateFormat persistFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        final SimpleDateFormat labelFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());

        view.showLaterDayLabel(
                context.getString(R.string.store_open_again_on_a_later_day_and_time,
                        labelFormat.format(date)));

        // setting this with empty timezone will set it to the current timezone
        data.setOpenAgainTime(persistFormat.format(date));
    }

    @Override
    public void onTimeSet(int hour, int minute) {
        Calendar now = Calendar.getInstance();

        final SimpleDateFormat persistFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        final SimpleDateFormat labelFormat = new SimpleDateFormat(DateUtils.localizedPattern("h:mm a"), Locale.getDefault());

        // Takes today's date from the device clock and replaces only the time of day, so the
        // stored value always falls on today.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);

        view.showLaterTodayTime(
                context.getString(R.string.store_open_again_later_today_and_time,
                        labelFormat.format(c.getTime())));

        // setting this with empty timezone will set it to the current timezone
        data.setOpenAgainTime(persistFormat.format(c.getTime()));

        // A picked time earlier than now is still stored and labelled; only the warning and the
        // disabled submit button follow.
        if (c.before(now)) {
            view.showTimeWarning();
        }
    }

    @Override
    public void onBackClicked() {
        view.navigateToTakePhoto();
    }
}
