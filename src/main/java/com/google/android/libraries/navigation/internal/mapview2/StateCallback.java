/*
 * Forwards each change of a listenable SnapState to the owning TripOrderController's
 * onAccountResult. It passes the ListenableValue itself rather than an extracted value.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.snapstate.SnapState;

final class StateCallback implements ValueListener<SnapState> {
  private final TripOrderController owner;

  StateCallback(TripOrderController owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged(ListenableValue<SnapState> listenableValue) {
    owner.onAccountResult(listenableValue);
  }
}
