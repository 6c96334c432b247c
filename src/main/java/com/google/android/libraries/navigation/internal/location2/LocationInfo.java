package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.protos.Messages;

import java.util.concurrent.TimeUnit;

/**
 * LocationInfo represents an augmented location object that has additional functionality above
 * what is available via the Android SDK.
 */
public interface LocationInfo {
  long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

  boolean hasExplicitTime();

  long getTime();

  boolean isSimulated();

  long getElapsedMillis();

  Messages.Config toProto();
}
