/*
 * Keeps the outlines loaded for each level-14 tile around the camera and derives from them the
 * focused outline and the merged level set. On each camera update, a(camera) replaces the
 * selection, drops tiles no longer selected, recomputes focus and levels, and asks the loader e
 * for the tiles still missing. It passes a c callback that later stores the results in b under
 * this object's lock. The flag c_3 lets c() skip rebuilding when nothing changed, and a() must run
 * once before any camera update has an effect.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.renderer.m3;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.kr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tracks indoor level tiles near the camera and selects the focused building.
 */
public final class a {

  /**
   * Loaded outlines per tile; c callbacks write it while holding this object's lock, and
   * b(Collection) prunes it to the current selection.
   */
  public final Map<bp, Collection<com.google.android.libraries.navigation.internal.fo.c>> b = new HashMap();
  /**
   * Tiles of the latest selection; d() reports those that have no entry in b yet.
   */
  private final Collection<bp> f = new HashSet();
  /**
   * Last focus returned by a(fo.c); compared by identity, not by equals.
   */
  private com.google.android.libraries.navigation.internal.fo.c g;
  /**
   * Level set last produced by c(), kept so that later calls report only changes.
   */
  private Set<com.google.android.libraries.navigation.internal.fo.c> h;
  public r a;
  /**
   * Set whenever b gains or loses a tile so that c() rebuilds; it starts true, so the first c()
   * call always rebuilds.
   */
  public boolean c_3 = true;
  /**
   * Guarded by this object's lock; only a() sets it, and a(camera) ignores updates until then.
   */
  private boolean i;

  /**
   * The camera's d() value from the latest update; c callbacks, which may run on other threads,
   * compare it with the value they captured and drop results of an older request.
   */
  public volatile m3 d;
  private final b e;

  public a(b loader) {
    this.e = loader;
  }

  /**
   * Builds an m_2 at the camera center whose width is center.j0() scaled by d(camera); b(camera)
   * keeps only outlines whose b.a accepts it.
   */
  private static com.google.android.apps.gmm.map.api.model.m_2 c(com.google.android.libraries.navigation.internal.ew.y camera) {
    h1 center = camera.m().i;
    double scale = d(camera);
    int width = (int) (center.j0() * scale);
    return com.google.android.apps.gmm.map.api.model.m_2.g(center, width);
  }

  /**
   * Tiles selected but not yet in b; computed under the lock so that f and b are read together.
   */
  private synchronized Collection<bp> d() {
    Collection<bp> missing = new HashSet<>();
    for (bp tileCoord : f) {
      if (!b.containsKey(tileCoord)) {
        missing.add(tileCoord);
      }
    }
    return missing;
  }

  /**
   * Fills a new list through bp.a for the camera's o().e() at level 14.
   */
  private static Collection<bp> e(com.google.android.libraries.navigation.internal.ew.y camera) {
    ArrayList<bp> tiles = new ArrayList<>();
    bp.a(camera.o().e(), 14, tiles, null);
    return tiles;
  }

  /**
   * Turns on camera handling; until this runs, a(camera) returns at once.
   */
  public final void a() {
    synchronized (this) {
      i = true;
    }
  }

  /**
   * Resets the selection to kr.a with no camera; b(null) then yields fo.c.c as the focus.
   */
  final void b() {
    a((Collection) kr.a, null);
  }

  /**
   * Removes tiles of b that are not in selected and sets c_3 only if one was removed, e.g. cached
   * {A,B} with selected {B,C} drops A and sets the flag, while selected {A,B,C} leaves the flag as
   * is.
   */
  private final void b(Collection<bp> selected) {
    Collection<bp> stale = new HashSet<>();
    for (bp cached : b.keySet()) {
      if (!selected.contains(cached)) {
        stale.add(cached);
      }
    }
    b.keySet().removeAll(stale);
    if (!stale.isEmpty()) {
      c_3 = true;
    }
  }

  final void a(com.google.android.libraries.navigation.internal.ew.y camera) {
    synchronized (this) {
      if (!i) {
        return;
      }
    }
    // Captured before the zoom check so that callbacks from earlier requests are dropped even
    // after a zoom-out.
    d = camera.d();
    // Below zoom 14 the selection becomes kr.a and no tiles are requested.
    if (camera.m().j < 14.0F) {
      a((Collection) kr.a, null);
      return;
    }
    Collection<bp> tiles = e(camera);
    // The selection is applied before d() runs, so missing tiles are computed against the new f
    // and the pruned b.
    a(tiles, camera);
    m3 activeRenderer = d;
    // Each requested tile reports back through a c bound to this update's renderer and camera.
    e.a(d(), new c(this, activeRenderer, camera));
  }

