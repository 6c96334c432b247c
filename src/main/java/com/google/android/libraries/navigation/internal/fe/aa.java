package com.google.android.libraries.navigation.internal.fe;

import com.google.android.apps.gmm.map.api.model.y0;

/**
 * A stop visitable which holds the location of the stop and its position
 * along the route.
 */
public final class aa implements ab {

  /** The location of the stop. */
  public final y0 a;

  /** The position of the stop, one of the {@link ac} values. */
  public final int b;

  /** Initializes a stop with the provided values. */
  public aa(y0 point, int position) {
    this.a = point;
    this.b = position;
  }

  @Override
  public final <K, T extends ae<K>> K a(T visitor, int position) {
    // Dispatches to the visitor overload that takes aa.
    return visitor.a(this, position);
  }

}
