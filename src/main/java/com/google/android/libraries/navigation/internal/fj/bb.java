/*
 * Keeps an accumulated bs.a state in h and reports it to the e_2 listener c, unless an override
 * from a(y) is active. g marks an active override, and f marks updates received since the last
 * p(). a() ends an override and replays h if updates arrived meanwhile. o() calls a() before
 * delegating to the superclass.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.libraries.navigation.internal.proto.ao;
import com.google.android.libraries.navigation.internal.proto.y;
import com.google.android.libraries.navigation.internal.labels.bd;

public final class bb extends ae implements com.google.android.libraries.navigation.internal.et.v {
    private final cg.e_2 c;
    
    private com.google.android.libraries.navigation.internal.et.bs.a h;
    
    private boolean g;
    
    private boolean f;
    
    bb(com.google.android.libraries.navigation.internal.fu.b origin, cg.b group, ai owner, cg.e_2 listener, com.google.android.libraries.navigation.internal.adm.bb style, boolean flag, int index, boolean option, ao anchor) {
        super(group, owner, com.google.android.libraries.navigation.internal.gi.cs.a(style, index, bd.a(origin, null), option), anchor, flag);
        this.h = com.google.android.libraries.navigation.internal.et.bs.a.h;
        this.c = listener;
    }
    
    /**
     * The update is merged into a builder copy of h and stored back; the listener is called
     * outside the lock, using the state taken inside it.
     */
    @Override
    public final void a(com.google.android.libraries.navigation.internal.et.bs.a update) {
        boolean active;
        com.google.android.libraries.navigation.internal.et.bs.a merged;
        synchronized(this) {
            active = this.g;
            com.google.android.libraries.navigation.internal.aeq.at.b builder = (com.google.android.libraries.navigation.internal.aeq.at.b) this.h.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e, null);
            builder.a(this.h);
            merged = this.h = (com.google.android.libraries.navigation.internal.et.bs.a)((com.google.android.libraries.navigation.internal.et.bs.a.a_2)((com.google.android.libraries.navigation.internal.et.bs.a.a_2)builder).a(update)).t();
            this.f = true;
        }
        // Example: after a(y) sets g, an update is only stored, with f set; a later a() sends that
        // merged h through c.a(this, h).
        if(!active) { this.c.a(this, merged); }
        this.d_5.a(false);
    }
    
    @Override
    public final void o() {
        this.a();
        super.o();
    }
    
    @Override
    public final void p() {
        synchronized(this) {
            // c.a(this) runs once per batch of updates when no override is active, and f is
            // cleared in either case.
            if(!this.g && this.f) { this.c.a(this); }
            this.f = false;
        }
        super.p();
    }
    
    /**
     * Uses the six-argument superclass constructor with false, false where the other constructor
     * passes the caller's flag.
     */
    bb(com.google.android.libraries.navigation.internal.fu.b origin, cg.b group, ai owner, cg.e_2 listener, com.google.android.libraries.navigation.internal.adm.bb style, int index, boolean option, ao anchor) {
        super(group, owner, com.google.android.libraries.navigation.internal.gi.cs.a(style, index, bd.a(origin, null), option), anchor, false, false);
        this.h = com.google.android.libraries.navigation.internal.et.bs.a.h;
        this.c = listener;
    }
    
    @Override
    public final void a(y override) {
        synchronized(this) {
            // Pending updates are flushed through c.a(this) before the override is handed over,
            // and f stays set.
            if(!this.g && this.f) { this.c.a(this); }
            this.c.a(this, override);
            this.d_5.a(false);
            this.g = true;
            return;
        }
    }
    
    @Override
    public final void a() {
        synchronized(this) {
            this.c.b(this);
            if(this.g && this.f) { this.c.a(this, this.h); }
            this.g = false;
            return;
        }
    }
    
    @Override
    public final void b_() {}
    
    @Override
    public final void a(fd loader, int index) { this.a(ae.a(this.s(), loader.a(e.c()), index)); }
}
