/*
 * Fluent builder for DrawableSpec, the key that identifies a rendered bitmap; each setter returns
 * the builder for chaining, and build produces the finished spec.
 */
package com.google.android.libraries.navigation.internal.oj;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.af.Bounds;

public abstract class DrawableSpecBuilder {
  public abstract DrawableSpecBuilder setPicture(Picture picture);

  public abstract DrawableSpecBuilder setBounds(Bounds bounds);

  public abstract DrawableSpecBuilder setWidth(int width);

  public abstract DrawableSpecBuilder setHeight(int height);

  public abstract DrawableSpecBuilder setConfig(Bitmap.Config config);

  public abstract DrawableSpec build();
}
