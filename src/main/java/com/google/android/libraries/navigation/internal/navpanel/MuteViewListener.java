/*
 * Connects the tri-state mute view to the audio controller. TriStateMuteController creates one
 * instance and passes it into every MuteButtonState it builds.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteView;
import com.google.android.libraries.navigation.internal.uw.AudioController;
import com.google.android.libraries.navigation.internal.uw.MuteMode;

/** Forwards mute mode selections from the view to the audio controller. */
final class MuteViewListener implements TriStateMuteView.MuteModeListener {
  private final AudioController muteModel;

  MuteViewListener(AudioController muteModel) {
    this.muteModel = muteModel;
  }

  @Override
  public void onMuteModeSelected(MuteMode mode, String description) {
    muteModel.setMuteMode(mode);
  }
}
