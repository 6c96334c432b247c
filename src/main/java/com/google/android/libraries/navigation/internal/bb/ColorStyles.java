/*
 * Builds themed styles that each pair a binding property (background color, text color or
 * background) with a day/night choice through bx.a. The value is therefore picked by
 * ChoiceFactory.resolve whenever it is read. Colors come from resource ids through a.a or from
 * literal ints through u.a. Drawable choices pair two fixed at.c drawables.
 */
package com.google.android.libraries.navigation.internal.bb;

import com.google.android.libraries.navigation.internal.p.b;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.property.l_2;
import com.google.android.libraries.navigation.internal.property.z;
import com.google.android.libraries.navigation.internal.drawables2.a;
import com.google.android.libraries.navigation.internal.drawables2.m_2;
import com.google.android.libraries.navigation.internal.drawables2.u;

public final class ColorStyles {
  // Checked-state color lists; built once, the results are not kept.
  static {
    new m_2()
        .a(ChoiceFactory.ofColors(
                a.a(b.y),
                a.a(b.A)),
            -android.R.attr.state_checked)
        .a(a.a(b.p), android.R.attr.state_checked)
        .a();
    // The literal ints go through u.a unchanged as color values, while the other entries are
    // resource-based colors.
    new m_2()
        .a(ChoiceFactory.ofColors(
                a.a(b.m),
                u.a(1308622847)),
            -android.R.attr.state_checked)
        .a(u.a(1296205300), android.R.attr.state_checked)
        .a();
  }

  public static <T extends ci> com.google.android.libraries.navigation.internal.tq.m_2<T> buildBackgroundColorStyle() {
    ThemeColorChoice backgroundColor = ChoiceFactory.ofColors(
        a.a(b.l),
        u.a(-2137088354));
    // The single property is passed to tq.m_2.a inside an array.
    return com.google.android.libraries.navigation.internal.tq.m_2.a(new l_2[]{
        bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND_COLOR, backgroundColor)});
  }

  public static <T extends ci> z<T> textColorStyle() {
    // Main text uses the subtitle pair (n by day, C by night), so changing subtitleColorStyle
    // changes it too.
    ThemeColorChoice mainTextColor = subtitleColorStyle();

    return bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, mainTextColor);
  }

  public static <T extends ci> z<T> secondaryTextColorStyle() {
    // Secondary text reuses the divider pair, so changing dividerColorStyle also changes secondary
    // text.
    ThemeColorChoice secondaryTextColor = dividerColorStyle();

    return bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, secondaryTextColor);
  }

  /**
   * Returns the bare choice rather than a bound property so that secondaryTextColorStyle can reuse
   * it.
   */
  public static ThemeColorChoice dividerColorStyle() {
    return ChoiceFactory.ofColors(
        a.a(b.o),
        a.a(b.I));
  }

  public static <T extends ci> z<T> backgroundStyle() {
    // backgroundStyle, surfaceStyle and accentStyle all set the same BACKGROUND property; only the
    // drawable pair differs.
    ThemeChoice backgroundColor = ChoiceFactory.ofDrawables(
        com.google.android.libraries.navigation.internal.at.c.d,
        com.google.android.libraries.navigation.internal.at.c.g);
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, backgroundColor);
  }

  public static <T extends ci> z<T> surfaceStyle() {
    ThemeChoice backgroundColor = ChoiceFactory.ofDrawables(
        com.google.android.libraries.navigation.internal.at.c.c,
        com.google.android.libraries.navigation.internal.at.c.f);
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, backgroundColor);
  }

  public static <T extends ci> z<T> accentStyle() {
    ThemeChoice accentColor = ChoiceFactory.ofDrawables(
        com.google.android.libraries.navigation.internal.at.c.a_5,
        com.google.android.libraries.navigation.internal.at.c.e);
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND, accentColor);
  }

  public static <T extends ci> z<T> highlightColorStyle() {
    // b.I is the day highlight here, and the night color of both dividerColorStyle and
    // labelColorStyle.
    ThemeColorChoice customHighlightColor = ChoiceFactory.ofColors(
        a.a(b.I),
        a.a(b.H));
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.BACKGROUND_COLOR, customHighlightColor);
  }

  public static <T extends ci> z<T> labelColorStyle() {
    ThemeColorChoice customLabelColor = ChoiceFactory.ofColors(
        a.a(b.r),
        a.a(b.I));
    return bx.a(com.google.android.libraries.navigation.internal.tm.a.TEXT_COLOR, customLabelColor);
  }

  /**
   * Private, so its only use is textColorStyle.
   */
  private static ThemeColorChoice subtitleColorStyle() {
    return ChoiceFactory.ofColors(
        a.a(b.n),
        a.a(b.C));
  }
}
