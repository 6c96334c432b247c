package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.zt.v;
import com.google.android.libraries.navigation.internal.zv.dq;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides a cached value that is recomputed when its set of items has
 * changed. All methods synchronize on this instance.
 */
final class DirtySetCache<T, S>
{

  /** Set of items whose changes are tracked. */
  public final Set<T> items    = new HashSet<>();

  /** Cached list that is recomputed as necessary. */
  private dq<S> cached;

  /** Dirty flag, set when there are changes to {@link #items}. */
  private boolean dirty      = true;

  /** The function that computes the cached list from {@link #items}. */
  private final v<Set<T>, dq<S>> computer;

  DirtySetCache(v<Set<T>, dq<S>> computer) {
    // dirty starts true, so the first computeIfDirty always runs the computer.
    this.cached = dy.g();
    this.computer = computer;
  }

  /**
   * Adds an item and sets the dirty flag if the item set was modified.
   * @return true if the item was added
   */
  public final synchronized boolean addItem(T obj) {
    boolean result  = this.items.add(obj);
    // The |= keeps an earlier unconsumed change. A duplicate add returns false and leaves the flag
    // as it was.
    this.dirty     |= result;
    return result;
  }

  /**
   * Removes an item and sets the dirty flag if the item set was modified.
   * @return true if the item was removed
   */
  public final synchronized boolean removeItem(Object obj) {
    boolean result  = this.items.remove(obj);
    this.dirty     |= result;
    return result;
  }

  /**
   * Returns the currently cached list.
   */
  public final synchronized dq<S> getCached() {
    return this.cached;
  }

  /**
   * If this cache is dirty, the given function is invoked and its results
   * cached. Either way, the underlying cached list is returned.
   */
  public final synchronized dq<S> computeIfDirty() {

    if (this.dirty) {
      // The computer receives the live items set while this lock is held. Its result is cached
      // until the next change.
      this.cached  = this.computer.a(this.items);
      this.dirty   = false;
    }

    return this.cached;
  }

  /**
   * Sets the current cache as dirty.
   */
  public final synchronized void markDirty() {
    // Needed after changing the public items set directly, since such edits bypass addItem and
    // removeItem.
    this.dirty = true;
  }
}
