/*
 * Pairs a LabelPath with optional per-point PackedKey flags and splits it into child segments
 * whose flags follow the split. PolylineTiler subdivides segments before clipping, turns flags
 * into packed longs with toLongArray for the clipper, and rebuilds segments from the results
 * through the long[] constructor. Equality and hashing cover both the path and the flag contents.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.stroke.OverlapFlag;
import com.google.android.libraries.navigation.internal.stroke.PackedKey;
import com.google.android.libraries.navigation.internal.zv.gh;

import java.util.Arrays;
import java.util.List;

public final class PolylineSegment {
  public final LabelPath point;

  /**
   * Null when the segment has no flags, as with the public constructor; otherwise flags[i] belongs
   * to point i.
   */
  public final PackedKey[] flags;

  public PolylineSegment(LabelPath labelPath) {
    this.point = labelPath;
    this.flags = null;
  }

  /**
   * False when there are no flags or when i is past the last flag.
   */
  final boolean isSticky(int i) {
    PackedKey[] keys = this.flags;
    return keys != null
      && i < keys.length
      && keys[i].hasFlag(OverlapFlag.STICKY);
  }

  /**
   * Returns null rather than an empty array when there are no flags; PolylineTiler uses that null
   * to pick the plain clip.
   */
  final long[] toLongArray() {
    if (this.flags == null) {
      return null;
    }
    long[] longs = new long[this.flags.length];
    for (int i = 0; i < longs.length; i += 1) {
      longs[i] = this.flags[i].packed();
    }
    return longs;
  }

  final List<PolylineSegment> subdivide(boolean wrap) {
    return buildChildren(this.point.splitForWrap(wrap));
  }

  final List<PolylineSegment> subdivideDefault() {
    // Splits at the fixed x of -536870912, whatever the view.
    return buildChildren(this.point.splitAtX(-536870912));
  }

  PolylineSegment(LabelPath labelPath, PackedKey[] flags) {
    this.point = labelPath;
    this.flags = flags;
  }

  PolylineSegment(LabelPath labelPath, long[] packed) {
    this.point = labelPath;
    this.flags = new PackedKey[packed.length];
    for (int i = 0; i < packed.length; i++) {
      this.flags[i] = new PackedKey(packed[i]);
    }
  }

  /**
   * Each child covers coords.length / 2 points. For example, a parent with 10 flags split into two
   * 6-point children gives flag ranges [0,6) and [4,10), so the two children share the flags of
   * two points. Without flags, every child gets null.
   */
  private final List<PolylineSegment> buildChildren(List<LabelPath> split) {
    List<PolylineSegment> subsegments = gh.a(split.size());
    int index = 0;
    for (LabelPath child : split) {
      int endx = index + child.coords.length / 2;
      PackedKey[] keys =
          this.flags == null ? null : Arrays.copyOfRange(this.flags, index, endx);
      subsegments.add(new PolylineSegment(child, keys));
      // The next child's flags start two points before this child's end.
      index = endx - 2;
    }
    return subsegments;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PolylineSegment)) {
      return false;
    }
    PolylineSegment polylineSegment = (PolylineSegment) obj;
    // Flags are compared element by element, so two segments with equal paths and null flags are
    // equal.
    return this.point.equals(polylineSegment.point)
      && Arrays.equals(this.flags, polylineSegment.flags);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(
        new Object[] {
          this.point, Integer.valueOf(Arrays.hashCode(this.flags))
        });
  }
}
