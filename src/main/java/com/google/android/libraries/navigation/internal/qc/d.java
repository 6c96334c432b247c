/*
 * Records (id, time) entries in two cf queues made with cf.a(10), one per key. a() reads each
 * queue under its own lock, takes the ids in queue order, keeps the last ones up to a limit from
 * the ba config (field b for b_4, field c for c) and joins them with commas.
 */
package com.google.android.libraries.navigation.internal.qc;

import java.util.EnumMap;
import java.util.List;

import com.google.android.libraries.navigation.internal.routing2.ba;
import com.google.android.libraries.navigation.internal.zv.cf;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;

/** Keeps the latest VE interactions and pages and joins their ids for logging. */
public final class d {
  private final cf<i_2> b_4 = cf.a(10);
  private final cf<i_2> c = cf.a(10);
  private final com.google.android.libraries.navigation.internal.agp.a<ba> a;

  public d(com.google.android.libraries.navigation.internal.agp.a<ba> configProvider) {
    this.a = configProvider;
  }

  /** Returns at most the last {@code limit} entries of the list. */
  private static <T> List<T> a(List<T> list, int limit) {
    // Example: 10 entries and limit 3 give subList(7, 10); a limit above the size starts at 0 and
    // keeps every entry.
    return list.subList(Math.max(list.size() - limit, 0), list.size());
  }

  public final void b(int veatId, long timestamp) {
    // b records into c, which feeds LAST_VE_PAGE_KEY; a(int, long) records into b_4, which feeds
    // LAST_VE_INTERACTION_KEY.
    synchronized (this.c) {
      this.c.add(i_2.a(veatId, timestamp));
    }
  }

  public final void a(int veatId, long timestamp) {
    synchronized (this.b_4) {
      this.b_4.add(i_2.a(veatId, timestamp));
    }
  }

  public final EnumMap<com.google.android.libraries.navigation.internal.ms.b, String> a() {
    EnumMap<com.google.android.libraries.navigation.internal.ms.b, String> ret = new EnumMap<>(com.google.android.libraries.navigation.internal.ms.b.class);
    // The two locks are taken one after the other, never together, so the two strings may come
    // from different moments; the config is read anew for each key.
    synchronized (this.b_4) {
      ret.put(com.google.android.libraries.navigation.internal.ms.b.LAST_VE_INTERACTION_KEY, com.google.android.libraries.navigation.internal.zt.y.a(',').a(a(dy.a(fh.a(this.b_4, (com.google.android.libraries.navigation.internal.zt.v<i_2, Integer>) i_2::a)), this.a.a().b)));
    }

    synchronized (this.c) {
      ret.put(com.google.android.libraries.navigation.internal.ms.b.LAST_VE_PAGE_KEY, com.google.android.libraries.navigation.internal.zt.y.a(',').a(a(dy.a(fh.a(this.c, (com.google.android.libraries.navigation.internal.zt.v<i_2, Integer>) i_2::a)), this.a.a().c)));
    }
    return ret;
  }
}
