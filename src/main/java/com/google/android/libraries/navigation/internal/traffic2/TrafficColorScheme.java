/*
 * Pairs selected or unselected with traffic-colored or uniform drawing; each constant carries its
 * selected flag.
 */
package com.google.android.libraries.navigation.internal.traffic2;

public enum TrafficColorScheme {
	SELECTED_WITH_TRAFFIC(true),
	UNSELECTED_WITH_TRAFFIC(false),
	SELECTED_UNIFORM(true),
	UNSELECTED_UNIFORM(false);
	
	public final boolean selected;

	private TrafficColorScheme(boolean selected) {
	    this.selected = selected;
	}
}
