package com.google.android.libraries.navigation.internal.indoormodel;

import com.google.android.apps.gmm.map.api.model.AppModule;
import com.google.android.apps.gmm.map.api.model.ExtremeLateness;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.geoproto.LatLngs;
import com.google.android.libraries.navigation.internal.indoorproto.BuildingProto;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Arrays;

/**
 * A representation of a building. Provides an immutable model containing building levels, a
 * default level and metadata.
 */
public class Building {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fo/a");

  /** Unique Building identifier. */
  public final ExtremeLateness id;
  /** An ordered collection of levels, or floors, in this building. */
  public final dy<Level2> levels;
  /** The index of the default level. */
  public final int defaultLevelIndex;
  /** Whether a symbolic ground level is prepended to the levels. */
  public final boolean hasOverlay;
  /** The anchor location for this building. */
  public final AppModule anchor;
  /** The building without the symbolic ground level, or null if this is that building. */
  private final Building parent;

  private Building(
      ExtremeLateness id,
      dy<Level2> levels,
      int defaultLevelIndex,
      boolean hasOverlay,
      AppModule anchor,
      Building parent) {
    this.id = id;
    this.levels = levels;
    this.defaultLevelIndex = defaultLevelIndex;
    this.hasOverlay = hasOverlay;
    this.anchor = anchor;
    this.parent = parent;
  }

  /** Create a new instance of Building. */
  private static Building create(
      ExtremeLateness id,
      dy<Level2> levels,
      int defaultLevelIndex,
      boolean hasOverlay,
      AppModule anchor) {

    Building concreteBuilding =
        new Building(id, levels, defaultLevelIndex, hasOverlay, anchor, null);

    // Without an overlay the concrete building is the result and has no parent, so getRoot returns
    // the building itself.
    if (!hasOverlay) {
      return concreteBuilding;
    }

    // When overlay is enabled, a symbolic ground level is prepended and becomes the default.
    dy<Level2> symbolicLevels =
        (dy<Level2>)
            ((dx) ((dx) dy.a(levels.size() + 1).b(Level2.fromId(id))).a(levels)).a();

    // The symbolic level takes index 0 and becomes the default, while the concrete building keeps
    // the original levels and default index as parent. Example: three levels with default 2 give
    // four levels with default 0.
    return new Building(id, symbolicLevels, 0, hasOverlay, anchor, concreteBuilding);
  }

  /** Get the default level for this building. */
  public final Level2 getDefaultLevel() {
    return getLevel(defaultLevelIndex);
  }

  /**
   * Indicates whether some other object is like this one.
   *
   * @param obj The reference object with which to compare.
   * @return {@code true} if {@code obj} is like this object; {@code false} otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    // The instanceof check guards the cast in fieldsEqual. The parent is not compared, and
    // hashCode leaves it out as well.
    return obj instanceof Building && (this == obj || fieldsEqual(this, obj));
  }

  private static boolean fieldsEqual(Building building, Object obj) {
    Building other = (Building) obj;
    return af.a(building.anchor, other.anchor)
        && af.a(building.levels, other.levels)
        && af.a(building.id, other.id)
        && building.defaultLevelIndex == other.defaultLevelIndex
        && building.hasOverlay == other.hasOverlay;
  }

  /**
   * Hash code of attributes used to check for equality.
   *
   * @return A hash code based on the object's attributes.
   */
  @Override
  public int hashCode() {
    // Uses the same fields as fieldsEqual, so equal buildings hash alike.
    return Arrays.hashCode(new Object[] {anchor, levels, defaultLevelIndex, id, hasOverlay});
  }

  /**
   * Building as a human-readable string.
   *
   * @return A human-readable string.
   */
  @Override
  public String toString() {
    String valueOf = String.valueOf(id);
    // 12 is the length of "[Building: " (11) plus "]" (1).
    StringBuilder sb = new StringBuilder(12 + valueOf.length());
    sb.append("[Building: ");
    sb.append(valueOf);
    sb.append("]");
    return sb.toString();
  }

  /**
   * Create a {@link Building} from a {@link BuildingProto}. Returns null if the building id is
   * invalid.
   */
  public static Building fromProto(BuildingProto proto) {
    // Returns null if the building id does not parse, before any level is read.
    ExtremeLateness id = ExtremeLateness.parse(proto.id);
    if (id == null) {
      String valueOf = proto.id;
      return null;
    }
    int levelIdsCount = proto.levels.size();
    dx levelBuilder = dy.a(levelIdsCount);
    int parsedDefaultIndex = -1;
    int parsedCount = 0;
    // Levels that fail to parse are skipped, so the result can hold fewer levels than the proto.
    for (int i = 0; i < levelIdsCount; i++) {
      Level2 level = Level2.fromProto(proto.levels.get(i));
      if (level == null) {
        continue;
      }
      levelBuilder.b(level);
      if (i == proto.defaultLevelIndex) {
        parsedDefaultIndex = parsedCount;
      }
      parsedCount++;
      if (!level.ids.contains(id)) {
        ExtremeLateness mismatchedLevelId = level.levelId.id;
      }
    }
    dy<Level2> levels = (dy<Level2>) levelBuilder.a();

    boolean isIndoorOverlay = proto.isOverlay;

    int defaultLevelIndex = parsedDefaultIndex;

    // An out-of-range default level index becomes -1 if there are no levels, 0 otherwise.
    if (defaultLevelIndex < 0 || defaultLevelIndex >= levelIdsCount) {
      // Example: with three levels, an index of 5 or -2 becomes 0. With none, getDefaultLevel
      // returns null. An overlay later replaces the index with 0.
      defaultLevelIndex = (levels.size() == 0) ? -1 : 0;
    }

    AppModule anchor = null;
    // The anchor stays null unless this bit is set. A set bit with no anchor message uses the
    // default LatLng instance.
    if ((proto.bitField0 & 8) != 0) {
      LatLngs.LatLng protoAnchor = proto.anchor;
      if (protoAnchor == null) {
        protoAnchor = LatLngs.LatLng.DEFAULT_INSTANCE;
      }
      anchor = IntPoint.fromLatLngE7(protoAnchor.latE7, protoAnchor.lngE7).toAppModule();
    }

    Building result = Building.create(id, levels, defaultLevelIndex, isIndoorOverlay, anchor);

    return result;
  }

  /** Returns the building without the symbolic ground level, or this building. */
  public final Building getRoot() {
    // Only a building created with an overlay has a parent.
    if (parent == null) {
      return this;
    }
    return parent;
  }

  /** Find the zero-based index of Level associated with {@link ExtremeLateness} id, or -1. */
  public final int indexOfLevel(ExtremeLateness id) {
    // Returns the first match. id must not be null, since equals is called on it.
    for (int i = 0; i < levels.size(); i++) {
      Level2 level = levels.get(i);
      if (id.equals(level.levelId.id)) {
        return i;
      }
    }
    return -1;
  }

  /** Get the Level at the given index, or null. */
  public final Level2 getLevel(int levelIndex) {
    // Also covers -1, the default index of a building with no levels.
    if ((levelIndex < 0) || (levelIndex >= levels.size())) {
      return null;
    }
    return levels.get(levelIndex);
  }
}
