/*
 * Color counterpart of ThemeChoice: it holds a day and a night color plus an optional condition.
 * It forwards a (Drawable), b (int color) and c (ColorStateList) to whichever color
 * ChoiceFactory.resolve picks at call time. All three calls pick with the same rule, so they agree
 * for a given flag or condition state.
 */
package com.google.android.libraries.navigation.internal.bb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.nightmode.b;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class ThemeColorChoice extends r implements ThemeVariant<r> {
  private final b condition;
  public final r dayColor;
  public final r nightColor;

  public ThemeColorChoice(r dayColor, r nightColor) {
    // With a null condition, the choice follows the global flag.
    this((b)null, dayColor, nightColor);
  }

  @Override
  public final Drawable a(Context context) {
    return ChoiceFactory.resolve(this, context, condition)
        .a(context);
  }

  @Override
  public final int b(Context context) {
    // Resolved again on every call, so a color read earlier may differ from one read after the
    // flag changes.
    return ChoiceFactory.resolve(this, context, condition)
        .b(context);
  }

  @Override
  public final ColorStateList c(Context context) {
    return ChoiceFactory.resolve(this, context, condition)
        .c(context);
  }

  public ThemeColorChoice(b nightModeSource, r dayColor, r nightColor) {
    // Unlike ThemeChoice, the condition is included in the inputs, so choices that differ only in
    // their condition have different inputs.
    super(new Object[]{nightModeSource, dayColor, nightColor});
    this.condition = nightModeSource;
    this.dayColor = ak.a(dayColor);
    this.nightColor = ak.a(nightColor);
  }

  @Override
  public final r getEnabledVariant() {
    // Night is the enabled variant, picked when the condition or the flag is true.
    return nightColor;
  }

  @Override
  public final r getDisabledVariant() {
    return dayColor;
  }

  @Override
  public final boolean a() {
    return true;
  }
}
