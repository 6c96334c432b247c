/*
 * A dialog that lists half-hour end times between the current dash's scheduled end and its
 * completed time, and asks DashManager to move the end to the chosen one. onResume fetches the
 * current dash, rebuilds the list when the dash id changes, and subscribes to the extend result;
 * onPause clears both subscriptions. A tap shows a progress bar and makes the dialog
 * non-cancelable until the result arrives. Success then dismisses with a toast, and failure brings
 * the list back.
 */
package com.brarilio.driverapp.ui.onDash.common.extendDash;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.errors.IllegalStateMsgException;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.ShiftUtils;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Lets the user pick a later end time for the current dash.
 */
@Instrumented
public class ExtendDashDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Package-private so ExtendDashDialogInjector can set it. It is filled at the start of
     * onCreateDialog, before onResume uses it.
     */
    DashManager presenter;
    /**
     * clear() in onPause disposes the current subscriptions but keeps the container usable, so
     * each onResume can add new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private LinearLayout timePicker;
    private ProgressBar progressBar;
    private TextView descriptionView;
    /**
     * The last dash whose times were drawn. onResume compares ids against it to avoid rebuilding
     * the list for the same dash.
     */
    private ScheduledDelivery dash;

    private Trace trace;

    private void showContent() {
        timePicker.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Cancelable again once no extend request is pending.
        setCancelable(true);
    }

    /**
     * Reads the dash field, so it runs only after onResume has stored a dash. It adds one row per
     * half-hour mark up to the completed time.
     */
    private void populateTimes() {
        Logger.warn(
                "ExtendDashDialog",
                "initUi() -> dash.isExtendable=%b ; end time: %s canExtendUntil: %s",
                ShiftUtils.isInvalidRange(dash),
                String.valueOf(dash.getScheduledEndTime()),
                String.valueOf(dash.getCompletedTime())
        );

        final String canExtendUntil = DateUtils.formatTime12(dash.getCompletedTime());
        descriptionView.setText(getString(R.string.extend_dash_dialog_extendable_description, canExtendUntil));

        final DateTime base = new DateTime(dash.getScheduledEndTime());

        final DateTime until = new DateTime(dash.getCompletedTime());
        // The first option is the next half-hour mark after the current end time.
        int minutesAhead = 30 - (base.getMinuteOfHour() % 30);
        // Worked numbers: if base.getMinuteOfHour() gives 10, the offsets are 20, 50, 80 and so on. If it gives
        // 0, they start at 30, so the first offset is never 0.
        int interval = 30;

        final LayoutInflater layoutInflater = getLayoutInflater();

        // The bound is inclusive. With a scheduled end of 5:10 and a completed time of 6:00, the
        // rows are 5:30 and 6:00, and 6:30 stops the loop. If the completed time is before the
        // first mark, no rows are added.
        while (!base.plusMinutes(minutesAhead).isAfter(until)) {
            final LinearLayout layout = (LinearLayout) layoutInflater.inflate(
                    R.layout.list_time,
                    timePicker,
                    false
            );

            final TextView timeTextView = layout.findViewById(R.id.time_text);
            // time is a new local for each row, so each click listener sends the time shown on its
            // own row.
            final Date time = base.plusMinutes(minutesAhead).toDate();
            timeTextView.setText(DateUtils.formatTime12(time));
            // The progress view hides the rows before the request goes out. The outcome comes back
            // through the subject watched in observeExtendResult, not from this call.
            layout.setOnClickListener(v -> {
                showProgress();
                AnalyticsEvents.extendDashTapSelectTime(dash, time);
                presenter.extendDash(dash.getId(), time);
            });

            timePicker.addView(layout);

            minutesAhead += interval;
        }
    }

    private void observeExtendResult() {
        // Results are delivered on the main thread because the handler changes views and shows
        // toasts.
        disposables.add(presenter.getExtendSubject()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    if (outcome.isSuccess()) {
                        // This local shadows the field, so the toast shows the end time of the
                        // delivery returned by the extend, not the one the list was built from.
                        final ScheduledDelivery dash = outcome.getValue();

                        Toast.makeText(
                                getActivity(),
                                getString(
                                        R.string.extend_dash_dialog_dash_change_message,
                                        DateUtils.formatTime12(dash.getScheduledEndTime())
                                ),
                                Toast.LENGTH_SHORT
                        ).show();

                        dismiss();
                    } else {
                        showContent();
                        // The generic failure string is passed as the fallback message.
                        String message = ErrorMessages.getMessageOr(
                                outcome.getError(),
                                getString(R.string.dialog_fail_extend_dash)
                        );
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    public static void showDialog(FragmentManager fm) {
        new ExtendDashDialog().show(fm, "ExtendDashDialog");
    }

    /**
     * Hides the rows and blocks cancelling while an extend request is in flight; showContent
     * reverses both.
     */
    protected void showProgress() {
        timePicker.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection runs first because onResume and the row click handlers use presenter.
        DoorDashApp.getInstance().getAppComponent().injectExtendDashDialog(this);

        View view = View.inflate(getActivity(), R.layout.dialog_extend_dash, null);

        descriptionView = view.findViewById(R.id.description);
        timePicker = view.findViewById(R.id.time_picker);
        progressBar = view.findViewById(R.id.progress_bar);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setTitle(R.string.extend_dash_dialog_extendable_title);

        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // map and onErrorReturn turn both a value and an error into an Outcome. A failed lookup
        // therefore reaches this handler instead of ending the stream with an error.
        disposables.add(presenter.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    final ScheduledDelivery scheduledDelivery = outcome.getValue();
                    // The dialog closes with a toast when no dash comes back or
                    // ShiftUtils.isInvalidRange returns false for it. Otherwise the list is
                    // rebuilt only when the dash id differs from the one already drawn, so
                    // resuming with the same dash keeps the existing rows.
                    if (scheduledDelivery == null || !ShiftUtils.isInvalidRange(scheduledDelivery)) {
                        Logger.logException(new IllegalStateMsgException("Current dash is null"));
                        Toast.makeText(getContext(), R.string.extend_dash_error_not_extendable, Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else if (dash == null || !dash.getId().equals(scheduledDelivery.getId())) {
                        dash = scheduledDelivery;
                        // Clearing first removes rows left from a previous dash.
                        timePicker.removeAllViews();
                        populateTimes();
                    }
                }));

        // Subscribed again on every resume, after the clear in onPause, so extend results are
        // handled only while the dialog is resumed.
        observeExtendResult();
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
        this.trace = trace;
    }
}
