/*
 * Shows the dash settings as a dialog. onCreateDialog injects the stores, builds an AlertDialog
 * around a RecyclerView, and subscribes to the dasher state zipped with the vehicle fetch. On
 * success it creates a DashSettingsAdapter with both values and then loads the starting points
 * into it. On error it creates the adapter with no dasher and no vehicles, so only the
 * starting-point header appears and no starting points are loaded. Save marks the chosen vehicle
 * verified, stores the adapter's removed ids, dismisses the dialog and notifies a parent fragment
 * that implements OnSettingsSavedListener. Both subscriptions live in disposables, which is
 * cleared in onDestroyView.
 */
package com.brarilio.driverapp.ui.schedule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import java.util.Set;

/** DialogFragment for showing the dash preferences */
@Instrumented
public class DashSettingsDialog extends DialogFragment implements TraceFieldInterface {

  DasherPreferences settingsStore;

  DasherStateManager dashInfoStore;

  StartingPointManager startingPointStore;

  VehiclesManager vehicleStore;

  RecyclerView recyclerView;
  private DashSettingsAdapter adapter;
  /**
   * clear disposes the current subscriptions but leaves the container usable for new ones.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Called only from the success branch, after adapter is assigned, because the result is written
   * into adapter.
   */
  private void loadStartingPoints() {
    disposables.add(
        startingPointStore
            .getStartingPoints()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                  if (!result.isSuccess() || result.getValue() == null) {
                    Logger.logError(result.getError(), "Failed to get starting points in Dash settings dialog");
                    final Context context = getContext();
                    // The toast is skipped when the fragment has no context or is detached, and
                    // also after its state is saved.
                    if (context != null && !isStateSaved() && !isDetached()) {
                      Toast.makeText(context, R.string.error_generic, Toast.LENGTH_SHORT).show();
                    }
                    return;
                  }

                  adapter.loadStartingPoints(result.getValue());
                }));
  }

  private void saveVehicle(Vehicle vehicle) {
    // Only the vehicle id is passed on; the store decides what marking it verified means.
    vehicleStore.markVehicleVerified(vehicle.getId());
  }

  public static void showIn(Fragment fragment) {
    DashSettingsDialog dialogFragment = new DashSettingsDialog();
    // Using the child fragment manager makes the calling fragment this dialog's parent, which the
    // Save handler then checks for a listener.
    dialogFragment.show(fragment.getChildFragmentManager(), DashSettingsDialog.class.getSimpleName());
  }

  @Override
  public void onAttach(Context context) {

    super.onAttach(context);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Must come before the stores below are used; until then they are null.
    DoorDashApp.getInstance().getAppComponent().inject(this);

    final View layout = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);

    final androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
    builder.setView(layout);

    recyclerView = layout.findViewById(R.id.fragment_container);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    disposables.add(
        dashInfoStore
            .getDasherState()
            .zipWith(vehicleStore.fetchVehicles(), (dasherState, vehiclesOutcome) -> new Pair<>(dasherState, vehiclesOutcome.getValue()))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                  final Dasher config = result.first;
                  final List<Vehicle> vehicles = result.second;
                  adapter = new DashSettingsAdapter(getActivity(), config, vehicles);
                  recyclerView.setAdapter(adapter);
                  loadStartingPoints();
                },
                throwable -> {
                  // On failure, still show the dialog, without the vehicle section.
                  adapter = new DashSettingsAdapter(getActivity(), null, null);
                  recyclerView.setAdapter(adapter);
                }));

    // Nothing is saved and no listener is called unless the adapter exists and a vehicle is
    // selected, so starting-point changes are saved only together with a vehicle.
    builder.setPositiveButton(R.string.button_save, (dialog, which) -> {
      final Vehicle vehicle;
      if (adapter != null) {
        vehicle = adapter.getSelectedVehicle();
      } else {
        vehicle = null;
      }
      if (adapter != null && vehicle != null) {
        saveVehicle(vehicle);
        final Set<Integer> removeIds = adapter.getRemovedIds();
        // Stores the read-only view of the adapter's removed ids; the next loadStartingPoints
        // reads them back as unselected.
        settingsStore.setUnselectedIds(removeIds);
        dismiss();
        final Fragment listener = getParentFragment();
        if (listener instanceof OnSettingsSavedListener) {
          ((OnSettingsSavedListener) listener).onSettingsSaved();
        }
      }
    });

    builder.setCancelable(true);

    return builder.create();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops pending results from touching the adapter or the RecyclerView after the view is gone.
    disposables.clear();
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

  /**
   * Implemented by the parent fragment to be told after a successful save.
   */
  public interface OnSettingsSavedListener {
    /** A callback for settings saved events on {@link DashSettingsDialog} */
    void onSettingsSaved();
  }
}
