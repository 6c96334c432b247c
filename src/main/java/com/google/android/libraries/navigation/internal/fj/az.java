/*
 * Identifies an entry by the id a and forwards runnables to an ay. A bj carrying the id is built
 * once in the constructor and shared by b() and by the c, d and e builders, each storing it under
 * a different bl key (d, c and b). a() always returns -1, and a(other, flag) matches any other az.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.libraries.navigation.internal.adm.bj;
import com.google.android.libraries.navigation.internal.adm.bl;
import com.google.android.libraries.navigation.internal.fk.g_2;

public final class az implements g_2 {
    private final bj c;
    
    private final ay b;
    
    public final int a;
    
    /**
     * Bit 0x1 marks b as set; t() then builds the bj that b() returns on every call.
     */
    public az(int id, ay executor) {
        this.a = id;
        this.b = executor;
        com.google.android.libraries.navigation.internal.aeq.at.b builder = (bj.a) bj.c.s();
        if(builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((bj)builder.b_4).a |= 0x1;
        ((bj)builder.b_4).b = id;
        this.c = (bj)builder.t();
    }
    
    @Override
    public final void a(Runnable runnable) { this.b.a(runnable); }
    
    @Override
    public final bj b() { return this.c; }
    
    @Override
    public final com.google.android.libraries.navigation.internal.adm.ax.a c() {
        com.google.android.libraries.navigation.internal.adm.ax.a builder = (com.google.android.libraries.navigation.internal.adm.ax.a) com.google.android.libraries.navigation.internal.adm.ax.h.s();
        return (com.google.android.libraries.navigation.internal.adm.ax.a)builder.a(bl.d, this.c);
    }
    
    @Override
    public final com.google.android.libraries.navigation.internal.adm.ay.b d() {
        com.google.android.libraries.navigation.internal.adm.ay.b builder = (com.google.android.libraries.navigation.internal.adm.ay.b) com.google.android.libraries.navigation.internal.adm.ay.f.s();
        return (com.google.android.libraries.navigation.internal.adm.ay.b)builder.a(bl.c, this.c);
    }
    
    @Override
    public final com.google.android.libraries.navigation.internal.adm.bb.b e() {
        com.google.android.libraries.navigation.internal.adm.bb.b builder = (com.google.android.libraries.navigation.internal.adm.bb.b) com.google.android.libraries.navigation.internal.adm.bb.t.s();
        return (com.google.android.libraries.navigation.internal.adm.bb.b)builder.a(bl.b, this.c);
    }
    
    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.et.bc other, boolean flag) { return other instanceof az; }
    
    @Override
    public final int a() { return -1; }
}
