package com.google.android.libraries.navigation.internal.mapview;

import static com.google.android.libraries.navigation.internal.common.Preconditions.checkNotNull;

import com.google.android.libraries.navigation.internal.common.Equality;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Data type to hold polygon coordinates.
 *
 * <pre>
 * coords[2k] contains the k-th latitude, and coords[2k+1] contains the k-th longitude.
 * </pre>
 *
 * lineEndIndices[k] contains an index for the [k+1]-th line string in the polygon coords (where the
 * first line string is the outline of the polygon and any subsequent are the holes). The index
 * contains the index just past the end of that line string, counted in vertices. If there are no
 * holes the list will contain a single value containing the number of vertices.
 */
public final class PolygonCoords {
  public final double[] coords;

  public final List<Integer> lineEndIndices;

  public PolygonCoords(double[] coords, List<Integer> lineEndIndices) {
    this.coords = checkNotNull(coords, "coords");
    this.lineEndIndices = checkNotNull(lineEndIndices, "lineEndIndices");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PolygonCoords)) {
      return false;
    }
    PolygonCoords that = (PolygonCoords) o;
    // Arrays.equals compares doubles by bit pattern: NaN equals NaN, and 0.0 differs from -0.0.
    return Arrays.equals(this.coords, that.coords)
        && Equality.equal(this.lineEndIndices, that.lineEndIndices);
  }

  @Override
  public int hashCode() {
    // Uses the array's content hash, so objects that are equal under equals hash alike.
    return Arrays.hashCode(new Object[] {Arrays.hashCode(coords), lineEndIndices});
  }

  @Override
  public String toString() {
    return ToStringHelper.of(this)
        .add("coords", Arrays.toString(coords))
        .add("lineEndIndices", lineEndIndices)
        .toString();
  }
}
