/*
 * Presents the audio controller's mute mode as a bindable mute button. It caches a MuteButtonState
 * snapshot of the current and supported modes, wired to a MuteViewListener. attach subscribes to
 * audio changes and rebuilds the snapshot, and each change notice rebuilds it and invalidates the
 * view. The separate muted flag is set only through setMuted.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import android.content.Context;

import com.google.android.apps.gmm.navigation.ui.common.views.MuteButtonState;
import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteView;
import com.google.android.libraries.navigation.internal.binding2.BindingEnvironment;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.ChangeListener;
import com.google.android.libraries.navigation.internal.navpanelmodel.MuteButtonViewModel;

/** Model for the TriState Mute button. */
public final class TriStateMuteController
    implements MuteButtonViewModel, ChangeListener {
  private final AudioController muteModel;
  private final boolean smallScreen;
  /**
   * Set through setMuted, which NavigationPanelController.setVisible calls; it is not derived from
   * the audio mute mode.
   */
  private boolean muted = false;

  private final BindingEnvironment eventBus;

  /** A listener for interaction with the view. */
  private final TriStateMuteView.MuteModeListener muteListener;

  /** Cached view model. */
  private MuteButtonState muteView;

  public TriStateMuteController(
      Context context, BindingEnvironment eventBus, AudioController muteModel) {
    this.eventBus = eventBus;
    this.muteModel = muteModel;
    this.muteListener = new MuteViewListener(muteModel);

    // Computed once here, so a later configuration change does not update it.
    this.smallScreen = context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
    this.muteView = new MuteButtonState(
            muteModel.getMuteMode(),
            muteModel.getSupportedModes(),
            muteListener);
  }

  private void refreshView() {
    // Builds a new snapshot instead of changing the old one, so the getter sees the current mode
    // after each refresh.
    muteView = new MuteButtonState(
            muteModel.getMuteMode(),
            muteModel.getSupportedModes(),
            muteListener);
  }

  /** Starts listening to changes in mute state. */
  public void attach() {
    muteModel.addListener(this);
    // The mode may have changed while detached, so the snapshot is rebuilt and the view
    // invalidated right after subscribing.
    refreshView();
    ViewBinder2.invalidate(this);
  }

  /** Stops listening to changes in mute state. */
  public void detach() {
    // The cached snapshot is kept as it is until the next attach.
    muteModel.removeListener(this);
  }

  @Override
  public MuteButtonState getMuteButtonState() {
    return muteView;
  }

  @Override
  public Boolean isSmallScreen() {
    return smallScreen;
  }

  @Override
  public void onMuteStateChanged() {
    // Called by the audio controller while attached; it rebuilds the snapshot before invalidating
    // so the rebind reads fresh state.
    refreshView();
    ViewBinder2.invalidate(this);
  }

  @Override
  public Boolean isMuted() {
    return muted;
  }

  /**
   * Updates the flag and refreshes the binding when it changes.
   *
   * @param isMuted the new flag value
   */
  public void setMuted(boolean isMuted) {
    // Equal values return early, so a repeat call does not invalidate.
    if (this.muted == isMuted) {
      return;
    }
    this.muted = isMuted;
    ViewBinder2.invalidate(this);
  }
}
