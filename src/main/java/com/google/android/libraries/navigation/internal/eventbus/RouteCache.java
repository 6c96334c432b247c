/*
 * Buffers navigation events keyed by class and exposes at most one of them as the active item,
 * posting an x event whenever that item changes, including to null. offer either activates an item
 * at once or buffers it and calls selectNext. selectNext asks the selector to choose a candidate
 * only while nothing is active and the clock lies inside the window that onStateUpdate and
 * setWindowEnd move. The vb.b overload of a registers with the event bus and selector, the boolean
 * overload unregisters, and both then reset the state.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.uw.j_2;
import com.google.android.libraries.navigation.internal.session.v;
import com.google.android.libraries.navigation.internal.session.x;
import com.google.android.libraries.navigation.internal.prompt2.d;
import com.google.android.libraries.navigation.internal.navigationevent.af;
import com.google.android.libraries.navigation.internal.zv.bc;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zv.jt;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Buffers navigation events, at most one per class, and delivers one of them at a time as the
 * active event while the delivery window is open.
 */
public class RouteCache implements com.google.android.libraries.navigation.internal.vb.c {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vi/ai");
  /**
   * Predicate passed to fh.b in pruneAndSend; candidates it matches are dropped from the buffer.
   */
  private static final com.google.android.libraries.navigation.internal.zt.am<af> activeFilter = new ak();

  private final g_2 eventBus;
  private final com.google.android.libraries.navigation.internal.op.am threadPool;
  public final com.google.android.libraries.navigation.internal.tj.a clock;
  private final com.google.android.libraries.navigation.internal.vo.b selector;

  /**
   * Candidates keyed by each item's runtime class, so at most one per class is held; selectNext
   * removes the chosen item by that key.
   */
  private final bc<af> candidates =
      jt.a(new LinkedHashMap());
  private final d networkListener = new am(this);

  /**
   * Currently delivered item, or null; offer ignores an item equal to it, and selectNext does
   * nothing while it is set.
   */
  private af activeItem;
  /**
   * Inclusive window bounds compared against clock.d(); reset opens the window fully, from 0 to
   * Long.MAX_VALUE.
   */
  private long windowStart;
  private long windowEnd;

  public RouteCache(
      g_2 eventBus,
      com.google.android.libraries.navigation.internal.op.am threadPoolService,
      com.google.android.libraries.navigation.internal.tj.a clock,
      com.google.android.libraries.navigation.internal.vo.b selector) {
    this.eventBus = eventBus;
    this.threadPool = threadPoolService;
    this.clock = clock;
    this.selector = selector;
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.vb.b args) {
    ao.a(eventBus, this);
    synchronized (this) {
      this.selector.a(networkListener);
    }
    reset();
  }

  private synchronized void reset() {
    this.candidates.clear();
    this.windowStart = 0L;
    this.windowEnd = Long.MAX_VALUE;
    // Posts an x event carrying null, so listeners see that nothing is active after a reset.
    activate(null);
  }

  public synchronized void setPaused(boolean paused) {
    // Candidates are discarded on both pause and resume; only pausing also clears the active item.
    if (!this.candidates.isEmpty()) {
      this.candidates.clear();
    }
    if (paused && this.activeItem != null) {
      activate(null);
    }
  }

  private boolean isWithinWindow() {
    long now = this.clock.d();
    return now >= this.windowStart && now <= this.windowEnd;
  }

  final synchronized void selectNext() {
    if (this.activeItem != null || !isWithinWindow()) {
      return;
    }
    af item = this.selector.a(this.candidates.values());
    if (item != null) {
      this.candidates.remove(item.getClass());
      activate(item);
    }
  }

  final synchronized void setWindowEnd(long newEnd) {
    processCandidates();
    // Delivery stops 20000 before the given end: for newEnd 100000, the window closes at 80000.
    this.windowEnd = newEnd - 20000L;
    selectNext();
  }

  private void processCandidates() {
    fh.a(this.candidates.values(), new an(this));
  }

  @Override
  public void a(boolean isConfigChange) {
    synchronized (this) {
      this.selector.b(this.networkListener);
    }
    this.eventBus.d(this);
    reset();
  }

  private void activate(af item) {
    this.activeItem = item;
    this.eventBus.a(new x(item));
  }

  public final synchronized void removeCandidate(
      Class<? extends af> clazz) {
    this.candidates.remove(clazz);
  }

  public synchronized void pruneAndSend() {
    // Drop the candidates matched by the filter, then re-post the active item if it asks for it.
    if (!this.candidates.isEmpty()) {
      Collection pruneCandidates =
          ew.a(fh.b(this.candidates.values(), activeFilter));

      if (!pruneCandidates.isEmpty()) {
        pruneCandidates.size();
        this.candidates.values().removeAll(pruneCandidates);
      }
    }
    if (this.activeItem != null && this.activeItem.c()) {
      this.eventBus.a(new v(this.activeItem, true));
    }
  }

  public synchronized <T extends af> void offer(
      T item) {
    if (item.equals(this.activeItem)) {
      return;
    }

    // Items whose j_() value is below the clock's current a() reading are dropped without being
    // stored.
    if (item.j_() < this.clock.a()) {
      return;
    }

    // An item whose b() is true replaces the active item at once, bypassing both the window check
    // and the candidate buffer.
    if (item.b()) {
      activate(item);
    } else {
      this.candidates.a(item.getClass(), item);
      selectNext();
    }
  }

  public synchronized void onRouteCleared(v event) {
    if (this.activeItem == event.a) {
      activate(null);
    }
  }

  public final synchronized void onStateUpdate(
      com.google.android.libraries.navigation.internal.ux.a stateUpdate) {
    // Delivery resumes 3 seconds after this kind of update; any other kind closes the window.
    if (stateUpdate.a == j_2.a) {
      this.windowStart = this.clock.d()
          + 3000L;
      // selectNext is scheduled on the UI thread for the moment windowStart is reached, so
      // buffered candidates are tried as soon as the window opens.
      this.threadPool.a(this::selectNext, aq.UI_THREAD, 3000L);
    } else {
      this.windowStart = Long.MAX_VALUE;
    }
  }
}
