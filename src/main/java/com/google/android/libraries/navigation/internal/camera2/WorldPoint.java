package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.util.ToStringHelper;

import java.util.Arrays;

/**
 * A point in world coordinates.
 */
public final class WorldPoint {

  /** The x coordinate. */
  public final double worldX;
  /** The y coordinate. */
  public final double worldY;

  public WorldPoint(double x, double y) {
    // NaN is refused because equals uses ==, and NaN never equals itself, so two such points could
    // never compare equal.
    Preconditions.checkArgument(
        !Double.isNaN(x) && !Double.isNaN(y),
        "NaN is not a valid value: (%s,%s)", x, y);
    worldX = x;
    worldY = y;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o){
      return true;
    }
    if (!(o instanceof WorldPoint)) {
      return false;
    }
    final WorldPoint that = (WorldPoint) o;
    // Exact comparison: points that differ by rounding are not equal.
    return worldX == that.worldX && worldY == that.worldY;
  }

  @Override
  public final int hashCode() {
    // Adding 0.0 turns -0.0 into 0.0, so points that equals treats as equal share a hash code.
    return Arrays.hashCode(new Object[] { worldX + 0.0, worldY + 0.0 });
  }

  @Override
  public final String toString() {
    return ToStringHelper.of(this)
        .add("x", worldX)
        .add("y", worldY)
        .toString();
  }

  private static final WorldPoint ZERO = new WorldPoint(0, 0);
}
