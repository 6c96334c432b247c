package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.adm.ak;
import com.google.android.libraries.navigation.internal.adm.bf;
import com.google.android.libraries.navigation.internal.core.at;

/**
 * Style parameters for text.
 */
public abstract class TextStyle {

  /**
   *  Bit flag in {@link #getAttributes()} that indicates a BOLD font.
   */
  public static final int BOLD_ATTRIBUTE = ak.a.BOLD.e;

  /**
   *  Bit flag in {@link #getAttributes()} that indicates an ITALIC font.
   */
  public static final int ITALIC_ATTRIBUTE = ak.a.ITALIC.e;

  /**
   *  Bit flag in {@link #getAttributes()} that indicates a LIGHT font.
   */
  public static final int LIGHT_ATTRIBUTE = ak.a.LIGHT.e;

  /**
   *  Bit flag in {@link #getAttributes()} that indicates a MEDIUM font.
   */
  public static final int MEDIUM_ATTRIBUTE = ak.a.MEDIUM.e;

  /** The default text style. */
  public static final TextStyle DEFAULT =
      create(0xff000000, Integer.MAX_VALUE, 12, 2.8f, 1.0f, 0.0f, 0, false);

  /**
   * The builder's setters are overloaded by parameter type (a, b, c for int and for float), so the
   * call order below fixes which value lands in which field. Swapping two ints or two floats
   * compiles but silently swaps those fields.
   */
  public static TextStyle create(
      int color,
      int outlineColor,
      int size,
      float outlineWidth,
      float leadingRatio,
      float trackingRatio,
      int attributes,
      boolean off) {
    return new TextStyleBuilder()
        .a(color)
        .b(outlineColor)
        .c(size)
        .a(outlineWidth)
        .b(leadingRatio)
        .c(trackingRatio)
        .d(attributes)
        .a(off)
        .a();
  }

  /**
   * Returns the fundamental text color {@code 0xaarrggbb}.
   *
   * @see #hasOff()
   */
  public abstract int getColor();

  /**
   * Returns the outline color {@code 0xaarrggbb}.
   */
  public abstract int getOutlineColor();

  /** Returns the text size. */
  public abstract int getSize();

  /**
   * Returns the outline thickness.
   */
  public abstract float getOutlineWidth();

  /**
   * Returns the leading ratio.
   */
  public abstract float getLeadingRatio();

  /**
   * Returns the tracking ratio.
   */
  public abstract float getTrackingRatio();

  /**
   * Returns a bitset of attributes such as {@link #BOLD_ATTRIBUTE} or {@link #ITALIC_ATTRIBUTE}.
   */
  public abstract int getAttributes();

  /**
   * Returns the off flag of this style.
   */
  public abstract boolean isOff();

  /**
   * Returns the decoration.
   */
  public abstract TileDecoration getDecoration();

  /**
   * Ratios and the outline width are stored as fixed-point integers: leading in hundredths,
   * tracking in thousandths, outline width in eighths. fromProto and fromStyle divide by 100, 1000
   * and 8, so these factors must stay matched.
   */
  public final bf toProto() {
    at.b styleProto = (bf.a) bf.v.s();
    int color = getColor();
    // Every field write below is preceded by this same c_3 check and p() call, and b_4 is read
    // only after it. Keep the pair in front of any new write.
    if (styleProto.c_3) {
      styleProto.p();
      styleProto.c_3 = false;
    }
    bf colorTarget = (bf) styleProto.b_4;
    // Presence bits in a_6 are 1 for color, 2 for outline color, 4 for appearance and 0x80 for
    // off.
    colorTarget.a_6 |= 1;
    colorTarget.b_4 = color;
    int outlineColor = getOutlineColor();
    if (styleProto.c_3) {
      styleProto.p();
      styleProto.c_3 = false;
    }
    bf outlineColorTarget = (bf) styleProto.b_4;
    outlineColorTarget.a_6 |= 2;
    outlineColorTarget.c_3 = outlineColor;
    at.b descriptionProto = (ak.b) ak.g.s();
    int size = getSize();
    if (descriptionProto.c_3) {
      descriptionProto.p();
      descriptionProto.c_3 = false;
    }
    ak sizeTarget = (ak) descriptionProto.b_4;
    // Presence bits in a are 1 for size, 2 for attributes, 4 for leading, 8 for tracking and 0x20
    // for outline width.
    sizeTarget.a |= 1;
    sizeTarget.b = size;
    int leading = ZoomMath.toHundredths(getLeadingRatio());
    if (descriptionProto.c_3) {
      descriptionProto.p();
      descriptionProto.c_3 = false;
    }
    ak leadingTarget = (ak) descriptionProto.b_4;
    leadingTarget.a |= 4;
    leadingTarget.d = leading;
    int tracking = ZoomMath.toThousandths(getTrackingRatio());
    if (descriptionProto.c_3) {
      descriptionProto.p();
      descriptionProto.c_3 = false;
    }
    ak trackingTarget = (ak) descriptionProto.b_4;
    trackingTarget.a |= 8;
    trackingTarget.e = tracking;
    // For example, a stored value of 20 reads back in fromProto as 20 / 8.0f = 2.5f.
    int outlineWidth = ZoomMath.toEighths(getOutlineWidth());
    if (descriptionProto.c_3) {
      descriptionProto.p();
      descriptionProto.c_3 = false;
    }
    ak outlineWidthTarget = (ak) descriptionProto.b_4;
    outlineWidthTarget.a |= 0x20;
    outlineWidthTarget.f = outlineWidth;
    int attributes = getAttributes();
    if (descriptionProto.c_3) {
      descriptionProto.p();
      descriptionProto.c_3 = false;
    }
    ak attributesTarget = (ak) descriptionProto.b_4;
    attributesTarget.a |= 2;
    attributesTarget.c = attributes;
    if (styleProto.c_3) {
      styleProto.p();
      styleProto.c_3 = false;
    }
    bf appearanceTarget = (bf) styleProto.b_4;
    // The appearance is built only after all five description fields above have been written.
    ak appearance = (ak) descriptionProto.t();
    // Throws NullPointerException before a null appearance can be stored.
    appearance.getClass();
    appearanceTarget.f = appearance;
    appearanceTarget.a_6 |= 4;
    // This off flag is its own field, separate from attribute bit 64, which hasOff() tests.
    boolean off = isOff();
    if (styleProto.c_3) {
      styleProto.p();
      styleProto.c_3 = false;
    }
    bf offTarget = (bf) styleProto.b_4;
    offTarget.a_6 |= 0x80;
    offTarget.k = off;

    return (bf) styleProto.t();
  }

