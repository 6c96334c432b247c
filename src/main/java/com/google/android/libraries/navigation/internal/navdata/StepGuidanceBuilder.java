/*
 * Abstract builder for one step guidance, which build returns as an s. AutoStepGuidanceBuilder
 * implements it: it requires all eight properties before build and rejects a null event type or
 * spoken text in their setters.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.ap;

public abstract class StepGuidanceBuilder {
    public abstract s build();

    public abstract StepGuidanceBuilder setStepIndex(int stepIndex);

    public abstract StepGuidanceBuilder setEventType(ap.a eventType);

    public abstract StepGuidanceBuilder setSpokenText(String spokenText);

    public abstract StepGuidanceBuilder setIsNextStepRelevant(boolean isNextStepRelevant);

    public abstract StepGuidanceBuilder setStepGuidanceIndex(int stepGuidanceIndex);

    public abstract StepGuidanceBuilder setMinRelevanceDistanceMeters(int minRelevanceDistanceMeters);

    public abstract StepGuidanceBuilder setMinRelevanceSeconds(int minRelevanceSeconds);

    public abstract StepGuidanceBuilder setRelevanceRangeEndMeters(int relevanceRangeEndMeters);
}
