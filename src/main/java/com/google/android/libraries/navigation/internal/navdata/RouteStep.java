/*
 * Abstract route step with start and end indices, relevance thresholds, timing, a step count and
 * its own guidance list; hasActionStep is its only concrete logic.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.navevents2.ap;
import com.google.android.libraries.navigation.internal.zv.dy;

public abstract class RouteStep {
	/**
	 * Scans the guidances in order and stops at the first whose f() equals ap.a.ACT; an empty list
	 * gives false.
	 */
	public final boolean hasActionStep() {
		dy<s> stepGuidances = getStepGuidances();
		int size = stepGuidances.size();
		for (int i = 0; i < size; i++) {
			s stepGuidance = stepGuidances.get(i);
			if (stepGuidance.f() == ap.a.ACT) {
				return true;
			}
		}
		return false;
	}

	public abstract int getStartIndex();

	public abstract int getEndIndex();

	public abstract int getMinRelevanceDistanceMeters();

	public abstract int getMinRelevanceSeconds();

	public abstract int getRelevanceRangeEndMeters();

	public abstract com.google.android.libraries.navigation.internal.abn.b getTiming();

	public abstract int getStepCount();

	public abstract dy<s> getStepGuidances();
}
