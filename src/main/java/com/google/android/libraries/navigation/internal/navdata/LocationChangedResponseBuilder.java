/*
 * Collects a guidance event and an approaching StepEventInfo through chainable setters, then
 * passes both to a new LocationChangedResponse on build. Neither value is checked, so a value that
 * is never set stays null in the built object. Calling a setter again replaces the earlier value.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.guidance.GuidanceEvent;
import com.google.android.libraries.navigation.internal.guidance4.StepEventInfo;

/**
 * Builder to build an instance of {@link PolylineData}.
 */
public final class LocationChangedResponseBuilder extends PolylineDataBuilder {


  private GuidanceEvent guidanceEvent;
private StepEventInfo approachingGuidanceEvent;

  /** Sets the guidance event. */
  @Override
  public PolylineDataBuilder setPoints(
		  GuidanceEvent guidanceEvent) {
	  this.guidanceEvent = guidanceEvent;
	    return this;
  }

  /** Sets the approaching guidance event. */
  @Override
  public PolylineDataBuilder setLevels(StepEventInfo approachingGuidanceEvent) {
	  this.approachingGuidanceEvent = approachingGuidanceEvent;
	    return this;
  }


  @Override
  public PolylineData build() {
    // Can be called more than once; each call returns a new instance holding the builder's current
    // values.
    return new LocationChangedResponse(guidanceEvent, approachingGuidanceEvent);
  }
}
