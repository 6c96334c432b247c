/*
 * Shows a dialog that lets the driver move the end of the current dash to one of the half-hour
 * marks between its end time and the latest time it may be extended to. Each resume loads the
 * current dash. If there is none, or it cannot be extended, the dialog closes with a toast;
 * otherwise it builds one tappable row per allowed time. A tap sends the extension request,
 * switches to a progress bar and writes the new end time to the repository. The separate
 * dash-change stream then either confirms and closes the dialog or restores the rows with an
 * error. Fields are injected and views bound in onCreateDialog, before onResume uses them.
 */
package com.brarilio.driverapp.ui.onDash.common.extendDashDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.android.logging.DDLog;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.Analytics;
import com.brarilio.driverapp.manager.DashExtensionService;
import com.brarilio.driverapp.manager.DashRepository;
import com.brarilio.driverapp.manager.exceptions.NullDashException;
import com.brarilio.driverapp.models.domain.Dash;
import com.brarilio.driverapp.util.DashUtils;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.TimeFormatter;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;

import f.b.a.a.c;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;
import org.joda.time.DateTime;

@Instrumented
public class ExtendDashDialog extends DialogFragment implements TraceFieldInterface {
    @BindView(R.id.description)
    TextView descriptionText;
    @BindView(R.id.time_picker)
    LinearLayout timePicker;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;

    @Inject
    DashExtensionService extensionService;
    @Inject
    DashRepository dashRepository;

    /**
     * Collects every subscription this dialog makes in one place: the loads started in onResume,
     * the dash-change listener and the extension requests started by row taps.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    /**
     * The dash the time rows were last built for. It is null until the first load and is compared
     * by id, so a resume with the same dash keeps the rows already shown.
     */
    private Dash currentDash;

    /**
     * Creates a fresh dialog and shows it under the tag "ExtendDashDialog"; nothing is passed in
     * because the dialog reads the current dash itself on resume.
     */
    public static void show(FragmentManager fragmentManager) {
        ExtendDashDialog dialog = new ExtendDashDialog();
        dialog.show(fragmentManager, "ExtendDashDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.a();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts a new load of the current dash and, through observeDashChanges
        // below, a new subscription to dash changes; both are added to disposables.
        disposables.add(dashRepository.getCurrentDash()
                .f(c::a)
                .h(c::a)
                .a(AndroidSchedulers.mainThread()).d(result -> {

                    Dash dash = result.getDash();
                    // A missing or non-extendable dash logs an error, tells the driver with a
                    // toast and closes the dialog without building any rows.
                    if (dash == null || !DashUtils.isExtendable(dash)) {
                        DDLog.error(new NullDashException("Current dash is null"));
                        Toast.makeText(requireContext(), R.string.extend_dash_error_not_extendable, Toast.LENGTH_SHORT).show();
                        dismiss();
                        return;
                    }

                    // Rows are rebuilt only for the first dash or a dash with a different id; the
                    // old rows are removed first so they are not added twice.
                    if (currentDash == null || !currentDash.getId().equals(dash.getId())) {
                        currentDash = dash;
                        timePicker.removeAllViews();
                        initUi();
                    }
                }));

        observeDashChanges();
    }

    /**
     * Puts the latest allowed end time in the description and adds one row for each half-hour mark
     * after the current end time, up to and including canExtendUntil. currentDash must already be
     * set.
     */
    private void initUi() {
        DDLog.debug("ExtendDashDialog",
                "initUi() -> dash.isExtendable=%b ; end time: %s canExtendUntil: %s",
                DashUtils.isExtendable(currentDash),
                String.valueOf(currentDash.getEndTime()),
                String.valueOf(currentDash.getCanExtendUntil()));


        String formattedEnd = TimeFormatter.format(currentDash.getCanExtendUntil());
        descriptionText.setText(getString(R.string.extend_dash_dialog_extendable_description, formattedEnd));
        DateTime d_origin = new DateTime(currentDash.getEndTime());
        DateTime d_boundary = new DateTime(currentDash.getCanExtendUntil());
        int minute = d_origin.getMinuteOfHour();

        // minutes up to the next half-hour mark
        int min_remain = ((minute / 30) * 30) + 30 - minute;

        LayoutInflater inflater = getLayoutInflater();
        // Example: an end of 14:10 gives minute 10 and min_remain 0 + 30 - 10 = 20, so with
        // canExtendUntil at 15:30 the rows read 14:30, 15:00 and 15:30; the 16:00 step is after
        // the boundary and ends the loop. An end that falls exactly on a mark, such as 14:30,
        // gives 30 + 30 - 30 = 30, so the first row is 15:00. A boundary before the first mark
        // adds no rows.
        while (!(d_origin.plusMinutes(min_remain).isAfter(d_boundary))) {
            // timePicker is passed only for layout params; the row is attached by addView below.
            LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.list_time, timePicker, false);
            TextView textView = ll.findViewById(R.id.time_text);
            // Each row keeps its own Date d, which its click handler uses as the new end time.
            Date d = d_origin.plusMinutes(min_remain).toDate();
            textView.setText(TimeFormatter.format(d));
            ll.setOnClickListener(view -> {
                // A tap both starts the extension request and writes the chosen time through the
                // repository. Analytics are recorded only when the request reports success; what
                // the driver sees comes from observeDashChanges.
                disposables.add(extensionService.requestExtension(currentDash.getDashId()).a(AndroidSchedulers.mainThread()).d(result -> {
                    if (result.isSuccess()) {
                        Analytics.trackDashExtended(currentDash, result.getDash(), d);
                    } 
                }));

                // Progress mode also makes the dialog non-cancelable until observeDashChanges
                // either restores the picker or dismisses the dialog.
                showProgress();
                dashRepository.updateEndTime(currentDash.getId(), d);
            });
            timePicker.addView(ll);
            // Moves to the next half-hour mark; min_remain grows by 30 on each pass, so the loop
            // ends once a mark passes the boundary.
            min_remain += 30;
        }
    }

    /**
     * Subscribes on each resume to dash updates. Success shows the new end time and closes the
     * dialog. Failure puts the rows back and shows the error's message, falling back to a generic
     * failure text.
     */
    private void observeDashChanges() {
        disposables.add(dashRepository.getDashChanges().observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result.isSuccess()) {
                Dash dash = result.getDash();

                // Show confirmation
                Toast.makeText(getContext(), getString(R.string.extend_dash_dialog_dash_change_message, TimeFormatter.format(dash.getEndTime())), Toast.LENGTH_SHORT).show();

                dismiss();
            } else {
                // The rows come back and the dialog can be cancelled again, so the driver can pick
                // another time.
                showTimePicker();
                String errorMessage = ErrorMessages.getErrorMessage(result.getError(), getString(R.string.dialog_fail_extend_dash));
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Shows the rows, hides the progress bar and lets the dialog be cancelled; showProgress does
     * the reverse while an extension is pending.
     */
    protected void showTimePicker() {
        timePicker.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        setCancelable(true);
    }

    protected void showProgress() {
        timePicker.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection happens here, before onResume reads dashRepository and extensionService.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        View contentView = View.inflate(getContext(), R.layout.dialog_extend_dash, null);
        // Binding fills descriptionText, timePicker and progressBar from the inflated layout; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, contentView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(contentView);

        builder.setTitle(R.string.extend_dash_dialog_extendable_title);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateDialog never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this fragment's start to the gesture observer; onStop reports the matching stop.
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }

}
