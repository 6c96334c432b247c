/*
 * Groups bc slots and publishes their values in two steps. a(Runnable) makes each slot take its
 * latest value, then runs b(Runnable) at once when s1.c() is true, or otherwise passes it to p.d
 * and calls p.a(). b makes the taken values live and, when given a runnable, hands it to p the
 * same way. Both steps lock this object, the same lock that bc.a(T) uses.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.apps.gmm.renderer.s1;
import com.google.android.libraries.navigation.internal.markers.p;
import com.google.android.libraries.navigation.internal.proto.x;
import com.google.android.libraries.navigation.internal.proto.z;

import java.util.ArrayList;
import java.util.List;

public final class ba implements z {
    private final List<bc<?>> b = new ArrayList();
    
    private final p a;
    
    public ba(p queue) { this.a = queue; }
    
    @Override
    public final <T extends x<T, ?>> com.google.android.libraries.navigation.internal.et.aa<T> a() {
        bc slot = new bc(this);
        synchronized(this) {
            this.b.add(slot);
        }
        return slot;
    }
    
    final synchronized void b(Runnable runnable) {
        for(bc<?> slot : this.b) { slot.b(); }
        if(runnable != null) {
            this.a.d(runnable);
            this.a.a();
        }
    }
    
    @Override
    public final synchronized void a(Runnable runnable) {
        for(bc<?> slot : this.b) { slot.a(); }
        Runnable flush = () -> b(runnable);
        if(s1.c()) {
            flush.run();
            return;
        }
        this.a.d(flush);
        this.a.a();
    }
}
