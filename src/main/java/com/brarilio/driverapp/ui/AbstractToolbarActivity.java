/*
 * Base activity that gives its screens a toolbar, a fragment area swapped with a progress area,
 * warning snackbars and a shared options menu, all driven by the inherited dasherViewModel.
 * onCreate inflates getLayoutResId(), binds the views, builds the snackbars, then subscribes to
 * the view model's LiveData, whose values open dialogs, check-in, licenses and self-help screens.
 * Most menu choices call back into the view model rather than acting directly. onStart forwards
 * notification extras from the launching intent, onResume clears notifications and onPause stops
 * them. Subclasses can change the layout, the self-help menu and what finishing does.
 */
package com.brarilio.driverapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.LocationUtils;
import com.brarilio.driverapp.debug.DebugPanelActivity;
import com.brarilio.driverapp.ui.common.DebugInfoDialogFragment;
import com.brarilio.driverapp.ui.common.WebViewActivity;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashDialog;
import com.brarilio.driverapp.ui.onDash.common.extendDash.ExtendDashOptInDialog;
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity;
import com.brarilio.driverapp.util.MenuHandler;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Pair;

public abstract class AbstractToolbarActivity extends BaseDasherActivity {

  protected Toolbar toolbar;
  protected FrameLayout fragmentContainer;
  protected ViewGroup snackbarContainer;
  protected ViewGroup progressContainer;
  protected TextView progressMessage;

  /**
   * The opt-in dialog is shown for every change of the upcoming dash, whatever its value.
   */
  private void onDashStateChanged() {
    ExtendDashOptInDialog.showDialog(getSupportFragmentManager());
  }

  /**
   * The null checks let this run on a menu that lacks the extend-dash item.
   */
  private void setExtendDashVisible(boolean isVisible) {
    Menu menu = getToolbar().getMenu();
    if (menu != null) {
      MenuItem item = menu.findItem(R.id.action_extend_dash);
      if (item != null) {
        item.setVisible(isVisible);
      }
    }
  }

  private void observeViewModels() {
    // LiveData hands its latest value to a newly active observer, so a recreated activity shows
    // these dialogs again if the view model already holds a value.
    dasherViewModel
        .getUpcomingDash()
        .observe(
            this,
            o -> {
              onDashStateChanged();
            });
    dasherViewModel
        .getCurrentDash()
        .observe(
            this,
            isShow -> {
              // Despite its name, this shows the extend-dash dialog; the progress views are
              // untouched.
              showOnDashProgress();
            });
    dasherViewModel
        .getNotificationMessage()
        .observe(
            this,
            dashId -> {
              // The value is used as the dash id for check-in; null is skipped.
              if (dashId != null) {
                openCheckIn(dashId);
              }
            });
    dasherViewModel
        .getSoftwareLicensesNavigation()
        .observe(
            this,
            event -> {
              if (event.getContentIfNotHandled() != null) {
                // Opens the bundled licenses text from raw resources in a web view, titled from
                // R.string.menu_software_licenses.
                startActivity(WebViewActivity.createIntent(this, getString(R.string.menu_software_licenses),
                    "file:///android_res/raw/third_party_licenses.txt", false, false));
              }
            });
    // Help from the menu opens self-help on the dash's state; asked with a request code, self-help
    // opens for a result.
    dasherViewModel
        .getSelfHelpNavigation()
        .observe(
            this,
            event -> {
              DashState dashState = event == null ? null : event.getContentIfNotHandled();
              if (dashState != null) {
                startActivity(selfHelpIntent(dashState));
              }
            });
    dasherViewModel
        .getNavigationWithPosition()
        .observe(
            this,
            event -> {
              Pair<DashState, Integer> request = event == null ? null : event.getContentIfNotHandled();
              if (request != null) {
                // The pair's second value is the request code, so a pair (state, 7) starts
                // self-help with code 7 and the result comes back under 7.
                startActivityForResult(selfHelpIntent(request.getFirst()), request.getSecond());
              }
            });
    dasherViewModel
        .getBypassResultLiveData()
        .observe(
            this,
            event -> {
              // The outage snackbar is shown only when consumeHandledState returns false.
              if (event != null && !event.consumeHandledState()) {
                outageSnackbar.show();
              }
            });
  }

