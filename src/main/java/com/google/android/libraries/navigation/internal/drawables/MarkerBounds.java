/*
 * Two fixed ag values from s.a; expandedBounds adds 56 to each of defaultBounds' four numbers, so
 * 16 becomes 72 and 24 becomes 80.
 */
package com.google.android.libraries.navigation.internal.drawables;

import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.s;

@Deprecated
public final class MarkerBounds {
  
  @Deprecated
  public static ag defaultBounds() {
    return s.a(16.0, 16.0, 80.0, 24.0);

  }
  
  @Deprecated
  public static ag expandedBounds() {
    return s.a(72.0, 72.0, 136.0, 80.0);
  }

}
