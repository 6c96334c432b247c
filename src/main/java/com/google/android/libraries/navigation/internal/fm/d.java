/*
 * Loader callback for one tile load that writes successful outlines into the loader's caches and
 * then passes each result to the listeners waiting on that tile. The waiting list is taken from
 * the loader once and kept in a, so repeated calls reach the same listeners.
 */
package com.google.android.libraries.navigation.internal.fm;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class d implements i_2 {

    private final b c;
    private final boolean b;
    /**
     * Waiting listeners taken from loader.b on the first delivery; later deliveries reuse them.
     */
    private List<i_2> a;

    d(b owner, boolean focusedOnly) {
        this.c = owner;
        this.b = focusedOnly;
        this.a = null;
    }

    @Override
    public final void a(bp tile, int status, Collection<com.google.android.libraries.navigation.internal.fo.c> outlines) {
        List<i_2> listeners;
        if (status == 0 && outlines != null) {
            this.c.a_5.b(tile, outlines);
            this.c.c(outlines);
        }
        synchronized (this.c) {
            // With the live flag b set, status 2 notifies without removing the waiting list, so
            // later requests for the tile still join it instead of scheduling a new load.
            if (this.b && status == 2) {
                listeners = this.a;
                if (listeners == null) {
                    listeners = this.c.b.get(tile);
                }
                if (listeners != null) {
                    listeners = dy.a(listeners);
                }
            } else {
                if (this.a == null) {
                    this.a = this.c.b.remove(tile);
                }
                listeners = this.a;
            }
        }
        if (listeners != null) {
            Iterator<i_2> listenerIter = listeners.iterator();
            while (listenerIter.hasNext()) {
                listenerIter.next().a(tile, status, outlines);
            }
        }
    }
}
