package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.ba;
import com.google.android.libraries.navigation.internal.core.bb;

/** Maps enum numbers to their enum values. */
final class ZoomEnumMapper
    implements ba {

  @Override
  public final bb a(int i) {
    return ZoomEnum.ZoomEnumType.forNumber(i);
  }
}