  /**
   * Returns true if the style description indicates a BOLD font.
   */
  public final boolean isBold() {
    return ZoomMath.hasFlag(BOLD_ATTRIBUTE, getAttributes());
  }

  /**
   * Returns true if the style description indicates an ITALIC font.
   */
  public final boolean isItalic() {
    return ZoomMath.hasFlag(ITALIC_ATTRIBUTE, getAttributes());
  }

  /**
   * Returns true if the style description indicates a LIGHT font.
   */
  public final boolean isLight() {
    return ZoomMath.hasFlag(LIGHT_ATTRIBUTE, getAttributes());
  }

  /**
   * Returns true if the style description indicates a MEDIUM font.
   */
  public final boolean isMedium() {
    return ZoomMath.hasFlag(MEDIUM_ATTRIBUTE, getAttributes());
  }

  /**
   * Returns true if the off bit is set in the attributes of this style.
   */
  public final boolean hasOff() {
    // This reads attribute bit 64, not isOff(), so the two can disagree.
    return isOffAttribute(getAttributes());
  }

  /**
   * Checks whether the off bit is set in the supplied set of bit flags.
   */
  public static boolean isOffAttribute(int attributes) {
    return ZoomMath.hasFlag(64, attributes);
  }

  @Override
  public final String toString() {
    // Colors print without zero padding: 0x00ff0000 appears as "ff0000". The decoration is not
    // included.
    return "TextStyle{"
        + "color="
        + Integer.toHexString(getColor())
        + ", outlineColor="
        + Integer.toHexString(getOutlineColor())
        + ", size="
        + getSize()
        + ", outlineWidth="
        + getOutlineWidth()
        + ", leadingRatio="
        + getLeadingRatio()
        + ", trackingRatio="
        + getTrackingRatio()
        + ", attributes="
        + getAttributes()
        + ", off="
        + isOff()
        + "}";
  }

  /** Converts the given style into a text style. */
  public static TextStyle fromStyle(com.google.android.libraries.navigation.internal.adn.ag style) {
    // Uses the same fixed-point divisors as fromProto. For example, a leading of 150 becomes 1.5f.
    return create(
        style.a.a, // color
        style.b.a, // outline color
        style.c().a.a, // size
        style.c().e.a / 8.0f, // outline width
        style.c().c.a / 100.0f, // leading
        style.c().d.a / 1000.0f, // tracking
        style.c().b.a, // attributes
        style.f()); // off
  }

  /**
   * This is the inverse of toProto. The presence bits are not consulted, so an unset field is read
   * as whatever value is stored.
   */
  public static TextStyle fromProto(bf spec) {
    // A missing appearance falls back to the default instance.
    ak appearance = spec.f;
    if (appearance == null) {
      appearance = ak.g;
    }
    return create(
        spec.b_4,
        spec.c_3,
        appearance.b,
        appearance.f / 8.0f,
        appearance.d / 100.0f,
        appearance.e / 1000.0f,
        appearance.c,
        spec.k);
  }
}
