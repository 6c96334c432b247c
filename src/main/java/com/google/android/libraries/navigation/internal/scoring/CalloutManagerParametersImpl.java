/*
 * Concrete value class behind CalloutManagerParameters: six final fields read by getters, with
 * value-based equals, hashCode and toString. Every field except calloutLogger is dereferenced in
 * equals and hashCode, so those must be non-null for comparison and hashing to work.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.maps.callout.Anchor;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;
import com.google.android.libraries.navigation.internal.zv.dy;

final class CalloutManagerParametersImpl extends CalloutManagerParameters {

  @Override
  public final CalloutTarget getCallout() {
    return callout;
  }

  @Override
  public final CalloutAdmissionPolicy getPositioner() {
    return positioner;
  }

  @Override
  public final UseCase getUseCase() {
    return useCase;
  }

  @Override
  public final int getPriority() {
    return priority;
  }

  @Override
  public final dy<Anchor> getSupportedAnchors() {
    return supportedAnchors;
  }

  @Override
  public final CalloutLogger getCalloutLogger() {
    return calloutLogger;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CalloutManagerParameters, comparing through its getters, so another subclass
    // with the same values compares equal.
    if (o instanceof CalloutManagerParameters) {
      CalloutManagerParameters that = (CalloutManagerParameters) o;
      return this.callout.equals(that.getCallout())
          && this.positioner.equals(that.getPositioner())
          && this.useCase.equals(that.getUseCase())
          && this.priority == that.getPriority()
          && this.supportedAnchors.equals(that.getSupportedAnchors())
          && (this.calloutLogger == null ? that.getCalloutLogger() == null : this.calloutLogger.equals(that.getCalloutLogger()));
    }
    return false;
  }

  /**
   * Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash, with
   * int overflow wrapping. Example: if callout hashes to 0, h is 1000003 after the first step. The
   * next multiply gives 1000006000009, which wraps to -721379959 before positioner's hash is
   * XOR-ed in.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.callout.hashCode();
    h *= 1000003;
    h ^= this.positioner.hashCode();
    h *= 1000003;
    h ^= this.useCase.hashCode();
    h *= 1000003;
    h ^= this.priority;
    h *= 1000003;
    h ^= this.supportedAnchors.hashCode();
    h *= 1000003;
    h ^= (this.calloutLogger == null) ? 0 : this.calloutLogger.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Example form: CalloutManagerParameters{callout=..., positioner=..., useCase=TAXI,
    // priority=0, supportedAnchors=..., calloutLogger=null}.
    return "CalloutManagerParameters{"
         + "callout=" + callout + ", "
         + "positioner=" + positioner + ", "
         + "useCase=" + useCase + ", "
         + "priority=" + priority + ", "
         + "supportedAnchors=" + supportedAnchors + ", "
         + "calloutLogger=" + calloutLogger
        + "}";
  }

  private CalloutManagerParametersImpl(
      CalloutTarget callout,
      CalloutAdmissionPolicy positioner,
      UseCase useCase,
      int priority,
      dy<Anchor> supportedAnchors,
      CalloutLogger calloutLogger) {
    this.callout = callout;
    this.positioner = positioner;
    this.useCase = useCase;
    this.priority = priority;
    this.supportedAnchors = supportedAnchors;
    this.calloutLogger = calloutLogger;
  }

  /**
   * Package-visible entry point for construction; the byte argument is ignored and
   * supportedAnchors arrives as a raw dy.
   */
  CalloutManagerParametersImpl(
      CalloutTarget callout,
      CalloutAdmissionPolicy positioner,
      UseCase useCase,
      int priority,
      dy supportedAnchors,
      CalloutLogger calloutLogger,
      byte unused) {
    this(callout, positioner, useCase, priority, supportedAnchors, calloutLogger);
  }

  private final CalloutTarget callout;
  private final CalloutAdmissionPolicy positioner;
  private final UseCase useCase;
  private final int priority;
  private final dy<Anchor> supportedAnchors;
  private final CalloutLogger calloutLogger;
}
