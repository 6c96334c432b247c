/*
 * Wraps a drawable in a MirroredDrawable, passing it both as the sole input and as the delegate.
 */
package com.google.android.libraries.navigation.internal.ba;

import com.google.android.libraries.navigation.internal.drawables2.z;

public final class MirroredDrawableFactory {
  public static z mirrored(z drawable) {
    return new MirroredDrawable(new Object[]{drawable}, drawable);
  }
}
