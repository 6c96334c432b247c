/*
 * Collects the eight Step fields through chainable setters into boxed fields, where null means
 * unset. build checks all of them and either throws an exception listing every missing name or
 * returns a new Step. Only setTiming rejects null at once; the int setters box their argument and
 * so cannot clear a field. Setters may be called in any order and more than once, and the last
 * value wins.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;

import java.util.List;

/** Builder to build an instance of {@link Step}.*/
public final class StepBuilder extends RouteStepBuilder {

	private Integer stepIndex;
	private Integer pointIndex;
	private Integer stepNumber;
	private Integer distanceFromPreviousStepMeters;
	private Integer distanceFromStartMeters;
	private Integer secondsFromPreviousStep;
	private ManeuverType maneuverType;

	private ImmutableList<StepGuidance2> stepGuidances;

	/** Sets {@code stepIndex}. */
	@Override
	public RouteStepBuilder setStartIndex(int startIndex) {
		this.stepIndex = startIndex;
		return this;
	}

	/** Sets {@code pointIndex}. */
	@Override
	public RouteStepBuilder setEndIndex(int endIndex) {
		this.pointIndex = endIndex;
		return this;
	}

	/** Sets {@code stepNumber}. */
	@Override
	public RouteStepBuilder setMinRelevanceDistanceMeters(int stepNumber) {
		this.stepNumber = stepNumber;
		return this;
	}

	/** Sets {@code distanceFromPreviousStepMeters}. */
	@Override
	public RouteStepBuilder setMinRelevanceSeconds(int customMinRelevanceSeconds) {
		this.distanceFromPreviousStepMeters = customMinRelevanceSeconds;
		return this;
	}

	/** Sets {@code distanceFromStartMeters}. */
	@Override
	public RouteStepBuilder setRelevanceRangeEndMeters(int customRelevanceRangeEndMeters) {
		this.distanceFromStartMeters = customRelevanceRangeEndMeters;
		return this;
	}

	/** Sets {@code secondsFromPreviousStep}. */
	@Override
	public RouteStepBuilder setStepCount(int customStepCount) {
		this.secondsFromPreviousStep = customStepCount;
		return this;
	}

	/** Sets {@code maneuverType}. This is a required field. */
	@Override
	public RouteStepBuilder setTiming(ManeuverType timing) {
		// Rejecting null here reports the error at the call that passed it. The message names the
		// field maneuverType rather than the parameter.
		if (timing == null) {
			throw new NullPointerException("Null maneuverType");
		}
		this.maneuverType = timing;
		return this;
	}

	/** Sets {@code stepGuidances} from a copy of the given list. */
	@Override
	public RouteStepBuilder setStepGuidances(List<StepGuidance2> stepGuidances) {
		this.stepGuidances = ImmutableList.copyOf(stepGuidances);
		return this;
	}

	@Override
	public RouteStep build() {
		// Missing names accumulate, each with a leading space. A builder given only setTiming and
		// setStepGuidances fails with "Missing required properties: stepIndex pointIndex
		// stepNumber distanceFromPreviousStepMeters distanceFromStartMeters
		// secondsFromPreviousStep".
		String missing = "";
		if (this.stepIndex == null) {
			missing += " stepIndex";
		}
		if (this.pointIndex == null) {
			missing += " pointIndex";
		}
		if (this.stepNumber == null) {
			missing += " stepNumber";
		}
		if (this.distanceFromPreviousStepMeters == null) {
			missing += " distanceFromPreviousStepMeters";
		}
		if (this.distanceFromStartMeters == null) {
			missing += " distanceFromStartMeters";
		}
		if (this.secondsFromPreviousStep == null) {
			missing += " secondsFromPreviousStep";
		}
		if (this.maneuverType == null) {
			missing += " maneuverType";
		}
		if (this.stepGuidances == null) {
			missing += " stepGuidances";
		}
		// Throwing before construction means the intValue calls below never unbox null.
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:" + missing);
		}
		// Values are passed in the Step constructor's parameter order. The builder keeps its
		// state, so another build call returns an equal Step that shares the same guidance list.
		return new Step(
				this.stepIndex.intValue(),
				this.pointIndex.intValue(),
				this.stepNumber.intValue(),
				this.distanceFromPreviousStepMeters.intValue(),
				this.distanceFromStartMeters.intValue(),
				this.secondsFromPreviousStep.intValue(),
				this.maneuverType,
				this.stepGuidances);
	}
}
