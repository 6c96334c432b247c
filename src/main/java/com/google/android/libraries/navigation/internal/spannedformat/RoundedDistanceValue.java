/*
 * Holds a DistanceUnit and a value in thousandths of that unit, as returned by
 * RoundedDistance.create. Equality and hashing use both fields, and toString gives a form such as
 * RoundedDistance{units=METERS, valueE3=950000}.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

/**
 * A distance quantity with a rounded value.
 */
final class RoundedDistanceValue extends RoundedDistance {
    private final DistanceUnit units;
    private final int valueE3;

    RoundedDistanceValue(DistanceUnit units, int valueE3) {
        // Rejects null units so that equals, hashCode and toString can use them.
        if (units == null) {
            throw new NullPointerException("Null units");
        }
        this.units = units;
        this.valueE3 = valueE3;
    }

    @Override
    public DistanceUnit getUnits() {
        return this.units;
    }

    @Override
    public int getValue() {
        return this.valueE3;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Accepts any RoundedDistance, compared through its getters, not only this class.
            if (o instanceof RoundedDistance) {
                RoundedDistance that = (RoundedDistance) o;
                if (this.units.equals(that.getUnits()) && this.valueE3 == that.getValue()) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // Combines the unit's hash and the value with the multiplier 1000003, using the same two
        // fields as equals.
        return (this.units.hashCode() ^ 1000003) * 1000003 ^ this.valueE3;
    }

    public String toString() {
        String unitsString = String.valueOf(this.units);
        return new StringBuilder(44 + unitsString.length())
                .append("RoundedDistance{")
                .append("units=")
                .append(unitsString)
                .append(", valueE3=")
                .append(this.valueE3)
                .append("}")
                .toString();
    }
}
