/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.google.android.libraries.navigation.internal.routeevents;

public class RouteError {}
