/*
 * Holds one static extension pairing Events.AssistantEvent with SettingsMessage, made by at.a when
 * the class loads; the same default SettingsMessage is passed twice, together with
 * SettingsMessage.class.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ej;

public final class SettingsExtension {
  public static final at.h_2<Events.AssistantEvent, SettingsMessage> extension;

  public SettingsExtension() {
  }

  static {
    Events.AssistantEvent assistantEvent = Events.AssistantEvent.DEFAULT_INSTANCE;
    SettingsMessage settingsMessage = SettingsMessage.DEFAULT_INSTANCE;
    extension = at.a(assistantEvent, settingsMessage, settingsMessage, null, 274929758, ej.MESSAGE, SettingsMessage.class);
  }
}
