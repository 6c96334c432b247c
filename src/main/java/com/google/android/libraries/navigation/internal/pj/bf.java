/*
 * Stateless singleton cu that casts the model to pk.b and returns its z(), exactly as ba does; a()
 * always returns false.
 */
package com.google.android.libraries.navigation.internal.pj;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class bf implements cu {
  public static final cu a = new bf();

  private bf() {
  }

  @Override
  public final Object a(ci model) {
    return ((com.google.android.libraries.navigation.internal.pk.b) model).z();
  }

  @Override
  public final boolean a() {
    return false;
  }
}
