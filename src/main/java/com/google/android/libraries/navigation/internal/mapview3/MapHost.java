/*
 * HostEnvironment extended with the services, display options, settings, path options and listener
 * that MapViewController reads while building the map. getListener may return null, and in that
 * case no frame listener is registered.
 */
package com.google.android.libraries.navigation.internal.mapview3;

import com.google.android.libraries.navigation.internal.bitmapline.LineLayerFactory;
import com.google.android.libraries.navigation.internal.environment.HostEnvironment;
import com.google.android.libraries.navigation.internal.path.PathOptions;
import com.google.android.libraries.navigation.internal.services.HostServices;
import com.google.android.libraries.navigation.internal.settings.SettingsProvider;

public interface MapHost extends HostEnvironment {
  HostServices getServices();

  LineLayerFactory getDisplayOptions();

  SettingsProvider getSettingsProvider();

  PathOptions getCameraProvider();

  LifecycleCallback getListener();
}
