/*
 * Collects sources and drops nulls. It returns null when there are none, the one source itself
 * when there is one, and a CompositeSource that plays them in order when there are more.
 */
package com.google.android.libraries.navigation.internal.audio;

import java.util.ArrayList;

public final class SourceBuilder {
    private final ArrayList<AudioSession> sources = new ArrayList<>();

    public final void add(AudioSession source) {
        if (source != null) {
            this.sources.add(source);
        }
    }

    public final AudioSession build() {
        if (this.sources.isEmpty()) {
            return null;
        }
        if (this.sources.size() == 1) {
            return this.sources.get(0);
        }
        ArrayList<AudioSession> arrayList = this.sources;
        // toArray copies the list, so later calls to add do not change a composite that has
        // already been built.
        return new CompositeSource((AudioSession[]) arrayList.toArray(new AudioSession[arrayList.size()]));
    }
}
