/*
 * Lets several bindings share one View's click and long-click handling. a(View) installs a single
 * dispatcher per view and caches it in tag bo.a, and each caller keeps its own slot keyed by a bi.
 * Setting a slot replaces the previous listener for that key, null clears it, and a click runs
 * every registered listener.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.IdentityHashMap;
import java.util.Map;

public final class ca implements OnClickListener, OnLongClickListener {
    /**
     * Identity maps compare bi keys by reference and iterate in no defined order, so listeners do
     * not run in registration order.
     */
    private Map<bi<OnClickListener>, OnClickListener> a;
    private Map<bi<OnClickListener>, OnLongClickListener> b;

    public static final ca a(final View view) {
        ca clickDispatcher = (ca)view.getTag(bo.a);
        if (clickDispatcher == null) {
            // Setting a long-click listener makes an Android view long-clickable, so the earlier
            // state is read first and restored for views that were not long-clickable.
            boolean isLongClickable = view.isLongClickable();
            clickDispatcher = new ca();
            view.setOnClickListener(clickDispatcher);
            view.setOnLongClickListener(clickDispatcher);
            view.setTag(bo.a, clickDispatcher);
            if (!isLongClickable) {
                view.setLongClickable(false);
            }
        }
        return clickDispatcher;
    }

    @Override
    public final void onClick(final View view) {
        if (this.a == null) {
            return;
        }
        final dy<OnClickListener> listeners = dy.a(this.a.values());
        final int size = listeners.size();
        for (int i = 0; i < size; ++i) {
            ((OnClickListener)listeners.get(i)).onClick(view);
        }
    }

    @Override
    public final boolean onLongClick(final View view) {
        if (this.b == null) {
            return false;
        }
        final dy<OnLongClickListener> listeners = dy.a(this.b.values());
        for (int size = listeners.size(), i = 0; i < size; ++i) {
            listeners.get(i).onLongClick(view);
        }
        // The listeners' results are ignored; the event counts as consumed whenever at least one
        // long-click listener is registered.
        return !listeners.isEmpty();
    }

    public final void a(final bi<OnClickListener> tag, final OnClickListener onClickValue) {
        if (onClickValue == null) {
            if (this.a != null) {
                this.a.remove(tag);
            }
        }
        else {
            if (this.a == null) {
                this.a = new IdentityHashMap<>();
            }
            this.a.put(tag, onClickValue);
        }
    }

    /**
     * Returns whether the value was understood: null clears the slot, an OnClickListener is
     * wrapped in cd and a ci.b in cc; any other type leaves the slot unchanged and gives FALSE.
     */
    public final Boolean a(final bi<OnClickListener> tag, final Object value, final View view) {
        if (value == null) {
            this.a(tag, (OnClickListener)null);
            return Boolean.TRUE;
        }
        if (value instanceof OnClickListener) {
            this.a(tag, new cd(view, value));
        }
        else {
            if (!(value instanceof ci.b)) {
                return Boolean.FALSE;
            }
            this.a(tag, new cc(view, value));
        }
        return Boolean.TRUE;
    }

    public final void a(final bi<OnClickListener> tag, final OnLongClickListener longClickListener) {
        if (longClickListener == null) {
            if (this.b != null) {
                this.b.remove(tag);
            }
        }
        else {
            if (this.b == null) {
                this.b = new IdentityHashMap<>();
            }
            this.b.put(tag, longClickListener);
        }
    }
}
