/*
 * Holds indoor display state: the focused building, the outlines currently shown, and a chosen
 * level index per building in a 50-entry n_2 cache. The setters a(building) and a(Collection)
 * return whether anything changed. b(building) resolves the chosen level from the stored index and
 * falls back to building.b() when none is stored. a() and a(Map) turn the index cache into a
 * string-keyed map and back.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.apps.gmm.map.api.model.q0;
import com.google.android.libraries.navigation.internal.zt.af;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class j_2 {

    /**
     * Shown outlines; as a copy-on-write list, b(q0) can iterate it while a(Collection) replaces
     * the contents.
     */
    public final Collection<com.google.android.libraries.navigation.internal.fo.c> b = new CopyOnWriteArrayList<>();
    /**
     * Chosen level index per building id, at most 50 entries, built with no memory monitor.
     */
    private final com.google.android.libraries.navigation.internal.ml.n_2<q0, m_2> c;
    public com.google.android.libraries.navigation.internal.fo.a a_5;

    public j_2() {
        this.c = new com.google.android.libraries.navigation.internal.ml.n_2<>(50,
                com.google.android.libraries.navigation.internal.ml.n_2.a.INDOOR_ACTIVE_LEVELS, null);
    }

    /**
     * Stores the focus and returns true when it differs from the old one by af.a.
     */
    final boolean a(com.google.android.libraries.navigation.internal.fo.a building) {
        boolean changed = !af.a(this.a_5, building);
        this.a_5 = building;
        return changed;
    }

    /**
     * No stored entry gives building.b(), a stored -1 gives null, and any other index n gives
     * building.a(n).
     */
    public final com.google.android.libraries.navigation.internal.fo.b b(com.google.android.libraries.navigation.internal.fo.a building) {
        if (building == null) {
            return null;
        }
        m_2 keyPair = this.c.a(building.a_5);
        if (keyPair == null) {
            return building.b();
        }
        int zoom = keyPair.b;
        if (zoom == -1) {
            return null;
        }
        return building.a(zoom);
    }

    @Override
    public final String toString() {
        return String.format("[focused: %s]", this.a_5);
    }

    /**
     * Replaces the contents only when they differ by af.a, and returns whether they did.
     */
    final boolean a(Collection<com.google.android.libraries.navigation.internal.fo.c> levels) {
        boolean changed = !af.a(this.b, levels);
        if (changed) {
            this.b.clear();
            this.b.addAll(levels);
        }
        return changed;
    }

    /**
     * Stores index for the building unless the same index is already stored, and returns whether
     * it wrote, e.g. storing 2 over 2 returns false, while storing it over 1 or over nothing
     * returns true.
     */
    final boolean a(int index, q0 buildingId) {
        m_2 existing = this.c.c(buildingId);
        if (existing != null && existing.b == index) {
            return false;
        }
        m_2 update = new m_2(buildingId, index);
        this.c.b(buildingId, update);
        return true;
    }

    /**
     * True when target is the id of the level that b(building) resolves for the building of any
     * shown outline.
     */
    public final boolean b(q0 target) {
        Iterator<com.google.android.libraries.navigation.internal.fo.c> levelIter = this.b.iterator();
        while (levelIter.hasNext()) {
            com.google.android.libraries.navigation.internal.fo.c outline = levelIter.next();
            com.google.android.libraries.navigation.internal.fo.a building = outline.a;
            com.google.android.libraries.navigation.internal.fo.b level = this.b(building);
            if (level != null) {
                if (af.a(target, level.d_4.a_5)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stored index or -1, so a stored -1 and a missing entry read the same.
     */
    public final int a(q0 buildingId) {
        m_2 keyPair = this.c.a(buildingId);
        return keyPair == null ? -1 : keyPair.b;
    }

    /**
     * Exports every cached entry keyed by the toString of its building id.
     */
    public final Map<String, Integer> a() {
        Map<String, Integer> indices = new HashMap<>();
        Iterator<m_2> keyIter = this.c.j().iterator();
        while (keyIter.hasNext()) {
            m_2 keyPair = keyIter.next();
            indices.put(keyPair.a.toString(), keyPair.b);
        }
        return indices;
    }

    /**
     * Reverses a(): keys that q0.u cannot parse come back null and are skipped, and a null value
     * throws on intValue().
     */
    public final void a(Map<String, Integer> indices) {
        Iterator<String> keyIter = indices.keySet().iterator();
        while (keyIter.hasNext()) {
            String key = keyIter.next();
            q0 id = q0.u(key);
            if (id != null) {
                int zoom = indices.get(key).intValue();
                m_2 keyPair = new m_2(id, zoom);
                this.c.b(id, keyPair);
            }
        }
    }
}
