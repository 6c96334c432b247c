/*
 * Prepares the eight message builders that GuidanceSessionProvider's no-argument constructor reads
 * once each. Every builder starts from its type's DEFAULT_INSTANCE. Only the mode and
 * directions-preferences builders are then changed, and both follow the same pattern: clear c_3
 * through p(), then write straight into the message held in b_4. The fields are public final so
 * the provider can read them directly.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.act.AssistiveSettings;
import com.google.android.libraries.navigation.internal.act.FlagMessage;
import com.google.android.libraries.navigation.internal.act.IntBoolsMessage;
import com.google.android.libraries.navigation.internal.act.ToggleFlags;
import com.google.android.libraries.navigation.internal.routing2.DirectionsPreferences;
import com.google.android.libraries.navigation.internal.routing2.ModeSettings;
import com.google.android.libraries.navigation.internal.routing2.StatusFlags;
import com.google.android.libraries.navigation.internal.routing2.TrafficSettings;

/** Proto builders for {@link GuidanceSessionProvider}. */
public final class ProtoBuilders {
  /**
   * Initialized at declaration and left at its default.
   */
  public final ToggleFlags.Builder engineStatusBuilder =
      (ToggleFlags.Builder) ToggleFlags.DEFAULT_INSTANCE.s();
  public final ModeSettings.Builder modeBuilder;
  public final DirectionsPreferences.DirectionsPreferencesBuilder stateBuilder;
  public final IntBoolsMessage.Builder distanceBuilder;
  public final FlagMessage.FlagMessageBuilder routeBuilder;
  public final AssistiveSettings.Builder pathBuilder;
  public final StatusFlags.Builder stepBuilder;
  public final TrafficSettings.Builder trafficBuilder;

  public ProtoBuilders() {
    ModeSettings.Builder modeSettingsBuilder =
        (ModeSettings.Builder) ModeSettings.DEFAULT_INSTANCE.s();
    // CONSISTENT is stored below as its number, not as the enum.
    ModeSettings.Scenario scenario = ModeSettings.Scenario.CONSISTENT;
    // Copy the built message before mutating it.
    if (modeSettingsBuilder.c_3) {
      modeSettingsBuilder.p();
      modeSettingsBuilder.c_3 = false;
    }
    // b_4 is read only after the guard, because reading it earlier would capture the message from
    // before p() ran.
    ModeSettings modeSettings = (ModeSettings) modeSettingsBuilder.b_4;
    modeSettings.scenario = scenario.number;
    // ORs 0x20 into bitField0, so any bits already set stay set.
    modeSettings.bitField0 |= 0x20;
    modeBuilder = modeSettingsBuilder;
    DirectionsPreferences.DirectionsPreferencesBuilder preferencesBuilder =
        (DirectionsPreferences.DirectionsPreferencesBuilder) DirectionsPreferences.DEFAULT_INSTANCE.s();
    DirectionsPreferences.PersistentButtonText buttonText =
        DirectionsPreferences.PersistentButtonText.DEFAULT;
    // Applies the same copy guard as the mode builder, which is needed before the persistent
    // call-to-action write.
    if (preferencesBuilder.c_3) {
      preferencesBuilder.p();
      preferencesBuilder.c_3 = false;
    }
    DirectionsPreferences preferences = (DirectionsPreferences) preferencesBuilder.b_4;
    preferences.persistentCallToActionBehavior = buttonText.number;
    preferences.bitField0 |= 0x400;
    stateBuilder = preferencesBuilder;
    // These five builders, like engineStatusBuilder, stay at their defaults.
    distanceBuilder = (IntBoolsMessage.Builder) IntBoolsMessage.DEFAULT_INSTANCE.s();
    routeBuilder = (FlagMessage.FlagMessageBuilder) FlagMessage.DEFAULT_INSTANCE.s();
    pathBuilder = (AssistiveSettings.Builder) AssistiveSettings.DEFAULT_INSTANCE.s();
    stepBuilder = (StatusFlags.Builder) StatusFlags.DEFAULT_INSTANCE.s();
    trafficBuilder = (TrafficSettings.Builder) TrafficSettings.DEFAULT_INSTANCE.s();
  }
}
