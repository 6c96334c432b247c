/*
 * Decides when a driving-mode update reaches the Config handler, and mirrors voice-plate changes
 * onto the event bus. onNavigationStateChanged first filters events through feature-flag, mode,
 * travel-mode and availability checks, then drops repeats by comparing against the stored event
 * and sub-state. A surviving event schedules a DrivingModeTask on the executor and requests an
 * asynchronous eligibility result, whose callback calls drivingModeHandler.updateState.
 * onVoicePlateUpdate decodes numeric fields of a CheckInUiState, reports diagnostic codes, posts
 * NavigationMode events and records a histogram value. It remembers the last voice-plate state and
 * mode between calls, and onVoicePlateClosed resets both values and schedules another task.
 */
package com.google.android.libraries.navigation.internal.drivingmode;

import com.google.android.libraries.navigation.internal.codes.Numbered;
import com.google.android.libraries.navigation.internal.codes2.DashboardCodes;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.Unit;
import com.google.android.libraries.navigation.internal.dashboard.ChallengeRule;
import com.google.android.libraries.navigation.internal.dashboard.CheckInUiState;
import com.google.android.libraries.navigation.internal.dashboard.DashboardEvent;
import com.google.android.libraries.navigation.internal.dashsummary.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;
import com.google.android.libraries.navigation.internal.qh.AssistantEligibility;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logsite.LogSite;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.session.NavigationMode;
import com.google.android.libraries.navigation.internal.settings.Config;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.util.Lazy;

import java.util.concurrent.Executor;

/**
 * Checks the conditions for entering and exiting driving mode and updates the driving mode state
 * accordingly.
 */
public class DrivingModeStateManager {
  private static final Logger logger = Logger.forClassPath("com/google/android/libraries/navigation/internal/hv/b");

  /**
   * Receives the final state through updateState. Its getMode must return 3 for navigation events
   * to be processed at all.
   */
  public final Config drivingModeHandler;
  /**
   * Not assigned in this class. When true, STOPPED events are dropped before the duplicate check,
   * so the stored navigation state is not cleared.
   */
  public boolean ignoreStop;
  private final Executor executor;
  private final EventBus eventBus;
  private final ControllerSource reporter;
  private final Lazy<DashSummaryViewModel> configProvider;
  /**
   * isEnabled gates both update paths, and checkEligibility supplies the Boolean future whose
   * result reaches updateState.
   */
  private final AssistantEligibility featureFlags;
  /**
   * Obtained once in the constructor by casting the session recorder's HISTOGRAM metric;
   * MORRIS-mode voice-plate updates record into it.
   */
  private final HistogramHandle histogramHandle;
  /**
   * Last forwarded event, or null before any event and after STOPPED. It is used with
   * navigationSubState to drop repeated events.
   */
  private DashboardEvent navigationState;
  private ChallengeRule navigationSubState;
  /**
   * voicePlateMode from the previous voice-plate update, and 0 at first or after a close. A
   * dashboard mode is sent only when a new value differs from this one.
   */
  private int lastSetting = 0;
  /**
   * Decoded state from the previous update, or null before the first one. A transition into OPENED
   * posts ARRIVED.
   */
  private CheckInUiState.VoicePlateState voicePlateState = null;

  DrivingModeStateManager(
      EventBus eventBus,
      Executor executor,
      ControllerSource reporter,
      SessionRecorder sessionRecorder,
      Lazy<DashSummaryViewModel> configProvider,
      Config drivingModeHandler,
      AssistantEligibility featureFlags) {
    this.eventBus = eventBus;
    this.executor = executor;
    this.reporter = reporter;
    // The cast throws ClassCastException if the returned metric is not a HistogramHandle.
    this.histogramHandle = (HistogramHandle) sessionRecorder.getMetric(MetricKeys.HISTOGRAM);
    this.configProvider = configProvider;
    this.drivingModeHandler = drivingModeHandler;
    this.featureFlags = featureFlags;
  }

  /**
   * Posts a new DrivingModeTask that holds this manager; when it runs is up to the executor.
   */
  private void scheduleUpdate() {
    executor.execute(new DrivingModeTask(this));
  }

  /** If we can enter driving mode. */
  private boolean isDrivingModeAllowed() {
    return configProvider.get().isAvailable()
        && !configProvider.get().isBlocked()
        && !configProvider.get().isDismissed()
        && configProvider.get().isVisible();
  }

