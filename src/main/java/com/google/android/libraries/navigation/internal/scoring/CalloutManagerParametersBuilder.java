/*
 * Fluent setters that fill in a CalloutManagerParameters. build delegates construction to
 * buildUnchecked and then checks the result.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.maps.callout.Anchor;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;

public abstract class CalloutManagerParametersBuilder {
  public abstract CalloutManagerParametersBuilder setCallout(CalloutTarget callout);

  abstract CalloutManagerParameters buildUnchecked();
  public abstract CalloutManagerParametersBuilder setPositioner(
      CalloutAdmissionPolicy positioner);

  public abstract CalloutManagerParametersBuilder setUseCase(
      UseCase useCase);

  public abstract CalloutManagerParametersBuilder setPriority(int priority);

  public abstract CalloutManagerParametersBuilder setSupportedAnchors(
      dy<Anchor> supportedAnchors);

  /**
   * getSupportedAnchors must be non-null here, since isEmpty is called on it. Whether it is
   * non-empty is passed to ak.b before the result is returned.
   */
  public final CalloutManagerParameters build() {
    CalloutManagerParameters result = buildUnchecked();
    ak.b(!result.getSupportedAnchors().isEmpty());
    return result;
  }
}
