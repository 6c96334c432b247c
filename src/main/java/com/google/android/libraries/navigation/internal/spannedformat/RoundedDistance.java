package com.google.android.libraries.navigation.internal.spannedformat;

import java.util.Locale;

/**
 * A distance quantity with a rounded value.
 */
public abstract class RoundedDistance {
  /**
   * The units of the rounded value.
   */
  public abstract DistanceUnit getUnits();

  /**
   * The displayable distance quantity, in thousandths of a unit.
   *
   * <p>For example, {@code 1000} means 1.000 of the unit.
   */
  public abstract int getValue();

  /**
   * @param valueE3 The value in thousandths of a unit.
   */
  public static RoundedDistance create(DistanceUnit units, int valueE3) {
    // Null units throw NullPointerException.
    return new RoundedDistanceValue(units, valueE3);
  }

  public final String toDisplayString() {
    // Tenth units show one decimal, so 1200 becomes "1.2". Others drop the thousandths and group
    // digits, so 12000 becomes "12". The default locale picks the separators.
    if (getUnits() == DistanceUnit.MILES_P1 || getUnits() == DistanceUnit.KILOMETERS_P1) {
      return String.format(Locale.getDefault(), "%.1f", ((double) getValue()) / 1000);
    } else {
      return String.format(Locale.getDefault(), "%,d", getValue() / 1000);
    }
  }
}
