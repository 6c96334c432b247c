package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;

/** Interface for a location transform. */
public interface LocationTransform {
  /**
   * Returns the given location, possibly transformed.
   */
  GmmLocation apply(GmmLocation location);
}
