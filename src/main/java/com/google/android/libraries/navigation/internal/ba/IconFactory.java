package com.google.android.libraries.navigation.internal.ba;

import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.drawables2.an;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.y;
import com.google.android.libraries.navigation.internal.drawables2.z;

public final class IconFactory {
  public static z tintedResource(int resId, r color) {
    return com.google.android.libraries.navigation.internal.tv.a.b(IconFactory.fromResourceId(resId, x.b), color);
  }

  public static z fromResourceId(int resId, x options) {
    // The inputs array repeats exactly the id and options given to this drawable, so equal id and
    // options give equal inputs.
    return new ResourceDrawable(new Object[]{resId, options}, resId, options);
  }

  public static z withScrim(z drawable, float alpha, r color) {
    z oval = y.a(an.a(), color);
    // The array order is kept as given: the oval from color first, then the drawable at the given
    // alpha.
    z scrim = y.a(drawable, alpha);
    return y.a(new z[]{oval, scrim});
  }
}
