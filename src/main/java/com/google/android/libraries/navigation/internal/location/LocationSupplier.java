package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;

/** An object that can supply device location. */
public interface LocationSupplier {

  /**
   * Gets the most recent location known.
   */
  GmmLocation getLocation();
}
