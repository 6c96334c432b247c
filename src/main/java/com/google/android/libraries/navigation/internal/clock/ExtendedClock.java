/*
 * Marks a Clock that adds no further methods; DelegatingClock implements it.
 */
package com.google.android.libraries.navigation.internal.clock;

public interface ExtendedClock extends Clock {
}
