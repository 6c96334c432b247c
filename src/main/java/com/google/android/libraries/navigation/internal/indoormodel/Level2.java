package com.google.android.libraries.navigation.internal.indoormodel;

import com.google.android.apps.gmm.map.api.model.ExtremeLateness;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.IntRect;
import com.google.android.apps.gmm.map.api.model.Polygon;
import com.google.android.libraries.navigation.internal.geoproto.LatLngRects;
import com.google.android.libraries.navigation.internal.geoproto.LatLngs;
import com.google.android.libraries.navigation.internal.indoorproto.LevelProto;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Arrays;

/**
 * A representation of a single level in a building, where each level (or floor) of a building is
 * uniquely identified by a {@link ExtremeLateness}. Includes level names and the level number.
 */
public class Level2 {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fo/b");
  private static final ExtremeLateness EMPTY_ID = new ExtremeLateness(0L, 0L);

  public final dy<ExtremeLateness> ids;
  public final String name;
  public final String shortName;
  private final int ordinal;
  public final LevelId levelId;
  private final Polygon bounds;

  private Level2(
      ExtremeLateness id,
      dy<ExtremeLateness> ids,
      String name,
      String shortName,
      int ordinal,
      int levelNumberE3,
      Polygon bounds) {
    this.ids = ids;
    this.name = name;
    this.shortName = shortName;
    this.ordinal = ordinal;
    levelId = new LevelId(id, levelNumberE3);
    this.bounds = bounds;
  }

  /** Create a level from a proto. Returns null if the proto is invalid. */
  public static Level2 fromProto(LevelProto proto) {
    // Returns null only for an unparseable primary id. Unparseable entries in ids are dropped,
    // which can leave ids empty.
    ExtremeLateness id = ExtremeLateness.parse(proto.id);
    if (id == null) {
      String valueOf = proto.id;
      return null;
    }
    int idCount = proto.ids.size();
    dx builder = dy.a(idCount);
    for (int i = 0; i < idCount; i++) {
      String protoId = proto.ids.get(i);
      ExtremeLateness levelId = ExtremeLateness.parse(protoId);
      if (levelId != null) {
        builder.b(levelId);
      }
    }

    dy<ExtremeLateness> ids = (dy<ExtremeLateness>) builder.a();

    // Each name falls back to the other when its own bit is unset, so a level with only a short
    // name uses it for both.
    String name = (proto.bitField0 & 2) != 0 ? proto.name : proto.shortName;
    String shortName = (proto.bitField0 & 4) != 0 ? proto.shortName : proto.name;
    int ordinal = proto.ordinal;
    // Integer.MIN_VALUE marks a missing level number, and LevelId checks for it before writing a
    // number.
    int levelNumber = (proto.bitField0 & 16) != 0 ? proto.levelNumberE3 : Integer.MIN_VALUE;

    Polygon bounds = null;
    // Bounds stay null unless this bit is set. Missing corner messages use the default LatLng
    // instance.
    if ((proto.bitField0 & 32) != 0) {
      LatLngRects.LatLngRect protoBounds = proto.bounds;
      if (protoBounds == null) {
        protoBounds = LatLngRects.LatLngRect.DEFAULT_INSTANCE;
      }
      LatLngs.LatLng low =
          protoBounds.low == null ? LatLngs.LatLng.DEFAULT_INSTANCE : protoBounds.low;
      IntPoint lowPoint = IntPoint.fromLatLngE7(low.latE7, low.lngE7);
      LatLngs.LatLng high =
          protoBounds.high == null ? LatLngs.LatLng.DEFAULT_INSTANCE : protoBounds.high;
      IntPoint highPoint = IntPoint.fromLatLngE7(high.latE7, high.lngE7);
      // When x wraps around, shift the high corner so that it lies past the low corner.
      int lowX = lowPoint.x;
      int highX = highPoint.x;
      if (lowX > highX) {
        // Example: lowX 1073741000 and highX 500 give highX 1073742324, so the rectangle spans the
        // wrap instead of being inverted.
        highPoint.x = highX + 1073741824;
      }
      IntRect bbox = new IntRect(lowPoint, highPoint);
      bounds = Polygon.fromRect(bbox);
    }

    Level2 level = new Level2(id, ids, name, shortName, ordinal, levelNumber, bounds);
    return level;
  }

  /**
   * Indicates whether some other object is like this one.
   *
   * @param obj The reference object with which to compare.
   * @return True if {@code obj} is like this object, false otherwise.
   */
  @Override
  public boolean equals(final Object obj) {
    // LevelId compares by id only, so two levels that differ only in level number are equal when
    // all else matches.
    return obj instanceof Level2 && (this == obj || fieldsEqual(this, obj));
  }

  private static boolean fieldsEqual(Level2 first, Object obj) {
    Level2 level = (Level2) obj;
    return first.ids.equals(level.ids)
        && first.name.equals(level.name)
        && first.shortName.equals(level.shortName)
        && first.ordinal == level.ordinal
        && first.levelId.equals(level.levelId)
        && af.a(first.bounds, level.bounds);
  }

  /**
   * Returns a hash code based on attributes, as used for equality.
   *
   * @return The hash code for this object.
   */
  @Override
  public int hashCode() {
    // Uses the same fields as fieldsEqual, and LevelId hashes by id only, which keeps this
    // consistent with equals.
    return Arrays.hashCode(new Object[] {ids, name, shortName, ordinal, levelId, bounds});
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf(levelId);
    // 9 is the length of "[Level: " (8) plus "]" (1).
    StringBuilder sb = new StringBuilder(9 + valueOf.length());
    sb.append("[Level: ");
    sb.append(valueOf);
    sb.append("]");
    return sb.toString();
  }

  private Level2(
      ExtremeLateness id,
      dy<ExtremeLateness> ids,
      String backendName,
      String backendShortName,
      int ordinal,
      int levelNumberE3) {
    // The result always has ordinal 0, level number 0 and no bounds, whatever is passed.
    this(id, ids, backendName, backendShortName, 0, 0, null);
  }

  /** Constructs the symbolic ground level of the building with the given id. */
  static Level2 fromId(ExtremeLateness id) {
    // The symbolic level uses the empty id as its own and lists the building id as its only id,
    // with a dash for both names.
    return new Level2(EMPTY_ID, dy.a(id), "—", "—", 0, 0);
  }

  /** Returns the id of this level. */
  public final ExtremeLateness getId() {
    return levelId.id;
  }
}
