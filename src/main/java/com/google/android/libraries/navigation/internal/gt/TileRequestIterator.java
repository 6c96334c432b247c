package com.google.android.libraries.navigation.internal.gt;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Iterates over the tiles to request, starting from the source's root tiles and moving on to
 * their ancestors one level at a time.
 */
final class TileRequestIterator {

  private final b source;

  /** The depth of the current iteration within the tree. */
  private int depth;

  /** The tile returned by the last call to next(). */
  private bp current;

  /** The current set of tiles to be considered. */
  private LinkedHashSet<bp> pending;

  /** The next set of tiles to be considered. To be swapped with pending on next depth level. */
  private LinkedHashSet<bp> next;

  /** Iterator providing current tiles to fetch. */
  private Iterator<bp> iterator;

  /** When set, ancestor requests are not marked as local. */
  public final boolean allowPrefetch;

  /**
   * Instantiates a new Iterator object.
   *
   * @param source backing source providing the root tiles and their ancestors
   * @param allowPrefetch whether ancestor requests are kept from being marked as local
   */
  public TileRequestIterator(b source, boolean allowPrefetch) {
    this.source = source;
    this.depth = 0;
    this.current = null;
    this.pending = new LinkedHashSet<>();
    this.next = new LinkedHashSet<>();
    this.iterator = null;
    this.allowPrefetch = allowPrefetch;
  }

  /**
   * Resets the iterator to its starting state.
   *
   * <p>Resets the iterator to iterate from all of the source's root tiles.
   */
  public final void reset() {
    this.depth = 0;
    this.pending.clear();
    this.next.clear();

    this.current = null;

    this.pending.addAll(this.source.b);
    this.iterator = this.pending.iterator();
  }

  /**
   * Advances the iterator to the next tile.
   *
   * @param exists whether the previously returned tile is available; if not, its ancestor is
   *     queued for the next level
   * @return the request for the next tile, or null if there are no more items.
   */
  final TileFetchRequest next(boolean exists) {
    // The iterator stays null until reset() runs, so reset() must be called before the first
    // next().
    ak.a(this.iterator);

    // Only a tile reported missing queues its parent, and only while depth is below source.a_5,
    // which bounds how many levels up the walk goes. A null parent queues nothing. Siblings
    // sharing a parent collapse to one entry in the LinkedHashSet, kept in first-seen order.
    if (this.current != null && !exists && this.depth < this.source.a_5) {
      bp parent = this.source.c.a(this.current, this.source.d);
      if (parent != null) {
        this.next.add(parent);
      }
    }

    // If we're at the end of our current node set, move to the next one.
    if (!this.iterator.hasNext() && !this.next.isEmpty()) {
      // The sets are swapped and the old pending cleared, so a finished level's tiles are never
      // handed out again and no new set is allocated per level.
      this.depth++;
      LinkedHashSet<bp> swap = this.pending;
      this.pending = this.next;
      this.next = swap; // old pending, cleared below.
      this.next.clear();
      this.iterator = this.pending.iterator();
    }

    // Null only once the current level is used up and no parent was queued for another one.
    if (!this.iterator.hasNext()) {
      return null;
    }

    this.current = this.iterator.next();

    // Tiles past the first level are ancestors of the requested ones.
    boolean fetchMe = this.depth != 0;
    return new TileFetchRequest(
        this.current, this.source.b(), !this.allowPrefetch && fetchMe, fetchMe);
  }
}