  /**
   * Scale for the viewport width: 8 up to zoom 19, then halved per level, e.g. zoom 20 gives 4 and
   * zoom 21 gives 2.
   */
  private static double d(com.google.android.libraries.navigation.internal.ew.y camera) {
    double zoom = camera.m().j;
    return zoom > 19.0 ? 8.0 / Math.pow(2.0, zoom - 19.0) : 8.0;
  }

  /**
   * Returns null when c_3 is clear or the merged set equals the last one, and the new set
   * otherwise. Every rebuild passes the set to the loader's b(Collection) and clears c_3, even
   * when the set is unchanged.
   */
  final Set<com.google.android.libraries.navigation.internal.fo.c> c() {
    if (!c_3) {
      return null;
    }
    // Merges the outline collections of every tile through ey into one ew.
    ey tilesByCoord = new ey();
    for (Collection<com.google.android.libraries.navigation.internal.fo.c> tileLevels : b.values()) {
      tilesByCoord.a(tileLevels);
    }
    ew levels = (ew) tilesByCoord.a();
    boolean visibilityChanged = !levels.equals(h);
    h = levels;
    e.b(levels);
    c_3 = false;
    return visibilityChanged ? h : null;
  }

  /**
   * Picks the outline nearest the camera center among those whose b.a accepts the viewport; fo.c.c
   * means no choice and is returned for a null camera, below zoom 18, or when no outline
   * qualifies.
   */
  final com.google.android.libraries.navigation.internal.fo.c b(com.google.android.libraries.navigation.internal.ew.y camera) {
    if (camera == null || camera.m().j < 18.0F) {
      return com.google.android.libraries.navigation.internal.fo.c.c;
    }
    // A set, so an outline listed by several tiles is tested once.
    Set<com.google.android.libraries.navigation.internal.fo.c> allLevels = new HashSet();
    for (Collection<com.google.android.libraries.navigation.internal.fo.c> levels : b.values()) {
      allLevels.addAll(levels);
    }
    com.google.android.apps.gmm.map.api.model.m_2 viewport = c(camera);
    com.google.android.libraries.navigation.internal.fo.c best = com.google.android.libraries.navigation.internal.fo.c.c;
    float bestDistance = 0.0F;
    for (com.google.android.libraries.navigation.internal.fo.c outline : allLevels) {
      if (!outline.b.a(viewport)) {
        continue;
      }
      float distance = outline.a().d0(camera.m().i);
      // The strict comparison keeps the first outline met on a distance tie, and the set's
      // iteration order decides which one that is.
      if (best == com.google.android.libraries.navigation.internal.fo.c.c || distance < bestDistance) {
        best = outline;
        bestDistance = distance;
      }
    }
    return best;
  }

  /**
   * Sends listener a the building of a new focus and the new level set; a null argument means that
   * part did not change and is not sent.
   */
  final void a(com.google.android.libraries.navigation.internal.fo.c changedFocus,
      Set<com.google.android.libraries.navigation.internal.fo.c> visibleLevels) {
    // Read once so that both calls go to the same listener even if the field is reassigned
    // meanwhile.
    r activeListener = a;
    if (activeListener != null) {
      if (changedFocus != null) {
        activeListener.a(changedFocus.a);
      }
      if (visibleLevels != null) {
        activeListener.a((Collection) visibleLevels);
      }
    }
  }

  /**
   * Applies a selection and, still holding this lock, recomputes focus and levels and notifies the
   * listener.
   */
  private synchronized void a(Collection<bp> selected, com.google.android.libraries.navigation.internal.ew.y camera) {
    a(selected);
    // b(camera) runs on the pruned b, so the focus is never taken from a dropped tile.
    a(a(b(camera)), c());
  }

  /**
   * Replaces f, prunes b, then passes the selection to the loader's tile cache; its only caller
   * holds this lock.
   */
  private void a(Collection<bp> selected) {
    f.clear();
    f.addAll(selected);
    b(selected);
    e.a(selected);
  }

  /**
   * Returns building and stores it when it differs by identity from the last focus; returns null
   * when unchanged, which a(fo.c, Set) treats as nothing to report.
   */
  final com.google.android.libraries.navigation.internal.fo.c a(com.google.android.libraries.navigation.internal.fo.c building) {
    if (building == g) {
      return null;
    }
    g = building;
    return building;
  }
}
