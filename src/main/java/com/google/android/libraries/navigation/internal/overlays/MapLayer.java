package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.navigation.internal.path.MapComponent;
import com.google.android.libraries.navigation.internal.path.UiSettings;
import com.google.android.libraries.navigation.internal.tracking.TrackingMode;

/** A layer of the map with a start, pause and resume lifecycle. */
public interface MapLayer extends MapComponent {

  public UiSettings getController();

  void setListener(TrackingMode listener);

  /** Starts the layer. */
  public void start();

  public void pause();

  public void resume();
}
