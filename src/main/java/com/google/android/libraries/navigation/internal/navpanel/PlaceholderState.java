/*
 * Empty final class with no members or behavior.
 */
package com.google.android.libraries.navigation.internal.navpanel;

public final class PlaceholderState {}
