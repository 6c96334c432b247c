// Stand-in for the navigation SDK's ArrivalEvent, sent when the route's destination is reached.
package com.google.android.libraries.navigation;

public final class ArrivalEvent {
  ArrivalEvent() {}
}
