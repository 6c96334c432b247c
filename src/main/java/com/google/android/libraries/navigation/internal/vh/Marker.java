/*
 * Declares Marker, an interface with no members.
 */
package com.google.android.libraries.navigation.internal.vh;

public interface Marker {}
