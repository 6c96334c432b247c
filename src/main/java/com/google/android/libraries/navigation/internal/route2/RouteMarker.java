/*
 * Empty class declaring no fields or methods, so instances hold no state.
 */
package com.google.android.libraries.navigation.internal.route2;

public class RouteMarker {}
