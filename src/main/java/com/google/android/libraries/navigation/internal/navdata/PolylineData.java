/*
 * Abstract pair of polyline points and levels, each of a type from package ul.
 */
package com.google.android.libraries.navigation.internal.navdata;

public abstract class PolylineData {
	public abstract com.google.android.libraries.navigation.internal.ul.a getPoints();
	
	public abstract com.google.android.libraries.navigation.internal.ul.b getLevels();
}
