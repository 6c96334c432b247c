/*
 * Holds two arrays of item lifecycles, one for start and one for end. EMPTY uses the shared
 * zero-length array for start and null for end, so readers must handle a null endBinders.
 */
package com.google.android.libraries.navigation.internal.binding2;

public final class ViewBinderSet<V extends ViewModel2> {
    public static final ViewBinderSet<ViewModel2> EMPTY = new ViewBinderSet<>((ItemLifecycle<ViewModel2>[]) ItemLifecycle.EMPTY_ARRAY, null);
    public final ItemLifecycle<V>[] startBinders;
    public final ItemLifecycle<V>[] endBinders;

    public ViewBinderSet(ItemLifecycle<V>[] startBinders, ItemLifecycle<V>[] endBinders) {
        this.startBinders = startBinders;
        this.endBinders = endBinders;
    }
}
