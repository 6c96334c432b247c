/*
 * Runs batched prefetches through a fetcher and paces the batches with delays posted to a
 * scheduler. A subclass supplies items from nextPrefetchItem, and its doPrefetch is posted when
 * the fetcher calls a(). Each batch issues up to settings.k() fetches. Replies come back through
 * the inner listener, which posts onFetchComplete, and scheduleNext starts a new round only after
 * every fetch of the batch has completed. The counters and the running and hasMore flags are
 * shared across these calls and decide whether a round may start; a null item ends the run until
 * reset() is called.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.libraries.navigation.internal.afm.l_2;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.executor.aq;

abstract class AbstractPrefetcher implements com.google.android.libraries.navigation.internal.ga.j_2 {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vw/j");
    private final FetchListener fetchListener = new FetchListener();
    /**
     * Counts items reported FOUND in the current batch; it is zeroed when a batch starts and
     * decides which delay comes next.
     */
    private int foundCount;
    private final com.google.android.libraries.navigation.internal.ga.k_2 fetcher;
    /**
     * Cleared when the subclass runs out of items; reset() sets it back so that scheduling can
     * resume.
     */
    private boolean hasMore = true;
    /**
     * Counts fetches issued but not yet completed; no new round is scheduled while this is above
     * zero.
     */
    private int pendingCount;
    private final q settings;
    public final am scheduler;
    /**
     * True while a delayed onDelayElapsed is posted, so that a second delay isn't queued on top of
     * it.
     */
    private boolean running;
    public boolean enabled = true;
    private final String tag;

    protected abstract void doPrefetch();

    protected abstract bp nextPrefetchItem();

    public AbstractPrefetcher(q settings2, am registry, com.google.android.libraries.navigation.internal.ga.k_2 fetcher2, String tag2) {
        this.scheduler = registry;
        this.fetcher = fetcher2;
        this.settings = settings2;
        this.tag = tag2;
    }

    /**
     * Posts the subclass's doPrefetch to the scheduler instead of running it on the caller's
     * thread; it does nothing once disabled.
     */
    @Override
    public synchronized void a() {
        if (this.enabled) {
            this.scheduler.a(this::doPrefetch, aq.NAVIGATION_INTERNAL);
        }
    }

    @Override
    public void a(bp c, bq from, bq to) {
    }

    @Override
    public void a(bp c, int queueSize) {
    }

    public void registerListener() {
        this.fetcher.a(this);
    }

    public synchronized void disable() {
        this.enabled = false;
    }

    /**
     * Runs after a posted delay: it clears running and asks again with zero delay, which sends
     * scheduling through the fetcher's delay check in scheduleNext.
     */
    final void onDelayElapsed() {
        this.running = false;
        scheduleNext(0L);
    }

    protected final synchronized void reset() {
        this.hasMore = true;
    }

    /**
     * With settings.k() at 3, three completions take pendingCount from 3 to 2, 1 and 0, and only
     * the last passes scheduleNext's gate; the delay is settings.l() if none of the three was
     * FOUND, else settings.m().
     */
    final void onFetchComplete(int outcome) {
        this.pendingCount--;
        if (outcome == FetchOutcome.FOUND) {
            this.foundCount++;
        }
        scheduleNext((long) (this.foundCount == 0 ? this.settings.l() : this.settings.m()));
    }

    protected final synchronized void scheduleNext(long delay) {
        if (this.enabled && this.hasMore && !this.running && this.pendingCount <= 0) {
            // Short delays are replaced by the delay the fetcher asks for; none means fetch right away.
            if (delay <= 4L) {
                delay = this.fetcher.a(400L);
                if (delay == 0L) {
                    prefetchNext();
                    return;
                }
            }
            // Otherwise it waits out the delay; running blocks further scheduling until
            // onDelayElapsed clears it.
            this.scheduler.a(this::onDelayElapsed, aq.NAVIGATION_INTERNAL, delay);
            this.running = true;
        }
    }

    /**
     * Only called from scheduleNext, so it runs with the lock held; each issued fetch adds one to
     * pendingCount.
     */
    private void prefetchNext() {
        this.foundCount = 0;
        int numPrefetchIssues = this.settings.k();
        for (int i = 0; i < numPrefetchIssues; i++) {
            bp coord = nextPrefetchItem();
            // A null item means the source is exhausted; fetches already issued in this batch stay
            // pending, and no more rounds start until reset().
            if (coord == null) {
                this.hasMore = false;
                return;
            } else {
                this.fetcher.a(coord, this.fetchListener, l_2.h_2.c.PREFETCH_ROUTE);
                this.pendingCount++;
            }
        }
    }

    /**
     * Int codes for a completed fetch: FOUND when the reply carried a source, MISSING when it did
     * not.
     */
    private static final class FetchOutcome {
        public static final int FOUND = 1;
        public static final int MISSING = 2;
        private static final int[] ALL = all();

        private static int[] all() {
            return new int[]{FOUND, MISSING};
        }
    }

    private final class FetchListener implements com.google.android.libraries.navigation.internal.ga.i_2 {
        FetchListener() {
        }

        @Override
        public final void a(bp ignored, com.google.android.libraries.navigation.internal.ga.h_2 result, bq source, bq filter) {
            // NOT_FOUND_LOCALLY replies are ignored here, so they don't count as a completed
            // fetch.
            if (!result.equals(com.google.android.libraries.navigation.internal.ga.h_2.NOT_FOUND_LOCALLY)) {
                int outcome = source == null ? FetchOutcome.MISSING : FetchOutcome.FOUND;
                // The enabled check and the post share the outer lock, so no completion is posted
                // once disable() has returned.
                synchronized (AbstractPrefetcher.this) {
                    if (!AbstractPrefetcher.this.enabled) {
                        return;
                    }
                    AbstractPrefetcher.this.scheduler.a(() -> AbstractPrefetcher.this.onFetchComplete(outcome), aq.NAVIGATION_INTERNAL);
                }
            }
        }
    }
}
