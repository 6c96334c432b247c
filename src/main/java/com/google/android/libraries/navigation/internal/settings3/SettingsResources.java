package com.google.android.libraries.navigation.internal.settings3;

import com.google.android.libraries.navigation.R;

/**
 * Holds the id of the settings XML resource.
 */
public final class SettingsResources {
  /**
   * Read once, when this class is initialized, from the generated R class.
   */
  public static final int settingsXmlId = R.xml.settings;
}
