/*
 * Builds day/night choice objects and holds the rule that picks between their two variants. The
 * factories wrap colors or drawables in ThemeColorChoice or ThemeChoice. Those classes call
 * resolve each time they are asked for a value. resolve uses a given condition first and otherwise
 * the flag read through the jz.c lookup.
 */
package com.google.android.libraries.navigation.internal.bb;

import android.content.Context;

import com.google.android.libraries.navigation.internal.nightmode.b;
import com.google.android.libraries.navigation.internal.drawables2.a;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class ChoiceFactory {
  private static boolean cachedFlag;

  /**
   * Reads the flag on each call; nothing is stored between calls.
   */
  public static Boolean isFeatureEnabled() {
    boolean value = isFeatureFlagSet();
    return value;
  }

  public static ThemeChoice fromColorResources(int lightResId, int darkResId) {
    return ofDrawables(a.c(lightResId), a.c(darkResId));
  }

  public static ThemeColorChoice ofColors(r light, r dark) {
    return new ThemeColorChoice(light, dark);
  }

  public static ThemeColorChoice fromResourceIds(int lightResId, int darkResId) {
    r lightColor = a.a(lightResId);
    r darkColor = a.a(darkResId);
    return ofColors(lightColor, darkColor);
  }

  private static boolean isFeatureFlagSet() {
    return ak.a(com.google.android.libraries.navigation.internal.mx.a.a(
            com.google.android.libraries.navigation.internal.jz.c.class))
        .as().a();
  }

  public static ThemeColorChoice ofConditional(b conditional, r whenTrue, r whenFalse) {
    // ThemeColorChoice takes (condition, day, night) and treats night as the enabled variant. So
    // whenFalse lands in the day slot and whenTrue in the night slot, and a true condition yields
    // whenTrue.
    return new ThemeColorChoice(conditional, whenFalse, whenTrue);
  }

  public static ThemeChoice ofDrawables(z first, z second) {
    return new ThemeChoice(first, second);
  }

  // Uses the given condition if there is one, else the global flag; true picks the second variant.
  static <T> T resolve(ThemeVariant<T> variant, Context context, b conditional) {
    // A non-null condition replaces the global flag entirely, even when it returns false.
    if(conditional != null) {
      if(conditional.a()) {
        return variant.getEnabledVariant();
      }
      return variant.getDisabledVariant();
    }
    // With no condition, every choice follows the same global flag.
    if (isFeatureEnabled().booleanValue()) {
      return variant.getEnabledVariant();
    }
    return variant.getDisabledVariant();
  }
}
