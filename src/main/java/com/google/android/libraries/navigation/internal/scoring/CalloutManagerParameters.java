/*
 * Immutable bundle of everything addCallout needs to create a PendingCallout, produced by the
 * builder.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.maps.callout.Anchor;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;
import com.google.android.libraries.navigation.internal.zv.dy;

public abstract class CalloutManagerParameters {
  public static CalloutManagerParametersBuilder builder() {
    // Priority is preset to 0, so callers that never call setPriority get 0.
    return new CalloutManagerParametersBuilderImpl().setPriority(0);
  }

  public abstract CalloutTarget getCallout();

  public abstract CalloutAdmissionPolicy getPositioner();

  public abstract UseCase getUseCase();

  public abstract int getPriority();

  public abstract dy<Anchor> getSupportedAnchors();

  public abstract CalloutLogger getCalloutLogger();
}
