/*
 * Value object for one guidance entry of a step: five ints, an event type, spoken text and a flag
 * for whether the next step is relevant. Each is returned by the StepGuidance2 accessor of the
 * same name, and the constructor stores them unchecked. equals accepts any StepGuidance2 and
 * compares every field through those accessors, and hashCode mixes the same eight values in the
 * same order, so equal objects hash alike.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.NavEvents;

final class StepGuidance extends StepGuidance2 {

	/**
	 * Stores the arguments unchecked. The five adjacent int parameters all share a type, so a
	 * swapped pair compiles and callers must keep this order themselves.
	 */
	StepGuidance(int stepIndex, int stepGuidanceIndex, int minRelevanceDistanceMeters, int minRelevanceSeconds, int relevanceRangeEndMeters, NavEvents.EventType eventType,
			String spokenText, boolean isNextStepRelevant) {
		this.stepIndex = stepIndex;
		this.stepGuidanceIndex = stepGuidanceIndex;
		this.minRelevanceDistanceMeters = minRelevanceDistanceMeters;
		this.minRelevanceSeconds = minRelevanceSeconds;
		this.relevanceRangeEndMeters = relevanceRangeEndMeters;
		this.eventType = eventType;
		this.spokenText = spokenText;
		this.isNextStepRelevant = isNextStepRelevant;
	}

	private final int stepIndex ;
	private final int stepGuidanceIndex;
	private final int minRelevanceDistanceMeters ;
	private final int minRelevanceSeconds;
	private final int relevanceRangeEndMeters;
	/**
	 * equals and hashCode dereference eventType and spokenText, so a null in either makes those
	 * methods throw NullPointerException.
	 */
	private final NavEvents.EventType eventType;
	private final String spokenText;
	private final boolean isNextStepRelevant;

	@Override
	public int getStepIndex() {
		return stepIndex;
	}

	@Override
	public int getStepGuidanceIndex() {
		return stepGuidanceIndex;
	}

	@Override
	public int getMinRelevanceDistanceMeters() {
		return minRelevanceDistanceMeters;
	}

	@Override
	public int getMinRelevanceSeconds() {
		return minRelevanceSeconds;
	}

	@Override
	public int getRelevanceRangeEndMeters() {
		return relevanceRangeEndMeters;
	}

	@Override
	public NavEvents.EventType getEventType() {
		return eventType;
	}

	@Override
	public String getSpokenText() {
		return spokenText;
	}

	@Override
	public boolean isNextStepRelevant() {
		return isNextStepRelevant;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof StepGuidance2) {
			StepGuidance2 that = (StepGuidance2) o;
			return stepIndex == that.getStepIndex()
					&& stepGuidanceIndex == that.getStepGuidanceIndex()
					&& minRelevanceDistanceMeters == that.getMinRelevanceDistanceMeters()
					&& minRelevanceSeconds == that.getMinRelevanceSeconds()
					&& relevanceRangeEndMeters == that.getRelevanceRangeEndMeters()
					&& eventType.equals(that.getEventType())
					&& spokenText.equals(that.getSpokenText())
					&& isNextStepRelevant == that.isNextStepRelevant();
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// With stepIndex 3, the first round gives 1000003 ^ 3 = 1000000, which the next line
		// multiplies again.
		h ^= stepIndex;
		h *= 1000003;
		h ^= stepGuidanceIndex;
		h *= 1000003;
		h ^= minRelevanceDistanceMeters;
		h *= 1000003;
		h ^= minRelevanceSeconds;
		h *= 1000003;
		h ^= relevanceRangeEndMeters;
		h *= 1000003;
		h ^= eventType.hashCode();
		h *= 1000003;
		h ^= spokenText.hashCode();
		h *= 1000003;
		// The boolean contributes 1231 for true and 1237 for false, the same values
		// Boolean.hashCode uses.
		h ^= isNextStepRelevant ? 1231 : 1237;
		return h;
	}

	@Override
	public String toString() {
		return "StepGuidance{stepIndex=" + stepIndex
				+ ", stepGuidanceIndex=" + stepGuidanceIndex
				+ ", minRelevanceDistanceMeters=" + minRelevanceDistanceMeters
				+ ", minRelevanceSeconds=" + minRelevanceSeconds
				+ ", relevanceRangeEndMeters=" + relevanceRangeEndMeters
				+ ", eventType=" + eventType
				+ ", spokenText=" + spokenText
				+ ", isNextStepRelevant=" + isNextStepRelevant
				+ "}";
	}

}
