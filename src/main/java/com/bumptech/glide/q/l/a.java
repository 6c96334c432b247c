/*
 * Wraps an androidx.core.i.f_2 object pool with a factory and a resetter. Taking an object asks
 * the wrapped pool first and builds a new instance with the factory when that pool returns null.
 * Giving an object back runs the resetter, then hands the object to the wrapped pool and returns
 * that pool's answer. Instances implementing f_2 get g().b(false) when taken and g().b(true) when
 * released. d(size, factory) builds such a pool over h_2 with a shared no-op resetter. e() and
 * f(size) build pools of lists whose resetter clears each list, and e() uses a size of 20.
 */
package com.bumptech.glide.q.l;

import android.util.Log;

import androidx.core.i.h_2;

import java.util.ArrayList;
import java.util.List;

public final class a {

    private static <T extends f_2> androidx.core.i.f_2<T> a(
            androidx.core.i.f_2<T> pool, d<T> factory) {
        // Pools built this way never change an instance when it is released, apart from the f_2
        // flag set in the wrapper.
        return b(pool, factory, c());
    }

    private static <T> androidx.core.i.f_2<T> b(
            androidx.core.i.f_2<T> pool, d<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> g_2<T> c() {
        // One shared resetter serves every element type, and the unchecked cast has no effect at
        // use because the resetter never reads its argument.
        return (g_2<T>) a;
    }

    public static <T extends f_2> androidx.core.i.f_2<T> d(int size,
                                                                                 d<T> factory) {
        return a(new h_2<T>(size), factory);
    }

    public static <T> androidx.core.i.f_2<List<T>> e() {
        // A size of 20 is the default passed to f.
        return f(20);
    }

    public static <T> androidx.core.i.f_2<List<T>> f(int size) {
        return b(
                new h_2<List<T>>(size),
                new d<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(List<T> list) {
                        // Clearing on release means a list taken later starts empty. The list
                        // comes from the factory above as an ArrayList, and clear keeps its
                        // capacity.
                        list.clear();
                    }
                });
    }

    /** A resetter that does nothing. */
    private static final g_2<Object> a =
            new g_2<Object>() {
                // Shared by every pool built through a(...).
                @Override
                public void a(Object yielded) {
                    // Do nothing.
                }
            };

    /** Creates new instances for a pool. */
    public interface d<T> {
        T create();
    }

    /**
     * Called by the wrapper on each released instance before it is offered back to the wrapped
     * pool.
     */
    public interface g_2<T> {
        void a(T object);
    }

    /**
     * Instances of this type are flagged through g().b(...) each time they are taken from or
     * returned to a wrapper pool.
     */
    public interface f_2 {
        c g();
    }

    /**
     * Field c is the wrapped pool, a the factory and b the resetter.
     */
    private static final class e_2<T> implements androidx.core.i.f_2<T> {
        private final androidx.core.i.f_2<T> c;
        private final d<T> a;
        private final g_2<T> b;

        e_2(
                androidx.core.i.f_2<T> pool, d<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            // A null result means the wrapped pool has nothing to reuse, so the factory supplies a
            // new instance.
            T result = c.b();
            if (result == null) {
                result = a.create();
                // Logs each newly created instance's class, only when the FactoryPools tag is
                // loggable at VERBOSE.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Reused and newly created instances alike get b(false) before they are returned.
            if (result instanceof f_2) {
                ((f_2) result).g().b(false);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean a(T instance) {
            // The flag and the resetter run before the wrapped pool is asked. An instance the
            // wrapped pool refuses has still been reset and flagged.
            if (instance instanceof f_2) {
                ((f_2) instance).g().b(true);
            }
            b.a(instance);
            // Returns the wrapped pool's own boolean unchanged.
            return c.a(instance);
        }
    }
}
