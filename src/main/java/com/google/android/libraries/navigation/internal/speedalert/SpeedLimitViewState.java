/*
 * View model that answers the speed limit sign and toggle bindings by reading the shared
 * SpeedAlertState live, and builds logging events for the toggle. Each color setter stores the
 * value, sets state.needsUpdate and requests a run of state.navGuard, so that a later getChange
 * reports a COLORS change. getChange keeps returning the pending SpeedLimitChange until it is
 * consumed, then clears one pending flag and stores a new change in state.sink. The alert checks
 * go to state.dispatcher, and a toggle click writes the SPEED_ALERTS_VISIBLE preference through
 * state.settings.
 */
package com.google.android.libraries.navigation.internal.speedalert;

import android.view.View;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.binding2.ActionResults;
import com.google.android.libraries.navigation.internal.binding2.ViewChange;
import com.google.android.libraries.navigation.internal.codes.Visibilities;
import com.google.android.libraries.navigation.internal.diagnostics2.LoggingEvent;
import com.google.android.libraries.navigation.internal.elements.ElementTypes;
import com.google.android.libraries.navigation.internal.icons.Icons;
import com.google.android.libraries.navigation.internal.labels.Labels;
import com.google.android.libraries.navigation.internal.logproto.ToggleProto;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.speedlimit.ChangeTypes;
import com.google.android.libraries.navigation.internal.speedlimit.SpeedLimitChange;
import com.google.android.libraries.navigation.internal.speedlimit.SpeedLimitViewModel;
import com.google.android.libraries.navigation.internal.speedlimit.ThrottleState;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zt.ak;

/** View model for the speed limit sign and the speed alert toggle. */
final class SpeedLimitViewState implements SpeedLimitViewModel {

  // Back reference to the state object managing this view model.
  private final SpeedAlertState state;

  // Colors used to draw the view; each setter marks the view model as changed.
  private int outlineColor;

  private int strokeColor;

  private int fillColor;

  private int dividerColor;

  private int labelColor;

  private int hintColor;

  private int backgroundColor;

  private int accentColor;

  /**
   * Only keeps the reference; every getter reads the state again on each call, so answers follow
   * later changes to the state.
   */
  SpeedLimitViewState(SpeedAlertState state) {
    this.state = state;

    // Default colors.
    outlineColor = 0xFFFFFF;
    strokeColor = 0x000000;
    fillColor = 0xD93025;
    dividerColor = 0xD93025;
    labelColor = 0xD93025;
    hintColor = 0xD93025;
    backgroundColor = 0xFFFFFF;
    accentColor = 0xFFFFFF;
  }

  //
  // Logging
  //

  /**
   * Creates the logging event for the speed alert toggle, or null while the speed limit is
   * unknown or the driver is not driving. Marks the event as repressed when the speed limit
   * is not shown.
   */
  @Override
  public final LoggingEvent getToggleLoggingEvent() {
    // Returns null unless segmentIndex is zero or more and state.driving is set, so callers must
    // accept a missing event.
    if (state.segmentIndex < 0 || !state.driving) {
      return null;
    }
    LoggingEvent.Builder builder = LoggingEvent.builder();
    at.b toggleBuilder = (ToggleProto.Toggle.Builder) ToggleProto.Toggle.DEFAULT_INSTANCE.s();
    ToggleProto.Toggle.State toggleState =
        state.paused ? ToggleProto.Toggle.State.TOGGLE_ON : ToggleProto.Toggle.State.TOGGLE_OFF;
    if (toggleBuilder.c_3) {
      toggleBuilder.p();
      toggleBuilder.c_3 = false;
    }
    ToggleProto.Toggle toggle = (ToggleProto.Toggle) toggleBuilder.b_4;
    // Writes the enum's number and sets bit 1 of presenceBits on the message held by the builder,
    // before the builder's result is cast and stored on builder.toggle.
    toggle.state = toggleState.number;
    toggle.presenceBits |= 1;
    builder.toggle = (ToggleProto.Toggle) (at) toggleBuilder.t();
    builder.elementType = ElementTypes.SPEED_ALERT_TOGGLE;

    // If the speed limit is not shown, record that the element was repressed.
    if (!isSpeedLimitShown()) {
      // The event is still built and logged while the sign is hidden, for example with tracking on
      // but alertActive off, and is then tagged with this visibility reason.
      builder.addVisibility(Visibilities.Visibility.Reason.VISIBILITY_REPRESSED_COUNTERFACTUAL);
    }
    return builder.build();
  }

