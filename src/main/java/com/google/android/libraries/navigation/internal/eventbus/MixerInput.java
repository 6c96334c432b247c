package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.network.Protocol;

/** Holds a mixer, a route response and an optional callback. */
public class MixerInput {
  /** The mixer; never null. */
  public final RouteRequestManager mixer;
  /** The route response; never null. */
  public final RouteResponse response;
  /** The callback; may be null. */
  public final Protocol.Callback callback;

  /**
   * Construction fails if mixer or response is null. The callback is stored as given, null
   * included.
   */
  public MixerInput(
      RouteRequestManager mixer, RouteResponse response, Protocol.Callback callback) {
    this.mixer = Preconditions.checkNotNull(mixer, "mixer");
    this.response = Preconditions.checkNotNull(response, "response");
    this.callback = callback;
  }
}
