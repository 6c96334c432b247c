/*
 * Wraps another drawable description: a(Context) asks the delegate for its Drawable and, when v.a
 * accepts the context's resource configuration, returns that Drawable wrapped in to.d; otherwise
 * it returns it unchanged.
 */
package com.google.android.libraries.navigation.internal.ba;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.util.v;
import com.google.android.libraries.navigation.internal.drawables2.z;

final class MirroredDrawable extends z {
  private final z delegate;

  MirroredDrawable(Object[] inputs, z delegate) {
    // The factory passes the delegate as the only input here.
    super(inputs);
    this.delegate = delegate;
  }

  @Override
  public final Drawable a(Context context) {
    Drawable drawable = delegate.a(context);
    if (v.a(context.getResources().getConfiguration())) {
      return new com.google.android.libraries.navigation.internal.to.d(drawable);
    }
    return drawable;
  }

  @Override
  public final boolean a() {
    return true;
  }
}
