/*
 * Writes its position into the marker transform, anchors it at `BOTTOM`, and always returns true.
 */
package com.google.android.libraries.navigation.internal.hr;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.proto.q;

final class ap implements q {
  public final h1 a_5 = new h1();

  @Override
  public final boolean a(com.google.android.libraries.navigation.internal.et.p markerTransform) {
    markerTransform.a(a_5);
    markerTransform.b = com.google.android.libraries.navigation.internal.adm.a.a_2.BOTTOM;
    return true;
  }
}
