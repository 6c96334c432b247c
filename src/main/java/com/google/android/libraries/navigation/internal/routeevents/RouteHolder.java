/*
 * Mutable holder whose one public Incident field stays null until a caller assigns it.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.incidents2.Incident;

public class RouteHolder
{
  public Incident result;
}