  /**
   * Creates the logging event for the speed alert toggle state, or null while the toggle is off.
   */
  @Override
  public final LoggingEvent getAlertLoggingEvent() {
    // Only state.paused gates this event; segmentIndex and driving, which gate
    // getToggleLoggingEvent, are not checked here.
    if (!state.paused) {
      return null;
    }
    LoggingEvent.Builder builder = LoggingEvent.builder();
    at.b toggleBuilder = (ToggleProto.Toggle.Builder) ToggleProto.Toggle.DEFAULT_INSTANCE.s();
    // Here the logged state follows whether the sign is shown, not state.paused, which the check
    // above already required to be set.
    ToggleProto.Toggle.State toggleState =
        isSpeedLimitShown()
            ? ToggleProto.Toggle.State.TOGGLE_ON
            : ToggleProto.Toggle.State.TOGGLE_OFF;
    if (toggleBuilder.c_3) {
      toggleBuilder.p();
      toggleBuilder.c_3 = false;
    }
    ToggleProto.Toggle toggle = (ToggleProto.Toggle) toggleBuilder.b_4;
    toggle.state = toggleState.number;
    toggle.presenceBits |= 1;
    builder.toggle = (ToggleProto.Toggle) (at) toggleBuilder.t();
    builder.elementType = ElementTypes.SPEED_ALERT_TOGGLE;
    return builder.build();
  }

  //
  // View Colors
  //

