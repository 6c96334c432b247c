/*
 * Shows a self-help dialog that reports whether the app can reach the service and, if it can,
 * whether deliveries are waiting. onCreate injects the dialog and observes the task-completed flag
 * of an activity-scoped DasherViewModel; onCreateView shows a spinner and asks the injected
 * ForceRefresher to refresh. When the flag arrives, showResult swaps the spinner for a result
 * icon, picks a message and logs an analytics event. On success it also subscribes to the
 * inherited taskManager's active deliveries. That subscription is cleared on pause; if success
 * arrives while the dialog is paused, onResume starts it through pendingRefresh.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.brarilio.android.core.Outcome;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;
import com.brarilio.driverapp.util.ForceRefresher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class NotGettingDeliveriesDialog extends BaseSelfHelpDialog {

    /**
     * Holds the active-deliveries subscription; clear() in onPause disposes it but leaves the
     * container usable for later adds.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ProgressBar progressBar;
    private ImageView resultImage;
    private Button continueButton;
    private TextView descriptionText;

    ViewModelFactory<DasherViewModel> viewModelFactory;

    ForceRefresher analytics;

    DashManager dashManager;

    /**
     * Set when a success result arrives while the dialog isn't resumed; onResume consumes it once.
     */
    private boolean pendingRefresh = false;

    public static NotGettingDeliveriesDialog newInstance() {
        return new NotGettingDeliveriesDialog();
    }

    /**
     * Maps the active-delivery list to whether it is non-empty, does the work on the io scheduler
     * and sets the text on the main thread. For example, an empty list shows the go-to-hotspots
     * text, and an error from the stream shows the no-connection text.
     */
    private void subscribeToDeliveries() {
        disposables.add(
            taskManager.getActiveDeliveries()
                .map(orders -> !orders.isEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hasNewDeliveries -> {
                    if (hasNewDeliveries) {
                        descriptionText.setText(R.string.self_help_not_getting_deliveries_new_deliveries);
                    } else {
                        descriptionText.setText(R.string.self_help_not_getting_deliveries_go_to_hotspots);
                    }
                }, throwable -> descriptionText.setText(R.string.self_help_not_getting_deliveries_no_connection)));
    }

    public void showResult(boolean isSuccess) {
        String result;
        progressBar.setVisibility(View.GONE);
        if (isSuccess) {
            resultImage.setImageResource(R.drawable.ic_loading_success);
            // The subscription starts only while resumed because onPause clears disposables;
            // otherwise the start is deferred to onResume.
            if (isResumed()) {
                subscribeToDeliveries();
            } else {
                // wait until the dialog is resumed again
                pendingRefresh = true;
            }

            result = "no_problem";
        } else {
            resultImage.setImageResource(R.drawable.ic_loading_error);

            // check the GPS setting in particular
            if (!com.brarilio.driverapp.analytics.LocationUtilsKt.isLocationEnabled(
                    (android.location.LocationManager) requireContext().getSystemService(android.content.Context.LOCATION_SERVICE))) {
                // Failure is split by location state: with location services off the result is
                // gps_problem, otherwise connection_problem. For example, showResult(false) with
                // location on shows the no-connection text.
                descriptionText.setText(R.string.self_help_not_getting_deliveries_no_gps);
                result = "gps_problem";
            } else {
                descriptionText.setText(R.string.self_help_not_getting_deliveries_no_connection);
                result = "connection_problem";
            }
        }

        // The dash lookup is wrapped in a success or failure Outcome, so the analytics event is
        // sent with the result label even when no current dash is found.
        dashManager.requireCurrentDash()
                .map(Outcome::success)
                .onErrorReturn(Outcome::failure)
                .subscribe(outcome -> AnalyticsEvents.helpNotGettingDelivs(outcome.getValue(), result));
        // The icon and continue button, hidden in onCreateView, appear only once a result is
        // known.
        resultImage.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the ViewModelProviders call, which reads viewModelFactory.
        DoorDashApp.getInstance().getAppComponent().injectNotGettingDeliveriesDialog(this);
        // The view model is scoped to the activity rather than the dialog, so the flag is shared
        // with that activity. The observer is tied to this dialog's lifecycle and skips null
        // values, e.g. a null flag leaves the spinner showing.
        ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(DasherViewModel.class)
                .getTaskCompleted()
                .observe(this, taskCompleted -> {
                    if (taskCompleted != null) {
                        showResult(taskCompleted);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_not_getting_deliveries, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        resultImage = view.findViewById(R.id.result_image);
        continueButton = view.findViewById(R.id.continue_button);
        descriptionText = view.findViewById(R.id.description);

        // Only the progress bar shows until showResult runs.
        resultImage.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Continue closes the hosting activity, not just the dialog; if the dialog is detached and
        // the activity is null, the tap does nothing.
        continueButton.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });

        // Asks the injected ForceRefresher to refresh each time the view is created.
        analytics.refresh();
        return view;
    }

    @Override
    public void onPause() {
        // Disposes the delivery subscription; it is restarted only through pendingRefresh, not on
        // every resume.
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // refresh any deliveries when the dialog is resumed
        if (pendingRefresh) {
            subscribeToDeliveries();

            // only refresh once
            pendingRefresh = false;
        }

    }
}
