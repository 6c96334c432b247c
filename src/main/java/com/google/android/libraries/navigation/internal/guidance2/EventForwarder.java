/*
 * Marker implementation handed to the request session; its constructor accepts a RouteController
 * and flag but stores nothing.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.vh.Marker;

final class EventForwarder implements Marker {

  EventForwarder(RouteController messaging, boolean lightweight) {
  }
}
