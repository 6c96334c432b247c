/*
 * Contract for turning a display mode, instruction text, ETA unit, charging details and styling
 * flags into an AlternatesResponse callout, plus a release() hook that is separate from building.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.Context;

import com.google.android.libraries.navigation.internal.callouts.AlternatesResponse;
import com.google.android.libraries.navigation.internal.navevents2.RouteStatus;

public interface AlternatesProvider {
  AlternatesResponse build(Context context, AlternateDisplayMode alternateDisplayMode,
       InstructionText instructionText, EtaUnit etaUnit, boolean labelsUseBackgroundColor,
       boolean isCheaper, String saving, int chargeTimeSec, int chargeStops,
       boolean restrictedEntries, boolean use24HourTime, boolean addArrows,
       boolean labelsUseDoNotMapFlag, boolean addPadding,
       RouteStatus.ChargerDetails chargerDetails, String consumption);

  void release();
}
