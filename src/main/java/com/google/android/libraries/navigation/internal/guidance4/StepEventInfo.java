/*
 * Bundles a route event with the index of its step, its guidance event type and a millisecond
 * timestamp in four public final fields, each set once by the constructor. No equals or hashCode
 * is defined, so two instances are equal only when they are the same object.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEventType;
import com.google.android.libraries.navigation.internal.route.RouteEvent;

/** Holds a route event together with its step index, event type and time. */
public class StepEventInfo {

  public final long timestampMillis;

  public final RouteEvent guidanceEvent;

  public final int stepIndex;

  public final GuidanceEventType eventType;

  public StepEventInfo(
      RouteEvent guidanceEvent, int stepIndex, GuidanceEventType eventType, long timestampMillis) {
    this.guidanceEvent = guidanceEvent;
    this.stepIndex = stepIndex;
    this.eventType = eventType;
    this.timestampMillis = timestampMillis;
  }
}
