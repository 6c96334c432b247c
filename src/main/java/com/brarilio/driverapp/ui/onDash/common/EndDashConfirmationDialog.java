/*
 * Shows a non-cancelable dialog that asks the driver to confirm ending the current dash, then
 * checks the dash out through DashManager. While the dialog is resumed it holds two subscriptions.
 * One follows the current dash and rebuilds the buttons when the dash id changes. The other waits
 * for the checkout result and either opens a dash summary screen or shows an error toast. Tapping
 * End Dash shows progress and calls checkOutDash, and the result arrives on the checkout subject.
 * Dependencies are injected in onCreateView, before onResume starts the subscriptions.
 */
package com.brarilio.driverapp.ui.onDash.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.MainActivity;
import com.brarilio.driverapp.ui.common.ActionDialogFragment;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2;
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3;
import com.brarilio.driverapp.util.ErrorMessages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class EndDashConfirmationDialog extends ActionDialogFragment {

    /**
     * Package-private so EndDashConfirmationInjector can assign it; stays null until onCreateView
     * runs injection.
     */
    DashManager dashManager;
    DasherExperimentHelper experimentHelper;

    /**
     * The dash being confirmed. Only observeDash sets it, and it stays null until the first
     * successful emission or when DashManager reports no dash.
     */
    private ScheduledDelivery dash;

    /**
     * Holds both subscriptions; cleared in onPause and refilled in onResume. clear() disposes the
     * contents but leaves the container usable, which dispose() would not.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cancel handler. It records the tap and passes the current dash and the resume-on-cancel
     * argument to a parent fragment that implements the listener, then dismisses. The parent is
     * present because newInstance shows the dialog through that fragment's child fragment manager.
     */
    private final View.OnClickListener dismissClickListener = (view -> {
        AnalyticsEvents.doneDashingModalTapCancel();
        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof EndDashConfirmationListener) {
            ((EndDashConfirmationListener) parentFragment).onEndDashConfirmed(dash, getResumeOnCancel());
        }

        dismiss();

    });

    /**
     * Listens for checkout results on the main thread. A result without a value counts as a failed
     * checkout: the dialog leaves its progress state and shows the error as a short toast, so the
     * driver can tap End Dash again.
     */
    private void subscribeToDashSummary() {
        disposables.add(dashManager
                .getCheckoutSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        outcome -> {
                            Context context = getContext();
                            // Drops results that arrive after the dialog is detached, when there
                            // is no context to start an activity or show UI.
                            if (context == null) {
                                return;
                            }

                            ScheduledDelivery dashSummary = outcome.getValue();

                            if (dashSummary != null) {
                                // The experiment flag, defaulting to false, chooses the V3 summary
                                // screen over V2. On MainActivity the home's post-dash observers, or
                                // MainActivity itself, open it.
                                if (!(context instanceof MainActivity)) startActivity(experimentHelper.getCachedBoolean("android_dx_post_dash_experience_v1", false)
                                        ? DashSummaryActivityV3.createIntent(context, dashSummary.getId())
                                        : DashSummaryActivityV2.newIntent(context, dashSummary.getId()));
                                dismiss();
                            } else {
                                showContent();
                                String message = ErrorMessages.getMessage(outcome.getError());
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                )
        );
    }

    /**
     * With no dash, turns the dialog into an error message with a single OK button that dismisses
     * it and no back button; otherwise it fills in the end-dash title, body and buttons.
     */
    private void onDashChanged() {
        if (dash == null) {
            setPrimaryText(getString(R.string.end_dash_confirmation_dialog_null_dash_error));
            setActionButton(getString(R.string.button_okay), v -> dismiss());
            setBackButton(null, null);
        } else {
            setupEndDashButtons();
        }
    }

    /**
     * Reads the flag stored by newInstance; a dialog created without arguments treats it as false.
     */
    private boolean getResumeOnCancel() {
        if (getArguments() != null) {
            return getArguments().getBoolean("shouldResumeOnCancel");
        } else {
            return false;
        }
    }

    /**
     * Follows the current dash. An error becomes a failure outcome that the subscriber ignores, so
     * it never reaches the subscriber's error path, although onErrorReturn ends the stream after
     * emitting that outcome.
     */
    private void observeDash() {
        disposables.add(dashManager
                .getCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scheduledDelivery -> {
                    if (!scheduledDelivery.isSuccess()) {
                        return;
                    }

                    // Rebuild the dialog only when the current dash actually changes
                    ScheduledDelivery newDash = scheduledDelivery.getValue();
                    String currentDeliveryId = dash == null ? "" : dash.getId();
                    String newDeliveryId = newDash == null ? null : newDash.getId();
                    // A null new dash yields a null id, and equals(null) is false, so a dash that
                    // disappears always rebuilds the dialog into its error state. For example, ids
                    // A then A leave the dialog untouched, while A then B replaces dash and
                    // rebuilds the buttons.
                    if (!currentDeliveryId.equals(newDeliveryId)) {
                        dash = newDash;
                        onDashChanged();
                    }
                })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection runs here, after the view exists but before onResume subscribes to
        // dashManager, which would otherwise still be null.
        DoorDashApp.getInstance().getAppComponent().injectEndDashConfirmationDialog(this);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both subscriptions while paused so no callbacks touch a hidden dialog; onResume
        // creates them again.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        observeDash();
        subscribeToDashSummary();
    }

    /**
     * Returns early when detached. The title and body come from the arguments and fall back to
     * empty strings when they are missing.
     */
    private void setupEndDashButtons() {
        Context context = getContext();

        if (context == null) {
            return;
        }

        AnalyticsEvents.endDashDialog(dash);

        String title = "";
        String primaryText = "";
        if (getArguments() != null) {
            title = getArguments().getString("ARG_DIALOG_TITLE", "");
            primaryText = getArguments().getString("ARG_DIALOG_BODY", "");
        }
        setDialogTitle(title);
        setActionButton(getString(R.string.button_end_dash), v -> {
            AnalyticsEvents.doneDashingModalTapEndDash();
            AnalyticsEvents.endDashDialogTapEndDash(dash);
            Logger.info("EndDashConfirmationDialog", "Driver has decided to end his dash (%s) and confirmed so", dash.getId());

            // Shows progress first. The dialog stays in that state until the checkout subscription
            // either dismisses it or calls showContent on failure.
            showProgress();
            dashManager.checkOutDash(dash.getId());

        });

        setPrimaryText(primaryText);

        setBackButton(getString(R.string.button_cancel), dismissClickListener);
    }

    /**
     * Creates the dialog and stores its text and resume flag as arguments, so they are kept if the
     * fragment is recreated. It then shows the dialog at once as a child of the given fragment,
     * which becomes the parent that receives cancel events.
     */
    public static EndDashConfirmationDialog newInstance(String title, String primaryText, boolean shouldResumeOnCancel, Fragment fragment) {
        EndDashConfirmationDialog endDashConfirmationDialog = new EndDashConfirmationDialog();
        endDashConfirmationDialog.setCancelable(false);

        Bundle arguments = new Bundle();
        arguments.putBoolean("shouldResumeOnCancel", shouldResumeOnCancel);
        arguments.putString("ARG_DIALOG_TITLE", title);
        arguments.putString("ARG_DIALOG_BODY", primaryText);

        endDashConfirmationDialog.setArguments(arguments);

        endDashConfirmationDialog.show(fragment.getChildFragmentManager(), "EndDashConfirmationDialog");
        return endDashConfirmationDialog;
    }

    /**
     * Implemented by the hosting fragment; called with the current dash and the resume flag when
     * the driver taps Cancel.
     */
    public interface EndDashConfirmationListener {
        void onEndDashConfirmed(ScheduledDelivery dash, boolean shouldResumeOnCancel);
    }
}
