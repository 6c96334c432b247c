/*
 * Collects state sets and colors in insertion order, then builds a state-list color spec whose
 * equality key compares the sets and the colors by content.
 */
package com.google.android.libraries.navigation.internal.drawables2;

import com.google.android.libraries.navigation.internal.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class StateBuilder {
    private final List<Pair<int[], ColorSpec>> entries = new ArrayList<>(3);

    public final StateBuilder addState(ColorSpec colorSpec, int... iArr) {
        this.entries.add(Pair.of(iArr, colorSpec));
        return this;
    }

    public final ColorSpec build() {
        int[][] iArr = new int[this.entries.size()][];
        ColorSpec[] colorSpecArr = new ColorSpec[this.entries.size()];
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Pair<int[], ColorSpec> pair = this.entries.get(i);
            iArr[i] = (int[]) pair.first;
            colorSpecArr[i] = (ColorSpec) pair.second;
        }
        // The arrays stay parallel, so index i pairs a state set with its color; order matters
        // because earlier state sets are matched first.
        return new StateColorSpec(new Object[]{new StateKey(iArr, colorSpecArr)}, colorSpecArr, iArr, EmptyChecks.anyEmpty(colorSpecArr));
    }
}
