package com.google.android.libraries.navigation.internal.qc;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ba;
import com.google.android.libraries.navigation.internal.zv.ia;

/**
 * Reports VE ids that were not seen within the last minute. Ids seen during startup are
 * held back and reported together once startup ends.
 */
public final class h_2 {
  /**
   * Insertion order is also record-time order, which lets a(long) stop at the first entry younger
   * than a minute.
   */
  private final LinkedHashMap<Integer, Long> d = ia.c(128);
  private j_2 e = j_2.STARTUP;
  private final bf b_4;
  private final com.google.android.libraries.navigation.internal.tj.a a;
  private final ba<com.google.android.libraries.navigation.internal.qb.e_2> c;

  h_2(bf scheduler, com.google.android.libraries.navigation.internal.tj.a clock,
      ba<com.google.android.libraries.navigation.internal.qb.e_2> sink) {
    this.b_4 = scheduler;
    this.a = clock;
    this.c = sink;
    // Startup ends 5000 ms after construction, when k_2 calls a().
    scheduler.a(k_2.a(this), 5000L, TimeUnit.MILLISECONDS);
  }

  final void a(com.google.android.libraries.navigation.internal.aau.e_2 batch) {
    long now = this.a.d();
    int count = batch.b();
    int[] veats = new int[count];
    int size;
    synchronized (this) {
      // Expire old entries first, so an id last recorded a minute or more ago counts as new again.
      this.a(now);
      size = 0;

      for (int k = 0; k < batch.b(); ++k) {
        int ve = batch.c(k);
        // An id that is already held keeps its first timestamp. Repeats within the minute are
        // neither reported nor refreshed.
        if (!this.d.containsKey(ve)) {
          this.d.put(ve, now);
          veats[size++] = ve;
        }
      }

      // During startup the ids are only collected; a() reports them later.
      if (this.e.ordinal() == 0) {
        return;
      }
    }

    // Reporting happens outside the lock. Example: a batch of 5 with 2 new ids is trimmed to
    // length 2 before sorting.
    if (size != 0) {
      if (size < count) {
        veats = Arrays.copyOf(veats, size);
      }

      Arrays.sort(veats);
      this.c.a(new com.google.android.libraries.navigation.internal.qb.e_2(now, (ah) com.google.android.libraries.navigation.internal.zt.b.a).a(veats));
    }
  }

  /** Ends startup and reports every id collected so far. */
  final void a() {
    int[] veats;
    synchronized (this) {
      // Only the first call does anything; later calls return at once.
      if (!this.e.equals(j_2.STARTUP)) {
        return;
      }

      this.e = j_2.RUN;
      if (this.d.isEmpty()) {
        return;
      }

      // Reports every id held, including ones older than a minute, because no expiry runs here.
      veats = new int[this.d.size()];
      int j = 0;

      for (Iterator<Integer> it = this.d.keySet().iterator(); it.hasNext(); ++j) {
        int veat = it.next();
        veats[j] = veat;
      }
    }

    Arrays.sort(veats);
    this.c.a(new com.google.android.libraries.navigation.internal.qb.e_2(this.a.d(), (ah) com.google.android.libraries.navigation.internal.zt.b.a).a(veats));
  }

  /** Drops ids recorded at least a minute before {@code now}, oldest first. */
  private final void a(long now) {
    Iterator<Map.Entry<Integer, Long>> it = this.d.entrySet().iterator();

    while (it.hasNext()) {
      // Example: an id recorded at 1000 is removed once now is 61000 or later.
      if (now >= it.next().getValue() + 60000L) {
        it.remove();
      } else {
        return;
      }
    }
  }
}
