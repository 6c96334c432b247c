/*
 * Decides whether a callout is shown; on true, CalloutLayoutListener places it from the Placement.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.proto.CalloutTarget;

public interface CalloutAdmissionPolicy {
  boolean admit(CalloutTarget callout, ScoringContext params, Placement positioner);
}
