/*
 * Turns drive-mode navigation on and off on a NavigationSession in response to lifecycle
 * callbacks. onStart and onStop set started, onForeground and onBackground set listening, and each
 * of these recomputes the target state in updateDriveState, which either starts the session with a
 * drive travel-mode request or stops it. onSuspend only records the suspension and clears
 * driveActive. onResume then requests drive mode if started or listening is set, and otherwise
 * calls navigator.stop(true). The state-changing callbacks are synchronized on the instance, but
 * isDriveActive reads the flag without locking.
 */
package com.google.android.libraries.navigation.internal.drive;

import com.google.android.libraries.navigation.internal.navsession.NavigationRequest;
import com.google.android.libraries.navigation.internal.navsession.NavigationRequestFactory;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.routesnap.DriveModeControl;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.travel.TravelModeConverter;

public final class DriveModeController
  implements DriveModeControl
{
  /**
   * True from requestDriveMode until cancelDriveMode or onSuspend. It keeps updateDriveState from
   * starting or stopping the session twice.
   */
  private boolean driveActive;
  private final NavigationSession navigator;
  private boolean started;
  private boolean suspended;
  private boolean listening;
  
  public DriveModeController(NavigationSession paramSession)
  {
    navigator = paramSession;
  }
  
  // Drive mode should run while started or listening, unless it was suspended.
  private final void updateDriveState()
  {
    // bool is true when drive mode should be off. The branches below act only when it differs from
    // driveActive, so a repeated call with unchanged flags makes no session call.
    boolean bool = false;
    if ((suspended) || ((!started) && (!listening))) {
      bool = true;
    }
    if ((!bool) && (!driveActive))
    {
      requestDriveMode();
      return;
    }
    if (bool && driveActive) {
      cancelDriveMode();
      return;
    }
  }
  
  private final void requestDriveMode()
  {
    NavigationRequest request = NavigationRequestFactory.forTravelMode(TravelModeConverter.convert(TravelMode.DRIVE)).build();
    navigator.start(request);
    driveActive = true;
    // Clearing suspended here lets later updates depend only on started and listening. For
    // example, after onSuspend and onResume with started set, a following onStop sees suspended
    // false and listening false, so it cancels.
    suspended = false;
  }
  
  private final void cancelDriveMode()
  {
    navigator.stop(false);
    driveActive = false;
  }
  
  private final void enableDriveMode()
  {
    navigator.stop(true);
    suspended = false;
  }
  
  @Override
  public final synchronized void onStart()
  {
    started = true;
    updateDriveState();
  }
  
  @Override
  public final synchronized void onStop()
  {
    started = false;
    updateDriveState();
  }
  
  @Override
  public final synchronized void onSuspend()
  {
    // No session call is made here. While suspended stays set, updateDriveState computes bool as
    // true and driveActive is false, so it neither starts nor stops the session.
    driveActive = false;
    suspended = true;
  }
  
  @Override
  public final boolean isDriveActive()
  {
    return driveActive;
  }
  
  @Override
  public final synchronized void onResume()
  {
    if ((started) || (listening))
    {
      requestDriveMode();
      return;
    }
    if (suspended) {
      enableDriveMode();
    }
  }
  
  @Override
  public final synchronized void onForeground()
  {
    listening = true;
    updateDriveState();
  }
  
  @Override
  public final synchronized void onBackground()
  {
    listening = false;
    updateDriveState();
  }
}