  private Intent selfHelpIntent(DashState dashState) {
    // SelfHelpActivity must read the dash state under this same extra key.
    return new Intent(this, SelfHelpActivity.class).putExtra("EXTRA_DASH_STATE", dashState);
  }

  /**
   * Runs once the menu is inflated so the item can be found; each call registers another observer.
   */
  private void observeExtendDashVisibility() {
    dasherViewModel
        .getOnDashStatus()
        .observe(
            this,
            visible -> {
              // A null status leaves the item's visibility as it was.
              if (visible != null) {
                setExtendDashVisible(visible);
              }
            });
  }

  private void createWarningSnackbars() {
    // All four snackbars are LENGTH_INDEFINITE, so they stay until dismissed, and each is stored
    // in an inherited field and passed to registerSnackbar.
    Snackbar connectivitySnackbar =
        Snackbar.make(snackbarContainer,
            R.string.system_warning_device_no_connectivity,
            BaseTransientBottomBar.LENGTH_INDEFINITE);
    connectivitySnackbar.setAction(
        R.string.system_warning_button_check,
        v -> startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
    noConnectivitySnackbar = connectivitySnackbar;
    registerSnackbar(noConnectivitySnackbar);

    Snackbar gpsSnackbar =
        Snackbar.make(snackbarContainer,
            R.string.system_warning_device_no_gps_signal,
            BaseTransientBottomBar.LENGTH_INDEFINITE);
    gpsSnackbar.setAction(
        R.string.system_warning_button_check, v -> LocationUtils.openLocationSettings(this));
    noGpsSnackbar = gpsSnackbar;
    registerSnackbar(noGpsSnackbar);

    Snackbar autoTimeSnackbar =
        Snackbar.make(snackbarContainer,
            R.string.system_warning_enable_auto_time,
            BaseTransientBottomBar.LENGTH_INDEFINITE);
    autoTimeSnackbar.setAction(
        R.string.system_warning_button_check,
        v -> startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)));
    this.autoTimeSnackbar = autoTimeSnackbar;
    registerSnackbar(this.autoTimeSnackbar);

