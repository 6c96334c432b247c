/*
 * Wraps one SsbState. PackageStateMonitor builds one after each successful parse of received bytes
 * and posts it on its event bus.
 */
package com.google.android.libraries.navigation.internal.ssbevents;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.ssb.proto.SsbState;

/**
 * Carries a newly received SSB state.
 */
@ScopeMarker
public class SsbStateEvent {
  public final SsbState state;

  public SsbStateEvent(SsbState state) {
    this.state = state;
  }
}
