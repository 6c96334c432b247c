package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.b;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.be;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.aax.o_2;
import com.google.android.libraries.navigation.internal.zq.q;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A reference counted future whose callable runs in successive trials. A trial is started when
 * the trial queued before it fails.
 */
public final class a<T> {

  /**
   * Upper 32 bits hold the trial index, lower 32 bits the reference count, counted up from
   * {@link Integer#MIN_VALUE}.
   */
  private final AtomicLong d;

  public final AtomicReference<f_2<T>> b_4;
  private final AtomicReference<bb<T>> e;
  private final Executor f;

  public final d<T> a; // handoff point between construction and trial execution
  public final br<T> c; // handoff point between last trial and future completion

  /**
   * Construct a new instance of {@link a}.
   *
   * @param callable the {@link o_2} to execute asynchronously.
   */
  public a(o_2<T> callable, Executor executor) {
    // Both halves start at MIN_VALUE, meaning trial 0 and no references; the packed value is
    // 0x8000000080000000.
    this.d = new AtomicLong(a(Integer.MIN_VALUE, Integer.MIN_VALUE));
    this.b_4 = new AtomicReference<>();
    this.e = new AtomicReference<>();
    this.f = be.a(aa.INSTANCE);
    this.c = new br<>();
    this.a = new d<>(callable, executor);
    // Clear the callable and executor when the result is done, so no further trial runs them.
    this.c.a(a, aa.INSTANCE);
  }

  private static long a(int trialIndex, int refCount) {
    // The mask stops a negative refCount from sign-extending into the trial half; without it
    // refCount -1 would set all 64 bits.
    return (((long) trialIndex) << 32) | (refCount & 0xFFFFFFFFL);
  }

  /**
   * Increases the refcount, returning the current trial index.
   */
  private int c() {
    // Retry until no other thread changed the packed value between the read and the write.
    while (true) {
      long packed = d.get();
      int refCount = (int) packed;
      int trialIndex = (int) (packed >>> 32);
      // Counting from MIN_VALUE leaves room for 2^32 - 1 references before the count wraps back to
      // the empty value.
      refCount++;
      long update = a(trialIndex, refCount);
      if (d.compareAndSet(packed, update)) {
        return trialIndex;
      }
    }
  }

  /**
   * Schedules a new attempt to fulfill the promise of this future.
   *
   * <p>The new trial starts when the previously queued trial fails.
   *
   * @return a future that either emits the first successful callable result or the last error.
   */
  public bb<T> a() {
    if (c.isDone()) {
      // Only acquire a trial index if necessary.
      return c;
    }
    int index = c();

    br<T> aggregate = new br<T>();
    // Publish this new trial as the new tail and chain it to the previous tail.
    bb<T> prev = e.getAndSet(aggregate);
    aggregate.a(a(prev, index));
    g_2<T> g = new g_2<>(this, index);

    // On success the shared result is set and mirrored to this caller; on failure only this
    // caller's future fails.
    aggregate.a(() -> {
        T t;
        try {
          t = ao.a((Future<T>) aggregate);
        } catch (Throwable e) {
          g.a(aggregate);
          return;
        }
        c.a(t);
        g.a(c);
    }, aa.INSTANCE);
    return g;
  }

  /**
   * Decreases the refcount. Returns true if the last reference was released, in which case the
   * trial index is advanced.
   */
  boolean b() {
    while (true) {
      long packed = d.get();
      int refCount = (int) packed;
      int trialIndex = (int) (packed >>> 32);
      // Releasing with no references held breaks the pairing with c().
      if (refCount == Integer.MIN_VALUE) {
        throw new AssertionError("Refcount is: " + packed);
      }
      // Going from one reference to none advances the trial index, so queued trials see they are
      // stale.
      boolean last = refCount == Integer.MIN_VALUE + 1;
      if (last) {
        trialIndex++;
      }
      refCount--;
      long update = a(trialIndex, refCount);
      if (d.compareAndSet(packed, update)) {
        return last;
      }
    }
  }

  private bb<T> a(bb<T> prev, int trialIndex) {
    if (prev == null) {
      return ao.a(q.b(() -> a(trialIndex)), aa.INSTANCE);
    } else {
      // Later trials run only when the previous one fails; a success skips them.
      return b.a(prev, Throwable.class, q.a(new e_2(this, trialIndex)), f);
    }
  }

  bb<T> a(int trialIndex) {
    if ((int) (d.get() >>> 32) > trialIndex) {
      // The trial index has moved past this trial.
      return new aw.b();
    }

    f_2<T> update = new f_2<>(trialIndex);
    while (true) {
      f_2<T> prev = b_4.get();
      if (prev != null && prev.a > trialIndex) {
        // A newer trial has already started. Do nothing.
        return new aw.b();
      }
      // Update unless updated concurrently.
      if (b_4.compareAndSet(prev, update)) {
        break;
      }
    }
    // A last release may land after the first check but before this trial was published, when the
    // cancel loop could not see it, so check again and cancel here.
    int wantedTrial = (int) (d.get() >>> 32);
    if (wantedTrial > trialIndex) {
      update.cancel(true);
      b_4.compareAndSet(update, null);
      return update;
    }

    d<T> trialContent = a;
    o_2<T> callable = trialContent.a;
    Executor executor = trialContent.b;
    // Both are cleared once the shared result is done.
    if (callable == null || executor == null) {
      // The result is already done; use it directly.
      update.a(c);
      return update;
    }
    bb<T> trial = ao.a(q.b(callable), executor);
    update.a(trial);
    return update;
  }
}
