/*
 * Adapts the data source's tile callback to i_2 by mapping the reply state to status 0, 1 or 2
 * and, on success, turning the reply's entries into outlines. Only entries whose h() is 3 and
 * whose j() holds become outlines, each pairing the entry's building with bounds filled from
 * entry.b.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.apps.gmm.map.api.model.m0;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bq;
import com.google.android.libraries.navigation.internal.stroke.bz;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class k_2 implements com.google.android.libraries.navigation.internal.ga.i_2 {

    private static final com.google.android.libraries.navigation.internal.zx.b a =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fm/k");
    /**
     * Receives every translated reply; h_2.a supplies it.
     */
    private final i_2 b_4;

    k_2(i_2 callback) {
        this.b_4 = callback;
    }

    @Override
    public void a(bp coord, com.google.android.libraries.navigation.internal.ga.h_2 status, bq stale, bq fresh) {
        // Passes on 0 with the parsed entries, 2 for the fourth state and 1 for anything else.
        int ordinal = status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 3) {
                    this.b_4.a(coord, 2, null);
                    return;
                }
            } else {
                // Only ordinal 1 makes this call with 60 seconds before falling through to status
                // 1.
                com.google.android.libraries.navigation.internal.zx.b.b.a(60, TimeUnit.SECONDS);
            }
            this.b_4.a(coord, 1, null);
            return;
        }
        // An ordinal-0 reply without stale data is sent as status 1 below.
        if (stale != null) {
            Collection<com.google.android.libraries.navigation.internal.fo.c> cached = k_2.a((bz) stale);
            cached.size();
            this.b_4.a(coord, 0, cached);
            return;
        }
        this.b_4.a(coord, 1, null);
    }

    /**
     * Returns null when entry.j() is false; otherwise pairs entry.f with an m0 that entry.b.i
     * fills.
     */
    private static com.google.android.libraries.navigation.internal.fo.c a(com.google.android.libraries.navigation.internal.fu.h_2 entry) {
        if (!entry.j()) {
            return null;
        }
        com.google.android.libraries.navigation.internal.fo.a building = entry.f;
        m0 bounds = new m0();
        entry.b.i(bounds);
        return new com.google.android.libraries.navigation.internal.fo.c(building, bounds);
    }

    /**
     * Returns dy.g() itself when no entry qualifies and allocates an ArrayList only for the first
     * kept outline; entries whose h() is not 3, and those that a(h_2) rejects, are dropped.
     */
    private static Collection<com.google.android.libraries.navigation.internal.fo.c> a(bz entries) {
        List<com.google.android.libraries.navigation.internal.fo.c> outlines = dy.g();
        Iterator entryIter = entries.g();
        while (entryIter.hasNext()) {
            com.google.android.libraries.navigation.internal.fu.u entry = (com.google.android.libraries.navigation.internal.fu.u) entryIter.next();
            // The cast to fu.h_2 is made only after h() returns 3.
            if (entry.h() == 3) {
                com.google.android.libraries.navigation.internal.fo.c outline =
                        k_2.a((com.google.android.libraries.navigation.internal.fu.h_2) entry);
                if (outline != null) {
                    if (outlines.isEmpty()) {
                        outlines = new ArrayList<>();
                    }
                    outlines.add(outline);
                }
            }
        }
        return outlines;
    }
}
