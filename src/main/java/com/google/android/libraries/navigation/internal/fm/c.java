/*
 * Callback that one camera update in fm/a hands to the loader. It drops the result when the
 * manager's renderer has changed since, when the status is not 0, or when there are no outlines.
 * Otherwise it stores the tile's outlines, marks the manager dirty and recomputes focus and level
 * set under the manager's lock, then notifies the listener after releasing it.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.apps.gmm.renderer.m3;
import com.google.android.libraries.navigation.internal.stroke.bp;

import java.util.Collection;
import java.util.Set;

final class c implements i_2 {

    private final a c;
    private final m3 a;
    private final com.google.android.libraries.navigation.internal.ew.y b;

    c(a manager, m3 renderer, com.google.android.libraries.navigation.internal.ew.y camera) {
        this.c = manager;
        this.a = renderer;
        this.b = camera;
    }

    @Override
    public final void a(bp tile, int status, Collection<com.google.android.libraries.navigation.internal.fo.c> outlines) {
        if (this.a != this.c.d) {
            return;
        }
        if (status != 0) {
            return;
        }
        if (outlines == null) {
            return;
        }
        com.google.android.libraries.navigation.internal.fo.c focus;
        Set<com.google.android.libraries.navigation.internal.fo.c> visibility;
        synchronized (this.c) {
            this.c.b.put(tile, outlines);
            this.c.c_3 = true;
            focus = this.c.a(this.c.b(this.b));
            visibility = this.c.c();
        }
        this.c.a(focus, visibility);
    }
}
