/*
 * Wraps a df entry whose a() value feeds the c, d and e message builders, each storing that value
 * in one field and setting its presence bit. f() clears b and asks the fd loader to reload this
 * entry. g() switches the entry to a retired state in which h() reports bf.e and a() reports -1
 * instead of the df values. The d flag is read and written only under this object's monitor.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.libraries.navigation.internal.adm.bu;
import com.google.android.libraries.navigation.internal.stroke.be;
import com.google.android.libraries.navigation.internal.on.c;

import java.util.concurrent.atomic.AtomicLong;

final class ax extends df implements com.google.android.libraries.navigation.internal.et.w {
    private final fd c_4;
    
    private boolean d;
    
    /**
     * Passes -1L and a bf built from config with an AtomicLong starting at id; d starts false, so
     * a() and h() defer to df until g() runs.
     */
    ax(fd loader, fe entry, bu config, int id) {
        super(entry, -1L, a(config, id), id);
        this.d = false;
        this.c_4 = loader;
    }
    
    private static com.google.android.libraries.navigation.internal.fu.bf a(bu config, long initial) { return be.a(config, new AtomicLong(initial), false); }
    
    @Override
    public final com.google.android.libraries.navigation.internal.adm.ax.a c() {
        com.google.android.libraries.navigation.internal.adm.ax.a builder = (com.google.android.libraries.navigation.internal.adm.ax.a) com.google.android.libraries.navigation.internal.adm.ax.h.s();
        int value = this.a();
        // When c_3 is set, p() runs and c_3 is cleared before any write to b_4; d() and e() take
        // the same step before their writes.
        if(builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((com.google.android.libraries.navigation.internal.adm.ax)builder.b_4).a |= 0x2;
        ((com.google.android.libraries.navigation.internal.adm.ax)builder.b_4).c = value;
        return builder;
    }
    
    @Override
    public final com.google.android.libraries.navigation.internal.adm.ay.b d() {
        com.google.android.libraries.navigation.internal.adm.ay.b builder = (com.google.android.libraries.navigation.internal.adm.ay.b) com.google.android.libraries.navigation.internal.adm.ay.f.s();
        int value = this.a();
        if(builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((com.google.android.libraries.navigation.internal.adm.ay)builder.b_4).a_6 |= 0x1;
        ((com.google.android.libraries.navigation.internal.adm.ay)builder.b_4).c_3 = value;
        return builder;
    }
    
    @Override
    public final com.google.android.libraries.navigation.internal.adm.bb.b e() {
        com.google.android.libraries.navigation.internal.adm.bb.b builder = (com.google.android.libraries.navigation.internal.adm.bb.b) com.google.android.libraries.navigation.internal.adm.bb.t.s();
        int value = this.a();
        if(builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((com.google.android.libraries.navigation.internal.adm.bb)builder.b_4).a_6 |= 0x800;
        ((com.google.android.libraries.navigation.internal.adm.bb)builder.b_4).k = value;
        return builder;
    }
    
    /**
     * The clearing of b and the loader call happen inside the monitor, so they cannot run at the
     * same time as g(); a null loader leaves only the c.a and c.b calls.
     */
    public final void f() {
        c.a("reloadTextures");
        synchronized(this) {
            if(this.c_4 != null) {
                this.b = false;
                this.c_4.a(this, true);
            }
        }
        c.b("reloadTextures");
    }
    
    @Override
    final void g() {
        synchronized(this) {
            this.d = true;
            return;
        }
    }
    
    @Override
    public final com.google.android.libraries.navigation.internal.fu.bf h() {
        synchronized(this) {
            if(this.d) { return com.google.android.libraries.navigation.internal.fu.bf.e; }
        }
        return super.h();
    }
    
    /**
     * Only the d check is locked, and super.a() runs after the monitor is released; since c(), d()
     * and e() read this method, after g() they all store -1.
     */
    @Override
    public final int a() {
        synchronized(this) {
            if(this.d) { return -1; }
        }
        return super.a();
    }
}
