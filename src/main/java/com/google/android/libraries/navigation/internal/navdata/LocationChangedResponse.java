/*
 * Holds a guidance event and a StepEventInfo for the approaching event, and exposes them through
 * the PolylineData accessors: getPoints returns the first and getLevels the second. Either may be
 * null, and equals, hashCode and toString all handle null. equals compares against any
 * PolylineData through those two getters. LocationChangedResponseBuilder creates the instances.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.guidance.GuidanceEvent;
import com.google.android.libraries.navigation.internal.guidance4.StepEventInfo;

/** Value holder for a guidance event and the approaching guidance event. */
final class LocationChangedResponse extends PolylineData {

  private final GuidanceEvent guidanceEvent;
  private final StepEventInfo approachingGuidanceEvent;

  LocationChangedResponse(
      GuidanceEvent guidanceEvent,
      StepEventInfo approachingGuidanceEvent) {
    this.guidanceEvent = guidanceEvent;
    this.approachingGuidanceEvent = approachingGuidanceEvent;
  }

  /** Returns the guidance event. */
  @Override
  public GuidanceEvent getPoints() {
    return guidanceEvent;
  }

  /** Returns the approaching guidance event. */
  @Override
  public StepEventInfo getLevels() {
    return approachingGuidanceEvent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolylineData) {
      PolylineData that = (PolylineData) o;
      // Each side is compared with null in mind: two nulls match, but a null against a value does
      // not. StepEventInfo does not override equals, so the approaching events match only when
      // both refer to the same object.
      return (guidanceEvent == null
              ? that.getPoints() == null
              : guidanceEvent.equals(that.getPoints()))
          && (approachingGuidanceEvent == null
              ? that.getLevels() == null
              : approachingGuidanceEvent.equals(that.getLevels()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0. An instance with both fields null therefore hashes to 1000003 *
    // 1000003 wrapped to an int, which is -721379959.
    h ^= (guidanceEvent == null) ? 0 : guidanceEvent.hashCode();
    h *= 1000003;
    h ^= (approachingGuidanceEvent == null) ? 0 : approachingGuidanceEvent.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OnLocationChangedResponse{guidanceEvent=" + guidanceEvent
        + ", approachingGuidanceEvent=" + approachingGuidanceEvent + "}";
  }
}
