/*
 * Value-style key pairing an ARGB color with an outline flag, exposed through the IconStyle
 * accessors so it can be compared against other IconStyle instances.
 */
package com.google.android.libraries.navigation.internal.marker;

final class FilledStylesCacheKey extends IconStyle {
  private final int colorArgb;
  private final boolean hasOutline;

  FilledStylesCacheKey(int colorArgb, boolean hasOutline) {
    this.colorArgb = colorArgb;
    this.hasOutline = hasOutline;
  }

  @Override
  final int getLevel() {
    return colorArgb;
  }

  @Override
  final boolean isOutlined() {
    return hasOutline;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IconStyle) {
      IconStyle that = (IconStyle) o;
            // Matches any IconStyle, not only this class, whose getLevel equals the stored color
            // and whose isOutlined equals the flag.
            return this.colorArgb == that.getLevel()
          && this.hasOutline == that.isOutlined();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Mixes the fields with the 1000003 multiplier; the boolean contributes 1231 or 1237, the same
    // values Boolean.hashCode uses.
    h$ *= 1000003;
    h$ ^= colorArgb;
    h$ *= 1000003;
    h$ ^= hasOutline ? 1231 : 1237;
    return h$;
  }

  @Override
  public final String toString() {
    int colorArgb = this.colorArgb;
    boolean hasOutline = this.hasOutline;
    return new java.lang.StringBuilder(61)
        .append("FilledStylesCacheKey{")
        .append("colorArgb=")
        .append(colorArgb)
        .append(", ")
        .append("hasOutline=")
        .append(hasOutline)
        .append("}")
        .toString();
  }
}
