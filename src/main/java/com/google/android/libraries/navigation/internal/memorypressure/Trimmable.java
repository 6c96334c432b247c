package com.google.android.libraries.navigation.internal.memorypressure;

/**
 * Interface for resources which can be shrunk in response to memory pressure.
 */
public interface Trimmable {
	/*
	 * Attempt to reduce the memory usage of the class. "fraction" is the fraction of the current
	 * size to keep. For example, if you pass .5 it will shrink to half the current size.
	 * Returns the amount released.
	 */
	int trimToFraction(float fraction);

	/**
	 * Short summary of the current size.
	 */
	String describe();
}
