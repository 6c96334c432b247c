/*
 * A drawable description holding a day and a night drawable. Each call to a(Context) lets
 * ChoiceFactory.resolve pick one and returns that drawable's Drawable, so the pick is made per
 * call rather than at construction. The night drawable is the enabled variant.
 */
package com.google.android.libraries.navigation.internal.bb;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.nightmode.b;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class ThemeChoice extends z implements ThemeVariant<z> {
  private final b condition;
  private final z dayDrawable;
  private final z nightDrawable;

  private ThemeChoice(z dayDrawable, z nightDrawable, b conditionSource) {
    // The condition slot of the inputs is always null, even when a condition is passed.
    super(new Object[]{dayDrawable, nightDrawable, null});
    this.condition = conditionSource;
    this.dayDrawable = ak.a(dayDrawable);
    this.nightDrawable = ak.a(nightDrawable);
  }

  public ThemeChoice(z dayDrawable, z nightDrawable) {
    // The cast to b picks the private constructor; a null condition leaves the choice to the
    // global flag.
    this(dayDrawable, nightDrawable, (b) null);
  }

  @Override
  public final Drawable a(Context context) {
    return ChoiceFactory.resolve(this, context, condition)
        .a(context);
  }

  @Override
  public final z getEnabledVariant() {
    // resolve returns this when the condition or the flag is true.
    return nightDrawable;
  }

  @Override
  public final z getDisabledVariant() {
    return dayDrawable;
  }

  @Override
  public final boolean a() {
    return true;
  }
}
