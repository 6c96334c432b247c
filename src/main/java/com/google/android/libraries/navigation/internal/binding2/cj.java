/*
 * Hands out ce holders for a layout. It tries the pool d first; otherwise it builds a new
 * recyclable binding through c, with no parent binding, and wraps it in cg. A pooled holder's view
 * is attached to the parent through the factory b, while a new view receives the parent and attach
 * flag through c.a.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.property.j_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.ba;
import com.google.android.libraries.navigation.internal.zv.dc;

public final class cj {
    private final Context e;
    private final cf b;
    private final ar c;
    private final au d;
    public final ba<bh<?>, Integer> a = dc.a(16);

    public cj(Context context, cf viewFactory, ar inflater, au viewPool, bc options) {
        this.e = ak.a(context);
        this.b = ak.a(viewFactory);
        this.c = ak.a(inflater);
        this.d = viewPool;
    }

    public final <T extends ci> ce<T> a(bh<T> layout, ViewGroup parent, boolean attach) {
        ce<T> pooled = this.b(layout, parent, attach);
        return pooled != null ? pooled : cg.b(this.a(layout, parent, attach, true, (j_2)null));
    }

    /**
     * Returns null when the pool has nothing for this layout, and the parent is then left
     * untouched.
     */
    public final <T extends ci> ce<T> b(bh<T> layout, ViewGroup parent, boolean attach) {
        ce<T> pooled = this.d.a(layout);
        if (pooled != null) {
            this.b.a(parent, pooled.b(), attach);
        }

        return pooled;
    }

    /**
     * When bv.a() is true, creation is bracketed by bv.a and bv.b, with a section text built from
     * the layout.
     */
    final <V extends ci> by<V> a(bh<V> layout, ViewGroup parent, boolean attach, boolean recyclable, j_2<?, V> parentBinding) {
        if (bv.a()) {
            String name = String.valueOf(bv.a(layout));
            String section;
            if (name.length() != 0) {
                section = "VHF.create ".concat(name);
            } else {
                section = new String("VHF.create ");
            }
            bv.a(section);
        }

        by binding = this.c.a(layout, parent, attach, recyclable, parentBinding);
        if (bv.a()) {
            bv.b();
        }

        return binding;
    }

    @Deprecated
    public final void a(View view) {
        this.d.a(view);
    }
}
