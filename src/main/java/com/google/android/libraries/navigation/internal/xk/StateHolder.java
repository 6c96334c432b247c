/*
 * Contract for something that can be reset and queried for activity.
 */
package com.google.android.libraries.navigation.internal.xk;

public interface StateHolder {

  void reset();

  boolean isActive();
}
