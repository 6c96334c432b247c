package com.brarilio.driverapp.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the dasher's screens: one fragment area (R.id.fragment), a progress dialog, an error
 * dialog, and the warning snackbars for connectivity, location and automatic time. The component
 * sets viewModelFactory (OfferStateBinder) in onCreate, so the dasher view model is there for the
 * subclasses' onCreate.
 */
public abstract class BaseDasherActivity extends AppCompatActivity {
  ViewModelFactory<DasherViewModel> viewModelFactory;
  protected DasherViewModel dasherViewModel;

  protected Snackbar noConnectivitySnackbar;
  protected Snackbar noGpsSnackbar;
  protected Snackbar autoTimeSnackbar;
  protected Snackbar outageSnackbar;
  private final List<Snackbar> snackbars = new ArrayList<>();
  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DoorDashApp.getInstance().getAppComponent().injectBaseActivity(this);
    dasherViewModel = new ViewModelProvider(this, viewModelFactory).get(DasherViewModel.class);
    dasherViewModel.getNetworkConnected().observe(this, connected -> showWarning(noConnectivitySnackbar, !connected));
    dasherViewModel.getLocationEnabled().observe(this, enabled -> showWarning(noGpsSnackbar, !enabled));
    dasherViewModel.getAutoTimeEnabled().observe(this, enabled -> showWarning(autoTimeSnackbar, !enabled));
  }

  @Override
  protected void onResume() {
    super.onResume();
    dasherViewModel.setAppVisible(true);
    dasherViewModel.updateNetworkState();
    dasherViewModel.updateLocationState();
  }

  @Override
  protected void onPause() {
    dasherViewModel.setAppVisible(false);
    dasherViewModel.onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    hideProgressDialog();
    for (Snackbar snackbar : snackbars) {
      snackbar.dismiss();
    }
    super.onDestroy();
  }

  private void showWarning(Snackbar snackbar, boolean show) {
    if (snackbar == null) {
      return;
    }
    if (show) {
      snackbar.show();
    } else {
      snackbar.dismiss();
    }
  }

  /** Keeps a warning snackbar so that it is dismissed with the screen. */
  protected void registerSnackbar(Snackbar snackbar) {
    snackbars.add(snackbar);
  }

  protected void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  /** Shows the fragment in R.id.fragment in place of the one there. */
  public void showFragment(Fragment fragment) {
    replaceFragment(fragment);
  }

  public void replaceFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
  }

  /** Puts the fragment over the one there; back returns to it. */
  public void addFragment(Fragment fragment) {
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragment, fragment)
        .addToBackStack(fragment.getClass().getName())
        .commit();
  }

  public void showDialog(DialogFragment dialog) {
    dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
  }

  /** A full-screen dialog fragment (a celebration) goes over the one there; back returns to it. */
  public void showDialog(Fragment fragment) {
    addFragment(fragment);
  }

  /** Opens the on-dash screen, which shows the delivery's current step. */
  public void openDelivery(String deliveryId) {
    OnADashActivity.start(this, getBreadcrumbName() + " delivery " + deliveryId);
  }

  /** Screens without the toolbar (a full-screen step) answer false. */
  protected boolean shouldShowToolbar() {
    return true;
  }

  public void showProgressDialog() {
    showProgressDialog("");
  }

  public void showProgressDialog(int messageId) {
    showProgressDialog(getString(messageId));
  }

  public void showProgressDialog(String message) {
    hideProgressDialog();
    progressDialog = ProgressDialog.show(this, "", message, true, false);
  }

  public void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public void showErrorDialog(String message, DialogInterface.OnClickListener onDismiss) {
    new AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, onDismiss)
        .show();
  }

  /** The name that the breadcrumbs log for this screen. */
  protected String getBreadcrumbName() {
    return getClass().getSimpleName();
  }

  /** Screens off a dash return true to leave the dash menu out. */
  protected boolean shouldHideDashMenu() {
    return false;
  }

}
