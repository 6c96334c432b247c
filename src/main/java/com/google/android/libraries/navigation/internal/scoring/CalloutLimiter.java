/*
 * Caps how many callouts can be admitted at once, delegating each decision to that callout's own
 * policy from limiters. State changes only inside admit, so a slot is freed only when an active
 * callout is asked again and its policy refuses.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.proto.CalloutTarget;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CalloutLimiter implements CalloutAdmissionPolicy {
  private final Map<CalloutTarget, ? extends CalloutAdmissionPolicy> limiters;
  private final int maxActive;
  private final Set<CalloutTarget> activeCallouts = new HashSet<>();

  public CalloutLimiter(
      Map<CalloutTarget, ? extends CalloutAdmissionPolicy> limiters, int maxActive) {
    this.limiters = limiters;
    this.maxActive = maxActive;
  }

  @Override
  public final boolean admit(
      CalloutTarget callout, ScoringContext params, Placement positioner) {
    CalloutAdmissionPolicy callLimiter =
        limiters.get(callout);
    if (callLimiter == null) {
      return false;
    }
    // Example with maxActive 2: A and B are active, so C is refused even if its policy would
    // accept. Once A's policy refuses, A leaves the set and C can enter.
    if (activeCallouts.contains(callout)) {
      if (callLimiter.admit(callout, params, positioner)) {
        return true;
      }
      activeCallouts.remove(callout);
      return false;
    }
    if (activeCallouts.size() >= maxActive) {
      return false;
    }
    if (callLimiter.admit(callout, params, positioner)) {
      activeCallouts.add(callout);
      return true;
    }
    return false;
  }

}
