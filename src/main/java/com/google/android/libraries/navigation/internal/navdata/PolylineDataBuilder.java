/*
 * Abstract builder for PolylineData: points and levels are set through chained setters, then build
 * returns the result.
 */
package com.google.android.libraries.navigation.internal.navdata;

public abstract class PolylineDataBuilder {
	public abstract PolylineData build();

	public abstract PolylineDataBuilder setPoints(com.google.android.libraries.navigation.internal.ul.a points);

	public abstract PolylineDataBuilder setLevels(com.google.android.libraries.navigation.internal.ul.b levels);
}
