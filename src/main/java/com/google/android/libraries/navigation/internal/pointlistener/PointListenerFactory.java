package com.google.android.libraries.navigation.internal.pointlistener;

import com.google.android.libraries.navigation.internal.navproto.PointListenerProtos;

/**
 * PointListenerFactory creates a {@link PointListener} from a
 * {@link PointListenerProtos.PointListenerConfig.Builder}.
 */
public interface PointListenerFactory {
  /**
   * Creates a point listener from the given builder.
   */
  PointListener create(PointListenerProtos.PointListenerConfig.Builder builder)
      throws IllegalArgumentException;
}