  /**
   * Updates the driving mode state for a navigation state change.
   */
  public final void onNavigationStateChanged(DashboardEvent event, TravelMode travelMode, ChallengeRule subState) {
    // Return early for invalid preconditions.
    if (!featureFlags.isEnabled()
        || drivingModeHandler.getMode() != 3
        || travelMode != TravelMode.DRIVE) {
      return;
    }

    // Foreground navigation events continue only while driving mode is allowed, whereas the
    // background event below continues only while it is not. The same availability check therefore
    // gates the two in opposite directions.
    if ((event == DashboardEvent.GUIDED_NAVIGATION_IN_FOREGROUND
            || event == DashboardEvent.FREE_NAVIGATION_IN_FOREGROUND)
        && !isDrivingModeAllowed()) {
      return; // Do not enter guided or free navigation if is disallowed.
    }

    // Example: when the view model is available, unblocked, undismissed and visible,
    // RUNNING_IN_BACKGROUND returns here, while GUIDED_NAVIGATION_IN_FOREGROUND continues.
    if (event == DashboardEvent.RUNNING_IN_BACKGROUND) {
        if (isDrivingModeAllowed()) {
            return;
        }
    }

    if (event == DashboardEvent.STOPPED
        && ignoreStop) {
      return;
    }

    // If event has not changed, no need to update.
      if (this.navigationState == event
          && (subState == null
            || navigationSubState == subState)) {
      // A null subState matches any stored sub-state, so an event repeated with null is dropped.
      // Because STOPPED clears navigationState to null, consecutive STOPPED events never match
      // here and each one is forwarded.
      return;
    }

    // The task is queued before the stored state changes and before eligibility is requested, so
    // it runs even if the eligibility check later fails.
    scheduleUpdate();
    if (event == DashboardEvent.STOPPED) {
      // STOPPED is not stored. Clearing both fields makes the next event of any kind differ from
      // the stored state.
      this.navigationState = null;
      navigationSubState = null;
    } else {
      this.navigationState = event;
      navigationSubState = subState;
    }

    // The callback captures this call's event and subState instead of reading the fields, so a
    // later call that overwrites them does not change what this result applies. STOPPED itself
    // still reaches updateState.
    Futures.addCallback(featureFlags.checkEligibility(), createStateCallback(event, subState), Unit.INSTANCE);
  }

  /**
   * On success the Boolean eligibility is forwarded; on failure the same event is logged and
   * applied with false. Either way, updateState is called for each completed future.
   */
  private final FutureCallback<Boolean> createStateCallback(final DashboardEvent event, final ChallengeRule subState) {
    return new FutureCallback() {
      @Override
      public void onSuccess(Object value) {
        notifyResult((Boolean) value);
      }

      @Override
      public void onFailure(Throwable exception) {
        Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
        applyState(event, subState, false);
      }

      private final void notifyResult(Boolean enabled) {
        applyState(event, subState, enabled);
      }

      private void applyState(DashboardEvent InGuideState, ChallengeRule traffic, boolean interdictionResult) {
        // A null sub-state selects the two-argument updateState; otherwise the sub-state is passed
        // along as well.
        if (traffic == null) {
          drivingModeHandler.updateState(InGuideState, interdictionResult);
          Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
          InGuideState.name();
        } else {
          drivingModeHandler.updateState(InGuideState, traffic, interdictionResult);
          Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
          InGuideState.name();
          traffic.name();
        }
      }
    };
  }