  @Override
  public final void setOutlineColor(int resource) {
    outlineColor = resource;
    // Each color setter sets the flag before requestRun, so the flag is already set when the
    // requested run happens and getChange can report COLORS.
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getOutlineColor() {
    return outlineColor;
  }

  @Override
  public final void setStrokeColor(int resource) {
    strokeColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getStrokeColor() {
    return strokeColor;
  }

  @Override
  public final void setFillColor(int resource) {
    fillColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getFillColor() {
    return fillColor;
  }

  @Override
  public final void setDividerColor(int resource) {
    dividerColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getDividerColor() {
    return dividerColor;
  }

  @Override
  public final void setLabelColor(int resource) {
    labelColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getLabelColor() {
    return labelColor;
  }

  @Override
  public final void setHintColor(int resource) {
    hintColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getHintColor() {
    return hintColor;
  }

  @Override
  public final void setBackgroundColor(int resource) {
    backgroundColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public final void setAccentColor(int resource) {
    accentColor = resource;
    state.needsUpdate = true;
    state.navGuard.requestRun();
  }

  @Override
  public final Integer getAccentColor() {
    return accentColor;
  }

  //
  // View Model
  //

  @Override
  public final Boolean isAnyShown() {
    // True when either the sign or the overlay is shown; the overlay needs the alerts to be
    // enabled, the overlay and paused flags, and one of four travel modes.
    return isSpeedLimitShown() || isOverlayShown();
  }

  @Override
  public final ThrottleState getThrottle() {
    return state.throttle;
  }

  @Override
  public final Boolean isNorthAmerica() {
    return state.region == SpeedTracker.UnitRegion.NORTH_AMERICA;
  }

  @Override
  public final Integer getSignIcon() {
    // Only miles has an inactive icon; kilometres use the same icon whether or not alerts are
    // enabled.
    if (state.distanceUnit == DistanceSetting.DistanceUnit.MILES) {
      return isEnabled() ? Icons.SPEED_LIMIT_MPH : Icons.SPEED_LIMIT_MPH_INACTIVE;
    }
    return Icons.SPEED_LIMIT_KPH;
  }

  @Override
  public final Integer getUnitLabel() {
    return state.distanceUnit == DistanceSetting.DistanceUnit.MILES ? Labels.MPH : Labels.KMH;
  }

  @Override
  public final String getSpeedText() {
    // -1 is the unknown-speed value and shows as "--"; for example, 57 shows as "57".
    return state.currentSpeed == -1 ? "--" : Integer.toString(state.currentSpeed);
  }

  @Override
  public final Integer getSpeed() {
    return state.currentSpeed;
  }

  @Override
  public final Boolean isThreeDigitSpeed() {
    // For example, 99 gives false and 100 gives true.
    return state.currentSpeed >= 100;
  }

  @Override
  public final Boolean isMinorAlert() {
    // Short-circuits, so the dispatcher is asked only while the sign is shown and a hidden sign
    // always reports no alert.
    return isSpeedLimitShown() && state.dispatcher.isMinorAlert(state.currentSpeed,
        state.segmentIndex,
        state.distanceUnit);
  }

  @Override
  public final Boolean isMajorAlert() {
    // As with isMinorAlert, gives false without asking the dispatcher while the sign is hidden.
    return isSpeedLimitShown() && state.dispatcher.isAlert(state.currentSpeed,
        state.segmentIndex,
        state.distanceUnit);
  }

  @Override
  public final Boolean isSpeedLimitShown() {
    // Both tracking and alertActive must be set; isAnyShown, the alert checks, the toggle methods
    // and the toggle logging all depend on this answer.
    return state.tracking && state.alertActive;
  }

  @Override
  public final Boolean isOverlayShown() {
    // The travel mode held in state.speedLimit must be one of four modes; any other mode, or null,
    // hides the overlay.
    return isEnabled()
        && state.overlay
        && state.paused
        && (state.speedLimit == TravelMode.TWO_WHEELER
        || state.speedLimit == TravelMode.DRIVE
        || state.speedLimit == TravelMode.TAXICAB
        || state.speedLimit == TravelMode.BICYCLE);
  }

  @Override
  public final Boolean isEnabled() {
    return !state.disabled;
  }

  @Override
  public final ViewChange getChange() {
    SpeedLimitChange change = state.sink;
    // A change not yet consumed is returned again as it is, so repeated calls before consumption
    // neither clear flags nor replace the pending change.
    if (change != null && !change.consumed) {
      return ak.a(change);
    }

    // Consumes the first pending change flag, which decides the kind of change reported.
    int dirty = ChangeTypes.NONE;
    // Only one flag is cleared per call, in the order COLORS, ALERT, THRESHOLD; for example, with
    // needsUpdate and alertChanged both set, the first call reports COLORS, and ALERT is reported
    // on a later call once that change has been consumed.
    if (state.needsUpdate) {
      dirty = ChangeTypes.COLORS;
      state.needsUpdate = false;
    } else if (state.alertChanged) {
      dirty = ChangeTypes.ALERT;
      state.alertChanged = false;
    } else if (state.crossedThreshold) {
      dirty = ChangeTypes.THRESHOLD;
      state.crossedThreshold = false;
    }

    // Stored in state.sink so that calls until it is consumed return it; with no flag set, it
    // carries NONE.
    state.sink = new SpeedLimitChange(dirty, this);
    return ak.a(state.sink);
  }

  @Override
  public final View.OnAttachStateChangeListener getAttachListener() {
    return state.attachListener;
  }

  //
  // Client Command Callbacks
  //

  @Override
  public final Boolean isToggleClickable() {
    // Uses the same check as onToggleClicked, so a click is acted on only while the toggle is
    // reported as clickable.
    return isEnabled() && isSpeedLimitShown();
  }

  @Override
  public final ActionResults.Empty onToggleClicked() {
    // Flips the stored toggle preference only while the toggle can be used.
    if (isEnabled() && isSpeedLimitShown()) {
      // Stores the opposite of state.paused; for example, with paused true, the preference is set
      // to false.
      state.settings.putBoolean(PrefKey.SPEED_ALERTS_VISIBLE, !state.paused);
    }
    // The same empty result is returned whether or not the preference was written.
    return ActionResults.Empty.INSTANCE;
  }

  @Override
  public final Boolean isEnabledAndActive() {
    // Reads state.enabled, a different field from the state.disabled that isEnabled reads, so the
    // two answers can differ.
    return state.enabled && state.alertActive;
  }
}
