/*
 * Counts how many labels of one style may be placed under a LabelQuota. Labels passed in as fixed
 * are always admitted and already count toward the limit. Any other label is admitted by canAdd
 * only while the count is below maxCount, and add raises the count for it. getPlacedLabels returns
 * fixed plus added labels for the next round, and the overflow set is handed back through
 * getOverflowLabels.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.proto.LabelQuota;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.HashSet;
import java.util.Set;

final class CollisionBucket {
    private final Set<RankedEntry> addedLabels;
    private final ew<RankedEntry> fixedLabels;
    private int labelCount;
    private final ew<RankedEntry> overflowLabels;
    private final LabelQuota style;

    public CollisionBucket(LabelQuota quota, Set<RankedEntry> fixedLabels, Set<RankedEntry> overflowLabels) {
        this.style = quota;
        this.labelCount = fixedLabels.size();
        this.fixedLabels = ew.a(fixedLabels);
        this.addedLabels = new HashSet();
        this.overflowLabels = ew.a(overflowLabels);
    }

    public final boolean canAdd(RankedEntry labelKey) {
        // Fixed labels pass even when the count is at or above maxCount, which the starting count
        // can already be.
        return this.fixedLabels.contains(labelKey) || this.labelCount < this.style.maxCount();
    }

    public final void add(RankedEntry labelKey) {
        if (!this.fixedLabels.contains(labelKey)) {
            this.labelCount++;
        }
        this.addedLabels.add(labelKey);
    }

    public final Set<RankedEntry> getOverflowLabels() {
        return new HashSet(this.overflowLabels);
    }

    public final Set<RankedEntry> getPlacedLabels() {
        HashSet placed = new HashSet(this.addedLabels);
        placed.addAll(this.fixedLabels);
        return placed;
    }
}
