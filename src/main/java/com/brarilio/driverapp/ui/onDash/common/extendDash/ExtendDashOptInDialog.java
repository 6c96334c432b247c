/*
 * A prompt built on ActionDialogFragment that offers to extend the current dash; its action button
 * opens ExtendDashDialog and closes the prompt. onResume loads the current dash and watches the
 * upcoming-dash subject. Both feed the dash field, and bindOptions fills the title, texts and
 * buttons from it. Only a load that brings a new dash id sends the prompt analytics event, while
 * subject updates just rebind. onPause clears both subscriptions.
 */
package com.brarilio.driverapp.ui.onDash.common.extendDash;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.errors.IllegalStateMsgException;
import com.brarilio.driverapp.ui.common.ActionDialogFragment;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ShiftUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Asks user if they're interested in extending their hours.
 */
public class ExtendDashOptInDialog extends ActionDialogFragment {

    /**
     * Package-private so ExtendDashOptInDialogInjector can set it during onCreateDialog.
     */
    DashManager presenter;

    private CompositeDisposable disposables = new CompositeDisposable();
    private ScheduledDelivery dash;

    private void handleDashAvailable() {
        // A null dash closes the prompt instead of showing it without content.
        if (dash == null) {
            Logger.logException(new IllegalStateMsgException("Current dash is null"));
            dismiss();
        } else {
            AnalyticsEvents.highDdrPrompt(dash);
            bindOptions();
        }
    }

    private void observeDashChanges() {
        disposables.add(presenter.getUpcomingDashSubject()
                .filter(Outcome::isSuccess)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(outcome -> setDash(outcome.getValue())));
    }

    private void bindOptions() {
        // Also reached from setDash, where a null value from the subject is logged and the current
        // contents are left as they were.
        if (dash == null) {
            Logger.logException(new IllegalStateMsgException("currentDash is null in ExtendDashOptInDialog"));
            return;
        }
        setDialogTitle(getString(R.string.extend_dash_dlg_title));

        // Opens the extend dialog through the same FragmentManager before dismissing this prompt.
        setActionButton(getString(R.string.extend_dash_dlg_primary_action), view -> {
            AnalyticsEvents.highDdrPromptTapExtendDash(dash);
            ExtendDashDialog.showDialog(getFragmentManager());
            dismiss();
        });
        setBackButton(getString(R.string.extend_dash_dlg_secondary_action), view -> dismiss());
        setPrimaryText(getString(R.string.extend_dash_dlg_primary_text));

        // The secondary text, built from the starting point name and the completed time, is set
        // only when ShiftUtils.isInvalidRange returns true; otherwise it is left untouched.
        if (ShiftUtils.isInvalidRange(dash)) {
            setSecondaryText(
                    getString(
                            R.string.extend_dash_dlg_secondary_text,
                            dash.getStartingPointName(),
                            DateUtils.formatTime12(dash.getCompletedTime())
                    )
            );
        }
    }

    public static void showDialog(FragmentManager fm) {
        new ExtendDashOptInDialog().show(fm, "ExtendDashOptInDialog");
    }

    private void setDash(ScheduledDelivery scheduledDelivery) {
        dash = scheduledDelivery;
        bindOptions();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DoorDashApp.getInstance().getAppComponent().injectExtendDashOptInDialog(this);
        // Injection happens before the base class builds the dialog, so presenter is set before
        // onResume runs.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        disposables.add(presenter.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    // A failed lookup is ignored and leaves the prompt as it was.
                    if (!outcome.isSuccess()) {
                        return;
                    }
                    final ScheduledDelivery currentDash = outcome.getValue();
                    // Only a first dash, or one with a different id, goes through
                    // handleDashAvailable. Resuming with the same dash therefore neither resends
                    // analytics nor rebinds.
                    if (dash == null || !dash.getId().equals(currentDash.getId())) {
                        dash = currentDash;
                        handleDashAvailable();
                    }
                }));
        observeDashChanges();
    }
}
