/*
 * Describes a drawable by resource id and an x options value. Each call to a(Context) asks p.a()
 * for the Drawable, using the context's resources, so the result depends on the context passed in.
 */
package com.google.android.libraries.navigation.internal.ba;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.oj.p;
import com.google.android.libraries.navigation.internal.oj.x;
import com.google.android.libraries.navigation.internal.drawables2.z;

final class ResourceDrawable extends z {
  private final int resourceId;
  private final x source;

  ResourceDrawable(Object[] inputs, int arg, x options) {
    super(inputs);
    // The base-class inputs from IconFactory hold the same id and options stored here.
    this.resourceId = arg;
    this.source = options;
  }

  @Override
  public final Drawable a(Context context) {
    return p.a().a(context.getResources(), resourceId, source);
  }
}
