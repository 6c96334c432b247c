package com.google.android.libraries.navigation.internal.stroke;

/** Static utilities for calculations related to tile and symbol zooming. */
public final class ZoomMath {
  /**
   * Composite scale and zoom value into a single value.
   *
   * @param z The tile zoom level
   * @param frac The fractional style zoom level, in 1/8 units (so 4 means 1/2)
   * @return A single floating point value with both tile zoom and style zoom in it, or 30 if
   *     frac is 0.
   */
  public static float scaleForLevel(int z, int frac) {
    if (frac == 0) {
      return 30f;
    }
    return z + frac / 8f;
  }

  /**
   * Composite scale and zoom value into a single value, defaulting to four levels below the base
   * level (but not below 0) if frac is 0.
   *
   * @param base The tile zoom level
   * @param frac The fractional style zoom level, in 1/8 units (so 4 means 1/2)
   * @return A single floating point value with both tile zoom and style zoom in it.
   */
  public static float scaleOrDefault(int base, int frac) {
    return frac == 0 ? Math.max(0, base - 4) : base + frac / 8f;
  }

  /** Converts a tile level and fractional zoom-factor into a floating point object height. */
  public static float heightForLevel(int z, int frac) {
    if (z > 0) {
      return frac != 0 ? z + frac / 8f : z - 1;
    }
    return frac / 8f;
  }

  /** Converts a tile level and fractional zoom-factor into a floating point width. */
  public static float widthForLevel(int z, int frac) {
    return frac != 0 ? z + frac / 8f : 30f;
  }

  /** Convert real value in the range 0-1 to an integer in the range 0 to 8. */
  public static int toEighths(float v) {
    return (int) (v * 8 + 0.5f);
  }

  /** Convert real value in the range 0-1 to an integer in the range 0 to 100. */
  public static int toHundredths(float v) {
    return (int) (v * 100 + 0.5f);
  }

  /** Convert real value in the range 0-1 to an integer in the range 0 to 1000. */
  public static int toThousandths(float v) {
    return (int) (v * 1000 + 0.5f);
  }

  /** Returns true if x has any of the bits in mask set. */
  public static boolean hasFlag(int x, int mask) {
    return (x & mask) != 0;
  }
}
