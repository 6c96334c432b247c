/*
 * Collects the eight values of one step guidance through chained setters and turns them into an s
 * in build. Every field is a boxed or reference type, so null means the value was never set. Build
 * checks all eight fields, so each setter has to be called at least once before build, in any
 * order. Values stay in the builder after build, so a second build call returns another object
 * with the same values.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.ap;

public final class AutoStepGuidanceBuilder extends StepGuidanceBuilder {
    /**
     * Boxed so that null can mark an unset value; build tests this field and the seven that follow
     * in the same way.
     */
    private Integer stepIndex;
    private Integer stepGuidanceIndex;
    private Integer minRelevanceDistanceMeters;
    private Integer minRelevanceSeconds;
    private Integer relevanceRangeEndMeters;
    private ap.a eventType;
    private String spokenText;
    private Boolean isNextStepRelevant;

    @Override
    public final StepGuidanceBuilder setStepIndex(int stepIndex) {
        this.stepIndex = Integer.valueOf(stepIndex);
        return this;
    }

    @Override
    public final StepGuidanceBuilder setStepGuidanceIndex(int stepGuidanceIndex) {
        this.stepGuidanceIndex = Integer.valueOf(stepGuidanceIndex);
        return this;
    }

    @Override
    public final StepGuidanceBuilder setMinRelevanceDistanceMeters(int minRelevanceDistanceMeters) {
        this.minRelevanceDistanceMeters = Integer.valueOf(minRelevanceDistanceMeters);
        return this;
    }

    @Override
    public final StepGuidanceBuilder setMinRelevanceSeconds(int minRelevanceSeconds) {
        this.minRelevanceSeconds = Integer.valueOf(minRelevanceSeconds);
        return this;
    }

    @Override
    public final StepGuidanceBuilder setRelevanceRangeEndMeters(int relevanceRangeEndMeters) {
        this.relevanceRangeEndMeters = Integer.valueOf(relevanceRangeEndMeters);
        return this;
    }

    @Override
    public final StepGuidanceBuilder setEventType(ap.a eventType) {
        // A null is rejected here rather than in build, so the NullPointerException surfaces at
        // the call that passed it, and a null event type can never reach the object built.
        if (eventType == null) {
            throw new NullPointerException("Null eventType");
        }
        this.eventType = eventType;
        return this;
    }

    @Override
    public final StepGuidanceBuilder setSpokenText(String spokenText) {
        // Same rule as for eventType: a null spoken text fails here, so build only ever sees a
        // real string or an unset field.
        if (spokenText == null) {
            throw new NullPointerException("Null spokenText");
        }
        this.spokenText = spokenText;
        return this;
    }

    @Override
    public final StepGuidanceBuilder setIsNextStepRelevant(boolean isNextStepRelevant) {
        this.isNextStepRelevant = Boolean.valueOf(isNextStepRelevant);
        return this;
    }

    @Override
    public final s build() {
        // Collects the names of unset fields in field order, each with a leading space; an empty
        // string means nothing is missing. Example: if only spokenText and isNextStepRelevant are
        // unset, the message becomes "Missing required properties: spokenText isNextStepRelevant".
        String str = "";
        if (this.stepIndex == null) {
            str = " stepIndex";
        }
        if (this.stepGuidanceIndex == null) {
            str = str.concat(" stepGuidanceIndex");
        }
        if (this.minRelevanceDistanceMeters == null) {
            str = String.valueOf(str).concat(" minRelevanceDistanceMeters");
        }
        if (this.minRelevanceSeconds == null) {
            str = String.valueOf(str).concat(" minRelevanceSeconds");
        }
        if (this.relevanceRangeEndMeters == null) {
            str = String.valueOf(str).concat(" relevanceRangeEndMeters");
        }
        if (this.eventType == null) {
            str = String.valueOf(str).concat(" eventType");
        }
        if (this.spokenText == null) {
            str = String.valueOf(str).concat(" spokenText");
        }
        if (this.isNextStepRelevant == null) {
            str = String.valueOf(str).concat(" isNextStepRelevant");
        }
        if (str.isEmpty()) {
            // g_2 takes the values by position, and several of them are Integers, so swapping two
            // arguments would still compile; keep this order in step with that constructor.
            return new g_2(this.stepIndex, this.stepGuidanceIndex, this.minRelevanceDistanceMeters, this.minRelevanceSeconds, this.relevanceRangeEndMeters, this.eventType, this.spokenText, this.isNextStepRelevant, (byte) 0);
        }
        String missing = String.valueOf(str);
        throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
}
