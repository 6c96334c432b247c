/*
 * Turns a LevelListProto into a LevelList by converting each proto entry with LevelId.fromProto
 * and keeping only the entries that convert.
 */
package com.google.android.libraries.navigation.internal.indoormodel;

import com.google.android.libraries.navigation.internal.indoorproto.LevelListProto;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.Serializable;
import java.util.List;

/** The LevelList object is a list of level ids. */
public final class LevelList implements Serializable {
  /**
   * Holds no null entries, because the private constructor is only reached through fromProto,
   * which adds non-null ids.
   */
  public final List<LevelId> levels;

  private LevelList(List<LevelId> levels) {
    this.levels = levels;
  }

  /** Convert a {@link LevelListProto} into a level list. */
  public static LevelList fromProto(LevelListProto proto) {
    dx builder = dy.i();
    // A null proto skips the loop, so no levels are added.
    if (proto != null) {
      int numLevels = proto.levels.size();
      for (int i = 0; i < numLevels; i++) {
        LevelId level = LevelId.fromProto(proto.levels.get(i));
        // Entries with a null proto or an unparseable id are dropped, so the list can be shorter
        // than proto.levels.
        if (level != null) {
          builder.b(level);
        }
      }
    }
    return new LevelList((dy) builder.a());
  }
}