  /** Called when the voice plate is updated. */
  public void onVoicePlateUpdate(CheckInUiState uiState) {
      // Numbers with no matching state decode to null and are mapped to UNKNOWN, so the
      // comparisons below never see null. The same pattern repeats for each decoded field.
      CheckInUiState.VoicePlateState state = CheckInUiState.VoicePlateState.forNumber(uiState.voicePlateState);
      if (state == null) {
          state = CheckInUiState.VoicePlateState.VOICE_PLATE_STATE_UNKNOWN;
      }
      boolean isOpened = state == CheckInUiState.VoicePlateState.VOICE_PLATE_STATE_OPENED;
      // With the feature disabled, no events, codes or metrics are emitted, but the state and mode
      // are still remembered at the end.
      if (featureFlags.isEnabled()) {
          // The voice-plate mode is decoded from sequenceNumber, and each dashboard mode below is
          // decoded from timestampMs.
          CheckInUiState.VoicePlateMode mode = CheckInUiState.VoicePlateMode.forNumber(uiState.sequenceNumber);
          if (mode == null) {
              mode = CheckInUiState.VoicePlateMode.VOICE_PLATE_MODE_UNKNOWN;
          }

          if (mode == CheckInUiState.VoicePlateMode.VOICE_PLATE_MODE_MORRIS) {
              CheckInUiState.DashboardMode dashboardMode = CheckInUiState.DashboardMode.forNumber(uiState.timestampMs);
              if (dashboardMode == null) {
                  dashboardMode = CheckInUiState.DashboardMode.DASHBOARD_MODE_UNKNOWN;
              }

              // Example: a decoded MINI makes isCollapsed false and isCollapsedOrMini true, while
              // FULL_SCREEN or UNKNOWN makes both false.
              boolean isCollapsed = dashboardMode == CheckInUiState.DashboardMode.DASHBOARD_MODE_COLLAPSED;
              CheckInUiState.DashboardMode dashboardMode2 = CheckInUiState.DashboardMode.forNumber(uiState.timestampMs);
              if (dashboardMode2 == null) {
                  dashboardMode2 = CheckInUiState.DashboardMode.DASHBOARD_MODE_UNKNOWN;
              }
              boolean isCollapsedOrMini = isCollapsed || (dashboardMode2 == CheckInUiState.DashboardMode.DASHBOARD_MODE_MINI);
              // An opened plate on a collapsed or mini dashboard reports a diagnostic code and may
              // post events. Every other combination goes to the close or full-screen handling.
              if (isOpened && isCollapsedOrMini) {
                  Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
                  CheckInUiState.DashboardMode dashboardMode3 = CheckInUiState.DashboardMode.forNumber(uiState.timestampMs);
                  if (dashboardMode3 == null) {
                      dashboardMode3 = CheckInUiState.DashboardMode.DASHBOARD_MODE_UNKNOWN;
                  }

                  // Given the check above, any mode other than COLLAPSED here is MINI, and MINI is
                  // reported with the EXPANDED code.
                  Numbered intentCode = dashboardMode3 == CheckInUiState.DashboardMode.DASHBOARD_MODE_COLLAPSED ? DashboardCodes.COLLAPSED : DashboardCodes.EXPANDED;
                  reporter.getController().report(DiagnosticEvent.of(intentCode));
                  // ARRIVED is posted only on a transition into OPENED, including the first
                  // update, when the stored state is still null.
                  if (voicePlateState != CheckInUiState.VoicePlateState.VOICE_PLATE_STATE_OPENED) {
                      eventBus.post(new NavigationMode(NavigationMode.Mode.ARRIVED));
                  }
                  // Example: if the previous update had voicePlateMode 2 and this one has 5, mode
                  // 5 is posted; a repeated 5 posts nothing.
                  if (lastSetting != uiState.voicePlateMode) {
                      sendDashboardMode(uiState.voicePlateMode);
                  }
              } else {
                  CheckInUiState.VoicePlateState voice = CheckInUiState.VoicePlateState.forNumber(uiState.voicePlateState);
                  if (voice == null) {
                      voice = CheckInUiState.VoicePlateState.VOICE_PLATE_STATE_UNKNOWN;
                  }

                  // The close path also writes lastSetting and voicePlateState, but lastSetting is
                  // then overwritten with this update's voicePlateMode at the end of the method.
                  if (voice == CheckInUiState.VoicePlateState.VOICE_PLATE_STATE_CLOSED) {
                    onVoicePlateClosed();
                  } else {
                      Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
                      CheckInUiState.DashboardMode dashboardMode4 = CheckInUiState.DashboardMode.forNumber(uiState.timestampMs);
                      if (dashboardMode4 == null) {
                          dashboardMode4 = CheckInUiState.DashboardMode.DASHBOARD_MODE_UNKNOWN;
                      }

                      // Reached when the plate is not closed and is not open on a collapsed or
                      // mini dashboard. Mode 0 is sent unless the dashboard is FULL_SCREEN, and no
                      // task is scheduled on this path.
                      if (dashboardMode4 != CheckInUiState.DashboardMode.DASHBOARD_MODE_FULL_SCREEN) {
                          Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
                          sendDashboardMode(0);
                      }
                  }
              }

              // Recorded for every MORRIS-mode update, whichever branch ran.
              this.histogramHandle.record(uiState.voicePlateMode);
          }
      }

      // Stored on every call, whatever the flags or mode, so the next update's transition and
      // change checks compare against this one.
      this.voicePlateState = state;
      this.lastSetting = uiState.voicePlateMode;
    }

    /**
     * Runs when the voice plate is closed.
     */
    public void onVoicePlateClosed() {
      Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
    eventBus.post(new NavigationMode(NavigationMode.Mode.PAUSED));
    sendDashboardMode(0);
    // When this method is called directly rather than from onVoicePlateUpdate, the reset to 0
    // means the next opened update with a nonzero voicePlateMode sends that mode again.
    lastSetting = 0;
    voicePlateState = CheckInUiState.VoicePlateState.VOICE_PLATE_STATE_CLOSED;
    // Schedules a task even though no navigation state has changed.
    scheduleUpdate();
  }

  /**
   * Posts NavigationMode.ofMode for the raw integer; callers pass either the update's
   * voicePlateMode or 0 to reset.
   */
  private void sendDashboardMode(int mode) {
    eventBus.post(NavigationMode.ofMode(mode));
    Logger.GLOBAL.log(LogSite.DEFAULT, "AssistantDrivingModeNavigationStateManager");
  }
}
