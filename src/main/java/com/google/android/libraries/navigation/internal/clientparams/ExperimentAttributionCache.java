/*
 * Caches an ne.b attribution built from the EXPERIMENT_ATTRIBUTION_MAP setting, together with that
 * map's h version. getAttribution returns ne.b.a while the LOGGING setting's w flag is off, and
 * otherwise rebuilds when the cached value's a() is true; setAttributionVersion resets the cache
 * on a version change. Both methods lock the instance, so rebuilds and resets never interleave.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.act.o_2;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.routing2.df;
import com.google.android.libraries.navigation.internal.config.e_2;

import java.util.Iterator;

final class ExperimentAttributionCache {
    private com.google.android.libraries.navigation.internal.ne.b attribution = com.google.android.libraries.navigation.internal.ne.b.a;
    private long attributionVersion = 0L;
    private final e_2 settings;

    ExperimentAttributionCache(e_2 settings) {
        this.settings = settings;
    }

    final synchronized com.google.android.libraries.navigation.internal.ne.b getAttribution() {
        df logging = this.settings.a(df.a.LOGGING);
        // A LOGGING entry with null t is read through bv.H; this branch neither reads nor changes
        // the cache.
        if (!(logging.t == null ? bv.H : logging.t).w) {
            return com.google.android.libraries.navigation.internal.ne.b.a;
        } else {
            if (this.attribution.a()) {
                df map = this.settings.a(df.a.EXPERIMENT_ATTRIBUTION_MAP);
                // Taken from the map being cached, so a later setAttributionVersion with the same
                // h keeps the result.
                attributionVersion = map.h;
                o_2 attributionMap = map.bG == null ? o_2.c : map.bG;
                attribution = com.google.android.libraries.navigation.internal.ne.b.a(attributionMap, ExperimentAttributionCache::encodeDeltas);
            }

            return attribution;
        }
    }

    // Drops the cached attribution when the version changes so it is rebuilt on next access.
    final synchronized void setAttributionVersion(long version) {
        if (attributionVersion != version) {
            attributionVersion = version;
            attribution = com.google.android.libraries.navigation.internal.ne.b.a;
        }
    }

    /**
     * Produces running totals, e.g. deltas 3, 2, 5 add 3, 5, 10; empty input adds nothing, a null
     * element throws on unboxing, and sums past int range wrap.
     */
    public static com.google.android.libraries.navigation.internal.aau.e_2 encodeDeltas(Iterable<Integer> deltas) {
        com.google.android.libraries.navigation.internal.aau.h_2 builder = com.google.android.libraries.navigation.internal.aau.e_2.a();
        int total = 0;

        // Each element is a delta from the previous one; the running total is added.
        for (Iterator iterator = deltas.iterator(); iterator.hasNext(); builder.a(total)) {
            Integer delta = (Integer) iterator.next();
            total += delta;
        }

        return builder.a();
    }
}