    Snackbar outageSnackbar =
        Snackbar.make(snackbarContainer,
            R.string.outage_start_message,
            BaseTransientBottomBar.LENGTH_INDEFINITE);
    outageSnackbar.setAction(
        R.string.button_dismiss,
        v -> {
          // Dismissing the outage warning first tells the view model to stop the bypass, then
          // hides the stored snackbar.
          dasherViewModel.stopBypass();
          this.outageSnackbar.dismiss();
        });
    this.outageSnackbar = outageSnackbar;
    registerSnackbar(this.outageSnackbar);
  }

  private void openCheckIn(String dashId) {
    startActivity(CheckInActivity.createIntent(this, dashId));
  }

  protected void finishActivity() {
    finish();
  }

  /**
   * Shows the extend-dash dialog; no progress view is touched.
   */
  public void showOnDashProgress() {
    ExtendDashDialog.showDialog(getSupportFragmentManager());
  }

  public void showProgress(String progressMsg) {
    // A null or empty message hides the text line but still swaps in the progress area;
    // showContent swaps back.
    if (!TextUtils.isEmpty(progressMsg)) {
      progressMessage.setText(progressMsg);
      progressMessage.setVisibility(View.VISIBLE);
    } else {
      progressMessage.setVisibility(View.GONE);
    }
    fragmentContainer.setVisibility(View.GONE);
    progressContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    // With one or no back-stack entries the screen finishes through the overridable finishActivity
    // instead of popping to an empty container; with three entries, one is popped, leaving two.
    if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
      finishActivity();
    } else {
      getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout may lack any of these ids, and such views are then null.
    setContentView(getLayoutResId());

    fragmentContainer = (FrameLayout) findViewById(R.id.fragment);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    snackbarContainer = (ViewGroup) findViewById(R.id.container);
    progressContainer = (ViewGroup) findViewById(R.id.progress_container);
    progressMessage = (TextView) findViewById(R.id.progress_message);

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      // shouldShowToolbar decides visibility only after the toolbar is set as the action bar.
      toolbar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);
    }
    // Logs if views are missing.
    if (toolbar == null) {
      Logger.verbose("AbstractToolbarActivity", "Can't find R.id.toolbar. Toolbar will not show.");
    }
    if (fragmentContainer == null) {
      Logger.verbose("AbstractToolbarActivity",
          "Can't find R.id.fragment. Fragment will not show.");
    }
    if (snackbarContainer == null) {
      Logger.verbose("AbstractToolbarActivity",
          "Can't find R.id.container. Snackbars will not show.");
    }
    // The bypass observer shows outageSnackbar, so the snackbars are built before the observers
    // are registered.
    createWarningSnackbars();
    observeViewModels();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    getMenuInflater().inflate(R.menu.menu_software_licenses, menu);
    // The self-help menu needs both the dash menu to be kept and isSelfHelpEnabled to be true.
    if (!shouldHideDashMenu()) {
      getMenuInflater().inflate(R.menu.menu_on_a_dash, menu);
    }
    if (!shouldHideDashMenu()) {
      if (isSelfHelpEnabled()) {
        getMenuInflater().inflate(R.menu.menu_self_help, menu);
      }
    }
    observeExtendDashVisibility();
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.action_extend_dash:
        Logger.getBreadcrumbs().log(getBreadcrumbName() + " menu->extend-dash");
        // Extend-dash refreshes the current dash, and the current-dash observer shows the dialog
        // when a value arrives.
        dasherViewModel.refreshCurrentDash();
        return true;
      case R.id.action_self_help:
        Logger.getBreadcrumbs().log(getBreadcrumbName() + " menu->help");
        // Help and licenses go through the view model instead of starting screens here.
        dasherViewModel.subscribeSelfHelp(null);
        return true;
      case R.id.action_software_licenses:
        Logger.getBreadcrumbs().log(getBreadcrumbName() + " menu->licenses");
        dasherViewModel.onSoftwareLicensesSelected();
        return true;
      case R.id.action_about:
        Logger.getBreadcrumbs().log(getBreadcrumbName() + " menu->about");
        new DebugInfoDialogFragment().show(getSupportFragmentManager(), "DebugInfoDialog");
        return true;
      case android.R.id.home:
        Logger.getBreadcrumbs().log(getBreadcrumbName() + " menu->home");
        finish();
        return true;
      case R.id.action_debug_settings:
        startActivity(new Intent(AbstractToolbarActivity.this, DebugPanelActivity.class));
        return true;
      default:
        // Items not matched above go to MenuHandler first, and only unhandled ones reach the
        // superclass.
        if (MenuHandler.onMenuItemSelected(this, item)) {
          return true;
        } else {
          return super.onOptionsItemSelected(item);
        }
    }
  }

  @Override
  protected void onPause() {
    // Notifications are stopped before the superclass pauses.
    dasherViewModel.stopNotifications();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Notifications are cleared once the superclass has resumed.
    dasherViewModel.clearNotifications();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The extras are removed once forwarded, so a later start with the same intent does not
    // forward them again.
    handleNotificationExtras(getIntent());
    getIntent().removeExtra("intent-notification-extras");
  }

  public void showContent() {
    fragmentContainer.setVisibility(View.VISIBLE);
    progressContainer.setVisibility(View.GONE);
  }

  protected Toolbar getToolbar() {
    return toolbar;
  }

  protected void handleNotificationExtras(Intent intent) {
    Bundle notificationExtras = intent.getExtras();
    // getExtras is null for an intent without extras, so both checks are needed before the nested
    // bundle is read.
    if (notificationExtras != null
        && notificationExtras.containsKey("intent-notification-extras")) {
      dasherViewModel.handleNotificationMessage(
          notificationExtras.getBundle("intent-notification-extras"));
    }
  }

  public boolean isSelfHelpEnabled() {
    // Returning false in a subclass leaves the self-help item out of the menu.
    return true;
  }

  protected int getLayoutResId() {
    // Subclasses can return another layout, which should keep the view ids that onCreate looks up.
    return R.layout.activity_toolbar;
  }
}
