/*
 * Base for color specs: subclasses resolve an int color and a state list for each context, and the
 * default drawable is a ColorDrawable of the resolved color.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class ColorSpec extends DrawableSpec {

  public ColorSpec(Object[] objArr) {
    super(objArr);
  }

  public abstract int getColor(Context context);

  public abstract ColorStateList getColorStateList2(Context context);

  @Override
  public Drawable getDrawable(Context context) {
    return new ColorDrawable(getColor(context));
  }
}
