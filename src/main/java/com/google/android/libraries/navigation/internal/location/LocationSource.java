package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.component.Component;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;

/** A source of location updates which can be started and stopped. */
public interface LocationSource extends Component {

  /** Gets the current state of the location source. */
  TrackingState getState();

  /** Starts location updates. */
  void start();

  /** Stops location updates. */
  void stop();

  /** Gets the most recent location known. */
  GmmLocation getLocation();
}
