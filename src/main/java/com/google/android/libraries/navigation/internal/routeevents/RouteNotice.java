/*
 * Empty class with no fields, so instances carry no data.
 */
package com.google.android.libraries.navigation.internal.routeevents;

public class RouteNotice {}
