/*
 * Default ce holder that reads the model, view and layout directly from the by it wraps. The
 * wrapped binding can be replaced, which by.a(from, to) does when it moves a holder between
 * bindings.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;

final class cg<V extends ci> implements ce<V> {
    private by<V> a;

    private cg(by<V> binding) {
        this.a = binding;
    }

    /**
     * The binding is told about its holder through a(ce); the base by leaves that hook empty.
     */
    static <V extends ci> ce<V> b(by<V> binding) {
        ce<V> bindingViewHolder = new cg<>(binding);
        binding.a(bindingViewHolder);
        return bindingViewHolder;
    }

    @Override
    public final by<V> a() {
        return this.a;
    }

    @Override
    public final V c() {
        return this.a.h;
    }

    @Override
    public final void d() {
        this.a.e.m().a(this);
    }

    @Override
    public final bh<V> e() {
        return this.a.d;
    }

    @Override
    public final void a(by<V> binding) {
        this.a = binding;
    }

    /**
     * A null model clears the view through f(). Otherwise, when bv.a() is true, the bind is
     * bracketed by bv.a(section) and bv.b(), with the section text built from bv.a(model).
     */
    @Override
    public final void a(V model) {
       if(model==null){
           this.a.f();
       }else {
            if (bv.a()) {
                String name = String.valueOf(bv.a(model));
                String section;
                if (name.length() != 0) {
                    section = "VH.bindModel ".concat(name);
                } else {
                    section = new String("VH.bindModel ");
                }
                bv.a(section);
            }

            this.a.b(model);
            if (bv.a()) {
                bv.b();
            }
        }
    }

    @Override
    public final View b() {
        return this.a.a_5;
    }
}
