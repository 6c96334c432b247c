/*
 * Stateless singleton cu that casts the model to pk.b and returns its K(); a model of another type
 * throws ClassCastException, and a() returns false.
 */
package com.google.android.libraries.navigation.internal.pj;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class bd implements cu {
  public static final cu a = new bd();

  private bd() {
  }

  @Override
  public final Object a(ci model) {
    return ((com.google.android.libraries.navigation.internal.pk.b) model).K();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
