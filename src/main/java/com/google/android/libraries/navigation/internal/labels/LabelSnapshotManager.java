/*
 * Records label placement, suppression and removal events and publishes them to listeners as
 * snapshots. Producers queue pooled LabelOps in pendingOps under that list's lock. applyPending()
 * takes them out and, under the manager's own lock, applies them to placedLabels (keyed by label
 * id) and overriddenLabels (keyed by label key), then returns each op to the pool. commit() merges
 * both maps into a LabelSnapshot tagged with the current revision and hands it to each listener.
 * Because there are two locks, enqueueing does not wait while queued ops are being applied.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.z0;
import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.agn.dc;
import com.google.android.libraries.navigation.internal.proto.av;
import com.google.android.libraries.navigation.internal.proto.ax;
import com.google.android.libraries.navigation.internal.proto.ba;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.kw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class LabelSnapshotManager {
  /**
   * Ops taken from here are reset and given back by applyPending or flushPending.
   */
  private final com.google.android.libraries.navigation.internal.ml.p<LabelOp> opPool = new LabelOpPool(1200, "LoggingOp", (byte) 0);
  private final List<LabelOp> pendingOps = new ArrayList<>();
  private final Set<av> listeners = kw.a();
  private final com.google.android.libraries.navigation.internal.agl.an<ax> placedLabels = new com.google.android.libraries.navigation.internal.agl.an<>();
  /**
   * Suppression states keyed by label key. commit copies these first, so a placed entry with the
   * same key replaces them.
   */
  private final Map<bb, ax> overriddenLabels = new HashMap();
  /**
   * Read and advanced only inside the pendingOps lock, because nextId() is called only there.
   */
  private int nextOpId = 1;
  private final AtomicInteger revision = new AtomicInteger();

  // Zero is skipped so that it is never handed out as an op id.
  private final int nextId() {
    int i = this.nextOpId;
    // This is reached only after the counter overflows from Integer.MAX_VALUE through the
    // negatives back to 0.
    if (i == 0) {
      i++;
      this.nextOpId = i;
    }
    return this.nextOpId++;
  }

  /**
   * The caller must hold the pendingOps lock. Queued ops are discarded without being applied.
   */
  private final void flushPending() {
    for (LabelOp labelOp : this.pendingOps) {
      labelOp.reset();
      this.opPool.a(labelOp);
    }
    this.pendingOps.clear();
  }

  /**
   * Atomic so it can be bumped without either lock; commit reads it under the manager lock.
   */
  final void bumpRevision() {
    this.revision.getAndIncrement();
  }

  /**
   * Looks up by label id, so only placements already applied by applyPending count.
   */
  final synchronized boolean isPlaced(int i) {
    return this.placedLabels.a(i);
  }

  final void commit() {
    com.google.android.libraries.navigation.internal.on.c.a("LabelSnapshotManager.commit");
    LabelSnapshot labelSnapshot = null;
    synchronized (this) {
      // A fresh copy for each commit, so the published snapshot does not change when the manager's
      // maps change later.
      HashMap hashMap = new HashMap();
      hashMap.putAll(this.overriddenLabels);
      Iterator values = ((dc) this.placedLabels.values()).a();
      while (values.hasNext()) {
        ax next = (ax) values.next();
        hashMap.put(next.a(), next);
      }
      labelSnapshot = new LabelSnapshot(Collections.unmodifiableMap(hashMap), this.revision.get());
    }
    // Listeners are called outside the manager lock, so isPlaced and applyPending are not held up
    // while listeners run.
    Iterator<av> it = this.listeners.iterator();
    while (it.hasNext()) {
        it.next().a(labelSnapshot);
    }
    com.google.android.libraries.navigation.internal.on.c.b("LabelSnapshotManager.commit");
  }

  final synchronized void clearOverrides() {
    this.overriddenLabels.clear();
  }

  /**
   * Takes the two locks one after another, not nested: queued ops are dropped first, then both
   * state maps are emptied.
   */
  final void clearAll() {
    synchronized (this.pendingOps) {
      flushPending();
    }
    synchronized (this) {
      this.placedLabels.clear();
      this.overriddenLabels.clear();
    }
  }

  final ah<cp> enqueuePlacement(n_2 glLabel) {
    com.google.android.libraries.navigation.internal.hh.b.c_3.a();
    // Only labels where d() or k().z().a() holds are recorded. Otherwise nothing is queued and an
    // empty result is returned.
    if (glLabel.d() || glLabel.k().z().a()) {
      synchronized (this.pendingOps) {
        int nextId = nextId();
        cq label = glLabel.k();
        // The anchor is read from h() only when h().c() is true; otherwise it is null.
        z0 anchor = label.h().c() ? ak.a(label.h().a()).a.g() : null;
        // m() chooses PARTIAL over FULL. The op stores the id from l() and the key from k().a().
        this.pendingOps.add(this.opPool.c().initPlaced(glLabel.l(), glLabel.k().a(), glLabel.m() ? LabelExtent.PARTIAL : LabelExtent.FULL, nextId, anchor));
        // The result wraps the same sequence id that was stored in the op.
        return ah.b(cp.a(nextId));
      }
    }
    return (ah<cp>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
  }

  final void applyPending() {
    dy snapshot;
    synchronized (this.pendingOps) {
      // Copies and clears the queue under its own lock, so producers can keep enqueueing while the
      // copied ops are applied.
      snapshot = dy.a(this.pendingOps);
      this.pendingOps.clear();
    }
    synchronized (this) {
      int size = snapshot.size();
      int i = 0;
      while (i < size) {
        Object o = snapshot.get(i);
        i++;
        LabelOp next = (LabelOp) o;
        // Ops are applied in queue order, so a later op for the same id or key replaces an earlier
        // one, and a removal after a placement drops it.
        applyOp(next);
        next.reset();
        this.opPool.a(next);
      }
    }
  }

  final void enqueueSuppression(cq label, LabelSuppression labelSuppression) {
    // Only labels where z().a() holds are recorded.
    if (label.z().a()) {
      synchronized (this.pendingOps) {
        int nextId = nextId();
        List<LabelOp> list = this.pendingOps;
        list.add(this.opPool.c().initRelation(label.a(), labelSuppression, nextId));
      }
    }
  }

  /**
   * Keyed by label id. Once applied, it removes that id's entry from placedLabels.
   */
  final void enqueueRemoval(int i) {
    synchronized (this.pendingOps) {
      this.pendingOps.add(this.opPool.c().initRemoval(i));
    }
  }

  private final void applyOp(LabelOp labelOp) {
    // kind minus one selects the branch. 0 and 1 store full or partial placements by id, 2 and 3
    // record repression or trumping by key, and 4 removes by id. Any other value does nothing; a
    // reset op's kind 0 gives -1.
    int i = labelOp.kind - 1;
    if (i == 0) {
      this.placedLabels.a(labelOp.labelId, ax.a(labelOp.labelKey, labelOp.sequence, ba.PLACED_FULLY, labelOp.anchor));
    } else if (i == 1) {
      this.placedLabels.a(labelOp.labelId, ax.a(labelOp.labelKey, labelOp.sequence, ba.PLACED_PARTIALLY, labelOp.anchor));
    } else if (i == 2) {
      Map<bb, ax> map = this.overriddenLabels;
      bb labelKey = labelOp.labelKey;
      map.put(labelKey, ax.a(labelKey, labelOp.sequence, ba.REPRESSED, null));
    } else if (i == 3) {
      Map<bb, ax> map2 = this.overriddenLabels;
      bb labelKey2 = labelOp.labelKey;
      map2.put(labelKey2, ax.a(labelKey2, labelOp.sequence, ba.TRUMPED, null));
    } else if (i == 4) {
      this.placedLabels.b(labelOp.labelId);
    }
  }

  final void addListener(av listener) {
    this.listeners.add(listener);
  }
}
