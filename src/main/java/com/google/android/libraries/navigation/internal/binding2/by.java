/*
 * Keeps a View's binding state, which is found again through the view's bo.i tag, and pushes a
 * model down the view tree. The entry points store the model in h, run the a(V) hook, then visit
 * the children depth first. A child with its own by converts the model with a(ci, Context), binds
 * its subtree and then notifies its binder through e.a(). A child without one is passed through,
 * so its descendants still receive the model. When bu.b is set, binds must run on the main thread.
 * The same tree walk also finds the first binding that matches a predicate.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.zt.am;

import java.util.HashMap;
import java.util.Map;

public class by<V extends ci> {
    public final View a_5;
    public final ao e;
    public final bm<V> b;
    public final bs c;
    public final bh<V> d;
    public final boolean g;
    /**
     * Current model, compared by reference to detect a change; null after f() or g().
     */
    public V h;
    /**
     * Side table of values keyed by bi, created on the first non-null put.
     */
    private Map<bi<?>, Object> i;
    public int f;

    public by(View view, ao binder, bm<V> template, bs viewType, bh<V> layout, int flags, boolean isRecyclable) {
        this.a_5 = view;
        this.e = binder;
        this.b = template;
        this.c = viewType;
        this.d = layout;
        this.g = isRecyclable;
    }

    public static by<?> b(View view) {
        return (by) view.getTag(bo.i);
    }

    public final <V extends View> V a(Class<V> type) {
        if (type.isInstance(a_5)) {
            return (V) a_5;
        } else {
            return null;
        }
    }

    public final View c() {
        return this.a_5;
    }

    /**
     * Rebinds the current model with ba.a.b; e() does the same with ba.a.a, while f() and g() bind
     * null with ba.a.b and ba.a.d.
     */
    public final void d() {
        this.a(this.h, ba.a.b);
    }

    public final void e() {
        this.a(this.h, ba.a.a);
    }

    final void f() {
        this.a((V) null, ba.a.b);
    }

    final void g() {
        this.a((V) null, ba.a.d);
    }

    /**
     * Storing the model first means the a(old, new) hook and a(V) see the new model before any
     * child view is bound.
     */
    private final void a(ci model, int mode) {
        this.c((V) model);
        this.a((V) model);
        this.b(model, mode);
    }

    private static void c(View view, ci model, int mode) {
        by<?> viewBinding = b(view);
        if (viewBinding != null) {
            viewBinding.c(model, mode);
            // This second notification carries the model as passed in, before conversion, and
            // follows the one that b(ci, int) already made after the subtree.
            viewBinding.e.a().a(viewBinding, model, mode);
        } else {
            a(view, model, mode);
        }
    }

    public static ci d(View view) {
        by<?> viewBinding = b(view);
        return viewBinding == null ? null : viewBinding.h;
    }

    /**
     * With no binding on the view this gives "ViewModel: {null} / Layout: {null}"; a binding with
     * a cleared model still reports its layout from d.j.a().
     */
    public static String e(View view) {
        by<?> viewBinding = b(view);
        String model = "null";
        String layout = "null";
        if (viewBinding != null) {
            if (viewBinding.h != null) {
                model = viewBinding.h.getClass().getName();
            }
            layout = viewBinding.d.j.a();
        }
        int capacity = ("ViewModel: {".length() + model.length()) + "} / Layout: {".length() + String.valueOf(layout).length();
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("ViewModel: {");
        sb.append(model);
        sb.append("} / Layout: {");
        sb.append(layout);
        sb.append("}");
        return sb.toString();
    }

    final void b(V model) {
        this.a(model, ba.a.b);
    }

    private final void b(ci model, int mode) {
        if (bu.b && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            String threadName = String.valueOf(Thread.currentThread());
            int capacity = "Curvular bindings need to be done from the UI Thread. The current thread is ".length() + threadName.length();
            StringBuilder sb = new StringBuilder(capacity);
            sb.append("Curvular bindings need to be done from the UI Thread. The current thread is ");
            sb.append(threadName);
            throw new IllegalStateException(sb.toString());
        } else {
            // A view turned away by the pending-tag gate neither binds its children nor notifies
            // its binder.
            if (a(this.a_5, mode)) {
                b(this.a_5, model, mode);
                e.a().a(this, mode);
            }
        }
    }

    private static void a(View view, ci model, int mode) {
        by<?> viewBinding = b(view);
        if (viewBinding != null) {
            viewBinding.b(model, mode);
        } else if (a(view, mode)) {
            b(view, model, mode);
        }
    }

    private final void c(ci model, int mode) {
        V prev = this.h;
        V newModel = this.a(model, this.a_5.getContext());
        this.c(newModel);
        // The reference comparison treats an equal but distinct model instance as changed; for
        // example, with mode 3 and a new instance, mode becomes ba.a.b.
        int index = mode - 1;
        // A changed model forces a full bind, except in the first and fourth modes.
        boolean rebind = index != 0 && index != 3 && newModel != prev;

        if (rebind) {
            mode = ba.a.b;
        }

        this.b(newModel, mode);
    }

    /**
     * Clears from, binding its subtree to null, before to receives the model; a holder is detached
     * from from before it is pointed at to and attached there.
     */
    static <V extends ci> void a(by<V> from, by<V> to) {
        V model = from.h;
        ce<V> holder = from.b();
        from.c((V) null);
        from.b((V) null, ba.a.b);
        to.c(model);
        to.b(model, ba.a.b);
        if (holder != null) {
            from.a((ce<V>) null);
            holder.a(to);
            to.a(holder);
        }

    }

    private static void b(View view, ci model, int mode) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int numChildren = viewGroup.getChildCount();

            for (int i = 0; i < numChildren; ++i) {
                View child = viewGroup.getChildAt(i);
                if (child != null) {
                    c(child, model, mode);
                }
            }

        }
    }

    public final void c(View view) {
        view.setTag(bo.i, this);
    }

    /**
     * The hook fires after h is updated and only when the reference changes, so storing the same
     * model twice calls it once.
     */
    private final void c(V model) {
        V oldModel = this.h;
        this.h = model;
        if (model != oldModel) {
            this.a(oldModel, model);
        }

    }

    private static by<?> b(View view, am<? super by<?>> predicate) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int numChildren = viewGroup.getChildCount();

            for (int i = 0; i < numChildren; ++i) {
                View child = viewGroup.getChildAt(i);
                by<?> result = a(child, predicate);
                if (result != null) {
                    return result;
                }
            }

        }
        return null;
    }

    /**
     * Modes other than ba.a.c always pass this gate.
     */
    private static boolean a(View view, int mode) {
        if (mode != ba.a.c) {
            return true;
        }
        // In this mode a view is only bound once per pending tag, which is consumed here.
        boolean bindTag = view.getTag(bo.b) != null;
        if (bindTag) {
            view.setTag(bo.b, (Object) null);
        }

        return bindTag;
    }

    private static <V extends View> am<by<?>> b(bs state) {
        return new cb(state);
    }

    public final boolean a(bs state) {
        return c == state;
    }

    public final <T> T a(bi<T> key) {
        return (T) (this.i != null ? this.i.get(key) : null);
    }

    /**
     * A null value removes the key instead of storing it, so a(bi) returns null both for removed
     * keys and for keys never set.
     */
    public final <T> void a(bi<T> key, T value) {
        if (value != null) {
            if (this.i == null) {
                this.i = new HashMap();
            }

            this.i.put(key, value);
        } else if (this.i != null) {
            this.i.remove(key);
        }

    }

    bm<?> a() {
        return bm.a;
    }

    /**
     * A matching binding is returned before its own subtree is searched; children are tried in
     * index order.
     */
    private final by<?> a(am<? super by<?>> predicate) {
        if (predicate.a(this)) {
            return this;
        } else {
            View view = this.a_5;
            return b(view, predicate);
        }
    }

    private static by<?> a(View view, am<? super by<?>> predicate) {
        by<?> viewBinding = b(view);
        return viewBinding == null ? b(view, predicate) : viewBinding.a(predicate);
    }

    /**
     * Matches on the view type c by identity, through a cb predicate.
     */
    public static by<?> a(View view, bs state) {
        return a(view, b(state));
    }

    V a(ci model, Context context) {
        return (V) model;
    }

    void a(V model) {
    }

    void a(V oldModel, V newModel) {
    }

    void a(ce<V> holder) {
    }

    public ce<V> b() {
        return null;
    }
}
